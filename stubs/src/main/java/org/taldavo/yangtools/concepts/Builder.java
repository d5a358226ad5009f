/*
 * Stand-in for the yangtools library.
 */
package org.taldavo.yangtools.concepts;

public interface Builder<T> {
    T build();
}
