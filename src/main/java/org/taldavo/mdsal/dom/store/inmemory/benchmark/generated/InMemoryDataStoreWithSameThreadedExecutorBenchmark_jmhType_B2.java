/*
 * Gives each instance six volatile int flags that start at zero. Every flag has a matching static
 * AtomicIntegerFieldUpdater, which supports atomic operations such as compare-and-set or getAndSet
 * on that field of whichever instance is passed in. This class declares only the fields and their
 * updaters and uses neither of them itself.
 */
package org.taldavo.mdsal.dom.store.inmemory.benchmark.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2 extends InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B1 {

        /**
         * The field has to stay volatile and public for the updater below: newUpdater rejects a
         * non-volatile or non-int field and checks that it can access the field.
         */
        public volatile int setupTrialMutex;
        /**
         * The string has to match the field name exactly, since a mismatch is only detected when
         * the class is initialized and that initialization then fails.
         */
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2> setupTrialMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2.class, "setupTrialMutex");

        public volatile int tearTrialMutex;
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2> tearTrialMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2.class, "tearTrialMutex");

        public volatile int setupIterationMutex;
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2> setupIterationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2.class, "setupIterationMutex");

        public volatile int tearIterationMutex;
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2> tearIterationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2.class, "tearIterationMutex");

        public volatile int setupInvocationMutex;
        /**
         * All six field and updater pairs are built the same way, so any new flag needs a volatile
         * int field plus an updater that names it.
         */
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2> setupInvocationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2.class, "setupInvocationMutex");

        public volatile int tearInvocationMutex;
        /**
         * As a shared static constant, this updater is safe to use from several threads on the
         * same instance.
         */
        public static final AtomicIntegerFieldUpdater<InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2> tearInvocationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2.class, "tearInvocationMutex");
    }
