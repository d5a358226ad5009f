package org.taldavo.mdsal.binding.javav2.spec.structural;

/**
 * A node that other modules may augment.
 */
public interface Augmentable<T> {
}
