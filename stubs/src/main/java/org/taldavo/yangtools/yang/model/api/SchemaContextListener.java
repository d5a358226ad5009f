/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

public interface SchemaContextListener {
    void onGlobalContextUpdated(SchemaContext context);
}
