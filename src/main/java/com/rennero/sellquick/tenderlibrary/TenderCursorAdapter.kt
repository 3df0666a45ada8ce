/*
 * Binds cursor rows to views through SimpleCursorAdapter, then forces fixed tender colours on
 * every row.
 */
package com.rennero.sellquick.tenderlibrary

import android.content.Context
import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cursoradapter.widget.SimpleCursorAdapter

class TenderCursorAdapter(
    private val activity: CheckoutCartActivity,
    private val from: Array<String>, private val to: IntArray, context: Context, layout: Int, c: Cursor?, from1: Array<String>,
    to1: IntArray, flags: Int
) :
    SimpleCursorAdapter(context, layout, c, from1, to1, flags) {

    /**
     * The colours are set on every call, so recycled convertViews are reset as well. The cast
     * requires the row layout's root to be a TextView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent) as TextView
        v.setBackgroundColor(activity.resources.getColor(R.color.tender_white))
        v.setTextColor(activity.resources.getColor(R.color.tender_black))
        return v
    }

}
