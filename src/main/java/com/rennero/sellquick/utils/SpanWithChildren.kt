package com.rennero.sellquick.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/**
 * A span that contains other spans.
 */
class SpanWithChildren(val what: Any? = null) : Span() {
    val children = ArrayList<Span>()

    /**
     * Shows a colored text.
     */
    fun color(@ColorInt color: Int, init: SpanWithChildren.() -> Unit): SpanWithChildren {
        return span(ForegroundColorSpan(color), init)
    }

    /**
     * Shows a text with a specific typeface.
     */
    fun typeface(typeface: Int, init: SpanWithChildren.() -> Unit): SpanWithChildren {
        return span(StyleSpan(typeface), init)
    }

    /**
     * Returns this rather than the new child, so chained calls keep adding to the parent. init
     * fills the child before it is attached.
     */
    fun span(what: Any, init: SpanWithChildren.() -> Unit): SpanWithChildren {
        SpanWithChildren(what).also { init(it) }
            .also { children.add(it) }
        return this
    }

    /**
     * Lets a bare string be added inside an init block as +"text", giving an unstyled child.
     */
    operator fun String.unaryPlus() {
        children.add(SpanWithText(this))
    }

    override fun render(builder: SpannableStringBuilder) {
        // from is taken before the children render, so the span covers exactly their text. With
        // INCLUSIVE_EXCLUSIVE, text later inserted at the start picks up the style, while text
        // appended at the end does not. When what is null, the children render with no extra
        // styling.
        val from = builder.length   //Get the current end of the builder.
        //Recursively call render method on the children of the span
        children.forEach { it.render(builder) }
        if (what != null) { //add the span in the builder at the from location and for the length representing the entire span
            builder.setSpan(what, from, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
