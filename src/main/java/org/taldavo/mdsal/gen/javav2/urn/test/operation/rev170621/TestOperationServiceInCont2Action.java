/*
 * Declares the contract for the in-cont2 action, which is bound to the my-cont container. An
 * implementation receives the action input and the instance identifier of the container it
 * targets.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621;

import org.taldavo.mdsal.binding.javav2.spec.base.Action;
import org.taldavo.mdsal.binding.javav2.spec.base.InstanceIdentifier;
import org.taldavo.mdsal.binding.javav2.spec.base.RpcCallback;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.MyCont;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_cont.in_cont2.InCont2Input;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_cont.in_cont2.InCont2Output;

/**
 * Interface for {@code Action} {@code in-cont2} on container {@code my-cont}.
 */
public interface TestOperationServiceInCont2Action extends
        Action<MyCont, InstanceIdentifier<MyCont>, InCont2Input, InCont2Output>, TreeNode {
    /**
     * The method returns void, so the output reaches the caller only through the callback, and an
     * implementation may answer after invoke returns.
     */
    @Override
    void invoke(InCont2Input input, InstanceIdentifier<MyCont> path, RpcCallback<InCont2Output> callback);
}
