/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

import java.util.Collection;

public interface AugmentationSchemaNode {
    /**
     * The target path as the augment statement writes it.
     */
    String getTargetPath();

    Collection<DataSchemaNode> getChildNodes();
}
