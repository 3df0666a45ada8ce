/*
 * Runs the checkout tender screen. The cashier picks a payment group, then a payment type, and
 * keys an amount. Each type's amount is kept in paymentSplitValue, and updateTenderScreen sums
 * these into the balance, the change and the Pay button state. A Pay click passes a chain of local
 * checks and then the base product's own validation through tenderInterface. performTender sends
 * vendor-type amounts one at a time through PayConnect, with replies returning through
 * ActivityHandler, and records every other type directly in completedPayments. The result map then
 * goes to tenderInterface, an invoice number is fetched, and the activity finishes.
 */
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
import android.graphics.Color
import android.view.Menu
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.cursoradapter.widget.CursorAdapter
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils
import java.util.HashMap
import android.app.DatePickerDialog
import android.database.MatrixCursor
import android.provider.BaseColumns
import android.widget.AdapterView
import android.widget.DatePicker
import com.rennero.sellquick.tenderlibrary.adapter.PaymentGroupListAdapter
import java.util.Calendar
import android.os.SystemClock
import android.view.MotionEvent
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.rennero.sellquick.tenderlibrary.models.Configuration
import com.rennero.sellquick.tenderlibrary.utils.DataHolder
import android.content.Context
import java.math.BigDecimal
import android.os.Build
import android.view.ViewGroup
import android.graphics.Typeface.BOLD
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.rennero.library.utils.androidgftutils.StringUtils
import com.rennero.sellquick.tenderlibrary.utils.PaymentUtils
import java.util.PriorityQueue
import android.graphics.Typeface
import com.rennero.sellquick.tenderlibrary.adapter.LoyaltyProgramAdapter
import android.speech.tts.TextToSpeech
import android.widget.RadioButton
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.afollestad.materialdialogs.MaterialDialog
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.Gravity
import java.util.HashSet
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem

// A single activity to handle payments statically and as multiple vendors payments
class CheckoutCartActivity : BaseActivity(), OnClickListener, OnKeyboardDoneButtonListener {
    /**
     * Progress overlay from the shared library. It is shown for the whole vendor payment run and
     * while the invoice number is fetched. It is closed by dismissHud or by the completion
     * callbacks.
     */
    var spinner: com.rennero.sellquick.atslibrary.Spinner? = null
    /*
    Contains view objects that are specific to some of the payment types.
    For example, Barcode view which will be visible only for some payment types like JIO etc.
    Visibility of these view objects will vary depending on the selected payment type.
     */
    var additionalFieldsContainerBelow: RelativeLayout? = null
    /**
     * Singleton taken in initialize(). Every repository, configuration lookup, cart mode and
     * online check below goes through it, so initialize() has to run before the other setup steps
     * in onCreate.
     */
    private var tenderController: TenderController? = null

    /**
     * These repositories stay null until initialize() copies them out of tenderController. The
     * methods below dereference them with !!, so none of those methods may run earlier in
     * onCreate.
     */
    private var paymentsRepository: PaymentsRepository? = null
    private var paymentGroupsRepository: PaymentGroupsRepository? = null
    private var serviceChargesRepository: ServiceChargesRepository? = null
    private var rrnCnDetailsRepository: RrnCnDetailsRepository? = null
    private var bankListRepository: BankListRepository? = null

    var couponMasterRepository: CouponMasterRepository? = null
    private var paymentVendorsRepository: PaymentVendorsRepository? = null

    /**
     * Link to the vendor add-on apps. initialize() points its replies at activityHandler, onCreate
     * binds it, onDestroy unbinds it, and makeNextPriorityPayment sends each queued transaction
     * through it.
     */
    private var payConnect: PayConnect? = null
    lateinit var toolbar: Toolbar

    private var bankName: TextInputEditText? = null
    private var redeemPoint: TextInputEditText? = null

    /**
     * Today's date, captured once when initializeDateField runs. isPostDated and isPreDated
     * compare picked cheque dates against these three values, so the screen keeps the date on
     * which it was opened.
     */
    private var currentDay = 0
    private var currentMonth = 0
    private var currentYear = 0
    var toast: CustomToast? = null
    /**
     * Id of the type last opened by switchToPaymentType, or -1 for none. selectPaymentType and
     * switchToPaymentType return at once when asked for this id again, so
     * autoSelectIfSinglePayment sets it back to -1 to force a fresh selection.
     */
    private var lastSelectedPaymentId = -1
    /**
     * Bank name picked in the bank list spinner. Its selection listener sets this value, and the
     * first entry is selected once the spinner is laid out.
     */
    private var selectedBank = ""
    /**
     * Cheque date as a "yyyy-MM-dd HH:mm:ss" string at midnight. It is set only when the date
     * picker accepts a date and is copied into the cheque PaymentWrapper, so it stays empty if no
     * date was picked.
     */
    private var transactionDate = ""
    private var chequeDate: Date? = null

    /**
     * Loyalty figures rebuilt by slabDetails for the selected program. pointsPerAmount is
     * eligiblePoints / eligibleAmount and amountPerPoint is its inverse: 200 points worth 50 give
     * 4 and 0.25. Both figures stay 0 unless the points total and the amount total are both
     * nonzero.
     */
    private var amountPerPoint = 0.0
    private var pointsPerAmount = 0.0
    private var eligibleAmount = 0.0
    private var eligiblePoints = 0.0
    /**
     * Points used up by the current redeem amount, computed as amountPaid × pointsPerAmount.
     * updateTenderScreen sets it and removePayment zeroes it. notifyBaseProductAndFinish passes it
     * with eligiblePoints when it builds the loyalty detail.
     */
    private var redemptionPoints = 0.0
    private var eligibleAmountButton: Button? = null
    private var currentPointsButton: Button? = null

    private var summaryContainer: LinearLayout? = null
    private var slabDetailButton: Button? = null
    private lateinit var payButton: Button
    private var serviceChargeField: EditText? = null

    /**
     * Set to true only in completePayment. It is handed to the base product under the
     * allVendorPaymentsSuccessful key.
     */
    private var allPaymentsSuccessfull = false
    private var additionalFieldsContainerAbove: RelativeLayout? = null

    /**
     * Amount still owed, starting at totalAmount. updateTenderScreen and setBalanceTextInRed
     * rewrite it on every refresh, and removePayment adds a removed amount back. A value of
     * exactly 0.0 makes group taps show the no-pending-amount toast.
     */
    private var remainingAmount = 0.0
    /**
     * Sum of the nonzero amounts held by every type except the selected one, rebuilt by
     * updateTenderedAmounts. preparePaymentMaps uses it to cap what the selected type can cover.
     * The RRN screen is sent totalAmount minus this value.
     */
    private var amountPaid = 0.0
    /**
     * Sum of the amounts entered on types that don't allow excess. It is recomputed from scratch
     * and rounded to 2 places each time validateSplitTender runs.
     */
    private var totalNonExcessAmountPayments = 0.0

    private var banklistLabel: TextView? = null
    private var allBanksTextLeft: TextView? = null
    private var allBanksTextRight: TextView? = null
    private var amountLabelText: TextView? = null
    private var amountTextLabel: TextView? = null
    var amountText: CurrencyEditText? = null
    private lateinit var balanceLabelButton: Button
    /**
     * One PaymentModel per payment type, seeded with zeros for every type in
     * initializePaymentModes so that the !! lookups below find an entry. The first constructor
     * argument is amountPayable, the part counted against the bill; the second is amountPaid, what
     * was keyed in. A type counts as in use only while its amountPaid is above 0.
     */
    val paymentSplitValue: MutableMap<PaymentType, PaymentModel> = HashMap()
    /**
     * Denominations per coupon type. They come from the denomination screen result or are built in
     * makeCouponPayment, and removePayment drops the entry. All values go to the base product
     * under the Denominations key.
     */
    internal val enteredCouponDenominations = HashMap<PaymentType?, HashSet<DynamicLineItemModel>>()
    /**
     * Coupon master chosen for each coupon type. validateCouponTender requires an entry for types
     * with showCouponList, and makeCouponPayment copies its id into the type's ledgerCode.
     */
    internal val paymentCouponMapping = HashMap<PaymentType?, CouponMaster?>()

    /**
     * On-screen amount keyboard, set by initializeKeyboard. It is shown when the amount field
     * gains focus and on group taps other than due bill.
     */
    private lateinit var keyBoardLayout: LinearLayout
    var denominationContainer: LinearLayout? = null

    /**
     * Container of the group cards, used only in portrait. Landscape uses paymentGroupList
     * instead. Each use below checks TenderController.isPortrait() first, because this lateinit is
     * assigned only on the portrait path.
     */
    private lateinit var paymentGroupView: LinearLayout

    private var paymentGroupList: ListView? = null

    /**
     * Messenger handed to payConnect as its reply target. Each vendor reply reaches
     * ActivityHandler, which passes the message's data bundle to handlePaymentResponse.
     */
    private val activityHandler = Messenger(ActivityHandler(this))
    /**
     * Strip listing the vendor payments already approved. updateAmountPaid shows it after a vendor
     * reply, once completedPayments holds an entry.
     */
    private var paidAmountsSummary: View? = null
    private var paidAmountLayout: LinearLayout? = null

    /**
     * Row of cards, one per type with a nonzero amount. updateTenderedAmounts rebuilds it from
     * scratch on every refresh.
     */
    private var tenderedAmountsScroller: HorizontalScrollView? = null
    private var tenderedAmountsLayout: LinearLayout? = null
    /**
     * Banner shared by the due bill, RRN and loyalty checks and by slabDetails. Each writer sets
     * the banner's text, colour and red or grey icon, and also sets payButton's enabled state and
     * alpha at the same time.
     */
    private var due_bill_alert: LinearLayout? = null

    private var due_bill_alert_message: TextView? = null
    private lateinit var paymentButtonsLayout: LinearLayout
    private var transactionDateContainer: TextInputLayout? = null
    /**
     * True when no payment groups exist. performTender then records the whole total as paid
     * without any payment entries.
     */
    private var emptyPaymentMode = false

    /**
     * Spinner of bank names used for cheques outside Sales carts. makeChequePayment reads its
     * selected item.
     */
    private var bankListSpinner: Spinner? = null


    /**
     * Handles one vendor reply. A device-connected notice changes nothing. Any other reply is
     * shown to the cashier and reported to the base product together with the in-flight wrapper
     * and paymentGroupId. The payment is then either recorded and followed by the next queued
     * payment, or, on failure, the run ends with the HUD closed.
     */
    private fun handlePaymentResponse(bundle: Bundle) {
        val paymentResponse = PaymentResponse(bundle)

        if (paymentResponse.isDeviceConnectedResponse()) {
        } else {
            showMessage(paymentResponse.responseMessage)
            tenderInterface!!.vendorPaymentComplete(
                currentPayment!!,
                paymentResponse,
                paymentGroupId
            )

            if (paymentResponse.success()) {
                // The reply's card number becomes the wrapper's transactionId, and the card holder
                // name becomes its value in completedPayments. makeNextPriorityPayment then sends
                // the next queued wrapper or, once the queue is empty, records the non-vendor
                // payments and completes the tender.
                currentPayment!!.transactionId = paymentResponse.cardNumber
                currentPayment!!.approvalCode = paymentResponse.approvalCode!!
                completedPayments.put(currentPayment, paymentResponse.cardHolderName)
                updatePaymentScreenWithPaymentResponse()
                makeNextPriorityPayment()
            } else {
                // A declined or failed reply stops the chain here. Nothing more is polled from
                // paymentQueue, so the payments still queued are not sent during this run.
                updatePaymentScreenWithPaymentResponse()
                dismissHud()
                showMessage(paymentResponse.responseMessage)
            }
        }
    }

    /**
     * Order matters here. The keyboard amount is cleared first, then the split entries of
     * completed payments are zeroed, then amountPaidAlready is rebuilt. updateTenderScreen
     * therefore sees the new amount due without also counting the approved amounts as keyed ones.
     */
    private fun updatePaymentScreenWithPaymentResponse() {
        clearCurrentTenderAmountInEditTextIfSelectedPaymentIsPaid()
        clearSuccessfulPayments()
        updateAmountPaid()
        updateTenderScreen()
    }

    private fun clearCurrentTenderAmountInEditTextIfSelectedPaymentIsPaid() {
        // If the selected type is one that has been completed, its keyboard amount is set to 0.
        // Through the amount watcher, this also writes 0 into that type's split entry.
        for (aCompletedPayment in completedPayments.keys) {
            if (selectedPaymentMode == aCompletedPayment!!.payment) {
                tenderKeyboard!!.setAmountText(getAmountInCurrency(0.0))
                break
            }
        }
    }

    private fun updateAmountPaid() {
        // Skipped while nothing has completed, so the summary stays hidden. Otherwise
        // amountPaidAlready is summed afresh from the wrapper amounts: approved payments of 300
        // and 200 give 500, which updateTenderScreen subtracts from the amount due.
        if (hasNoSuccessfulPaymentsMade()) {
            return
        }
        paidAmountsSummary!!.visibility = View.VISIBLE
        amountPaidAlready = 0.0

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
        return String.format(Locale.ENGLISH, GftCurrencyFormatter.getDecimalPlaces(), amount)
    }

    private fun clearSuccessfulPayments() {
        // Zeroes the split entry of each completed payment through preparePaymentMaps, so the
        // payment drops out of nonZeroPayments and the tendered row. For vendor wallet types the
        // mobile number field is also emptied.
        for (aCompletedPayment in completedPayments.keys) {
            val payment = aCompletedPayment!!.payment
            preparePaymentMaps(payment, 0.0)
            if ((payment.type.equals("WALLET", ignoreCase = true) && payment.vendorCode != 0)) {
                barcodeData!!.setText("")
            }
        }
    }

    private fun dismissHud() {
        if (spinner!!.isShowing) {
            spinner!!.dismissHud()
        }
    }

    fun showMessage(message: String?) {
        toast!!.alertToast(message)
    }


    /**
     * Receives vendor replies on the thread that created the activity. The WeakReference lets a
     * finished activity be collected; a reply that arrives after that is dropped.
     */
    private class ActivityHandler internal constructor(mainActivity: CheckoutCartActivity) :
        Handler() {
        private val activity: WeakReference<CheckoutCartActivity>

        init {
            activity = WeakReference(mainActivity)
        }

        override fun handleMessage(msg: Message) {
            val data = msg.data
            activity.get()?.handlePaymentResponse(data)
            super.handleMessage(msg)
        }
    }

    /**
     * Result list of the last search. Suggestion rows are added in this list's order, so a tapped
     * suggestion's position indexes it directly.
     */
    private var paymentSearchResults: List<PaymentType>? = null

    /**
     * Several of these strings spell the same map keys and type names that the code below also
     * writes as literals, such as "totalAmount" and "DUE BILL". A change here does not reach those
     * literal uses.
     */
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

        /**
         * Request and result codes. 600 and 601 are the values that
         * initializeFavoritesAndAllPayments and onActivityResult use literally for the
         * all-payments screen. 602 is the denominations request handled in onActivityResult.
         */
        const val PAYMENT_SELECTED = 601
        const val DENOMINATIONS_REQUEST_CODE = 602
        const val ALL_PAYMENTS_REQUEST_CODE = 600
        private const val DUE_BILL = "DUE BILL"
        private const val RETURN_REDEEMPTION_NOTE = "RETURN REDEEMPTION NOTE"
        private const val LOYALTY_PAYMENT_GROUP = "REDEEM LOYALTY"

        private const val NO_RRN_FOR_NON_CUSTOMER = "RRN_CUSMA"
        private const val SALES_RETURN = "SalesReturn"
        private const val SALES = "Sales"

