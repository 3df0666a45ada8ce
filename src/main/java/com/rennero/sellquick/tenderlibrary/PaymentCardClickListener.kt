/*
 * Switches the checkout to the tapped payment card unless the activity says tabs cannot change.
 */
package com.rennero.sellquick.tenderlibrary

import android.view.View
import android.widget.RadioButton

import androidx.cardview.widget.CardView

import com.rennero.sellquick.tenderlibrary.models.PaymentType

internal class PaymentCardClickListener(
    private val activity: CheckoutCartActivity,
    private val paymentCardView: CardView,
    private val availablePaymentMethod: PaymentType?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // When the switch is blocked, after a 200 ms delay the card's radio button is unchecked
        // unless this card's method is already the selected mode, so the radio state matches the
        // current payment.
        if (activity.cannotChangePaymentTabs()) {
            val controlView = paymentCardView.findViewById<RadioButton>(R.id.payment_radio_button)
            controlView.postDelayed({
                if (activity.selectedPaymentMode != availablePaymentMethod) {
                    controlView.isChecked = false
                }
            }, 200)
            return
        }
        activity.switchPaymentCard(view)
    }
}
