package org.taldavo.mdsal.binding.javav2.spec.base;

/**
 * A binding object that names the generated interface it implements.
 */
public interface Instantiable<T> {
    Class<T> implementedInterface();
}
