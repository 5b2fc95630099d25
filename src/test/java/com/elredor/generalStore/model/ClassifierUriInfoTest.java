/*
 * Checks that ClassifierUriInfo equality follows both the classifier name and the namespace URI:
 * objects are equal when both match and unequal when either differs.
 */
package com.elredor.generalStore.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class ClassifierUriInfoTest {

    @Test
    void equalClassifierAndNamespaceMakeEqualObjects() {
        ClassifierUriInfo info = new ClassifierUriInfo("Signal", "http://example.org/mm");

        assertEquals(new ClassifierUriInfo("Signal", "http://example.org/mm"), info);
        // Equal objects have to share a hash code, or they would not work as keys of hash-based
        // maps and sets.
        assertEquals(new ClassifierUriInfo("Signal", "http://example.org/mm").hashCode(), info.hashCode());
        assertNotEquals(new ClassifierUriInfo("Signal", "http://example.org/other"), info);
        assertNotEquals(new ClassifierUriInfo("Frame", "http://example.org/mm"), info);
    }
}
