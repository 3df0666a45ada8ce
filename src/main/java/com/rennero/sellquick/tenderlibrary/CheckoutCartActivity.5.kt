package com.rennero.sellquick.tenderlibrary

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.ui.CurrencyEditText
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.tenderlibrary.models.Configuration
import com.rennero.sellquick.tenderlibrary.models.CouponMaster
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentModel
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.repositories.CouponMasterRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentsRepository
import com.rennero.sellquick.tenderlibrary.utils.DataHolder

class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {
    private var currentPaymentButton: CardView? = null
    private var selectedPaymentGroup: PaymentGroup? = null
    internal var selectedPaymentMode: PaymentType? = null
    private var paymentsRepository: PaymentsRepository? = null
    private val paymentButtons = ArrayList<CardView>()
    private var paymentButtonsLayout: LinearLayout? = null
    private var allBanksTextLeft: TextView? = null
    private var allBanksTextRight: TextView? = null
    private var serviceChargeLayout: LinearLayout? = null
    private var serviceChargeField: EditText? = null
    /**
     * -1 means no payment has been selected.
     */
    private var lastSelectedPaymentId = -1
    internal var amountText: CurrencyEditText? = null
    private var tenderController: TenderController? = null
    internal var tenderKeyboard: TenderKeyboard? = null
    private var totalAmount: Double = 0.toDouble()
    private var amountPaid: Double = 0.toDouble()
    internal var couponMasterRepository: CouponMasterRepository? = null
    internal var denominationContainer: LinearLayout? = null
    internal val paymentSplitValue: MutableMap<PaymentType, PaymentModel> = HashMap()
    internal val enteredCouponDenominations = HashMap<PaymentType?, HashSet<DynamicLineItemModel>>()
    internal val paymentCouponMapping = HashMap<PaymentType?, CouponMaster?>()
    private var serviceCharge: Double = 0.toDouble()
    /**
     * Empty means no service charge is currently applied.
     */
    private var serviceChargeAppliedPaymentGroup: String = ""
    private var serviceChargeAppliedPaymentMode: String = ""

