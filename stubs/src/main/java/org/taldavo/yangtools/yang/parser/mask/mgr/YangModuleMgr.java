/*
 * Stand-in for the yangtools library: the modules of the contexts handed out by TransformUtil.
 */
package org.taldavo.yangtools.yang.parser.mask.mgr;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.taldavo.yangtools.yang.model.api.Module;

public final class YangModuleMgr {
    private static final YangModuleMgr INSTANCE = new YangModuleMgr();

    private final Set<Module> modules = ConcurrentHashMap.newKeySet();

    private YangModuleMgr() {
    }

    public static YangModuleMgr getInstance() {
        return INSTANCE;
    }

    public void addModules(final Collection<Module> added) {
        modules.addAll(added);
    }

    public void removeModules(final Set<Module> removed) {
        modules.removeAll(removed);
    }
}
