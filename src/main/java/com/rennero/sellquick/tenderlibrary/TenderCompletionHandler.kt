/*
 * Runs after an earlier step reports success and starts the second validation stage of tendering.
 * It checks whether any credit-sale payment carries a positive amount and passes that flag to
 * performDigimartValidation. Only if that validation succeeds does the activity perform the
 * tender.
 */
package com.rennero.sellquick.tenderlibrary

import androidx.appcompat.app.AppCompatActivity

import com.rennero.sellquick.atslibrary.CompletionHandler

class TenderCompletionHandler internal constructor(private val activity: CheckoutCartActivity) : CompletionHandler<String>() {

    override fun onSuccess(message: String?) {
        var isCreditPaymentPresent = false
        // The type match ignores case, and a credit entry with a zero amount does not set the
        // flag.
        for ((key, value) in activity.paymentSplitValue) {
            val type = key!!.type
            if (type != null && type.equals(CheckoutCartActivity.CREDIT_SALE, ignoreCase = true)) {
                if (value.amountPaid!! > 0.0) {
                    isCreditPaymentPresent = true
                }
            }
        }
        activity.tenderInterface!!.performDigimartValidation(activity as AppCompatActivity,
            isCreditPaymentPresent, object : CompletionHandler<String>() {
            override fun onSuccess(message: String?) {
                activity.performTender()
            }

            override fun onFailure(throwable: Throwable) {
                // A validation failure shows an error toast, while failure of the earlier step
                // shows only an alert toast.
                activity.toast!!.errorToast(throwable.message)
            }
        })
    }

    override fun onFailure(throwable: Throwable) {
        activity.toast!!.alertToast(throwable.message)
    }
}
