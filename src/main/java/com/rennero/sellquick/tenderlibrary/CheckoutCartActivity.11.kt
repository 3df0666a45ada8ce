package com.rennero.sellquick.tenderlibrary

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentModel
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import com.rennero.sellquick.tenderlibrary.payconnect.PayConnect
import com.rennero.sellquick.tenderlibrary.utils.DataHolder

class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {
    companion object {
        private var CREDIT_SALE = "CREDIT SALE"
    }

    var tenderInterface: TenderComplete? = null
    var selectedPaymentMode: PaymentType? = null

    private var payConnect: PayConnect? = null
    private var toast: CustomToast? = null
    private val paymentSplitValue: MutableMap<PaymentType, PaymentModel> = HashMap()
    private var remainingAmount: Double = 0.toDouble()
    private var totalAmount: Double = 0.toDouble()
    private var eligibleAmount: Double = 0.toDouble()
    private var serviceCharge: Double = 0.toDouble()
    private var amountPaid: Double = 0.toDouble()
    private var selectedPaymentGroup: PaymentGroup? = null
    private var totalNonExcessAmountPayments: Double = 0.toDouble()
    private val completedPayments = HashMap<PaymentWrapper, String>()
    private var serviceChargeAppliedPaymentMode: String? = ""
    private var paymentAmount: Double = 0.toDouble()
    private var emptyPaymentMode: Boolean = false
    private var serviceChargeField: EditText? = null

    private var tenderController: TenderController? = null


    /**
     * Returns true when checkout must be blocked. Applies only to the credit sale and credit card
     * groups; it passes only if a customer with a NIF is selected.
     */
    private fun nifValidation(): Boolean {
        if (selectedPaymentGroup!!.name.equals(CREDIT_SALE, ignoreCase = true) || selectedPaymentGroup!!.name.equals("CREDIT CARD", ignoreCase = true)) {
            val amount = tenderController!!.configurationsRepository().find("NIFCRCC")?.configValue
            if (isAmountGreater(amount, totalAmount)) {
                if (tenderInterface!!.isCustomerSelected) {
                    if (tenderInterface!!.customerHasNIF()) {
                        return false
                    }
                }
                showMaterialErrorDialog(getString(R.string.customer_with_nif_number_must_be_selected_for_tenders_having_amount_more_than) + ' ' + getAmountInCurrency(amount?.toDouble()) + ' ')
                return true
            }
        }
        return false
    }

