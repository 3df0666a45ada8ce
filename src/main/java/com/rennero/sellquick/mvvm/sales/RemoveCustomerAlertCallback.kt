/*
 * Dialog button callback that reports false through the given completion handler when clicked; it
 * does not dismiss the dialog itself.
 */
package com.rennero.sellquick.mvvm.sales

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.synclibrary.service.CompletionHandler

class RemoveCustomerAlertCallback(val completionHandler: CompletionHandler<Boolean>) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        completionHandler.onSuccess(false)
    }
}
