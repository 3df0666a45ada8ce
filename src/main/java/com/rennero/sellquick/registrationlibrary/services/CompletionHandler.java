package com.rennero.sellquick.registrationlibrary.services;

/**
 * The registration screens' callback: the sync library's CompletionHandler under this package.
 */
public abstract class CompletionHandler<T> extends com.rennero.synclibrary.service.CompletionHandler<T> {
}
