/*
 * Checked exception holding only a message; catching ApiException does not catch it.
 */
package com.rennero.synclibrary.exception;

public class UnAuthorizedException extends Exception {
    public UnAuthorizedException(String message) {
        super(message);
    }
}
