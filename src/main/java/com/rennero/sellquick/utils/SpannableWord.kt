/*
 * Wraps a SpannableString with optional foreground and background colors. `render` adds a span
 * covering the whole text for each color that is set, then returns the same string object with
 * those spans attached.
 */
package com.rennero.sellquick.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

class SpannableWord(val word: SpannableString) {
    var color: Int? = null
    var backgroundColor: Int? = null

    fun render(): SpannableString {
        color?.let { word.setSpan(ForegroundColorSpan(it), 0, word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        backgroundColor?.let { word.setSpan(BackgroundColorSpan(it), 0, word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return word
    }
}
