package com.rennero.sellquick.tenderlibrary

import android.content.Context
import android.os.Messenger
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.ui.CurrencyEditText
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentModel
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.payconnect.PayConnect
import com.rennero.sellquick.tenderlibrary.repositories.BankListRepository
import com.rennero.sellquick.tenderlibrary.repositories.CouponMasterRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentGroupsRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentsRepository
import com.rennero.sellquick.tenderlibrary.repositories.RrnCnDetailsRepository
import com.rennero.sellquick.tenderlibrary.repositories.ServiceChargesRepository
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.util.HashMap

@Suppress("UNCHECKED_CAST")
class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {
    private var serviceChargesRepository: ServiceChargesRepository? = null
    internal var couponMasterRepository: CouponMasterRepository? = null
    private var bankListRepository: BankListRepository? = null
    private var paymentsRepository: PaymentsRepository? = null
    private var paymentGroupsRepository: PaymentGroupsRepository? = null
    private var rrnCnDetailsRepository: RrnCnDetailsRepository? = null


    internal var amountText: CurrencyEditText? = null
    private var amountLabelText: TextView? = null
    private var summaryContainer: LinearLayout? = null
    private var serviceCharge: Double = 0.0
    private var totalAmount: Double = 0.0
    private var remainingAmount: Double = 0.0
    private var paymentAmount: Double = 0.0
    internal var selectedPaymentMode: PaymentType? = null
    private var tenderController: TenderController? = null
    private var payConnect: PayConnect? = null
    internal var tenderInterface: TenderComplete? = null
    private var selectedPaymentGroup: PaymentGroup? = null
    private var keyBoardLayout: LinearLayout? = null
    private var balanceLabelButton: Button? = null
    private var balanceLabel: TextView? = null
    private var spinner: Spinner? = null
    private var toast: CustomToast? = null
    private var amountPaid: Double = 0.0
    private var amountPaidAlready: Double = 0.0
    private var currentPointsButton: Button? = null
    private var eligibleAmount: Double = 0.0
    private var eligibleAmountButton: Button? = null
    private var eligiblePoints: Double = 0.0
    private var isBillDiscountApplied: Boolean = false
    private var pointsPerAmount: Double = 0.0
    private var redeemPoint: TextInputEditText? = null
    private var redemptionPoints: Double = 0.0
    internal var tenderKeyboard: TenderKeyboard? = null
    /**
     * One entry per payment type; the selected mode's entry holds the amounts set for that mode.
     */
    internal val paymentSplitValue: MutableMap<PaymentType, PaymentModel> = HashMap()
    private val activityHandler = Messenger(ActivityHandler(this))

    private fun initialize() {
        tenderController = TenderController.getInstance()
        paymentsRepository = tenderController?.paymentsRepository()
        serviceChargesRepository = tenderController?.serviceChargesRepository()
        paymentGroupsRepository = tenderController?.paymentGroupsRepository()
        bankListRepository = tenderController?.bankListRepository()
        couponMasterRepository = tenderController?.couponMasterRepository()
        rrnCnDetailsRepository = tenderController?.rrnCnDetailsRepository()
        toast = CustomToast(tenderController?.getActivityContext())
        payConnect = tenderController?.payConnect()
        // PayConnect replies go to this activity's messenger, so they are handled here.
        payConnect?.updateReplyHandler(activityHandler)
        spinner = Spinner(this)

        totalAmount = intent.getDoubleExtra("totalAmount", 0.00)
        isBillDiscountApplied = intent.getBooleanExtra("billDiscountApplied", false)
        // Nothing has been tendered yet, so the whole total is still due.
        remainingAmount = totalAmount
        initializeBaseInterface()
        initializePaymentModes()
        initializePaymentConstantsMapping()
        amountLabelText!!.text = GftCurrencyFormatter.format(totalAmount)
        balanceLabelButton!!.text = GftCurrencyFormatter.format(totalAmount)

        amountText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (selectedPaymentGroup != null) {
                    // The tender keyboard is shown for every group except a due bill, compared
                    // without regard to case.
                    if (!selectedPaymentGroup!!.name.equals("DUE BILL", ignoreCase = true)) {
                        keyBoardLayout!!.isFocusable = true
                        keyBoardLayout!!.visibility = View.VISIBLE
                    }
                }
                // The service charge must be recalculated before the screen update, which reads
                // serviceCharge.
                val chargeableAmount = getServiceChargeableAmount(amountText!!.currencyValue())
                calculateServiceCharge(chargeableAmount)
                updateTenderScreen()
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        amountText!!.setOnKeyboardDoneButtonListener(this)

        say("Total amount is " + getAmountInString(totalAmount))
    }

