/*
 * Stand-in for the yangtools library: the blacklisted modules of each domain.
 */
package org.taldavo.yangtools.yang.model.blacklist;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BlackModuleManager {
    private static final BlackModuleManager INSTANCE = new BlackModuleManager();

    private final Map<String, Set<BlackModuleNode>> blackModules = new ConcurrentHashMap<>();

    private BlackModuleManager() {
    }

    public static BlackModuleManager getInstance() {
        return INSTANCE;
    }

    public void saveBlackModulesByDomain(final String domain, final List<BlackModuleNode> modules) {
        blackModules.computeIfAbsent(domain, key -> ConcurrentHashMap.newKeySet()).addAll(modules);
    }

    public void removeBlackModulesByDomain(final String domain, final List<BlackModuleNode> modules) {
        blackModules.getOrDefault(domain, ConcurrentHashMap.newKeySet()).removeAll(modules);
    }
}
