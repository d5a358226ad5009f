/*
 * Stand-in for the yangtools library: the text of one YANG module or submodule.
 */
package org.taldavo.yangtools.yang.model.repo.api;

import com.google.common.io.ByteSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import org.taldavo.yangtools.yang.common.Revision;

/**
 * The bytes of a YANG source, read through the ByteSource it stands for.
 */
public final class YangTextSchemaSource extends ByteSource implements SchemaSourceRepresentation {
    private final SourceIdentifier identifier;
    private final ByteSource delegate;

    private YangTextSchemaSource(final SourceIdentifier identifier, final ByteSource delegate) {
        this.identifier = identifier;
        this.delegate = delegate;
    }

    /**
     * The identifier is taken from the file name, "name.yang" or "name@revision.yang".
     */
    public static YangTextSchemaSource delegateForByteSource(final String fileName, final ByteSource delegate) {
        String name = fileName.endsWith(".yang") ? fileName.substring(0, fileName.length() - 5) : fileName;
        final int at = name.indexOf('@');
        Optional<Revision> revision = Optional.empty();
        if (at >= 0) {
            revision = Optional.of(Revision.of(name.substring(at + 1)));
            name = name.substring(0, at);
        }
        return new YangTextSchemaSource(RevisionSourceIdentifier.create(name, revision), delegate);
    }

    @Override
    public SourceIdentifier getIdentifier() {
        return identifier;
    }

    @Override
    public InputStream openStream() throws IOException {
        return delegate.openStream();
    }

    @Override
    public String toString() {
        return "YangTextSchemaSource [" + identifier.toYangFilename() + "]";
    }
}
