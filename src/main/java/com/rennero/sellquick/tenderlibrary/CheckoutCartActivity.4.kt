package com.rennero.sellquick.tenderlibrary

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.rennero.library.BaseActivity
import com.rennero.library.keyboard.listeners.OnKeyboardDoneButtonListener
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.tenderlibrary.models.LoyaltyProgram
import com.rennero.sellquick.tenderlibrary.models.PaymentGroup
import com.rennero.sellquick.tenderlibrary.models.PaymentType
import com.rennero.sellquick.tenderlibrary.repositories.PaymentsRepository
import com.rennero.sellquick.tenderlibrary.repositories.ServiceChargesRepository

class CheckoutCartActivity : BaseActivity(), View.OnClickListener, OnKeyboardDoneButtonListener {
    private var paymentGroupList: ListView? = null

    var additionalFieldsContainerBelow: RelativeLayout? = null

    private var payButton: Button? = null
    private var paymentsRepository: PaymentsRepository? = null
    private var paymentGroupView: LinearLayout? = null
    var tenderInterface: TenderComplete? = null
    private var tenderController: TenderController? =null
    private var toast: CustomToast? =null
    private var due_bill_alert: LinearLayout? = null
    private var due_bill_alert_message: TextView? = null
    private var serviceChargeLayout: LinearLayout? = null
    private var serviceChargesRepository: ServiceChargesRepository? = null

    private var selectedPaymentGroup: PaymentGroup? = null
    private var remainingAmount = 0.0
    private var shouldNotResetCharges = false
    private lateinit var loyaltyPrograms: List<LoyaltyProgram>
    private var lastSelectedPaymentId = -1


