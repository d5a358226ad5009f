/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

import java.util.Set;

/**
 * What rpcs and actions share. Input and output are null when absent.
 */
public interface OperationDefinition extends SchemaNode {
    Set<GroupingDefinition> getGroupings();

    ContainerSchemaNode getInput();

    ContainerSchemaNode getOutput();
}
