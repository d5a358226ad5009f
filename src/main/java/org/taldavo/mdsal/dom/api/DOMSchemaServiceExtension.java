package org.taldavo.mdsal.dom.api;

/**
 * Marks an extension that a DOMSchemaService may offer beside its own methods.
 */
public interface DOMSchemaServiceExtension {
}
