/*
 * Declares the in-list action on entries of my-list. Unlike the container actions, it is a
 * ListAction whose path is a keyed identifier carrying a MyListKey, so the target is one specific
 * list entry.
 */
package org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621;

import org.taldavo.mdsal.binding.javav2.spec.base.KeyedInstanceIdentifier;
import org.taldavo.mdsal.binding.javav2.spec.base.ListAction;
import org.taldavo.mdsal.binding.javav2.spec.base.RpcCallback;
import org.taldavo.mdsal.binding.javav2.spec.base.TreeNode;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.MyList;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_list.in_list.InListInput;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.data.my_list.in_list.InListOutput;
import org.taldavo.mdsal.gen.javav2.urn.test.operation.rev170621.key.my_list.MyListKey;

/**
 * Interface for {@code Action} {@code in-list} on entries of list {@code my-list}.
 */
public interface TestOperationServiceInListAction extends
        ListAction<MyList, MyListKey,InListInput, InListOutput>, TreeNode {
    /**
     * The keyed path names exactly which entry the action runs on. The output is delivered through
     * the callback rather than returned.
     */
    @Override
    void invoke(InListInput input,
                KeyedInstanceIdentifier<MyList, MyListKey> path,
                RpcCallback<InListOutput> callback);
}
