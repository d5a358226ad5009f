/*
 * Stand-in for the yangtools library: the YANG uint16 value.
 */
package org.taldavo.yangtools.yang.common;

import java.math.BigInteger;

public final class Uint16 extends AbstractUint {
    private static final BigInteger MAX = BigInteger.ONE.shiftLeft(16).subtract(BigInteger.ONE);

    private Uint16(final String text) {
        super(text, MAX);
    }

    public static Uint16 valueOf(final String text) {
        return new Uint16(text);
    }
}
