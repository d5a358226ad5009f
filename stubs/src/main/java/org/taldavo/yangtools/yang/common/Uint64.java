/*
 * Stand-in for the yangtools library: the YANG uint64 value.
 */
package org.taldavo.yangtools.yang.common;

import java.math.BigInteger;

public final class Uint64 extends AbstractUint {
    private static final BigInteger MAX = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    private Uint64(final String text) {
        super(text, MAX);
    }

    public static Uint64 valueOf(final String text) {
        return new Uint64(text);
    }
}
