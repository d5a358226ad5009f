package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701;

import org.taldavo.mdsal.binding.javav2.spec.base.Rpc;
import org.taldavo.mdsal.binding.javav2.spec.base.RpcCallback;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.data.put_top.PutTopInput;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.data.put_top.PutTopOutput;

/**
 * The putTop remote procedure is to put the top container "top" or modify a existing top container "top".
*/
public interface TaldavoMdsalBindingTestPutTopRpc extends Rpc<PutTopInput,PutTopOutput>,TreeNode {

    /**
     * The result goes to the callback, not a return value; the input may create top or change an
     * existing one.
     */
    @Override
    void invoke(PutTopInput input, RpcCallback<PutTopOutput> callback);

}
