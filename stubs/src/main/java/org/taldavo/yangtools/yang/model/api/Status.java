/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

/**
 * The status of a definition; its string form is the YANG keyword.
 */
public enum Status {
    CURRENT,
    DEPRECATED,
    OBSOLETE;

    @Override
    public String toString() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
