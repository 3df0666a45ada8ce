/*
 * Lists payment group names, each beside an icon taken from the icons array at the same index. The
 * row count comes from paymentGroups alone, so icons needs at least as many entries or getView
 * goes out of bounds.
 */
package com.rennero.sellquick.tenderlibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.rennero.sellquick.tenderlibrary.R

class PaymentGroupListAdapter(private val mContext: Context, private val paymentGroups: Array<String>, private val icons: Array<Int>) : BaseAdapter() {
    override fun getCount(): Int {
        return paymentGroups.size
    }

    override fun getItem(position: Int): Any {
        return paymentGroups[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new icon_and_text_layout row is inflated on every call and convertView is never reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.icon_and_text_layout, parent, false)
        val iconImageView = view.findViewById<ImageView>(R.id.icon)
        val textView = view.findViewById<TextView>(R.id.text)
        iconImageView.setImageResource(icons[position])
        textView.text = getDisplayPaymentGroupName(paymentGroups[position])
        return view
    }

    /**
     * Three names are mapped to display labels without regard to case: "credit card" becomes
     * "Card", and "CASH" becomes "Cash". Any other name is shown unchanged.
     */
    private fun getDisplayPaymentGroupName(paymentGroupName: String): String {
        var groupName = paymentGroupName
        if (paymentGroupName.equals("CASH", ignoreCase = true)) {
            groupName = "Cash"
        } else if (paymentGroupName.equals("CREDIT CARD", ignoreCase = true)) {
            groupName = "Card"
        } else if (paymentGroupName.equals("DUE BILL", ignoreCase = true)) {
            groupName = "Due Bill"
        }
        return groupName
    }

}
