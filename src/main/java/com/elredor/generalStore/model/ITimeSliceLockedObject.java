package com.elredor.generalStore.model;

/**
 * Interface for locking objects for timesliceCommit in order not to allow timeslice commit and other long running
 * activities at the same time.
 *
 */
public interface ITimeSliceLockedObject {


    /**
     * acquires a read (non-exclusive lock) on the object)
     */
    void aquireTimeSliceReadLock();

    /**
     * releases a read (non-exclusive lock) on the object)
     */
    void releaseTimeSliceReadLock();

    /**
     * locks the object for exclusive access. Important: only one lock acquisition is allowed at the same time, otherwise
     * deadlocks may occur.
     */
    void lockForTimeSliceCommit();

    /**
     * releases exclusive access. Important: only one lock acquisition is allowed at the same time, otherwise deadlocks may
     * occur.
     */
    void releaseTimeSliceCommitLock();

}
