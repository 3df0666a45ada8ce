/*
 * Confirms, through a dialog, that the user wants to remove a payment amount from the tender
 * screen. Only the positive action calls back into the activity's removePayment with the payment
 * type given when the listener was built. Cancelling closes the dialog without a callback.
 */
package com.rennero.sellquick.tenderlibrary

import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.tenderlibrary.models.PaymentType

import java.util.Locale

/**
 * The activity receives the removal callback, the name is only used for display text, and the
 * payment type is passed back unchanged.
 */
class AddCardViewClickListener internal constructor(private val activity: CheckoutCartActivity,
                                                    private val finalPaymentName: String?,
                                                    private val paymentType: PaymentType?) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The title and body lowercase the payment name with Locale.ROOT, so the result does not
        // depend on the device's language settings.
        val dialog = MaterialDialog.Builder(activity)
            .title("Remove " + finalPaymentName?.toLowerCase(Locale.ROOT) + " amount?")
            .content(Html.fromHtml("<font color=" + ContextCompat.getColor(activity.applicationContext, R.color.black) + ">"
                + activity.fetchString(R.string.you_are_about_to_remove_the)
                + " " + finalPaymentName?.toLowerCase(Locale.ROOT)
                + " " + activity.fetchString(R.string.amount_from_the_tender_screen) + "</font>"))
            .positiveText(activity.fetchString(R.string.remove))
            .negativeText(activity.fetchString(R.string.cancel))
            .onPositive { _, _ -> activity.removePayment(paymentType) }
            .show()
        // The action buttons can be fetched only from the built dialog that show() returns, which
        // is why this happens after show. Turning off all-caps keeps the labels in the casing of
        // the string resources.
        val dialogPositive = dialog.getActionButton(DialogAction.POSITIVE)
        dialogPositive.isAllCaps = false
        val dialogNegative = dialog.getActionButton(DialogAction.NEGATIVE)
        dialogNegative.isAllCaps = false
    }
}
