/*
 * Reacts to a choice in the coupon spinner for the selected payment mode. For a mode that allows
 * denominations, it shows the coupon fields, locks the tender keyboard and arms the denomination
 * container to open the denomination screen. For any other mode it unlocks the keyboard. It relies
 * on the activity's paymentCouponMapping and enteredCouponDenominations, both keyed by payment
 * mode. In both branches it then refreshes the denomination label.
 */
package com.rennero.sellquick.tenderlibrary

import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.AdapterView

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.tenderlibrary.models.CouponMaster
import com.rennero.sellquick.tenderlibrary.models.DynamicLineItemModel
import com.rennero.sellquick.tenderlibrary.utils.DataHolder
import com.rennero.sellquick.tenderlibrary.utils.ViewUtils

import java.util.HashSet

class CouponSpinnerItemSelectedListener internal constructor(private val activity: CheckoutCartActivity,
                                                             private val customSpinnerAdapter: CustomSpinnerAdapter) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // CouponSpinnerSelectionRunnable selects position count when there are several coupons, so
        // that position means no coupon is chosen yet and changes nothing.
        if (position == customSpinnerAdapter.count) {
            return
        }
        // This records the coupon already mapped to the mode before this selection. It decides
        // below whether the saved denominations still apply to the label.
        val existingCouponMaster = activity.paymentCouponMapping[activity.selectedPaymentMode] as CouponMaster?
        val selectedCouponMaster = activity.couponMasterRepository!!.getMasterForName(position)
        // Denomination entry replaces typed amounts, so the keyboard stays disabled until another
        // mode or coupon re-enables it.
        if (activity.selectedPaymentMode!!.allowDenominations) {
            ViewUtils.showViewByTag(activity.additionalFieldsContainerBelow!!, activity.getString(R.string.coupon_payment_group))
            activity.tenderKeyboard!!.disableTenderKeyboard("Please enter denominations for the selected coupon")
            activity.denominationContainer = activity.findViewById(R.id.select_denomination_container)
            activity.denominationContainer!!.setOnClickListener {
                // The mapping is read again when the container is clicked, because a payment may
                // have been added or removed since the coupon was selected.
                val existingCouponMaster = activity.paymentCouponMapping[activity.selectedPaymentMode] as CouponMaster?
                if (existingCouponMaster != null && existingCouponMaster !== selectedCouponMaster
                    && activity.amountText!!.currencyValue() != 0.0) {
                    // The comparison above is by identity, so a different master instance counts
                    // as a different coupon. The zero-amount check skips the prompt when nothing
                    // has been tendered yet.
                    val couponDescription = existingCouponMaster.description
                    val dialog = MaterialDialog.Builder(activity)
                        .content(Html.fromHtml("<font color=" + ContextCompat.getColor(activity.applicationContext, R.color.popup_content_color) + ">Denominations for " + couponDescription + " coupon has been already added. Proceed with removing it ?</font>"))
                        .title("Remove $couponDescription ?")
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .onPositive { dialog, which ->
                            activity.removePayment(activity.selectedPaymentMode)
                            // The old coupon's payment is removed before the new screen opens, so
                            // only one coupon's denominations remain for this mode.
                            startDenominationActivity(selectedCouponMaster)
                        }
                        .positiveColorRes(R.color.colorAccent)
                        .show()
                    // The button casing is set after show for the same reason as in the removal
                    // dialog, which is that the buttons come from the built dialog.
                    val dialogPositive = dialog.getActionButton(DialogAction.POSITIVE)
                    dialogPositive.isAllCaps = false
                    val dialogNegative = dialog.getActionButton(DialogAction.NEGATIVE)
                    dialogNegative.isAllCaps = false
                } else {
                    // This path runs when no coupon was mapped, when the same coupon is chosen
                    // again, or when the amount is zero. In those cases the screen opens directly
                    // with any saved denominations.
                    startDenominationActivity(selectedCouponMaster)
                }
            }
        } else {
            activity.tenderKeyboard!!.enableTenderKeyboard()
        }
        // Saved denominations are shown only when the selection matches the mapped coupon. For
        // example, switching from coupon A to B passes null, which clears the label.
        if (existingCouponMaster != null && existingCouponMaster === selectedCouponMaster) {
            activity.couponMasterRepository!!.fillSelectedDenominationLabel(activity.denominationContainer!!,
                activity.enteredCouponDenominations.get(activity.selectedPaymentMode) as HashSet<DynamicLineItemModel>?)
        } else {
            activity.couponMasterRepository!!.fillSelectedDenominationLabel(activity.denominationContainer!!, null)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * This passes the payment type id and coupon id as extras. The activity's result handler for
     * request code 602 takes in the chosen denominations.
     */
    private fun startDenominationActivity(selectedCouponMaster: CouponMaster) {
        val intent = Intent(activity, DynamicLineItemActivity::class.java)
        intent.putExtra(DynamicLineItemActivity.ACTIVITY_TYPE, DynamicLineItemActivity.COUPON_DENOMINATION)
        intent.putExtra(DynamicLineItemActivity.PAYMENT_TYPE_ID, activity.selectedPaymentMode!!.id)
        intent.putExtra(DynamicLineItemActivity.SELECTED_COUPON_ID, selectedCouponMaster.id)
        // An empty or absent set is not saved to DataHolder, so the next screen starts with no
        // prefilled denominations.
        val denomList = activity.enteredCouponDenominations.get(activity.selectedPaymentMode) as HashSet<DynamicLineItemModel>?
        if (denomList != null && !denomList.isEmpty()) {
            DataHolder.instance?.saveDenominations(denomList)
        }
        // Request code for the coupon denomination screen
        activity.startActivityForResult(intent, 602)
    }
}
