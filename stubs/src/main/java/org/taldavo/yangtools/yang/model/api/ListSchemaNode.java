/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.taldavo.yangtools.yang.common.QName;

public interface ListSchemaNode extends DataSchemaNode {
    Collection<DataSchemaNode> getChildNodes();

    Set<ActionDefinition> getActions();

    /**
     * The key leaves, in the order the key statement names them; empty when it has none.
     */
    List<QName> getKeyDefinition();
}
