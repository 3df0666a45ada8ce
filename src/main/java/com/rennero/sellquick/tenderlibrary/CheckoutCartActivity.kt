package com.rennero.sellquick.tenderlibrary

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.cursoradapter.widget.SimpleCursorAdapter
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.ui.CurrencyEditText
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.models.CouponMaster
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.models.LoyaltyPoint
import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentModel
import com.rennero.sellquick.tenderlibrary.models.PaymentResponse
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import com.rennero.sellquick.tenderlibrary.payconnect.PayConnect
import com.rennero.sellquick.tenderlibrary.repositories.BankListRepository
import com.rennero.sellquick.tenderlibrary.repositories.CouponMasterRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentGroupsRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentVendorsRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentsRepository
import com.rennero.sellquick.tenderlibrary.repositories.RrnCnDetailsRepository
import com.rennero.sellquick.tenderlibrary.repositories.ServiceChargesRepository
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Queue
import android.view.View.OnClickListener

// A single activity to handle payments statically and as multiple vendors payments
class CheckoutCartActivity : BaseActivity(), OnClickListener, OnKeyboardDoneButtonListener {
    var spinner: com.rennero.sellquick.atslibrary.Spinner? = null
    private var additionalFieldsContainerBelow: RelativeLayout? = null
    private var tenderController: TenderController? = null

    private var paymentsRepository: PaymentsRepository? = null
    private var paymentGroupsRepository: PaymentGroupsRepository? = null
    private var serviceChargesRepository: ServiceChargesRepository? = null
    private var rrnCnDetailsRepository: RrnCnDetailsRepository? = null
    private var bankListRepository: BankListRepository? = null
    private var couponMasterRepository: CouponMasterRepository? = null
    private var paymentVendorsRepository: PaymentVendorsRepository? = null

    private var payConnect: PayConnect? = null
    lateinit var toolbar: Toolbar

    private var bankName: TextInputEditText? = null
    private var redeemPoint: TextInputEditText? = null

    private var currentDay = 0
    private var currentMonth = 0
    private var currentYear = 0
    var toast: CustomToast? = null
    private var lastSelectedPaymentId = -1
    private var selectedBank = ""
    private var transactionDate = ""
    private var chequeDate: Date? = null

    private var amountPerPoint = 0.0
    private var pointsPerAmount = 0.0
    private var eligibleAmount = 0.0
    private var eligiblePoints = 0.0
    private var redemptionPoints = 0.0
    private var eligibleAmountButton: Button? = null
    private var currentPointsButton: Button? = null

    private var summaryContainer: LinearLayout? = null
    private var slabDetailButton: Button? = null
    private var payButton: Button? = null
    private var serviceChargeField: EditText? = null

    private var allPaymentsSuccessfull = false
    private var additionalFieldsContainerAbove: RelativeLayout? = null

    private var remainingAmount = 0.0
    private var amountPaid = 0.0
    private var totalNonExcessAmountPayments = 0.0

    private var banklistLabel: TextView? = null
    private var allBanksTextLeft: TextView? = null
    private var allBanksTextRight: TextView? = null
    private var amountLabelText: TextView? = null
    private var amountTextLabel: TextView? = null
    private var amountText: CurrencyEditText? = null
    private var balanceLabelButton: Button? = null

    private val paymentSplitValue: MutableMap<PaymentType, PaymentModel> = HashMap()
    private val enteredCouponDenominations = HashMap<PaymentType, HashSet<DynamicLineItemModel>>()
    private val paymentCouponMapping = HashMap<PaymentType, CouponMaster>()

    private var keyBoardLayout: LinearLayout? = null
    private var denominationContainer: LinearLayout? = null

    private var paymentGroupView: LinearLayout? = null

    private var paymentGroupList: ListView? = null

    /**
     * Wrapping the handler in a Messenger lets payment responses be delivered to this activity as
     * Messages.
     */
    private val activityHandler = Messenger(ActivityHandler(this))
    private var paidAmountsSummary: View? = null
    private var paidAmountLayout: LinearLayout? = null

    private var tenderedAmountsScroller: HorizontalScrollView? = null
    private var tenderedAmountsLayout: LinearLayout? = null
    private var due_bill_alert: LinearLayout? = null

    private var due_bill_alert_message: TextView? = null
    private var paymentButtonsLayout: LinearLayout? = null
    private var transactionDateContainer: TextInputLayout? = null

    private var emptyPaymentMode = false

    private var bankListSpinner: Spinner? = null


