/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface GroupingDefinition extends SchemaNode {
    Set<GroupingDefinition> getGroupings();

    Collection<DataSchemaNode> getChildNodes();

    List<UnknownSchemaNode> getUnknownSchemaNodes();

    Set<ActionDefinition> getActions();
}
