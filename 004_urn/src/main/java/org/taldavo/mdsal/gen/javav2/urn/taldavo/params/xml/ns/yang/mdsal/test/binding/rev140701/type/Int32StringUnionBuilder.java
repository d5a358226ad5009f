package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.type;

/**
 * Builds Int32StringUnion.
 */
public class Int32StringUnionBuilder {

  /**
   * @param defaultValue default value
   *
   * @return default instance of Int32StringUnion
   */
  public static Int32StringUnion getDefaultInstance(String defaultValue) {
    throw new UnsupportedOperationException("Not yet implemented");
  }
}
