package org.taldavo.mdsal.binding.javav2.spec.runtime;

/**
 * Marks an interface that receives a module's notifications.
 */
public interface NotificationListener {
}
