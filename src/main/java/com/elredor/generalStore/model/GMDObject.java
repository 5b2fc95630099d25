/*
 * Keeps an object's status as bits of one int field, each named by a flag constant, with boolean
 * getters that test a bit and setters that route through handleFlagSet and
 * handleFlagSetAndNotifyListener. handleFlagSet writes through internalSetObjectStatusFlags and
 * calls logFlagSet only on a real change; the notifying variant then calls notifyFlagSet unless
 * every given bit is in a blacklist of cache flags. Subclasses hook in through these two callbacks
 * and through the overridable getter and writer. A few members bypass this path: the shadow setter
 * and the version-id setters write without callbacks, and some getters read the field directly.
 */
package com.elredor.generalStore.model;

/**
 * Superclass for all GMD classes
 */
@Deprecated
public abstract class GMDObject extends AbstractTimeSliceLockedObject implements IPersistable{

	/**
	 * Flag values are single bits, so any set of them can be combined with | and tested together.
	 */
	public static final int FLAG_LOCKED = 0x00000001;
	public static final int FLAG_CHANGED = 0x00000002; 
	public static final int FLAG_IS_NEWEST_REVISION = 0x00000040;
	public static final int FLAG_UNIVERSAL_RECREATED_LOCALLY = 0x2000;
	public static final int FLAG_SHARED_LOCKED = 0x00020000;
	
	public static final int FLAG_WORKING_VERSIONID = 0x00000080;
	public static final int FLAG_DEFAULT_VERSIONID = 0x00000100;
	public static final int FLAG_SCHEDULED_FOR_REMOVE = 0x00000200;
	
	
	public static final int FLAG_IS_CHECKEDOUT = 0x00000020;
	public static final int FLAG_IS_CHECKEDOUT_IN_DATABASE = 0x00000400;
	
	public static final int FLAG_IS_IMPORTED = 0x800;

	// Flags for checking access -> validateWriteAccess
	public static final int FLAG_READ_ACCESS_CACHE = 0x00000008;
	public static final int FLAG_WRITE_ACCESS_CACHE = 0x00000010;
	
	public static final int FLAG_DISABLED_CHECK_ACCESS = 0x800000;
	
	public static final int FLAG_IS_IN_SCOPE_CACHE = 0x00004000;
	public static final int FLAG_IS_OUT_OF_SCOPE_NAVIGABLE_CACHE = 0x00010000;
		
	public static final int FLAG_USE_INVISIBLE_REUSE = 0x200000;
	
	public static final int FLAG_UNIVERSAL_NEWLY_CREATED_IN_OPERATION = 0x01000000;
	
	public static final int FLAG_INCOMPLETELY_LOADED = 0x40000000;

	public static final int FLAG_ELEMENT_HAS_CHANGED_REFERENCE = 0x04000000;

	/**
	 * Integer.MIN_VALUE is the sign bit, 0x80000000, so the removed flag uses bit 31.
	 */
	private static final int FLAG_REMOVED = Integer.MIN_VALUE;

	protected static final int FLAG_MARKED_AS_OBSOLETE = 0x20000000;
	
	public static final int FLAG_IS_SHADOW = 0x08000000;
			
	/**
	 * A new object starts as newest revision and checked out, value 0x60.
	 */
	protected int _objectStatusFlags = FLAG_IS_NEWEST_REVISION | FLAG_IS_CHECKEDOUT; 
	
	/**
	 * @return the primaryKey of the given object. If -1, this object has not been persisted yet.
	 */
	public int getPrimaryKey() {
		// Always -1 here, so cloneGMDAttributes sets the target's key to -1 when copying from an
		// instance that does not override this.
		return -1;
	}

	/**
	 * Sets the primaryKey on this object.
	 * 
	 * @param theObjectID
	 */
	public void setPrimaryKey(int theObjectID) {
		// nothing to do here
	}
	

