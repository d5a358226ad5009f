/*
 * Checks that each generated benchmark state class has an int mutex field that its
 * AtomicIntegerFieldUpdater can use as a claim-once lock. A compareAndSet from 0 to 1 succeeds
 * once, and a second claim fails until set(0) releases it.
 */
package org.taldavo.mdsal.dom.store.inmemory.benchmark.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import org.junit.jupiter.api.Test;

class JmhTypeMutexTest {

    private static <T> void claimOnceThenRelease(T state, AtomicIntegerFieldUpdater<? super T> updater) {
        assertTrue(updater.compareAndSet(state, 0, 1));
        assertFalse(updater.compareAndSet(state, 0, 1));
        updater.set(state, 0);
        assertEquals(0, updater.get(state));
        assertTrue(updater.compareAndSet(state, 0, 1));
    }

    @Test
    void eachStateClassClaimsItsMutexOnce() {
        // Each updater is a static field of a _B2 class and is applied to a fresh instance of the
        // matching _jmhType class, so the final claim left at 1 affects no other test.
        claimOnceThenRelease(new InMemoryBrokerWriteTransactionBenchmark_jmhType(),
                InMemoryBrokerWriteTransactionBenchmark_jmhType_B2.setupTrialMutexUpdater);
        claimOnceThenRelease(new InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType(),
                InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2.tearIterationMutexUpdater);
        claimOnceThenRelease(new InMemoryDataStoreWriteTransactionBenchmark_jmhType(),
                InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2.setupInvocationMutexUpdater);
    }
}
