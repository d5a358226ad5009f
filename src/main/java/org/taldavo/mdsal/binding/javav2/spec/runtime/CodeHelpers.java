package org.taldavo.mdsal.binding.javav2.spec.runtime;

/**
 * Checks shared by generated code.
 */
public final class CodeHelpers {
    private CodeHelpers() {
    }

    /**
     * Throws IllegalArgumentException naming the value and what was expected when valid is false.
     */
    public static void validValue(final boolean valid, final Object value, final String expected) {
        if (!valid) {
            throw new IllegalArgumentException("expected one of: " + expected + " \n but was: " + value);
        }
    }
}
