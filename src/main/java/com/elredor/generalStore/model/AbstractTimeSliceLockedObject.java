/*
 * Implements a combined read/commit lock on one int counter, changed only by compare-and-set so no
 * monitor is held: 0 means free, a positive value counts read locks, and -1 marks the commit lock.
 * Readers may enter while the value is not negative; a committer waits until it is exactly 0 and
 * then swaps it to -1, so readers share with each other but exclude a commit, and a commit
 * excludes readers. Waiting threads poll every 5 ms. Each acquire must be paired with its release;
 * read-lock calls do nothing when needsTimeSliceLock returns false, while commit-lock calls always
 * act.
 */
package com.elredor.generalStore.model;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A class which should get extended by model objects to implement the interface
 * {@link ITimeSliceLockedObject}. A positive counter holds the number of read
 * locks, a negative counter marks a held commit lock.
 */
public abstract class AbstractTimeSliceLockedObject implements ITimeSliceLockedObject {

	private volatile int _counter = 0;

	/**
	 * The updater requires its target to be a volatile int field, which is why the counter is
	 * declared that way.
	 */
	private static final AtomicIntegerFieldUpdater<AbstractTimeSliceLockedObject> ATOMIC_COUNTER = AtomicIntegerFieldUpdater
			.newUpdater(AbstractTimeSliceLockedObject.class, "_counter");

	@Override
	public void aquireTimeSliceReadLock() {
		if (!needsTimeSliceLock()) {
			return;
		}

		boolean forceRecheck;
		do {
			forceRecheck = false;
			final int current = ATOMIC_COUNTER.get(this);
			if (current >= 0) {
				// A failed swap means another thread changed the counter between the read and the
				// set, so the loop rereads instead of overwriting.
				if (!ATOMIC_COUNTER.compareAndSet(this, current, current + 1)) {
					forceRecheck = true;
				}
			} else {
				forceRecheck = true;
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					throw new RuntimeException("Error while handling locks for TimeSlice", e);
				}
			}
		} while (forceRecheck);
	}

	@Override
	public void releaseTimeSliceReadLock() {
		if (!needsTimeSliceLock()) {
			return;
		}
		boolean forceRecheck;
		do {
			forceRecheck = false;
			final int current = ATOMIC_COUNTER.get(this);

			// sanity check
			if (current < 0) {
				throw new IllegalStateException("TimeSlice read lock was released while commit was executed");
			}

			if (current > 0) {
				if(!ATOMIC_COUNTER.compareAndSet(this, current, current - 1)){
					forceRecheck = true;
				}
			} else {
				throw new IllegalStateException("TimeSlice read lock release called without a lock on this artifact");
			}
		} while (forceRecheck);
	}

	@Override
	public void lockForTimeSliceCommit() {
		boolean forceRecheck;
		do {
			forceRecheck = false;
			final int current = ATOMIC_COUNTER.get(this);

			if (current == 0) {
				if (!ATOMIC_COUNTER.compareAndSet(this, current, current - 1)) {
					forceRecheck = true;
				}
			} else {
				forceRecheck = true;
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					throw new RuntimeException("Error while handling locks for TimeSlice", e);
				}
			}
		} while (forceRecheck);
	}

	public void releaseTimeSliceCommitLock() {
		boolean forceRecheck;
		do {
			forceRecheck = false;
			final int current = ATOMIC_COUNTER.get(this);
			// sanity check
			if (current > -1) {
				throw new IllegalStateException("TimeSlice commit lock was released by another thread");
			}

			if (!ATOMIC_COUNTER.compareAndSet(this, current, current + 1)) {
				forceRecheck = true;
			}
		} while (forceRecheck);
	}

	protected int getAccessCounter() {
		return ATOMIC_COUNTER.get(this);
	}

	protected abstract boolean needsTimeSliceLock();

}
