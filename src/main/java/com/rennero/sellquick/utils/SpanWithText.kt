package com.rennero.sellquick.utils

import android.text.SpannableStringBuilder

/**
 * A span containing a simple text.
 */
class SpanWithText(val content: Any) : Span() {
    /**
     * Any content is rendered through toString(), with no styling of its own.
     */
    override fun render(builder: SpannableStringBuilder) {
        //Simply converts the text into string representation and appends to the CharSequence Builder
        builder.append(content.toString())
    }
}
