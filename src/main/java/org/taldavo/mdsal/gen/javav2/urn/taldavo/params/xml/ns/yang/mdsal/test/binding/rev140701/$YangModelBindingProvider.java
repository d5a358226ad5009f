/*
 * Provider that hands out the shared module-info singleton through getModuleInfo and keeps no
 * state of its own.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701;

import org.taldavo.mdsal.binding.javav2.spec.runtime.YangModelBindingProvider;
import org.taldavo.mdsal.binding.javav2.spec.runtime.YangModuleInfo;

public final class $YangModelBindingProvider implements YangModelBindingProvider {

    @Override
    public YangModuleInfo getModuleInfo() {
        return $YangModuleInfoImpl.getInstance();
    }

}
