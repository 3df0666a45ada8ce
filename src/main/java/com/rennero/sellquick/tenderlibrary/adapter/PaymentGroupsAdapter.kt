/*
 * A RecyclerView adapter that shows payment group names and forwards taps to a
 * PaymentGroupsClickListener. A second tap on the position that was reported last is ignored.
 * setPaymentGroups must be called before the RecyclerView asks for the item count, because
 * paymentGroups is lateinit and reading it earlier throws.
 */
package com.rennero.sellquick.tenderlibrary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rennero.sellquick.tenderlibrary.PaymentGroupsClickListener
import com.rennero.sellquick.tenderlibrary.R
import com.rennero.sellquick.tenderlibrary.TenderController

class PaymentGroupsAdapter(val tenderController: TenderController) : RecyclerView.Adapter<PaymentGroupsAdapter.PaymentGroupsViewHolder>() {
    /**
     * This is null until the first tap, so that first tap is always reported.
     */
    private var lastPosition: Int? = null
    private var clickListener: PaymentGroupsClickListener? = null
    private lateinit var paymentGroups: List<String>

    class PaymentGroupsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var paymentGroupTextView: TextView? = null

        fun getPaymentGroupText(): String {
            return paymentGroupTextView?.text.toString()
        }
        init {
            paymentGroupTextView = view.findViewById(R.id.payment_group_name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentGroupsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.payment_group_line_item, parent, false)
        return PaymentGroupsViewHolder(view)
    }

    /**
     * Only the reference is replaced and no notify call is made, so rows already shown stay the
     * same until the adapter is refreshed elsewhere.
     */
    fun setPaymentGroups(paymentGroups: List<String>) {
        this.paymentGroups = paymentGroups
    }

    override fun getItemCount(): Int {
        return paymentGroups.size
    }

    fun setClickListener(callback: PaymentGroupsClickListener) {
        clickListener = callback
    }

    override fun onBindViewHolder(holder: PaymentGroupsViewHolder, position: Int) {
        val paymentGroup: String = paymentGroups.get(position)
        holder.paymentGroupTextView?.setText(paymentGroup)
        // The listener keeps the position it was bound with. For example, tapping row 2 twice
        // reports it once, while tapping row 2, then row 0, then row 2 reports all three taps.
        holder.paymentGroupTextView?.setOnClickListener{
            if (lastPosition == position) {
                return@setOnClickListener
            }
            lastPosition = position
            clickListener?.onClick(holder, position)
        }
    }

}
