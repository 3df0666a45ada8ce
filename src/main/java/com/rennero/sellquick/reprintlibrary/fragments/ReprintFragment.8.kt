package com.rennero.sellquick.reprintlibrary.fragments

import android.util.DisplayMetrics
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rennero.library.BaseFragment
import com.rennero.sellquick.reprintlibrary.R
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.adapters.PaymentsSplitDetailsAdapter
import com.rennero.sellquick.reprintlibrary.models.ReprintModel

class ReprintFragment : BaseFragment(), View.OnClickListener, ReprintFragmentBackPressListener {

    internal lateinit var reprintRepository: ReprintRepository
    internal lateinit var rootView: View

    private var selectedBill: ReprintModel? = null
    private var paymentsSplitDetailsAdapter: PaymentsSplitDetailsAdapter? = null

    lateinit var allMenuInToolBar: Menu
    lateinit var billType: String
    private lateinit var searchLayout: LinearLayout
    private fun setBillStatusUI() {
        val billStatus = rootView.findViewById<TextView>(R.id.transaction_bill_status)
        // Throws if selectedBill or its isOfflineBill is null, so a bill must be selected before
        // this runs.
        val isOfflineBill = selectedBill?.isOfflineBill!!
        val status = if (!isOfflineBill) {
            rootView.findViewById<TextView>(R.id.transaction_bill_status).background = ContextCompat.getDrawable(context!!, R.drawable.bill_status_green_background)
            "Active"

        } else {
            rootView.findViewById<TextView>(R.id.transaction_bill_status).background = ContextCompat.getDrawable(context!!, R.drawable.bill_status_orange_background)
            "Offline"
        }
        billStatus.text = status
    }

    private fun isDueBillPayment(bill: ReprintModel): Boolean {
        return bill.reprintPayment.any { it.paymentMode == "Due Bill" }
    }

    private fun populateCustomerDetails(bill: ReprintModel) {
        if (bill.customerName == "") rootView.findViewById<RelativeLayout>(R.id.customer_layout)
                .setVisibility(View.GONE)
        else rootView.findViewById<RelativeLayout>(R.id.customer_layout)
                .setVisibility(View.VISIBLE)
        rootView.findViewById<TextView>(R.id.transaction_customer_name).text = bill.customerName
        // Reset these to VISIBLE first so that fields hidden for a previous bill show again. The
        // checks below hide whichever ones are blank for this bill.
        rootView.findViewById<TextView>(R.id.customer_mobile).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.customer_email).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.customer_address).visibility = View.VISIBLE
        rootView.findViewById<LinearLayout>(R.id.gst_layout).visibility = View.VISIBLE

        // The separator is shown only when both a mobile number ("-" means none) and an email are
        // present.
        if (bill.customerMobile == "-" || bill.customerEmail == "") rootView.findViewById<TextView>(R.id.email_seperator).visibility = View.GONE
        else rootView.findViewById<TextView>(R.id.email_seperator).visibility = View.VISIBLE
        // An address of a single space, or one containing ", , ", is treated as blank. When it is
        // hidden, the earlier text is left unchanged.
        if (bill.customerAddress == " " || bill.customerAddress.contains(", , ")) rootView.findViewById<TextView>(R.id.customer_address).visibility = View.GONE
        else rootView.findViewById<TextView>(R.id.customer_address).text = bill.customerAddress
        if (bill.customerMobile == "-") rootView.findViewById<TextView>(R.id.customer_mobile).visibility = View.GONE
        else rootView.findViewById<TextView>(R.id.customer_mobile).text = bill.customerMobile

        if(bill.customerEmail != "") rootView.findViewById<TextView>(R.id.customer_email).text = bill.customerEmail
        else rootView.findViewById<TextView>(R.id.customer_email).visibility = View.GONE
        if (bill.gstNo != "") {
            rootView.findViewById<LinearLayout>(R.id.gst_layout).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.customer_gstNo).text = bill.gstNo
        } else rootView.findViewById<LinearLayout>(R.id.gst_layout).visibility = View.GONE
    }

    private fun populatePaymentSplitDetails(bill: ReprintModel) {
        // Without an adapter, the split details are silently not refreshed.
        if (paymentsSplitDetailsAdapter == null) return
        paymentsSplitDetailsAdapter!!.setPaymentObject(bill)
        paymentsSplitDetailsAdapter!!.notifyDataSetChanged()
    }

    internal fun shouldDisplayEmptyCartImage(): Boolean {
        return shouldShowEmptyCart()
    }

    private fun shouldShowEmptyCart(): Boolean {
        val allReprint = reprintRepository.findAllReprint()
        // Shows the empty cart when billType is "None", the repository returns null or an empty
        // map, or the list for billType is empty. getValue throws NoSuchElementException if
        // billType is not a key in the map.
        return !(billType != "None" && allReprint != null && !allReprint.isEmpty() && !(reprintRepository.findAllReprint()?.getValue(billType) as ArrayList<ReprintModel>).isEmpty())
    }

    /**
     * Lets callers check the menu first, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    fun isMenuInitialized(): Boolean {
        return this::allMenuInToolBar.isInitialized
    }

    internal fun showEmptyCartImage() {
        searchLayout.visibility = View.GONE
        rootView.findViewById<RelativeLayout>(R.id.bill_detail_empty).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.empty_cart_message).visibility = View.VISIBLE
        rootView.findViewById<ImageView>(R.id.empty_cart).visibility = View.VISIBLE
        rootView.findViewById<RelativeLayout>(R.id.bill_outer_layout).visibility = View.GONE
        // Throws if the fragment is detached from its activity.
        val display = activity!!.windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        // Size the empty-cart image to a third of the screen height, in both dimensions.
        val imageView = rootView.findViewById<ImageView>(R.id.empty_cart)
        val lp = imageView.layoutParams
        // For example, a screen 1920 px high gives a 640×640 px image.
        lp.height = displayMetrics.heightPixels / 3
        lp.width = displayMetrics.heightPixels / 3
        rootView.findViewById<ImageView>(R.id.empty_cart).layoutParams = lp
        hideSpinner()
    }
}
