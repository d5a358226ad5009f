/*
 * Declares no members of its own, so all state and behaviour are inherited from its superclass.
 */
package org.taldavo.mdsal.dom.store.inmemory.benchmark.generated;

public class InMemoryDataStoreWriteTransactionBenchmark_jmhType extends InMemoryDataStoreWriteTransactionBenchmark_jmhType_B3 {
}
