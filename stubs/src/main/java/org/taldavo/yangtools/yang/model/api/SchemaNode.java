/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

import org.taldavo.yangtools.yang.common.QName;

/**
 * A named node of the schema. Description and reference are null when absent.
 */
public interface SchemaNode {
    QName getQName();

    String getDescription();

    String getReference();

    Status getStatus();
}
