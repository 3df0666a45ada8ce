/*
 * Answers the no button of an OverDueDaysPrompt dialog by passing a Throwable to onFailure of that
 * prompt's completion handler.
 */
package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class OverDueDeclinedCallback(private val runnable: OverDueDaysPrompt) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        runnable.completionHandler.onFailure(Throwable("Dont Proceed For billing"))
    }
}
