/*
 * Checks UUIDFactory.createUUID in two ways: two calls in a row give different strings that both
 * start with getMACAddressID, and two threads creating ids at the same time never repeat one.
 */
package vellavex.modelbridge.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.FutureTask;

import org.junit.jupiter.api.Test;

class UUIDFactoryTest {

    @Test
    void uuidsDifferAndStartWithTheAddressId() {
        String first = UUIDFactory.createUUID();
        String second = UUIDFactory.createUUID();

        assertNotEquals(first, second);
        assertTrue(first.startsWith(UUIDFactory.getMACAddressID()));
        assertTrue(second.startsWith(UUIDFactory.getMACAddressID()));
    }

    @Test
    void uuidsCreatedByConcurrentThreadsDiffer() throws Exception {
        // Both parties must arrive before either starts, so the two loops overlap in time.
        CyclicBarrier start = new CyclicBarrier(2);
        Callable<List<String>> creator = () -> {
            List<String> uuids = new ArrayList<>();
            start.await();
            for (int i = 0; i < 500000; i++) {
                uuids.add(UUIDFactory.createUUID());
            }
            return uuids;
        };
        FutureTask<List<String>> other = new FutureTask<>(creator);
        new Thread(other).start();
        // This thread runs the same creator as the other thread; get then waits for the other's
        // list.
        Set<String> uuids = new HashSet<>(creator.call());
        uuids.addAll(other.get());

        // Two threads times 500000 ids each; any repeat, in one thread or across both, leaves
        // fewer entries.
        assertEquals(1000000, uuids.size());
    }
}
