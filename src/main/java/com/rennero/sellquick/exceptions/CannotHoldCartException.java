/*
 * Checked exception whose getMessage always returns the fixed text below, whatever else is set.
 */
package com.rennero.sellquick.exceptions;

public class CannotHoldCartException extends Exception {
    @Override
    public String getMessage() {
        return "Maximum number of cart items that can be held has been exceeded";
    }
}
