package com.rennero.sellquick.tenderlibrary

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.tenderlibrary.models.CouponMaster
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.models.PaymentModel
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import com.rennero.sellquick.tenderlibrary.payconnect.PayConnect
import com.rennero.sellquick.tenderlibrary.utils.DataHolder
import com.rennero.sellquick.tenderlibrary.utils.PaymentUtils
import java.lang.ref.WeakReference
import java.util.Queue

class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {

    private var tenderInterface: TenderComplete? = null
    private var tenderKeyboard: TenderKeyboard? = null
    private var paymentQueue: Queue<PaymentWrapper>? = null
    private var spinner: Spinner? = null
    private var selectedPaymentMode: PaymentType? = null
    private var totalAmount: Double = 0.toDouble()
    private var amountPaid: Double = 0.toDouble()
    private var paymentAmount: Double = 0.toDouble()
    private var tenderController: TenderController? = null
    private var toast: CustomToast? = null
    private var currentPayment: PaymentWrapper? = null
    internal val paymentSplitValue = HashMap<PaymentType, PaymentModel>()
    private var payButton: Button? = null
    private var serviceCharge: Double = 0.toDouble()
    internal val enteredCouponDenominations = HashMap<PaymentType, HashSet<DynamicLineItemModel>>()
    internal val paymentCouponMapping = HashMap<PaymentType, CouponMaster>()
    private var payConnect: PayConnect? = null
    private var serviceChargeAppliedPaymentMode: String? = ""
    private var shouldNotResetCharges: Boolean = false
    private var barcodeData: EditText? = null
    private val paymentModeMap = mutableMapOf<String, Int>()

    private fun addDetailsToBillScreenUi(tenderContent: LinearLayout, tenderMap: HashMap<String, Any>) {
        val billPaySuccess = layoutInflater.inflate(R.layout.paid_successfull_screen, null)
        val billPaidSuccessContainer = billPaySuccess.findViewById<LinearLayout>(R.id.bill_paid_success_container)
        val invoiceNo = billPaySuccess.findViewById<TextView>(R.id.invoice_no)
        val billPaidInfo = billPaySuccess.findViewById<TextView>(R.id.bill_paid_info)
        val invoiceGeneratedLbl = billPaySuccess.findViewById<TextView>(R.id.invoice_generated)


        if (tenderController!!.isZoho) {
            // Zero-pads the invoice number to invoiceSeqDigit() digits after the prefix. For
            // example, prefix "INV", 5 digits and number 42 give "INV00042". The number must be an
            // integer type for %d.
            invoiceNo.text = tenderMap["invoicePrefix"].toString() + String.format("%0" +
                    tenderController!!.invoiceSeqDigit() +
                    "d", tenderMap["invoiceNumber"]!!)

        } else {
            invoiceNo.visibility = View.GONE
            val invoiceGeneratedStr = "Invoice " + tenderMap["invoiceNumber"]!!.toString()
            invoiceGeneratedLbl.text = invoiceGeneratedStr + " " + "generated successfully"
        }

        billPaidInfo.text = fetchString(R.string.amount_paid_by_customer)
        // "isDueBill" must be present and a Boolean, or the cast throws.
        if (tenderMap["isDueBill"] as Boolean) {
            billPaidInfo.text = fetchString(R.string.unpaid_by_customer)
        }
        tenderContent.addView(billPaidSuccessContainer)

        // Waits 1500 ms before finishing so the success screen stays visible.
        tenderContent.postDelayed({ finishTender() }, 1500)
    }

    private fun isSales(): Boolean {
        return tenderController!!.cartMode == "Sales"
    }


    private fun beginVendorPaymentProcessing() {
        spinner!!.setAndShowHud("Processing Payment", getString(R.string.payment_warning))
        makeNextPriorityPayment()
    }

