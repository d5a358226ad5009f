/*
 * Stand-in for the yangtools library: the security paths of each domain.
 */
package org.taldavo.yangtools.yang.model.security;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths are saved per domain, or held pending until saveTmpToSecurityPathMap saves those of the
 * domain set last.
 */
public final class SecurityNodeMgr {
    private static final SecurityNodeMgr INSTANCE = new SecurityNodeMgr();

    private final Map<String, Set<SecurityNode>> securityPathMap = new ConcurrentHashMap<>();
    private final Map<String, Set<SecurityNode>> tmpSecurityPathMap = new ConcurrentHashMap<>();
    private volatile String domainName;

    private SecurityNodeMgr() {
    }

    public static SecurityNodeMgr getInstance() {
        return INSTANCE;
    }

    public void setDomainName(final String domainName) {
        this.domainName = domainName;
    }

    public void addSecurityPath(final String domain, final List<SecurityNode> nodes, final boolean toTmp) {
        (toTmp ? tmpSecurityPathMap : securityPathMap).computeIfAbsent(domain, key -> ConcurrentHashMap.newKeySet())
                .addAll(nodes);
    }

    public void saveTmpToSecurityPathMap() {
        final Set<SecurityNode> pending = tmpSecurityPathMap.remove(domainName);
        if (pending != null) {
            addSecurityPath(domainName, new ArrayList<>(pending), false);
        }
    }

    public void removeSecurityPath(final String domain, final List<SecurityNode> nodes) {
        securityPathMap.getOrDefault(domain, ConcurrentHashMap.newKeySet()).removeAll(nodes);
    }
}
