/*
 * Handles the confirm press on a cancel-bill dialog. Without internet it reports failure at once.
 * Otherwise it either posts the cancellation straight away with an empty reason, or asks the
 * activity for a reason and leaves CancelBillReasonHandler to finish the job later using this
 * listener's fields.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.reprintlibrary.models.ReprintModel

internal class CancelBillClickListener(val helper: ReprintHelper, val billCancelHandler: CompletionHandler<Boolean>, val selectedBill: ReprintModel, val saleFromServer: ArrayList<*>?) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // On this path the dialog is not dismissed, so the user can retry after connecting.
        if (!helper.appSettings.isInternetConnected())
            billCancelHandler.onFailure(Throwable("Please Enable Internet Connection to cancel Bill"))
        else {
            val reason = helper.appContext.configurationFactory().configForKey("SBCAREAS").lovValue()
            // A reason setting of "None" or blank, or that product name, skips the reason prompt
            // entirely.
            if (reason == "None" || reason == "" || helper.appSettings.baseProductName == "TruePOS SaaS 6") {
                helper.postBillCancellation(selectedBill, saleFromServer, billCancelHandler, "")
                dialog.dismiss()
            }
            else {
                helper.appContext.activityContext().callBillCancel()
                // The dialog stays open here; the reason handler dismisses it once a reason
                // arrives or the prompt fails.
                helper.appContext.activityContext().reasonHandler = CancelBillReasonHandler(this, dialog)
            }

        }
    }

}
