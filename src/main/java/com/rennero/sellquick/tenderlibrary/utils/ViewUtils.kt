package com.rennero.sellquick.tenderlibrary.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * View helpers of the tender screens. Tag lookup is the one the customer master already uses.
 */
object ViewUtils {

    private var lastClickTime: Long = 0

    /**
     * True for a click within a second of the last accepted one.
     */
    @JvmStatic
    fun shouldDebounce(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    @JvmStatic
    fun getViewsByTag(root: ViewGroup, tag: String?): ArrayList<View> =
        com.rennero.library.customer.customermaster.utils.ViewUtils.getViewsByTag(root, tag)

    /**
     * Makes every view tagged with the tag visible.
     */
    @JvmStatic
    fun showViewByTag(root: ViewGroup, tag: String?) {
        for (view in getViewsByTag(root, tag)) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Every descendant of the group, depth first, groups before their children.
     */
    @JvmStatic
    fun getAllChildren(root: ViewGroup): List<View> {
        val children = ArrayList<View>()
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            children.add(child)
            if (child is ViewGroup) {
                children.addAll(getAllChildren(child))
            }
        }
        return children
    }

    /**
     * The trimmed text of the view; empty when there is no view.
     */
    @JvmStatic
    fun getTextOf(textView: TextView?): String {
        return textView?.text?.toString()?.trim() ?: ""
    }

    @JvmStatic
    fun valueOf(value: String?): String {
        return value ?: ""
    }

    /**
     * Tints the view's (material) background with the colour resource.
     */
    @JvmStatic
    fun changeMaterialViewDrawable(view: View, colorRes: Int, context: Context) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
