/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

import java.net.URI;
import java.util.Comparator;
import java.util.Optional;
import java.util.Set;

import org.taldavo.yangtools.yang.common.Revision;

/**
 * The modules of one resolved schema, with the split-table flag of its data store.
 */
public interface SchemaContext {
    Set<Module> getModules();

    boolean isSplitTable();

    void setSplitTable(boolean splitTable);

    default Optional<Module> findModule(final URI namespace, final Optional<Revision> revision) {
        return getModules().stream()
                .filter(module -> module.getNamespace().equals(namespace) && module.getRevision().equals(revision))
                .findFirst();
    }

    default Optional<Module> findModule(final String name, final Optional<Revision> revision) {
        return getModules().stream()
                .filter(module -> module.getName().equals(name) && module.getRevision().equals(revision))
                .findFirst();
    }

    /**
     * The newest revision of the named module.
     */
    default Optional<Module> findModule(final String name) {
        return getModules().stream().filter(module -> module.getName().equals(name))
                .max(Comparator.comparing(module -> module.getRevision().map(Revision::toString).orElse("")));
    }
}
