/*
 * Stand-in for the yangtools library: the schema context built from YANG sources.
 */
package org.taldavo.yangtools.yang.parser.stmt.reactor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.taldavo.yangtools.yang.model.api.Module;
import org.taldavo.yangtools.yang.model.api.SchemaContext;

/**
 * The modules of a set of sources, whose imports and includes are all among them. A new context is
 * split.
 */
public final class EffectiveSchemaContext implements SchemaContext {
    private final List<DeclaredStatement> rootDeclaredStatements;
    private final Set<Module> modules;
    private volatile boolean splitTable = true;

    /**
     * One root statement per module or submodule source.
     */
    public EffectiveSchemaContext(final Collection<DeclaredStatement> roots) {
        rootDeclaredStatements = Collections.unmodifiableList(new ArrayList<>(roots));
        final Set<EffectiveModule> built = new LinkedHashSet<>();
        for (DeclaredStatement root : roots) {
            if ("module".equals(root.keyword())) {
                built.add(new EffectiveModule(root, roots, root.argumentOf("namespace"), root.argumentOf("prefix")));
            }
        }
        modules = Collections.unmodifiableSet(built);
        built.forEach(module -> module.resolveReferences(this));
    }

    /**
     * A new, split context over the same modules.
     */
    public EffectiveSchemaContext(final EffectiveSchemaContext other) {
        rootDeclaredStatements = other.rootDeclaredStatements;
        modules = other.modules;
    }

    public Collection<DeclaredStatement> getRootDeclaredStatements() {
        return rootDeclaredStatements;
    }

    @Override
    public Set<Module> getModules() {
        return modules;
    }

    @Override
    public boolean isSplitTable() {
        return splitTable;
    }

    @Override
    public void setSplitTable(final boolean splitTable) {
        this.splitTable = splitTable;
    }

    @Override
    public String toString() {
        return "EffectiveSchemaContext" + modules;
    }
}
