/*
 * Gathers small helpers: string-to-number parsing where an empty string means zero, URL prefixing,
 * a letter check, reversing a map by key order, half-up rounding of doubles, and a one-second
 * click debounce. The rounding helpers exist both as members of GeneralUtils and as top-level
 * extensions, and the top-level ones join the shared GeneralUtilsKt class with the other file that
 * uses this JvmName. The debounce keeps its last accepted time in the object, so all callers share
 * one window.
 */
@file:JvmName("GeneralUtilsKt")
@file:JvmMultifileClass

package com.rennero.sellquick.reprintlibrary.utils

import android.os.SystemClock
import java.math.BigDecimal
import java.util.Collections
import kotlin.text.Regex

@Suppress("unused")
object GeneralUtils {

    @JvmStatic
    var numberOfDigits = 2

    private var lastClickTime: Long = 0

    @JvmStatic
    fun safeDouble(string: String) = if (string != "") string.toDouble() else 0.0

    @JvmStatic
    fun safeLong(string: String) = if (string != "") string.toLong() else 0L

    @JvmStatic
    fun buildHttpUrl(url: String): String {
        return if (!url.startsWith("http"))
            "http:$url"
        else
            url
    }

    @JvmStatic
    fun findIfStringContainsAlphabet(string: String): Boolean {
        return Regex(".*[a-zA-Z]+.*").matches(string)
    }

    /**
     * reverse a LinkedHashMap based on key.
     *
     * @param map map to be reversed
     * @return reversed map
     */
    @JvmStatic
    fun <K, V> reverseLinkedHashMapBasedOnKey(map: LinkedHashMap<K, V>): LinkedHashMap<K, V> {
        val listOfKeys: List<K> = ArrayList(map.keys)
        val reversedMap = LinkedHashMap<K, V>()

        // Keys are sorted in descending natural order, e.g. insertion order 1, 3, 2 gives 3, 2, 1;
        // keys that are not Comparable make the sort throw ClassCastException.
        Collections.sort(listOfKeys, Collections.reverseOrder())

        val keyIterator = listOfKeys.listIterator()

        while (keyIterator.hasNext()) {

            val key = keyIterator.next()

            // A key whose value is null makes this throw, because V may be nullable.
            val value = map[key] ?: throw NullPointerException()

            reversedMap[key] = value
        }

        return reversedMap
    }

    @JvmStatic
    fun Double.roundedString(numberOfDigits: Int): String =
        BigDecimal.valueOf(this).setScale(numberOfDigits, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()

    @JvmStatic
    fun Double.roundedDouble(numberOfDigits: Int): Double =
        BigDecimal.valueOf(this).setScale(numberOfDigits, BigDecimal.ROUND_HALF_UP).toDouble()

    // Method to avoid multiple click
    @JvmStatic
    fun shouldDebounce(): Boolean {
        // Any call within 1000 ms of the last accepted one returns true and does not extend the
        // window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }
}

fun Double.roundedString(
    numberOfDigits: Int
) = BigDecimal.valueOf(this).setScale(numberOfDigits, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()

fun Double.roundedDouble(
    numberOfDigits: Int
) = BigDecimal.valueOf(this).setScale(numberOfDigits, BigDecimal.ROUND_HALF_UP).toDouble()