    /**
     * Returns true only when a loyalty check blocks payment. A non-loyalty group, or passing every
     * check, returns false. loyaltyPrograms must be assigned before this runs, or the lateinit
     * access throws.
     */
    private fun loyaltyCustomerValidation(): Boolean {
        if (selectedPaymentGroup!!.name.equals(LOYALTY_PAYMENT_GROUP, ignoreCase = true)) {
            // Checks run in a fixed order and the first failure wins, so an empty program list is
            // reported even when no customer is selected.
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

            if (!tenderInterface!!.isCustomerSelected) {
                due_bill_alert!!.visibility = View.VISIBLE
                payButton!!.isEnabled = false
                payButton!!.alpha = 0.5f
                due_bill_alert_message!!.text = "Customer selection is mandatory to proceed further. Go back and select customer"
                due_bill_alert_message!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.tender_red))
                (findViewById<View>(R.id.due_bill_alert_icon_grey) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.due_bill_alert_icon_red) as ImageView).visibility = View.VISIBLE
                return true
            } else if(!tenderInterface?.isLoyaltyAllowed!!) {
                due_bill_alert!!.visibility = View.VISIBLE
                payButton!!.isEnabled = false
                payButton!!.alpha = 0.5f
                due_bill_alert_message!!.text = "Loyalty is not allowed for the selected customer"
                due_bill_alert_message!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.tender_red))
                (findViewById<View>(R.id.due_bill_alert_icon_grey) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.due_bill_alert_icon_red) as ImageView).visibility = View.VISIBLE
                return true
            } else if (!tenderController?.isInternetConnected!!) {
                due_bill_alert!!.visibility = View.VISIBLE
                payButton!!.isEnabled = false
                payButton!!.alpha = 0.5f
                due_bill_alert_message!!.text = "Loyalty tender only allowed in online mode"
                due_bill_alert_message!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.tender_red))
                (findViewById<View>(R.id.due_bill_alert_icon_grey) as ImageView).visibility = View.GONE
                (findViewById<View>(R.id.due_bill_alert_icon_red) as ImageView).visibility = View.VISIBLE
                return true
            }
            // All loyalty checks passed, so any alert left by an earlier selection is hidden and
            // paying is allowed again.
            due_bill_alert!!.visibility = View.GONE
            payButton!!.isEnabled = true
            payButton!!.alpha = 1f
        }
        return false
    }

    fun selectPaymentGroup(position: Int) {
        // Portrait shows the groups as children of a LinearLayout, and landscape shows them as
        // ListView rows.
        if (TenderController.isPortrait()) {
            paymentGroupView!!.getChildAt(position).callOnClick()
        } else {
            // ListView.getChildAt counts only rows currently on screen, so position must point to
            // a visible row. Otherwise the child is null and reading v.x fails.
            paymentGroupList!!.performItemClick(
                paymentGroupList!!.getChildAt(position),
                position,
                position.toLong()
            )
            val v = paymentGroupList!!.getChildAt(position)
            // A synthetic ACTION_DOWN at the row's position is passed to the list after the item
            // click.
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
        val paymentTypes =
            paymentsRepository!!.findAllForGroups(selectedPaymentGroup!!.name)
        if (paymentTypes.size == 1) {
            // Reset to its initial -1 so no earlier selection id carries over when the sole type
            // is selected.
            lastSelectedPaymentId = -1
            selectPaymentType(paymentTypes[0])
        }
    }

    private fun shouldValidateServiceCharge(): Boolean {
        // A zero or negative remaining amount skips validation, even if the group and payment both
        // take a service charge.
        return serviceChargeEnabledForPaymentGroup() && serviceChargeApplicableForPayment() && remainingAmount > 0
    }

    private fun calculateServiceCharge(amount: Double) {
        // Service charges apply only in Sales mode, compared case-insensitively. Every other mode
        // leaves the current charge untouched.
        if (tenderController!!.cartMode.equals(SALES, ignoreCase = true).not()) {
            return
        }

        if (shouldValidateServiceCharge()) {
            val serviceCharge = serviceChargesRepository!!.getFiscalStampForAmount(
                selectedPaymentGroup!!.name!!, amount
            )
            // No charge is configured for this group and amount, so the user is alerted and no
            // charge is set.
            if (serviceCharge == null) {
                toast!!.alertToast(
                    fetchString(
                        R.string.service_charge_not_configured_for_payment_group
                    )
                )
            } else {
                // While shouldNotResetCharges is set, an already applied charge is kept instead of
                // being replaced.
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

    /**
     * Every path returns false, so the result is shown only through the alert and the pay button
     * state.
     */
    private fun dueBillValidation() : Boolean {
        if (selectedPaymentGroup!!.name.equals(DUE_BILL, ignoreCase = true)) {
            (findViewById<View>(R.id.summary_split) as View).visibility = View.GONE
            if (tenderInterface!!.isCustomerSelected) {
                payButton!!.isEnabled = true
                payButton!!.alpha = 1f
                // When isZoho is false, no note is shown for a due bill with a customer. When it
                // is true, a grey informational note is shown and paying stays enabled.
                if(tenderController!!.isZoho.not()) {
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
            (findViewById<View>(R.id.summary_split) as View).visibility = View.VISIBLE
            due_bill_alert!!.visibility = View.GONE
            payButton!!.isEnabled = true
            payButton!!.alpha = 1f
        }
        return false
    }

    private fun rrnCustomerValidation() : Boolean {
        // Sales return mode skips this check. The comparison is exact, unlike the case-insensitive
        // group name checks.
        if (tenderController!!.cartMode == SALES_RETURN) {
            return false
        }
        if (selectedPaymentGroup!!.name.equals(RETURN_REDEEMPTION_NOTE, ignoreCase = true)) {
            // The configuration lookup runs only when no customer is selected, and it throws if
            // the entry is missing. Only the value "1" makes a customer mandatory.
            if (!tenderInterface!!.isCustomerSelected && tenderController!!.configurationsRepository()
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

    private var serviceChargeAppliedPaymentGroup= ""

    companion object {
        /**
         * Group names are matched against these case-insensitively.
         */
        private const val DUE_BILL = "DUE BILL"
        private const val RETURN_REDEEMPTION_NOTE = "RETURN REDEEMPTION NOTE"
        private const val LOYALTY_PAYMENT_GROUP = "REDEEM LOYALTY"

        private const val NO_RRN_FOR_NON_CUSTOMER = "RRN_CUSMA"
        private const val SALES_RETURN = "SalesReturn"
        private const val SALES = "Sales"
    }

}
