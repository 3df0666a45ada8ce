/*
 * Lowercases the text and capitalizes the first letter of each space-separated word of two or more
 * characters; every word, the last included, is followed by a space.
 */
package com.rennero.sellquick.reprintlibrary.utils

import java.util.Locale

@Suppress("unused")
fun String.capitalizeString(): String {
    val splitString = this.lowercase(Locale.getDefault()).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val finalString = StringBuilder()
    for (string in splitString) {
        if (string.length < 2)
            finalString.append("$string ")
        else
            finalString.append("${string.substring(0, 1).uppercase(Locale.getDefault())}${string.substring(1)} ")
    }
    return finalString.toString()
}
