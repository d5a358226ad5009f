package org.taldavo.mdsal.dom.api;

import java.util.Map;

import org.taldavo.yangtools.concepts.ListenerRegistration;
import org.taldavo.yangtools.yang.model.api.SchemaContext;
import org.taldavo.yangtools.yang.model.api.SchemaContextListener;

/**
 * Hands out the global and per-domain schema contexts and tells listeners of new global ones.
 */
public interface DOMSchemaService {

    SchemaContext getSessionContext();

    SchemaContext getGlobalContext();

    /**
     * The context published for the domain, null when there is none.
     */
    SchemaContext getDomainContext(String domainId);

    ListenerRegistration<SchemaContextListener> registerSchemaContextListener(SchemaContextListener listener);

    /**
     * Each extension this service offers, keyed by its type.
     */
    Map<Class<? extends DOMSchemaServiceExtension>, DOMSchemaServiceExtension> getSupportedExtensions();
}
