/*
 * Checked exception holding only a message, declared by the sync and fetch methods.
 */
package com.rennero.synclibrary.exception;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
