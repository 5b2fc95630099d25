package com.elredor.generalStore.model;

/**
 * Every business object in a persistence framework has some special flags to handle specific states. To indicate whether an object
 * currently has such a flag, this interface exports the forementioned methods to interact easily with a persistent object
 *
 */
public interface IPersistable
{
	/**
	 * Sets the current checkoutStatus to the boolean value
	 * @param checkoutStatus The new checkoutStatus
	 */
	public void setCheckoutStatus(boolean checkoutStatus);
	
	/**
	 * @return true if the current object is checked out
	 */
	@Deprecated
	public boolean isCheckedout();
	
	/**
	 * Sets the current newestRevisionStatus to the boolean value
	 * @param newestRevisionStatus The new newestRevisionStatus
	 */
	public void setNewestRevisionStatus(boolean newestRevisionStatus);
	
	/**
	 * @return true if the current object is the newest revision
	 */
	public boolean isNewestRevision();

	/**
	 * Sets the current database checkout status to the given value
	 * @param dbCheckoutStatus The new database checkout status
	 */
	public void setDBCheckoutStatus(boolean dbCheckoutStatus);
	
	/**
	 * @return true if the current object is already scheduledForRemove
	 */
	public boolean isScheduledForRemove();
	
	/**
	 * @return true if the current object has been changed
	 */
	public boolean isChanged();

	/**
	 * Sets the current scheduledForRemove Flag to the given value<br> 
	 * This flag is used to schedule a business object for deletion from the db
	 * @param scheduledForRemove The new scheduled for remove flag
	 */
	public void setScheduledForRemove(boolean scheduledForRemove);

	/**
	 * Set any of a 32 bit flag to have more general flags in use. For examples reread ObjectStatusFlag.java
	 * 
	 * @param flag Add a flag to the status. For more commonly used Flags you may use i.e. isNewestRevision() method
	 * 
	 * @param setFlag Set the concrete flag status	
	 */
	public void setFlag(int flag, boolean setFlag);
	
	/**
	 * Replaces the whole flags word at once. setFlag changes only the given flag, so use this only
	 * when every bit is meant to be overwritten.
	 */
	public void setObjectStatusFlags(int objectStatusFlags);
	
	/**
	 * Returns all flags as one int. Because REMOVED is the sign bit, the value may be negative, so
	 * check single flags with a mask.
	 */
	public int getObjectStatusFlags();
	
	/**
	 * @return true if the current object is in scope
	 */
	@Deprecated
	public boolean isInScope();
	
	/**
	 * @param inScope true, if the current object is to be in scope, otherwise false
	 */
	public void setInScope(boolean inScope);

	/**
	 * Sets the given flag and notifies the listeners about the change.
	 * 
	 * @param flag Add a flag to the status. For more commonly used Flags you may use i.e. isNewestRevision() method
	 * 
	 * @param setFlag Set the concrete flag status
	 */
	public abstract void handleFlagSetAndNotifyListener(int flag, boolean setFlag);
}
