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
    // int32 is declared first, so text that is a 32-bit integer is one; all other text is a string.
    try {
      return new Int32StringUnion(Integer.valueOf(defaultValue));
    } catch (NumberFormatException e) {
      return new Int32StringUnion(defaultValue);
    }
  }
}
