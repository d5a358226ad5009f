/*
 * Stand-in for the yangtools library: a source held by a YangTextSchemaContextResolver.
 */
package org.taldavo.yangtools.yang.parser.repo;

import org.taldavo.yangtools.concepts.Registration;
import org.taldavo.yangtools.yang.model.repo.api.YangTextSchemaSource;
import org.taldavo.yangtools.yang.parser.stmt.reactor.DeclaredStatement;

/**
 * close() takes this one registration out of its resolver; closing it again does nothing.
 */
public final class YangTextSchemaSourceRegistration implements Registration {
    private final YangTextSchemaContextResolver resolver;
    private final YangTextSchemaSource source;
    private final DeclaredStatement root;

    YangTextSchemaSourceRegistration(final YangTextSchemaContextResolver resolver, final YangTextSchemaSource source,
            final DeclaredStatement root) {
        this.resolver = resolver;
        this.source = source;
        this.root = root;
    }

    /**
     * The source, named by the module or submodule and the newest revision in its text.
     */
    public YangTextSchemaSource getInstance() {
        return source;
    }

    DeclaredStatement root() {
        return root;
    }

    @Override
    public void close() {
        resolver.unregister(this);
    }

    @Override
    public String toString() {
        return "YangTextSchemaSourceRegistration[" + source.getIdentifier().toYangFilename() + "]";
    }
}
