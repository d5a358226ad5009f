/*
 * Binding interface of an augmented list. Identifiable ties each entry to its ListViaUsesKey. The
 * path step is an IdentifiableItem carrying that same key type, so a path to one entry must name
 * the key, unlike the plain Item step of a container.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data.top.top_level_list;

import org.taldavo.mdsal.binding.javav2.spec.base.IdentifiableItem;
import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.mdsal.binding.javav2.spec.structural.TreeChildNode;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.key.complex_from_grouping.list_via_uses.ListViaUsesKey;
import org.taldavo.yangtools.concepts.Identifiable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * List {@code list-via-uses}, augmented into {@code top-level-list}, keyed by {@link ListViaUsesKey}.
 */
public interface ListViaUses
        extends
        Instantiable<ListViaUses>,
        Augmentable<ListViaUses>,
        Identifiable<ListViaUsesKey>,
        TreeChildNode<TreeNode, IdentifiableItem<ListViaUses, ListViaUsesKey>> {

    /**
     * Interned QName of the list in the augment module's namespace and revision; it names the list
     * itself, not a single entry.
     */
    QName QNAME = QName.create("urn:taldavo:params:xml:ns:yang:mdsal:test:augment", "2014-07-09", "list-via-uses").intern();

}
