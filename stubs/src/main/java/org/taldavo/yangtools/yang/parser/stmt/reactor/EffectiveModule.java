/*
 * Stand-in for the yangtools library: a module or submodule built from its declared statements.
 */
package org.taldavo.yangtools.yang.parser.stmt.reactor;

import java.net.URI;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.taldavo.yangtools.yang.common.QName;
import org.taldavo.yangtools.yang.common.QNameModule;
import org.taldavo.yangtools.yang.common.Revision;
import org.taldavo.yangtools.yang.model.api.IdentitySchemaNode;
import org.taldavo.yangtools.yang.model.api.Module;
import org.taldavo.yangtools.yang.model.api.ModuleImport;
import org.taldavo.yangtools.yang.model.api.NotificationDefinition;
import org.taldavo.yangtools.yang.model.api.RpcDefinition;
import org.taldavo.yangtools.yang.model.api.SchemaContext;
import org.taldavo.yangtools.yang.model.api.SchemaNode;

/**
 * A module holds the nodes of the submodules it includes. A submodule takes the namespace and
 * prefix of the module that includes it.
 */
final class EffectiveModule extends EffectiveNode implements Module {
    private final String prefix;
    private final Optional<Revision> revision;
    private final Set<Import> imports = new LinkedHashSet<>();
    private final Set<Module> submodules = new LinkedHashSet<>();

    /**
     * Included submodules are looked up among roots.
     */
    EffectiveModule(final DeclaredStatement root, final Collection<DeclaredStatement> roots, final String namespace,
            final String prefix) {
        this.prefix = prefix;
        revision = root.newestRevision();
        init(root, QName.create(namespace, revision.map(Revision::toString).orElse(null), root.rawArgument()));
        for (DeclaredStatement declared : root.all("import")) {
            imports.add(new Import(declared));
        }
        for (DeclaredStatement include : root.all("include")) {
            roots.stream().filter(candidate -> "submodule".equals(candidate.keyword()) && candidate.isNamedBy(include))
                    .findFirst().ifPresent(declared -> {
                        final EffectiveModule submodule = new EffectiveModule(declared, roots, namespace, prefix);
                        submodule.parent = this;
                        submodules.add(submodule);
                        children.addAll(submodule.children);
                    });
        }
        placeAugments();
    }

    /**
     * A module-level augment becomes one of the available augmentations of the node of this module
     * that its target path names.
     */
    private void placeAugments() {
        // Only augments declared in this module are placed, and only on this module's own nodes. A
        // step whose prefix is not this module's ends the walk with no target, so an augment of an
        // imported module's node is recorded nowhere. Yangtools, unlike this stub, applies
        // augments to nodes of other modules.
        for (Augment augment : all(Augment.class)) {
            EffectiveNode target = this;
            for (String step : Objects.toString(augment.getTargetPath(), "").split("/")) {
                if (target == null || step.isEmpty()) {
                    continue;
                }
                final int colon = step.indexOf(':');
                final String localName = step.substring(colon + 1);
                target = colon > 0 && !step.substring(0, colon).equals(prefix) ? null
                        : target.children.stream().filter(child -> child instanceof SchemaNode
                                && child.qname.getLocalName().equals(localName)).findFirst().orElse(null);
            }
            if (target != null && target != this) {
                // The augment is only recorded here. Its child nodes are not added to the target's
                // getChildNodes, unlike yangtools, where augmented nodes appear among the target's
                // children.
                target.augmentations.add(augment);
            }
        }
    }

    /**
     * Points each identity at its base and each uses at its grouping, in this module or in the
     * imported module the prefix names.
     */
    void resolveReferences(final SchemaContext context) {
        for (Identity identity : all(Identity.class)) {
            final String base = identity.statement.argumentOf("base");
            if (base != null) {
                // A base or grouping that is not found stays null and building goes on, whereas
                // yangtools fails the build for an unresolved base identity or grouping.
                identity.baseIdentity = find(base, this, Identity.class, context);
            }
        }
        resolveUses(this, context);
    }

    private void resolveUses(final EffectiveNode node, final SchemaContext context) {
        for (EffectiveNode child : node.children) {
            if (child instanceof Uses) {
                ((Uses) child).grouping = find(child.statement.rawArgument(), node, Grouping.class, context);
            }
            resolveUses(child, context);
        }
    }

    /**
     * What a prefixed name gives: with this module's prefix or none, the nearest of that name in
     * holder or its ancestors; with an import's prefix, the top-level one of the imported module.
     * Null when there is none.
     */
    private <T extends EffectiveNode> T find(final String prefixedName, final EffectiveNode holder,
            final Class<T> type, final SchemaContext context) {
        final int colon = prefixedName.indexOf(':');
        final String namePrefix = colon > 0 ? prefixedName.substring(0, colon) : prefix;
        final String localName = prefixedName.substring(colon + 1);
        EffectiveNode node = namePrefix.equals(prefix) ? holder
                : imports.stream().filter(imported -> namePrefix.equals(imported.prefix)).findFirst()
                        .flatMap(imported -> imported.revision.isPresent()
                                ? context.findModule(imported.name, imported.revision)
                                : context.findModule(imported.name))
                        .map(EffectiveNode.class::cast).orElse(null);
        for (; node != null; node = node.parent) {
            for (T candidate : node.all(type)) {
                if (candidate.qname.getLocalName().equals(localName)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return statement.rawArgument();
    }

    @Override
    public URI getNamespace() {
        return qname.getNamespace();
    }

    @Override
    public Optional<Revision> getRevision() {
        return revision;
    }

    @Override
    public Set<ModuleImport> getImports() {
        return new LinkedHashSet<>(imports);
    }

    @Override
    public Set<Module> getSubmodules() {
        return submodules;
    }

    @Override
    public QNameModule getQNameModule() {
        return QNameModule.create(getNamespace(), revision);
    }

    @Override
    public Set<RpcDefinition> getRpcs() {
        return all(RpcDefinition.class);
    }

    @Override
    public Set<NotificationDefinition> getNotifications() {
        return all(NotificationDefinition.class);
    }

    @Override
    public Set<IdentitySchemaNode> getIdentities() {
        return all(IdentitySchemaNode.class);
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof Module && getName().equals(((Module) obj).getName())
                && getNamespace().equals(((Module) obj).getNamespace()) && revision.equals(((Module) obj).getRevision());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getName(), getNamespace(), revision);
    }

    @Override
    public String toString() {
        return "Module[" + getName() + revision.map(rev -> "@" + rev).orElse("") + "]";
    }

    private static final class Import implements ModuleImport {
        private final String name;
        private final String prefix;
        private final Optional<Revision> revision;

        Import(final DeclaredStatement declared) {
            name = declared.rawArgument();
            prefix = declared.argumentOf("prefix");
            revision = Optional.ofNullable(declared.argumentOf("revision-date")).map(Revision::of);
        }

        @Override
        public String getModuleName() {
            return name;
        }

        @Override
        public Optional<Revision> getRevision() {
            return revision;
        }

        @Override
        public String toString() {
            return "import " + name + revision.map(rev -> "@" + rev).orElse("");
        }
    }
}