	public boolean isLocked() {
		// containsFlags needs every bit of its mask, which for these single-bit flags is a plain
		// bit test.
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_LOCKED);
	}
	
	public boolean isSharedLocked() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_SHARED_LOCKED);
	}

	public void setLockStatus(boolean isLocked) {
		// Lock and shared-lock bits are independent, so both can be set at once.
		handleFlagSetAndNotifyListener(FLAG_LOCKED, isLocked);
	}

	public void setSharedLockStatus(boolean isSharedLocked) {
		handleFlagSetAndNotifyListener(FLAG_SHARED_LOCKED, isSharedLocked);
	}

	public void setCheckoutStatus(boolean isCheckedout) {
		handleFlagSetAndNotifyListener(FLAG_IS_CHECKEDOUT, isCheckedout);
	}

	public void setDBCheckoutStatus(boolean isCheckedoutInDatabase) {
		handleFlagSetAndNotifyListener(FLAG_IS_CHECKEDOUT_IN_DATABASE, isCheckedoutInDatabase);
	}

	public void setNewestRevisionStatus(boolean isNewestRevision) {
		handleFlagSetAndNotifyListener(FLAG_IS_NEWEST_REVISION, isNewestRevision);
	}

	public void setRecreatedLocallyStatus(boolean isRecreatedLocally) {
		handleFlagSetAndNotifyListener(FLAG_UNIVERSAL_RECREATED_LOCALLY, isRecreatedLocally);
	}
	
	public void setDisabledCheckAccessStatus(boolean isCheckAccessDisabled) {
		handleFlagSetAndNotifyListener(FLAG_DISABLED_CHECK_ACCESS, isCheckAccessDisabled);
	}

	public boolean isNewlyCreatedInOperation() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_UNIVERSAL_NEWLY_CREATED_IN_OPERATION);
	}
	
	public void setNewlyCreatedInOperation(boolean status){
		handleFlagSetAndNotifyListener(FLAG_UNIVERSAL_NEWLY_CREATED_IN_OPERATION, status);
	}
	
	public void setHiddenChildrenChanged(boolean hasHiddenChildrenChanged) {
		handleFlagSetAndNotifyListener(FLAG_ELEMENT_HAS_CHANGED_REFERENCE, hasHiddenChildrenChanged);
	}

	public boolean hasHiddenChildrenChanged() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_ELEMENT_HAS_CHANGED_REFERENCE);
	}

	public boolean isChanged() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_CHANGED);
	}

	public boolean isCheckedout() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_IS_CHECKEDOUT);
	}

	public boolean isCheckedoutInDatabase() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_IS_CHECKEDOUT_IN_DATABASE);
	}

	public boolean isNewestRevision() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_IS_NEWEST_REVISION);
	}

	public boolean isRecreatedLocally() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_UNIVERSAL_RECREATED_LOCALLY);
	}
	
	public boolean isDisabledCheckAccess() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_DISABLED_CHECK_ACCESS);
	}

	public boolean isDefault() {
		// True only when neither version bit is set; with both set, this, isVersionIDWorking and
		// isVersionIDDefault all return false.
		return !ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_WORKING_VERSIONID)
				 && !ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_DEFAULT_VERSIONID);
	}

	/**
	 * @return <code>true</code> if the versionID-flag is set to working, <code>
	 *         false</code> otherwise!
	 */
	public boolean isVersionIDWorking() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_WORKING_VERSIONID) && !ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_DEFAULT_VERSIONID); 
	}

	/**
	 * @return <code>true</code> if the versionID-flag is set to default, <code>false</code> otherwise!
	 */
	public boolean isVersionIDDefault() {
		return !ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_WORKING_VERSIONID) && ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_DEFAULT_VERSIONID);
	}	

	public void setVersionIDToDefault() {
		// Both bits are cleared, so afterwards isDefault returns true and isVersionIDDefault
		// returns false; the writes skip logFlagSet and notifyFlagSet.
		internalSetObjectStatusFlags(ObjectStatusFlagsUtil.clearFlags(getObjectStatusFlags(), FLAG_WORKING_VERSIONID));
		internalSetObjectStatusFlags(ObjectStatusFlagsUtil.clearFlags(getObjectStatusFlags(), FLAG_DEFAULT_VERSIONID));
	}	
	
	public void setVersionIDToWorking() {
		// Only the working bit is set; if the default bit is already set, isVersionIDWorking still
		// returns false.
		internalSetObjectStatusFlags(ObjectStatusFlagsUtil.setFlags(getObjectStatusFlags(), FLAG_WORKING_VERSIONID));
	}

	public void setVersionIDToRemoved() {
		// Sets the default-version bit, leaving the working bit as it is, without callbacks.
		internalSetObjectStatusFlags(ObjectStatusFlagsUtil.setFlags(getObjectStatusFlags(), FLAG_DEFAULT_VERSIONID));
	}

	public void setChanged(boolean changed) {
		handleFlagSetAndNotifyListener(FLAG_CHANGED, changed);
	}
	

	protected boolean isRemoved() {
		// Reads the field directly rather than through getObjectStatusFlags, so an override of the
		// getter does not affect this test.
		return ObjectStatusFlagsUtil.containsFlags(_objectStatusFlags, FLAG_REMOVED); 
	}
	
	protected void setRemoved(boolean removed) { 
		handleFlagSetAndNotifyListener(FLAG_REMOVED, removed);
	}

	protected final boolean isMarkedObsolete() {
		return ObjectStatusFlagsUtil.containsFlags(_objectStatusFlags, FLAG_MARKED_AS_OBSOLETE);
	}
	
	protected final void setIsMarkedObsolete(boolean isObsolete) {
		handleFlagSetAndNotifyListener(FLAG_MARKED_AS_OBSOLETE, isObsolete);
	}

	/**
	 * Copies all attributes to the current object which are defined in this
	 * class.
	 * 
	 * @param objToCopy
	 */
	public void cloneGMDAttributes(GMDObject objToCopy) {
		// Each copy goes through a notifying setter, so a listener can be called once per
		// attribute, also for values that already match.
		setLockStatus(objToCopy.isLocked());
		setSharedLockStatus(objToCopy.isSharedLocked());
		
		// Dispatches to a subclass's getPrimaryKey and setPrimaryKey when overridden; in this
		// class the setter ignores the value.
		setPrimaryKey(objToCopy.getPrimaryKey());

		setCheckoutStatus(objToCopy.isCheckedout());
		setDBCheckoutStatus(objToCopy.isCheckedoutInDatabase());
		setNewestRevisionStatus(objToCopy.isNewestRevision());
		
	}

	/**
	 * Sets or clears every single flag, skipping the flags to ignore.
	 */
	public void setObjectStatusFlags(int objectStatusFlags) {
		// All 32 bits, including the sign bit used by the removed flag, are set or cleared one at
		// a time, so each bit can trigger its own log and notify calls; for input 0x3 bits 0 and 1
		// are set and every other non-ignored bit is cleared.
		for(int index = 0; index < 32; index++) {
			if(!isFlagToIgnore(index)) {
				boolean doSet = (objectStatusFlags & (1 << index)) != 0;
				handleFlagSetAndNotifyListener(1 << index, doSet);
			}
		}
	}
	
	/**
	 * Flags which are not taken over by {@link #setObjectStatusFlags(int)}.
	 */
	private static boolean isFlagToIgnore(int index) {
		// The shadow and newly-created bits keep their current value across setObjectStatusFlags.
		if(	FLAG_IS_SHADOW == (1 << index) ||
			FLAG_UNIVERSAL_NEWLY_CREATED_IN_OPERATION == (1 << index)) {
			return true;
		}
		return false;	
	}

	public boolean hasReadAccessCached() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_READ_ACCESS_CACHE);
	}
	
	protected void setReadAccessCache(boolean hasReadAccess) {
		// Both access-cache bits are in the notify blacklist, so these setters call logFlagSet on
		// a change but never notifyFlagSet.
		handleFlagSetAndNotifyListener(FLAG_READ_ACCESS_CACHE, hasReadAccess);
	}
	
	protected boolean hasWriteAccessCached() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_WRITE_ACCESS_CACHE);
	}
	
	protected void setWriteAccessCached(boolean writeAccess) {
		handleFlagSetAndNotifyListener(FLAG_WRITE_ACCESS_CACHE, writeAccess);
	}
	
	public void setScheduledForRemove(boolean isScheduledForRemove) {
		handleFlagSetAndNotifyListener(FLAG_SCHEDULED_FOR_REMOVE, isScheduledForRemove);
	}
	
	public boolean isScheduledForRemove() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_SCHEDULED_FOR_REMOVE); 
	}
	
	public int getObjectStatusFlags() {
		return _objectStatusFlags;
	}
	
	/**
	 * Accepts any mask; its old value counts as set only when every bit in it is set.
	 */
	public void setFlag(final int objectStatusFlag, final boolean isSet) {
		handleFlagSetAndNotifyListener(objectStatusFlag, isSet);
	}
	
	/**
	 * Overwrites this method to get into play when a flag changes.
	 * 
	 * @param objectStatusFlag
	 * @param oldStatus
	 * @param newStatus
	 */
	protected void logFlagSet(int objectStatusFlag, boolean oldStatus, boolean newStatus){
		//by default do nothing
	}
	
	/**
	 * Overwrites this method to get into play when a flag changes.
	 * 
	 * @param objectStatusFlag
	 * @param oldStatus
	 * @param newStatus
	 */
	protected void notifyFlagSet(int objectStatusFlag, boolean oldStatus, boolean newStatus){
		//by default do nothing
	}

	/**
	 * @return true if this element is in scope of an artifact.
	 */
	public boolean isInScope() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_IS_IN_SCOPE_CACHE);
	}

	/**
	 * Sets the in-scope flag.
	 * 
	 * @param inScope
	 */
	public void setInScope(boolean inScope) {
		// The in-scope bit is blacklisted too, so this setter logs but does not notify; the
		// out-of-scope-navigable bit is not blacklisted and does notify.
		handleFlagSetAndNotifyListener(FLAG_IS_IN_SCOPE_CACHE, inScope);
	}
	
	/**
	 * Returns <code>true</code> if this object can be navigated from an
	 * artifact although it is out of scope in the respective artifact.
	 * 
	 * @return <code>true</code> if object can be navigate from an artifact.
	 */
	public boolean isOutOfScopeNavigable() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_IS_OUT_OF_SCOPE_NAVIGABLE_CACHE);
	}

	public void setOutOfScopeNavigable(boolean isOutOfScopeNavigable) {
		handleFlagSetAndNotifyListener(FLAG_IS_OUT_OF_SCOPE_NAVIGABLE_CACHE, isOutOfScopeNavigable);
	}

	/**
	 * @return <code>true</code> if object has imported flag, <code>false</code>
	 *         otherwise!
	 */
	public boolean isImported() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_IS_IMPORTED);
	}	

	/**
	 * sets/unsets imported flag
	 * 
	 * @param imported
	 */
	public void setImported(final boolean imported) {
		handleFlagSetAndNotifyListener(FLAG_IS_IMPORTED, imported);
	}
	
	public void setInvisibleReuse(boolean invisibleReuse) {
		handleFlagSetAndNotifyListener(FLAG_USE_INVISIBLE_REUSE, invisibleReuse);
	}
	
	public boolean hasInvisibleReuse() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_USE_INVISIBLE_REUSE);
	}
	
	public void setShadowArtifact(boolean isShadow) {
		// sets the flag directly, without notifying listeners
		if(isShadow) {
			// Writes the field directly, bypassing internalSetObjectStatusFlags and both
			// callbacks.
			_objectStatusFlags = ObjectStatusFlagsUtil.setFlags(_objectStatusFlags, FLAG_IS_SHADOW);
		} else {
			_objectStatusFlags = ObjectStatusFlagsUtil.clearFlags(_objectStatusFlags, FLAG_IS_SHADOW);
		}
	}
	
	public boolean isShadowArtifact() {
		// Reads the field directly, like isRemoved and isMarkedObsolete.
		return ObjectStatusFlagsUtil.containsFlags(_objectStatusFlags, FLAG_IS_SHADOW);
	}
	
	protected boolean handleFlagSet(int flag, boolean flagValue) {
		int flags = getObjectStatusFlags();
		// check if flag is set or cleared
		final boolean oldValue = ObjectStatusFlagsUtil.containsFlags(flags, flag);
		// When the bit already has the requested value nothing is written or logged, and the
		// unchanged value is returned.
		if (oldValue == flagValue) {
			return oldValue;				
		}
		if(flagValue) {
			internalSetObjectStatusFlags(ObjectStatusFlagsUtil.setFlags(flags, flag));
		} else {
			internalSetObjectStatusFlags(ObjectStatusFlagsUtil.clearFlags(flags, flag));
		}
		// Logging happens after the write, so an override sees the new flags through
		// getObjectStatusFlags.
		logFlagSet(flag, oldValue, flagValue);
		// Returns the value before the change, which handleFlagSetAndNotifyListener passes on as
		// oldStatus.
		return oldValue;
	}
	
	// changes of these flags alone do not notify listeners
	private static final int BLACKLIST_NOTIFY_FLAGS =	ObjectStatusFlagsUtil.setFlags(0,
															GMDObject.FLAG_READ_ACCESS_CACHE |
															GMDObject.FLAG_WRITE_ACCESS_CACHE |
															GMDObject.FLAG_IS_IN_SCOPE_CACHE |
															ObjectStatusFlag.IS_RIGHTS_MANAGEMENT_INITIALIZED
															);
	

	public void handleFlagSetAndNotifyListener(int flag, boolean flagValue) {
		boolean oldValue = handleFlagSet(flag, flagValue);
		// Notifies when the mask holds any bit outside the blacklist: FLAG_READ_ACCESS_CACHE (0x8)
		// alone gives 0 and stays silent, while 0x8 | FLAG_CHANGED gives 0x2 and notifies. The
		// call also happens when handleFlagSet made no change, with oldStatus equal to newStatus.
		if((flag & ~BLACKLIST_NOTIFY_FLAGS) != 0) {
			notifyFlagSet(flag, oldValue, flagValue);
		}
	}
	
	protected void internalSetObjectStatusFlags(int objectStatusFlags) {
		// Single write point used by handleFlagSet and the version-id setters; an override sees
		// those writes but not setShadowArtifact.
		_objectStatusFlags = objectStatusFlags;
	}

	@Override
	protected boolean needsTimeSliceLock() {
		// With false here, the inherited read-lock methods return at once; the commit-lock methods
		// still use the counter.
		return false;
	}
	
	public void setIncompletelyLoaded(boolean incompletelyLoaded) {
		// Uses handleFlagSet, so only logFlagSet runs and listeners are not notified.
		handleFlagSet(FLAG_INCOMPLETELY_LOADED, incompletelyLoaded);
	}
	
	public boolean isIncompletelyLoaded() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_INCOMPLETELY_LOADED);
	}
	
	public static final int FLAG_UNIVERSAL_IS_LEGEND_ARTEFACT = 0x00001000;
	
	public void setIsLegendArtefact(boolean legendArtefact) {
		// Like setIncompletelyLoaded, logs the change but does not notify.
		handleFlagSet(FLAG_UNIVERSAL_IS_LEGEND_ARTEFACT, legendArtefact);
	}
	
	public boolean isLegendArtefact() {
		return ObjectStatusFlagsUtil.containsFlags(getObjectStatusFlags(), FLAG_UNIVERSAL_IS_LEGEND_ARTEFACT);
	}

}
