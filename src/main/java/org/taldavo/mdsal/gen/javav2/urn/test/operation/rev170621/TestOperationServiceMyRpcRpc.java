/*
 * Declares the my-rpc operation. Unlike the actions in this package, it takes no instance path,
 * only the input and a callback that receives the output.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621;

import org.taldavo.mdsal.binding.javav2.spec.base.Rpc;
import org.taldavo.mdsal.binding.javav2.spec.base.RpcCallback;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_rpc.MyRpcInput;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_rpc.MyRpcOutput;

/**
 * Interface for {@code Rpc} {@code my-rpc}.
 */
public interface TestOperationServiceMyRpcRpc extends
        Rpc<MyRpcInput, MyRpcOutput>, TreeNode {
    @Override
    void invoke(MyRpcInput input, RpcCallback<MyRpcOutput> callback);
}
