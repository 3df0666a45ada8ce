package com.rennero.sellquick.tenderlibrary

import android.graphics.Typeface
import android.util.SparseArray
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.tenderlibrary.adapter.LoyaltyProgramAdapter
import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram
import com.rennero.sellquick.tenderlibrary.models.PaymentModel
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.utils.PaymentUtils
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {
    /*
    Contains view objects that are specific to some of the payment types.
    For example, Barcode view which will be visible only for some payment types like JIO etc.
    Visibility of these view objects will vary depending on the selected payment type.
     */
    internal var additionalFieldsContainerBelow: RelativeLayout? = null
    private var additionalFieldsContainerAbove: RelativeLayout? = null
    internal var tenderInterface: TenderComplete? = null
    internal var tenderKeyboard: TenderKeyboard? = null
    private var amountPaid: Double = 0.toDouble()

    private var amountTextLabel: TextView? = null

    internal var selectedPaymentMode: PaymentType? = null

    //store selected Payment type value
    internal val paymentSplitValue: MutableMap<PaymentType, PaymentModel> = HashMap()
    private val editTextValues = SparseArray<String>()
    private var tenderController: TenderController? = null
    private var barcodeData: EditText? = null
    private var bankList: AppCompatSpinner? = null
    private var bankListContainer: LinearLayout? = null
    private var bankName: TextInputEditText? = null
    private var banklistLabel: TextView? = null
    private var transactionDateContainer: TextInputLayout? = null
    private var viewsByTag: ArrayList<View>? = null

    private lateinit var loyaltyPrograms: List<LoyaltyProgram>
    private var selectedLoyaltyProgram: LoyaltyProgram? = null

    private var loyaltyListContainer: LinearLayout? = null
    private var loyaltyList: AppCompatSpinner? = null
    private var loyaltyDetailsContainer: LinearLayout? = null
    private var loyaltyProgramContainer: LinearLayout? = null

    /**
     * Keeps only types with an amount above zero, in HashMap order rather than the order they were
     * added. A null entry or a null amountPaid throws.
     */
    private fun nonZeroPayments(): List<PaymentType> {
        val resultList = mutableListOf<PaymentType>()
        for (paymentType in paymentSplitValue.keys) {
            val item = paymentSplitValue[paymentType]
            if (item!!.amountPaid!! > 0) {
                resultList.add(paymentType)
            }
        }
        return resultList
    }

    private fun addAdditionalFields() {
        amountTextLabel?.setText("Amount")
        bankListContainer = findViewById<View>(R.id.bank_list_container) as LinearLayout
        bankName = findViewById(R.id.bankname)
        banklistLabel = findViewById(R.id.bank_list_label)
        bankList = findViewById(R.id.bank_list)
        transactionDateContainer = findViewById(R.id.transaction_date_container)
        // Starts empty, so a payment type no branch matches shows no tagged views.
        viewsByTag = ArrayList()

        //Copy old data before removing view objects
        for (view in ViewUtils.getAllChildren(additionalFieldsContainerBelow!!)) {
            if (view is TextInputEditText && view.visibility == View.VISIBLE) {
                editTextValues.put(view.getId(), view.text.toString())
            }
        }
        // Hide every bank and cheque view and reset the label to normal weight each time.
        // Otherwise a bold "Bank Name" label from an earlier sales cheque would carry over to
        // other types.
        bankListContainer!!.visibility = View.GONE
        transactionDateContainer!!.visibility = View.GONE
        bankName!!.visibility = View.GONE
        banklistLabel!!.visibility = View.GONE
        bankList!!.visibility = View.GONE
        banklistLabel!!.setTypeface(null, Typeface.NORMAL)
        val inflater = layoutInflater
        additionalFieldsContainerAbove!!.removeAllViews()
        additionalFieldsContainerBelow!!.removeAllViews()
        inflater.inflate(R.layout.payment_additional_fields_above, additionalFieldsContainerAbove, true)
        inflater.inflate(R.layout.payment_additional_fields_below, additionalFieldsContainerBelow, true)

        // Only the loyalty branch shows these again.
        loyaltyProgramContainer?.visibility = View.GONE
        loyaltyListContainer?.visibility = View.GONE
        loyaltyDetailsContainer?.visibility = View.GONE

        if (this.selectedPaymentMode != null) {
            // Only the first matching branch runs, so order matters. WALLET applies only with a
            // non-zero vendorCode; CREDIT CARD and CHEQUE only with vendorCode 0.
            when {
                selectedPaymentMode!!.type.equals("WALLET", ignoreCase = true)
                        && selectedPaymentMode!!.vendorCode != 0 -> {
                    viewsByTag = ViewUtils.getViewsByTag(additionalFieldsContainerBelow!!, getString(R.string.jio_barcode))
                    barcodeData = findViewById<View>(R.id.barcode_value) as EditText
                    barcodeData!!.setText(tenderInterface!!.customerMobile())
                }
                selectedPaymentMode!!.type.equals("CREDIT CARD", ignoreCase = true)
                        && selectedPaymentMode!!.vendorCode == 0 ->
                    viewsByTag = ViewUtils.getViewsByTag(additionalFieldsContainerBelow!!, getString(R.string.credit_card_payment_type))
                // Gets the empty list set above, not views found by tag.
                PaymentUtils.isTypeCoupon(selectedPaymentMode!!) -> initializeCouponFlow(viewsByTag!!)
                selectedPaymentMode!!.type.equals("CHEQUE", ignoreCase = true)
                        && selectedPaymentMode!!.vendorCode == 0 -> {
                    // Outside sales the bank is picked from a spinner; in sales it is typed as a
                    // bank name.
                    if (!isSales()) {
                        //Bank List
                        bankList!!.visibility = View.VISIBLE
                        banklistLabel!!.text = "Bank List"
                    } else {
                        //Bank Name
                        bankName!!.visibility = View.VISIBLE
                        banklistLabel!!.text = "Bank Name"
                        banklistLabel!!.setTypeface(null, Typeface.BOLD)
                    }
                    banklistLabel!!.visibility = View.VISIBLE
                    bankListContainer!!.visibility = View.VISIBLE
                    transactionDateContainer!!.visibility = View.VISIBLE
                    viewsByTag = ViewUtils.getViewsByTag(additionalFieldsContainerBelow!!, getString(R.string.cheque_payment_type))

                }
                selectedPaymentMode!!.type.equals("THIRD PARTY FINANCE", ignoreCase = true) ->
                    viewsByTag = ViewUtils.getViewsByTag(additionalFieldsContainerBelow!!, getString(R.string.third_party_finance_payment_type))
                // The type match ignores case, but cartMode must equal "Sales" exactly.
                selectedPaymentMode!!.type.equals(RETURN_REDEEMPTION_NOTE_PAYMENT_MODE, ignoreCase = true)
                        && tenderController!!.cartMode == "Sales" -> {
                    viewsByTag = ViewUtils.getViewsByTag(additionalFieldsContainerBelow!!, getString(R.string.rrn_payment_type))
                    tenderKeyboard!!.disableTenderKeyboard(fetchString(R.string.please_redeem_amount_against_each_rrn_cn))
                }

                selectedPaymentMode!!.type.equals(REDEEM_LOYALTY_MODE, ignoreCase = true) -> {
                    initializeLoyaltyDetailsView()
                }
            }

            // Refill each tagged view from the saved text with the same id. The cast assumes any
            // tagged view with a saved value is a TextInputEditText, since only those are saved.
            for (viewByTag in viewsByTag!!) {
                viewByTag.visibility = View.VISIBLE
                val value = editTextValues.get(viewByTag.getId())
                if (value != null) {
                    (viewByTag as TextInputEditText).setText(value)
                }
            }
        }
    }

    private fun initializeLoyaltyDetailsView() {
        amountTextLabel?.setText("Redeem Amount")
        val adapter = LoyaltyProgramAdapter(this, R.layout.single_list_item, loyaltyPrograms)
        loyaltyList?.adapter = adapter
        loyaltyList?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // Switching programs reruns slabDetails, then calls removePayment for the current
            // payment mode.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedLoyaltyProgram = loyaltyPrograms[position]
                slabDetails()
                removePayment(selectedPaymentMode)
            }
        }

        // Defaults to the first program. This throws if loyaltyPrograms is empty, and also throws
        // if it was never initialized.
        if (selectedLoyaltyProgram == null) {
            selectedLoyaltyProgram = loyaltyPrograms[0]
        }

        slabDetails()
        loyaltyProgramContainer?.visibility = View.VISIBLE
        loyaltyListContainer?.visibility = View.VISIBLE
        loyaltyDetailsContainer?.visibility = View.VISIBLE
    }

    /**
     * A null amount throws instead of formatting.
     */
    private fun getAmountInCurrency(amount: Double?): String {
        return GftCurrencyFormatter.format(amount!!)
    }

    /**
     * The first slab whose inclusive range holds the points wins. For example, with a slab from 0
     * to 100 at 0.5, 80 points gives 40.0. Returns 0.0 with no program, no slabs or no matching
     * slab. Null points throw once a slab is checked.
     */
    private fun calculateEligibleAmount(points: Double?): Double {
        selectedLoyaltyProgram?.let { loyaltyProgram ->
            loyaltyProgram.slabDetails?.let {
                for (slabDetail in it) {
                    if (slabDetail.startValue <= points!! && points <= slabDetail.endValue) {
                        return points * slabDetail.pointsAmount
                    }
                }
            }
        }

        return 0.0
    }

    companion object {

        private val RETURN_REDEEMPTION_NOTE_PAYMENT_MODE = "RETURN REDEEMPTION NOTE"
        val REDEEM_LOYALTY_MODE = "REDEEM LOYALTY"
    }

}