    /**
     * The threshold is read as a whole number. A null, empty, "0", negative or non-integer value
     * such as "1000.50" leaves it at -1, so this returns false. With "5000", a total of 5000.0
     * already counts as greater, because the comparison is inclusive.
     */
    private fun isAmountGreater(amount: String?, totalAmount: Double): Boolean {
        var amountLong: Long = -1
        try {
            if (!amount.isNullOrEmpty() && amount != "0") {
                amountLong = amount.toLong()
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return amountLong > 0 && totalAmount >= amountLong
    }

    private fun showMaterialErrorDialog(error: String, title: String = getString(R.string.cannot_checkout)) {
        MaterialDialog.Builder(this)
                .title(title)
                .content(error)
                .positiveText("Ok")
                .cancelable(true)
                .positiveColorRes(R.color.colorAccent)
                .show()
    }

    private fun resetValues() {
        completedPayments.clear()
    }


    /**
     * Each validator returns true to stop the tender. The app check runs before queueing, so no
     * vendor payment starts while another vendor's app is missing. In empty payment mode the whole
     * total is charged without any split checks.
     */
    fun performTender() {
        if (emptyPaymentMode) {
            paymentAmount = totalAmount
            completePayment()
        } else if (containsThirdPartyPayment()) {
            if (verifyAllVendorPaymentAppInstalled()) {
                return
            }
            if (validateAndQueuePayments()) {
                return
            }
            beginVendorPaymentProcessing()
        } else {
            completeNonVendorPayments()
            completePayment()
        }
    }

    /**
     * Stops at the first non-empty vendor payment whose app is missing, so only one toast is
     * shown.
     */
    private fun verifyAllVendorPaymentAppInstalled(): Boolean {
        for (paymentType in paymentSplitValue.keys) {
            if (isNonEmptyVendorPayment(paymentType) && !payConnect!!.isAppInstalled(applicationContext, paymentType.vendorCode)) {
                toast!!.alertToast(paymentType.name + " addon app is not installed")
                return true
            }
        }
        return false
    }

    /**
     * Credit sale is matched on the payment type here, not on the group name as in nifValidation.
     * The credit sale key is only added when that total is above zero.
     */
    private fun performBaseProductValidations(completionHandler: CompletionHandler<String>) {
        val contextMap = HashMap<String, Any>()
        var creditSaleAmount = 0.0
        for (paymentType in nonZeroPayments()) {
            if (paymentType.type.equals(CREDIT_SALE, ignoreCase = true)) {
                val paymentModel = paymentSplitValue[paymentType] as PaymentModel
                creditSaleAmount += paymentModel.amountPaid!!
            }
        }
        if (creditSaleAmount > 0.0) {
            contextMap["creditSaleAmount"] = creditSaleAmount
        }
        if (tenderController!!.getCartMode() == "SalesReturn") {
            contextMap["validateSalesReturn"] = true
        }

        tenderInterface!!.performBaseProductValidation(contextMap, BaseProductValidationHandler(completionHandler))

    }

    /**
     * Returns true to block. Order matters: the receipt, due bill and RRN split rules are checked
     * before the amounts are summed.
     */
    private fun validateSplitTender(): Boolean {
        if (tenderController!!.getCartMode() == "Receipts" && (nonZeroPayments().size > 1)) {
            toast!!.alertToast(fetchString(R.string.split_tender_not_supported_for_receipt_payment))
            return true
        }

        if (containsDueBillSplit()) {
            return true
        }

        if (tenderController!!.getCartMode() == "SalesReturn") {
            if (containsRrnSplit()) {
                return true
            }
        }

        // Mode names are joined with a leading " ,", so substring(2) drops it: " ,Cash ,Card" is
        // shown as "Cash ,Card". Non-excess modes with a zero amount are left out of the list, but
        // excess-allowed modes are always listed. An empty excess list therefore means no
        // excess-allowed mode is in the split at all.
        totalNonExcessAmountPayments = 0.0
        var totalExcessAmountPayments = 0.0
        var totalPaymentModes = ""
        var totalPaymentModesExcess = ""
        var noOfPaymentModesWithoutExcess = 0
        var nonExcessPaymentModes = ArrayList<String?>()
        for (paymentType in paymentSplitValue.keys) {
            val paymentModel = paymentSplitValue[paymentType] as PaymentModel

            val amount = paymentModel.amountPaid
            if (!paymentType.isAllowExcess) {
                totalNonExcessAmountPayments += amount!!
                if (amount != 0.0) {
                    totalPaymentModes = "$totalPaymentModes ,${paymentType.name}"
                    nonExcessPaymentModes.add(paymentType.name)
                    noOfPaymentModesWithoutExcess++
                }
            } else {
                totalExcessAmountPayments += amount!!
                totalPaymentModesExcess = "$totalPaymentModesExcess ,${paymentType.name}"
            }
        }

        totalNonExcessAmountPayments = roundedDouble(totalNonExcessAmountPayments, 2)
        // Non-excess tenders may not cover more than what excess tenders leave. For example, with
        // a total of 100, excess payments of 30 and no service charge, a non-excess total of 80 is
        // over the limit of 70. This only blocks when selectedPaymentMode is set and is one of
        // those non-excess modes.
        if (totalNonExcessAmountPayments > roundedDouble(totalAmount - totalExcessAmountPayments + serviceCharge, 2)) {
            if (nonExcessPaymentModes.contains(selectedPaymentMode!!.name)) {
                if (noOfPaymentModesWithoutExcess == 1) {
                    if (totalPaymentModesExcess == "") {
                        toast!!.alertToast("Excess tender is not enabled for any payment.")
                    } else {
                        toast!!.alertToast("You cannot add an excess amount in card payments")
                    }
                } else {
                    toast!!.alertToast("Total amount of ${totalPaymentModes.substring(2, totalPaymentModes.length)} is greater than tender amount")
                }
                return true
            }
        }


        if (totalNonExcessAmountPayments == totalAmount + serviceCharge && totalExcessAmountPayments != 0.0) {
            toast!!.alertToast("Total amount of ${totalPaymentModes.substring(2, totalPaymentModes.length)} is equal to tender amount. Please remove " + "other payments")
            return true
        } else if ((noOfPaymentModesWithoutExcess > 0 && remainingAmount != 0.0) || (nonZeroPayments().size == 1 && !isExactTender() && remainingAmount != 0.0)) {
            toast!!.alertToast("Partial payment is not allowed. Please enter full amount to proceed")
            return true
        }
        return false
    }

    private fun validateRrn(): Boolean {
        if (selectedPaymentMode != null && selectedPaymentMode!!.type.equals("RETURN REDEEMPTION NOTE", ignoreCase = true)) {
            if (tenderController!!.getCartMode() == "SalesReturn" && tenderController!!.configurationsRepository().safeGetConfigValue("RRN_CUSMA") == "1" && tenderInterface!!.customerId() == -9999L) {
                toast!!.alertToast(fetchString(R.string.customer_selection_mandatory_for_rrn))
                return true
            }
            val selectedRrnDetails = DataHolder.getInstance()!!.selectedRrnCnDetails
            if (tenderController!!.getCartMode() == "Sales" && (selectedRrnDetails == null || selectedRrnDetails.isEmpty())) {
                toast!!.alertToast(fetchString(R.string.please_redeem_amount_against_each_rrn_cn))
                return true
            }
        }
        return false
    }

    /**
     * The total redeemed across all loyalty splits is checked first. This type match is
     * case-sensitive, unlike the check on the selected mode below.
     */
    private fun validateLoyalty(): Boolean {
        var totalAmountRedeem = 0.0
        for (paymentType in paymentSplitValue.keys) {
            val paymentModel = paymentSplitValue[paymentType] as PaymentModel
            val amount = paymentModel.amountPaid
            if ("REDEEM LOYALTY" == paymentType.type) {
                totalAmountRedeem += amount!!
            }
        }
        if (totalAmountRedeem > 0) {
            if (!tenderController!!.isInternetConnected) {
                toast!!.alertToast(fetchString(R.string.loyalty_tender_only_online_mode))
                return true
            } else if (eligibleAmount < totalAmountRedeem) {
                toast!!.alertToast(fetchString(R.string.customer_does_not_have_valid))
                return true
            }
            if (totalAmount + serviceCharge < totalAmountRedeem) {
                toast!!.alertToast(fetchString(R.string.redeem_amount_higher_bill_amount))
                return true
            }
        }

        // A selected loyalty mode must redeem exactly the bill plus service charge. With a total
        // of 200 and a service charge of 10, only 210 passes.
        if (selectedPaymentMode != null && selectedPaymentMode!!.type.equals("REDEEM LOYALTY", ignoreCase = true)) {
            if (!tenderController!!.isInternetConnected) {
                toast!!.alertToast(fetchString(R.string.loyalty_tender_only_online_mode))
                return true
            } else if (eligibleAmount <= 0) {
                toast!!.alertToast(fetchString(R.string.customer_does_not_have_valid))
                return true
            }
            if (paymentSplitValue[selectedPaymentMode]!!.amountPaid == 0.0) {
                toast!!.alertToast("Please enter Redeem details for the selected loyalty")
                return true
            }
            if (totalAmount + serviceCharge < paymentSplitValue[selectedPaymentMode]?.amountPaid!!) {
                toast!!.alertToast(fetchString(R.string.redeem_amount_higher_bill_amount))
                return true
            } else if (totalAmount + serviceCharge > paymentSplitValue[selectedPaymentMode]?.amountPaid!!) {
                toast!!.alertToast(fetchString(R.string.redeem_amount_lesser_bill_amount))
                return true
            }

        }
        return false
    }



    private fun initializeRrnListeners() {
        val loadRrn = findViewById<Button>(R.id.load_rrn_button)
        loadRrn.setOnClickListener {
            val loadRrnIntent = Intent(this@CheckoutCartActivity, RrnCnDetailsActivity::class.java)
            loadRrnIntent.putExtra("customerId", tenderInterface!!.customerId())
            // Sends the outstanding balance: a total of 500 with 120 already paid sends 380.
            loadRrnIntent.putExtra("amount", totalAmount - amountPaid)
            startActivityForResult(loadRrnIntent, 6001)
        }
    }

    private fun validateServiceCharge(): Boolean {
        val serviceChargeValue = serviceChargeField!!.text.toString()

        // Allows up to 10 integer digits and up to 4 decimals. An empty string and a lone "." also
        // match, while "12345678901" is rejected. Returns true to block.
        val pattern = Regex("^\\d{0,10}(\\.\\d{0,4})?$")

        return if (!pattern.matches(serviceChargeValue)) {
            toast!!.alertToast(fetchString(R.string.service_charge_exceeds_maximum_limit))
            true
        } else {
            false
        }
    }

    /**
     * Only the mode whose name matches serviceChargeAppliedPaymentMode carries the service charge;
     * every other mode records 0. For example, 100 paid with a service charge of 5 is stored as
     * 105 paid, 105 payable and 5 service charge. A null amount throws here.
     */
    private fun markPaymentAsComplete(paymentType: PaymentType) {
        var amountPaidForPayment = paymentSplitValue[paymentType]!!.amountPaid
        var amountPayableForPayment = paymentSplitValue[paymentType]!!.amountPayable
        var serviceChargeForPayment = 0.0
        if (paymentType.name.equals(serviceChargeAppliedPaymentMode, ignoreCase = true)) {
            amountPaidForPayment = amountPaidForPayment?.plus(serviceCharge)
            amountPayableForPayment = amountPayableForPayment?.plus(serviceCharge)
            serviceChargeForPayment = serviceCharge
        }
        completedPayments[PaymentWrapper(paymentType, amountPayableForPayment!!, serviceChargeForPayment, amountPaidForPayment!!, null)] = ""
        clearSuccessfulPayments()
    }

}
