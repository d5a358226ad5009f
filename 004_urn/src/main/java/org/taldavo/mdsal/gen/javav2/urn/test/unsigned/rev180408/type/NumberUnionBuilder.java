package org.taldavo.mdsal.gen.javav2.urn.test.unsigned.rev180408.type;

/**
 * Holds only static helpers; the private constructor prevents instances.
 */
public class NumberUnionBuilder {
    private NumberUnionBuilder() {
    }

    public static NumberUnion getDefaultInstance(String defaultValue) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
