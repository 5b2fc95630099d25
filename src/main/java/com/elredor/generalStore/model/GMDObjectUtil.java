package com.elredor.generalStore.model;

public class GMDObjectUtil {

	public static boolean isLockedOrSharedLocked(GMDObject obj) {
		boolean locked = obj.isLocked() || obj.isSharedLocked();
		return locked;
	}
}
