/*
 * Interface declaring a single String accessor, getName, and nothing else.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.key.complex_from_grouping.list_via_uses;

public interface ListViaUsesKey{

    String getName();


}
