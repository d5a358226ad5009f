/*
 * Stand-in for the yangtools library: the list-key paths of security.xml, per domain.
 */
package org.taldavo.yangtools.yang.data.api;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SecurityKeyMgr {
    private static final SecurityKeyMgr INSTANCE = new SecurityKeyMgr();

    private final Map<String, Set<String>> listKeyPaths = new ConcurrentHashMap<>();
    /**
     * Node names of security keys, per module namespace.
     */
    private final Map<String, Set<String>> securityKeys = new ConcurrentHashMap<>();

    private SecurityKeyMgr() {
    }

    public static SecurityKeyMgr getInstance() {
        return INSTANCE;
    }

    public void addListKeyPath(final String domain, final String path) {
        listKeyPaths.computeIfAbsent(domain, key -> ConcurrentHashMap.newKeySet()).add(path);
    }

    public void deleteListKeyPath(final String domain, final String path) {
        listKeyPaths.getOrDefault(domain, ConcurrentHashMap.newKeySet()).remove(path);
    }

    /**
     * The domain's list-key paths; null when none was ever added for it.
     */
    public Set<String> getListKeyPath(final String domain) {
        return listKeyPaths.get(domain);
    }

    public void addSecurityKey(final String namespace, final String nodeName) {
        securityKeys.computeIfAbsent(namespace, key -> ConcurrentHashMap.newKeySet()).add(nodeName);
    }
}
