/*
 * Describes one YANG module as fixed metadata: name, namespace, revision and the classpath path of
 * its source text. One instance is built when the class loads and is returned by getInstance. Its
 * constructor checks the resource once, so a missing file throws IllegalStateException during
 * class initialization. Callers read the source through getModuleSourceStream.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701;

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
     * Created during class initialization, so the resource check in the constructor runs before
     * getInstance can return anything.
     */
    private static final YangModuleInfo INSTANCE = new $YangModuleInfoImpl();
    private final String name = "taldavo-mdsal-binding-test";
    private final String namespace = "urn:taldavo:params:xml:ns:yang:mdsal:test:binding";
    private final String semanticVersion = "Optional.empty";
    private final String revision = "2014-07-01";
    private final String resourcePath = "/META-INF/yang/taldavo-mdsal-binding-test@2014-07-01.yang";

    /**
     * The module declares no imports, so this is the shared empty, unmodifiable set.
     */
    private final Set<YangModuleInfo> importedModules = Collections.emptySet();

    public static YangModuleInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Field initializers run before this body, so resourcePath is already set when the check opens
     * it; the stream is closed at once because only its existence matters.
     */
    private $YangModuleInfoImpl() {
        /*
         * Fail eagerly if the YANG model resource is missing.
         */
        final InputStream is = $YangModuleInfoImpl.class.getResourceAsStream(resourcePath);
        if (is == null) {
            throw new IllegalStateException("Resource '" + resourcePath + "' is missing");
        }
        try {
            is.close();
        } catch (IOException e) {
            // Intentional NOOP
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
        // Each call opens a fresh stream, which the caller owns and must close.
        final InputStream is = $YangModuleInfoImpl.class.getResourceAsStream(resourcePath);
        if (is != null) {
            return is;
        } else {
            throw new IllegalStateException("Resource '" + resourcePath + "' is missing");
        }
    }

    @Override
    public Set<YangModuleInfo> getImportedModules() {
        return importedModules;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getCanonicalName());
        sb.append("[");
        sb.append("name = " + name);
        sb.append(", namespace = " + namespace);
        // semanticVersion is fixed text used only here, while getSemanticVersion returns an empty
        // Optional.
        sb.append(", semanticVersion = " + semanticVersion);
        sb.append(", revision = " + revision);
        sb.append(", resourcePath = " + resourcePath);
        sb.append(", imports = " + importedModules);
        sb.append("]");
        return sb.toString();
    }

}