    /**
     * Returns true when validation fails and payment must not start. Returns false when every
     * non-empty vendor payment has been queued.
     */
    private fun validateAndQueuePayments(): Boolean {
        // Cleared first so that calling this again does not queue the same payments twice. A
        // failed run may leave some payments queued until then.
        paymentQueue!!.clear()
        val payments = paymentSplitValue.keys
        for (payment in payments) {
            if (isNonEmptyVendorPayment(payment)) {
                if (!payConnect!!.isBinded(payment.getVendorCode())) {
                    toast!!.errorToast("Can't able to communicate with " +
                            payment.getName() +
                            " addon app! Please try again")
                    return true
                }
                val amountPaid = paymentSplitValue[payment]!!.amountPaid!!
                val amountPayable = paymentSplitValue[payment]!!.amountPayable!!
                var serviceCharge = 0.0
                // Only the payment whose name matches serviceChargeAppliedPaymentMode (ignoring
                // case) carries the service charge. All others carry 0.
                if (payment.getName().equals(serviceChargeAppliedPaymentMode, ignoreCase = true)) {
                    serviceCharge = this.serviceCharge
                }
                val amountInString = getAmountInString(amountPayable)
                // The wrapper gets the value parsed back from the string sent to the vendor, so
                // both hold the same rounded amount.
                val paymentValue = amountInString.toDouble()
                val paymentBundle = tenderInterface!!.paymentBundle()
                paymentBundle.putString("customerMobileNumber", barcodeData!!.text.toString())
                paymentBundle.putString("amount", amountInString)
                paymentBundle.putString("originatedTransactionId", GftDateTimeFormatter.getTimeInMillis().toString())
                // Wallet payments need a mobile number of at least 10 characters. The check runs
                // before the wrapper is queued.
                if ("WALLET".equals(payment.getType(), ignoreCase = true)) {
                    if (TextUtils.isEmpty(barcodeData!!.text)) {
                        showMessage("Please enter the mobile Number")
                        return true
                    } else if (barcodeData!!.text.toString().length < 10) {
                        showMessage("Please enter the mobile number")
                        return true
                    }
                }
                val paymentWrapper = PaymentWrapper(payment, paymentValue, serviceCharge, amountPaid, paymentBundle)
                paymentQueue!!.add(paymentWrapper)
            }
        }
        return false
    }

    private fun anyEnteredPaymentContainsVendorCode(): Boolean {
        for (payment in paymentSplitValue.keys) {
            // Unlike isNonEmptyVendorPayment, this ignores the amount, so a vendor payment of zero
            // still counts.
            if (payment.getVendorCode() != 0)
                return true
        }
        return false
    }

    private fun makeNextPriorityPayment() {
        // Takes one vendor payment at a time. poll() returns null once the queue is empty, and
        // then the non-vendor payments and the whole payment are completed.
        currentPayment = paymentQueue!!.poll()
        if (currentPayment != null) {
            spinner!!.setAndShowHud("Processing Payment from ${currentPayment!!.name}", getString(R.string.payment_warning))
            // paymentModeMap must hold an entry for the upper-cased paymentType of every queued
            // payment, or the !! throws.
            val vendorName = paymentModeMap[currentPayment!!.paymentType?.toUpperCase()]!!
            val vendorCode = currentPayment!!.payment.getVendorCode()
            payConnect!!.makeTransaction(vendorName, vendorCode, currentPayment!!.bundle)
        } else {
            completeNonVendorPayments()
            completePayment()
        }
    }

    private fun completeNonVendorPayments() {
        val cashPayments = ArrayList<PaymentType>()
        val otherPayments = nonZeroPayments()
        /* List Segregation*/
        for (payment in otherPayments) {
            if (payment.getType().equals(getString(R.string.cash_payment_type), ignoreCase = true)) {
                cashPayments.add(payment)
            }
        }
        // Cash is taken out of this list so it is marked complete only after every other payment
        // type.
        otherPayments.removeAll(cashPayments)

        for (otherPayment in otherPayments) {
            if (otherPayment.getType().equals(getString(R.string.credit_card_payment_type), ignoreCase = true)) {
                makeCreditCardPayment(otherPayment)
            } else if (PaymentUtils.isTypeCoupon(otherPayment)) {
                makeCouponPayment(otherPayment)
            } else if (otherPayment.getType().equals(getString(R.string.cheque_payment_type), ignoreCase = true)) {
                makeChequePayment(otherPayment)
            }else if (otherPayment.getType().equals(getString(R.string.third_party_finance_payment_type), ignoreCase = true)) {
                makeThirdPartyFinancePayment(otherPayment)
            } else {
                markPaymentAsComplete(otherPayment)
            }
        }

        markCashPaymentAsComplete(cashPayments)
    }

