/*
 * Stand-in for the yangtools library: a schema source in some representation.
 */
package org.taldavo.yangtools.yang.model.repo.api;

public interface SchemaSourceRepresentation {
    SourceIdentifier getIdentifier();
}
