/*
 * Stand-in for the yangtools library.
 */
package org.taldavo.yangtools.yang.model.repo.api;

import java.util.Optional;

import org.taldavo.yangtools.yang.common.Revision;

public final class RevisionSourceIdentifier extends SourceIdentifier {
    private RevisionSourceIdentifier(final String name, final Optional<Revision> revision) {
        super(name, revision);
    }

    public static RevisionSourceIdentifier create(final String name, final Optional<Revision> revision) {
        return new RevisionSourceIdentifier(name, revision);
    }
}
