/*
 * Input type of the my-rpc RPC. It is a bare TreeNode with no parent in the data tree.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_rpc;

import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Input of {@code rpc} {@code my-rpc}.
 */
public interface MyRpcInput
        extends
        TreeNode,
        Instantiable<MyRpcInput>,
        Augmentable<MyRpcInput> {

    /**
     * Local name input, so it equals the QNAMEs of InContInput, InCont2Input and InListInput.
     */
    QName QNAME = QName.create("urn:test:operation", "2017-06-21", "input").intern();

}
