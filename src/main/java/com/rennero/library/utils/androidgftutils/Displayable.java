package com.rennero.library.utils.androidgftutils;

/**
 * A value with a text to show for it, such as a currency's symbol.
 */
public interface Displayable {
    String displayValue();
}
