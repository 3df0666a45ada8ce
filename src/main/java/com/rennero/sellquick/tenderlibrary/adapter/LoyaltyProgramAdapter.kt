/*
 * Backs a spinner of loyalty programs. Both the closed view and every drop-down row show the
 * program's loyaltyName in black, not the item's toString.
 */
package com.rennero.sellquick.tenderlibrary.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram

class LoyaltyProgramAdapter(private val mContext: Context, textViewResourceId: Int, private val loyaltyPrograms: List<LoyaltyProgram>) : ArrayAdapter<LoyaltyProgram>(mContext, textViewResourceId, loyaltyPrograms) {
    override fun getCount(): Int {
        return loyaltyPrograms.size
    }

    override fun getItem(position: Int): LoyaltyProgram {
        return loyaltyPrograms[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The base adapter inflates or reuses a row from the layout id passed to the constructor. That
     * layout's root must be a TextView, or this cast fails.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val mView = super.getView(position, convertView, parent) as TextView
        mView.setTextColor(Color.BLACK)
        mView.text = loyaltyPrograms[position].loyaltyName
        return mView
    }

    /**
     * The drop-down rows use the same cast and text override as getView, so both views show the
     * same label.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val mView = super.getDropDownView(position, convertView, parent) as TextView
        mView.setTextColor(Color.BLACK)
        mView.text = loyaltyPrograms[position].loyaltyName
        return mView
    }
}
