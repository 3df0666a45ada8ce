package com.rennero.sellquick.tenderlibrary

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentModel
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.repositories.PaymentGroupsRepository
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils

class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {

    private lateinit var balanceLabelButton: Button
    private lateinit var balanceLabel: TextView
    private lateinit var payButton: Button
    private lateinit var keyBoardLayout: LinearLayout
    lateinit var tenderKeyboard: TenderKeyboard
    private lateinit var paymentButtonsLayout: LinearLayout
    private lateinit var tenderController: TenderController
    private lateinit var paymentGroupView: LinearLayout
    var toast: CustomToast? = null
    private var selectedPaymentView: View? = null
    private var totalAmount = 0.0
    private var remainingAmount = 0.0
    private var serviceCharge = 0.0
    private var currentPaymentPosition: Int? = null
    private var lastPosition: Int? = null
    private var currentPaymentButton: CardView? = null
    private var viewsByTag: ArrayList<View>? = null

    internal var selectedPaymentMode : PaymentType? = null
    private var selectedPaymentGroup: PaymentGroup? = null
    internal val paymentSplitValue: MutableMap<PaymentType, PaymentModel> = mutableMapOf()
    private var tenderedAmountsScroller: HorizontalScrollView? = null
    private var tenderedAmountsLayout: LinearLayout? = null
    private var paymentGroupList: ListView? = null
    private var paymentGroupsRepository: PaymentGroupsRepository? = null
    private var summaryContainer: LinearLayout? = null
    private var amountPaid: Double = 0.0
    private var currentPaymentGroup = "Cash"

    private fun setBalanceTextInRed(balanceAmount: Double) {
        balanceLabelButton.text = GftCurrencyFormatter.format(balanceAmount)
        ViewUtils.changeMaterialViewDrawable(balanceLabelButton, R.color.tender_red, this as Context)
        balanceLabel.text = String.format("%s ", fetchString(R.string.still_to_be_paid))
        balanceLabelButton.setOnClickListener(View.OnClickListener {
            // Outside a due bill, an inactive keyboard blocks the prefill. selectedPaymentGroup
            // must already be set.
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
            // Nothing has been paid yet when the balance still equals total plus service charge,
            // so the service charge is left out of the prefill. E.g. total 100, charge 10, balance
            // 110 gives a prefill of 100 (plus the mode's own amount). The doubles are compared
            // exactly.
            if (totalAmount + serviceCharge == balanceAmount)
                pendingAmount -= serviceCharge
            tenderKeyboard.setAmountText(getAmountInCurrency(pendingAmount))
            updateTenderScreen()
            clearFormFieldFocus()
            if (selectedPaymentGroup != null && selectedPaymentGroup!!.name.equals("DUE BILL", true))
                summaryContainer!!.visibility = View.GONE
        })
        // Group-card clicks read this to refuse new tenders once it is exactly 0.0.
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
        payButton.text = buttonText
        // Once the button is disabled, this only changes its text and never re-enables it.
        if (!payButton.isEnabled)
            return
        payButton.isEnabled = enabled
    }

    /**
     * Returns the sum of every non-zero payment, while the field amountPaid leaves out the
     * selected mode. E.g. cash 30 (selected) and card 20 return 50 and set the field to 20.
     */
    private fun updateTenderedAmounts(): Double {
        var amountPaid = 0.0
        tenderedAmountsScroller!!.visibility = View.VISIBLE
        // The cards are rebuilt from scratch, so repeated calls do not duplicate them.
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
        val cardView = layoutInflater.inflate(R.layout.label_amount_card, null) as CardView
        val labelText = cardView.findViewById<TextView>(R.id.label_text)
        val amountText = cardView.findViewById<TextView>(R.id.amount_text)
        val crossMark = cardView.findViewById<TextView>(R.id.cross_mark)
        // Under a due bill every card is labelled "Due Bill", whatever the mode.
        // selectedPaymentGroup and the map entry must exist.
        val paymentName = if (!selectedPaymentGroup!!.name.equals("DUE BILL", true))
            paymentType!!.name else "Due Bill"
        crossMark.visibility = View.VISIBLE
        cardView.setOnClickListener(AddCardViewListener(this, paymentName, paymentType))

        if (!selectedPaymentGroup!!.name.equals("DUE BILL", true))
            labelText.text = paymentName else labelText.text = "Due Bill"
        amountText.text = getAmountInCurrency(paymentSplitValue[paymentType]!!.amountPaid)
        textContainer!!.addView(cardView)
    }

    private fun addPaymentGroupCardView(container: LinearLayout?, paymentGroups: List<String>) {
        for (paymentGroup in paymentGroups) {
            val cardView = layoutInflater.inflate(R.layout.payment_group_card, null) as CardView
            cardView.cardElevation = 0F
            val cardLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Zoho cards share the row width equally through weight 1. The others keep their own
            // width with 16 px padding.
            if (!tenderController.isZoho) {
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
                val paymentGroupSelected = paymentGroupsRepository!!
                        .getGroupForName(getSelectedPaymentGroup(ViewUtils.getTextOf(paymentGroupText)), true)
                // The keyboard is shown only for non-due-bill groups. It is made visible before
                // the due-bill check below, which can still reject the click.
                if (paymentGroupSelected != null &&
                        !paymentGroupSelected.name.equals("DUE BILL", true)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        // 1 is View.FOCUSABLE. The int setter exists only from API 26.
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
                selectedPaymentGroup = paymentGroupSelected
                // Throws if the repository has no group for the card's text.
                currentPaymentGroup = paymentGroupSelected!!.name
                // In portrait this also records currentPaymentPosition, which
                // selectPaymentGroupView compares against lastPosition.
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
        val paymentGroupText = paymentGroupview.findViewById<View>(R.id.payment_group_text) as TextView
        // The group is resolved again from the tapped view's text, so the due-bill rule is checked
        // again here.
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
        // Tapping the current tab stops here, after currentPaymentGroup and selectedPaymentView
        // have been updated.
        if (lastPosition != null && lastPosition!! == currentPaymentPosition) {
            return
        }
        // Reverting assumes lastPosition is non-null.
        if (cannotChangePaymentTabs()) {
            selectPaymentGroup(lastPosition!!)
            return
        }
        // The position is recorded before the validations, so a validation that returns early
        // still counts this tab as the last one.
        lastPosition = currentPaymentPosition
        if (dueBillValidation())
            return
        if (rrnCustomerValidation())
            return
        if (loyaltyCustomerValidation())
            return
        // Existing mode buttons and the chosen mode are cleared before the new group's buttons are
        // built.
        togglePaymentRadio(false)
        paymentButtonsLayout.removeAllViews()
        selectedPaymentMode = null
        currentPaymentButton = null

        addAdditionalFields()
        initializeFavoritesAndAllPayments(selectedPaymentGroup)

        // A new group starts from zero before a single payment is auto-selected.
        tenderKeyboard.setAmountText(getAmountInCurrency(0.0))
        autoSelectIfSinglePayment()
    }

    private fun resetPaymentGroupSelection(paymentGroupView: View) {
        // Portrait highlights a row of cards. Landscape uses the list and does not update
        // currentPaymentPosition.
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
            // childCount covers only the rows the ListView currently has laid out.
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

}
