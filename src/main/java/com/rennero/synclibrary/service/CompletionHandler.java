package com.rennero.synclibrary.service;

/**
 * Callback that receives either a result of type T or a failure.
 */
public abstract class CompletionHandler<T> {

    /**
     * onSuccess is called with generic result object of T type.
     *
     * @param result Any result object on holding the result for success case.
     */
    public abstract void onSuccess(T result);

    /**
     * onFailure called with error throwable.
     *
     * @param error the cause of the failure
     */
    public abstract void onFailure(Throwable error);
}
