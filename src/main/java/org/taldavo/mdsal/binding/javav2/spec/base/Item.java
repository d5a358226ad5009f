package org.taldavo.mdsal.binding.javav2.spec.base;

/**
 * Path step that reaches a node of type T.
 */
public interface Item<T> {
}
