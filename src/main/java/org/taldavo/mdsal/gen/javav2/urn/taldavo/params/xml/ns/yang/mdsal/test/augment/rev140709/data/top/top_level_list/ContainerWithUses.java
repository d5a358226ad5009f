/*
 * Binding interface of a container augmented into the list entry. Its parent type parameter is the
 * generic TreeNode rather than a module data interface, and it is reached by a plain, unkeyed Item
 * step.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data.top.top_level_list;

import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.Item;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.mdsal.binding.javav2.spec.structural.TreeChildNode;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Container {@code container-with-uses}, augmented into {@code top-level-list}.
 */
public interface ContainerWithUses
        extends
        TreeChildNode<TreeNode, Item<ContainerWithUses>>,
        Instantiable<ContainerWithUses>,
        Augmentable<ContainerWithUses> {

    /**
     * Interned, so equal QNames built anywhere share one instance; it lives in the augment
     * module's namespace and revision.
     */
    QName QNAME = QName.create("urn:taldavo:params:xml:ns:yang:mdsal:test:augment", "2014-07-09", "container-with-uses").intern();

}
