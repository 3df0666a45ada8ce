/*
 * Adapts a string list for a spinner whose last added item is hidden from the dropdown by trimming
 * the count, so that item can only appear as the selected text, serving as the default selection.
 */
package com.rennero.sellquick.tenderlibrary

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class CustomSpinnerAdapter(
    context: Context,
    resource: Int
) : ArrayAdapter<String>(
    context, resource
) {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View { //to set default selection
        val view = super.getView(
            position,
            convertView,
            parent
        )
        // Only the selected view can reach this position; with four items, count is 3 and position
        // 3 shows getItem(3), the hidden entry.
        if (position == count) {
            (view.findViewById<View>(
                android.R.id.text1
            ) as TextView).text = ""
            (view.findViewById<View>(
                android.R.id.text1
            ) as TextView).text = getItem(count)
        }
        return view
    }

    override fun getCount(): Int {
        // With no items added this returns -1.
        return super.getCount() - 1
    }
}
