package com.rennero.sellquick.reprintlibrary.fragments

import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView

import com.rennero.library.BaseFragment
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.adapters.ReprintItemDetailsAdapter
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.reprintlibrary.utils.roundedDouble

class ReprintFragment : BaseFragment(), View.OnClickListener,
    ReprintFragmentBackPressListener {

    companion object

    internal lateinit var rootView: View
    lateinit var offlineMenuIcon: MenuItem
    lateinit var transactonFilterIcon: MenuItem

    private var selectedBill: ReprintModel? = null
    private var supportActionBar: ActionBar? = null

    private var reprintItemDetailsAdapter: ReprintItemDetailsAdapter? = null

    private lateinit var billDiscountLayout: LinearLayout
    private lateinit var subTotalLayout: LinearLayout
    private lateinit var taxLayout: LinearLayout
    private lateinit var roundOffLayout: LinearLayout

    private lateinit var bilLStatusLayoutLand: RelativeLayout
    private lateinit var soldOnLabel: TextView
    private lateinit var soldOnDate: TextView
    private var isBillFromServer: Boolean = false

    internal var reprintComplete: ReprintComplete? = null
    internal lateinit var reprintRepository: ReprintRepository

    /**
     * Fills the screen with the details of the given bill: its header, totals, discounts,
     * customer, sales person and payment split, and updates the action bar and menu.
     */
    fun showBillDetails(bill: ReprintModel) {
        selectedBill = bill
        // The cancel button is shown only for bills flagged as coming from the server and hidden
        // for all others.
        if (isBillFromServer) {
            rootView.findViewById<LinearLayout>(R.id.bill_cancel_button_layout)?.visibility =
                View.VISIBLE
        } else {
            rootView.findViewById<LinearLayout>(R.id.bill_cancel_button_layout)?.visibility =
                View.GONE
        }
        // The order of the summary rows follows whether tax is applied before the discount
        rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.let {
            // Tax before discount applies when the flag is "1"; any other value, including empty,
            // puts the discount row before the tax row.
            if (bill.taxBeforeDiscountConfig == "1") {
                // The summary rows are reused view objects, so they are detached first; adding a
                // view that still has a parent throws IllegalStateException.
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.removeAllViews()
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(subTotalLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(taxLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(billDiscountLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(roundOffLayout)
            } else {
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.removeAllViews()
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(subTotalLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(billDiscountLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(taxLayout)
                rootView.findViewById<LinearLayout>(R.id.payments_summary_layout)?.addView(roundOffLayout)
            }
        }
        if (ReprintController.isPortrait()) {
            rootView.findViewById<LinearLayout>(R.id.bills_layout)?.visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.bill_outer_layout)?.visibility = View.VISIBLE
            // Zoho mode uses a fixed title; otherwise the title is the invoice label, counter
            // prefix and padded invoice number.
            if (reprintRepository.isZoho()) {
                supportActionBar?.title = fetchString(R.string.transaction_details)
            } else {
                supportActionBar?.title =
                    "${bill.reprintInvoiceNumberLabel} ${bill.counterWisePrefix}${reprintRepository.invoiceOrOrderNoWithLeadingZero(
                        bill.invoiceNo,
                        "invoiceNo"
                    )}"
            }
            // The menu items are lateinit and may not be assigned yet when this runs; reading them
            // unassigned would throw.
            if (this::offlineMenuIcon.isInitialized) {
                offlineMenuIcon.isVisible = false
            }
            if (this::transactonFilterIcon.isInitialized) {
                transactonFilterIcon.isVisible = false
            }
            // In portrait this must be set before the call, or the !! throws NullPointerException.
            reprintComplete!!.reprintBackPressListener()
        }
        if (reprintRepository.isZoho()) {
            rootView.findViewById<TextView>(R.id.invoice_no_text)?.text =
                "${bill.orderPrefixForZakya.trim()}${reprintRepository.invoiceOrOrderNoWithLeadingZero(
                    bill.orderNoForZakya,
                    ReprintController.ORDER_NO
                )}"
            rootView.findViewById<LinearLayout>(R.id.orderNo_view)?.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.orderNoForZakya)?.text =
                "Invoice# ${bill.invoicePrefix.trim()}${reprintRepository.invoiceOrOrderNoWithLeadingZero(
                    bill.invoiceNo,
                    "invoiceNo"
                )}"
        } else {
            // Same reuse rule: the sold-on children are detached and re-added in a fixed order
            // (label, date, status), and the order-number row is emptied outside Zoho mode.
            rootView.findViewById<LinearLayout>(R.id.orderNo_view)?.removeAllViews()
            rootView.findViewById<LinearLayout>(R.id.sold_on_view)?.removeAllViews()
            rootView.findViewById<LinearLayout>(R.id.sold_on_view)?.addView(soldOnLabel)
            rootView.findViewById<LinearLayout>(R.id.sold_on_view)?.addView(soldOnDate)
            rootView.findViewById<LinearLayout>(R.id.sold_on_view)?.addView(bilLStatusLayoutLand)
            rootView.findViewById<TextView>(R.id.invoice_no_text)?.text =
                "${bill.reprintInvoiceNumberLabel}  ${bill.counterWisePrefix}${reprintRepository.invoiceOrOrderNoWithLeadingZero(
                    bill.invoiceNo,
                    "invoiceNo"
                )}"
        }
        rootView.findViewById<TextView>(R.id.sold_by)?.text = bill.soldBy
        // transactionDate is parsed as dd-MM-yyyy and shown with the month name.
        rootView.findViewById<TextView>(R.id.sold_on)?.text =
            GftDateTimeFormatter.formatGivenDateForPattern(
                bill.transactionDate, "dd-MM-yyyy", "MMMMMM dd, yyyy"
            )
        rootView.findViewById<TextView>(R.id.total_items)?.text =
            bill.totalProducts.toString()
        rootView.findViewById<TextView>(R.id.total_quantity)?.text =
            bill.totalDisplayQuantity.toString()
        if (bill.totalTaxAmount.toString() != "-") {
            rootView.findViewById<TextView>(R.id.total_tax)?.text =
                GftCurrencyFormatter.format(bill.totalTaxAmount.toString())
        }
        if (bill.totalItemDiscountAmount > 0) {
            rootView.findViewById<TextView>(R.id.total_item_discount)?.visibility = View.VISIBLE
            // Discounts are shown negated, so an item discount of 25 is formatted as -25.
            rootView.findViewById<TextView>(R.id.total_item_discount)?.text =
                "(Item discount included: ${GftCurrencyFormatter
                    .format((-1 * bill.totalItemDiscountAmount).toString())})"
        } else {
            rootView.findViewById<TextView>(R.id.total_item_discount)?.visibility = View.GONE
        }
        if (bill.totalBillDiscountAmount > 0) {
            rootView.findViewById<LinearLayout>(R.id.bill_discount_layout)?.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.bill_discount)?.text =
                "Bill Discount(${roundedDouble(bill.totalBillDiscountPercentage)}%)"
            rootView.findViewById<TextView>(R.id.bill_discount_value)?.text =
                GftCurrencyFormatter.format((-1 * bill.totalBillDiscountAmount).toString())
        } else {
            rootView.findViewById<LinearLayout>(R.id.bill_discount_layout)?.visibility = View.GONE
        }
        if (reprintRepository.isZoho()) {
            if (bill.totalItemDiscountAmount > 0) {
                // Zoho shows the subtotal net of item discounts, e.g. 1000 - 50 = 950.
                rootView.findViewById<TextView>(R.id.amount_given)?.text = GftCurrencyFormatter
                    .format((bill.totalProductSubTotalAmount - bill.totalItemDiscountAmount))
            } else {
                rootView.findViewById<TextView>(R.id.amount_given)?.text = GftCurrencyFormatter
                    .format(bill.totalProductSubTotalAmount)
            }
        } else {
            // Rebuilds the pre-tax amount before the bill discount, e.g. total 1180 + bill
            // discount 100 - tax 180 = 1100.
            rootView.findViewById<TextView>(R.id.amount_given)?.text = GftCurrencyFormatter
                .format((bill.totalAmount + bill.totalBillDiscountAmount) - bill.totalTaxAmount)
        }

        val totalPayment =
            GftCurrencyFormatter.format(bill.totalAmount.toString())
        // Both net amount fields show the same formatted bill total.
        rootView.findViewById<TextView>(R.id.net_amount)?.text = totalPayment
        rootView.findViewById<TextView>(R.id.net_payment)?.text = totalPayment
        // Default label, replaced below when the bill is a due payment.
        rootView.findViewById<TextView>(R.id.net_payment_label)?.text =
            fetchString(R.string.net_payment1)

        if (isDueBillPayment(bill)) {
            rootView.findViewById<TextView>(R.id.net_payment_label)?.text =
                fetchString(R.string.payment_due)
        }
        setBillStatusUI()
        rootView.findViewById<TextView>(R.id.total)?.text =
            GftCurrencyFormatter.format(bill.totalAmount.toString())
        rootView.findViewById<TextView>(R.id.round_off)?.text =
            GftCurrencyFormatter.format(bill.roundOffAmount)

        // Hidden first so a sales person from an earlier bill does not stay shown; "-" means no
        // sales person.
        rootView.findViewById<LinearLayout>(R.id.sales_person_layout)?.visibility = View.GONE
        if (bill.saleMan != "-") {
            rootView.findViewById<LinearLayout>(R.id.sales_person_layout)?.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.sales_person)?.text = bill.saleMan
        }

        populateCustomerDetails(bill)
        // Reset to visible on every call, because an earlier due bill may have hidden the payment
        // split.
        rootView.findViewById<RecyclerView>(
            R.id.recycler_view_payment_split
        )?.visibility = View.VISIBLE
        if (isDueBillPayment(bill).not()) {
            populatePaymentSplitDetails(bill)
        } else {
            rootView.findViewById<RecyclerView>(R.id.recycler_view_payment_split)?.visibility =
                View.GONE
            // 5dp is converted to pixels for the current density, e.g. 10px at density 2.0; toInt
            // truncates any fraction.
            val value = 5f
            val px: Float = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                resources.displayMetrics
            )
            (rootView.findViewById<LinearLayout>(R.id.net_amount_parent_view)?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                px.toInt(),
                0,
                px.toInt()
            )
        }
        // With no adapter set, the item list keeps its previous bill.
        reprintItemDetailsAdapter?.run {
            reprintObject = bill
            notifyDataSetChanged()
        }
    }
}
