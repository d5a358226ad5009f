/*
 * Stand-in for the yangtools library.
 */
package org.taldavo.yangtools.yang.model.parser.api;

/**
 * YANG text breaks the statement syntax.
 */
public class YangSyntaxErrorException extends YangParserException {
    private static final long serialVersionUID = 1L;

    public YangSyntaxErrorException(final String message) {
        super(message);
    }
}
