/*
 * Stand-in for the yangtools library: the YANG uint32 value.
 */
package org.taldavo.yangtools.yang.common;

import java.math.BigInteger;

public final class Uint32 extends AbstractUint {
    private static final BigInteger MAX = BigInteger.ONE.shiftLeft(32).subtract(BigInteger.ONE);

    private Uint32(final String text) {
        super(text, MAX);
    }

    public static Uint32 valueOf(final String text) {
        return new Uint32(text);
    }
}
