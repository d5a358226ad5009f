package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.key.two_level_list.top_level_list;

/**
 * Key for the top-level-list list.
 */
public interface TopLevelListKey {

  /**
   * @return name
   */
  String getName();
}
