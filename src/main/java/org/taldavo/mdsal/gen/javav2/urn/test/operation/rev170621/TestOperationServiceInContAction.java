/*
 * Declares the contract for the in-cont action, which is bound to the my-cont container. An
 * implementation receives the action input and the instance identifier of the container it
 * targets.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621;

import org.taldavo.mdsal.binding.javav2.spec.base.Action;
import org.taldavo.mdsal.binding.javav2.spec.base.InstanceIdentifier;
import org.taldavo.mdsal.binding.javav2.spec.base.RpcCallback;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.MyCont;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_cont.in_cont.InContInput;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_cont.in_cont.InContOutput;

/**
 * Interface for {@code Action} {@code in-cont} on container {@code my-cont}.
 */
public interface TestOperationServiceInContAction extends
        Action<MyCont, InstanceIdentifier<MyCont>, InContInput, InContOutput>, TreeNode {
    /**
     * The method returns void, so the output reaches the caller only through the callback, and an
     * implementation may answer after invoke returns.
     */
    @Override
    void invoke(InContInput input, InstanceIdentifier<MyCont> path, RpcCallback<InContOutput> callback);
}
