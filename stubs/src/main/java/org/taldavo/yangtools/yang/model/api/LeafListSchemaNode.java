/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

public interface LeafListSchemaNode extends DataSchemaNode {
    /**
     * The type as the leaf-list names it, prefix included.
     */
    String getTypeName();
}
