/*
 * Helpers that collect views by tag and map a boolean flag to a visibility constant.
 */
package com.rennero.library.customer.customermaster.utils

import android.view.View
import android.view.ViewGroup

import java.util.ArrayList

import kotlin.jvm.JvmStatic

/**
 * View related common utils.
 */
object ViewUtils {
    @JvmStatic
    fun getViewsByTag(root: ViewGroup, tag: String?): ArrayList<View> {
        val list = ArrayList<View>()
        val childCount = root.childCount
        for (i in 0 until childCount) {
            val child = root.getChildAt(i)
            if (child is ViewGroup) {
                // Recursion adds a group's matching descendants before the group itself, so
                // matches come out depth-first with children ahead of their parent.
                list.addAll(getViewsByTag(child, tag))
            }
            val tagObj = child.tag
            // Tags compare case-insensitively through toString(). A null tag argument matches
            // nothing, because equals returns false for null.
            if (tagObj != null && tagObj.toString().equals(tag, true)) {
                list.add(child)
            }
        }
        return list
    }

    @JvmStatic
    fun getVisibility(visibility: Boolean): Int {
        return if (visibility) View.VISIBLE else View.GONE
    }
}
