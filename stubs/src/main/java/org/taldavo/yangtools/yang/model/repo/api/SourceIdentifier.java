/*
 * Stand-in for the yangtools library: names a schema source by module name and revision.
 */
package org.taldavo.yangtools.yang.model.repo.api;

import java.util.Objects;
import java.util.Optional;

import org.taldavo.yangtools.yang.common.Revision;

public class SourceIdentifier {
    private final String name;
    private final Optional<Revision> revision;

    protected SourceIdentifier(final String name, final Optional<Revision> revision) {
        this.name = name;
        this.revision = revision;
    }

    public String getName() {
        return name;
    }

    public Optional<Revision> getRevision() {
        return revision;
    }

    /**
     * name.yang, or name@revision.yang when there is a revision.
     */
    public String toYangFilename() {
        return name + revision.map(rev -> "@" + rev).orElse("") + ".yang";
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof SourceIdentifier && name.equals(((SourceIdentifier) obj).name)
                && revision.equals(((SourceIdentifier) obj).revision);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, revision);
    }

    @Override
    public String toString() {
        return "SourceIdentifier [" + name + revision.map(rev -> "@" + rev).orElse("") + "]";
    }
}
