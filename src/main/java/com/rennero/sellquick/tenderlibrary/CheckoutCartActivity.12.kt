package com.rennero.sellquick.tenderlibrary

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.ui.CurrencyEditText
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.library.utils.androidgftutils.StringUtils
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.models.CouponMaster
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram
import com.rennero.sellquick.tenderlibrary.models.PaymentModel
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import com.rennero.sellquick.tenderlibrary.repositories.CouponMasterRepository
import com.rennero.sellquick.tenderlibrary.utils.DataHolder
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import java.util.Date
import java.util.HashMap
import java.util.HashSet

class CheckoutCartActivity : BaseActivity() , View.OnClickListener, OnKeyboardDoneButtonListener {

    var additionalFieldsContainerBelow: RelativeLayout? = null
    private var chequeDate: Date? = null
    var selectedPaymentMode: PaymentType? = null
    var spinner: com.rennero.sellquick.atslibrary.Spinner? = null
    var toast: CustomToast? = null
    var amountText: CurrencyEditText? = null
    private var transactionDate = ""
    private var tenderController: TenderController? = null
    var tenderInterface: TenderComplete? = null
    private var selectedLoyaltyProgram: LoyaltyProgram? = null

    private var currentDay = 0
    private var currentMonth = 0
    private var currentYear = 0

    private var serviceCharge = 0.0
    private var eligiblePoints = 0.0
    private var redemptionPoints = 0.0
    private var paymentAmount: Double = 0.0
    /**
     * Fixed when the activity is created, so every payment made here shares one group id.
     */
    private val paymentGroupId = GftDateTimeFormatter.getTimeInMillis()

    var couponMasterRepository: CouponMasterRepository? = null
    val paymentSplitValue: MutableMap<PaymentType, PaymentModel> = HashMap()
    private val completedPayments : MutableMap<PaymentWrapper, String> = HashMap()
    val enteredCouponDenominations = HashMap<PaymentType, HashSet<DynamicLineItemModel>>()
    val paymentCouponMapping = HashMap<PaymentType, CouponMaster>()
    /**
     * Set once by completePayment so the invoice request and tender completion run at most once
     * per activity.
     */
    private var tenderInitiated = false
    private var allPaymentsSuccessfull = false

    private fun makeCreditCardPayment(payment: PaymentType?) {
        // Each make*Payment requires a split entry with payable and paid amounts for the type; a
        // missing one throws.
        val paymentModel = paymentSplitValue[payment]!!
        val amount = paymentModel.amountPaid
        val payable = paymentModel.amountPayable
        val paymentWrapper = PaymentWrapper(payment!!, payable!!, 0.0, amount!!, null)
        val bankName = findViewById<View>(R.id.bank_name_value) as TextInputEditText
        val creditCardNo = findViewById<View>(R.id.credit_card_no_value) as TextInputEditText
        // The card number field is stored as the transaction id, and the bank name goes into
        // completedPayments with quotes replaced.
        paymentWrapper.setTransactionId(ViewUtils.getTextOf(creditCardNo))
        completedPayments[paymentWrapper] = StringUtils.replaceQuotes(ViewUtils.getTextOf(bankName))
        clearSuccessfulPayments()
    }

    private fun makeThirdPartyFinancePayment(payment: PaymentType) {
        val paymentModel = paymentSplitValue[payment]!!
        val amount = paymentModel.amountPaid
        val payable = paymentModel.amountPayable
        val paymentWrapper = PaymentWrapper(payment, payable!!, 0.0, amount!!, null)
        val thirdPartyNumber = findViewById<View>(R.id.finance_no_value) as TextInputEditText
        paymentWrapper.setTransactionId(ViewUtils.getTextOf(thirdPartyNumber))
        // Third-party finance records no bank name, only an empty string.
        completedPayments[paymentWrapper] = ""
        clearSuccessfulPayments()
    }

