/*
 * Stores an object's ownership by an application in three bits of the object status int:
 * IS_APPLICATION_SYNCED_ARTIFACT_FLAG_1 (bit 18), FLAG_2 (bit 19) and FLAG_3 (bit 22). Each
 * constant holds one combination of the three booleans. setObjectStatusFlags sets or clears each
 * bit to match that combination. getOwnershipByFlags reads the three bits back and returns the
 * matching constant.
 */
package com.elredor.generalStore.model;

/**
 * Helper enum to encapsulate logic and implementation of ownership of objects by application
 *
 */
public enum MDFOwnershipEnum {

    /**
     * ARTIFACT_HAS_NO_OWNERSHIP stores (false,false,false). The other four constants cover every
     * combination of flags 2 and 3 with flag 1 set, so each constant decodes back to itself.
     */
    ARTIFACT_HAS_NO_OWNERSHIP(false), NEUTRAL(true, false, false), OTHER_APPLICATION(true, false, true), THIS_APPLICATION(
            true, true, false), NEW_OWNERSHIP(true, true, true);

    private final boolean _flag1;
    private final boolean _flag2;
    private final boolean _flag3;

    private MDFOwnershipEnum(boolean flag1, boolean flag2, boolean flag3) {
        _flag1 = flag1;
        _flag2 = flag2;
        _flag3 = flag3;
    }

    /**
     * Flags 2 and 3 default to false, so applying this ownership clears both bits.
     */
    private MDFOwnershipEnum(boolean flag1) {
        _flag1 = flag1;
        _flag2 = false;
        _flag3 = false;
    }

    /**
     * Applies this ownership to the given object status flags
     *
     * @param objectStatusFlags
     * @return
     */
    int setObjectStatusFlags(int objectStatusFlags) {
        // For example, THIS_APPLICATION sets bits 18 and 19 and clears bit 22.
        int flags = objectStatusFlags;
        // set
        flags = _flag1 ? ObjectStatusFlagsUtil.setFlags(flags, ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_1)
                : ObjectStatusFlagsUtil.clearFlags(flags, ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_1);
        flags = _flag2 ? ObjectStatusFlagsUtil.setFlags(flags, ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_2)
                : ObjectStatusFlagsUtil.clearFlags(flags, ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_2);
        flags = _flag3 ? ObjectStatusFlagsUtil.setFlags(flags, ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_3)
                : ObjectStatusFlagsUtil.clearFlags(flags, ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_3);
        return flags;
    }

    /**
     * Extracting the ownership from object status flags
     *
     * @param objectStatusFlags
     * @return
     */
    static MDFOwnershipEnum getOwnershipByFlags(int objectStatusFlags) {
        boolean flag1 = ObjectStatusFlagsUtil.containsFlags(objectStatusFlags,
                ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_1);
        boolean flag2 = ObjectStatusFlagsUtil.containsFlags(objectStatusFlags,
                ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_2);
        boolean flag3 = ObjectStatusFlagsUtil.containsFlags(objectStatusFlags,
                ObjectStatusFlag.IS_APPLICATION_SYNCED_ARTIFACT_FLAG_3);
        // Flag 1 is checked first. When it is clear, the result is ARTIFACT_HAS_NO_OWNERSHIP even
        // if bit 19 or 22 is set, so flags with only bit 22 set decode as no ownership.
        if (flag1) {
            if (flag2) {
                if (flag3) {
                    return NEW_OWNERSHIP;
                } else {
                    return THIS_APPLICATION;
                }
            } else {
                if (flag3) {
                    return OTHER_APPLICATION;
                } else {
                    return NEUTRAL;
                }
            }
        } else {
            return ARTIFACT_HAS_NO_OWNERSHIP;
        }
    }

    /**
     * These package-private accessors return the raw bits that this constant stores.
     */
    boolean isFlag1() {
        return _flag1;
    }

    boolean isFlag2() {
        return _flag2;
    }

    boolean isFlag3() {
        return _flag3;
    }

}