    /**
     * Device-connected responses are ignored here; every other response is reported to the tender
     * interface first, whether or not it succeeded.
     */
    private fun handlePaymentResponse(bundle: Bundle) {
        val paymentResponse = PaymentResponse(bundle)

        if (paymentResponse.isDeviceConnectedResponse()) {
        } else {
            showMessage(paymentResponse.getResponseMessage())
            // This callback receives the shared paymentGroupId, so all vendor payments of this
            // activity instance are reported under one group.
            tenderInterface!!.vendorPaymentComplete(
                currentPayment!!,
                paymentResponse,
                paymentGroupId
            )

            // On success the wrapper is recorded before the screen refresh, so the refresh already
            // treats this payment as paid before the next queued payment starts.
            if (paymentResponse.success()) {
                currentPayment!!.setTransactionId(paymentResponse.getCardNumber())
                currentPayment!!.setApprovalCode(paymentResponse.getApprovalCode()!!)
                // The key is the payment wrapper and the value is the card holder name from the
                // response.
                completedPayments.put(currentPayment, paymentResponse.getCardHolderName())
                updatePaymentScreenWithPaymentResponse()
                makeNextPriorityPayment()
            } else {
                // On failure nothing is added to completedPayments, so the screen refresh leaves
                // the amount for the failed mode unchanged.
                updatePaymentScreenWithPaymentResponse()
                dismissHud()
                showMessage(paymentResponse.getResponseMessage())
            }
        }
    }

    /**
     * The order matters: paid payments are cleared, then the paid total is recomputed, and only
     * then is the tender screen refreshed.
     */
    private fun updatePaymentScreenWithPaymentResponse() {
        clearCurrentTenderAmountInEditTextIfSelectedPaymentIsPaid()
        clearSuccessfulPayments()
        updateAmountPaid()
        updateTenderScreen()
    }

    /**
     * Only the currently selected mode's amount field is reset, and the loop stops at the first
     * match.
     */
    private fun clearCurrentTenderAmountInEditTextIfSelectedPaymentIsPaid() {
        for (aCompletedPayment in completedPayments.keys) {
            if (selectedPaymentMode == aCompletedPayment!!.payment) {
                tenderKeyboard!!.setAmountText(getAmountInCurrency(0.0))
                break
            }
        }
    }

    /**
     * With no completed payments this returns before touching the summary, so amountPaidAlready
     * keeps its previous value.
     */
    private fun updateAmountPaid() {
        if (hasNoSuccessfulPaymentsMade()) {
            return
        }
        paidAmountsSummary!!.visibility = View.VISIBLE
        // The total is rebuilt from scratch on every call, so repeated responses never
        // double-count. For example, completed payments of 100 and 50 give 150.
        amountPaidAlready = 0.0

        // The cards are redrawn from a HashMap, so their display order is not guaranteed to match
        // the order of payment.
        paidAmountLayout!!.removeAllViews()
        for (aCompletedPayment in completedPayments.keys) {
            amountPaidAlready += aCompletedPayment!!.amount
            addCardView(paidAmountLayout, aCompletedPayment)
        }
    }

    private fun hasNoSuccessfulPaymentsMade(): Boolean {
        return completedPayments.size == 0
    }

    private fun getAmountInString(amount: Double): String {
        // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale is; the
        // decimal pattern comes from GftCurrencyFormatter.
        return String.format(Locale.ENGLISH, GftCurrencyFormatter.getDecimalPlaces(), amount)
    }

    /**
     * Each paid payment gets 0.0 passed to preparePaymentMaps, so it no longer counts toward the
     * pending split.
     */
    private fun clearSuccessfulPayments() {
        for (aCompletedPayment in completedPayments.keys) {
            val payment = aCompletedPayment!!.payment
            preparePaymentMaps(payment, 0.0)
            // The barcode field is cleared only for wallets with a non-zero vendorCode.
            if ((payment.type.equals("WALLET", ignoreCase = true) && payment.vendorCode != 0)) {
                barcodeData!!.setText("")
            }
        }
    }

    private fun dismissHud() {
        // The dismiss call is made only while the HUD is showing.
        if (spinner!!.isShowing) {
            spinner!!.dismissHud()
        }
    }

    fun showMessage(message: String?) {
        toast!!.alertToast(message)
    }


    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * activity.
     */
    private class ActivityHandler internal constructor(mainActivity: CheckoutCartActivity) :
        Handler() {
        /**
         * A weak reference lets queued messages arrive without keeping a finished activity alive.
         */
        private val activity: WeakReference<CheckoutCartActivity>

        init {
            activity = WeakReference(mainActivity)
        }

        override fun handleMessage(msg: Message) {
            // The message bundle is expected to hold the fields that PaymentResponse reads.
            val data = msg.data
            activity.get()!!.handlePaymentResponse(data)
            super.handleMessage(msg)
        }
    }

