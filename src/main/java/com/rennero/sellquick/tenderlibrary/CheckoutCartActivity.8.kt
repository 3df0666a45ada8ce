package com.rennero.sellquick.tenderlibrary

import android.graphics.Typeface.BOLD
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.ui.CurrencyEditText
import com.rennero.library.utils.androidgftutils.StringUtils
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.models.CouponMaster
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentModel
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import com.rennero.sellquick.tenderlibrary.repositories.CouponMasterRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentGroupsRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentVendorsRepository
import com.rennero.sellquick.tenderlibrary.repositories.PaymentsRepository
import com.rennero.sellquick.tenderlibrary.utils.DataHolder
import com.rennero.sellquick.tenderlibrary.utils.PaymentUtils
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import java.util.PriorityQueue
import java.util.Queue

class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {

    private var allBanksTextRight: TextView? = null
    private var amountPaid = 0.0
    internal var selectedPaymentMode: PaymentType? = null
    private var paymentsRepository: PaymentsRepository? = null
    private var paymentVendorsRepository: PaymentVendorsRepository? = null
    private var selectedPaymentView: View? = null
    private var currentPaymentButton: CardView? = null
    private var lastSelectedPaymentId = -1

    private var toast: CustomToast? = null
    internal var tenderKeyboard: TenderKeyboard? = null
    private var paymentGroupsRepository: PaymentGroupsRepository? = null
    private var selectedPaymentGroup: PaymentGroup? = null
    private var tenderController: TenderController? = null
    internal var couponMasterRepository: CouponMasterRepository? = null
    internal var denominationContainer: LinearLayout? = null
    private var totalAmount = 0.0
    private var paymentQueue: Queue<PaymentWrapper>? = null
    private var remainingAmount = 0.0
    private var redeemPoint: TextInputEditText? = null
    private var redemptionPoints = 0.0
    internal val paymentSplitValue: MutableMap<PaymentType, PaymentModel> = HashMap()
    internal val enteredCouponDenominations = HashMap<PaymentType, HashSet<DynamicLineItemModel>>()
    internal val paymentCouponMapping = HashMap<PaymentType, CouponMaster>()
    private var paymentAmount = 0.0
    private var serviceCharge = 0.0
    private var serviceChargeField: EditText? = null
    private var serviceChargeAppliedPaymentGroup = ""
    private var serviceChargeAppliedPaymentMode = ""

    private val paymentButtons = ArrayList<CardView>()

    private fun getIconForPaymentGroup(paymentGroup: String): Int {
        var drawable = R.drawable.ic_cash

        // Any group other than these three keeps the cash icon.
        if (paymentGroup.equals("CASH", true)) {
            drawable = R.drawable.ic_cash
        } else if (paymentGroup.equals("CREDIT CARD", true)) {
            drawable = R.drawable.ic_card
        } else if (paymentGroup.equals("DUE BILL", true)) {
            drawable = R.drawable.ic_due_bill
        }

        return drawable
    }

