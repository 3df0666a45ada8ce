/*
 * Fills a RecyclerView with bills grouped by transaction date, placing a date separator row before
 * each group, and drives the bill detail pane of the owning ReprintFragment. updateData rebuilds
 * the flat list; onBindViewHolder binds each row and wires a click that goes through
 * showSelectedBill and showBillDetails to ask the fragment to fetch that bill and record
 * selectedPos. selectedPos is shared state, read when binding row highlights and when deciding
 * whether a landscape click should reload the details. Row text is built as HTML font markup and
 * turned into styled text with htmlParsedText.
 */
package com.rennero.sellquick.reprintlibrary.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.reprintlibrary.utils.GeneralUtils
import com.rennero.sellquick.reprintlibrary.utils.htmlParsedText

class ReprintBillsListAdapter(private val reprintFragment: ReprintFragment,
                              val applicationContext: Context,
                              val reprintRepository: ReprintRepository) :
        RecyclerView.Adapter<ReprintBillsListAdapter.BillsListViewHolder>() {

    /**
     * Flat list mixing separator models, which have only dateSeparator set, with real bills; after
     * updateData a non-empty list always starts with a separator at index 0.
     */
    var bills: ArrayList<ReprintModel> = ArrayList()
    private var searchBy = "Invoice Number"
    /**
     * Index of the highlighted bill; -1 in portrait means nothing is highlighted, while landscape
     * starts at 0, which is a separator row until a bill is shown.
     */
    var selectedPos = if (ReprintController.isPortrait()) -1 else 0
    /**
     * Set by updateData; together with searchBy it decides in bind whether a long order and
     * invoice number pair is split over two lines.
     */
    private var isBillsFromSearch = false

    companion object {
        /**
         * bind parses a separator date with UI_DATE_FORMAT and shows it with DATE_HEADING_FORMAT,
         * turning day-month-year digits into a short month name, day and year.
         */
        const val DATE_HEADING_FORMAT = "MMM dd, yyyy"
        const val DATE_DETAIL_FORMAT = "MMMMMM dd, yyyy"
        const val UI_DATE_FORMAT = "dd-MM-yyyy"
        const val WALK_IN_CUSTOMER = "Walk-in Customer"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val productListView = inflater.inflate(R.layout.fragment_transactions_list_row, parent, false)
        return BillsListViewHolder(productListView)
    }

    override fun getItemCount(): Int {
        return bills.size
    }

    override fun onBindViewHolder(holder: BillsListViewHolder, position: Int) {
        val model = bills[position]
        holder.bind(model)
        holder.itemView.isSelected = position == selectedPos
        holder.itemView.setOnClickListener {
            if (!GeneralUtils.shouldDebounce()) {
                // adapterPosition gives the row's current index and is -1 when the holder is no
                // longer attached, so the >= 0 check skips such clicks and the separator check
                // ignores date rows.
                val selectedItem = holder.adapterPosition
                if (selectedItem >= 0 && bills[selectedItem].dateSeparator == null) {
                    // In portrait each tap opens the bill, even the same one again; in landscape
                    // re-tapping the already selected row does nothing because the detail pane
                    // already shows it.
                    if (ReprintController.isPortrait()) {
                        showSelectedBill(selectedItem)
                    } else if (selectedItem != selectedPos) {
                        showSelectedBill(selectedItem)
                    }
                }
            }
        }
    }

    private fun showSelectedBill(selectedItem: Int) {
        if (selectedItem < 0) return
        showBillDetails(selectedItem, false)
        // A full refresh is needed so both the old and the new selected rows redraw their
        // background.
        notifyDataSetChanged()
    }

    private fun showBillDetails(position: Int, isFromAdvanceSearch: Boolean) {
        // Index 0 is always a separator, so 1 is the first possible bill; the -1 passed by
        // selectFirstBill lands in the empty-state branch, which leaves selectedPos unchanged.
        if (position >= 1) {
            hideEmptyCartUI()
            reprintFragment.fetchBillStatus(bills[position], position, isFromAdvanceSearch)
            selectedPos = position
        } else {
            showEmptyCartUI()
        }
    }

    private fun hideEmptyCartUI() {
        val emptyTransactionLayout = reprintFragment.view?.findViewById<RelativeLayout>(R.id.bill_detail_empty)
        // Requires the fragment's view to exist and to contain all three layouts, otherwise the !!
        // throws.
        emptyTransactionLayout!!.visibility = View.GONE
        val emptyTransactionText = reprintFragment.view?.findViewById<RelativeLayout>(R.id.empty_cart_fragment)
        emptyTransactionText!!.visibility = View.GONE
        val billDetailLayout = reprintFragment.view?.findViewById<RelativeLayout>(R.id.bill_detail_layout)
        billDetailLayout!!.visibility = View.VISIBLE
    }

    private fun showEmptyCartUI() {
        val emptyTransactionLayout = reprintFragment.view?.findViewById<RelativeLayout>(R.id.bill_detail_empty)
        // Mirror of hideEmptyCartUI: empty-state layouts shown, detail layout hidden.
        emptyTransactionLayout!!.visibility = View.VISIBLE
        val emptyTransactionText = reprintFragment.view?.findViewById<RelativeLayout>(R.id.empty_cart_fragment)
        emptyTransactionText!!.visibility = View.VISIBLE
        val billDetailLayout = reprintFragment.view?.findViewById<RelativeLayout>(R.id.bill_detail_layout)
        billDetailLayout!!.visibility = View.GONE
    }

    inner class BillsListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal val invoiceNo: TextView = view.findViewById(R.id.invoice_no)
        internal val invoiceno_text: TextView = view.findViewById(R.id.extra_invoice_no_text)
        internal val extraInvoiceNo: LinearLayout = view.findViewById(R.id.extra_section_invoice_no)
        internal val paymentAmount: TextView = view.findViewById(R.id.payment_amount)
        internal val customerName: TextView = view.findViewById(R.id.customer_name)
        internal val billStatus: TextView = view.findViewById(R.id.bill_status)
        private val selectedBill: RelativeLayout = view.findViewById(R.id.transaction_row)
        private val dateSeparator: TextView = view.findViewById(R.id.date_separator)
        private val dateSeparatorLayout: RelativeLayout = view.findViewById(R.id.date_separator_layout)
        private val rowContainer: RelativeLayout = view.findViewById(R.id.row_list_container)

        fun bind(bill: ReprintModel) {
            if (bill.dateSeparator != null) {
                dateSeparatorLayout.visibility = View.VISIBLE
                rowContainer.visibility = View.GONE
                dateSeparator.text = GftDateTimeFormatter.formatGivenDateForPattern(bill.dateSeparator, UI_DATE_FORMAT, DATE_HEADING_FORMAT)
                // Separator rows are reset to white so a recycled holder does not keep a highlight
                // from a bill row.
                selectedBill.setBackgroundColor(ContextCompat.getColor(reprintFragment.context!!, R.color.white))
            } else {
                dateSeparatorLayout.visibility = View.GONE
                rowContainer.visibility = View.VISIBLE
                // Both numbers are padded by the repository according to the invoice or order
                // kind.
                val invoiceNumber = reprintRepository.invoiceOrOrderNoWithLeadingZero(bill.invoiceNo, ReprintController.INVOICE_NO)
                val orderNumber = reprintRepository.invoiceOrOrderNoWithLeadingZero(bill.orderNoForZakya, ReprintController.ORDER_NO)

                // Zoho bills show the coloured order-plus-invoice text; otherwise the text is the
                // label, a colon, the counter prefix when that option is on, and the padded
                // invoice number.
                val invoiceNumberText = if (reprintRepository.isZoho) getColoredTextForInvoiceNo(bill) else if (bill.isCounterWisePrefixEnabled) bill?.reprintInvoiceNumberLabel + " : " + bill.counterWisePrefix + invoiceNumber
                else bill?.reprintInvoiceNumberLabel + " : " + invoiceNumber
                invoiceNo.text = invoiceNumberText.htmlParsedText()
                extraInvoiceNo.visibility = View.GONE
                // Only for search results: with order prefix "SO-" and "00012" plus ", " plus
                // invoice prefix "INV-" and "00000123" the length is 3+5+2+4+8 = 22 > 20, so the
                // order number goes bold on the main line and the invoice moves to the grey second
                // line.
                if (("${bill.orderPrefixForZakya.trim()}$orderNumber" + ", " + bill.invoicePrefix + invoiceNumber).length > 20 && isBillsFromSearch) {
                    // The second line stays GONE from the reset above unless the search is by
                    // invoice number.
                    if (searchBy == "Invoice Number")
                        extraInvoiceNo.visibility = View.VISIBLE
                    invoiceNo.text = ("<font><b>${bill.orderPrefixForZakya.trim()}$orderNumber</b></font>").htmlParsedText()
                    invoiceno_text.text = ("<font color=" + ContextCompat.getColor(applicationContext, R.color.transaction_text_grey) + "> " + bill.invoicePrefix + invoiceNumber + " </font> ").htmlParsedText()
                }

                paymentAmount.text = GftCurrencyFormatter.format(bill.totalAmount.toString())
                // An empty customer name is shown as the walk-in constant.
                customerName.text = if (bill.customerName != "") bill.customerName else WALK_IN_CUSTOMER
                billStatus.text = getBillStatus(bill).htmlParsedText()

                // Only landscape rows get a selection background; position here is the holder's
                // own position compared with selectedPos.
                if (!ReprintController.isPortrait())
                    if (position == selectedPos)
                        selectedBill.setBackgroundColor(ContextCompat.getColor(reprintFragment.context!!, R.color.white_grey))
                    else
                        selectedBill.setBackgroundColor(ContextCompat.getColor(reprintFragment.context!!, R.color.white))
            }
        }
    }

    fun updateData(billList: ArrayList<ReprintModel>, isBillsFromSearchView: Boolean,
                   updateOnlySelectedBill: Boolean) {
        // The list is rebuilt from scratch, so earlier separators and bills are dropped.
        bills.clear()
        var dates: ArrayList<ReprintModel>
        // Each date group is preceded by a separator row holding the date
        val groupedList = billList.groupBy { it.transactionDate }
        // groupBy keeps the order in which each date first appears: input dates A, B, A give [sep
        // A, a1, a3, sep B, b2].
        groupedList.forEach {
            val billModel = ReprintModel()
            billModel.dateSeparator = it.key
            bills.add(billModel)
            dates = it.value as ArrayList<ReprintModel>
            bills.addAll(dates)
        }
        isBillsFromSearch = isBillsFromSearchView
        this.searchBy = searchBy
        // Every row may change, including separator positions, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    fun updateSearchByType(searchBy: String) {
        // The search type changes how invoice numbers are laid out, so all rows are rebound.
        this.searchBy = searchBy
        notifyDataSetChanged()
    }

    fun selectFirstBill(isFromAdvanceSearch: Boolean) {
        // Portrait has no side detail pane to fill automatically.
        if (ReprintController.isPortrait()) return
        // Index 1 is the first bill of the first date group; with no bills or no item details
        // adapter, -1 shows the empty state instead.
        if (bills.isNotEmpty() && reprintFragment.reprintItemDetailsAdapter != null)
            showBillDetails(1, isFromAdvanceSearch)
        else
            showBillDetails(-1, isFromAdvanceSearch)
    }

    /**
     * Returns HTML: the order prefix and padded order number in bold black, followed by a black
     * comma and the grey padded invoice number only when searching by invoice number.
     */
    fun getColoredTextForInvoiceNo(bill: ReprintModel): String {
        val invoiceNumberText = if (searchBy == "Invoice Number")
            "<font color=" + ContextCompat.getColor(applicationContext, R.color.black) + ">, </font>" +
                    "<font color=" +
                    ContextCompat.getColor(applicationContext, R.color.transaction_text_grey) +
                    "> ${bill.invoicePrefix + reprintRepository.invoiceOrOrderNoWithLeadingZero(bill.invoiceNo, ReprintController.INVOICE_NO)} </font> " else ""

        return "<font color=" + ContextCompat.getColor(applicationContext, R.color.black) + "><b>${bill.orderPrefixForZakya.trim() + reprintRepository.invoiceOrOrderNoWithLeadingZero(bill.orderNoForZakya, ReprintController.ORDER_NO)}</b></font>" + invoiceNumberText
    }

    fun getBillStatus(bill: ReprintModel): String {
        // Offline bills are labelled in orange and every other bill is labelled Active in green.
        return if (bill.isOfflineBill)
            "<font color=" + ContextCompat.getColor(applicationContext, R.color.status_orange) + "> Offline</font> "
        else
            "<font color=" + ContextCompat.getColor(applicationContext, R.color.status_green) + "> Active</font> "
    }
}
