/*
 * Stand-in for the yangtools library: a registry of listeners.
 */
package org.taldavo.yangtools.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.taldavo.yangtools.concepts.ListenerRegistration;

/**
 * Iteration walks a snapshot of the live registrations, so a registration may be closed while
 * iterating.
 */
public final class ListenerRegistry<T> implements Iterable<ListenerRegistration<T>> {
    private final List<ListenerRegistration<T>> registrations = new CopyOnWriteArrayList<>();

    /**
     * Closing the returned registration takes the listener out again.
     */
    public ListenerRegistration<T> register(final T listener) {
        final ListenerRegistration<T> registration = new ListenerRegistration<T>() {
            @Override
            public T getInstance() {
                return listener;
            }

            @Override
            public void close() {
                registrations.remove(this);
            }
        };
        registrations.add(registration);
        return registration;
    }

    public Iterable<ListenerRegistration<T>> getListeners() {
        return Collections.unmodifiableList(registrations);
    }

    @Override
    public Iterator<ListenerRegistration<T>> iterator() {
        return getListeners().iterator();
    }
}
