/*
 * Pure int bit helpers for status flags: each returns a new value and touches no object, and
 * composeStatusFlags builds a flag word from booleans.
 */
package com.elredor.generalStore.model;

public class ObjectStatusFlagsUtil {

	public static final boolean containsFlags(int currentFlags, int flags) {
		// All bits of the mask must be present: containsFlags(0x61, 0x41) is true,
		// containsFlags(0x61, 0x42) false, and an empty mask 0 is always true.
		if((currentFlags & flags) == flags) {
			return true;
		}
		return false;
	}
	
	public static final int clearFlags(int oldFlags, int flagsToClear) {
		int copiedFlags = oldFlags;
		// Masking with the complement clears only the given bits: clearFlags(0x61, 0x21) gives
		// 0x40.
		copiedFlags &= ~flagsToClear;
		return copiedFlags;
	}
	
	public static final int setFlags(int oldFlags, int additionalFlags) {
		int copiedFlags = oldFlags;
		copiedFlags |= additionalFlags;
		return copiedFlags;
	}
	
	public static final int setFlag(int oldFlags, int flag, boolean onOff) {
		int copiedFlags = oldFlags;
		if (onOff) {
			copiedFlags |= flag;
		} else {
			copiedFlags &= ~flag;
		}
		return copiedFlags;
	}
	
	public static final int composeStatusFlags(boolean isCheckedout, boolean isCheckedoutInDB, boolean isLocked, 
												boolean isSharedLocked, boolean isOfNewestRevision, boolean isSharedObject) {
		// The start value is overwritten bit by bit below, so for these five flags only the
		// arguments matter; for (true, false, true, false, true, …) the result is 0x20 | 0x1 |
		// 0x40 = 0x61.
		int flags = GMDObject.FLAG_IS_NEWEST_REVISION | GMDObject.FLAG_IS_CHECKEDOUT;
		flags = isCheckedout ? ObjectStatusFlagsUtil.setFlags(flags, GMDObject.FLAG_IS_CHECKEDOUT) : ObjectStatusFlagsUtil.clearFlags(flags, GMDObject.FLAG_IS_CHECKEDOUT);		
		flags = isCheckedoutInDB ? ObjectStatusFlagsUtil.setFlags(flags, GMDObject.FLAG_IS_CHECKEDOUT_IN_DATABASE) : ObjectStatusFlagsUtil.clearFlags(flags, GMDObject.FLAG_IS_CHECKEDOUT_IN_DATABASE);
		flags = isLocked ? ObjectStatusFlagsUtil.setFlags(flags, GMDObject.FLAG_LOCKED) : ObjectStatusFlagsUtil.clearFlags(flags, GMDObject.FLAG_LOCKED);
		flags = isSharedLocked ? ObjectStatusFlagsUtil.setFlags(flags, GMDObject.FLAG_SHARED_LOCKED) : ObjectStatusFlagsUtil.clearFlags(flags, GMDObject.FLAG_SHARED_LOCKED);
		flags = isOfNewestRevision ? ObjectStatusFlagsUtil.setFlags(flags, GMDObject.FLAG_IS_NEWEST_REVISION) : ObjectStatusFlagsUtil.clearFlags(flags, GMDObject.FLAG_IS_NEWEST_REVISION);
		return flags; 
	}
	
	public static final int composeStatusFlags(boolean isCheckedout, boolean isCheckedoutInDB, boolean isLocked, boolean isSharedLocked, boolean isOfNewestRevision, boolean isSharedObject, boolean isRecreatedLocally) {
		int flags = composeStatusFlags(isCheckedout, isCheckedoutInDB, isLocked, isSharedLocked, isOfNewestRevision, isSharedObject);
		// Builds on the six-argument form and then sets or clears 0x2000 for the recreated-locally
		// flag.
		flags = isRecreatedLocally ? ObjectStatusFlagsUtil.setFlags(flags, GMDObject.FLAG_UNIVERSAL_RECREATED_LOCALLY) : ObjectStatusFlagsUtil.clearFlags(flags, GMDObject.FLAG_UNIVERSAL_RECREATED_LOCALLY);
		return flags; 
	}
}
