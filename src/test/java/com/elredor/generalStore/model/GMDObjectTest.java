/*
 * Tests the status flags of GMDObject through GMDDBObject. It covers setters and queries that
 * share bits, which flag changes reach notifyFlagSet, the bits that setObjectStatusFlags leaves as
 * they were, and the version id states. It also covers how cloneGMDAttributes copies the status
 * and the keys. RecordingObject overrides notifyFlagSet to collect each flag value it is told of.
 */
package com.elredor.generalStore.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class GMDObjectTest {

    /** Records the flags whose change it is told of. */
    static class RecordingObject extends GMDDBObject {
        /**
         * Flag values in the order they were reported; a combined mask counts as one entry.
         */
        final List<Integer> notified = new ArrayList<>();

        @Override
        protected void notifyFlagSet(int objectStatusFlag, boolean oldStatus, boolean newStatus) {
            notified.add(objectStatusFlag);
        }
    }

    @Test
    void aFlagSetterChangesWhatItsQueryAnswers() {
        GMDObject object = new GMDDBObject();
        assertFalse(GMDObjectUtil.isLockedOrSharedLocked(object));

        object.setSharedLockStatus(true);
        assertTrue(object.isSharedLocked());
        assertTrue(GMDObjectUtil.isLockedOrSharedLocked(object));

        object.setSharedLockStatus(false);
        object.setLockStatus(true);
        assertTrue(GMDObjectUtil.isLockedOrSharedLocked(object));
        // Only locked, checked out and newest revision are expected to remain, so clearing the
        // shared lock removed its bit.
        assertEquals(GMDObject.FLAG_LOCKED | GMDObject.FLAG_IS_CHECKEDOUT | GMDObject.FLAG_IS_NEWEST_REVISION,
                object.getObjectStatusFlags());
    }

    @Test
    void listenersAreToldOfChangesButNotOfBlacklistedFlagsAlone() {
        RecordingObject object = new RecordingObject();

        object.setChanged(true);
        object.setInScope(true);
        object.setReadAccessCache(true);
        object.setWriteAccessCached(true);
        // Of the changes made here, the changed flag alone is expected to be reported. The in
        // scope, read and write access cache and rights management flags are not reported, yet
        // their values still change, as the last two assertions show.
        object.setFlag(ObjectStatusFlag.IS_RIGHTS_MANAGEMENT_INITIALIZED, true);
        // A mask that mixes in the in scope cache bit with another bit is reported whole, as one
        // value.
        object.setFlag(GMDObject.FLAG_IS_IN_SCOPE_CACHE | GMDObject.FLAG_IS_IMPORTED, true);

        assertEquals(List.of(GMDObject.FLAG_CHANGED, GMDObject.FLAG_IS_IN_SCOPE_CACHE | GMDObject.FLAG_IS_IMPORTED),
                object.notified);
        assertTrue(object.isInScope());
        assertTrue(object.hasWriteAccessCached());
    }

    @Test
    void setObjectStatusFlagsSkipsShadowAndNewlyCreated() {
        GMDObject object = new GMDDBObject();
        object.setShadowArtifact(true);

        // -1 sets every bit. The shadow bit is left out of the input, yet it stays set from
        // before. The newly created bit is expected to stay clear even though the input has it
        // set.
        object.setObjectStatusFlags(-1 & ~GMDObject.FLAG_IS_SHADOW);
        assertEquals(-1 & ~GMDObject.FLAG_UNIVERSAL_NEWLY_CREATED_IN_OPERATION, object.getObjectStatusFlags());

        object.setNewlyCreatedInOperation(true);
        // Setting 0 clears every other bit but keeps the two skipped bits as they were.
        object.setObjectStatusFlags(0);
        assertEquals(GMDObject.FLAG_IS_SHADOW | GMDObject.FLAG_UNIVERSAL_NEWLY_CREATED_IN_OPERATION,
                object.getObjectStatusFlags());
    }

    @Test
    void versionIdStates() {
        GMDObject object = new GMDDBObject();
        assertTrue(object.isDefault());

        object.setVersionIDToWorking();
        assertTrue(object.isVersionIDWorking());
        assertFalse(object.isDefault());

        // Back at the default version id, isDefault holds again.
        object.setVersionIDToDefault();
        assertTrue(object.isDefault());

        object.setVersionIDToRemoved();
        // After removal the version id still counts as default, yet isDefault is false, so the
        // removed state differs from default in isDefault only.
        assertTrue(object.isVersionIDDefault());
        assertFalse(object.isVersionIDWorking());
        assertFalse(object.isDefault());
    }

    @Test
    void cloneGMDAttributesCopiesStatusAndKeys() {
        GMDDBObject source = new GMDDBObject();
        source.setLockStatus(true);
        source.setSharedLockStatus(true);
        source.setCheckoutStatus(false);
        source.setDBCheckoutStatus(true);
        source.setNewestRevisionStatus(false);
        source.setPrimaryKey(7);
        source.setObjectID(9);
        source.setChanged(true);

        GMDDBObject copy = new GMDDBObject();
        copy.cloneGMDAttributes(source);

        // Every status bit except changed is expected to be copied, so the copy starts as
        // unchanged; the primary key and the object id come along as well.
        assertEquals(source.getObjectStatusFlags() & ~GMDObject.FLAG_CHANGED, copy.getObjectStatusFlags());
        assertEquals(7, copy.getPrimaryKey());
        assertEquals(9, copy.getObjectID());
    }
}
