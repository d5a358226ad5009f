/*
 * Stand-in for the yangtools library: the shared part of the unsigned integer value classes.
 */
package org.taldavo.yangtools.yang.common;

import java.math.BigInteger;

abstract class AbstractUint {
    private final BigInteger value;

    /**
     * Throws NumberFormatException for text that is not a decimal integer from 0 to max.
     */
    AbstractUint(final String text, final BigInteger max) {
        value = new BigInteger(text);
        if (value.signum() < 0 || value.compareTo(max) > 0) {
            throw new NumberFormatException(text + " is out of range [0.." + max + "]");
        }
    }

    @Override
    public boolean equals(final Object obj) {
        return obj != null && obj.getClass() == getClass() && value.equals(((AbstractUint) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
