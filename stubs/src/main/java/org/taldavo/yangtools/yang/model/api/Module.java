/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

import java.net.URI;
import java.util.Collection;
import java.util.Optional;
import java.util.Set;

import org.taldavo.yangtools.yang.common.QNameModule;
import org.taldavo.yangtools.yang.common.Revision;

/**
 * A module or submodule. Modules are equal when name, namespace and revision are equal.
 */
public interface Module {
    String getName();

    URI getNamespace();

    /**
     * The newest revision, empty when there is none.
     */
    Optional<Revision> getRevision();

    Set<ModuleImport> getImports();

    Set<Module> getSubmodules();

    QNameModule getQNameModule();

    Set<RpcDefinition> getRpcs();

    Set<NotificationDefinition> getNotifications();

    Set<GroupingDefinition> getGroupings();

    Set<IdentitySchemaNode> getIdentities();

    Collection<DataSchemaNode> getChildNodes();
}
