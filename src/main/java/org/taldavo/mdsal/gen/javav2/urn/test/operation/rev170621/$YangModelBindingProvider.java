/*
 * Gives the binding runtime this module's metadata by returning the one shared module-info
 * instance; it keeps no state of its own.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621;

import org.taldavo.mdsal.binding.javav2.spec.runtime.YangModelBindingProvider;
import org.taldavo.mdsal.binding.javav2.spec.runtime.YangModuleInfo;

public final class $YangModelBindingProvider implements YangModelBindingProvider {

    @Override
    public YangModuleInfo getModuleInfo() {
        return $YangModuleInfoImpl.getInstance();
    }
}
