package com.elredor.generalStore.model;

import com.vector.cfg.util.annotations.publishedApi.ChangePolicy;
import com.vector.cfg.util.annotations.publishedApi.PublishedApi;

/**
 * The object implements the interface IPersistable when a object is able to be persisted. In this case the object have
 * to manage several object states like flags.
 *
 */
@PublishedApi(ChangePolicy.CLASS_DEPENDENCY)
public interface IPersistable {


    /**
     * @return whether this object is marked as not compliant to definedness
     */
    boolean isIllegalModelChanges();
    
    /**
     * Set counterpart of isIllegalModelChanges; true marks the object as not compliant to
     * definedness.
     */
    void setIllegalModelChangesStatus(boolean hasIllegalModelChanges);

    void setCheckoutStatus(boolean isCheckedout);

    void setNewestRevisionStatus(boolean newestRevision);

    /**
     * @return Whether the object is checked out in database
     */
    boolean isCheckedout();

    /**
     * @return Whether the object has been changed
     */
    boolean isChanged();

    /**
     * Set counterpart of isScheduledForRemove; true sets the scheduled-for-removal state, false
     * clears it.
     */
    void setScheduledForRemove(boolean b);

    boolean isScheduledForRemove();

    /**
     * Sets or clears the given object status flag.
     *
     * @param objectStatusFlag
     * @param flag
     */
    void setFlag(int objectStatusFlag, boolean flag);

    /**
     * @return The object status flags
     */
    int getObjectStatusFlags();

    void setDBCheckoutStatus(boolean newestRevision);

    boolean isInScope();

    void setInScope(boolean isInScope);

    /**
     * Takes the same flag and set-or-clear arguments as setFlag, adding the listener notification
     * its name declares.
     */
    void handleFlagSetAndNotifyListener(int objectStatusFlag, boolean flag);

}
