// Stand-in for the pieces of Anko's layout DSL the code calls (org.jetbrains.anko, anko-sdk25, not served by Maven
// Central): AnkoContext, verticalLayout, linearLayout, textView and lparams, building plain Android views.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView

/** A view builder owned by owner; a view built on it becomes its view. */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException()
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException()
    }

    companion object {
        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)
    }
}

open class AnkoContextImpl<T>(override val ctx: Context, override val owner: T, private val setContentView: Boolean) : AnkoContext<T> {
    private var myView: View? = null

    override val view: View
        get() = myView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (myView != null) {
            throw IllegalStateException("View is already set: $myView")
        }
        this.myView = view
        // A context that is not an Activity is passed over without a word, unlike Anko, which
        // unwraps a ContextWrapper to its base context and throws when it finds no Activity.
        if (setContentView) {
            (ctx as? android.app.Activity)?.setContentView(view)
        }
    }
}

/** A LinearLayout whose children take LinearLayout.LayoutParams through lparams. */
open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: LinearLayout.LayoutParams.() -> Unit = {}): T {
        val layoutParams = LinearLayout.LayoutParams(width, height)
        layoutParams.init()
        this.layoutParams = layoutParams
        return this
    }
}

private val ViewManager.builderContext: Context
    get() = when (this) {
        is ViewGroup -> context
        is AnkoContext<*> -> ctx
        else -> throw IllegalArgumentException("$this is not a view builder")
    }

private fun <T : View> ViewManager.addBuilt(view: T, init: T.() -> Unit): T {
    view.init()
    when (this) {
        is ViewGroup -> addView(view)
        else -> addView(view, null)
    }
    return view
}

fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit = {}): LinearLayout {
    val layout = _LinearLayout(builderContext)
    layout.orientation = LinearLayout.VERTICAL
    return addBuilt(layout, init)
}

fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit = {}): LinearLayout = addBuilt(_LinearLayout(builderContext), init)

fun ViewManager.textView(init: TextView.() -> Unit = {}): TextView = addBuilt(TextView(builderContext), init)

fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit = {}): TextView =
    addBuilt(TextView(builderContext)) {
        setText(text)
        init()
    }