    private fun initializeServiceCharge() {
        serviceChargeField!!.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (serviceChargeField!!.text.toString() == "") {
                    // Setting the text here re-enters this listener; the nested call sees "0.0"
                    // and does not reset again, so the split update runs once in each call.
                    serviceChargeField!!.setText(0.0.toString())
                }
                serviceCharge = if (serviceChargeField!!.text.length > 0)
                    java.lang.Double.valueOf(serviceChargeField!!.text.toString())
                else
                    0.0

                updateAmountForServiceCharge()

            }
        })
    }

    private fun updateAmountForServiceCharge() {
        // Removes then re-adds, so the charge sits on the applied mode only once, e.g. payable 100
        // with charge 5 becomes 105 payable and 105 paid.
        removeServiceChargeFromPaymentSplit()

        nonZeroPayments().forEach {
            if (it!!.name.equals(serviceChargeAppliedPaymentMode, ignoreCase = true)) {
                isExactTender()
                paymentSplitValue[it] = PaymentModel(paymentSplitValue[it]!!.amountPayable!! + serviceCharge, paymentSplitValue[it]!!.amountPaid!! + serviceCharge)
            }
        }

        updateTenderScreen()
    }

    private fun setServiceCharge(charges: Double) {
        // Choosing a wallet mode first undoes any charge placed on an earlier payment.
        if (selectedPaymentMode!!.type.equals("WALLET", ignoreCase = true)) {
            resetServiceCharge()
        }
        // No charge is added while a non-zero wallet payment exists and a non-wallet group is
        // selected.
        if (serviceChargedAlready()) return

        // Returns only when the charge is non-positive and already matches, so a zero charge with
        // nothing set is a no-op.
        if (charges == serviceCharge && charges <= 0) return

        serviceCharge = charges
        // Group and mode are recorded only when the tender is not exact; otherwise the previous
        // values stay, and the charge is added to no payment if they are empty.
        if (!isExactTender()) {
            serviceChargeAppliedPaymentGroup = selectedPaymentGroup!!.name!!
            serviceChargeAppliedPaymentMode = selectedPaymentMode!!.name
        }
        serviceChargeLayout!!.visibility = View.VISIBLE
        // Setting the text fires the field's watcher, which sets serviceCharge and updates the
        // split.
        serviceChargeField!!.setText(java.lang.Double.valueOf(charges).toString())
    }

    private fun clearServiceCharge() {
        serviceCharge = 0.0
        serviceChargeField!!.setText(java.lang.Double.valueOf(0.0).toString())
    }

    private fun serviceChargeEnabledForPaymentGroup(): Boolean {
        // The group check runs first, so serviceChargeEnabled() is only reached with a non-null
        // selectedPaymentGroup.
        return paymentGroupServiceChargeable() && serviceChargeEnabled()
    }

    private fun paymentGroupServiceChargeable(): Boolean {
        return if (selectedPaymentGroup != null) {
            selectedPaymentGroup!!.name.equals("Cash", ignoreCase = true) || selectedPaymentGroup!!.name.equals("Wallet", ignoreCase = true)
        } else false

    }

    private fun serviceChargeEnabled(): Boolean {
        val configuration: Configuration? = tenderController!!.configurationsRepository().find("CALSCH")

        // A missing CALSCH configuration disables the charge; the lov must name the selected group
        // or be "Both".
        return (configuration != null
                && (configuration.lov.equals(selectedPaymentGroup!!.name, ignoreCase = true)
                || configuration.lov.equals("Both", ignoreCase = true)))
    }

    private fun serviceChargedAlready(): Boolean {
        return nonZeroPayments().any { it!!.type.equals("WALLET", ignoreCase = true) && !selectedPaymentGroup!!.name.equals("WALLET", ignoreCase = true) }
    }

    private fun serviceChargeApplicableForPayment(): Boolean {
        return if (selectedPaymentMode != null) {
            paymentsRepository!!.serviceChargeApplicableForPayment(selectedPaymentMode!!.name)
        } else false

    }

    private fun resetServiceCharge() {
        // An empty group name means no charge is applied, so there is nothing to undo.
        if (serviceChargeAppliedPaymentGroup != "") {
            // Must run before clearServiceCharge(), because the removal subtracts the current
            // serviceCharge and would subtract nothing once it is zeroed.
            removeServiceChargeFromPaymentSplit()
            serviceChargeAppliedPaymentGroup = ""
            serviceChargeAppliedPaymentMode = ""
            clearServiceCharge()

            updateTenderScreen()
        }
    }

    private fun removeServiceChargeFromPaymentSplit() {
        nonZeroPayments().forEach {
            if (it!!.name.equals(serviceChargeAppliedPaymentMode, ignoreCase = true)) {
                paymentSplitValue[it] = PaymentModel(paymentSplitValue[it]!!.amountPayable!! - serviceCharge, paymentSplitValue[it]!!.amountPaid!! - serviceCharge)
            }
        }
    }

    private fun initializeFavoritesAndAllPayments(selectedPaymentGroup: PaymentGroup?) {
        val groupName = selectedPaymentGroup!!.name

        // Stays hidden unless at least one favourite of this group is added.
        paymentButtonsLayout!!.visibility = View.GONE
        for (cardView in paymentButtons) {
            val paymentType = cardView.getTag() as PaymentType
            if (paymentType.isFavorite && paymentType.type == groupName) {
                if (paymentButtonsLayout!!.visibility == View.GONE) {
                    paymentButtonsLayout!!.visibility = View.VISIBLE
                }
                paymentButtonsLayout!!.addView(cardView)
            }
        }
        val allPaymentsTabLayout = findViewById<View>(R.id.all_banks_layout) as RelativeLayout
        allPaymentsTabLayout.visibility = View.INVISIBLE

        // The all-payments tab appears only when the group has non-favourite payments and
        // hidePaymentModes is false.
        if (paymentsRepository!!.containsNonFavoritePayments(groupName) && tenderController!!.additionalParameters?.get("hidePaymentModes") as Boolean == false) {
            allPaymentsTabLayout.visibility = View.VISIBLE
            (findViewById<View>(R.id.all_banks_label) as TextView).text = "All " + groupName?.toLowerCase() + "'s"
            allBanksTextLeft!!.text = "Selected " + groupName?.toLowerCase() + "  =>"
            allBanksTextRight!!.text = "None"

            (findViewById<View>(R.id.all_banks_frame) as RelativeLayout).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (cannotChangePaymentTabs()) return
                    val intent = Intent(this@CheckoutCartActivity, AllPaymentsActivity::class.java)
                    intent.putExtra("groupName", groupName)
                    startActivityForResult(intent, 600)
                }
            })
            // Returning here keeps the tab visible and skips the portrait label change.
            return
        }
        if (TenderController.isPortrait) {
            (findViewById<View>(R.id.payment_group_label) as TextView).text = "Payment Types"
        }
        allPaymentsTabLayout.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request 600 comes from the all-payments tab; only result 601 carries a chosen
            // payment.
            600 -> if (resultCode == 601) {
                val paymentId = data!!.getIntExtra("selectedPaymentId", 0)
                val selectedPayment = paymentsRepository!!.findPaymentForId(paymentId)
                // If no payment matches the returned id, the selection stays unchanged.
                if (selectedPayment != null) {
                    selectPaymentType(selectedPayment)
                }
            }
            602 -> if (resultCode == RESULT_OK) {
                val selectedDenominations = DataHolder.instance!!.denominations
                // The coupon master is mapped only when at least one denomination was chosen.
                if (!selectedDenominations.isEmpty()) {
                    paymentCouponMapping[selectedPaymentMode] = couponMasterRepository!!.getMasterForId(data!!.getIntExtra(DynamicLineItemActivity.SELECTED_COUPON_ID, 0))
                }

                // Stored even when empty, so an empty result replaces earlier denominations for
                // this mode.
                enteredCouponDenominations[selectedPaymentMode] = selectedDenominations
                couponMasterRepository!!.fillSelectedDenominationLabel(denominationContainer!!, selectedDenominations)
                tenderKeyboard!!.setAmountText(GftCurrencyFormatter.format(data!!.getDoubleExtra(DynamicLineItemActivity.TOTAL_DENOMINATION_AMOUNT, 0.0)))
            }
            6001 -> if (resultCode == RESULT_OK) {
                tenderKeyboard!!.setAmountText(GftCurrencyFormatter.format(data!!.getDoubleExtra("rrnAmount", 0.0)))
            }
        }
    }

    private fun selectPaymentType(selectedPayment: PaymentType) {
        // Reselecting the same payment id is a no-op.
        if (lastSelectedPaymentId == selectedPayment.id) return

        if (selectedPayment.isFavorite) {
            var foundPayment: View? = null
            // If no card matches, null is passed on; with duplicates the last match wins.
            for (cardView in paymentButtons) {
                if ((cardView.tag as PaymentType).id == selectedPayment.id) {
                    foundPayment = cardView
                }
            }
            switchPaymentCard(foundPayment)
        } else {
            // A non-favourite payment has no card, so the current card's radio is cleared.
            if (currentPaymentButton != null)
                togglePaymentRadio(false)
            switchToPaymentType(selectedPayment)
        }

        // Due Bill pre-fills the whole cart total.
        if (selectedPaymentGroup!!.name.equals("Due Bill", ignoreCase = true)) {
            amountText!!.setText(GftCurrencyFormatter.format(totalAmount))
        }
    }

    companion object {
        var CREDIT_SALE = "Credit Sale"
    }
}
