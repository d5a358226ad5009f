/*
 * Stand-in for the yangtools library.
 */
package org.taldavo.yangtools.yang.model.repo.api;

/**
 * A schema source could not be found or provided.
 */
public class SchemaSourceException extends Exception {
    private static final long serialVersionUID = 1L;

    public SchemaSourceException(final String message) {
        super(message);
    }
}
