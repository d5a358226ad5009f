/*
 * Stand-in for the yangtools library: a YANG revision date.
 */
package org.taldavo.yangtools.yang.common;

import java.time.LocalDate;

/**
 * A revision in YYYY-MM-DD form. Ordered by date; toString gives the text back.
 */
public final class Revision implements Comparable<Revision> {
    private final String date;

    private Revision(final String date) {
        this.date = date;
    }

    /**
     * Throws DateTimeParseException when the text is not a YYYY-MM-DD date.
     */
    public static Revision of(final String date) {
        LocalDate.parse(date);
        return new Revision(date);
    }

    @Override
    public int compareTo(final Revision other) {
        return date.compareTo(other.date);
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof Revision && date.equals(((Revision) obj).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return date;
    }
}