    // Limits the chargeable amount to what is still due, including the amount already set for the selected mode.
    private fun getServiceChargeableAmount(amount: Double): Double {
        // Once nothing remains, the chargeable amount is 0 whatever is typed, so no service charge
        // is added on change to give.
        return if (remainingAmount == 0.0) {
            remainingAmount
        } else {
            // Example: remaining 50 with 20 already set for this mode gives a limit of 70, so a
            // typed 90 is charged as 70.
            val chargeableLimit = remainingAmount + adjustedAmountForPaymentMode
            if (amount <= chargeableLimit) amount else chargeableLimit
        }
    }

    private val adjustedAmountForPaymentMode: Double
        get() {
            // With no mode selected the key is null; a HashMap lookup returns null for it, so the
            // adjustment is 0.
            val paymentModel: PaymentModel? = paymentSplitValue[selectedPaymentMode]
            return if ((paymentModel != null) && (paymentModel.amountPayable != null)) {
                paymentModel.amountPayable!!
            } else {
                0.0
            }
        }


    private fun initializeKeyboard() {
        // The system keyboard is hidden on focus so that amounts are entered through the tender
        // keyboard.
        amountText!!.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ViewUtils.hideKeyboard(this@CheckoutCartActivity)
            }
        }

        keyBoardLayout = findViewById<View>(R.id.keyboard_layout) as LinearLayout
        this.tenderKeyboard = TenderKeyboard(amountText!!, keyBoardLayout!!)
        tenderKeyboard!!.initializeExpressTender(totalAmount, findViewById<View>(R.id.express_tender) as LinearLayout)
    }

    private fun initializeBaseInterface() {
        val activityContext: Context? = tenderController!!.getActivityContext()
        // tenderInterface is set only when the host context implements TenderComplete; otherwise
        // it stays null.
        if (activityContext is TenderComplete) {
            tenderInterface = activityContext
        }
    }


    private fun updateTenderScreen() {
        summaryContainer!!.visibility = View.VISIBLE
        // Example: total 100, service charge 2, already paid 30 gives 72 due.
        val amountDue = totalAmount + serviceCharge - amountPaidAlready
        // Both sides are rounded to the currency's digits with HALF_EVEN before comparing, so
        // floating-point residue such as 0.1 + 0.2 cannot flip the result between paid and still
        // due.
        val amountDueDecimal: BigDecimal = BigDecimal(amountDue).setScale(GftCurrencyFormatter.getRoundOffDigits(), BigDecimal.ROUND_HALF_EVEN)
        updateAmountForSelectedPaymentMode(amountText)
        paymentAmount = updateTenderedAmounts()
        val bigDecimal: BigDecimal = BigDecimal(paymentAmount).setScale(GftCurrencyFormatter.getRoundOffDigits(), BigDecimal.ROUND_HALF_EVEN)
        amountLabelText!!.text = GftCurrencyFormatter.format(totalAmount + serviceCharge)
        summaryContainer!!.visibility = View.VISIBLE

        // Exact tender is checked first and takes precedence over the change-to-give branch.
        if (isExactTender()) {
            stylePayButton(fetchString(R.string.exact_tender), true)
            setBalanceTextInRed(totalAmount + serviceCharge)
        } else if (bigDecimal.compareTo(amountDueDecimal) >= 0) {
            val balance: Double = bigDecimal.subtract(amountDueDecimal).toDouble()
            balanceLabelButton!!.setOnClickListener(null)
            // For a due bill the balance button keeps its previous text.
            if (selectedPaymentGroup!!.name != "DUE BILL") {
                balanceLabelButton!!.text = GftCurrencyFormatter.format(balance)
            }
            ViewUtils.changeMaterialViewDrawable(balanceLabelButton!!, R.color.tender_button_blue, this)
            balanceLabel!!.text = String.format("%s ", fetchString(R.string.change_to_give))
            // A zero remaining amount makes later edits produce no chargeable amount.
            remainingAmount = 0.0
            // A due bill is detected from either the group name or the selected mode's type.
            if (selectedPaymentGroup!!.name != "DUE BILL" && (selectedPaymentMode == null || !selectedPaymentMode!!.type.equals("DUE BILL", ignoreCase = true))) {
                stylePayButton(fetchString(R.string.tender), true)
            } else {
                // A due bill can only be tendered once a customer is selected.
                if (tenderInterface!!.isCustomerSelected) {
                    stylePayButton(fetchString(R.string.tender), true)
                } else {
                    stylePayButton(fetchString(R.string.tender), false)
                }
                // The summary is hidden for a due bill even though it was shown above.
                summaryContainer!!.visibility = View.GONE
            }
        } else {
            val balance: Double = amountDueDecimal.subtract(bigDecimal).toDouble()
            balanceLabel!!.text = String.format("%s ", fetchString(R.string.still_to_be_paid))
            // The shortfall becomes the new remaining amount, which caps the next service charge
            // calculation.
            remainingAmount = balance
            stylePayButton(fetchString(R.string.tender), true)
            setBalanceTextInRed(balance)
        }

        if (selectedPaymentMode != null && selectedPaymentMode!!.type.equals("REDEEM LOYALTY", ignoreCase = true)) {
            // The redeemed amount cannot exceed the customer's eligible loyalty amount.
            if (paymentSplitValue[selectedPaymentMode]!!.amountPaid!! > eligibleAmount) {
                // Writing the clamped value back into the field re-enters the text watcher, which
                // runs this method again; that pass sees no excess, so it does not clamp again.
                paymentSplitValue[selectedPaymentMode]!!.amountPaid = eligibleAmount
                amountText!!.setText(if (paymentSplitValue[selectedPaymentMode]!!.amountPaid != null) GftCurrencyFormatter.format(paymentSplitValue[selectedPaymentMode]!!.amountPaid!!) else null)
            }
            if (eligibleAmountButton != null) {
                eligibleAmountButton!!.text = GftCurrencyFormatter.format(eligibleAmount - paymentSplitValue[selectedPaymentMode]!!.amountPaid!!)
            }
            // Example: 500 eligible points, 20 redeemed at 10 points per amount leaves 300 points.
            val pointsBalance: Double = eligiblePoints - paymentSplitValue[selectedPaymentMode]!!.amountPaid!! * pointsPerAmount
            val pointsDecimal: BigDecimal = BigDecimal(pointsBalance).setScale(GftCurrencyFormatter.getRoundOffDigits(), BigDecimal.ROUND_HALF_EVEN)
            if (currentPointsButton != null) {
                currentPointsButton!!.text = String.format("%.2f", pointsDecimal)
            }
            if (paymentSplitValue[selectedPaymentMode]!!.amountPaid != 0.0) {
                // Example: 20 redeemed at 10 points per amount is 200 points.
                redemptionPoints = paymentSplitValue[selectedPaymentMode]!!.amountPaid!! * pointsPerAmount
                if (redeemPoint != null) {
                    redeemPoint!!.setText(String.format("%.2f", redemptionPoints))
                }
                // The buttons turn red only when nothing is redeemed; any non-zero amount uses the
                // primary colour.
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

}
