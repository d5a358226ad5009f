/*
 * Stand-in for the yangtools library.
 */
package org.taldavo.yangtools.concepts;

public interface ListenerRegistration<T> extends Registration {
    T getInstance();
}
