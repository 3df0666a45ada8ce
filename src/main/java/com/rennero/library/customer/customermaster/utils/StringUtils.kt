/*
 * Strips or collapses quote and comma characters in strings, and keeps the last digits of a
 * number.
 */
package com.rennero.library.customer.customermaster.utils

import kotlin.jvm.JvmStatic

/**
 * String related common utils.
 */
object StringUtils {
    fun replaceQuotes(detail: String): String {
        return detail.replace("""["',]""".toRegex(), "")
    }

    fun replaceQuotesWithSpace(detail: String): String {
        return detail.replace("""["', ]+""".toRegex(), " ")
    }

    @JvmStatic
    fun takeLast(n: Int, value: Long): Int {
        // Example: n = 3 and value 1234567 give 567.
        return value.toString().takeLast(n).toInt()
    }

}
