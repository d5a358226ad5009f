package org.taldavo.mdsal.dom.api;

import java.util.Collection;

import org.taldavo.yangtools.yang.model.api.Module;

/**
 * Checks modules before they are loaded into or unloaded from a domain, and does either. An empty
 * domain is the global one.
 */
public interface DOMModuleValidateExtService extends DOMSchemaServiceExtension {

    boolean loadDetection(String domain, Collection<Module> detectModules);

    boolean unloadDetection(String domain, Collection<Module> detectModules);

    void addModules(String domain, Collection<Module> modules);

    void removeModules(String domain, Collection<Module> modules);
}