    /**
     * Maps the display names "Cash", "Card" and "Due Bill" to their stored group names, ignoring
     * case. Any other name is returned unchanged.
     */
    private fun getSelectedPaymentGroup(paymentGroup: String): String {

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

    /**
     * This is the reverse of getSelectedPaymentGroup. Names that do not match are returned
     * unchanged.
     */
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
        val displayNames = ArrayList<String>()
        for (paymentGrp in paymentGroups) {
            displayNames.add(getSelectedPaymentGroup(paymentGrp))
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
        if (PaymentUtils.isTypeCoupon(paymentType!!)) {
            enteredCouponDenominations.remove(paymentType)
            paymentCouponMapping.remove(paymentType)
            DataHolder.getInstance()!!.clearDenominations()
            couponMasterRepository!!.fillSelectedDenominationLabel(denominationContainer!!, null)
        }

        if (selectedPaymentMode?.type.equals("RETURN REDEEMPTION NOTE", true)) {
            DataHolder.getInstance()!!.clearDenominations()
        }

        if (selectedPaymentMode?.type.equals(serviceChargeAppliedPaymentGroup, true)) {
            serviceChargeField!!.setText(0.0.toString())
        }

        // Gives the removed amount back to the remaining balance only when the removed type is the
        // one currently selected. This must run before the reset below, which overwrites the
        // amount it reads.
        if (selectedPaymentMode != null && selectedPaymentMode!!.name == paymentType.name) {
            remainingAmount += paymentSplitValue[paymentType]!!.amountPaid!!
            tenderKeyboard!!.setAmountText("0")
        }
        // Resets the entry to zero instead of removing it. Other code looks up the selected mode's
        // entry with !! and would throw if the key were missing.
        paymentSplitValue[paymentType] = PaymentModel(0.0, 0.0)
        updateTenderScreen()
        redemptionPoints = 0.0
        // Removing any payment also clears the entered redemption points.
        redeemPoint?.setText("0.00")
    }

    private fun addCardView(textContainer: LinearLayout?, paymentWrapper: PaymentWrapper?) {
        val labelAmountCard = layoutInflater.inflate(R.layout.label_amount_card, null) as CardView
        val labelText = labelAmountCard.findViewById<TextView>(R.id.label_text)
        val amountText = labelAmountCard.findViewById<TextView>(R.id.amount_text)
        labelText.text = paymentWrapper!!.name
        amountText.text = getAmountInCurrency(paymentWrapper.amount)
        textContainer!!.addView(labelAmountCard)
    }

    /**
     * Exact tender means the payment amount is exactly 0.0.
     */
    private fun isExactTender(): Boolean {
        return paymentAmount == 0.0
    }

    private fun updateAmountForSelectedPaymentMode(paymentField: CurrencyEditText?) {
        if (selectedPaymentMode == null) return
        preparePaymentMaps(selectedPaymentMode!!, paymentField!!.currencyValue())
    }

    private fun initializePaymentModes() {
        // Entries are ordered by the payment priority comparator. The capacity of 10 is only an
        // initial size, and the queue grows past it.
        paymentQueue = PriorityQueue(10, getPaymentPriorityComparator())

        paymentVendorsRepository = tenderController!!.paymentVendorsRepository()

        // Every payment type starts at zero and gets one button, in the order findAll returns
        // them.
        for (availablePaymentMethod in paymentsRepository!!.findAll()) {
            preparePaymentMaps(availablePaymentMethod, 0.0)
            mapButtonWithPayment(availablePaymentMethod)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    private fun preparePaymentMaps(paymentMethod: PaymentType, value: Double) {
        // Caps the recorded amount at what is still owed, while the entered value is kept as is.
        // With a total of 500, 200 already paid and 400 entered, the actual amount is 300 and the
        // payment amount is 400.
        val actualAmount = minOf(value, totalAmount - amountPaid)
        var totalPaymentAmount = value
        var totalActualAmount = actualAmount
        // The service charge is added only when this is not an exact tender and the method's name
        // matches the mode the charge was applied to. The name comparison ignores case.
        if (!isExactTender() && serviceChargeAppliedPaymentMode?.equals(paymentMethod.name, true) == true) {
            totalPaymentAmount += serviceCharge
            totalActualAmount += serviceCharge
        }
        // The first argument holds the capped actual amount and the second holds the entered
        // amount. Swapping them would change what later reads of amountPaid return.
        paymentSplitValue[paymentMethod] = PaymentModel(totalActualAmount, totalPaymentAmount)
    }

    private fun mapButtonWithPayment(availablePaymentMethod: PaymentType) {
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
        // Turns off the previous button's radio before currentPaymentButton is replaced. Once it
        // is replaced, the old button can no longer be reached.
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

        // Reselecting the same payment id does nothing. Starting from -1 lets the first selection
        // go through.
        if (lastSelectedPaymentId == paymentType.id) return

        lastSelectedPaymentId = paymentType.id
        selectedPaymentMode = paymentType
        val paymentGroupValue = paymentGroupsRepository!!.getGroupForName(paymentType.type!!, true)
        selectedPaymentGroup = paymentGroupValue
        tenderKeyboard!!.enableTenderKeyboard()
        addAdditionalFields()

        // Leaves the keyboard text, label and express row unchanged when no amount is recorded.
        // The !! throws for a type that never got a map entry. initializePaymentModes gives one to
        // every type returned by findAll.
        if (paymentSplitValue[selectedPaymentMode!!]!!.amountPaid == null) return

        tenderKeyboard!!.setAmountText(getAmountInCurrency(paymentSplitValue[selectedPaymentMode!!]!!.amountPaid))
        if (isExactTender()) {
            calculateServiceCharge(totalAmount)
        }
        val paymentGroupName = selectedPaymentMode!!.name
        val ssBuilder = SpannableStringBuilder()
        val boldSpan = SpannableString(paymentGroupName)

        boldSpan.setSpan(ForegroundColorSpan(resources.getColor(R.color.tender_primary_btn)), 0, boldSpan.length, 0)

        boldSpan.setSpan(StyleSpan(BOLD), 0, boldSpan.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        ssBuilder.append(boldSpan)

        allBanksTextRight!!.setText(ssBuilder, TextView.BufferType.SPANNABLE)

        // The express tender row shows only for modes that allow excess and only when the keyboard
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

        // Selecting a return redemption note in Sales mode triggers its load button straight away.
        if (selectedPaymentMode!!.type == "RETURN REDEEMPTION NOTE" && tenderController!!.cartMode == "Sales") {
            findViewById<Button>(R.id.load_rrn_button).callOnClick();
        }

    }

    private fun populateIconAndName(availablePaymentMethod: PaymentType, paymentCardView: CardView) {
        val paymentIcon = paymentCardView.findViewById<ImageView>(R.id.payment_icon)
        val paymentLabel = paymentCardView.findViewById<TextView>(R.id.payment_label)
        val iconUrl = availablePaymentMethod.imageUrl
        paymentLabel.visibility = VISIBLE
        paymentLabel.text = availablePaymentMethod.name
        // The text label shows by default. The icon replaces it only once Glide reports the image
        // ready, so a failed load leaves the label visible.
        paymentIcon.visibility = GONE
        if (!StringUtils.isEmpty(iconUrl)) {
            // URLs that do not start with "http" get "http:" prepended, so a value beginning with
            // "//" becomes a full http URL. Values starting with "https" are left as they are.
            val url = if (!iconUrl!!.startsWith("http")) "http:$iconUrl" else iconUrl
            Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide continue its normal failure handling for the
                    // target.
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
        val paymentsList = nonZeroPayments()
        // While a payment view is selected, switching is always allowed. The selected group is
        // first refreshed from that view's text, which lives under a different view id in portrait
        // and landscape.
        if (selectedPaymentView != null) {
            val paymentGroup = (if (TenderController.isPortrait) selectedPaymentView!!.findViewById<View>(R.id.payment_group_text) else selectedPaymentView!!.findViewById<View>(R.id.text)) as TextView
            selectedPaymentGroup = paymentGroupsRepository!!.getGroupForName(getSelectedPaymentGroup(ViewUtils.getTextOf(paymentGroup)), true)
            return false
        }
        // With exactly one non-zero payment and a due bill selected, no other tab may be opened. A
        // due bill cannot be split.
        if (paymentsList.size == 1 && selectedPaymentMode != null && (selectedPaymentGroup!!.name.equals("DUE BILL", true) || selectedPaymentMode!!.type.equals("Due Bill", true))) {
            toast!!.alertToast(fetchString(R.string.split_tender_cannot_be_performed_with_due_bill))
            return true
        }
        if (paymentsList.size == 1) {
            // A single payment that does not allow excess and already covers the total blocks
            // adding another tender.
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
        // Only a split with more than one non-zero payment is checked, so a lone due bill passes.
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
        // Only a split with more than one non-zero payment is checked, so a lone return redemption
        // note passes.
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


}
