/*
 * Stand-in for the yangtools library: reads YANG text into statements.
 */
package org.taldavo.yangtools.yang.parser.stmt.reactor;

import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.taldavo.yangtools.yang.common.Revision;
import org.taldavo.yangtools.yang.model.parser.api.YangSyntaxErrorException;

/**
 * Reads the statement syntax of YANG: comments, quoted and unquoted arguments, '+' concatenation,
 * and statements ended by ';' or a '{ }' block. The text must hold one module or submodule with its
 * header: namespace and prefix, or belongs-to, and revision dates that are dates.
 */
public final class YangStatementReader {
    private static final Pattern KEYWORD = Pattern.compile("([A-Za-z_][\\w.-]*:)?[A-Za-z_][\\w.-]*");

    private final String sourceName;
    private final String text;
    private int pos;

    private YangStatementReader(final String sourceName, final String text) {
        this.sourceName = sourceName;
        this.text = text;
    }

    public static DeclaredStatement read(final String sourceName, final String text)
            throws YangSyntaxErrorException {
        final YangStatementReader reader = new YangStatementReader(sourceName, text);
        reader.skipSpace();
        final DeclaredStatement root = reader.statement();
        reader.skipSpace();
        if (reader.pos < text.length()) {
            throw reader.error("text after the end of the " + root.keyword());
        }
        checkHeader(sourceName, root);
        return root;
    }

    private static void checkHeader(final String sourceName, final DeclaredStatement root)
            throws YangSyntaxErrorException {
        final boolean module = "module".equals(root.keyword());
        if (!module && !"submodule".equals(root.keyword()) || root.rawArgument() == null) {
            throw new YangSyntaxErrorException(sourceName + ": a module or submodule is expected");
        }
        for (String required : module ? new String[] {"namespace", "prefix"} : new String[] {"belongs-to"}) {
            if (root.argumentOf(required) == null) {
                throw new YangSyntaxErrorException(sourceName + ": " + root + " has no " + required);
            }
        }
        try {
            root.newestRevision();
            for (DeclaredStatement dependency : root.dependencies()) {
                if (dependency.argumentOf("revision-date") != null) {
                    Revision.of(dependency.argumentOf("revision-date"));
                }
            }
        } catch (DateTimeParseException e) {
            throw new YangSyntaxErrorException(sourceName + ": " + e.getMessage());
        }
    }

    private DeclaredStatement statement() throws YangSyntaxErrorException {
        final String keyword = unquoted();
        if (!KEYWORD.matcher(keyword).matches()) {
            throw error("statement keyword expected");
        }
        skipSpace();
        String argument = null;
        if (pos < text.length() && text.charAt(pos) != ';' && text.charAt(pos) != '{') {
            argument = argument();
            skipSpace();
        }
        final List<DeclaredStatement> substatements = new ArrayList<>();
        if (next('{')) {
            skipSpace();
            while (!next('}')) {
                if (pos >= text.length()) {
                    throw error("'}' expected to close " + keyword);
                }
                substatements.add(statement());
                skipSpace();
            }
        } else if (!next(';')) {
            throw error("';' or '{' expected after " + keyword);
        }
        return new DeclaredStatement(keyword, argument, substatements);
    }

    private String argument() throws YangSyntaxErrorException {
        if (!atQuote()) {
            return unquoted();
        }
        final StringBuilder value = new StringBuilder(quoted());
        while (true) {
            final int mark = pos;
            skipSpace();
            if (!next('+')) {
                pos = mark;
                return value.toString();
            }
            skipSpace();
            if (!atQuote()) {
                throw error("quoted string expected after '+'");
            }
            value.append(quoted());
        }
    }

    private boolean atQuote() {
        return pos < text.length() && (text.charAt(pos) == '"' || text.charAt(pos) == '\'');
    }

    private String quoted() throws YangSyntaxErrorException {
        final char quote = text.charAt(pos++);
        final StringBuilder value = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == quote) {
                return value.toString();
            }
            // After a backslash, n and t become a newline and a tab and any other character is
            // kept as itself, where YANG 1.1 rejects escapes other than \n, \t, \" and \\.
            // Double-quoted text that spans lines also keeps its indentation here, which YANG
            // strips up to the column after the opening quote.
            if (c == '\\' && quote == '"' && pos < text.length()) {
                c = text.charAt(pos++);
                c = c == 'n' ? '\n' : c == 't' ? '\t' : c;
            }
            value.append(c);
        }
        throw error("unterminated string");
    }

    private String unquoted() {
        final int start = pos;
        while (pos < text.length() && " \t\r\n;{}".indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        return text.substring(start, pos);
    }

    private boolean next(final char c) {
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void skipSpace() {
        while (pos < text.length()) {
            if (Character.isWhitespace(text.charAt(pos))) {
                pos++;
            } else if (text.startsWith("//", pos)) {
                final int end = text.indexOf('\n', pos);
                pos = end < 0 ? text.length() : end;
            } else if (text.startsWith("/*", pos)) {
                final int end = text.indexOf("*/", pos + 2);
                pos = end < 0 ? text.length() : end + 2;
            } else {
                return;
            }
        }
    }

    private YangSyntaxErrorException error(final String message) {
        int line = 1;
        for (int i = 0; i < pos && i < text.length(); i++) {
            line += text.charAt(i) == '\n' ? 1 : 0;
        }
        return new YangSyntaxErrorException(sourceName + ":" + line + ": " + message);
    }
}
