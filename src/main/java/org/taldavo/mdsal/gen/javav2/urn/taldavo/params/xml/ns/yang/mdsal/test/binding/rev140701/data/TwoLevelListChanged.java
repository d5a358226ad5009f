/*
 * Notification body type. Unlike the data containers, it is a bare TreeNode with no parent or path
 * step, since a notification is not placed in the data tree.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.data;

import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Notification {@code two-level-list-changed}: the two level list is changed.
 */
public interface TwoLevelListChanged
        extends
        TreeNode,
        Instantiable<TwoLevelListChanged>,
        Augmentable<TwoLevelListChanged> {

    /**
     * Interned QName carrying the notification's own name.
     */
    QName QNAME = QName.create("urn:taldavo:params:xml:ns:yang:mdsal:test:binding", "2014-07-01", "two-level-list-changed").intern();

}
