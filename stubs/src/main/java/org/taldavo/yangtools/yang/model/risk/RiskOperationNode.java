/*
 * Stand-in for the yangtools library: the risk operations of one risk_operation.xml.
 */
package org.taldavo.yangtools.yang.model.risk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each operation is the attributes of its element, such as path and type. A new node holds none.
 */
public class RiskOperationNode {
    private final List<Map<String, String>> operations = new ArrayList<>();

    public List<Map<String, String>> getOperations() {
        return operations;
    }
}
