package org.taldavo.mdsal.binding.javav2.spec.runtime;

/**
 * Hands out the module info of one generated module.
 */
public interface YangModelBindingProvider {
    YangModuleInfo getModuleInfo();
}
