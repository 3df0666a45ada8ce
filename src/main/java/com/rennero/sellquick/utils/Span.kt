/*
 * Base of a span tree: toCharSequence renders the subclass's content into a fresh builder.
 */
package com.rennero.sellquick.utils

import android.text.SpannableStringBuilder

abstract class Span {
    abstract fun render(builder: SpannableStringBuilder)

    fun toCharSequence(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        render(builder)
        return builder
    }
}
