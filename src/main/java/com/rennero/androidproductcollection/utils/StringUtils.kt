/*
 * String helpers for trimming decimal text, checking for null or empty strings, and capitalising
 * words.
 */
package com.rennero.androidproductcollection.utils

object StringUtils {

    @JvmStatic
    fun getValidResultForTwoDecimalPlaceValue(twoDecimalPlacesValue: String): String {
        val wholeValue: String = twoDecimalPlacesValue.substringBefore(".")
        val rightOfDotValue: String = twoDecimalPlacesValue.substringAfter(".")
        var result = twoDecimalPlacesValue
        // Examples: "12.00" gives "12", "12.50" gives "12.5", and "12.05" stays unchanged because
        // its zero sits at index 0.
        if (rightOfDotValue.contains("0")) {
            result = if (rightOfDotValue == "00") {
                wholeValue
            } else {
                if (rightOfDotValue.indexOf("0") != 0)
                    "$wholeValue.${rightOfDotValue[0]}"
                else
                    twoDecimalPlacesValue
            }
        }
        return result
    }

    fun isNullOrEmpty(string: String?): Boolean {
        return string == null || "".equals(string, ignoreCase = true)
    }

    /**
     * Lowercases everything, then uppercases the first letter of each word of two or more
     * characters and leaves a trailing space, so "HELLO a WORLD" becomes "Hello a World ".
     */
    fun String.capitalizeString(): String {
        val lowerCase: String = this.lowercase()
        val strings: Array<String> = lowerCase.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val builder = StringBuilder()
        strings.forEach {
            if (it.length < 2) {
                builder.append("$it ")
            } else {
                builder.append("${it.substring(0, 1).uppercase()}${it.substring(1)} ")
            }
        }
        return builder.toString()
    }
}
