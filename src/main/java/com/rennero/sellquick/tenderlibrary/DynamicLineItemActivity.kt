/*
 * Collects value-times-quantity line items in one of two modes, coupon denominations or a meter
 * calculator, and returns their summed total to the calling activity. initialize reads the intent
 * extras, takes the working set from DataHolder, and then builds either a fixed list of POS
 * denominations (static mode) or editable rows that the user can extend. Each text watcher updates
 * a DynamicLineItemModel through CouponMasterRepository, adds it back to enteredDenominations and
 * calls calculateTotalAmount. done stores the non-empty entries in DataHolder before it builds the
 * result extras, so getMeterDetails reads the saved set rather than the raw one.
 */
package com.rennero.sellquick.tenderlibrary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.rennero.library.BaseActivity
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.repositories.CouponMasterRepository
import com.rennero.sellquick.tenderlibrary.utils.DataHolder
import com.rennero.sellquick.utils.DecimalDigitsInputFilter
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils

import kotlinx.android.synthetic.main.activity_coupon_denomination.*
import kotlinx.android.synthetic.main.manual_denomination_line_item.view.*

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class DynamicLineItemActivity : BaseActivity() {

    /**
     * Replaced in initialize by the DataHolder set; every watcher adds its model here after each
     * edit, and calculateTotalAmount sums value × count over whatever it holds.
     */
    private var enteredDenominations: HashSet<DynamicLineItemModel> = HashSet()
    private var couponMasterRepository: CouponMasterRepository? = null
    /**
     * Incremented for every inflated editable row, including prefilled ones, and compared with
     * maximumLineItemCount to decide whether a new blank row keeps its plus button.
     */
    private var lineItemCount = 0
    /**
     * The intent default of 0, or any value below 1, means there is no row limit.
     */
    private var maximumLineItemCount = 0
    private var selectedCouponId = 0
    private var selectedPaymentId = 0
    /**
     * Only coupon mode can set this to true, from the payment's showPosDenominations flag; meter
     * mode always uses editable rows.
     */
    private var staticMode = false
    /**
     * Holds the last sum from calculateTotalAmount; done returns it under
     * TOTAL_DENOMINATION_AMOUNT or TOTAL depending on the mode.
     */
    private var total = 0.0
    private var activityType = ""
    private var headerText = ""
    private var firstEditTextHint = ""
    private var secondEditTextHint = ""

    companion object {
        /**
         * Result code and intent extra keys shared with callers; ACTIVITY_TYPE must be
         * COUPON_DENOMINATION or METER_CALCULATOR for any mode-specific setup to run.
         */
        val DYNAMIC_LINE_ITEM_RESULT = 101
        val ACTIVITY_TYPE = "activity_type"
        val MAXIMUM_LINE_ITEM_COUNT = "maximum_line_item_count"
        val COUPON_DENOMINATION = "coupon_denomination"
        val METER_CALCULATOR = "meter_calculator"
        val PAYMENT_TYPE_ID = "payment type id"
        val TOTAL_DENOMINATION_AMOUNT = "total_denomination_amount"
        val TOTAL = "total"
        val SELECTED_COUPON_ID = "selected_coupon_id"
        val METER_DETAILS = "meter_details"
        val DATA_HOLDER = "data_holder"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_denomination)
        // Keeps the window from closing on an outside touch, so the activity ends only through
        // cancel, done or back.
        setFinishOnTouchOutside(false)
        setScreenSize()
        initialize()
    }

    private fun initialize() {
        // Every later branch compares this string with the two mode constants; any other value
        // leaves staticMode false and the hints and header empty.
        activityType = intent.getStringExtra(ACTIVITY_TYPE)
        maximumLineItemCount = intent.getIntExtra(MAXIMUM_LINE_ITEM_COUNT, 0)
        couponMasterRepository = TenderController.getInstance().couponMasterRepository()

        if (activityType == COUPON_DENOMINATION) {
            uiChangesForCoupon()

            selectedPaymentId = intent.getIntExtra(PAYMENT_TYPE_ID, 0)
            selectedCouponId = intent.getIntExtra(SELECTED_COUPON_ID, 0)

            val paymentModel: PaymentType =
                    TenderController.getInstance().paymentsRepository()!!.findPaymentForId(selectedPaymentId)!!
            staticMode = paymentModel.showPosDenominations

        } else if (activityType == METER_CALCULATOR) {
            uiChangesForMeter()
            staticMode = false

            // Meter mode clears the shared holder first and then reloads only what the caller
            // passed in DATA_HOLDER, so rows from an earlier session do not come back unless they
            // are sent again.
            DataHolder.instance?.clearDenominations()
            //receiving previously entered denomination values.
            if (intent.getSerializableExtra(DATA_HOLDER) != null) {
                val dataHolder: HashSet<DynamicLineItemModel> =
                        intent.getSerializableExtra(DATA_HOLDER) as HashSet<DynamicLineItemModel>
                DataHolder.instance?.saveDenominations(dataHolder)
            }
        }

        // In coupon mode nothing is cleared, so denominations saved by an earlier done are
        // prefilled here.
        enteredDenominations = DataHolder.instance!!.denominations

        //Initializing the list based on the showPosDenominations.
        if (staticMode) {
            header_text.setText(R.string.select_denomination)
            initializePosDenominations()
        } else {
            header_text.text = headerText
            initializeDynamicLineItem()
        }
    }

    /**
     * Sets the column labels and the hints that insertLineItem later applies to each row's two
     * fields.
     */
    private fun uiChangesForCoupon() {
        initializeHeaderView("Description", "Value", "Quantity")

        headerText = this.getString(R.string.create_denomination)
        firstEditTextHint = this.getString(R.string.value)
        secondEditTextHint = this.getString(R.string.count)
    }

    private fun uiChangesForMeter() {
        initializeHeaderView("Meter", "Quantity", "Total Meters")

        headerText = "Meter Calculator"
        firstEditTextHint = this.getString(R.string.meter)
        secondEditTextHint = this.getString(R.string.quantity)
    }

    private fun initializeHeaderView(description: String, value: String, quantity: String) {
        description_label.text = description
        value_label.text = value
        quantity_label.text = quantity
    }

    /**
     * Builds one row per repository denomination for selectedCouponId; only the quantity is
     * editable, and the description and value are shown read-only.
     */
    private fun initializePosDenominations() {
        denomination_list.removeAllViews()
        val denominations: ArrayList<DynamicLineItemModel> =
                couponMasterRepository!!.getDenominationsForId(selectedCouponId)

        if (emptyDenominationCase(denominations)) return

        for (denomination in denominations) {
            var couponLineItem: View = layoutInflater.inflate(R.layout.pos_denomination_line_item, null)

            couponLineItem.findViewById<TextView>(R.id.description_value).text = ViewUtils.valueOf(denomination.description)
            couponLineItem.findViewById<TextView>(R.id.denomination_value).text = denomination.value.toString()

            couponLineItem.findViewById<EditText>(R.id.quantity_value).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    denomination.couponId = selectedCouponId
                    denomination.paymentId = selectedPaymentId
                    // An emptied field counts as 0. For example, typing "3" sets count to 3, and
                    // that row then adds value × 3 to the total.
                    denomination.count = if (text.toString() == "") 0 else text.toString().toInt()
                    enteredDenominations.add(denomination)
                    calculateTotalAmount()
                }
            })

            /*
                If any entered denominations, those values will be set.
            */
            if (enteredDenominations.isNotEmpty()) {
                // Entries are matched by id. The quantity watcher is already attached, so
                // appending the saved count runs it, which copies the count onto the repository
                // object and recalculates the total.
                val dynamicModel: DynamicLineItemModel? = enteredDenominations.find { denomination.id == it.id }
                var count = dynamicModel?.count

                if (count == null)
                    count = 0

                if (count != 0)
                    couponLineItem.findViewById<EditText>(R.id.quantity_value).append(count.toString())
            }
            denomination_list.addView(couponLineItem)
        }
    }

    /**
     * Returns true after adding a centered message with a 60dp top margin to the list; the caller
     * then stops building rows.
     */
    private fun emptyDenominationCase(denominations: ArrayList<DynamicLineItemModel>): Boolean {
        if (denominations.isEmpty()) {
            val denominationList: LinearLayout = findViewById(R.id.denomination_list)
            val view = AnkoContext.create(this, denominationList, false).verticalLayout {
                textView(this.context.getString(R.string.create_denomination_in_pos)) {
                    textSize = 20f
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                }.lparams(matchParent, wrapContent) { topMargin = dip(60) }
            }
            denominationList.addView(view)
            return true
        }
        return false
    }

    /**
     * With saved entries, one prefilled row is added per entry and then a blank row; with none,
     * only the blank row is added.
     */
    private fun initializeDynamicLineItem() {
        //If the table is empty, creating empty line item view.
        if (enteredDenominations.size == 0) {
            insertLineItem(null)
        } else {
            //if any predefined denominations present, adding those values into list.
            for (denomination in enteredDenominations) {
                insertLineItem(denomination)
            }
            //creating one more new empty entry.
            insertLineItem(null)
        }
    }

    private fun insertLineItem(denomination: DynamicLineItemModel?) {
        val lineItem: View = layoutInflater.inflate(R.layout.manual_denomination_line_item, null)
        lineItemCount += 1

        // Coupon values are whole numbers of at most 5 characters; meter values accept decimals,
        // limited by DecimalDigitsInputFilter(5, 4).
        if (activityType == COUPON_DENOMINATION) {
            lineItem.manual_denomination_value.inputType = InputType.TYPE_CLASS_NUMBER
            lineItem.manual_denomination_value.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
        } else if (activityType == METER_CALCULATOR) {
            lineItem.manual_denomination_value.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            lineItem.manual_denomination_value.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(5, 4))
        }

        lineItem.manual_denomination_value_layout.hint = firstEditTextHint
        lineItem.manual_quantity_value_layout.hint = secondEditTextHint

        // Listeners are attached before the prefill further down, so the setText and append calls
        // pass through the watchers and fill in the row total and the grand total.
        initializeTextChangedListener(denomination, lineItem)

        // Prefilled rows never show a plus button. A blank row keeps it and takes focus while
        // under the limit; with a limit of 3, the third row has lineItemCount 3, fails the check,
        // and hides its plus button, so no fourth row can be added.
        if (denomination != null) {
            lineItem.add_line_item.visibility = View.GONE
        } else {
            if (1 > maximumLineItemCount || lineItemCount < maximumLineItemCount) {
                lineItem.manual_denomination_value.requestFocus()
            } else {
                lineItem.add_line_item.visibility = View.GONE
            }
        }

        //on click of plus button 1. hide current plus button, 2. add new line item, 3. focus the edit text
        lineItem.add_line_item.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                lineItem.add_line_item.visibility = View.GONE
                insertLineItem(null)
            }
        })

        if (denomination != null) {
            lineItem.manual_denomination_value.setText(denomination.value.toString())
            if (denomination.count != 0)
                lineItem.manual_quantity_value.append(denomination.count.toString())
        }
        denomination_list.addView(lineItem)
    }

    /**
     * The quantity listener reads and writes the ValueWatcher's model, so edits to either field of
     * a row change the same DynamicLineItemModel.
     */
    private fun initializeTextChangedListener(denomination: DynamicLineItemModel?, lineItem: View) {
        //textChanged listener for both the quantity and value.
        val valueWatcher
                = ValueWatcher(denomination, lineItem.manual_denomination_value, lineItem.manual_quantity_value, lineItem.total)
        lineItem.manual_denomination_value.addTextChangedListener(valueWatcher)

        lineItem.manual_quantity_value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                var model: DynamicLineItemModel? = valueWatcher.dynamicLineItemModel

                //add the new entry.
                if (sequence.toString() != "") {
                    //if no previous entries, a new entry will be added.
                    if (model == null) {
                        if (activityType == COUPON_DENOMINATION) {
                            model = couponMasterRepository!!
                                    .getDenominationForCount(sequence.toString(), selectedPaymentId, selectedCouponId)
                        } else if (activityType == METER_CALCULATOR) {
                            model = couponMasterRepository!!
                                    .getDenominationForCount(sequence.toString().toInt())
                        }

                        enteredDenominations.add(model!!)
                        valueWatcher.dynamicLineItemModel = model

                    } else {//update the existing models quantity value.
                        // Later quantity edits go through updateDenominationObject, and the
                        // returned object replaces the local reference before it is re-added.
                        if (activityType == COUPON_DENOMINATION) {
                            model = couponMasterRepository!!
                                    .updateDenominationObject(model, selectedPaymentId, selectedCouponId,
                                            sequence.toString().toInt())
                        } else if (activityType == METER_CALCULATOR) {
                            model = couponMasterRepository!!
                                    .updateDenominationObject(model, sequence.toString().toInt())
                        }
                        enteredDenominations.add(model!!)
                    }
                } else { //if sequence value is empty, updating denomination count to zero
                    // Clearing the quantity zeroes the count and re-adds the model, so the row
                    // then adds nothing to the sum.
                    model!!.count = 0
                    enteredDenominations.add(model!!)
                }

                //multiplying value and quantity to calculate the total, rounded to four decimal places.
                val total = model!!.value * model.count
                val roundedValue = total.roundedDouble(4)
                lineItem.total.setText(roundedValue.toString())

                calculateTotalAmount()
            }
        })
    }

    /**
     * Created with either the prefilled model or null. Its dynamicLineItemModel is the row's
     * single model, and the quantity listener in initializeTextChangedListener also reads and
     * assigns it.
     */
    inner class ValueWatcher(denomination: DynamicLineItemModel?, value: EditText, quantity: EditText, total: EditText)
        : TextWatcher {

        var dynamicLineItemModel = denomination
        private val value: EditText = value
        private val quantity: EditText = quantity
        private val total: EditText = total

        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reads the value field directly instead of s; both come from the same EditText.
            val denominationValue: String = value.text.toString()

            // A lone "." from decimal meter input is treated like an empty field. If the row has
            // no model yet, the method returns before the row total or the grand total is touched.
            if (denominationValue == "" || denominationValue == ".") {
                if (dynamicLineItemModel == null) return
                dynamicLineItemModel!!.value = 0.0
                enteredDenominations.add(dynamicLineItemModel!!)
            } else {
                //on first changed, model will be null, a new entry will be created.
                if (dynamicLineItemModel == null) {
                    if (activityType == COUPON_DENOMINATION) {
                        this.dynamicLineItemModel = couponMasterRepository!!.getDenominationForValues(denominationValue, selectedPaymentId, selectedCouponId)
                    } else if (activityType == METER_CALCULATOR) {
                        this.dynamicLineItemModel = couponMasterRepository!!.getDynamicModelForValues(denominationValue.toDouble())
                    }
                }

                // The parsed value is set before updateDenominationObject, which receives the
                // current count so that a quantity already typed is kept.
                dynamicLineItemModel!!.value = denominationValue.toDouble()
                if (activityType == COUPON_DENOMINATION) {
                    dynamicLineItemModel = couponMasterRepository!!.updateDenominationObject(
                            dynamicLineItemModel!!,
                            selectedPaymentId,
                            selectedCouponId,
                            dynamicLineItemModel!!.count)
                } else if (activityType == METER_CALCULATOR) {
                    dynamicLineItemModel = couponMasterRepository!!.updateDenominationObject(dynamicLineItemModel!!, dynamicLineItemModel!!.count)
                }

                //adding the computed value to the enteredDenominations set.
                enteredDenominations.add(dynamicLineItemModel!!)
            }

            //calculate total
            val total = dynamicLineItemModel!!.value * dynamicLineItemModel!!.count
            val roundedValue = total.roundedDouble(4)
            this.total.setText(roundedValue.toString())
            calculateTotalAmount()
        }
    }

    //calculating the total amount, by iterating over denominations.
    private fun calculateTotalAmount() {
        // Recomputed from the whole set on every edit. For example, meter entries 2.5×3 and 1.25×2
        // give 10.0, which is shown as "10.0 meters"; coupon totals go through
        // GftCurrencyFormatter instead.
        var totalValue = 0.0
        for (model in enteredDenominations) {
            totalValue += model.value * model.count
        }
        total = totalValue

        when (activityType) {
            COUPON_DENOMINATION -> denomination_total_amount.text = GftCurrencyFormatter.format(total)
            METER_CALCULATOR -> {
                // Only the meter total is rounded to four places before it is stored and returned.
                total = total.roundedDouble(4)
                val totalMeters = "$total meters"
                denomination_total_amount.text = totalMeters
            }
        }
    }

    private fun setScreenSize() {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels.toDouble()
        val height = displayMetrics.heightPixels.toDouble()
        // Sizes the window to 95% of the screen width and height.
        window.setLayout((width * 0.95).toInt(), (height * 0.95).toInt())
    }

    fun cancel(view: View) {
        // Only meter mode clears the holder on cancel; coupon entries stay for the next time this
        // activity opens.
        if (activityType == METER_CALCULATOR) DataHolder.instance?.clearDenominations()
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    fun done(view: View) {
        val intent = Intent()

        //saving recently entered values.
        DataHolder.instance?.saveDenominations(couponMasterRepository!!.filterNonEmptyDenominations(enteredDenominations))

        if (activityType == COUPON_DENOMINATION) {
            intent.putExtra(TOTAL_DENOMINATION_AMOUNT, total)
            intent.putExtra(SELECTED_COUPON_ID, selectedCouponId)
        } else if (activityType == METER_CALCULATOR) {
            intent.putExtra(TOTAL, total)
            intent.putExtra(METER_DETAILS, getMeterDetails())
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Builds the summary from DataHolder in the set's iteration order. For 2.5×3 and 1.0×2 the
     * string is "2.5*3 + 1.0*2 + " (length 16); endIndex is 14, trim leaves 15 characters, and the
     * substring is "2.5*3 + 1.0*2 ", giving "2.5*3 + 1.0*2  Tot.pieces = 5".
     */
    private fun getMeterDetails(): String {
        val listOfMeters: HashSet<DynamicLineItemModel> = DataHolder.instance!!.denominations
        // An empty set returns an empty string, with no piece count.
        if (listOfMeters.size < 1) return ""

        var displayMeterDetails = ""
        var totalPieces = 0
        for (meter in listOfMeters) {
            displayMeterDetails += "${meter.value}*${meter.count} + "
            totalPieces += meter.count
        }

        //clearing last appended '+' symbol.
        if (listOfMeters.size > 0) {
            // endIndex is taken before trim, so the cut is measured against the untrimmed length.
            val endIndex = displayMeterDetails.length - 2
            displayMeterDetails = displayMeterDetails.trim()
            displayMeterDetails = displayMeterDetails.substring(0, endIndex)
        }

        return "$displayMeterDetails Tot.pieces = $totalPieces"
    }

    override fun onBackPressed() {
        // Returns a canceled result like cancel does, but does not clear the DataHolder entries in
        // meter mode.
        setResult(RESULT_CANCELED, Intent())
        finish()
        super.onBackPressed()
    }
}

//rounds the value to the given number of decimal places.
fun Double.roundedDouble(precision: Int): Double {
    // Scales by 10^precision, rounds to the nearest whole number, then scales back. For example,
    // 1.23456 with precision 4 becomes 12345.6, then 12346, then 1.2346.
    val factor = Math.pow(10.0, precision.toDouble())
    return Math.round(this * factor) / factor
}
