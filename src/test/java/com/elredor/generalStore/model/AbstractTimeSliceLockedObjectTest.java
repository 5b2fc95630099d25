/*
 * Tests the time-slice lock through its access counter. Each read lock is expected to add one, and
 * a held commit lock reads as -1. A commit waits until the readers are gone, and readers wait
 * while a commit is held. Wrong releases are expected to throw IllegalStateException. An object
 * whose lock is not needed is expected to keep the counter at 0.
 */
package com.elredor.generalStore.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class AbstractTimeSliceLockedObjectTest {

    /**
     * Always asks for the lock, so every call in these tests goes through the counter.
     */
    static class LockedObject extends AbstractTimeSliceLockedObject {
        @Override
        protected boolean needsTimeSliceLock() {
            return true;
        }
    }

    @Test
    void readLocksCountUpAndDown() {
        LockedObject object = new LockedObject();
        object.aquireTimeSliceReadLock();
        object.aquireTimeSliceReadLock();
        assertEquals(2, object.getAccessCounter());

        object.releaseTimeSliceReadLock();
        object.releaseTimeSliceReadLock();
        assertEquals(0, object.getAccessCounter());
    }

    @Test
    void commitLockWaitsForReadersAndKeepsReadersOut() throws Exception {
        LockedObject object = new LockedObject();
        object.aquireTimeSliceReadLock();
        // Runs on its own thread because the commit is expected to block while a reader holds the
        // object; the 100 ms join then checks that it is still waiting.
        Thread committer = new Thread(object::lockForTimeSliceCommit);
        committer.start();
        committer.join(100);
        assertTrue(committer.isAlive());

        object.releaseTimeSliceReadLock();
        committer.join(5000);
        // -1 marks the commit lock as held, apart from any count of readers.
        assertEquals(-1, object.getAccessCounter());

        Thread reader = new Thread(object::aquireTimeSliceReadLock);
        reader.start();
        reader.join(100);
        assertTrue(reader.isAlive());

        // Releasing the commit lets the blocked reader in, so the counter goes from -1 to 1.
        object.releaseTimeSliceCommitLock();
        reader.join(5000);
        assertFalse(reader.isAlive());
        assertEquals(1, object.getAccessCounter());
    }

    @Test
    void wrongReleasesThrow() {
        LockedObject object = new LockedObject();
        assertThrows(IllegalStateException.class, object::releaseTimeSliceReadLock);
        assertThrows(IllegalStateException.class, object::releaseTimeSliceCommitLock);

        // While the commit lock is held, releasing a read lock is expected to fail as well.
        object.lockForTimeSliceCommit();
        assertThrows(IllegalStateException.class, object::releaseTimeSliceReadLock);
    }

    @Test
    void anObjectThatNeedsNoTimeSliceLockIgnoresReadLocks() {
        // GMDDBObject is expected not to need the lock, so neither a release with no acquire nor
        // an acquire changes the counter.
        GMDObject object = new GMDDBObject();
        object.releaseTimeSliceReadLock();
        object.aquireTimeSliceReadLock();
        assertEquals(0, object.getAccessCounter());
    }
}
