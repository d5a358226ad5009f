/*
 * Stand-in for the yangtools library: one YANG statement as the text declares it.
 */
package org.taldavo.yangtools.yang.parser.stmt.reactor;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.taldavo.yangtools.yang.common.Revision;

public final class DeclaredStatement {
    private final String keyword;
    private final String argument;
    private final List<DeclaredStatement> substatements;

    DeclaredStatement(final String keyword, final String argument, final List<DeclaredStatement> substatements) {
        this.keyword = keyword;
        this.argument = argument;
        this.substatements = Collections.unmodifiableList(substatements);
    }

    /**
     * The keyword as written, with its prefix for an extension.
     */
    public String keyword() {
        return keyword;
    }

    /**
     * The argument as written, quotes removed; null when the statement has none.
     */
    public String rawArgument() {
        return argument;
    }

    public List<DeclaredStatement> substatements() {
        return substatements;
    }

    /**
     * The substatements with the given keyword, in text order.
     */
    public List<DeclaredStatement> all(final String subKeyword) {
        return substatements.stream().filter(sub -> sub.keyword.equals(subKeyword)).collect(Collectors.toList());
    }

    /**
     * The argument of the first substatement with the given keyword, null when there is none.
     */
    public String argumentOf(final String subKeyword) {
        return substatements.stream().filter(sub -> sub.keyword.equals(subKeyword)).findFirst()
                .map(DeclaredStatement::rawArgument).orElse(null);
    }

    /**
     * The import and include substatements.
     */
    public List<DeclaredStatement> dependencies() {
        return substatements.stream().filter(sub -> sub.keyword.equals("import") || sub.keyword.equals("include"))
                .collect(Collectors.toList());
    }

    /**
     * Whether this module or submodule is the one the import or include names: the same name, and
     * the revision-date as its newest revision when the dependency gives one.
     */
    public boolean isNamedBy(final DeclaredStatement dependency) {
        final String date = dependency.argumentOf("revision-date");
        return dependency.rawArgument().equals(argument)
                && (date == null || newestRevision().map(Revision::toString).equals(Optional.of(date)));
    }

    /**
     * The newest of the revision substatements, empty when there is none.
     */
    public Optional<Revision> newestRevision() {
        return all("revision").stream().map(revision -> Revision.of(revision.rawArgument())).max(Revision::compareTo);
    }

    @Override
    public String toString() {
        return keyword + (argument == null ? "" : " " + argument);
    }
}
