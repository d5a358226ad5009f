/*
 * Stand-in for the yangtools library: something registered, taken out again by close().
 */
package org.taldavo.yangtools.concepts;

public interface Registration extends AutoCloseable {
    @Override
    void close();
}
