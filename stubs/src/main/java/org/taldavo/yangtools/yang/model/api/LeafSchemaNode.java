/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

public interface LeafSchemaNode extends DataSchemaNode {
    /**
     * The type as the leaf names it, prefix included.
     */
    String getTypeName();
}