        private val RETURN_REDEEMPTION_NOTE_PAYMENT_MODE = "RETURN REDEEMPTION NOTE"
        val REDEEM_LOYALTY_MODE = "REDEEM LOYALTY"
    }

    /**
     * Vendor payment currently waiting for a reply. makeNextPriorityPayment sets it, and
     * handlePaymentResponse reads it.
     */
    private var currentPayment: PaymentWrapper? = null
    /**
     * Finished payments, each mapped to a detail string: the card holder name for vendor replies,
     * the bank name for card and cheque entries, and empty text otherwise. Whether the map is
     * empty decides what the back button does, and the whole map goes to the base product.
     */
    private val completedPayments: MutableMap<PaymentWrapper?, String?> = HashMap()
    /**
     * Vendor payments waiting to be sent, created in initializePaymentModes as a PriorityQueue
     * ordered by vendorCode. validateAndQueuePayments refills it from scratch on each Pay.
     */
    private var paymentQueue: Queue<PaymentWrapper>? = null

    /**
     * Timestamp taken when the activity is created. Every vendor reply report and the final tender
     * map carry this same value, which ties together the payments of one checkout.
     */
    private val paymentGroupId = GftDateTimeFormatter.getTimeInMillis()
    /**
     * Sum of all amounts keyed across types, set by updateTenderScreen. isExactTender tests it
     * against 0.0, and updatePaymentAmountIfExactTender replaces it with the full total plus
     * service charge.
     */
    private var paymentAmount = 0.0
    /**
     * Group and type names on which the service charge is booked; an empty string means none.
     * Split entries of the named type get the charge added to both of their amounts.
     */
    private var serviceChargeAppliedPaymentGroup = ""
    private var serviceChargeAppliedPaymentMode = ""


    /**
     * One card per payment type, tagged with its PaymentType. The favorite cards of the chosen
     * group are re-attached to paymentButtonsLayout on every group switch.
     */
    private val paymentButtons = ArrayList<CardView>()
    private var selectedPaymentView: View? = null
    private var currentPaymentButton: CardView? = null
    /**
     * Name of the last accepted group, starting as "Cash". It is compared with "DUE BILL" so that
     * switching away from a due bill is blocked while an amount is entered.
     */
    private var currentPaymentGroup = "Cash"

    /**
     * totalAmount is the bill read from the intent, and nothing below reassigns it.
     * amountPaidAlready is the sum of approved vendor payments, kept by updateAmountPaid.
     */
    private var totalAmount = ZERO
    private var amountPaidAlready = ZERO

    /**
     * Mobile number field for vendor wallet types. addAdditionalFields looks it up again because
     * that method inflates fresh field views each time.
     */
    private var barcodeData: EditText? = null
    private var loyaltyProgramContainer: LinearLayout? = null
    private var loyaltyDetailsContainer: LinearLayout? = null
    private var loyaltyList: AppCompatSpinner? = null
    private var bankList: AppCompatSpinner? = null
    private var expressTenderScrollView: ScrollView? = null

    /**
     * Adapter behind the search suggestions. onCreate creates it with no cursor, and
     * populateAdapter hands it a new MatrixCursor on every query change.
     */
    private var cursorAdapter: SimpleCursorAdapter? = null
    private var loyaltyListContainer: LinearLayout? = null
    private var offerAppliedIcon: ImageView? = null
    private var bankListContainer: LinearLayout? = null
    private var bankNumberLayout: LinearLayout? = null
    private var serviceChargeLayout: LinearLayout? = null
    /**
     * Current service charge. It follows the charge field's text through the field's watcher and
     * is added to both the total and the amount due in updateTenderScreen.
     */
    private var serviceCharge = 0.0
    private lateinit var balanceLabel: TextView
    private var selectedLoyaltyProgram: LoyaltyProgram? = null
    private lateinit var loyaltyPrograms: List<LoyaltyProgram>
    /**
     * Loyalty point rows of the current customer, loaded by initializeLoyaltyTender. slabDetails
     * sums them, filtering by program when isBaseProductRPOS6() is true.
     */
    private var loyaltyPoints: List<LoyaltyPoint?> = ArrayList()
    private var isBillDiscountApplied = false

    private var searchView: SearchView? = null
    private var selectedPaymentGroup: PaymentGroup? = null
    /**
     * Vendor name per payment type, keyed by upper-case type and filled with three types by
     * initializePaymentConstantsMapping. makeNextPriorityPayment looks the name up with !!, so
     * every queued vendor type needs an entry here.
     */
    private val paymentModeMap: MutableMap<String?, Int> = HashMap()
    /**
     * Set once an exact tender is paid. After that, calculateServiceCharge keeps the charge
     * already set instead of applying a newly looked-up one.
     */
    private var shouldNotResetCharges = false

    /**
     * Text typed into visible fields, keyed by view id. addAdditionalFields saves it before
     * re-inflating the field containers and writes it back into the new views that have the same
     * ids.
     */
    private val editTextValues = SparseArray<String?>()

    /**
     * currentPaymentPosition is the portrait card index found by resetPaymentGroupSelection.
     * lastPosition is the index of the last accepted group and stops a re-tap of the same group
     * from rebuilding the type list.
     */
    private var currentPaymentPosition: Int? = null
    var selectedPaymentMode: PaymentType? = null

    private var lastPosition: Int? = null

    /**
     * Base product callbacks, taken from the tender controller's activity context when that
     * context implements TenderComplete and left null otherwise. The flow below dereferences it
     * with !!.
     */
    var tenderInterface: TenderComplete? = null
    lateinit var tenderKeyboard: TenderKeyboard

    /**
     * Extra field views shown for the selected type, rebuilt by addAdditionalFields.
     * clearFormFieldFocus walks through them after a balance prefill.
     */
    private var viewsByTag: ArrayList<View>? = null
    /**
     * Guards completePayment so the result map is built and sent at most once per activity.
     */
    private var tenderInitiated = false

    /**
     * Builds the screen in a fixed order: first the view lookups, then initialize() for
     * repositories, amounts and the amount watcher, then the keyboard, which reads totalAmount.
     * With no payment groups the tender completes at once and the rest is skipped. Otherwise the
     * bank, date, loyalty, group, charge and RRN parts are set up, payConnect is bound, and a lone
     * payment type is paid automatically.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = TenderController.ACTIVITY_ORIENTATION
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout_cart)
        amountLabelText = findViewById(R.id.checkout_cart_total_amount)
        balanceLabelButton = findViewById(R.id.checkout_cart_balance_amount)
        balanceLabel = findViewById(R.id.checkout_cart_balance_amount_label)
        amountText = findViewById(R.id.checkout_cart_tendered_amount)
        amountTextLabel = findViewById(R.id.amount_label)
        serviceChargeField = findViewById(R.id.service_charge_amount)
        summaryContainer = findViewById(R.id.summary_container)
        toolbar = findViewById(R.id.checkout_toolbar)
        amountText!!.onKeyboardDoneButtonListener = this
        payButton = findViewById(R.id.checkout_cart_pay_button)
        payButton!!.setOnClickListener(this)
        paymentButtonsLayout = findViewById(R.id.payment_modes)
        paidAmountLayout = findViewById(R.id.paid_amounts)
        additionalFieldsContainerBelow = findViewById(R.id.additional_views_container_below)
        additionalFieldsContainerAbove = findViewById(R.id.additional_views_container_above)
        // Fills the lower container now so the findViewById calls below can find the barcode
        // field. addAdditionalFields later replaces this inflation on every type or group change.
        getLayoutInflater().inflate(R.layout.payment_additional_fields_below, additionalFieldsContainerBelow,
                true)
        barcodeData = findViewById(R.id.barcode_value)
        denominationContainer = findViewById(R.id.select_denomination_container)
        paidAmountsSummary = findViewById(R.id.paid_amounts_summary)
        tenderedAmountsScroller = findViewById(R.id.tendered_amounts_scroller)
        tenderedAmountsLayout = findViewById(R.id.tendered_amounts)
        expressTenderScrollView = findViewById(R.id.express_tender_scroller)
        allBanksTextLeft = findViewById(R.id.all_banks_text_left)
        allBanksTextRight = findViewById(R.id.all_banks_text_right)
        serviceChargeLayout = findViewById(R.id.service_charge_container)
        due_bill_alert = findViewById(R.id.due_bill_alert_layout)
        due_bill_alert_message = findViewById(R.id.due_bill_alert_message)
        setSupportActionBar(toolbar)
        setTitleStyleInAppBar()
        loyaltyListContainer = findViewById(R.id.loyalty_list_container)
        loyaltyList = findViewById(R.id.loyalty_list)
        loyaltyProgramContainer = findViewById(R.id.loyalty_program_container)
        redeemPoint = findViewById(R.id.redeem_point)
        loyaltyDetailsContainer = findViewById(R.id.loyalty_details_container)
        currentPointsButton = findViewById(R.id.current_points)
        eligibleAmountButton = findViewById(R.id.eligible_amount)
        slabDetailButton = findViewById(R.id.slab_detail_btn)
        ViewUtils.changeMaterialViewDrawable(eligibleAmountButton!!, R.color.tender_red, this)
        ViewUtils.changeMaterialViewDrawable(currentPointsButton!!, R.color.tender_red, this)
        // initialize() has to come first: it reads totalAmount, which the keyboard's express
        // tender buttons are built from, and it sets tenderController for the steps that follow.
        initialize()
        initializeKeyboard()
        //Payments UI Creation.
        if (EmptyPaymentModeValidation()) {
            // With no groups, EmptyPaymentModeValidation has already run performTender, so none of
            // the group, bank, loyalty or search pieces are built.
            return
        }

        initializeBankList()
        initializeDateField()
        // initializeLoyaltyTender needs tenderInterface, which initialize() set, in order to read
        // the customer id.
        initializeLoyaltyTender()
        // Building the group list also selects the first group, which runs that group's checks and
        // builds its type list.
        initializeGroupList()
        initializeServiceCharge()
        initializeRrnListeners()

        val actionBar = supportActionBar
        actionBar!!.setElevation(0F)
        val arrowIcon = ContextCompat.getDrawable(this.applicationContext, R.drawable.ic_back_arrow)
        actionBar.title = fetchString(R.string.checkout_small)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(arrowIcon)
        val columns = arrayOf("payments")
        val to = intArrayOf(android.R.id.text1)
        // The "payments" column matches the column populateAdapter gives its MatrixCursor, and
        // android.R.id.text1 shows that column in each suggestion row.
        cursorAdapter = object : SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null, columns, to,
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER) {}
        // Bound before doDefaultPaymentIfAvailable, because that method may press Pay straight
        // away.
        payConnect!!.bindToPaymentServices(this)
        doDefaultPaymentIfAvailable()
        // This listener replaces the one set in initializeKeyboard, since a view holds a single
        // focus listener. Gaining focus shows the amount keyboard and hides the system one; losing
        // focus hides the amount keyboard.
        amountText!!.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    keyBoardLayout!!.visibility = View.VISIBLE
                    ViewUtils.hideKeyboard(this@CheckoutCartActivity)
                } else {
                    keyBoardLayout!!.visibility = View.GONE
                }
            }
        })
    }

    private fun setTitleStyleInAppBar() {
        toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText)
        toolbar.setTitleTextColor(Color.WHITE)
    }

    /**
     * Zero group names means nothing can be chosen. The tender is completed immediately with the
     * whole total, and true tells onCreate to stop building the screen.
     */
    private fun EmptyPaymentModeValidation(): Boolean {
        val numberOfPaymentGroups = paymentGroupsRepository!!.fetchAllGroupNames().size
        if (numberOfPaymentGroups == 0) {
            emptyPaymentMode = true
            performTender()
            return true
        }
        return false
    }

    private fun doDefaultPaymentIfAvailable() {
        // Runs only when there is exactly one group holding exactly one type. That group and type
        // are selected and Pay is clicked on the cashier's behalf, so the normal Pay checks still
        // apply.
        val paymentGroup = paymentGroupsRepository!!.findAll()!!
        if (paymentGroup.size == 1) {
            val paymentTypes = paymentsRepository!!.findAllForGroups(paymentGroup[0]?.name)
            if (paymentTypes.size == 1) {
                if (TenderController.isPortrait()) {
                    val groupName = paymentGroup[0]!!.name
                    // Every card whose label shows the group name is selected, since the loop
                    // does not stop at the first match.
                    for (i in 0 until paymentGroupView!!.childCount) {
                        val groupListItem = paymentGroupView!!.getChildAt(i) as CardView
                        val text = groupListItem.findViewById<TextView>(R.id.payment_group_text)
                        if (text.text == getDisplayPaymentGroupName(groupName)) {
                            selectPaymentGroup(i)
                        }
                    }
                    selectPaymentType(paymentTypes[0])
                    payButton!!.performClick()
                } else {
                    // Deferred until the list has laid out its rows, because selectPaymentGroup
                    // reads the row view with getChildAt.
                    paymentGroupList!!.post {
                        val groupName = paymentGroup[0]?.name
                        for (i in 0 until paymentGroupList!!.adapter.count) {
                            // Adapter items are display names, so the group name is mapped through
                            // getDisplayPaymentGroupName before comparing. For example, "CREDIT
                            // CARD" is compared as "Card".
                            if (paymentGroupList!!.adapter.getItem(i) == groupName?.let { getDisplayPaymentGroupName(it) }) {
                                selectPaymentGroup(i)
                            }
                        }
                        selectPaymentType(paymentTypes[0])
                        payButton!!.performClick()
                    }
                }
            }
        }
    }

    private fun initializePaymentConstantsMapping() {
        // Keys match the upper-cased payment type looked up in makeNextPriorityPayment. Both card
        // types share one value.
        paymentModeMap["CREDIT CARD"] = 1002
        paymentModeMap["DIGITAL PAYMENT"] = 1002
        paymentModeMap["WALLET"] = 1004
    }

    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The search menu is inflated only in landscape; portrait shows no options menu of its own
        // here.
        if (!TenderController.isPortrait()) {
            menuInflater.inflate(R.menu.tender_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)

    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (TenderController.isPortrait()) {
            return super.onPrepareOptionsMenu(menu)
        }
        // Runs on every menu preparation and sets the search view up again each time. The inner
        // text field is looked up by its resource name at run time so that its threshold can be
        // set to 1, which shows suggestions from the first typed character.
        val searchItem = menu.findItem(R.id.payment_search)
        searchView = searchItem.actionView as SearchView
        searchView!!.setIconifiedByDefault(false)
        searchView!!.queryHint = "Search All Payments"
        searchView!!.visibility = View.GONE
        val searchEditId = resources.getIdentifier("search_src_text", "id", packageName)
        val search_edit_frame = searchView!!.findViewById<AutoCompleteTextView>(searchEditId)
        search_edit_frame.threshold = 1
        searchView!!.suggestionsAdapter = cursorAdapter
        searchView!!.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean {
                return false
            }

            override fun onSuggestionClick(position: Int): Boolean {
                // A tap on a suggestion jumps to that payment unless cannotChangePaymentTabs
                // blocks it. The query is cleared before the jump.
                if (cannotChangePaymentTabs()) {
                    return false
                }
                val selectedPayment: PaymentType = paymentSearchResults!![position]
                searchView!!.setQuery("", false)
                autoScrollToPayment(selectedPayment)
                return false
            }
        })

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                if (cannotChangePaymentTabs()) {
                    return false
                }
                // Submitting jumps only when the search has exactly one match. Zero or several
                // matches give the no-match toast.
                if (paymentSearchResults!!.size == 1) {
                    val selectedPayment: PaymentType = paymentSearchResults!![0]
                    searchView!!.setQuery("", false)
                    autoScrollToPayment(selectedPayment)
                } else {
                    toast!!.alertToast(fetchString(R.string.no_matching_payments_found))
                }
                return false
            }

            override fun onQueryTextChange(queryString: String): Boolean {
                populateAdapter(queryString)
                return false
            }
        })
        return super.onPrepareOptionsMenu(menu)
    }

    fun autoScrollToPayment(paymentType: PaymentType) {
        // Jumps to a payment found by search. Its group is looked up from the type's group name
        // and selected by that group's index in findAll(), and then the type itself is selected.
        // In landscape the type selection waits for the list's next layout pass.
        if (lastSelectedPaymentId == paymentType.id) {
            return
        }
        val groupName = paymentGroupsRepository!!.getGroupForName(paymentType.type!!, true)
        val groupList = paymentGroupsRepository!!.findAll()!!
        val groupPosition = groupList.indexOf(groupName)
        if (!TenderController.isPortrait()) {
            paymentGroupList!!.clearFocus()
        }
        selectPaymentGroup(groupPosition)
        if (TenderController.isPortrait()) {
            selectPaymentType(paymentType)
        } else {
            paymentGroupList!!.post {
                selectPaymentType(paymentType)
            }
        }
    }
    private fun populateAdapter(name: String) {
        // Runs a repository search on each query change and swaps in a new cursor. Row ids are the
        // list indices, which keeps suggestion positions aligned with paymentSearchResults.
        val c = MatrixCursor(arrayOf(BaseColumns._ID, "payments"))
        paymentSearchResults = paymentsRepository!!.searchPayments(name)
        for (i in paymentSearchResults!!.indices) c.addRow(
            arrayOf<Any?>(
                i,
                paymentSearchResults!![i].name
            )
        )
        cursorAdapter!!.changeCursor(c)
    }

    private fun initializeDateField() {
        val myCalendar = Calendar.getInstance()
        // ALLOW_POST_CHK is read once here. When it is present and not "1", future cheque dates
        // are refused, although isPostDated reports false in every Sales cart.
        val allowPostDateCheque = tenderController!!
            .configurationsRepository()?.find("ALLOW_POST_CHK")
        currentDay = myCalendar[Calendar.DATE]
        currentMonth = myCalendar[Calendar.MONTH] // IMPORTANT: Month is 0, 1, 2 , 3...
        currentYear = myCalendar[Calendar.YEAR]
        val editText = findViewById<TextInputEditText>(R.id.transaction_date)
        // Rejects a date before storing anything. Outside Sales, picking tomorrow with
        // ALLOW_POST_CHK at "0" shows the post-dated toast; in Sales, picking yesterday shows the
        // pre-dated toast. A rejected pick leaves the field, transactionDate and chequeDate
        // unchanged.
        val date = DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            if (allowPostDateCheque != null
                && allowPostDateCheque.configValue != "1"
                && isPostDated(year, month, dayOfMonth)
            ) {
                toast!!.alertToast(fetchString(R.string.post_dated_cheque))
                return@OnDateSetListener
            } else if (isSales() && isPreDated(year, month, dayOfMonth)) {
                toast!!.alertToast(fetchString(R.string.pre_dated_cheque))
                return@OnDateSetListener
            }
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = month
            myCalendar[Calendar.DATE] = dayOfMonth
            // DatePicker months start at 0, so a picked month index of 2 is shown and stored as
            // month 3.
            editText.setText("$dayOfMonth/${month + 1}/$year")
            transactionDate = GftDateTimeFormatter.formatGivenDateForPattern(
                "$year-${month + 1}-$dayOfMonth 00:00:00",
                "yyyy-MM-dd HH:mm:ss"
            )
            chequeDate = GftDateTimeFormatter.getDateTimeForString(
                "$year-${month + 1}-$dayOfMonth 00:00:00",
                "yyyy-MM-dd HH:mm:ss"
            ).toDate()
        }
        // myCalendar moves only on accepted picks, so the dialog reopens on the last accepted
        // date, or on today's date if none was accepted.
        editText.setOnClickListener {
            DatePickerDialog(
                this,
                date,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DATE]
            ).show()
        }
    }

    private fun initializeBankList() {
        // Spinner of bank names from the repository. The listener copies the chosen name into
        // selectedBank, and the posted setSelection(0) picks the first bank once the spinner is
        // laid out.
        bankListSpinner = findViewById(R.id.bank_list)
        val bankList = bankListRepository!!.findAllBankNames()
        val adapter = CustomSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item)
        adapter.addAll(bankList)
        bankListSpinner!!.adapter = adapter
        bankListSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                bankListSpinner!!.setSelection(position)
                selectedBank = bankList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        bankListSpinner!!.post { bankListSpinner!!.setSelection(0) }
    }

    private fun initializeGroupList() {
        // Group names are filtered first. They are then shown either as portrait cards or as
        // landscape list rows with icons and display names. Both paths end by selecting the first
        // remaining group.
        val paymentGroups = paymentGroupsRepository!!.fetchAllGroupNames() as MutableList<String>
        if (TenderController.isPortrait()) {
            if (!tenderController!!.isZoho()) {
                paymentGroupView = findViewById(R.id.payment_groups_list)
            } else {
                findViewById<View>(R.id.payment_groups_list).visibility = View.GONE
                findViewById<LinearLayout>(R.id.payment_groups_list_zakya).visibility =
                    View.VISIBLE
                paymentGroupView = findViewById(R.id.payment_groups_list_zakya)
            }
        } else {
            paymentGroupList = findViewById(R.id.payment_groups_list)
        }

        // Each configured key removes the first group whose name matches it, ignoring case. Keys
        // without a match are skipped.
        val groupsToBeRemoved = tenderController!!.paymentGroupsToBeRemoved!!
        if (groupsToBeRemoved.isNotEmpty()) {
            groupsToBeRemoved.forEach { key ->
                val foundGroup = paymentGroups.find { it.equals(key, true) }
                if (foundGroup != null) {
                    paymentGroups.remove(foundGroup)
                }
            }
        }

        if (TenderController.isPortrait()) {
            if (tenderController!!.isZoho())
                // weightSum equals the card count, and addPaymentGroupCardView gives each card
                // weight 1 on this same branch, so the cards share the row equally.
                paymentGroupView!!.weightSum = paymentGroups.size.toFloat()
            addPaymentGroupCardView(paymentGroupView, paymentGroups)
            selectPaymentGroup(0)
        } else {
            val logos = getIconsForPaymentGroups(paymentGroups)
            val actualName = getDisplayNamesForPaymentGroups(paymentGroups)
            val adapter = PaymentGroupListAdapter(
                this,
                actualName.toTypedArray(),
                logos.toTypedArray()
            )
            paymentGroupList!!.adapter = adapter
            // Landscape counterpart of the portrait card listener and selectPaymentGroupView. It
            // checks the pending amount and due bill mixing, and ignores a re-tap of the same row.
            // It then highlights the row, runs the due bill, RRN and loyalty checks, rebuilds the
            // type buttons and zeroes the keyboard.
            paymentGroupList!!.onItemClickListener =
                AdapterView.OnItemClickListener { _: AdapterView<*>?, view: View, position: Int, _: Long ->
                    if (remainingAmount == 0.0) {
                        // A remainingAmount of exactly 0.0 means the bill is covered, so no other
                        // group may be opened.
                        toast!!.alertToast(fetchString(R.string.no_pending_amount))
                    } else {
                        val selectedGroup = paymentGroupsRepository!!.getGroupForName(
                            getSelectedPaymentGroup(ViewUtils.getTextOf(view.findViewById<View>(R.id.text) as TextView)),
                            true
                        )
                        // A due bill cannot be mixed with other payments. Tapping Due Bill with
                        // cash 100 already entered is refused, and so is tapping any group while
                        // Due Bill is current with an amount keyed.
                        val isDueBill =
                            (selectedGroup != null && selectedGroup.name.equals(
                                "DUE BILL",
                                ignoreCase = true
                            ) ||
                                    currentPaymentGroup.equals(
                                        "DUE BILL",
                                        ignoreCase = true
                                    )) &&
                                nonZeroPayments().size >= 1
                        if (isDueBill) {
                            toast!!.alertToast(fetchString(R.string.split_tender_cannot_be_performed_with_due_bill))
                            return@OnItemClickListener
                        }
                        selectedPaymentGroup = selectedGroup
                        currentPaymentGroup = selectedPaymentGroup!!.name
                        selectedPaymentView = view
                        // selectedPaymentGroup and currentPaymentGroup are already updated at this
                        // point, even when the tap stops here.
                        if (lastPosition != null && lastPosition == position) {
                            return@OnItemClickListener
                        } else if (cannotChangePaymentTabs()) {
                            paymentGroupList!!.setItemChecked(position, false)
                            paymentGroupList!!.setItemChecked(lastPosition!!, true)
                        } else {
                            lastPosition = position
                            resetPaymentGroupSelection(view)
                            println("payment_groups: $actualName")
                            println("selected_payment_group_position: $position")
                            // Highlights only the tapped row, after resetPaymentGroupSelection has
                            // restored every visible row to the plain colours.
                            val layout = paymentGroupList?.getChildAt(position) as LinearLayout?
                            val icon = layout?.findViewById<ImageView>(R.id.icon)
                            val title = layout?.findViewById<TextView>(R.id.text)
                            layout?.setBackgroundColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.highlighted_color
                                )
                            )
                            title?.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.black
                                )
                            )
                            icon?.setColorFilter(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.black
                                )
                            )
                            val currentLayout = paymentGroupList!!.getChildAt(position)
                            // Each check returns true when it blocks, leaving the banner up and
                            // Pay disabled. dueBillValidation only adjusts the banner and Pay, and
                            // returns false, so the flow continues after it.
                            if (dueBillValidation()) {
                                return@OnItemClickListener
                            }
                            if (rrnCustomerValidation()) {
                                return@OnItemClickListener
                            }
                            if (loyaltyCustomerValidation()) {
                                return@OnItemClickListener
                            }
                            //Remove All Radio Selection and Remove All views
                            togglePaymentRadio(false)
                            // Clearing the selected type and button makes the next type tap count
                            // as a fresh choice.
                            paymentButtonsLayout!!.removeAllViews()
                            selectedPaymentMode = null
                            currentPaymentButton = null
                            addAdditionalFields()
                            initializeFavoritesAndAllPayments(selectedGroup)
                            tenderKeyboard!!.setAmountText(
                                getAmountInCurrency(
                                    0.0
                                )
                            )
                            autoSelectIfSinglePayment()
                        }
                    }
                }
            // The first row is selected after layout, because selectPaymentGroup needs the row
            // view.
            paymentGroupList!!.clearFocus()
            paymentGroupList!!.post { selectPaymentGroup(0) }
        }
    }

    private fun initializeLoyaltyTender() {
        // Loads the current customer's loyalty points and all programs once. slabDetails works
        // from these lists for the rest of the activity.
        loyaltyPoints =
            tenderController!!.loyalPointsRepository().findLoyaltyPointsCustomer(tenderInterface!!.customerId())
        loyaltyPrograms = tenderController!!.loyaltyProgramRepository().findAll()
    }


    private fun loyaltyCustomerValidation(): Boolean {
        // Only the loyalty group is checked. The rules are tried in order: no programs, no
        // customer, loyalty not allowed for the customer, offline. The first rule that fails shows
        // its red banner, disables Pay and returns true. Passing all of them clears the banner and
        // re-enables Pay.
        if (selectedPaymentGroup!!.name.equals(LOYALTY_PAYMENT_GROUP, ignoreCase = true)) {
            if(loyaltyPrograms.isEmpty()) {
                due_bill_alert!!.visibility = View.VISIBLE
                payButton!!.isEnabled = false
                payButton!!.alpha = 0.5f
                due_bill_alert_message!!.text = "There is no valid loyalty found. Kindly contact ADMIN"
                due_bill_alert_message!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.tender_red))
                (findViewById<View>(R.id.due_bill_alert_icon_grey) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.due_bill_alert_icon_red) as ImageView).visibility = View.VISIBLE
                return true
            }

            if (!tenderInterface!!.isCustomerSelected()) {
                due_bill_alert!!.visibility = View.VISIBLE
                payButton!!.isEnabled = false
                payButton!!.alpha = 0.5f
                due_bill_alert_message!!.text = "Customer selection is mandatory to proceed further. Go back and select customer"
                due_bill_alert_message!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.tender_red))
                (findViewById<View>(R.id.due_bill_alert_icon_grey) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.due_bill_alert_icon_red) as ImageView).visibility = View.VISIBLE
                return true
            } else if(!tenderInterface?.isLoyaltyAllowed()!!) {
                due_bill_alert!!.visibility = View.VISIBLE
                payButton!!.isEnabled = false
                payButton!!.alpha = 0.5f
                due_bill_alert_message!!.text = "Loyalty is not allowed for the selected customer"
                due_bill_alert_message!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.tender_red))
                (findViewById<View>(R.id.due_bill_alert_icon_grey) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.due_bill_alert_icon_red) as ImageView).visibility = View.VISIBLE
                return true
            } else if (!tenderController?.isInternetConnected()!!) {
                due_bill_alert!!.visibility = View.VISIBLE
                payButton!!.isEnabled = false
                payButton!!.alpha = 0.5f
                due_bill_alert_message!!.text = "Loyalty tender only allowed in online mode"
                due_bill_alert_message!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.tender_red))
                (findViewById<View>(R.id.due_bill_alert_icon_grey) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.due_bill_alert_icon_red) as ImageView).visibility = View.VISIBLE
                return true
            }
            due_bill_alert!!.visibility = View.GONE
            payButton!!.isEnabled = true
            payButton!!.alpha = 1f
        }
        return false
    }

    fun selectPaymentGroup(position: Int) {
        // Selects a group by position as if it were tapped. Portrait calls the card's click
        // listener. Landscape fires the list's item click and feeds the list a synthetic
        // ACTION_DOWN at the row's x and y. The position is a visible child index, so that row
        // must be laid out.
        if (TenderController.isPortrait()) {
            paymentGroupView!!.getChildAt(position).callOnClick()
        } else {
            paymentGroupList!!.performItemClick(
                paymentGroupList!!.getChildAt(position),
                position,
                position.toLong()
            )
            val v = paymentGroupList!!.getChildAt(position)
            paymentGroupList!!.onTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    v.x,
                    v.y,
                    0
                )
            )
        }
    }

    private fun autoSelectIfSinglePayment() {
        // Reset to -1 first so that selectPaymentType does not skip the type just because it was
        // the last one opened, in this visit to the group or an earlier one.
        val paymentTypes =
            paymentsRepository!!.findAllForGroups(selectedPaymentGroup!!.name)
        if (paymentTypes.size == 1) {
            lastSelectedPaymentId = -1
            selectPaymentType(paymentTypes[0])
        }
    }

    private fun shouldValidateServiceCharge(): Boolean {
        // The charge applies only when the group is chargeable and enabled by CALSCH, the selected
        // type is marked chargeable, and something is still owed.
        return serviceChargeEnabledForPaymentGroup() && serviceChargeApplicableForPayment() && remainingAmount > 0
    }

    private fun calculateServiceCharge(amount: Double) {
        // Only Sales carts carry a service charge. When the charge applies, the repository slab
        // for the amount is set, unless an exact tender has locked the charge. A non-chargeable
        // group with no charge booked anywhere clears and hides the field. If a charge is booked
        // elsewhere, the field is only hidden, and only while something is still owed.
        if (tenderController!!.cartMode.equals(SALES, ignoreCase = true).not()) {
            return
        }

        if (shouldValidateServiceCharge()) {
            val serviceCharge = serviceChargesRepository!!.getFiscalStampForAmount(
                selectedPaymentGroup!!.name!!, amount
            )
            if (serviceCharge == null) {
                toast!!.alertToast(
                    fetchString(
                        R.string.service_charge_not_configured_for_payment_group
                    )
                )
            } else {
                if(!shouldNotResetCharges) {
                    setServiceCharge(serviceCharge)
                }
            }
        } else if (!serviceChargeEnabledForPaymentGroup() && serviceChargeAppliedPaymentGroup == "") {
            clearServiceCharge()
            serviceChargeLayout!!.visibility = View.GONE
        } else if (!serviceChargeEnabledForPaymentGroup() && remainingAmount != 0.0) {
            serviceChargeLayout!!.visibility = View.GONE
        }
    }

    private fun dueBillValidation() : Boolean {
        // Only the due bill group is checked. With a customer selected, Pay is enabled, and a grey
        // note is shown when a tenderController mode flag is set. Without a customer, the extra
        // fields are removed, a red banner shows and Pay is disabled. Any other group shows the
        // split summary and clears the banner. Every branch returns false.
        if (selectedPaymentGroup!!.name.equals(DUE_BILL, ignoreCase = true)) {
            findViewById<View>(R.id.summary_split).visibility = View.GONE
            if (tenderInterface!!.isCustomerSelected()) {
                payButton!!.isEnabled = true
                payButton!!.alpha = 1f
                if(tenderController!!.isZoho().not()) {
                    due_bill_alert!!.visibility = View.GONE
                    return false
                }
                due_bill_alert_message!!.text =
                    "You can record payment later by navigating to the sale detail page in the web application."
                due_bill_alert_message!!.setTextColor(Color.parseColor("#787F94"))
                (findViewById<View>(R.id.due_bill_alert_icon_grey) as ImageView).visibility =
                    View.VISIBLE
                (findViewById<View>(R.id.due_bill_alert_icon_red) as ImageView).visibility =
                    View.GONE
                due_bill_alert!!.visibility = View.VISIBLE
            } else {
                additionalFieldsContainerBelow!!.removeAllViews()
                due_bill_alert!!.visibility = View.VISIBLE
                payButton!!.isEnabled = false
                payButton!!.alpha = 0.5f
                due_bill_alert_message!!.text =
                    "Customer selection is mandatory to proceed further. Go back and select customer"
                due_bill_alert_message!!.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.tender_red
                    )
                )
                (findViewById<View>(R.id.due_bill_alert_icon_grey) as ImageView).visibility =
                    View.GONE
                (findViewById<View>(R.id.due_bill_alert_icon_red) as ImageView).visibility =
                    View.VISIBLE
            }
        }else {
            findViewById<View>(R.id.summary_split).visibility = View.VISIBLE
            due_bill_alert!!.visibility = View.GONE
            payButton!!.isEnabled = true
            payButton!!.alpha = 1f
        }
        return false
    }

    private fun rrnCustomerValidation() : Boolean {
        // Sales return carts skip this check. For the RRN group without a customer, the
        // NO_RRN_FOR_NON_CUSTOMER configuration decides: "1" blocks with the red banner and
        // disables Pay. That configuration has to exist, because its lookup result is dereferenced
        // with !!.
        if (tenderController!!.cartMode == SALES_RETURN) {
            return false
        }
        if (selectedPaymentGroup!!.name.equals(RETURN_REDEEMPTION_NOTE, ignoreCase = true)) {
            if (!tenderInterface!!.isCustomerSelected() && tenderController!!.configurationsRepository()
                    .find(NO_RRN_FOR_NON_CUSTOMER)!!.configValue == "1"
            ) {
                due_bill_alert!!.visibility = View.VISIBLE
                payButton!!.isEnabled = false
                payButton!!.alpha = 0.5f
                due_bill_alert_message!!.text =
                    "Customer selection is mandatory to proceed further. Go back and select customer"
                due_bill_alert_message!!.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.tender_red
                    )
                )
                (findViewById<View>(R.id.due_bill_alert_icon_grey) as ImageView).visibility =
                    View.GONE
                (findViewById<View>(R.id.due_bill_alert_icon_red) as ImageView).visibility =
                    View.VISIBLE
                return true
            } else {
                payButton!!.isEnabled = true
                payButton!!.alpha = 1f
                due_bill_alert!!.visibility = View.GONE
            }
        }
        return false
    }

    private fun initializeServiceCharge() {
        // Each edit of the charge field sets serviceCharge and re-applies it to the split.
        // Clearing the field writes "0.0" back, which fires this listener once more. Text that
        // does not parse counts as 0.
        serviceChargeField!!.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (serviceChargeField!!.text.toString() == "") {
                    serviceChargeField!!.setText(0.0.toString())
                }
                serviceCharge = if (serviceChargeField!!.text.length > 0)
                    serviceChargeField!!.text.toString().toDoubleOrNull() ?: 0.0
                else
                    0.0

                updateAmountForServiceCharge()

            }
        })
    }

    private fun updateAmountForServiceCharge() {
        // Strips serviceCharge from the entry of the type named by
        // serviceChargeAppliedPaymentMode. It then adds the charge back to each entry of that name
        // still above 0, and refreshes the screen. Both steps use the value onTextChanged has just
        // stored.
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
        // A wallet type first removes any charge booked elsewhere. A wallet payment from another
        // group blocks any new charge, and a non-positive charge equal to the current one is
        // ignored. The charge is booked on the selected group and type unless nothing is keyed
        // yet. It is then shown in the field, whose watcher spreads it into the split.
        if (selectedPaymentMode!!.type.equals("WALLET", ignoreCase = true)) {
            resetServiceCharge()
        }
        if (serviceChargedAlready()) return

        if (charges == serviceCharge && charges <= 0) return

        serviceCharge = charges
        if (!isExactTender()) {
            serviceChargeAppliedPaymentGroup = selectedPaymentGroup!!.name!!
            serviceChargeAppliedPaymentMode = selectedPaymentMode!!.name!!
        }
        serviceChargeLayout!!.visibility = View.VISIBLE
        serviceChargeField!!.setText(java.lang.Double.valueOf(charges).toString())
    }

    private fun clearServiceCharge() {
        serviceCharge = 0.0
        serviceChargeField!!.setText(java.lang.Double.valueOf(0.0).toString())
    }

    private fun serviceChargeEnabledForPaymentGroup(): Boolean {
        // A group counts as chargeable when it is Cash or Wallet and the CALSCH configuration
        // names that group in its lov, or names "Both".
        return paymentGroupServiceChargeable() && serviceChargeEnabled()
    }

    private fun paymentGroupServiceChargeable(): Boolean {
        return if (selectedPaymentGroup != null) {
            selectedPaymentGroup!!.name.equals("Cash", ignoreCase = true) || selectedPaymentGroup!!.name.equals("Wallet", ignoreCase = true)
        } else false

    }

    private fun serviceChargeEnabled(): Boolean {
        val configuration: Configuration? = tenderController!!.configurationsRepository().find("CALSCH")

        return (configuration != null
                && (configuration.lov.equals(selectedPaymentGroup!!.name, ignoreCase = true)
                || configuration.lov.equals("Both", ignoreCase = true)))
    }

    private fun serviceChargedAlready(): Boolean {
        // True when a wallet payment already holds an amount and the selected group is not Wallet.
        return nonZeroPayments().any { it!!.type.equals("WALLET", ignoreCase = true) && !selectedPaymentGroup!!.name.equals("WALLET", ignoreCase = true) }
    }

    private fun serviceChargeApplicableForPayment(): Boolean {
        return if (selectedPaymentMode != null) {
            paymentsRepository!!.serviceChargeApplicableForPayment(selectedPaymentMode!!.name)
        } else false

    }

    private fun resetServiceCharge() {
        // Does nothing when no type carries the charge. Otherwise it takes the charge out of that
        // type's entry, forgets the booking, zeroes the field and refreshes the screen.
        if (serviceChargeAppliedPaymentGroup != "") {
            removeServiceChargeFromPaymentSplit()
            serviceChargeAppliedPaymentGroup = ""
            serviceChargeAppliedPaymentMode = ""
            clearServiceCharge()

            updateTenderScreen()
        }
    }

    private fun removeServiceChargeFromPaymentSplit() {
        // Subtracts the current serviceCharge from both amounts of each nonzero entry named
        // serviceChargeAppliedPaymentMode. For example, 110 paid with a charge of 10 becomes 100.
        nonZeroPayments().forEach {
            if (it!!.name.equals(serviceChargeAppliedPaymentMode, ignoreCase = true)) {
                paymentSplitValue[it] = PaymentModel(paymentSplitValue[it]!!.amountPayable!! - serviceCharge, paymentSplitValue[it]!!.amountPaid!! - serviceCharge)
            }
        }
    }

    private fun initializeFavoritesAndAllPayments(selectedPaymentGroup: PaymentGroup?) {
        // Rebuilds the type area for a group. Favorite cards whose type equals the group name
        // exactly are attached. The all-payments tab appears when the group also has non-favorites
        // and hidePaymentModes is false. That parameter must be a Boolean in additionalParameters
        // whenever non-favorites exist, because it is cast directly.
        val groupName = selectedPaymentGroup!!.name

        paymentButtonsLayout!!.visibility = View.GONE
        for (cardView in paymentButtons) {
            val paymentType = cardView.getTag() as PaymentType
            if (paymentType.isFavorite && paymentType.type == groupName) {
                if (paymentButtonsLayout!!.visibility == View.GONE) {
                    paymentButtonsLayout!!.visibility = View.VISIBLE
                }
                // A view can have only one parent. Callers empty paymentButtonsLayout before
                // calling this, which frees the cards for re-attaching.
                paymentButtonsLayout!!.addView(cardView)
            }
        }
        val allPaymentsTabLayout = findViewById<View>(R.id.all_banks_layout) as RelativeLayout
        allPaymentsTabLayout.visibility = View.INVISIBLE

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
                    // The chosen type comes back through onActivityResult with request 600 and
                    // result 601.
                    startActivityForResult(intent, 600)
                }
            })
            // The portrait label changes to Payment Types only when there is no all-payments tab.
            return
        }
        if (TenderController.isPortrait()) {
            (findViewById<View>(R.id.payment_group_label) as TextView).text = "Payment Types"
        }
        allPaymentsTabLayout.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 600 brings a type picked on the all-payments screen. 602 brings coupon
        // denominations from DataHolder together with their total. 6001 comes from the RRN screen
        // started by the load RRN button and carries the amount to redeem. Amounts are written to
        // the keyboard, whose watcher moves them into the split.
        when (requestCode) {
            600 -> if (resultCode == 601) {
                val paymentId = data!!.getIntExtra("selectedPaymentId", 0)
                val selectedPayment = paymentsRepository!!.findPaymentForId(paymentId)
                if (selectedPayment != null) {
                    selectPaymentType(selectedPayment)
                }
            }
            602 -> if (resultCode == RESULT_OK) {
                val selectedDenominations = DataHolder.instance!!.denominations
                if (!selectedDenominations.isEmpty()) {
                    // A coupon master is stored only when denominations were chosen. The
                    // denomination set, however, is stored even when empty and replaces any
                    // earlier one.
                    paymentCouponMapping[selectedPaymentMode] = couponMasterRepository!!.getMasterForId(data!!.getIntExtra(DynamicLineItemActivity.SELECTED_COUPON_ID, 0))
                }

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
        // Favorite types go through their card so that its radio gets checked. Other types clear
        // the current card's radio and open directly. The due bill group then fills the amount
        // with the whole total.
        if (lastSelectedPaymentId == selectedPayment.id) return

        if (selectedPayment.isFavorite) {
            var foundPayment: View? = null
            for (cardView in paymentButtons) {
                if ((cardView.tag as PaymentType).id == selectedPayment.id) {
                    foundPayment = cardView
                }
            }
            switchPaymentCard(foundPayment)
        } else {
            if (currentPaymentButton != null)
                togglePaymentRadio(false)
            switchToPaymentType(selectedPayment)
        }

        if (selectedPaymentGroup!!.name.equals("Due Bill", ignoreCase = true)) {
            amountText!!.setText(GftCurrencyFormatter.format(totalAmount))
        }
    }

    private fun initialize() {
        // Wires the repositories and payConnect from the controller, and reads totalAmount and the
        // bill discount flag from the intent. It then seeds the split and the type cards and
        // installs the amount watcher. remainingAmount starts equal to totalAmount.
        tenderController = TenderController.getInstance()
        paymentsRepository = tenderController?.paymentsRepository()
        serviceChargesRepository = tenderController?.serviceChargesRepository()
        paymentGroupsRepository = tenderController?.paymentGroupsRepository()
        bankListRepository = tenderController?.bankListRepository()
        couponMasterRepository = tenderController?.couponMasterRepository()
        rrnCnDetailsRepository = tenderController?.rrnCnDetailsRepository()
        toast = CustomToast(tenderController?.activityContext)
        payConnect = tenderController?.payConnect()
        payConnect?.updateReplyHandler(activityHandler)
        spinner = com.rennero.sellquick.atslibrary.Spinner(this)

        totalAmount = intent.getDoubleExtra("totalAmount", 0.00)
        isBillDiscountApplied = intent.getBooleanExtra("billDiscountApplied", false)
        remainingAmount = totalAmount
        initializeBaseInterface()
        initializePaymentModes()
        initializePaymentConstantsMapping()
        amountLabelText!!.text = GftCurrencyFormatter.format(totalAmount)
        balanceLabelButton!!.text = GftCurrencyFormatter.format(totalAmount)

        // Every amount change shows the keyboard (except for due bills), works out the charge on
        // the amount as capped by getServiceChargeableAmount, and refreshes the screen. The
        // refresh also writes the amount into the selected type's split entry.
        amountText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (selectedPaymentGroup != null) {
                    if (!selectedPaymentGroup!!.name.equals("DUE BILL", ignoreCase = true)) {
                        keyBoardLayout!!.isFocusable = true
                        keyBoardLayout!!.visibility = View.VISIBLE
                    }
                }
                val chargeableAmount = getServiceChargeableAmount(amountText!!.currencyValue())
                calculateServiceCharge(chargeableAmount)
                updateTenderScreen()
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        amountText!!.onKeyboardDoneButtonListener = this

        // Spoken only when voice support is configured; see say.
        say("Total amount is " + getAmountInString(totalAmount))
    }

    // Limits the chargeable amount to what is still due, including the amount already set for the selected mode.
    private fun getServiceChargeableAmount(amount: Double): Double {
        // Example: with 40 still owed and 60 already held by the selected type, the limit is 100,
        // so keying 150 looks up the charge for 100. When nothing is owed the result is 0.
        return if (remainingAmount == 0.0) {
            remainingAmount
        } else {
            val chargeableLimit = remainingAmount + adjustedAmountForPaymentMode
            if (amount <= chargeableLimit) amount else chargeableLimit
        }
    }

    private val adjustedAmountForPaymentMode: Double
        get() {
            // The selected type's amountPayable, or 0 when no type is selected or its entry has no
            // payable value.
            val paymentModel: PaymentModel? = paymentSplitValue[selectedPaymentMode]
            return if ((paymentModel != null) && (paymentModel.amountPayable != null)) {
                paymentModel.amountPayable!!
            } else {
                0.0
            }
        }


    private fun initializeKeyboard() {
        // Replaced later in onCreate by a focus listener that also toggles the keyboard layout.
        amountText!!.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ViewUtils.hideKeyboard(this@CheckoutCartActivity)
            }
        }

        keyBoardLayout = findViewById<View>(R.id.keyboard_layout) as LinearLayout
        this.tenderKeyboard = TenderKeyboard(amountText!!, keyBoardLayout!!)
        // The express tender buttons are built from totalAmount, which initialize() has already
        // read.
        tenderKeyboard!!.initializeExpressTender(totalAmount, findViewById<View>(R.id.express_tender) as LinearLayout)
    }

    private fun initializeBaseInterface() {
        // tenderInterface stays null unless the controller's activity context implements
        // TenderComplete.
        val activityContext: Context? = tenderController!!.activityContext
        if (activityContext is TenderComplete) {
            tenderInterface = activityContext
        }
    }


    private fun updateTenderScreen() {
        // Recomputes the whole screen after any amount change. The amount due is total plus charge
        // minus approved vendor payments, rounded half-even to the currency's digits. The keyed
        // amount is first written into the selected type, then all amounts are summed into
        // paymentAmount and compared with the amount due. Example: total 500, no charge, cash 300
        // and card 250 give 550, so change is 50 and remainingAmount is 0. Cash 300 alone leaves
        // 200 to pay.
        summaryContainer!!.visibility = View.VISIBLE
        val amountDue = totalAmount + serviceCharge - amountPaidAlready
        val amountDueDecimal: BigDecimal = BigDecimal(amountDue).setScale(GftCurrencyFormatter.getRoundOffDigits(), BigDecimal.ROUND_HALF_EVEN)
        updateAmountForSelectedPaymentMode(amountText)
        paymentAmount = updateTenderedAmounts()
        val bigDecimal: BigDecimal = BigDecimal(paymentAmount).setScale(GftCurrencyFormatter.getRoundOffDigits(), BigDecimal.ROUND_HALF_EVEN)
        amountLabelText!!.text = GftCurrencyFormatter.format(totalAmount + serviceCharge)
        summaryContainer!!.visibility = View.VISIBLE

        // Nothing is keyed anywhere. Pay reads Exact Tender, and the full total plus charge is
        // shown as owed.
        if (isExactTender()) {
            stylePayButton(fetchString(R.string.exact_tender), true)
            setBalanceTextInRed(totalAmount + serviceCharge)
        } else if (bigDecimal.compareTo(amountDueDecimal) >= 0) {
            val balance: Double = bigDecimal.subtract(amountDueDecimal).toDouble()
            balanceLabelButton!!.setOnClickListener(null)
            if (selectedPaymentGroup!!.name != "DUE BILL") {
                balanceLabelButton!!.text = GftCurrencyFormatter.format(balance)
            }
            ViewUtils.changeMaterialViewDrawable(balanceLabelButton!!, R.color.tender_button_blue, this)
            balanceLabel!!.text = String.format("%s ", fetchString(R.string.change_to_give))
            // The bill now counts as covered, which blocks opening other groups until an amount is
            // reduced.
            remainingAmount = 0.0
            if (selectedPaymentGroup!!.name != "DUE BILL" && (selectedPaymentMode == null || !selectedPaymentMode!!.type.equals("DUE BILL", ignoreCase = true))) {
                stylePayButton(fetchString(R.string.tender), true)
            } else {
                // A due bill can only be tendered once a customer is selected.
                if (tenderInterface!!.isCustomerSelected()) {
                    stylePayButton(fetchString(R.string.tender), true)
                } else {
                    stylePayButton(fetchString(R.string.tender), false)
                }
                summaryContainer!!.visibility = View.GONE
            }
        } else {
            // The tendered amount falls short. The gap becomes remainingAmount and is shown as the
            // red balance, which prefills the keyboard when tapped.
            val balance: Double = amountDueDecimal.subtract(bigDecimal).toDouble()
            balanceLabel!!.text = String.format("%s ", fetchString(R.string.still_to_be_paid))
            remainingAmount = balance
            stylePayButton(fetchString(R.string.tender), true)
            setBalanceTextInRed(balance)
        }

        if (selectedPaymentMode != null && selectedPaymentMode!!.type.equals("REDEEM LOYALTY", ignoreCase = true)) {
            // The redeemed amount cannot exceed the customer's eligible loyalty amount.
            if (paymentSplitValue[selectedPaymentMode]!!.amountPaid!! > eligibleAmount) {
                // Example: 200 points worth 50 give a pointsPerAmount of 4. Keying 60 is cut back
                // to 50. Keying 20 leaves 30 eligible, 200 - 80 = 120 points, and 80 redemption
                // points. A zero amount resets the points and turns both buttons red.
                paymentSplitValue[selectedPaymentMode]!!.amountPaid = eligibleAmount
                amountText!!.setText(if (paymentSplitValue[selectedPaymentMode]!!.amountPaid != null) GftCurrencyFormatter.format(paymentSplitValue[selectedPaymentMode]!!.amountPaid!!) else null)
            }
            if (eligibleAmountButton != null) {
                eligibleAmountButton!!.text = GftCurrencyFormatter.format(eligibleAmount - paymentSplitValue[selectedPaymentMode]!!.amountPaid!!)
            }
            val pointsBalance: Double = eligiblePoints - paymentSplitValue[selectedPaymentMode]!!.amountPaid!! * pointsPerAmount
            val pointsDecimal: BigDecimal = BigDecimal(pointsBalance).setScale(GftCurrencyFormatter.getRoundOffDigits(), BigDecimal.ROUND_HALF_EVEN)
            if (currentPointsButton != null) {
                currentPointsButton!!.text = String.format("%.2f", pointsDecimal)
            }
            if (paymentSplitValue[selectedPaymentMode]!!.amountPaid != 0.0) {
                redemptionPoints = paymentSplitValue[selectedPaymentMode]!!.amountPaid!! * pointsPerAmount
                if (redeemPoint != null) {
                    redeemPoint!!.setText(String.format("%.2f", redemptionPoints))
                }
                ViewUtils.changeMaterialViewDrawable(eligibleAmountButton!!, R.color.tender_primary_btn, this)
                ViewUtils.changeMaterialViewDrawable(currentPointsButton!!, R.color.tender_primary_btn, this)
            } else {
                redemptionPoints = 0.0
                if (redeemPoint != null) {
                    redeemPoint!!.setText("0.00")
                }
                ViewUtils.changeMaterialViewDrawable(eligibleAmountButton!!, R.color.tender_red, this)
                ViewUtils.changeMaterialViewDrawable(currentPointsButton!!, R.color.tender_red, this)
            }
        }
    }

    private fun setBalanceTextInRed(balanceAmount: Double) {
        // Shows the owed amount in red and makes the balance button prefill the keyboard with what
        // would settle the bill for the selected type. Example: total 500, charge 10, nothing
        // keyed gives a balance of 510, equal to total plus charge, so 510 - 10 = 500 is
        // prefilled. With cash 200 keyed and 310 owed, 510 is prefilled.
        balanceLabelButton.text = GftCurrencyFormatter.format(balanceAmount)
        ViewUtils.changeMaterialViewDrawable(balanceLabelButton, R.color.tender_red, this as Context)
        balanceLabel.text = String.format("%s ", fetchString(R.string.still_to_be_paid))
        balanceLabelButton.setOnClickListener(View.OnClickListener {
            // The prefill is refused while the keyboard is disabled for this type (except for due
            // bills), and when no type is selected.
            if ((!tenderKeyboard.isKeyboardActive &&
                            !selectedPaymentGroup!!.name.equals("DUE BILL", true))) {
                toast!!.alertToast(tenderKeyboard.errorMessage)
                return@OnClickListener
            }
            if (selectedPaymentMode == null) {
                toast!!.alertToast(fetchString(R.string.select_payment_to_prefill))
                return@OnClickListener
            }
            // Prefill the keyboard with the balance plus what the selected mode already holds
            var pendingAmount = balanceAmount + paymentSplitValue[selectedPaymentMode]!!.amountPaid!!
            // The charge is left out only when nothing at all has been tendered, because then the
            // balance equals total plus charge.
            if (totalAmount + serviceCharge == balanceAmount)
                pendingAmount -= serviceCharge
            tenderKeyboard.setAmountText(getAmountInCurrency(pendingAmount))
            updateTenderScreen()
            clearFormFieldFocus()
            if (selectedPaymentGroup != null && selectedPaymentGroup!!.name.equals("DUE BILL", true))
                summaryContainer!!.visibility = View.GONE
        })
        remainingAmount = balanceAmount
    }



    private fun clearFormFieldFocus() {
        if (viewsByTag != null && !viewsByTag!!.isEmpty()) {
            for (view in viewsByTag!!) {
                view.clearFocus()
            }
        }
    }

    private fun stylePayButton(buttonText: String, enabled: Boolean) {
        // The text is always set, but the enabled state changes only while the button is enabled.
        // This method can therefore switch Pay off but never back on; the checks that disable Pay
        // re-enable it themselves.
        payButton.text = buttonText
        if (!payButton.isEnabled)
            return
        payButton.isEnabled = enabled
    }

    private fun updateTenderedAmounts(): Double {
        // Rebuilds the tendered row and returns the sum of every nonzero amount. The field
        // amountPaid gets the same sum minus the selected type. Example: with cash 300 selected
        // and card 250 keyed, the method returns 550 and sets amountPaid to 250.
        var amountPaid = 0.0
        tenderedAmountsScroller!!.visibility = View.VISIBLE
        tenderedAmountsLayout!!.removeAllViews()
        this.amountPaid = 0.0
        for (paymentMode in nonZeroPayments()) {
            addCardView(tenderedAmountsLayout, paymentMode)
            if (paymentMode != selectedPaymentMode)
                this.amountPaid += paymentSplitValue[paymentMode]!!.amountPaid!!
            amountPaid += paymentSplitValue[paymentMode]!!.amountPaid!!
        }
        return amountPaid
    }

    private fun addCardView(textContainer: LinearLayout?, paymentType: PaymentType?) {
        // Card for a keyed amount, with a cross mark. Under the due bill group its label reads Due
        // Bill. Taps go to AddCardViewClickListener together with the shown name and the type.
        val cardView = layoutInflater.inflate(R.layout.label_amount_card, null) as CardView
        val labelText = cardView.findViewById<TextView>(R.id.label_text)
        val amountText = cardView.findViewById<TextView>(R.id.amount_text)
        val crossMark = cardView.findViewById<TextView>(R.id.cross_mark)
        val paymentName = if (!selectedPaymentGroup!!.name.equals("DUE BILL", true))
            paymentType!!.name else "Due Bill"
        crossMark.visibility = View.VISIBLE
        cardView.setOnClickListener(AddCardViewClickListener(this, paymentName, paymentType))

        if (!selectedPaymentGroup!!.name.equals("DUE BILL", true))
            labelText.text = paymentName else labelText.text = "Due Bill"
        amountText.text = getAmountInCurrency(paymentSplitValue[paymentType]!!.amountPaid)
        textContainer!!.addView(cardView)
    }

    private fun addPaymentGroupCardView(container: LinearLayout?, paymentGroups: List<String>) {
        // One card per group name, showing the display name and icon. Depending on a
        // tenderController mode flag, the cards get either inner padding or weight 1. Each card's
        // listener checks the pending amount and due bill mixing, highlights its card and hands
        // off to selectPaymentGroupView.
        for (paymentGroup in paymentGroups) {
            val cardView = layoutInflater.inflate(R.layout.payment_group_card, null) as CardView
            cardView.cardElevation = 0F
            val cardLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (!tenderController!!.isZoho()) {
                val cardViewChild = cardView.findViewById<LinearLayout>(R.id.payment_layout)
                cardViewChild.setPadding(16, 16, 16, 16)
            } else {
                cardLayoutParams.weight = 1.0f
                cardView.layoutParams = cardLayoutParams
            }
            val paymentGroupText = cardView.findViewById<TextView>(R.id.payment_group_text)
            val paymentGroupImage = cardView.findViewById<ImageView>(R.id.payment_group_image)
            cardView.setOnClickListener(View.OnClickListener { paymentGroupview ->
                if (remainingAmount == 0.0) {
                    toast!!.alertToast(fetchString(R.string.no_pending_amount))
                    return@OnClickListener
                }
                // Card labels hold display names, so getSelectedPaymentGroup maps them back before
                // the repository lookup.
                val paymentGroupSelected = paymentGroupsRepository!!
                        .getGroupForName(getSelectedPaymentGroup(ViewUtils.getTextOf(paymentGroupText)), true)
                if (paymentGroupSelected != null &&
                        !paymentGroupSelected.name.equals("DUE BILL", true)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        // The int setter needs API 26. The value 1 is View.FOCUSABLE.
                        keyBoardLayout.focusable = 1

                    keyBoardLayout.visibility = View.VISIBLE
                }
                // A due bill cannot be combined with other tenders
                if ((paymentGroupSelected != null &&
                                paymentGroupSelected.name.equals("DUE BILL", true) ||
                                currentPaymentGroup.equals("DUE BILL", true)) && nonZeroPayments().size >= 1) {
                    toast!!.alertToast(fetchString(R.string.split_tender_cannot_be_performed_with_due_bill))
                    return@OnClickListener
                }
                // Unlike the landscape path, this path sets and highlights the group before the
                // same-position and tab-change checks in selectPaymentGroupView.
                selectedPaymentGroup = paymentGroupSelected
                currentPaymentGroup = paymentGroupSelected!!.name
                resetPaymentGroupSelection(paymentGroupview)
                paymentGroupText.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                paymentGroupImage.setColorFilter(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                cardView.background = ContextCompat.getDrawable(applicationContext, R.drawable.rounded_corner_selected_card)
                selectPaymentGroupView(paymentGroupview)
            })
            paymentGroupText.text = getDisplayPaymentGroupName(paymentGroup)
            paymentGroupImage.setImageDrawable(this.getDrawable(getIconForPaymentGroup(paymentGroup)))
            cardView.background = ContextCompat.getDrawable(applicationContext, R.drawable.rounded_corner_card)
            container!!.addView(cardView)
        }
    }

    private fun selectPaymentGroupView(paymentGroupview: View) {
        // Portrait follow-up to a card tap. It repeats the due bill split check and skips a re-tap
        // of the same card. When cannotChangePaymentTabs blocks, it reselects the previous card.
        // Otherwise it runs the due bill, RRN and loyalty checks and rebuilds the type list.
        val paymentGroupText = paymentGroupview.findViewById<View>(R.id.payment_group_text) as TextView
        selectedPaymentGroup = paymentGroupsRepository!!.getGroupForName(getSelectedPaymentGroup(ViewUtils.getTextOf(paymentGroupText)!!), true)
        if ((selectedPaymentMode != null && selectedPaymentMode!!.type == "Due Bill" || (selectedPaymentGroup != null &&
                        selectedPaymentGroup!!.name.equals("DUE BILL", true))) || currentPaymentGroup.equals("DUE BILL", true)) {
            if (nonZeroPayments().size >= 1) {
                toast!!.alertToast(fetchString(R.string.split_tender_cannot_be_performed_with_due_bill))
                return
            }
        }
        currentPaymentGroup = selectedPaymentGroup!!.name
        selectedPaymentView = paymentGroupview
        // resetPaymentGroupSelection has just set currentPaymentPosition to the tapped card, so a
        // second tap on the accepted card stops here.
        if (lastPosition != null && lastPosition!! == currentPaymentPosition) {
            return
        }
        if (cannotChangePaymentTabs()) {
            selectPaymentGroup(lastPosition!!)
            return
        }
        lastPosition = currentPaymentPosition
        if (dueBillValidation())
            return
        if (rrnCustomerValidation())
            return
        if (loyaltyCustomerValidation())
            return
        togglePaymentRadio(false)
        paymentButtonsLayout.removeAllViews()
        selectedPaymentMode = null
        currentPaymentButton = null

        addAdditionalFields()
        initializeFavoritesAndAllPayments(selectedPaymentGroup)

        tenderKeyboard.setAmountText(getAmountInCurrency(0.0))
        autoSelectIfSinglePayment()
    }

    private fun resetPaymentGroupSelection(paymentGroupView: View) {
        // Returns every group row or card to its plain colours. In portrait it also records the
        // index of the given card in currentPaymentPosition.
        if (TenderController.isPortrait()) {
            for (i in 0 until this.paymentGroupView.childCount) {
                val paymentGroupView1 = this.paymentGroupView.getChildAt(i) as CardView
                if (paymentGroupView1 == paymentGroupView)
                    this.currentPaymentPosition = i
                val paymentGroupText = paymentGroupView1.findViewById<TextView>(R.id.payment_group_text)
                val paymentGroupImage = paymentGroupView1.findViewById<ImageView>(R.id.payment_group_image)
                paymentGroupText.setTextColor(ContextCompat.getColor(applicationContext, R.color.default_tab_text_color))
                paymentGroupImage.setColorFilter(ContextCompat.getColor(applicationContext, R.color.default_tab_text_color))
                paymentGroupView1.background = ContextCompat.getDrawable(applicationContext, R.drawable.rounded_corner_card)
            }
        } else {
            for (i in 0 until paymentGroupList!!.childCount) {
                val paymentGroupView1 = paymentGroupList!!.getChildAt(i) as LinearLayout
                val paymentGroupText = paymentGroupView1.findViewById<TextView>(R.id.text)
                val paymentGroupImage = paymentGroupView1.findViewById<ImageView>(R.id.icon)
                paymentGroupView1.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
                paymentGroupText.setTextColor(ContextCompat.getColor(applicationContext, R.color.tender_black))
                paymentGroupImage.setColorFilter(ContextCompat.getColor(applicationContext, R.color.tender_black))
            }
        }
    }

    private fun getIconForPaymentGroup(paymentGroup: String): Int {
        // Groups other than cash, credit card and due bill fall back to the cash icon.
        var drawable = R.drawable.ic_cash

        if (paymentGroup.equals("CASH", true)) {
            drawable = R.drawable.ic_cash
        } else if (paymentGroup.equals("CREDIT CARD", true)) {
            drawable = R.drawable.ic_card
        } else if (paymentGroup.equals("DUE BILL", true)) {
            drawable = R.drawable.ic_due_bill
        }

        return drawable
    }

    private fun getSelectedPaymentGroup(paymentGroup: String): String {

        // Inverse of getDisplayPaymentGroupName: "Card" maps back to "CREDIT CARD", and names
        // outside the three mapped ones pass through unchanged.
        var paymentGrp = paymentGroup

        if (paymentGroup.equals("Cash", true)) {
            paymentGrp = "CASH"
        } else if (paymentGroup.equals("Card", true)) {
            paymentGrp = "CREDIT CARD"
        } else if (paymentGroup.equals("Due Bill", true)) {
            paymentGrp = "DUE BILL"
        }
        return paymentGrp
    }

    private fun getDisplayPaymentGroupName(paymentGroup: String): String {

        var paymentGrp = paymentGroup

        if (paymentGroup.equals("CASH", true)) {
            paymentGrp = "Cash"
        } else if (paymentGroup.equals("CREDIT CARD", true)) {
            paymentGrp = "Card"
        } else if (paymentGroup.equals("DUE BILL", true)) {
            paymentGrp = "Due Bill"
        }
        return paymentGrp
    }

    private fun getDisplayNamesForPaymentGroups(paymentGroups: List<String>): ArrayList<String> {
        // Kept in the same order as getIconsForPaymentGroups, because the adapter pairs names and
        // icons by index.
        val displayNames = ArrayList<String>()
        for (paymentGrp in paymentGroups) {
            displayNames.add(getDisplayPaymentGroupName(paymentGrp))
        }
        return displayNames
    }

    private fun getIconsForPaymentGroups(paymentGroups: List<String>): ArrayList<Int> {
        val drawables = ArrayList<Int>()
        for (paymentGrp in paymentGroups) {
            drawables.add(getIconForPaymentGroup(paymentGrp))
        }
        return drawables
    }

    /**
     * Deletes the specified payment mode.
     *
     * @param paymentType Specified payment type that has to be removed.
     */
    fun removePayment(paymentType: PaymentType?) {
        // For coupon types, the stored denominations, the master, the DataHolder list and the
        // denomination label are all cleared.
        if (PaymentUtils.isTypeCoupon(paymentType!!)) {
            enteredCouponDenominations.remove(paymentType)
            paymentCouponMapping.remove(paymentType)
            DataHolder.instance!!.clearDenominations()
            couponMasterRepository!!.fillSelectedDenominationLabel(denominationContainer!!, null)
        }

        if (selectedPaymentMode?.type.equals("RETURN REDEEMPTION NOTE", true)) {
            DataHolder.instance!!.clearDenominations()
        }

        // Compares the selected type's type name with the group on which the charge is booked. On
        // a match the charge field is set to zero, and the field's watcher then applies that.
        if (selectedPaymentMode?.type.equals(serviceChargeAppliedPaymentGroup, true)) {
            serviceChargeField!!.setText(0.0.toString())
        }

        if (selectedPaymentMode != null && selectedPaymentMode!!.name == paymentType.name) {
            // Removing the selected type gives its amount back to remainingAmount and zeroes the
            // keyboard. For example, 100 owed with 50 removed gives 150 until updateTenderScreen
            // recomputes it.
            remainingAmount += paymentSplitValue[paymentType]!!.amountPaid!!
            tenderKeyboard!!.setAmountText("0")
        }
        // The removed type's entry is then reset to zeros, so it leaves nonZeroPayments and the
        // tendered row.
        paymentSplitValue[paymentType] = PaymentModel(0.0, 0.0)
        updateTenderScreen()
        redemptionPoints = 0.0
        redeemPoint?.setText("0.00")
    }

    private fun addCardView(textContainer: LinearLayout?, paymentWrapper: PaymentWrapper?) {
        // Card for an approved vendor payment, showing the wrapper's name and amount. No click
        // handling is attached.
        val labelAmountCard = layoutInflater.inflate(R.layout.label_amount_card, null) as CardView
        val labelText = labelAmountCard.findViewById<TextView>(R.id.label_text)
        val amountText = labelAmountCard.findViewById<TextView>(R.id.amount_text)
        labelText.text = paymentWrapper!!.name
        amountText.text = getAmountInCurrency(paymentWrapper.amount)
        textContainer!!.addView(labelAmountCard)
    }

    private fun isExactTender(): Boolean {
        // True while no amount is keyed for any type. Pay then counts the whole total as paid,
        // through updatePaymentAmountIfExactTender.
        return paymentAmount == 0.0
    }

    private fun updateAmountForSelectedPaymentMode(paymentField: CurrencyEditText?) {
        // Does nothing without a selected type. Otherwise the field's currency value becomes that
        // type's split entry.
        if (selectedPaymentMode == null) return
        preparePaymentMaps(selectedPaymentMode!!, paymentField!!.currencyValue())
    }

    private fun initializePaymentModes() {
        // Creates the vendor queue with an initial capacity of 10, then gives every type a zero
        // entry and a card.
        paymentQueue = PriorityQueue(10, getPaymentPriorityComparator())

        paymentVendorsRepository = tenderController!!.paymentVendorsRepository()

        for (availablePaymentMethod in paymentsRepository!!.findAll()) {
            preparePaymentMaps(availablePaymentMethod, 0.0)
            mapButtonWithPayment(availablePaymentMethod)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    private fun preparePaymentMaps(paymentMethod: PaymentType, value: Double) {
        // amountPayable is the keyed value capped by what the other types leave of the total: with
        // total 500, others at 300 and 250 keyed, payable is 200 and paid is 250. The type
        // carrying the service charge gets it added to both, unless nothing is keyed yet.
        val actualAmount = minOf(value, totalAmount - amountPaid)
        var totalPaymentAmount = value
        var totalActualAmount = actualAmount
        if (!isExactTender() && serviceChargeAppliedPaymentMode?.equals(paymentMethod.name, true) == true) {
            totalPaymentAmount += serviceCharge
            totalActualAmount += serviceCharge
        }
        paymentSplitValue[paymentMethod] = PaymentModel(totalActualAmount, totalPaymentAmount)
    }

    private fun mapButtonWithPayment(availablePaymentMethod: PaymentType) {
        // Builds the card once per type. The card lives for the whole activity and is moved in and
        // out of the type area by group switches.
        val button = LayoutInflater.from(this).inflate(R.layout.payment_card, null) as CardView
        populateIconAndName(availablePaymentMethod, button)
        paymentButtons.add(button)
        button.tag = availablePaymentMethod
        button.setOnClickListener {
            // Reselecting the current card needs no tab-change check
            if (selectedPaymentMode != availablePaymentMethod && cannotChangePaymentTabs()) return@setOnClickListener
            switchPaymentCard(button)
        }
    }

    /**
     * Displays the selected payment button as active
     *
     * @param button Payment button to be activated.
     */
    fun switchPaymentCard(button: View?) {
        // Unchecks the previous card's radio, makes this card current, checks its radio and opens
        // the tagged type. The view must be a CardView tagged with a PaymentType.
        if (currentPaymentButton != null) {
            togglePaymentRadio(false)
        }
        currentPaymentButton = button as CardView?
        togglePaymentRadio(true)
        switchToPaymentType(button!!.tag as PaymentType)
    }

    /**
     * Switches the view to enter payment amount.
     *
     * @param paymentType Payment mode chosen by the user.
     */
    fun switchToPaymentType(paymentType: PaymentType) {

        if (lastSelectedPaymentId == paymentType.id) return

        // The id is recorded before the early return below, so a type whose entry has no
        // amountPaid still counts as open.
        lastSelectedPaymentId = paymentType.id
        selectedPaymentMode = paymentType
        val paymentGroupValue = paymentGroupsRepository!!.getGroupForName(paymentType.type!!, true)
        selectedPaymentGroup = paymentGroupValue
        tenderKeyboard!!.enableTenderKeyboard()
        // Switching type also switches selectedPaymentGroup to the type's group and rebuilds the
        // extra fields for it.
        addAdditionalFields()

        if (paymentSplitValue[selectedPaymentMode!!]!!.amountPaid == null) return

        tenderKeyboard!!.setAmountText(getAmountInCurrency(paymentSplitValue[selectedPaymentMode!!]!!.amountPaid))
        // With nothing keyed yet, the charge is worked out on the full total.
        if (isExactTender()) {
            calculateServiceCharge(totalAmount)
        }
        val paymentGroupName = selectedPaymentMode!!.name
        val ssBuilder = SpannableStringBuilder()
        val boldSpan = SpannableString(paymentGroupName)

        boldSpan.setSpan(ForegroundColorSpan(resources.getColor(R.color.tender_primary_btn)), 0, boldSpan.length, 0)

        boldSpan.setSpan(StyleSpan(BOLD), 0, boldSpan.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        ssBuilder.append(boldSpan)

        // The selected type's name, in bold and the primary colour, fills the right side of the
        // all-payments tab.
        allBanksTextRight!!.setText(ssBuilder, TextView.BufferType.SPANNABLE)

        // Express tender buttons show only for types that allow excess, and only when the keyboard
        // has express values.
        if (selectedPaymentMode!!.isAllowExcess) {
            if (tenderKeyboard!!.hasExpressTenderValues()) {
                toggleExpressTenderVisibility(VISIBLE)
            } else {
                toggleExpressTenderVisibility(GONE)
            }
        } else {
            toggleExpressTenderVisibility(GONE)
        }

        // In a Sales cart, the RRN type opens the RRN list at once by clicking the load RRN
        // button.
        if (selectedPaymentMode!!.type == "RETURN REDEEMPTION NOTE" && tenderController!!.cartMode == "Sales") {
            findViewById<Button>(R.id.load_rrn_button).callOnClick();
        }

    }

    private fun populateIconAndName(availablePaymentMethod: PaymentType, paymentCardView: CardView) {
        // The text label shows until Glide delivers the icon. A failed load returns false, which
        // leaves Glide's default handling and the label in place. A URL that does not start with
        // http gets "http:" put in front.
        val paymentIcon = paymentCardView.findViewById<ImageView>(R.id.payment_icon)
        val paymentLabel = paymentCardView.findViewById<TextView>(R.id.payment_label)
        val iconUrl = availablePaymentMethod.imageUrl
        paymentLabel.visibility = VISIBLE
        paymentLabel.text = availablePaymentMethod.name
        paymentIcon.visibility = GONE
        if (!StringUtils.isEmpty(iconUrl)) {
            val url = if (!iconUrl!!.startsWith("http")) "http:$iconUrl" else iconUrl
            Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // Show the icon in place of the text label once it has loaded
                    paymentIcon.visibility = VISIBLE
                    paymentLabel.visibility = GONE
                    return false
                }
            }).into(paymentIcon)
        }
    }


    /**
     * Tells whether changing the payment tab has to be blocked, alerting the user when it is.
     */
    internal fun cannotChangePaymentTabs(): Boolean {
        // Returns false at once whenever a group view has been chosen, after refreshing
        // selectedPaymentGroup from that view's label. The due bill and no-excess checks below
        // therefore run only while no group view is set.
        val paymentsList = nonZeroPayments()
        if (selectedPaymentView != null) {
            val paymentGroup = (if (TenderController.isPortrait()) selectedPaymentView!!.findViewById<View>(R.id.payment_group_text) else selectedPaymentView!!.findViewById<View>(R.id.text)) as TextView
            selectedPaymentGroup = paymentGroupsRepository!!.getGroupForName(getSelectedPaymentGroup(ViewUtils.getTextOf(paymentGroup)), true)
            return false
        }
        // With a single keyed payment on a due bill, switching is refused.
        if (paymentsList.size == 1 && selectedPaymentMode != null && (selectedPaymentGroup!!.name.equals("DUE BILL", true) || selectedPaymentMode!!.type.equals("Due Bill", true))) {
            toast!!.alertToast(fetchString(R.string.split_tender_cannot_be_performed_with_due_bill))
            return true
        }
        if (paymentsList.size == 1) {
            // With a single keyed payment on a type without excess that is already at or above the
            // total, for example 500 on a 500 bill, switching is refused.
            if (selectedPaymentMode != null && !selectedPaymentMode!!.isAllowExcess && paymentSplitValue[selectedPaymentMode]!!.amountPaid!! >= totalAmount) {
                toast!!.alertToast(getString(R.string.tendered_amount_is_already_greater_than_cart_amount))
                return true
            }
        }
        return false
    }

    /**
     * Blocks payments if more than one payment is made and one of them is a due bill.
     */
    private fun containsDueBillSplit(): Boolean {
        val paymentsList = nonZeroPayments()
        if (paymentsList.size > 1) {
            val dueBills = nonZeroPayments().iterator()
            while (dueBills.hasNext()) {
                val eachPayment = dueBills.next()
                if (eachPayment.type.equals("Due Bill", true)) {
                    toast!!.alertToast(fetchString(R.string.split_tender_cannot_be_performed_with_due_bill))
                    return true
                }
            }
        }
        return false
    }

    /**
     * Blocks payment if payment is more than one contains RRN.
     */
    private fun containsRrnSplit(): Boolean {
        val paymentsList = nonZeroPayments()
        if (paymentsList.size > 1) {
            val rrns = nonZeroPayments().iterator()
            while (rrns.hasNext()) {
                val eachPayment = rrns.next()
                if (eachPayment.type.equals("RETURN REDEEMPTION NOTE", true)) {
                    toast!!.alertToast(fetchString(R.string.split_tender_cannot_be_performed_with_rrn))
                    return true
                }
            }
        }
        return false
    }

    private fun nonZeroPayments(): List<PaymentType> {
        // Returns the types whose amountPaid is above 0, in the split map's hash order rather than
        // the order in which amounts were keyed. Every entry must hold a non-null amountPaid.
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
        // Resets the extra-field area for the selected type. Typed values are saved by view id
        // before the containers are emptied and re-inflated, and the bank and date rows are
        // hidden. The type then decides which tagged views to show, and the saved values are
        // written back into them.
        amountTextLabel?.setText("Amount")
        bankListContainer = findViewById<View>(R.id.bank_list_container) as LinearLayout
        bankName = findViewById(R.id.bankname)
        banklistLabel = findViewById(R.id.bank_list_label)
        bankList = findViewById(R.id.bank_list)
        transactionDateContainer = findViewById(R.id.transaction_date_container)
        viewsByTag = ArrayList()

        //Copy old data before removing view objects
        for (view in ViewUtils.getAllChildren(additionalFieldsContainerBelow!!)) {
            if (view is TextInputEditText && view.visibility == View.VISIBLE) {
                editTextValues.put(view.getId(), view.text.toString())
            }
        }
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

        loyaltyProgramContainer?.visibility = View.GONE
        loyaltyListContainer?.visibility = View.GONE
        loyaltyDetailsContainer?.visibility = View.GONE

        if (this.selectedPaymentMode != null) {
            when {
                // Vendor wallets prefill the mobile number field with the customer's mobile
                // number.
                selectedPaymentMode!!.type.equals("WALLET", ignoreCase = true)
                        && selectedPaymentMode!!.vendorCode != 0 -> {
                    viewsByTag = ViewUtils.getViewsByTag(additionalFieldsContainerBelow!!, getString(R.string.jio_barcode))
                    barcodeData = findViewById<View>(R.id.barcode_value) as EditText
                    barcodeData!!.setText(tenderInterface!!.customerMobile())
                }
                selectedPaymentMode!!.type.equals("CREDIT CARD", ignoreCase = true)
                        && selectedPaymentMode!!.vendorCode == 0 ->
                    viewsByTag = ViewUtils.getViewsByTag(additionalFieldsContainerBelow!!, getString(R.string.credit_card_payment_type))
                // initializeCouponFlow adds its views to this same viewsByTag list.
                PaymentUtils.isTypeCoupon(selectedPaymentMode!!) -> initializeCouponFlow(viewsByTag!!)
                selectedPaymentMode!!.type.equals("CHEQUE", ignoreCase = true)
                        && selectedPaymentMode!!.vendorCode == 0 -> {
                    // Outside Sales a bank is picked from the list; in Sales it is typed.
                    // makeChequePayment reads the bank name from the matching control for each
                    // mode.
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
                selectedPaymentMode!!.type.equals(RETURN_REDEEMPTION_NOTE_PAYMENT_MODE, ignoreCase = true)
                        && tenderController!!.cartMode == "Sales" -> {
                    viewsByTag = ViewUtils.getViewsByTag(additionalFieldsContainerBelow!!, getString(R.string.rrn_payment_type))
                    // RRN amounts come from the RRN screen's result, so typing is disabled with
                    // this message.
                    tenderKeyboard!!.disableTenderKeyboard(fetchString(R.string.please_redeem_amount_against_each_rrn_cn))
                }

                selectedPaymentMode!!.type.equals(REDEEM_LOYALTY_MODE, ignoreCase = true) -> {
                    initializeLoyaltyDetailsView()
                }
            }

            // Every tagged view is shown. A saved value is written back only where one exists, and
            // the view is cast to TextInputEditText to do so.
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
        // Fills the program spinner and defaults to the first program, so loyaltyPrograms needs at
        // least one entry. Picking a program recomputes the slab figures and clears any amount on
        // the loyalty type.
        amountTextLabel?.setText("Redeem Amount")
        val adapter = LoyaltyProgramAdapter(this, R.layout.single_list_item, loyaltyPrograms)
        loyaltyList?.adapter = adapter
        loyaltyList?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedLoyaltyProgram = loyaltyPrograms[position]
                slabDetails()
                removePayment(selectedPaymentMode)
            }
        }

        if (selectedLoyaltyProgram == null) {
            selectedLoyaltyProgram = loyaltyPrograms[0]
        }

        slabDetails()
        loyaltyProgramContainer?.visibility = View.VISIBLE
        loyaltyListContainer?.visibility = View.VISIBLE
        loyaltyDetailsContainer?.visibility = View.VISIBLE
    }

    private fun getAmountInCurrency(amount: Double?): String {
        return GftCurrencyFormatter.format(amount!!)
    }

    private fun calculateEligibleAmount(points: Double?): Double {
        // Uses the first slab of the selected program whose inclusive range holds the points.
        // Example: a slab from 100 to 500 with pointsAmount 0.25 turns 200 points into 50. No
        // program, no slabs or no matching slab gives 0.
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

    private fun slabDetails() {
        // Resets the four loyalty figures, then refuses amount-based programs with the red banner
        // and Pay disabled. For points programs, the customer's points are summed (filtered to
        // this program when isBaseProductRPOS6() is true) and converted to an amount through the
        // slabs. The two rates follow from those totals.
        eligibleAmount = 0.0
        eligiblePoints = 0.0
        pointsPerAmount = 0.0
        amountPerPoint = 0.0
        val loyaltyProgram = selectedLoyaltyProgram!!

        if (loyaltyProgram.isAmountBased) {
            due_bill_alert!!.visibility = View.VISIBLE
            payButton!!.isEnabled = false
            payButton!!.alpha = 0.5f
            due_bill_alert_message!!.text = "Amount based Loyalty can be redeemed from POS"
            due_bill_alert_message!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.tender_red))

            findViewById<ImageView>(R.id.due_bill_alert_icon_grey).visibility = View.GONE
            findViewById<ImageView>(R.id.due_bill_alert_icon_red).visibility = View.VISIBLE
            return
        } else {
            due_bill_alert!!.visibility = View.GONE
            payButton!!.isEnabled = true
            payButton!!.alpha = 1f
        }

        val eligiblePointsList = when {
            loyaltyPoints!!.isNotEmpty() -> if (isBaseProductRPOS6()) loyaltyPoints!!.filter { it!!.loyaltyCode == loyaltyProgram.id }.map { it!!.loyaltyPoints } else loyaltyPoints?.map { it!!.loyaltyPoints }!!
            else -> emptyList<Double>()
        }

        // An empty list gives 0 instead of reaching reduce, which throws on no elements.
        eligiblePoints = eligiblePointsList.takeIf { it.isNotEmpty() }?.reduce { acc, d -> acc + d } ?: 0.0

        eligibleAmount = calculateEligibleAmount(eligiblePoints)

        // The rates stay 0 unless both totals are nonzero, which avoids dividing by 0.
        if (eligiblePoints != 0.0 && eligibleAmount != 0.0) {
            pointsPerAmount = eligiblePoints.div(eligibleAmount)
            amountPerPoint = eligibleAmount.div(eligiblePoints)
        }

        currentPointsButton?.text = eligiblePoints.toString()
        eligibleAmountButton?.text = eligibleAmount.toString()

        slabDetailButton?.visibility = View.VISIBLE
        slabDetailButton?.setOnClickListener {
            val intent = Intent(this, SlabDetailActivity::class.java).apply {
                putExtra("selectedLoyaltyProgramId", selectedLoyaltyProgram!!.id)
            }
            startActivity(intent)
        }
    }

    private fun isBaseProductRPOS6(): Boolean {
        return (tenderController!!.additionalParameters?.get("posName") as String).equals("RPOS 6.5", true)
    }

    private fun shouldHideAdditionalFields(): Boolean {
        return (tenderController!!.additionalParameters?.get("hideOptionalCreditCardFields") as Boolean)
    }

    private fun initializeCouponFlow(viewsByTag: ArrayList<View>) {
        // Only types with showCouponList get the sub-coupon spinner, and the keyboard stays
        // disabled until an actual master entry is picked.
        if (selectedPaymentMode!!.showCouponList) {
            tenderKeyboard!!.disableTenderKeyboard(errorMessage = "Please select coupon master entry from dropdown")

            viewsByTag.addAll(ViewUtils.getViewsByTag(additionalFieldsContainerAbove!!, getString(R.string.coupon_payment_group)))

            val subCouponSpinner = findViewById<Spinner>(R.id.sub_coupon_master_spinner)

            val couponMasterList = couponMasterRepository!!.getCouponMastersNameList()
            val customSpinnerAdapter = CustomSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item)

            customSpinnerAdapter.addAll(couponMasterList)
            customSpinnerAdapter.add("Select Sub-Coupon master")

            subCouponSpinner.adapter = customSpinnerAdapter
            // Start on the hint entry, which follows the coupon masters
            subCouponSpinner.post {
                subCouponSpinner.setSelection(couponMasterList.size)
            }
            subCouponSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The hint entry is not a coupon master, so the keyboard stays disabled for it
                    if (customSpinnerAdapter.getItem(position) != "Select Sub-Coupon master") {
                        tenderKeyboard!!.enableTenderKeyboard()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    private fun toggleExpressTenderVisibility(visible: Int) {
        // In landscape, the field and keyboard panes are reweighted: 1.7 and 0.8 without express
        // buttons, 1.5 and 1 with them.
        expressTenderScrollView!!.visibility = visible
        if (!TenderController.isPortrait()) {
            val tenderFieldScrollView = findViewById<View>(R.id.tender_fields_container) as ScrollView
            val tenderKeyboard = findViewById<View>(R.id.tender_keyboard_container) as RelativeLayout
            tenderFieldScrollView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, if (visible == View.GONE) 1.7f else 1.5f)
            tenderKeyboard.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, if (visible == View.GONE) 0.8f else 1f)
        }
    }

    private fun togglePaymentRadio(isSelected: Boolean) {
        if (currentPaymentButton != null) {
            val radioButton = currentPaymentButton!!.findViewById<RadioButton>(R.id.payment_radio_button)
            radioButton.isChecked = isSelected
        }
    }

    private fun say(text: String) {
        // Speaks only when the enable_google_voice_support configuration exists and equals "1".
        // QUEUE_FLUSH drops anything still queued for speech.
        val config: Configuration = tenderController!!.configurationsRepository()?.find("enable_google_voice_support") ?: return
        if (config.configValue == "1") {
            tenderController!!.textToSpeechEngine().speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    override fun onClick(v: View) {
        // Pay runs its checks in this order and stops at the first one that blocks, each showing
        // its own toast or dialog. The final base product validation is asynchronous, and only its
        // success reaches makeCollections with the pay code.
        if (ViewUtils.shouldDebounce()) {
            return
        }

        if (nifValidation()) return

        if (panValidation()) return

        // Coupon types with denominations need a non-empty DataHolder list here. The list is
        // cleared right after this check has read it.
        if (selectedPaymentGroup!!.name.equals("COUPON", true)) {
            if (selectedPaymentMode != null && selectedPaymentMode!!.allowDenominations) {
                if (DataHolder.instance?.denominations!!.isEmpty()) {
                    toast!!.alertToast("Please enter denominations for the selected coupon")
                    return
                }
            }
        }

        DataHolder.instance?.clearDenominations()
        // When the first value's flag is set, only an exact tender may pass. The second value is
        // the message shown otherwise.
        if (tenderController!!.isBlockExcessTender!!.first && !isExactTender()) {
            toast!!.errorToast(tenderController!!.isBlockExcessTender?.second)
            return
        }

        // A type chosen with nothing keyed passes on as an exact tender; no type and no amount
        // stops here.
        if (selectedPaymentMode == null && nonZeroPayments().size == 0) {
            toast!!.alertToast(fetchString(R.string.please_select_a_payment_type_to_tender))
            return
        }

        if (validateSplitTender()) {
            return
        }

        if (validateRrn()) {
            return
        }

        if (validateLoyalty()) {
            return
        }

        // Cheque checks run only for Receipts and Sales carts; other cart modes skip them.
        if (tenderController!!.cartMode == "Receipts" && validateChequeTender()) {
            return
        }

        if (isSales() && validateChequeTender()) {
            return
        }

        if (validateServiceCharge()) {
            return
        }

        // An exact tender becomes a full payment here, before the base product sees the amounts.
        updatePaymentAmountIfExactTender()

        performBaseProductValidations(object : CompletionHandler<String>() {
            override fun onSuccess(payCode: String?) {
                makeCollections(false, payCode!!)
            }

            override fun onFailure(throwable: Throwable) {
                toast!!.errorToast(throwable.message)
            }
        })
    }

    /**
     * Last step of the Pay click, once the base product validations gave their pay code: the coupon
     * and offline-billing checks, then TenderCompletionHandler runs the digimart validation and the
     * tender. skipOfflineBillingValidation is false from the Pay click.
     */
    private fun makeCollections(skipOfflineBillingValidation: Boolean, payCode: String) {
        if (validateCouponTender()) {
            return
        }
        if (!skipOfflineBillingValidation && offlineBillingValidation()) {
            return
        }
        TenderCompletionHandler(this).onSuccess(payCode)
    }

    private fun offlineBillingValidation(): Boolean {
        // Offline billing is refused while offline unless the ALOFLB configuration is "1". A
        // missing configuration counts as not "1".
        if ((tenderController!!.configurationsRepository().find("ALOFLB")?.configValue != "1") && !tenderController?.isInternetConnected()!!) {
            showMaterialErrorDialog(fetchString(R.string.offline_billing_is_disabled_message))
            return true
        }
        return false
    }

    private fun panValidation(): Boolean {
        // Bills at or above the MANDPANAD threshold need a selected customer with a PAN. For
        // example, a threshold of 50000 blocks a 60000 bill with a dialog when no such customer is
        // selected.
        val panValidationConfig = tenderController!!.configurationsRepository().find("MANDPANAD")?.configValue
        if (isAmountGreater(panValidationConfig, totalAmount)) {
            if (tenderInterface!!.isCustomerSelected() && tenderInterface!!.customerHasPAN()) {
                return false
            }
            showMaterialErrorDialog("${getString(R.string.customer_with_pan_number_must_be_selected_for_tenders_having_amount_more_than)} ${getAmountInCurrency(panValidationConfig?.toDouble())} ")
            return true
        }
        return false
    }


    private fun nifValidation(): Boolean {
        // Only the credit sale and credit card groups are checked. At or above the NIFCRCC
        // threshold, a selected customer with a NIF is required.
        if (selectedPaymentGroup!!.name.equals(CREDIT_SALE, ignoreCase = true) || selectedPaymentGroup!!.name.equals("CREDIT CARD", ignoreCase = true)) {
            val amount = tenderController!!.configurationsRepository().find("NIFCRCC")?.configValue
            if (isAmountGreater(amount, totalAmount)) {
                if (tenderInterface!!.isCustomerSelected()) {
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

    private fun isAmountGreater(amount: String?, totalAmount: Double): Boolean {
        // The threshold must be a whole number. Null, empty, "0", or text such as "100.5" that
        // fails toLong leaves -1 and gives false. Otherwise "1000" against a total of exactly 1000
        // gives true, because the comparison is inclusive.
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
        // Cancelable dialog with one Ok button; the title defaults to the cannot-checkout text.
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


    fun performTender() {
        // There are three paths. With no groups, the whole total is recorded at once. When any
        // vendor type holds an amount, the add-on apps are checked and the vendor payments are
        // queued and sent one at a time. Otherwise all keyed payments are recorded directly and
        // the tender completes.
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

    private fun verifyAllVendorPaymentAppInstalled(): Boolean {
        // Stops at the first vendor type with an amount whose add-on app is missing, and names
        // that type in a toast.
        for (paymentType in paymentSplitValue.keys) {
            if (isNonEmptyVendorPayment(paymentType) && !payConnect!!.isAppInstalled(applicationContext, paymentType.vendorCode)) {
                toast!!.alertToast(paymentType.name + " addon app is not installed")
                return true
            }
        }
        return false
    }

    private fun performBaseProductValidations(completionHandler: CompletionHandler<String>) {
        // Adds the summed credit sale amount only when it is above 0, and a validateSalesReturn
        // flag only for sales returns, then lets the base product validate.
        // BaseProductValidationHandler carries the outcome back to the given handler.
        val contextMap = HashMap<String, Any?>()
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
        if (tenderController!!.cartMode == "SalesReturn") {
            contextMap["validateSalesReturn"] = true
        }

        tenderInterface!!.performBaseProductValidation(contextMap, BaseProductValidationHandler(completionHandler))

    }

    private fun validateSplitTender(): Boolean {
        // Checks the keyed split before tendering. Receipts allow one payment, and due bills
        // cannot be mixed with other payments; in sales returns, RRNs cannot be mixed either.
        // Amounts on types without excess may not exceed what the excess-allowing types leave of
        // total plus charge, and partial payment is refused.
        if (tenderController!!.cartMode == "Receipts" && (nonZeroPayments().size > 1)) {
            toast!!.alertToast(fetchString(R.string.split_tender_not_supported_for_receipt_payment))
            return true
        }

        if (containsDueBillSplit()) {
            return true
        }

        if (tenderController!!.cartMode == "SalesReturn") {
            if (containsRrnSplit()) {
                return true
            }
        }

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

        // Example: total 500, no charge, 520 on a card type that does not allow excess and nothing
        // elsewhere. Since 520 > 500, the excess toast is shown when that card is the selected
        // type, worded by whether any type allows excess at all.
        totalNonExcessAmountPayments = totalNonExcessAmountPayments.roundedDouble(2)
        if (totalNonExcessAmountPayments > (totalAmount - totalExcessAmountPayments + serviceCharge).roundedDouble(2)) {
            // The overflow blocks only when the selected type is one of the non-excess types
            // holding an amount.
            if (nonExcessPaymentModes.contains(selectedPaymentMode!!.name)) {
                if (noOfPaymentModesWithoutExcess == 1) {
                    if (totalPaymentModesExcess == "") {
                        toast!!.alertToast("Excess tender is not enabled for any payment.")
                    } else {
                        toast!!.alertToast("You cannot add an excess amount in card payments")
                    }
                } else {
                    // The names were joined with a leading " ,", which substring(2) strips: " ,A
                    // ,B" shows as "A ,B".
                    toast!!.alertToast("Total amount of ${totalPaymentModes.substring(2, totalPaymentModes.length)} is greater than tender amount")
                }
                return true
            }
        }


        // Non-excess types cover total plus charge exactly while excess types also hold amounts,
        // so those other amounts have to be removed.
        if (totalNonExcessAmountPayments == totalAmount + serviceCharge && totalExcessAmountPayments != 0.0) {
            toast!!.alertToast("Total amount of ${totalPaymentModes.substring(2, totalPaymentModes.length)} is equal to tender amount. Please remove " + "other payments")
            // Any non-excess amount, or a single keyed payment, while something is still owed
            // counts as a partial payment and is refused.
            return true
        } else if ((noOfPaymentModesWithoutExcess > 0 && remainingAmount != 0.0) || (nonZeroPayments().size == 1 && !isExactTender() && remainingAmount != 0.0)) {
            toast!!.alertToast("Partial payment is not allowed. Please enter full amount to proceed")
            return true
        }
        return false
    }

    private fun validateRrn(): Boolean {
        // For the RRN type: in a sales return with RRN_CUSMA at "1", the no-customer id -9999
        // (NO_CUSTOMER_CODE) is refused. In a Sales cart, at least one RRN must have been redeemed
        // in DataHolder.
        if (selectedPaymentMode != null && selectedPaymentMode!!.type.equals("RETURN REDEEMPTION NOTE", ignoreCase = true)) {
            if (tenderController!!.cartMode == "SalesReturn" && tenderController!!.configurationsRepository().safeGetConfigValue("RRN_CUSMA") == "1" && tenderInterface!!.customerId() == -9999L) {
                toast!!.alertToast(fetchString(R.string.customer_selection_mandatory_for_rrn))
                return true
            }
            val selectedRrnDetails = DataHolder.instance!!.selectedRrnCnDetails
            if (tenderController!!.cartMode == "Sales" && (selectedRrnDetails == null || selectedRrnDetails.isEmpty())) {
                toast!!.alertToast(fetchString(R.string.please_redeem_amount_against_each_rrn_cn))
                return true
            }
        }
        return false
    }

    private fun validateLoyalty(): Boolean {
        // All loyalty entries together must stay within both the eligible amount and the bill.
        // With the loyalty type selected, its amount must be above 0 and must equal total plus
        // charge exactly: on a 500 bill with no charge, 450 is too low and 510 is too high.
        var totalAmountRedeem = 0.0
        for (paymentType in paymentSplitValue.keys) {
            val paymentModel = paymentSplitValue[paymentType] as PaymentModel
            val amount = paymentModel.amountPaid
            if ("REDEEM LOYALTY" == paymentType.type) {
                totalAmountRedeem += amount!!
            }
        }
        if (totalAmountRedeem > 0) {
            if (!tenderController!!.isInternetConnected()) {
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

        if (selectedPaymentMode != null && selectedPaymentMode!!.type.equals("REDEEM LOYALTY", ignoreCase = true)) {
            if (!tenderController!!.isInternetConnected()) {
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
        // The load RRN button starts the RRN screen with the customer id and what the other types
        // leave of the total. The result returns with request 6001.
        val loadRrn = findViewById<Button>(R.id.load_rrn_button)
        loadRrn.setOnClickListener {
            val loadRrnIntent = Intent(this@CheckoutCartActivity, RrnCnDetailsActivity::class.java)
            loadRrnIntent.putExtra("customerId", tenderInterface!!.customerId())
            loadRrnIntent.putExtra("amount", totalAmount - amountPaid)
            startActivityForResult(loadRrnIntent, 6001)
        }
    }

    private fun validateServiceCharge(): Boolean {
        // Accepts up to 10 digits, optionally followed by a dot and up to 4 decimals. "12.5"
        // passes, an 11-digit value fails, and an empty field also passes.
        val serviceChargeValue = serviceChargeField!!.text.toString()

        val pattern = Regex("^\\d{0,10}(\\.\\d{0,4})?$")

        return if (!pattern.matches(serviceChargeValue)) {
            toast!!.alertToast(fetchString(R.string.service_charge_exceeds_maximum_limit))
            true
        } else {
            false
        }
    }

    private fun markPaymentAsComplete(paymentType: PaymentType) {
        // The type carrying the service charge gets the charge added to both amounts, and the
        // charge is also recorded separately in the wrapper. The wrapper goes into
        // completedPayments with an empty detail, and then every completed entry is zeroed in the
        // split.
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

    private fun makeCreditCardPayment(payment: PaymentType?) {
        // Card payments take the card number from the extra field as transactionId, and the bank
        // name, with quotes replaced, as the detail string. Both fields must be the currently
        // inflated ones.
        val paymentModel = paymentSplitValue[payment]!!
        val amount = paymentModel.amountPaid
        val payable = paymentModel.amountPayable
        val paymentWrapper = PaymentWrapper(payment!!, payable!!, 0.0, amount!!, null)
        val bankName = findViewById<View>(R.id.bank_name_value) as TextInputEditText
        val creditCardNo = findViewById<View>(R.id.credit_card_no_value) as TextInputEditText
        paymentWrapper.transactionId = ViewUtils.getTextOf(creditCardNo)
        completedPayments[paymentWrapper] = StringUtils.replaceQuotes(ViewUtils.getTextOf(bankName))
        clearSuccessfulPayments()
    }

    private fun makeThirdPartyFinancePayment(payment: PaymentType) {
        // The finance number field becomes the transactionId; no detail text is stored.
        val paymentModel = paymentSplitValue[payment]!!
        val amount = paymentModel.amountPaid
        val payable = paymentModel.amountPayable
        val paymentWrapper = PaymentWrapper(payment, payable!!, 0.0, amount!!, null)
        val thirdPartyNumber = findViewById<View>(R.id.finance_no_value) as TextInputEditText
        paymentWrapper.transactionId = ViewUtils.getTextOf(thirdPartyNumber)
        completedPayments[paymentWrapper] = ""
        clearSuccessfulPayments()
    }

    private fun makeChequePayment(payment: PaymentType?) {
        // The cheque number, the picked date string and the Date go into the wrapper. The bank
        // comes from the spinner outside Sales and from the typed name in Sales.
        val paymentModel = paymentSplitValue[payment]!!
        val amount = paymentModel.amountPaid
        val payable = paymentModel.amountPayable
        val paymentWrapper = PaymentWrapper(payment!!, payable!!, 0.0, amount!!, null)
        val bankNameSpinner = findViewById<View>(R.id.bank_list) as Spinner
        val chequeBank = findViewById<View>(R.id.bankname) as TextInputEditText
        val chequeTransactionNumber = findViewById<View>(R.id.cheque_transaction_id) as TextInputEditText
        paymentWrapper.transactionId = ViewUtils.getTextOf(chequeTransactionNumber)
        paymentWrapper.transactionDate = transactionDate
        paymentWrapper.referenceDate = chequeDate

        val bankName: String
        if (!isSales()) {
            bankName = bankNameSpinner.selectedItem.toString()
        } else {
            bankName = chequeBank.text.toString()
        }
        completedPayments[paymentWrapper] = StringUtils.replaceQuotes(bankName)
        clearSuccessfulPayments()
    }

    private fun makeCouponPayment(payment: PaymentType?) {
        // Types with showCouponList take the chosen master's id as ledgerCode, so a master must be
        // mapped for them. Denomination types without POS denominations get a single denomination
        // with count 1, matching the payable amount.
        val couponMaster = paymentCouponMapping[payment]
        val amount = paymentSplitValue[payment]!!.amountPayable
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

    private fun validateChequeTender(): Boolean {
        // Sales carts need a customer for cheques. Outside Sales, with extra fields present, a
        // cheque needs a number and a date. The number may have at most 20 characters, drawn from
        // letters, digits, spaces and , & = ( ) : ; .
        if (selectedPaymentMode!!.type.equals("Cheque", true) && isSales() && !tenderInterface!!.isCustomerSelected()) {
            toast!!.alertToast("Customer selection is mandatory for Cheque Payment")
            return true
        }
        if (additionalFieldsContainerBelow?.childCount != 0) {
            val chequeTransactionNumber = findViewById<View>(R.id.cheque_transaction_id) as TextInputEditText
            val chequeDate = findViewById<View>(R.id.transaction_date) as TextInputEditText
            if (!isSales() && selectedPaymentMode != null) {
                if (selectedPaymentMode!!.type.equals("Cheque", true)) {
                    if(chequeTransactionNumber.text.toString() == "") {
                        toast!!.alertToast(getString(R.string.enter_cheque_number_to_proceed))
                        return true
                    }
                    else if (chequeDate.text.toString() == "") {
                        toast!!.alertToast(getString(R.string.enter_cheque_date_to_proceed))
                        return true
                    }else{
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

    private fun isPostDated(year: Int, month: Int, day: Int): Boolean {
        // In Sales no date counts as post-dated. Otherwise the picked date is compared year first,
        // then month, then day, against the stored current date.
        if (isSales())
            return false

        return year > currentYear ||
                (year == currentYear && (month > currentMonth || (month == currentMonth && day > currentDay)))
    }

    private fun isPreDated(year: Int, month: Int, day: Int): Boolean {
        // The same year-month-day comparison in the other direction. It applies in every cart
        // mode.
        return year < currentYear ||
                (year == currentYear && (month < currentMonth || (month == currentMonth && day < currentDay)))
    }

    private fun completePayment() {
        // Runs the hand-off once; later calls do nothing.
        if(!tenderInitiated){
            tenderInitiated = true
            allPaymentsSuccessfull = true
            notifyBaseProductAndFinish()
        }
    }

    private fun notifyBaseProductAndFinish() {
        // Collects the tender result under its string keys. A loyalty detail is added only when a
        // program was selected. The map is then passed on to fetch the invoice number.
        val tenderMap = HashMap<String, Any?>()
        // paymentAmount holds what is still tendered; vendor payments already approved are in amountPaidAlready
        tenderMap["totalAmount"] = paymentAmount + amountPaidAlready
        tenderMap["completedPayments"] = completedPayments
        tenderMap["allVendorPaymentsSuccessful"] = allPaymentsSuccessfull
        tenderMap["paymentGroupId"] = paymentGroupId
        tenderMap["Denominations"] = enteredCouponDenominations.values
        tenderMap["ServiceCharge"] = serviceCharge
        tenderMap["totalAmountGiven"] = amountText!!.currencyValue()
        // Whether this is a due bill is judged by the selected type's name alone.
        tenderMap["isDueBill"] = isDueBillPayment()
        tenderMap["selectedRrnCn"] = DataHolder.instance!!.selectedRrnCnDetails
        selectedLoyaltyProgram?.let {
            tenderMap["selectedLoyaltyDetail"] =
                    tenderController?.loyalPointsRepository()?.getSelectedLoyaltyPoint(it.id, eligiblePoints, redemptionPoints)
        }
        getInvoiceNumber(tenderMap)
    }

    private fun isDueBillPayment(): Boolean{
        return selectedPaymentMode?.name.equals("DUE BILL",true)
    }

    private fun getInvoiceNumber(tenderMap: HashMap<String, Any?>) {
        // Shows the HUD while the base product supplies the invoice number. On success, the number
        // is stored, the order number request is started and tenderComplete follows. On failure,
        // the activity stays open and a toast is shown.
        spinner!!.setAndShowHud(
                fetchString(R.string.please_wait), fetchString(R.string.fetching_invoice_no_from_server))
        tenderInterface!!.getInvoiceNumber(object : CompletionHandler<Long>() {
            override fun onSuccess(invoiceNumber: Long) {
                spinner!!.dismissHud()
                tenderMap["invoiceNumber"] = invoiceNumber
                updateOrderNumberForZakya(tenderMap)
                tenderComplete(tenderMap)
            }
            override fun onFailure(throwable: Throwable) {
                spinner!!.dismissHud()
                toast!!.alertToast(throwable.message)
            }
        })
    }

    private fun updateOrderNumberForZakya(tenderMap: HashMap<String, Any?>){
        // Stores the order number in the same map when its callback succeeds.
        tenderInterface!!.getOrderInvoiceNumberForZakya(object : CompletionHandler<Long>() {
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
        // The map is passed to the base product along with this activity. The returned invoice
        // prefix is stored before finishing.
        tenderInterface!!.tenderComplete(tenderMap as HashMap<String, Any>, object : CompletionHandler<String>() {
            override fun onSuccess(invoicePrefix:String) {
                tenderMap["invoicePrefix"] = invoicePrefix
                finishActivity(tenderMap)
            }
            override fun onFailure(throwable: Throwable) {
                toast!!.alertToast(throwable.message)
            }
        },this)
    }

    private fun finishActivity(tenderMap: HashMap<String, Any?>) {
        // Non-Sales carts finish straight away. Sales carts hide the action bar, fade the content
        // out over 400 ms, swap in the success screen, and finish from there.
        if(!isSales()){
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
                tenderContent.alpha = 1F
                addDetailsToBillScreenUi(tenderContent,tenderMap)
            }
        })
    }

    private fun finishTender(){
        tenderInterface!!.postTenderActions()
        finish()
    }

    private fun addDetailsToBillScreenUi(tenderContent: LinearLayout, tenderMap: HashMap<String, Any?>) {
        val billPaySuccess = layoutInflater.inflate(R.layout.paid_successfull_screen, null)
        val billPaidSuccessContainer = billPaySuccess.findViewById<LinearLayout>(R.id.bill_paid_success_container)
        val invoiceNo = billPaySuccess.findViewById<TextView>(R.id.invoice_no)
        val billPaidInfo = billPaySuccess.findViewById<TextView>(R.id.bill_paid_info)
        val invoiceGeneratedLbl = billPaySuccess.findViewById<TextView>(R.id.invoice_generated)


        if (tenderController!!.isZoho()) {
            // The number is zero-padded to invoiceSeqDigit() digits: prefix "INV-", 6 digits and
            // number 42 give "INV-000042". Otherwise only "Invoice 42 generated successfully" is
            // shown.
            invoiceNo.text = tenderMap["invoicePrefix"].toString() + String.format("%0" +
                    tenderController!!.invoiceSeqDigit() +
                    "d", tenderMap["invoiceNumber"]!!)

        } else {
            invoiceNo.visibility = View.GONE
            val invoiceGeneratedStr = "Invoice " + tenderMap["invoiceNumber"]!!.toString()
            invoiceGeneratedLbl.text = invoiceGeneratedStr + " " + "generated successfully"
        }

        billPaidInfo.text = fetchString(R.string.amount_paid_by_customer)
        // isDueBill is always put into the map by notifyBaseProductAndFinish, so this cast has a
        // value to read.
        if (tenderMap["isDueBill"] as Boolean) {
            billPaidInfo.text = fetchString(R.string.unpaid_by_customer)
        }
        tenderContent.addView(billPaidSuccessContainer)

        // The success screen stays for 1.5 seconds before the post-tender actions run and the
        // activity closes.
        tenderContent.postDelayed({ finishTender() }, 1500)
    }

    private fun isSales(): Boolean {
        return tenderController!!.cartMode == "Sales"
    }


    private fun beginVendorPaymentProcessing() {
        // Shows the HUD for the whole vendor run; makeNextPriorityPayment retitles it for each
        // payment.
        spinner!!.setAndShowHud("Processing Payment", getString(R.string.payment_warning))
        makeNextPriorityPayment()
    }

    private fun validateAndQueuePayments(): Boolean {
        // Rebuilds the queue from every vendor type holding an amount. It returns true to stop Pay
        // when an add-on is not bound, or when a wallet lacks a mobile number of at least 10
        // characters. Each entry gets a bundle from the base product carrying the mobile number,
        // the amount and a timestamp id.
        paymentQueue!!.clear()
        val payments = paymentSplitValue.keys
        for (payment in payments) {
            if (isNonEmptyVendorPayment(payment)) {
                if (!payConnect!!.isBinded(payment.vendorCode)) {
                    toast!!.errorToast("Can't able to communicate with " +
                            payment.name +
                            " addon app! Please try again")
                    return true
                }
                val amountPaid = paymentSplitValue[payment]!!.amountPaid!!
                val amountPayable = paymentSplitValue[payment]!!.amountPayable!!
                var serviceCharge = 0.0
                if (payment.name.equals(serviceChargeAppliedPaymentMode, ignoreCase = true)) {
                    serviceCharge = this.serviceCharge
                }
                val amountInString = getAmountInString(amountPayable)
                // The payable amount is formatted and then parsed back, so the queued amount
                // matches the string sent: with two decimals, 199.999 becomes "200.00" and 200.0.
                val paymentValue = amountInString.toDouble()
                val paymentBundle = tenderInterface!!.paymentBundle()
                paymentBundle.putString("customerMobileNumber", barcodeData!!.text.toString())
                paymentBundle.putString("amount", amountInString)
                paymentBundle.putString("originatedTransactionId", GftDateTimeFormatter.getTimeInMillis().toString())
                if ("WALLET".equals(payment.type, ignoreCase = true)) {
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
            if (payment.vendorCode != 0)
                return true
        }
        return false
    }

    private fun makeNextPriorityPayment() {
        // Sends the payment with the lowest vendorCode first. The vendor name comes from
        // paymentModeMap for the upper-cased payment type. An empty queue ends the run by
        // recording the non-vendor payments and completing the tender.
        currentPayment = paymentQueue!!.poll()
        if (currentPayment != null) {
            spinner!!.setAndShowHud("Processing Payment from ${currentPayment!!.name}", getString(R.string.payment_warning))
            val vendorName = paymentModeMap[currentPayment!!.paymentType?.toUpperCase()]!!
            val vendorCode = currentPayment!!.payment.vendorCode
            payConnect!!.makeTransaction(vendorName, vendorCode, currentPayment!!.bundle)
        } else {
            completeNonVendorPayments()
            completePayment()
        }
    }

    private fun completeNonVendorPayments() {
        // Records every keyed non-vendor payment by kind, with cash last. Vendor payments approved
        // earlier were already zeroed by clearSuccessfulPayments, so they do not come up again
        // here.
        val cashPayments = ArrayList<PaymentType>()
        val otherPayments = nonZeroPayments().toMutableList()
        /* List Segregation*/
        for (payment in otherPayments) {
            if (payment.type.equals(getString(R.string.cash_payment_type), ignoreCase = true)) {
                cashPayments.add(payment)
            }
        }
        otherPayments.removeAll(cashPayments)

        for (otherPayment in otherPayments) {
            if (otherPayment.type.equals(getString(R.string.credit_card_payment_type), ignoreCase = true)) {
                makeCreditCardPayment(otherPayment)
            } else if (PaymentUtils.isTypeCoupon(otherPayment)) {
                makeCouponPayment(otherPayment)
            } else if (otherPayment.type.equals(getString(R.string.cheque_payment_type), ignoreCase = true)) {
                makeChequePayment(otherPayment)
            }else if (otherPayment.type.equals(getString(R.string.third_party_finance_payment_type), ignoreCase = true)) {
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

    private fun isNonEmptyVendorPayment(paymentType: PaymentType) =
            paymentType.vendorCode != 0 && paymentSplitValue[paymentType]!!.amountPaid!! > 0


    private fun validateCouponTender(): Boolean {
        // Applies only to coupon types whose keyboard is disabled. Types with showCouponList need
        // a master, and types with denominations need a non-empty set.
        if (selectedPaymentMode != null) {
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
        // Nothing was keyed, so paymentAmount becomes total plus charge, the charge is frozen, and
        // the keyboard shows the total, whose watcher writes it into the selected type.
        if (isExactTender()) {
            paymentAmount = totalAmount + serviceCharge
            shouldNotResetCharges = true
            tenderKeyboard!!.setAmountText(getAmountInCurrency(totalAmount))
        }
    }

    // Orders queued vendor payments
    private fun getPaymentPriorityComparator(): Comparator<PaymentWrapper> {
        // Ascending vendorCode; wrappers with equal codes come out in no defined order.
        return Comparator { first, second ->
            first.payment.vendorCode.compareTo(second.payment.vendorCode)
        }
    }

    override fun onCurrencyKeyboardDone(): Boolean {
        // Keyboard Done acts as Pay while Pay is enabled and returns false; otherwise it returns
        // true.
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
        // With nothing completed, the screen closes with a fade; otherwise a dialog asks before
        // cancelling. DataHolder denominations are cleared in both cases, even if the dialog is
        // then dismissed.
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
        DataHolder.instance?.clearDenominations()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds the vendor services bound in onCreate.
        payConnect!!.unbindServiceConnection(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

