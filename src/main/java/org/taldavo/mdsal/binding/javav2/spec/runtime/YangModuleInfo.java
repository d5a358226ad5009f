/*
 * Read-only self-description of one generated module. Its imported modules are given as further
 * infos of the same kind, so a caller can walk the whole import graph from one root.
 */
package org.taldavo.mdsal.binding.javav2.spec.runtime;

import java.io.InputStream;
import java.util.Optional;
import java.util.Set;

import org.taldavo.yangtools.concepts.SemVer;
import org.taldavo.yangtools.yang.model.repo.api.SchemaSourceRepresentation;

/**
 * What a generated module tells of itself, its YANG source included.
 */
public interface YangModuleInfo {
    String getName();

    String getRevision();

    String getNamespace();

    Optional<SemVer> getSemanticVersion();

    SchemaSourceRepresentation getModuleSourceRepresentation();

    InputStream getModuleSourceStream();

    Set<YangModuleInfo> getImportedModules();
}
