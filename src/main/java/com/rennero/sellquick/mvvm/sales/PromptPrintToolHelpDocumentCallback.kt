/*
 * Stateless dialog button callback that only dismisses the dialog it was clicked in, whatever the
 * button.
 */
package com.rennero.sellquick.mvvm.sales

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object PromptPrintToolHelpDocumentCallback : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        dialog.dismiss()
    }
}
