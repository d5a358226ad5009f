package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.key.two_level_list.top_level_list.nested_list;

/**
 * Key for the nested-list list.
 */
public interface NestedListKey {

  /**
   * @return name
   */
  String getName();
}
