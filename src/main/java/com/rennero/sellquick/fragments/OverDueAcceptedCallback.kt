/*
 * Answers the proceed button of an OverDueDaysPrompt dialog by passing true to onSuccess of that
 * prompt's completion handler.
 */
package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class OverDueAcceptedCallback(private val runnable: OverDueDaysPrompt) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        runnable.completionHandler.onSuccess(true)
    }
}
