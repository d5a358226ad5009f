/*
 * Input type of the in-cont2 action. It is a bare TreeNode with no parent in the data tree.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_cont.in_cont2;

import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Input of {@code action} {@code in-cont2}.
 */
public interface InCont2Input
        extends
        TreeNode,
        Instantiable<InCont2Input>,
        Augmentable<InCont2Input> {

    /**
     * Local name input, so it equals the QNAMEs of InContInput, InListInput and MyRpcInput.
     */
    QName QNAME = QName.create("urn:test:operation", "2017-06-21", "input").intern();

}
