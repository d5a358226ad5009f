/*
 * Pairs a binding class with an optional key, and every identity operation works from just these
 * two fields. The keyed subclass only supplies a non-null key.
 */
package org.taldavo.mdsal.binding.javav2.spec.base;

import java.util.Objects;

import org.taldavo.yangtools.concepts.Builder;

/**
 * Identifies nodes of a binding type; equal when type and key are equal.
 */
public class InstanceIdentifier<T> {
    private final Class<T> targetType;
    private final Object key;

    protected InstanceIdentifier(final Class<T> targetType, final Object key) {
        this.targetType = targetType;
        this.key = key;
    }

    public static <T> Builder<InstanceIdentifier<T>> builder(final Class<T> targetType) {
        // Always builds an unkeyed identifier, with key null.
        return () -> new InstanceIdentifier<>(targetType, null);
    }

    @Override
    public boolean equals(final Object obj) {
        // The exact class is compared, so a KeyedInstanceIdentifier never equals a plain
        // InstanceIdentifier, even for the same target type.
        return obj != null && obj.getClass() == getClass()
                && targetType.equals(((InstanceIdentifier<?>) obj).targetType)
                && Objects.equals(key, ((InstanceIdentifier<?>) obj).key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(targetType, key);
    }

    @Override
    public String toString() {
        // An unkeyed identifier for Top prints as InstanceIdentifier{targetType=<full class name
        // of Top>}, and the key part is added only when a key is set.
        return getClass().getSimpleName() + "{targetType=" + targetType.getName() + (key == null ? "" : ", key=" + key)
                + "}";
    }
}
