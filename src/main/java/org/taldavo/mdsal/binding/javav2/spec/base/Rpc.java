package org.taldavo.mdsal.binding.javav2.spec.base;

/**
 * A module-level operation: input in, output through the callback.
 */
public interface Rpc<I, O> {
    void invoke(I input, RpcCallback<O> callback);
}
