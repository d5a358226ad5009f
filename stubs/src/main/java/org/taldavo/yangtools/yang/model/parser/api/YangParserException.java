/*
 * Stand-in for the yangtools library.
 */
package org.taldavo.yangtools.yang.model.parser.api;

/**
 * YANG text could not be turned into a schema.
 */
public class YangParserException extends Exception {
    private static final long serialVersionUID = 1L;

    public YangParserException(final String message) {
        super(message);
    }

    public YangParserException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
