/*
 * Compares dotted version strings by left-padding every part to a fixed width and comparing the
 * results as plain strings, so that numeric parts line up by position. All the version comparisons
 * go through normalisedVersion. equalLists is a separate helper that compares two string lists
 * without regard to order.
 */
package com.rennero.sellquick.utils

import java.util.regex.Pattern

object VersionUtils {

    /**
     * finds whether version differs user pref to the current app version
     * @param current
     * @param supported
     * @return Boolean
     */
    fun shouldMigrate(current: String, supported: String): Boolean {
        return compareVersions(current, supported) < 0
    }

    fun compareVersions(current: String, supported: String): Int {
        val v1 = normalisedVersion(current)
        val v2 = normalisedVersion(supported)
        return v1.compareTo(v2)
    }

    /**
     * Gives the current-to-supported result only when current is at least versionToCheck;
     * otherwise it reports 0 as if the versions were equal.
     */
    fun compareVersions(
        current: String,
        supported: String,
        versionToCheck: String,
    ): Int {
        val v1 = normalisedVersion(current)
        val v2 = normalisedVersion(supported)
        val v3 = normalisedVersion(versionToCheck)
        if (v1.compareTo(v3) >= 0)
            return v1.compareTo(v2)
        return 0
    }

    // Left-pads each version part to maxWidth so versions compare correctly as strings
    private fun normalisedVersion(
        version: String,
        sep: String = ".",
        maxWidth: Int = 4
    ): String {
        val splits = Pattern.compile(sep, Pattern.LITERAL).split(version)
        val sb = StringBuilder()
        // With width 4, "1.10" becomes "   1  10" and "1.9" becomes "   1   9". The '1' sorts
        // above the space, so 1.10 ranks higher. Parts longer than four characters are not cut.
        for (s in splits) sb.append(String.format("%" + maxWidth + 's', s))
        return sb.toString()
    }

    fun equalLists(one: List<String>?, two: List<String>?): Boolean {
        if (one == null && two == null) return true
        if (one == null || two == null || one.size != two.size)
            return false

        // Sorting copies leaves the callers' lists unchanged. Duplicates still count, so [a, a, b]
        // differs from [a, b, b].
        val one = ArrayList(one)
        val two = ArrayList(two)
        one.sort()
        two.sort()
        return one == two
    }

}
