/*
 * Serializable callback: onSuccess receives the typed result and onFailure receives the thrown
 * error.
 */
package com.rennero.sellquick.atslibrary;

import java.io.Serializable;

public abstract class CompletionHandler<T> implements Serializable{

    public abstract  void onSuccess(T data);
    public abstract  void onFailure(Throwable t);

}
