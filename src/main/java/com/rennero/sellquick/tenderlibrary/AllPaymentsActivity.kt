/*
 * Shows the payment types of one group, named by the "groupName" extra, in a window smaller than
 * the screen, and returns the id of the row the user taps. onCreate sizes the window and then
 * calls initialize, which fills paymentTypes from the controller's payments repository before it
 * builds the adapter. The adapter and the click handler both index that same list. A tap ends the
 * screen with result code 601 and "selectedPaymentId"; back ends it with RESULT_CANCELED.
 */
package com.rennero.sellquick.tenderlibrary

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rennero.library.BaseActivity
import com.rennero.sellquick.tenderlibrary.models.PaymentType

class AllPaymentsActivity : BaseActivity(), AdapterView.OnItemClickListener {
    private var paymentTypes: List<PaymentType>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_all_payments)

        setScreenSize()

        initialize()
    }

    private fun setScreenSize() {
        val metrics = resources.displayMetrics
        // The window takes 95% of each screen dimension in portrait and 60% otherwise, so a
        // 1080-pixel-wide portrait screen gives a width of 1026.
        val widthPer = if (TenderController.isPortrait()) 0.95f else 0.60f
        val heightPer = if (TenderController.isPortrait()) 0.95f else 0.60f
        val width = (metrics.widthPixels * widthPer).toInt()
        val height = (metrics.heightPixels * heightPer).toInt()
        window.setLayout(width, height)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun initialize() {
        val repository = TenderController.getInstance().paymentsRepository()
        val groupName = intent.getStringExtra("groupName")
        val headerText = findViewById<TextView>(R.id.header_text)
        headerText.apply {
            setTextColor(ContextCompat.getColor(applicationContext, R.color.black))
            // Requires the "groupName" extra; for "Card" the header reads "All card's".
            text = ("All " + groupName!!.toLowerCase()) + "'s"
        }
        // Must run before the adapter is built, because the adapter's constructor needs
        // paymentTypes to be non-null.
        paymentTypes = repository?.findAllForGroups(groupName)

        val allPaymentsListView = findViewById<ListView>(R.id.all_payments_list)
        allPaymentsListView.adapter = AllPaymentsAdapter()
        allPaymentsListView.onItemClickListener = this@AllPaymentsActivity
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val intent = Intent()
        intent.putExtra("selectedPaymentId", paymentTypes!![position].id)
        setResult(601, intent)
        finish()
    }

    override fun onBackPressed() {
        // The result is set before finish so that the caller receives the cancellation.
        setResult(RESULT_CANCELED, Intent())
        finish()
        super.onBackPressed()
    }

    private inner class AllPaymentsAdapter :
            ArrayAdapter<PaymentType>(
                this@AllPaymentsActivity,
                R.layout.all_payments_list_cell,
                paymentTypes!!
            ) {

        /**
         * Inflates a new cell on every call and ignores convertView.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflatedView: View =
                layoutInflater.inflate(R.layout.all_payments_list_cell, parent, false)
            val paymentName = inflatedView.findViewById<TextView>(R.id.payment_name_cell)
            paymentName.text = paymentTypes!![position].name
            return inflatedView
        }
    }
}
