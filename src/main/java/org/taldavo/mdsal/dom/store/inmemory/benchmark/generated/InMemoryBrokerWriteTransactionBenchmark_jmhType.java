/*
 * Declares no members of its own, so all state and behaviour are inherited from its superclass.
 */
package org.taldavo.mdsal.dom.store.inmemory.benchmark.generated;

public class InMemoryBrokerWriteTransactionBenchmark_jmhType extends InMemoryBrokerWriteTransactionBenchmark_jmhType_B3 {
}
