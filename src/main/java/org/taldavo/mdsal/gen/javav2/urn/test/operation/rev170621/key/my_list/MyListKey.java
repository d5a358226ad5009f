package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.key.my_list;

/**
 * Key for the my-list list.
 */
public interface MyListKey {

  /**
   * @return name
   */
  String getName();
}
