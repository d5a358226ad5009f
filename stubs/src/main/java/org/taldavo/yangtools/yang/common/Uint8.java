/*
 * Stand-in for the yangtools library: the YANG uint8 value.
 */
package org.taldavo.yangtools.yang.common;

import java.math.BigInteger;

public final class Uint8 extends AbstractUint {
    private static final BigInteger MAX = BigInteger.ONE.shiftLeft(8).subtract(BigInteger.ONE);

    private Uint8(final String text) {
        super(text, MAX);
    }

    public static Uint8 valueOf(final String text) {
        return new Uint8(text);
    }
}
