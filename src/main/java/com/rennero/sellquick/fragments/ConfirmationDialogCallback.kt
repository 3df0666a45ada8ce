/*
 * Button callback that, on click, dismisses the parent dialog passed in at construction first and
 * then the dialog whose button was pressed.
 */
package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class ConfirmationDialogCallback(private val parentDialog: MaterialDialog) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        parentDialog.dismiss()
        dialog.dismiss()
    }
}
