package org.taldavo.mdsal.dom.store.inmemory.benchmark.generated;

/**
 * Root of the state class chain; the benchmark declares no state of its own here.
 */
public class InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B1 {
}
