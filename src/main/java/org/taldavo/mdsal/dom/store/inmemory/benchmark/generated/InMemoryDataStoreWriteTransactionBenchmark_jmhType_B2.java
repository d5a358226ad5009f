/*
 * Defines six volatile int fields per instance, all initially zero, and for each one a static
 * AtomicIntegerFieldUpdater. Any thread can use an updater to read and change its field atomically
 * on a given instance, for example with compareAndSet(instance, 0, 1). The class does not touch
 * these fields itself.
 */
package org.taldavo.mdsal.dom.store.inmemory.benchmark.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2 extends InMemoryDataStoreWriteTransactionBenchmark_jmhType_B1 {

        public volatile int setupTrialMutex;
        /**
         * The updater is bound to the volatile int field named in the string, and newUpdater
         * throws during class initialization if no such field exists.
         */
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2> setupTrialMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2.class, "setupTrialMutex");

        public volatile int tearTrialMutex;
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2> tearTrialMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2.class, "tearTrialMutex");

        public volatile int setupIterationMutex;
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2> setupIterationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2.class, "setupIterationMutex");

        public volatile int tearIterationMutex;
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2> tearIterationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2.class, "tearIterationMutex");

        public volatile int setupInvocationMutex;
        /**
         * An updater keeps the flag as a plain int inside the owning object rather than in a
         * separate AtomicInteger, while still giving atomic updates.
         */
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2> setupInvocationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2.class, "setupInvocationMutex");

        public volatile int tearInvocationMutex;
        /**
         * This updater is typed to this class, so it accepts instances of this class and of any
         * subclass.
         */
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2> tearInvocationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWriteTransactionBenchmark_jmhType_B2.class, "tearInvocationMutex");
    }
