/*
 * Resumes the continuation passed in by ReminderDaysDialog with true when the positive button is
 * pressed, ending the wait on the dialog.
 */
package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReminderDaysPositiveCallback(private val continuation: Continuation<Boolean>) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        continuation.resume(true)
    }
}
