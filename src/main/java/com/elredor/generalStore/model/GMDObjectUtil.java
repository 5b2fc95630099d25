/*
 * Reports whether an object carries either the exclusive or the shared lock flag.
 */
package com.elredor.generalStore.model;

public class GMDObjectUtil {

	public static boolean isLockedOrSharedLocked(GMDObject obj) {
		return obj.isLocked() || obj.isSharedLocked();
	}
}
