package org.taldavo.mdsal.binding.javav2.spec.base;

/**
 * Path step that reaches the list entry of type T with key K.
 */
public interface IdentifiableItem<T, K> extends Item<T> {
}
