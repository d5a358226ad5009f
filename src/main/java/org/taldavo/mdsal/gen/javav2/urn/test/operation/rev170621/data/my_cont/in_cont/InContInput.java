/*
 * Input type of the in-cont action. It is a bare TreeNode with no parent in the data tree.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_cont.in_cont;

import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Input of {@code action} {@code in-cont}.
 */
public interface InContInput
        extends
        TreeNode,
        Instantiable<InContInput>,
        Augmentable<InContInput> {

    /**
     * Local name input, so it equals the QNAMEs of InCont2Input, InListInput and MyRpcInput.
     */
    QName QNAME = QName.create("urn:test:operation", "2017-06-21", "input").intern();

}
