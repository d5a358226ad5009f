/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

import java.util.Collection;
import java.util.Set;

/**
 * A container; also the input and output of an operation.
 */
public interface ContainerSchemaNode extends DataSchemaNode {
    Collection<DataSchemaNode> getChildNodes();

    Set<ActionDefinition> getActions();
}
