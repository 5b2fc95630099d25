package com.elredor.generalStore.model;

/**
 * Every object has an objectStatusFlag taken to display some icons, etc
 * This interface gives the flags for we're talking about
 *
 */
public interface ObjectStatusFlag
{
	
	// CHECKED_OUT | NEWESTREVISION
	public static final int DEFAULTFLAGS = 96;
	/**
	 * Each constant is a single bit, so flags combine with | and are tested with (flags & FLAG) !=
	 * 0. Bit 15 (32768) has no constant here.
	 */
	public static final int LOCKED = 1;
	public static final int CHANGED = 2;
	public static final int NEW = 4;
	 // read and write access allowed to the element 
	public static final int READ_ACCESS = 8;
	public static final int WRITE_ACCESS = 16;
	public static final int CHECKED_OUT = 32;
	public static final int NEWESTREVISION = 64;
	public static final int IMPORT_WIZARD_FLAG_1 = 128;
	public static final int IMPORT_WIZARD_FLAG_2 = 256;
	public static final int SCHEDULED_FOR_REMOVE = 512;
	public static final int CHECKED_OUT_IN_DB = 1024;
	public static final int IMPORTED = 2048;
	public static final int IS_LEGEND_ARTEFACT = 4096;
	public static final int RECREATED_LOCALLY = 8192;
	public static final int IN_SCOPE = 16384;
	public static final int OUT_OF_SCOPE_NAVIGABLE = 65536;
	public static final int SHARED_LOCKED = 131072;
	/** Flag, if element has unresolved RAMC proxies. This flag stores this information object specific. */
	public static final int HAS_UNRESOLVED_RAMC_PROXIES = 262144;
	public static final int FREE_BIT_19 = 524288;
	@Deprecated public static final int HAS_REUSE = 1048576;
	public static final int INVISIBLE_REUSE = 2097152;
	public static final int FREE_BIT_22 = 4194304;
	public static final int DISABLED_CHECK_ACCESS = 8388608;
	public static final int NEWLY_CREATED_IN_OPERATION = 16777216;
	public static final int IS_RIGHTS_MANAGEMENT_INITIALIZED = 33554432; // = 2^25 = 1 << 25
	public static final int HIDDEN_CHILDREN_CHANGED = 67108864;
	public static final int IS_SHADOW = 134217728;
	public static final int IS_DERIVATIVE = 268435456;
	public static final int IS_MARKED_OBSOLETE = 536870912;
	public static final int IS_INCOMPLETELY_LOADED = 1073741824;
	/**
	 * This is bit 31, the int sign bit, so REMOVED equals Integer.MIN_VALUE and any flags word
	 * holding it is negative. Test it with a mask, never with a sign or > 0 comparison.
	 */
	public static final int REMOVED = 0x80000000;
	
}
