/*
 * Describes one YANG module to the binding runtime: its name, namespace, revision, the classpath
 * location of its source text, and its imports, of which there are none. A single instance is
 * built when the class loads, and its constructor confirms that the source resource exists before
 * any caller can get the instance.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;

import org.taldavo.mdsal.binding.javav2.spec.runtime.YangModuleInfo;
import org.taldavo.yangtools.concepts.SemVer;
import org.taldavo.yangtools.yang.model.repo.api.SchemaSourceRepresentation;

public final class $YangModuleInfoImpl implements YangModuleInfo {
    /**
     * Built during class initialization. If the source resource is absent, the constructor throws,
     * so class loading fails and getInstance never hands out an instance.
     */
    private static final YangModuleInfo INSTANCE = new $YangModuleInfoImpl();

    public static YangModuleInfo getInstance() {
        return INSTANCE;
    }

    private final String name = "test-operation-service";
    private final String namespace = "urn:test:operation";
    private final String semanticVersion = "Optional.empty";
    private final String revision = "2017-06-21";
    private final String resourcePath = "/META-INF/yang/test-operation-service@2017-06-21.yang";
    private final Set<YangModuleInfo> importedModules = Collections.emptySet();


    private $YangModuleInfoImpl() {
        // The stream is opened only to prove that the resource exists. The leading slash resolves
        // the path from the classpath root rather than from this package.
        final InputStream stream = $YangModuleInfoImpl.class.getResourceAsStream(resourcePath);
        if (stream == null) {
            throw new IllegalStateException("Resource '" + resourcePath + "' is missing");
        }

        try {
            stream.close();
        } catch (IOException e) {
            // NOOP
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getRevision() {
        return revision;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public Optional<SemVer> getSemanticVersion() {
        // the module declares no semantic version
        return Optional.empty();
    }

    @Override
    public SchemaSourceRepresentation getModuleSourceRepresentation() {
        return null;
    }

    @Override
    public InputStream getModuleSourceStream() {
        // Opens a new stream on every call, so each caller owns the returned stream and must close
        // it.
        final InputStream stream = $YangModuleInfoImpl.class.getResourceAsStream(resourcePath);
        if (stream == null) {
            throw new IllegalStateException("Resource '" + resourcePath + "' is missing");
        }
        return stream;
    }

    @Override
    public Set<YangModuleInfo> getImportedModules() {
        return importedModules;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(this.getClass().getCanonicalName());
        sb.append("[");
        sb.append("name = " + name);
        sb.append(", namespace = " + namespace);
        // Prints the stored text, which is separate from the empty Optional that
        // getSemanticVersion returns.
        sb.append(", semanticVersion = " + semanticVersion);
        sb.append(", revision = " + revision);
        sb.append(", resourcePath = " + resourcePath);
        sb.append(", imports = " + importedModules);
        sb.append("]");
        return sb.toString();
    }
}
