/*
 * Stand-in for the yangtools library: reads risk_operation.xml,
 * {@code <risk-operations><operation path="/m:c" type="delete"/></risk-operations>}.
 */
package org.taldavo.yangtools.yang.model.risk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.taldavo.yangtools.util.XmlElements;
import org.taldavo.yangtools.yang.model.risk.RiskOperationNode;

public final class RiskOperationXmlUtils {
    private RiskOperationXmlUtils() {
    }

    public static RiskOperationNode parseFile(final File file) throws IOException {
        return parseStream(new FileInputStream(file));
    }

    public static RiskOperationNode parseStream(final InputStream stream) throws IOException {
        final RiskOperationNode node = new RiskOperationNode();
        node.getOperations().addAll(XmlElements.attributes(stream));
        return node;
    }
}
