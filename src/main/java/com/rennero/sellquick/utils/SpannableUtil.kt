/*
 * Builder-style helpers for styled text. `spannable` and `String.span` each create a receiver, run
 * the caller's init block on it and return the result; `span` returns the SpannableString that
 * `SpannableWord.render` produces.
 */
package com.rennero.sellquick.utils

import android.text.SpannableString

fun spannable(init: SpanWithChildren.() -> Unit): SpanWithChildren {
    val spannableWord = SpanWithChildren()
    spannableWord.init()
    return spannableWord
}

fun String.capitalizeString(): String {
    // Splits on single spaces and drops trailing empty pieces. For example "hELLO a world" becomes
    // "Hello a World ": words under two characters stay lowercase, and every word, the last
    // included, is followed by one space.
    val words = lowercase().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    val builder = StringBuilder()

    words.forEach { word ->
        if (word.length < 2)
            builder.append("$word ")
        else
            builder.append("${word.substring(0, 1).uppercase() + word.substring(1)} ")
    }

    return builder.toString()
}

fun String.span(init: SpannableWord.() -> Unit): SpannableString {
    val spannableString = SpannableWord(SpannableString(this))
    spannableString.init()
    return spannableString.render()
}