    private var paymentSearchResults: List<PaymentType>? = null

    companion object{
        const val NO_CUSTOMER_CODE = -9999L
        const val TENDER_TEXT = "Tender"
        private const val EXACT_TENDER_TEXT = "Exact Tender"
        const val TOTAL_AMOUNT_TEXT = "Total amount is "
        const val BALANCE_AMOUNT_TEXT = "Change to be given: "
        const val PENDING_AMOUNT_TEXT = "Still Remaining: "
        const val REQUEST_TIME_OUT = 300000
        const val ZERO = 0.0

        const val DENOMINATIONS = "Denominations"
        const val VALIDATE_SALES_RETURN = "validateSalesReturn"
        const val POSITIVE_BUTTON = "okClicked"
        const val CREDIT_SALE_AMOUNT = "creditSaleAmount"
        const val INVOICE_NUMBER = "invoiceNumber"
        const val PAYMENT_GROUP_ID = "paymentGroupId"
        const val COMPLETED_PAYMENTS = "completedPayments"
        const val TOTAL_AMOUNT_GIVEN = "totalAmountGiven"
        const val SELECTED_RRN_DETAILS = "selectedRrnCn"
        const val SELECTED_LOYALTY_DETAILS = "selectedLoyaltyDetail"
        const val IS_DUE_BILL = "isDueBill"
        const val TOTAL_AMOUNT = "totalAmount"
        const val INVOICE_PREFIX = "invoicePrefix"
        const val ORDER_NUMBER = "orderNumber"
        const val ALL_VENDOR_PAYMENTS_SUCCESSFUL = "allVendorPaymentsSuccessful"
        var CREDIT_SALE = "CREDIT SALE"

        const val PAYMENT_SELECTED = 601
        const val DENOMINATIONS_REQUEST_CODE = 602
        const val ALL_PAYMENTS_REQUEST_CODE = 600
    }

    private var currentPayment: PaymentWrapper? = null
    /**
     * This map is keyed by payment wrapper. A key is present only after a successful response, and
     * its value is the card holder name.
     */
    private val completedPayments: MutableMap<PaymentWrapper?, String?> = HashMap()
    private var paymentQueue: Queue<PaymentWrapper>? = null

    /**
     * This value is taken once, when the activity is constructed, and then stays the same for
     * every payment made from this instance.
     */
    private val paymentGroupId = GftDateTimeFormatter.getTimeInMillis()
    private var paymentAmount = 0.0


    private var serviceChargeAppliedPaymentGroup = ""
    private var serviceChargeAppliedPaymentMode = ""


    private val paymentButtons = ArrayList<CardView>()
    private var selectedPaymentView: View? = null
    private var currentPaymentButton: CardView? = null
    /**
     * The payment group defaults to "Cash" until another group is chosen.
     */
    private var currentPaymentGroup = "Cash"

    private var totalAmount = ZERO
    private var amountPaidAlready = ZERO

    private var barcodeData: EditText? = null
    private var loyaltyProgramContainer: LinearLayout? = null
    private var loyaltyDetailsContainer: LinearLayout? = null
    private var loyaltyList: AppCompatSpinner? = null
    private var bankList: AppCompatSpinner? = null
    private var expressTenderScrollView: ScrollView? = null

    private var cursorAdapter: SimpleCursorAdapter? = null
    private var loyaltyListContainer: LinearLayout? = null
    private var offerAppliedIcon: ImageView? = null
    private var bankListContainer: LinearLayout? = null
    private var bankNumberLayout: LinearLayout? = null
    private var serviceChargeLayout: LinearLayout? = null
    private var serviceCharge = 0.0
    private var balanceLabel: TextView? = null
    private var selectedLoyaltyProgram: LoyaltyProgram? = null
    private lateinit var loyaltyPrograms: List<LoyaltyProgram>
    private var loyaltyPoints: List<LoyaltyPoint?> = ArrayList()
    private var isBillDiscountApplied = false

    private var searchView: SearchView? = null
    private var selectedPaymentGroup: PaymentGroup? = null
    private val paymentModeMap: MutableMap<String?, Int> = HashMap()
    private var shouldNotResetCharges = false

    private val editTextValues = SparseArray<String?>()

    private var currentPaymentPosition: Int? = null
    private var selectedPaymentMode: PaymentType? = null

    private var lastPosition: Int? = null

    private var tenderInterface: TenderComplete? = null
    private var tenderKeyboard: TenderKeyboard? = null

    private var viewsByTag: ArrayList<View?>? = null

    private var tenderInitiated = false
}
