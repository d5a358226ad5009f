/*
 * Contract for a remote procedure that takes GetTopInput and answers with GetTopOutput, and that
 * also counts as a TreeNode.
 */
package org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701;

import org.taldavo.mdsal.binding.javav2.spec.base.Rpc;
import org.taldavo.mdsal.binding.javav2.spec.base.RpcCallback;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.data.get_top.GetTopInput;
import org.taldavo.mdsal.gen.javav2.urn.taldavo.params.xml.ns.yang.mdsal.test.binding.rev140701.data.get_top.GetTopOutput;

/**
 * The getTop remote procedure is to return the top container "top".
*/
public interface TaldavoMdsalBindingTestGetTopRpc extends Rpc<GetTopInput,GetTopOutput>,TreeNode {

    /**
     * Returns void, so the GetTopOutput reaches the caller only through the callback.
     */
    @Override
    void invoke(GetTopInput input, RpcCallback<GetTopOutput> callback);

}