    private fun makeChequePayment(payment: PaymentType?) {
        val paymentModel = paymentSplitValue[payment]!!
        val amount = paymentModel.amountPaid
        val payable = paymentModel.amountPayable
        val paymentWrapper = PaymentWrapper(payment!!, payable!!, 0.0, amount!!, null)
        val bankNameSpinner = findViewById<View>(R.id.bank_list) as Spinner
        val chequeBank = findViewById<View>(R.id.bankname) as TextInputEditText
        val chequeTransactionNumber = findViewById<View>(R.id.cheque_transaction_id) as TextInputEditText
        paymentWrapper.setTransactionId(ViewUtils.getTextOf(chequeTransactionNumber))
        paymentWrapper.setTransactionDate(transactionDate)
        paymentWrapper.setReferenceDate(chequeDate)

        val bankName: String
        // Purchases pick the bank from the list; sales take the typed name.
        if (!isSales) {
            bankName = bankNameSpinner.selectedItem.toString()
        } else {
            bankName = chequeBank.text.toString()
        }
        completedPayments[paymentWrapper] = StringUtils.replaceQuotes(bankName)
        clearSuccessfulPayments()
    }

    private fun makeCouponPayment(payment: PaymentType?) {
        val couponMaster = paymentCouponMapping[payment]
        val amount = paymentSplitValue[payment]!!.amountPayable
        // A coupon list payment takes its ledger code from the chosen coupon master. Otherwise,
        // when denominations are allowed without POS denominations, one denomination of the full
        // payable amount with count 1 replaces any earlier set for this type.
        if (payment!!.showCouponList) {
            payment.ledgerCode = couponMaster!!.id
        }
        else if(payment.allowDenominations && !payment.showPosDenominations){
            val denomination = couponMasterRepository!!.getDenominationForValues(amount.toString(), payment.id, null)
            denomination.count = 1
            val denominations = HashSet<DynamicLineItemModel>()
            denominations.add(denomination)
            enteredCouponDenominations[payment] = denominations
        }
        markPaymentAsComplete(payment)
    }

