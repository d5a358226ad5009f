/*
 * Stand-in for the yangtools library: a name qualified by its module's namespace and revision.
 */
package org.taldavo.yangtools.yang.common;

import java.net.URI;
import java.util.Objects;
import java.util.Optional;

public final class QName {
    private final QNameModule module;
    private final String localName;

    private QName(final QNameModule module, final String localName) {
        this.module = module;
        this.localName = localName;
    }

    /**
     * A null revision means the module has none.
     */
    public static QName create(final String namespace, final String revision, final String localName) {
        return new QName(QNameModule.create(URI.create(namespace),
                Optional.ofNullable(revision).map(Revision::of)), localName);
    }

    /**
     * A name in the same module as base.
     */
    public static QName create(final QName base, final String localName) {
        return new QName(base.module, localName);
    }

    /**
     * Equal names are interchangeable, so this instance serves as the canonical one.
     */
    public QName intern() {
        return this;
    }

    public String getLocalName() {
        return localName;
    }

    public URI getNamespace() {
        return module.getNamespace();
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof QName && module.equals(((QName) obj).module)
                && localName.equals(((QName) obj).localName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(module, localName);
    }

    @Override
    public String toString() {
        return "(" + module.getNamespace() + module.getRevision().map(rev -> "?revision=" + rev).orElse("") + ")"
                + localName;
    }
}
