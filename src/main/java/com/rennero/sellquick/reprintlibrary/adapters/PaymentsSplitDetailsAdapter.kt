/*
 * Shows each payment of one ReprintModel as a row with its mode and formatted amount.
 * setPaymentObject swaps the model but does not notify the adapter, so the list refreshes only
 * when the caller triggers a notify or the model is set before the adapter is attached.
 * getItemCount and onBindViewHolder both read reprintPayment, so row positions match that list's
 * indices.
 */
package com.rennero.sellquick.reprintlibrary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.reprintlibrary.models.ReprintPayment

class PaymentsSplitDetailsAdapter : RecyclerView.Adapter<PaymentsSplitDetailsAdapter.PaymentsSplitViewHolder>() {
    /**
     * Starts with a default ReprintModel, so the field is never null before setPaymentObject is
     * called.
     */
    private var paymentsSplit: ReprintModel = ReprintModel()

    fun setPaymentObject(paymentsSplit: ReprintModel) {
        this.paymentsSplit = paymentsSplit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentsSplitViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.fragment_payment_split_row, parent, false)
    )

    override fun getItemCount() = paymentsSplit.reprintPayment.size

    override fun onBindViewHolder(holder: PaymentsSplitViewHolder, position: Int) {
        val payment = paymentsSplit.reprintPayment[position]
        holder.bind(payment)
    }

    inner class PaymentsSplitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var paymentMode: TextView = view.findViewById(R.id.payment_mode)
        var paymentAmount: TextView = view.findViewById(R.id.payment_amount)

        fun bind(paymentSplit: ReprintPayment) {
            // A mode of "Cash" is shown as "Cash Payment".
            paymentMode.text = paymentSplit.paymentMode + " Payment"
            // The amount is turned into a string before GftCurrencyFormatter formats it.
            paymentAmount.text = GftCurrencyFormatter.format(paymentSplit.paymentAmount.toString())
        }
    }
}
