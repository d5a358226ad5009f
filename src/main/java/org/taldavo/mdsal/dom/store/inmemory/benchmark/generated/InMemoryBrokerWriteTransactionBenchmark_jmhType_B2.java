/*
 * Holds six per-instance volatile int flags, each paired with a static AtomicIntegerFieldUpdater
 * through which callers can change that flag atomically, for example with compare-and-set, on any
 * instance of this class or its subclasses. The flags start at zero, and nothing in this class
 * reads or writes them.
 */
package org.taldavo.mdsal.dom.store.inmemory.benchmark.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class InMemoryBrokerWriteTransactionBenchmark_jmhType_B2 extends InMemoryBrokerWriteTransactionBenchmark_jmhType_B1 {

        public volatile int setupTrialMutex;
        /**
         * newUpdater finds the field by this exact string and requires it to be a volatile int, so
         * renaming the field without changing the string makes class initialization fail.
         */
        public static final AtomicIntegerFieldUpdater<InMemoryBrokerWriteTransactionBenchmark_jmhType_B2> setupTrialMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryBrokerWriteTransactionBenchmark_jmhType_B2.class, "setupTrialMutex");

        public volatile int tearTrialMutex;
        public static final AtomicIntegerFieldUpdater<InMemoryBrokerWriteTransactionBenchmark_jmhType_B2> tearTrialMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryBrokerWriteTransactionBenchmark_jmhType_B2.class, "tearTrialMutex");

        public volatile int setupIterationMutex;
        public static final AtomicIntegerFieldUpdater<InMemoryBrokerWriteTransactionBenchmark_jmhType_B2> setupIterationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryBrokerWriteTransactionBenchmark_jmhType_B2.class, "setupIterationMutex");

        public volatile int tearIterationMutex;
        public static final AtomicIntegerFieldUpdater<InMemoryBrokerWriteTransactionBenchmark_jmhType_B2> tearIterationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryBrokerWriteTransactionBenchmark_jmhType_B2.class, "tearIterationMutex");

        public volatile int setupInvocationMutex;
        public static final AtomicIntegerFieldUpdater<InMemoryBrokerWriteTransactionBenchmark_jmhType_B2> setupInvocationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryBrokerWriteTransactionBenchmark_jmhType_B2.class, "setupInvocationMutex");

        public volatile int tearInvocationMutex;
        /**
         * The updater is static and final, so one updater serves every instance, and the instance
         * to act on is passed on each call. No separate AtomicInteger object is allocated for each
         * flag.
         */
        public static final AtomicIntegerFieldUpdater<InMemoryBrokerWriteTransactionBenchmark_jmhType_B2> tearInvocationMutexUpdater =
        java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(InMemoryBrokerWriteTransactionBenchmark_jmhType_B2.class, "tearInvocationMutex");
    }
