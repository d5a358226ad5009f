/*
 * Turns text into a NumberUnion by trying each typed alternative in ALTERNATIVES and returning the
 * first instance whose parse succeeds; NumberUnion's char[] constructor calls it to fill its
 * fields.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.unsigned.rev180408.type;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.taldavo.yangtools.yang.common.Uint16;
import org.taldavo.yangtools.yang.common.Uint32;
import org.taldavo.yangtools.yang.common.Uint64;
import org.taldavo.yangtools.yang.common.Uint8;

public class NumberUnionBuilder {
    /**
     * Private, so the class is used only through its static method.
     */
    private NumberUnionBuilder() {
    }

    /**
     * The alternatives in declared order; the first that accepts the text makes the instance.
     */
    private static final List<Function<String, NumberUnion>> ALTERNATIVES = Arrays.asList(
        text -> new NumberUnion(Byte.valueOf(text)),
        text -> new NumberUnion(Short.valueOf(text)),
        text -> new NumberUnion(Integer.valueOf(text)),
        text -> new NumberUnion(Long.valueOf(text)),
        text -> new NumberUnion(Uint8.valueOf(text)),
        text -> new NumberUnion(Uint16.valueOf(text)),
        text -> new NumberUnion(Uint32.valueOf(text)),
        text -> new NumberUnion(Uint64.valueOf(text)));

    /**
     * Throws IllegalArgumentException when no alternative accepts the text.
     */
    public static NumberUnion getDefaultInstance(String defaultValue) {
        // Signed types come first and narrowest first, so "5" always becomes an int8, never a
        // wider or unsigned alternative.
        for (Function<String, NumberUnion> alternative : ALTERNATIVES) {
            try {
                // A NumberFormatException from valueOf, such as Byte.valueOf("300") throws for a
                // value out of range, moves on to the next alternative; other exceptions leave the
                // loop and propagate.
                return alternative.apply(defaultValue);
            } catch (NumberFormatException e) {
                // not this alternative, try the next one
            }
        }
        throw new IllegalArgumentException("Invalid value " + defaultValue + " for NumberUnion");
    }
}
