/*
 * Stand-in for the yangtools library.
 */
package org.taldavo.yangtools.yang.model.util;

import java.util.LinkedHashSet;
import java.util.Set;

import org.taldavo.yangtools.yang.model.api.Module;
import org.taldavo.yangtools.yang.model.api.SchemaContext;
import org.taldavo.yangtools.yang.model.repo.api.RevisionSourceIdentifier;
import org.taldavo.yangtools.yang.model.repo.api.SourceIdentifier;

public final class SchemaContextUtil {
    private SchemaContextUtil() {
    }

    /**
     * The modules of the context and their submodules.
     */
    public static Set<SourceIdentifier> getConstituentModuleIdentifiers(final SchemaContext context) {
        final Set<SourceIdentifier> identifiers = new LinkedHashSet<>();
        for (Module module : context.getModules()) {
            identifiers.add(RevisionSourceIdentifier.create(module.getName(), module.getRevision()));
            module.getSubmodules().forEach(submodule -> identifiers.add(
                    RevisionSourceIdentifier.create(submodule.getName(), submodule.getRevision())));
        }
        return identifiers;
    }
}
