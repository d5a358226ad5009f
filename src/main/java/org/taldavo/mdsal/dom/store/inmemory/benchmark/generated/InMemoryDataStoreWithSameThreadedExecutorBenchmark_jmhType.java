/*
 * Declares no members of its own, so all state and behaviour are inherited from its superclass.
 */
package org.taldavo.mdsal.dom.store.inmemory.benchmark.generated;

public class InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType extends InMemoryDataStoreWithSameThreadedExecutorBenchmark_jmhType_B3 {
}
