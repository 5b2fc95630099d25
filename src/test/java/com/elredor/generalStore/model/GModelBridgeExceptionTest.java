/*
 * Checks that GModelBridgeException formats its message pattern with the given parameters and
 * keeps the cause. The parameters may be passed one by one before a cause or as a single array.
 */
package com.elredor.generalStore.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class GModelBridgeExceptionTest {

    @Test
    void messageIsThePatternFormattedWithItsParameters() {
        Exception cause = new IllegalStateException();
        GModelBridgeException exception = new GModelBridgeException("No metamodel {0} in version {1}", "mdf", "4.2", cause);

        assertEquals("No metamodel mdf in version 4.2", exception.getMessage());
        assertSame(cause, exception.getCause());
        // Four placeholders are filled in order from a four-element array.
        assertEquals("a b c d", new GModelBridgeException("{0} {1} {2} {3}", new Object[] {"a", "b", "c", "d"}).getMessage());
    }
}
