/*
 * Tests the helpers that build and read status flag masks. composeStatusFlags turns its boolean
 * arguments into flag bits, and containsFlags checks a mask for bits. Each MDFOwnershipEnum value
 * writes its ownership into the three application synced artifact bits and reads it back from
 * them.
 */
package com.elredor.generalStore.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class ObjectStatusFlagsUtilTest {

    @Test
    void composeStatusFlags() {
        // The expected masks fix which flag each argument position stands for; the longer form
        // takes a seventh argument, and its expected mask includes the recreated locally bit.
        assertEquals(GMDObject.FLAG_IS_CHECKEDOUT | GMDObject.FLAG_LOCKED | GMDObject.FLAG_IS_NEWEST_REVISION,
                ObjectStatusFlagsUtil.composeStatusFlags(true, false, true, false, true, true));
        assertEquals(GMDObject.FLAG_IS_CHECKEDOUT_IN_DATABASE | GMDObject.FLAG_SHARED_LOCKED
                | GMDObject.FLAG_UNIVERSAL_RECREATED_LOCALLY,
                ObjectStatusFlagsUtil.composeStatusFlags(false, true, false, true, false, false, true));
    }

    @Test
    void containsFlagsNeedsEveryBit() {
        // Only one of the two bits asked for is present, so the answer is false.
        assertFalse(ObjectStatusFlagsUtil.containsFlags(GMDObject.FLAG_LOCKED, GMDObject.FLAG_LOCKED | GMDObject.FLAG_CHANGED));
    }

    @Test
    void eachOwnershipReadsBackFromTheFlagsAndLeavesOtherBits() {
        int ownershipBits = ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_1
                | ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_2 | ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_3;
        int otherBits = ObjectStatusFlag.HAS_REUSE | ObjectStatusFlag.INVISIBLE_REUSE | ObjectStatusFlag.LOCKED;
        for (MDFOwnershipEnum ownership : MDFOwnershipEnum.values()) {
            // Starts with all three ownership bits set, so each ownership has to clear the bits it
            // does not use as well as set its own, while the other bits pass through untouched.
            int flags = ownership.setObjectStatusFlags(otherBits | ownershipBits);

            assertEquals(ownership, MDFOwnershipEnum.getOwnershipByFlags(flags));
            assertEquals(otherBits, flags & ~ownershipBits);
        }
    }
}
