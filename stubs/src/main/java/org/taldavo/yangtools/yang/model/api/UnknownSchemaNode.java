/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

/**
 * A use of an extension, such as {@code ext:annotation "text";}.
 */
public interface UnknownSchemaNode {
    /**
     * The extension as written, prefix included.
     */
    String getNodeName();

    /**
     * The argument, null when there is none.
     */
    String getNodeParameter();
}
