// Stand-in for the Anko helpers the code calls (org.jetbrains.anko, anko-commons / anko-sdk25, not served by Maven
// Central): bundleOf, runOnUiThread, find, dip, displayMetrics, windowManager, itemsSequence, backgroundColor,
// textColor, wrapContent, matchParent and setMargin, on the Android APIs.
package org.jetbrains.anko

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import java.io.Serializable

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/** A Bundle of the given pairs; the value's type picks the put method. */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle {
    val b = Bundle()
    for ((k, v) in params) {
        when (v) {
            null -> b.putSerializable(k, null)
            is Boolean -> b.putBoolean(k, v)
            is Byte -> b.putByte(k, v)
            is Char -> b.putChar(k, v)
            is Short -> b.putShort(k, v)
            is Int -> b.putInt(k, v)
            is Long -> b.putLong(k, v)
            is Float -> b.putFloat(k, v)
            is Double -> b.putDouble(k, v)
            is String -> b.putString(k, v)
            is CharSequence -> b.putCharSequence(k, v)
            is Parcelable -> b.putParcelable(k, v)
            is Serializable -> b.putSerializable(k, v)
            is Bundle -> b.putBundle(k, v)
            is BooleanArray -> b.putBooleanArray(k, v)
            is IntArray -> b.putIntArray(k, v)
            is LongArray -> b.putLongArray(k, v)
            is DoubleArray -> b.putDoubleArray(k, v)
            else -> throw IllegalArgumentException("Unsupported bundle component (${v.javaClass})")
        }
    }
    return b
}

/** Runs f on the main thread: now when already there, else posted. */
fun Context.runOnUiThread(f: () -> Unit) {
    // f gets no Context receiver here, unlike Anko's runOnUiThread, whose block runs with the
    // Context as this.
    if (MainThread.isCurrent()) f() else MainThread.handler.post { f() }
}

/**
 * T is not reified here, unlike Anko's find, so a view of another type than asked fails where the
 * caller uses the result, not at this cast.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.find(id: Int): T = findViewById<View>(id) as T

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Menu.itemsSequence(): Sequence<MenuItem> = (0 until size()).asSequence().map { getItem(it) }

var View.backgroundColor: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setBackgroundColor(v)

var TextView.textColor: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setTextColor(v)

fun ViewGroup.MarginLayoutParams.setMargin(value: Int) {
    leftMargin = value
    rightMargin = value
    topMargin = value
    bottomMargin = value
}
