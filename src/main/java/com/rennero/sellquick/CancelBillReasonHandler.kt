/*
 * Completes a cancellation after the activity's reason prompt, reusing the bill, sales list and
 * handler held by the originating CancelBillClickListener.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.atslibrary.CompletionHandler

internal class CancelBillReasonHandler(private val listener: CancelBillClickListener, private val dialog: MaterialDialog) : CompletionHandler<String?>() {
    override fun onSuccess(reason: String?) {
        // A null reason becomes "", matching the no-reason path in the click listener.
        listener.helper.postBillCancellation(listener.selectedBill, listener.saleFromServer, listener.billCancelHandler, reason ?: "")
        dialog.dismiss()
    }

    override fun onFailure(throwable: Throwable) {
        // A failed prompt only shows a toast; billCancelHandler is never told.
        listener.helper.toast.alertToast(throwable.message)
        dialog.dismiss()
    }

}
