package org.taldavo.mdsal.dom.store.inmemory.benchmark.generated;

/**
 * Sits between the mutex flags of _B2 and the state class _jmhType; adds no members.
 */
public class InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B3 extends InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B2 {
}
