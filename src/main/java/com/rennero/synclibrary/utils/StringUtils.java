/*
 * Treats null and zero-length strings as empty; whitespace does not count as empty.
 */
package com.rennero.synclibrary.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
