/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

/**
 * A node that holds data: container, list, leaf or leaf-list.
 */
public interface DataSchemaNode extends SchemaNode {
}
