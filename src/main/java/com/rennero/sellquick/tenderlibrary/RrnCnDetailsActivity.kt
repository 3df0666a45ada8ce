/*
 * Shows a dialog-sized list of a customer's RRN/CN records, lets the user type an amount to adjust
 * against each one, and hands the selection and its total back to the caller. onCreate sizes the
 * window, reads customerId and amount from the intent extras, then attaches the adapter and the
 * Done, Cancel and search listeners. The adapter loads and filters the shared rrnCnDetails list.
 * Each row's CustomWatcher writes adjustedAmount into that list and keeps rrnAmount and the
 * "Amount Remaining" label in step. On Done, rows with a positive adjustment go to DataHolder and
 * rrnAmount is returned under RRN_AMOUNT with RESULT_OK.
 */
package com.rennero.sellquick.tenderlibrary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import com.rennero.library.BaseActivity
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.models.RrnCnDetail
import com.rennero.sellquick.tenderlibrary.repositories.ConfigurationsRepository
import com.rennero.sellquick.tenderlibrary.repositories.RrnCnDetailsRepository
import com.rennero.sellquick.tenderlibrary.utils.DataHolder
import org.jetbrains.anko.sdk25.coroutines.onClick

class RrnCnDetailsActivity : BaseActivity(), AdapterView.OnItemClickListener {

    lateinit var configurationsRepository: ConfigurationsRepository
    lateinit var adapter: RrnCnDetailsAdapter
    /**
     * The value -9999 skips every repository lookup for the full list, so the list starts empty
     * and only a submitted search can fill it.
     */
    var customerId: Long = 0
    /**
     * The amount the caller needs covered; the total of all adjustments may never exceed it.
     */
    var amount: Double = 0.toDouble()

    lateinit var rrnCnDetails: MutableList<RrnCnDetail>
    lateinit var rrnCnDetailsRepository: RrnCnDetailsRepository

