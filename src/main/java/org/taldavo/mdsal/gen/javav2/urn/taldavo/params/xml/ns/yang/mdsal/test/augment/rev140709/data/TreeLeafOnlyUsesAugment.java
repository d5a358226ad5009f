/*
 * Binding view of everything the augment module adds to a top-level-list entry. It has one getter
 * per added child. Identity leaves return a class bounded by TestRoot, union leaves return
 * Int32StringUnion, and the list returns a List of ListViaUses. Further getters come in through
 * LeafFromGrouping.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data;

import java.util.List;

import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data.top.top_level_list.ContainerWithUses;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.data.top.top_level_list.ListViaUses;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.augment.rev140709.grp.LeafFromGrouping;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.ident.TestRoot;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.type.Int32StringUnion;

/**
 * The leaves and nodes that module <b>taldavo-mdsal-test-augment</b> adds to {@code top-level-list}.
 */
public interface TreeLeafOnlyUsesAugment
        extends
        TreeNode,
        Instantiable<TreeLeafOnlyUsesAugment>,
        LeafFromGrouping {

    ContainerWithUses getContainerWithUses();

    /**
     * Returns the class of the identity, not an instance; identities are modelled as interfaces
     * such as TestRoot.
     */
    Class<? extends TestRoot> getIdentity();

    /**
     * Same shape as getIdentity, but typed by reference to that leaf.
     */
    Class<? extends TestRoot> getIdentityRef();

    /**
     * One element per list entry, each keyed by ListViaUsesKey.
     */
    List<ListViaUses> getListViaUses();

    /**
     * Only one alternative of the returned union is set.
     */
    Int32StringUnion getSchemaUnawareUnion();

    Int32StringUnion getSchemaUnawareUnionRef();

    String getSecondSimpleValue();

    /**
     * Boxed Integer, so an unset leaf can be told apart from 0.
     */
    Integer getSimpleType();

    Integer getSimpleTypeRef();

    String getSimpleValue();

}
