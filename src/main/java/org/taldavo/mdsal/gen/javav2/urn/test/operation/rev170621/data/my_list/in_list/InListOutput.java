/*
 * Output type of the in-list action. It is a bare TreeNode with no parent in the data tree.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_list.in_list;

import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Output of {@code action} {@code in-list}.
 */
public interface InListOutput
        extends
        TreeNode,
        Instantiable<InListOutput>,
        Augmentable<InListOutput> {

    /**
     * Local name output, so it equals the QNAMEs of InContOutput, InCont2Output and MyRpcOutput.
     */
    QName QNAME = QName.create("urn:test:operation", "2017-06-21", "output").intern();

}