    /**
     * Running sum of adjustedAmount over the rows: the watchers change it step by step, and
     * updateTotal recomputes it after the list is replaced.
     */
    var rrnAmount: Double = 0.toDouble()
    lateinit var toast: CustomToast
    lateinit var tenderController: TenderController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rrn_cn_details)
        setFinishOnTouchOutside(false)

        setScreenSize()
        initializeFields()
        initializeListeners()
    }

    private fun setScreenSize() {
        val dm = resources.displayMetrics
        // Landscape uses 75% × 90% of the display, so 1920×1080 gives a 1440×972 window; portrait
        // fills the screen.
        var percentageWidth = 0.75
        var percentageHeight = 0.90
        if (TenderController.isPortrait()) {
            percentageWidth = 1.0
            percentageHeight = 1.0
        }
        val width = dm.widthPixels
        val height = dm.heightPixels
        window.setLayout((width * percentageWidth).toInt(), (height * percentageHeight).toInt())
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun initializeFields() {
        toast = CustomToast(this)
        // Both extras must be present, because the !! throws when the intent carries no extras.
        customerId = intent.extras!!.getLong("customerId")
        amount = intent.extras!!.getDouble("amount")

        val amount = findViewById<TextView>(R.id.amount_pending)
        // rrnAmount is still 0 here, so the label first shows the full amount.
        amount.setText("Amount Remaining: " + (this.amount - rrnAmount))

        // The repositories and the toast must be set before the adapter is built, because the
        // adapter's init queries the repository and may show a toast.
        tenderController = TenderController.getInstance()!!
        rrnCnDetailsRepository = tenderController.rrnCnDetailsRepository()
        configurationsRepository = tenderController.configurationsRepository()

        // Building the adapter is what assigns rrnCnDetails, so nothing may read that list before
        // this line.
        adapter = RrnCnDetailsAdapter()
        findViewById<ListView>(R.id.sku_items_list).adapter = adapter

        findViewById<ListView>(R.id.sku_items_list).onItemClickListener = this
    }

    private fun initializeListeners() {
        findViewById<ImageButton>(R.id.done).onClick {
            updateRrnCnDetails()
        }

        findViewById<ImageButton>(R.id.cancel).onClick {
            finish()
        }

        findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(searchText: String?): Boolean {
                // Only a submitted query filters the list, and an empty submission restores the
                // full list; plain typing changes nothing.
                adapter.search(searchText!!)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    private fun updateRrnCnDetails() {
        // Rows left at 0 are dropped. If none remain, the selection is cleared and the activity
        // closes without setting a result.
        val collection = rrnCnDetails.filter { it.adjustedAmount > 0 }
        if (collection.isNotEmpty()) {
            DataHolder.instance?.saveSelectedRrnCnDetails(ArrayList(collection))
            finishActivity()
        } else {
            DataHolder.instance?.clearSelectedRrnDetails()
            finish()
        }
    }

    private fun finishActivity() {
        val intent = Intent()
        // Sends the step-by-step total kept by the watchers, not a sum of the saved collection.
        intent.putExtra(RRN_AMOUNT, rrnAmount)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    inner class RrnCnDetailsAdapter : BaseAdapter() {

        /**
         * If a real customer has no records, the activity shows a toast and finishes, but the
         * adapter is still attached with an empty list.
         */
        init {
            rrnCnDetails = allRrnCnDetailsForDisplay
            if (rrnCnDetails.isEmpty() && customerId != -9999L) {
                toast.alertToast(fetchString(R.string.no_rrn_cn_details_found))
                finish()
            }
        }

        /**
         * Each read queries again and wraps the result in a new ArrayList, so clearing or
         * filtering rrnCnDetails leaves the repository's list untouched.
         */
        private val allRrnCnDetailsForDisplay: ArrayList<RrnCnDetail>
            get() = ArrayList(if(customerId != -9999L) rrnCnDetailsRepository.findRrnCnForCustomer(customerId) else ArrayList())

        override fun getCount(): Int {
            return rrnCnDetails.size
        }

        override fun getItem(position: Int): Any {
            return rrnCnDetails[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.rrn_cn_list_item_cell, parent, false)
            }

            if (rrnCnDetails.isEmpty() && customerId != -9999L) {
                toast.alertToast("Entered RRN/CN details not found")
            }

            val detail = rrnCnDetails[position]

            with(view!!) {
                val rrnCnNo = findViewById<TextView>(R.id.rrn_cn_no)
                val amountAvailable = findViewById<TextView>(R.id.rrn_cn_available_amount)
                val amount = findViewById<AppCompatEditText>(R.id.rrn_cn_adjusted_amount)

                rrnCnNo.text = detail.refNo
                amountAvailable.text = GftCurrencyFormatter.format(detail.redeemedAmount)

                // A recycled view still holds the watcher for its old position in its tag;
                // removing it first stops setText from changing the wrong row.
                if (amount!!.tag != null) {
                    amount.removeTextChangedListener(amount.tag as CustomWatcher)
                }

                amount.setText(if (detail.adjustedAmount > 0) detail.adjustedAmount.toString() else "")
                // A new watcher per bind ties the field to the current position in rrnCnDetails.
                val watcher = CustomWatcher(amount, position)
                amount.tag = watcher
                amount.addTextChangedListener(watcher)
            }

            return view
        }

        fun search(searchText: String) {
            if (searchText.isEmpty()) {
                refresh()
            } else {
                filter(searchText)
            }
        }

        fun filter(rrnCnNo: String) {
            rrnCnDetails.clear()
            // Clearing first means a failed lookup leaves an empty list, and the total drops to 0.
            // The third argument is true only when the RRN_ADDCON config value equals "1".
            val rrnDetail = rrnCnDetailsRepository.findRrn(rrnCnNo, customerId, configurationsRepository.safeGetConfigValue("RRN_ADDCON") == "1")
            if (rrnDetail != null) {
                rrnCnDetails.add(rrnDetail)
            } else {
                toast.alertToast(fetchString(R.string.rrn_cn_details_not_found))
            }
            updateTotal()
            notifyDataSetChanged()
        }

        private fun refresh() {
            rrnCnDetails.clear()
            rrnCnDetails.addAll(allRrnCnDetailsForDisplay)
            updateTotal()
            notifyDataSetChanged()
        }

        private fun updateTotal() {
            // Example: adjustments 50 and 20 with amount 100 give rrnAmount 70 and "Amount
            // Remaining: 30.0".
            rrnAmount = rrnCnDetails.fold(0.0) { sum, d -> sum + d.adjustedAmount }
            findViewById<TextView>(R.id.amount_pending).setText("Amount Remaining: " + (amount - rrnAmount))
        }
    }

    /**
     * item is the row's edit field; position indexes rrnCnDetails.
     */
    inner class CustomWatcher(val item: Any, val position: Int) : TextWatcher {
        var previousAmountForBill: Double = 0.toDouble()
        var isReset: Boolean = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Records the value before the edit; empty or unparsable text counts as 0.
            previousAmountForBill = if (s.toString() == "") 0.0 else s.toString().toDoubleOrNull() ?: 0.0
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val amountPayable = if (s.toString() == "") 0.0 else s.toString().toDoubleOrNull() ?: 0.0

            // Stops work when the parsed value has not changed, such as "10" becoming "10.0".
            if (previousAmountForBill == amountPayable) {
                return
            }

            /**
             * Scenarios:
             * 1. User enters value more that the RRN value. RRN balance after bill = 12 and user enters as 13
             * 2. User updates value but the overall RRN total is more than todays amount
             */
            if (amountPayable > rrnCnDetails[position].redeemedAmount || rrnAmount - previousAmountForBill + amountPayable > amount) {
                toast.alertToast(fetchString(R.string.cannot_adjust_rrn_more_than_amount_payable))
                val amountET = item as AppCompatEditText
                // Example: the total is 60 including this row's 10, and the user types 130. The
                // total becomes 50, and the setText below refires this watcher with previous 130
                // and new 10.
                if(previousAmountForBill < amountPayable) {
                    rrnAmount = rrnAmount - previousAmountForBill
                }
                // Because of this flag, the refired call skips subtracting the rejected 130 and
                // only adds 10 back, which returns the total to 60.
                isReset = true

                amountET.setText(previousAmountForBill.toString())
                return
            }

            // When isReset is set, the old value was already taken out of rrnAmount during the
            // rejection.
            if(!isReset) {
                rrnAmount = rrnAmount - previousAmountForBill
            }
            rrnAmount = rrnAmount + amountPayable

            // Writes into the shared list, which is where updateRrnCnDetails reads the selection
            // from.
            rrnCnDetails[position].adjustedAmount = amountPayable

            val amount = findViewById<TextView>(R.id.amount_pending)
            amount.setText("Amount Remaining: " + (this@RrnCnDetailsActivity.amount - rrnAmount))

            isReset = false
        }

        override fun afterTextChanged(s: Editable?) {
            //intentionally left blank
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    companion object {
        /**
         * The extra key under which finishActivity returns rrnAmount.
         */
        const val RRN_AMOUNT = "rrnAmount"
        const val RRN_DETAILS_ACTIVITY_CODE = 6001
    }
}
