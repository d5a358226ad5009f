package org.taldavo.mdsal.binding.javav2.spec.base;

/**
 * An operation on the node of type P that the path of type ID names.
 */
public interface Action<P, ID, I, O> {
    void invoke(I input, ID path, RpcCallback<O> callback);
}
