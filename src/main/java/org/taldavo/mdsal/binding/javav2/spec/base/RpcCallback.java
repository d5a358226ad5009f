package org.taldavo.mdsal.binding.javav2.spec.base;

/**
 * Receives the output, or the failure, of an operation.
 */
public interface RpcCallback<O> {
    void onSuccess(O output);

    void onFailure(Throwable cause);
}
