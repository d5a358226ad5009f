package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.key.two_level_list.choice_list;

/**
 * Key for the choice-list list.
 */
public interface ChoiceListKey {

  /**
   * @return name
   */
  String getName();
}