    /**
     * Returns true when validation fails and the tender must stop; false means proceed.
     */
    private fun validateChequeTender(): Boolean {
        // In sales, a cheque also needs a selected customer before any field checks.
        if (selectedPaymentMode!!.type.equals("Cheque", true) && isSales && !tenderInterface!!.isCustomerSelected) {
            toast!!.alertToast("Customer selection is mandatory for Cheque Payment")
            return true
        }
        if (additionalFieldsContainerBelow?.childCount != 0) {
            val chequeTransactionNumber = findViewById<View>(R.id.cheque_transaction_id) as TextInputEditText
            val chequeDate = findViewById<View>(R.id.transaction_date) as TextInputEditText
            if (!isSales && selectedPaymentMode != null) {
                if (selectedPaymentMode!!.type.equals("Cheque", true)) {
                    if(chequeTransactionNumber.text.toString() == "") {
                        toast!!.alertToast(getString(R.string.enter_cheque_number_to_proceed))
                        return true
                    }
                    else if (chequeDate.text.toString() == "") {
                        toast!!.alertToast(getString(R.string.enter_cheque_date_to_proceed))
                        return true
                    }else{
                        // Allows at most 20 letters, digits, spaces or any of , & = ( ) : ; . so
                        // "CHQ 001234" passes and "12/34" fails on the slash. Empty text was
                        // already rejected above.
                        val pattern = """^[a-zA-Z\d\s,&=():;.]{0,20}$""".toRegex()
                        if (!chequeTransactionNumber.text.toString().matches(pattern)){
                            toast!!.alertToast(fetchString(R.string.invalid_cheque_number_format))
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Compares year, then month, then day against the stored current date, so both must use the
     * same month base. In sales a date never counts as post-dated.
     */
    private fun isPostDated(year: Int, month: Int, day: Int): Boolean {
        if (isSales)
            return false

        return year > currentYear ||
                (year == currentYear && (month > currentMonth || (month == currentMonth && day > currentDay)))
    }

    /**
     * Unlike isPostDated, this also applies in sales. The current day itself is neither pre- nor
     * post-dated.
     */
    private fun isPreDated(year: Int, month: Int, day: Int): Boolean {
        return year < currentYear ||
                (year == currentYear && (month < currentMonth || (month == currentMonth && day < currentDay)))
    }

    private fun completePayment() {
        if(!tenderInitiated){
            tenderInitiated = true
            allPaymentsSuccessfull = true
            notifyBaseProductAndFinish()
        }
    }

    private fun notifyBaseProductAndFinish() {
        val tenderMap = HashMap<String, Any?>()
        tenderMap["totalAmount"] = paymentAmount
        tenderMap["completedPayments"] = completedPayments
        tenderMap["allVendorPaymentsSuccessful"] = allPaymentsSuccessfull
        tenderMap["paymentGroupId"] = paymentGroupId
        // One denomination set per payment type; only the sets are sent, not their keys.
        tenderMap["Denominations"] = enteredCouponDenominations.values
        tenderMap["ServiceCharge"] = serviceCharge
        tenderMap["totalAmountGiven"] = amountText!!.currencyValue()
        tenderMap["isDueBill"] = isDueBillPayment()
        tenderMap["selectedRrnCn"] = DataHolder.getInstance()!!.selectedRrnCnDetails
        // The loyalty detail is added only when a program was selected.
        selectedLoyaltyProgram?.let {
            tenderMap["selectedLoyaltyDetail"] =
                    tenderController?.loyalPointsRepository()?.getSelectedLoyaltyPoint(it.id, eligiblePoints, redemptionPoints)
        }
        getInvoiceNumber(tenderMap)
    }

    private fun isDueBillPayment(): Boolean{
        // A null mode or name gives false, not an exception.
        return selectedPaymentMode?.name.equals("DUE BILL",true)
    }

    private fun getInvoiceNumber(tenderMap: HashMap<String, Any?>) {
        spinner!!.setAndShowHud(
                fetchString(R.string.please_wait), fetchString(R.string.fetching_invoice_no_from_server))
        // The order-number request is started but not awaited; tenderComplete is called right
        // after it, so "orderNumber" may be added to the map later.
        tenderInterface!!.getInvoiceNumber(object : CompletionHandler<Long> {
            override fun onSuccess(invoiceNumber: Long) {
                spinner!!.dismissHud()
                tenderMap["invoiceNumber"] = invoiceNumber
                updateOrderNumberForZakya(tenderMap)
                tenderComplete(tenderMap)
            }
            // tenderInitiated stays true after a failure, so completePayment will not start this
            // flow again.
            override fun onFailure(throwable: Throwable) {
                spinner!!.dismissHud()
                toast!!.alertToast(throwable.message)
            }
        })
    }

    private fun updateOrderNumberForZakya(tenderMap: HashMap<String, Any?>){
        tenderInterface!!.getOrderInvoiceNumberForZakya(object : CompletionHandler<Long>{
            override fun onSuccess(orderNumber: Long) {
                spinner!!.dismissHud()
                tenderMap["orderNumber"] = orderNumber
            }
            override fun onFailure(throwable: Throwable) {
                spinner!!.dismissHud()
                toast!!.alertToast(throwable.message)
            }

        })
    }
    
    private fun tenderComplete(tenderMap: HashMap<String, Any?>) {
        tenderInterface!!.tenderComplete(tenderMap, object : CompletionHandler<String> {
            override fun onSuccess(invoicePrefix:String) {
                tenderMap["invoicePrefix"] = invoicePrefix
                finishActivity(tenderMap)
            }
            override fun onFailure(throwable: Throwable) {
                toast!!.alertToast(throwable.message)
            }
        },this)
    }

    /**
     * Purchases finish straight away. Sales fade the content out over 400 ms, then replace it with
     * the bill details.
     */
    private fun finishActivity(tenderMap: HashMap<String, Any?>) {
        if(!isSales){
            finishTender()
            return
        }
        supportActionBar?.hide()
        val tenderContent = findViewById<LinearLayout>(R.id.tender_content)
        tenderContent.animate().alpha(0F).setDuration(400).setListener(object:AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                tenderContent.removeAllViews()
                tenderContent.gravity = Gravity.CENTER
                // Alpha goes back to 1 so the new bill views are visible after the fade.
                tenderContent.alpha = 1F
                addDetailsToBillScreenUi(tenderContent,tenderMap)
            }
        })
    }

    private fun finishTender(){
        tenderInterface!!.postTenderActions()
        finish()
    }
}
