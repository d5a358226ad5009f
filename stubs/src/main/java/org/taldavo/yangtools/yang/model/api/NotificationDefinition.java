/*
 * Stand-in for the yangtools library: part of the YANG schema model.
 */
package org.taldavo.yangtools.yang.model.api;

import java.util.Collection;
import java.util.Set;

public interface NotificationDefinition extends SchemaNode {
    Collection<DataSchemaNode> getChildNodes();

    /**
     * The module-level augments whose target is this notification.
     */
    Set<AugmentationSchemaNode> getAvailableAugmentations();

    Set<GroupingDefinition> getGroupings();

    Set<UsesNode> getUses();
}
