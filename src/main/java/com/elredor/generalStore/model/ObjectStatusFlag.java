package com.elredor.generalStore.model;

/**
 * The interfaces describe the IObjectStatus Flags. The status flags gives information about the state of a e.g.
 * PageElement. If this state is <code>true</code> for example the flag <code>IObjectStatus.LOCKED</code> is available
 * and this object can not be selected.
 */
public interface ObjectStatusFlag {

    /**
     * Set if the flag locked is active.
     */
    public static final int LOCKED = 1 << 0;

    /**
     * Set if the flag changed is active.
     */
    public static final int CHANGED = 1 << 1;

    /**
     * Set if the flag new is active.
     */
    public static final int NEW = 1 << 2;

    /**
     * Access to ReadRights:
     * <ul>
     * <li>true: Object can be read; Content of PageElement visible
     * <li>false: Object can not be read; Content of PageElement invisible
     * </ul>
     */
    public static final int READ_ACCESS = 1 << 3;

    /**
     * Access to WriteRights:
     * <ul>
     * <li>true: Object can be written; Marking allowed
     * <li>false: Object can not be written; Marking not allowed
     * </ul>
     */
    public static final int WRITE_ACCESS = 1 << 4;

    /**
     * Set if the Object is checked out
     */
    public static final int CHECKED_OUT = 1 << 5;

    /**
     * Set if the flag newestRevision is active.
     */
    public static final int NEWESTREVISION = 1 << 6;

    /**
     * Set if the import wizard flag_1 is active.
     */
    public static final int IMPORT_WIZARD_FLAG_1 = 1 << 7;

    /**
     * Set if the import wizard flag_2 is active.
     */
    public static final int IMPORT_WIZARD_FLAG_2 = 1 << 8;

    /**
     * Special case: Sometimes a object cannot removed directly from parent, than you can just
     * set this flag and commit it next time.
     */
    public static final int SCHEDULED_FOR_REMOVE = 1 << 9;

    /**
     * Set if the object is checked out in database
     */
    public static final int CHECKED_OUT_IN_DB = 1 << 10;

    /**
     * Set if the object is shared
     */
    public static final int SHARED_OBJECT = 1 << 11;


    /**
     * unload can be done iff this flag is set
     */
    public static final int UNLOAD_IS_POSSIBLE = 1 << 12;

    /**
     * Set if the object was deleted and has been locally recreated
     */
    public static final int RECREATED_LOCALLY = 1 << 13;

    /**
     * Set if the element is in the actually defined scope
     */
    public static final int IN_SCOPE = 1 << 14;

    /**
     * set if object is scope boundary, i.e. the filter criterion resulted in access to the object, but the filter result
     * was negative
     */
    int SCOPE_BOUNDARY = 1 << 15;

    /**
     * Bit set if object is marked as out of scope but it is needed, e.g. as a navigation target. This is used by
     * navigation methods.
     */
    public static final int OUT_OF_SCOPE_NAVIGABLE = 1 << 16;

    /**
     * Set if the object is shared locked
     */
    public static final int SHARED_LOCKED = 1 << 17;

    /**
     * The three ownership bits below are written and read as a group by MDFOwnershipEnum, which
     * maps each of its constants to one combination of them. Their values are 262144 for bit 18,
     * 524288 for bit 19 and 4194304 for bit 22. NEW_OWNERSHIP sets all three, which gives 4980736.
     */
    public static final int IS_APPLICATION_SYNCED_ARTIFACT_FLAG_1 = 1 << 18;
    public static final int IS_APPLICATION_SYNCED_ARTIFACT_FLAG_2 = 1 << 19;
    /**
     * Flag 3 sits at bit 22 because bits 20 and 21 are already taken by HAS_REUSE and
     * INVISIBLE_REUSE. A mask over the ownership bits must therefore name each constant; a
     * contiguous range such as bits 18 to 20 would catch HAS_REUSE instead. When adding a flag,
     * only bits 28 to 30 remain free. Bit 31 is REMOVED, which makes any flags value containing it
     * negative.
     */
    public static final int IS_APPLICATION_SYNCED_ARTIFACT_FLAG_3 = 1 << 22;


    /**
     * Indicate that this object has been reused.
     */
    public static final int HAS_REUSE = 1 << 20;

    /**
     * Indicates that this object should be hidden.
     */
    public static final int INVISIBLE_REUSE = 1 << 21;

    /**
     * Special case: If flag is set DynamicAttributeChange is NOT checked for validity on the object.
     */
    public static final int DISABLED_CHECK_ACCESS = 1 << 23;
    /**
     * This means that the object and its children does not comply to the MDF BUILD LOGIC
     */
    public static final int ILLEGAL_MODEL_CHANGES = 1 << 24;
    /**
     * Flag to indicate if the rights and privileges for this object have already been initialized.
     */
    public static final int IS_RIGHTS_MANAGEMENT_INITIALIZED = 1 << 25;

    /**
     * Flag to indicate if any hidden child of this element has changed.
     */
    public static final int HIDDEN_CHILDREN_CHANGED = 1 << 26;


    /**
     * Flag indicating that the object is a shadow.
     */
    public static final int IS_SHADOW = 1 << 27;

    /**
     * Flag indicating that the object has been removed.
     */
    public static final int REMOVED = 1 << 31;

    /**
     * Default flags: checked out and newest revision.
     */
    public static final int DEFAULTFLAGS = CHECKED_OUT | NEWESTREVISION;

    /**
     * Free bit for re-use
     */
    public static final int FREE_BIT_28 = 1 << 28;
    /**
     * Free bit for re-use
     */
    public static final int FREE_BIT_29 = 1 << 29;
    /**
     * Free bit for re-use
     */
    public static final int FREE_BIT_30 = 1 << 30;

}
