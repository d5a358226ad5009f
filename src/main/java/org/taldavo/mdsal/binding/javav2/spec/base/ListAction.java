package org.taldavo.mdsal.binding.javav2.spec.base;

/**
 * An action on one entry of a keyed list.
 */
public interface ListAction<P, K, I, O> extends Action<P, KeyedInstanceIdentifier<P, K>, I, O> {
}
