/*
 * Stand-in for the yangtools library: the risk operations of each domain.
 */
package org.taldavo.yangtools.yang.model.risk;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RiskOperationMgr {
    private static final RiskOperationMgr INSTANCE = new RiskOperationMgr();

    private final Map<String, Set<Map<String, String>>> riskOperations = new ConcurrentHashMap<>();

    private RiskOperationMgr() {
    }

    public static RiskOperationMgr getInstance() {
        return INSTANCE;
    }

    public void addRiskOperations(final String domain, final RiskOperationNode node) {
        riskOperations.computeIfAbsent(domain, key -> ConcurrentHashMap.newKeySet()).addAll(node.getOperations());
    }

    public void removeRiskOperations(final String domain, final RiskOperationNode node) {
        riskOperations.getOrDefault(domain, ConcurrentHashMap.newKeySet()).removeAll(node.getOperations());
    }
}
