/*
 * Stand-in for the yangtools library: the namespace and revision of a module.
 */
package org.taldavo.yangtools.yang.common;

import java.net.URI;
import java.util.Objects;
import java.util.Optional;

public final class QNameModule {
    private final URI namespace;
    private final Optional<Revision> revision;

    private QNameModule(final URI namespace, final Optional<Revision> revision) {
        this.namespace = namespace;
        this.revision = revision;
    }

    /**
     * Unlike yangtools, which rejects a null namespace at creation, this stub accepts one; equals
     * then throws NullPointerException.
     */
    public static QNameModule create(final URI namespace, final Optional<Revision> revision) {
        return new QNameModule(namespace, revision);
    }

    public URI getNamespace() {
        return namespace;
    }

    public Optional<Revision> getRevision() {
        return revision;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof QNameModule && namespace.equals(((QNameModule) obj).namespace)
                && revision.equals(((QNameModule) obj).revision);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, revision);
    }

    @Override
    public String toString() {
        return "QNameModule{ns=" + namespace + revision.map(rev -> ", rev=" + rev).orElse("") + "}";
    }
}
