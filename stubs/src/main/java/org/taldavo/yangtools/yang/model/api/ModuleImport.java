/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

import java.util.Optional;

import org.taldavo.yangtools.yang.common.Revision;

public interface ModuleImport {
    String getModuleName();

    /**
     * The revision-date of the import, empty when it has none.
     */
    Optional<Revision> getRevision();
}
