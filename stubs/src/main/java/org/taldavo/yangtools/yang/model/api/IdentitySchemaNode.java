/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

public interface IdentitySchemaNode extends SchemaNode {
    /**
     * Null when the identity has no base, or its base is in no module of the context.
     */
    IdentitySchemaNode getBaseIdentity();
}
