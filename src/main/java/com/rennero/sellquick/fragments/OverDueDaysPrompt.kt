/*
 * As a Runnable, builds and shows a dialog warning that the customer has reached the credit-day
 * limit, quoting outStandingAmount as a Double, so 1500.0 reads Rs.1500.0. The answer reaches
 * completionHandler only through the button callbacks: onSuccess(true) for proceed, onFailure for
 * no.
 */
package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler

class OverDueDaysPrompt(
        private val fragment: ShoppingCartActionsFragment,
        private val outStandingAmount: Double,
        val completionHandler: CompletionHandler<Boolean>
) : Runnable {

    override fun run() {
        // Throws if the fragment has no activity when run.
        MaterialDialog.Builder(fragment.activity!!)
                .title("Customer OverDue Days Validation")
                .content(" This customer reached the limit of credit days with outstanding amount Rs." + outStandingAmount + ".Do you want to proceed billing?")
                .positiveText(fragment.fetchString(R.string.proceed))
                .negativeText(fragment.fetchString(R.string.no))
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .onNegative(OverDueDeclinedCallback(this))
                .onPositive(OverDueAcceptedCallback(this))
                .show()
    }
}
