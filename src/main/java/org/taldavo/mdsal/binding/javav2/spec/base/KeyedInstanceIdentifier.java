package org.taldavo.mdsal.binding.javav2.spec.base;

/**
 * Identifies the one list entry of type T whose key is the given one.
 */
public class KeyedInstanceIdentifier<T, K> extends InstanceIdentifier<T> {
    public KeyedInstanceIdentifier(final Class<T> targetType, final K key) {
        super(targetType, key);
    }
}
