/*
 * Stand-in for the yangtools library: holds YANG sources and resolves them into a schema context.
 */
package org.taldavo.yangtools.yang.parser.repo;

import com.google.common.io.ByteSource;
import com.google.common.io.Resources;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.taldavo.yangtools.yang.model.api.SchemaContext;
import org.taldavo.yangtools.yang.model.parser.api.YangSyntaxErrorException;
import org.taldavo.yangtools.yang.model.repo.api.RevisionSourceIdentifier;
import org.taldavo.yangtools.yang.model.repo.api.SchemaSourceException;
import org.taldavo.yangtools.yang.model.repo.api.SourceIdentifier;
import org.taldavo.yangtools.yang.model.repo.api.YangTextSchemaSource;
import org.taldavo.yangtools.yang.parser.stmt.reactor.DeclaredStatement;
import org.taldavo.yangtools.yang.parser.stmt.reactor.EffectiveSchemaContext;
import org.taldavo.yangtools.yang.parser.stmt.reactor.YangStatementReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sources are read and parsed when they are registered. A source registered twice is held twice
 * and stays in the context until both registrations are closed. The context is kept until the held
 * sources change, so its split flag stays as it was set.
 */
public final class YangTextSchemaContextResolver implements AutoCloseable {
    private static final Logger LOG = LoggerFactory.getLogger(YangTextSchemaContextResolver.class);

    private final String name;
    private final List<YangTextSchemaSourceRegistration> registrations = new ArrayList<>();
    private Optional<SchemaContext> current;

    private YangTextSchemaContextResolver(final String name) {
        this.name = name;
    }

    public static YangTextSchemaContextResolver create(final String name) {
        return new YangTextSchemaContextResolver(name);
    }

    /**
     * Reads the YANG text at url; a read error throws IOException.
     */
    public YangTextSchemaSourceRegistration registerSource(final URL url)
            throws SchemaSourceException, IOException, YangSyntaxErrorException {
        final String path = url.getPath();
        return registerSource(YangTextSchemaSource.delegateForByteSource(path.substring(path.lastIndexOf('/') + 1),
                Resources.asByteSource(url)));
    }

    /**
     * Text that breaks the YANG syntax throws YangSyntaxErrorException; a null source throws
     * SchemaSourceException.
     */
    public YangTextSchemaSourceRegistration registerSource(final YangTextSchemaSource source)
            throws SchemaSourceException, IOException, YangSyntaxErrorException {
        if (source == null) {
            throw new SchemaSourceException("No source to register in " + name);
        }
        final byte[] text = source.read();
        final DeclaredStatement root = YangStatementReader.read(source.getIdentifier().toYangFilename(),
                new String(text, StandardCharsets.UTF_8));
        final SourceIdentifier identifier = RevisionSourceIdentifier.create(root.rawArgument(), root.newestRevision());
        final YangTextSchemaSourceRegistration registration = new YangTextSchemaSourceRegistration(this,
                YangTextSchemaSource.delegateForByteSource(identifier.toYangFilename(), ByteSource.wrap(text)), root);
        synchronized (this) {
            registrations.add(registration);
            current = null;
        }
        return registration;
    }

    synchronized void unregister(final YangTextSchemaSourceRegistration registration) {
        if (registrations.remove(registration)) {
            current = null;
        }
    }

    /**
     * The context over the held sources whose imports and includes are found among the held
     * sources that are themselves kept. A source that needs one not there is left out and logged,
     * and so is a source that needs a left-out one; the context is present all the same.
     */
    public synchronized Optional<SchemaContext> getSchemaContext() {
        if (current == null) {
            current = Optional.of(resolve());
        }
        return current;
    }

    private SchemaContext resolve() {
        final Map<SourceIdentifier, DeclaredStatement> kept = new LinkedHashMap<>();
        for (YangTextSchemaSourceRegistration registration : registrations) {
            kept.putIfAbsent(registration.getInstance().getIdentifier(), registration.root());
        }
        boolean leftOut = true;
        while (leftOut) {
            leftOut = kept.values().removeIf(root -> root.dependencies().stream().anyMatch(dependency -> {
                if (kept.values().stream().noneMatch(candidate -> candidate.isNamedBy(dependency))) {
                    LOG.warn("{}: {} is left out, it needs {}, which is not there", name, root, dependency);
                    return true;
                }
                return false;
            }));
        }
        return new EffectiveSchemaContext(kept.values());
    }

    /**
     * Fails with SchemaSourceException when no source of that name and revision is held.
     */
    public synchronized ListenableFuture<YangTextSchemaSource> getSource(final SourceIdentifier identifier) {
        for (YangTextSchemaSourceRegistration registration : registrations) {
            if (registration.getInstance().getIdentifier().equals(identifier)) {
                return Futures.immediateFuture(registration.getInstance());
            }
        }
        return Futures.immediateFailedFuture(new SchemaSourceException(identifier + " is not registered in " + name));
    }

    @Override
    public synchronized void close() {
        registrations.clear();
        current = null;
    }
}
