/*
 * Input type of the put-top RPC. It is a bare TreeNode that belongs to no parent in the data tree.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.data.put_top;

import org.taldavo.mdsal.binding.javav2.spec.base.Instantiable;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.binding.javav2.spec.structural.Augmentable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Input of {@code rpc} {@code put-top}.
 */
public interface PutTopInput
        extends
        TreeNode,
        Instantiable<PutTopInput>,
        Augmentable<PutTopInput> {

    /**
     * Local name is just input, so this QName equals GetTopInput's; only the Java type tells the
     * two apart.
     */
    QName QNAME = QName.create("urn:taldavo:params:xml:ns:yang:mdsal:test:binding", "2014-07-01", "input").intern();

}