    private fun markCashPaymentAsComplete(cashPayments: List<PaymentType>) {
        val size = cashPayments.size
        if (size > 0) {
            for (i in 0 until size) {
                markPaymentAsComplete(cashPayments[i])
            }
        }
    }

    private fun containsThirdPartyPayment(): Boolean {
        for (paymentType in paymentSplitValue.keys) {
            if (isNonEmptyVendorPayment(paymentType))
                return true
        }
        return false
    }

    /**
     * Every key must map to a model with a non-null amountPaid. A vendor payment counts only when
     * its amount is above zero.
     */
    private fun isNonEmptyVendorPayment(paymentType: PaymentType) =
            paymentType.getVendorCode() != 0 && paymentSplitValue[paymentType]!!.amountPaid!! > 0


    private fun validateCouponTender(): Boolean {
        if (selectedPaymentMode != null) {
            // Coupon checks are skipped while the keyboard is still active.
            if (PaymentUtils.isTypeCoupon(selectedPaymentMode!!) && !tenderKeyboard!!.isKeyboardActive) {
                val coupon = paymentCouponMapping[selectedPaymentMode]
                val denominationSet = enteredCouponDenominations[selectedPaymentMode]
                if (selectedPaymentMode!!.showCouponList && coupon == null) {
                    toast!!.alertToast("Select Sub-Coupon to complete Coupon tender")
                    return true
                }
                if (selectedPaymentMode!!.allowDenominations && (denominationSet == null || denominationSet.isEmpty())) {
                    toast!!.alertToast("Provide Denomination value to complete Coupon tender")
                    return true
                }
            }
        }
        return false
    }

    private fun updatePaymentAmountIfExactTender() {
        if (isExactTender()) {
            // The payment covers the total plus the service charge, but the keyboard shows only
            // totalAmount. The flag keeps the charges from being reset.
            paymentAmount = totalAmount + serviceCharge
            shouldNotResetCharges = true
            tenderKeyboard!!.setAmountText(getAmountInCurrency(totalAmount))
        }
    }

    // Orders queued vendor payments
    private fun getPaymentPriorityComparator(): Comparator<PaymentWrapper> {
        // Ascending vendor code, so a lower code is paid first.
        return Comparator { first, second ->
            first.payment.getVendorCode().compareTo(second.payment.getVendorCode())
        }
    }

    override fun onCurrencyKeyboardDone(): Boolean {
        // Pays only when the button is enabled. Returns false after the click and true otherwise.
        if (payButton!!.isEnabled) {
            payButton!!.performClick()
            return false
        }
        return true
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        // With no successful payment the screen closes directly. Otherwise the user must confirm
        // cancelling.
        if (hasNoSuccessfulPaymentsMade()) {
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            MaterialDialog.Builder(this)
                    .title("Alert: Payment in Progress")
                    .content(Html.fromHtml("<font color=" + ContextCompat.getColor(applicationContext,
                            R.color.popup_content_color) + ">If you go back now the current transaction will get cancelled</font>"))
                    .positiveText("Cancel Payment")
                    .negativeText(getString(R.string.cancel))
                    .onPositive { _, _ -> finish() }
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show()
        }
        // Runs on every back press, even when the dialog is shown and later dismissed without
        // cancelling.
        DataHolder.getInstance()?.clearDenominations()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the vendor service binding together with the activity.
        payConnect!!.unbindServiceConnection(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private class ActivityHandler(mainActivity: CheckoutCartActivity) : Handler() {
        /**
         * A weak reference keeps pending messages from holding the activity after it is destroyed.
         */
        private val activity: WeakReference<CheckoutCartActivity> = WeakReference(mainActivity)
        override fun handleMessage(msg: Message) {
            val bundle: Bundle = msg.data
            activity.get()!!.handlePaymentResponse(bundle)
            super.handleMessage(msg)
        }
    }

    companion object {
        var CREDIT_SALE = "CREDIT SALE"
    }
}
