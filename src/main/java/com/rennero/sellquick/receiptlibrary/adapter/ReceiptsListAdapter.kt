/*
 * Shows a list of bill maps as rows with a checkbox, and lets the user select bills to adjust
 * against the amount held by ReceiptFragment. Checking a row asks the fragment how much can be
 * adjusted, writes the adjustment fields straight into that bill's map, redraws the list and
 * reports the change back to the fragment. Tapping a checked row hands the bill to the fragment's
 * bill actions. The adapter and its caller share the same map objects, so these edits show through
 * any other list holding them.
 */
package com.rennero.sellquick.receiptlibrary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.receiptlibrary.R
import com.rennero.sellquick.receiptlibrary.fragments.ReceiptFragment

class ReceiptsListAdapter(val receiptsFragment: ReceiptFragment) : RecyclerView.Adapter<ReceiptsListAdapter.ReceiptsListViewHolder>() {
    /**
     * Each bill is a string-keyed map; values are read through toString, so a missing key becomes
     * the text "null" and fails any numeric parse.
     */
    var bills: ArrayList<HashMap<String, Any>> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptsListViewHolder {
        return ReceiptsListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.receipts_list_row,parent, false))
    }

    override fun onBindViewHolder(holder: ReceiptsListViewHolder, position: Int) {
        val bill = bills[position]
        holder.bind(bill)

        // The listener is set again on every bind so a recycled holder acts on its current bill;
        // by the time it runs, the click has already flipped isChecked.
        holder.isAdjusted.setOnClickListener {
            updateBillDetails(bill, holder)
        }
        holder.itemView.setOnClickListener {
            // A tap does nothing useful until the bill is selected; a selected bill with balance
            // -50 goes to throwExtrasNotApplicable instead of the bill actions.
            if(holder.isAdjusted.isChecked) {
                if(bill["balance"].toString().toDouble() < 0)
                    receiptsFragment.throwExtrasNotApplicable()
                else
                    receiptsFragment.invokeBillActions(bill)
            } else {
                receiptsFragment.throwBillNotSelected()
            }
        }
    }

    override fun getItemCount(): Int {
        return bills.size
    }

    /**
     * Copies the map references rather than the maps, then redraws every row.
     */
    fun updateBills(billList: ArrayList<HashMap<String, Any>>) {
        bills.clear()
        bills.addAll(billList)
        notifyDataSetChanged()
    }

    /**
     * Applies or clears one bill's adjustment to match the checkbox's new state, then tells the
     * fragment by how much the running amount changes.
     */
    private fun updateBillDetails(bill: HashMap<String, Any>, holder: ReceiptsListViewHolder) {
        val adjustableAmt: Double = receiptsFragment.calculateAdjustableAmount(bill)
        if(holder.isAdjusted.isChecked) {
            // An exact 0.00 means nothing can be adjusted, so the box is unchecked again and the
            // map stays as it was; updateAmount still runs, with 0 and false.
            if(adjustableAmt != 0.00) {
                bill["editedAdjustedAmount"] = adjustableAmt
                // For example, extras of 20 and an adjustable amount of 100 store 120 here, while
                // editedAdjustedAmount keeps 100.
                bill["adjustedAmount"] = receiptsFragment.getExtrasForBill(bill) + adjustableAmt
                bill["isAdjusted"] = true
            } else {
                // Nothing left to adjust against this bill, so undo the selection
                holder.isAdjusted.toggle()
            }
        } else {
            bill["adjustedAmount"] = 0.00
            bill["editedAdjustedAmount"] = 0.00
            bill["isAdjusted"] = false
        }
        // A full redraw lets bind show or hide the Adjusted label from the updated isAdjusted
        // value.
        notifyDataSetChanged()
        receiptsFragment.updateAmount(adjustableAmt, holder.isAdjusted.isChecked)
    }

    inner class ReceiptsListViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val invoiceNo: TextView = view.findViewById(R.id.invoice_no)
        val billAmount: TextView = view.findViewById(R.id.invoice_amount)
        private val invoiceDate: TextView = view.findViewById(R.id.sale_date)
        val discount: TextView = view.findViewById(R.id.bill_discount_amount)
        val adjustedAmount: TextView = view.findViewById(R.id.bill_adjusted_amount)
        val isAdjusted: AppCompatCheckBox = view.findViewById(R.id.select_bill)

        fun bind(bill: HashMap<String, Any>) {
            invoiceNo.text = "Invoice No : ${bill["invoiceNumber"]}"
            billAmount.text = GftCurrencyFormatter.format(bill["balance"].toString())
            // A negative balance shows in red and any other balance in the primary colour.
            if(bill["balance"].toString().toDouble() < 0)
                billAmount.setTextColor(ContextCompat.getColor(receiptsFragment.context!!, R.color.red))
            else
                billAmount.setTextColor(ContextCompat.getColor(receiptsFragment.context!!, R.color.colorPrimary))
            invoiceDate.text = GftDateTimeFormatter.formatGivenDateForPattern(bill["date"].toString(), "dd-MM-yyyy")
            discount.text = "Discount: ${GftCurrencyFormatter.format(bill["discountAmount"].toString())}"
            // A missing or non-"true" value leaves the box unchecked.
            isAdjusted.isChecked = bill["isAdjusted"].toString().toBoolean()
            if(isAdjusted.isChecked)
                adjustedAmount.visibility = View.VISIBLE
            else
                adjustedAmount.visibility = View.GONE
            // The label text is set even while hidden, so it is current as soon as the bill is
            // checked.
            adjustedAmount.text = "Adjusted: ${GftCurrencyFormatter.format(bill["editedAdjustedAmount"].toString())}"
        }
    }
}
