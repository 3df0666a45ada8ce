/*
 * Resumes ReminderDaysDialog's continuation with true on the negative button, the same result the
 * positive button gives.
 */
package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReminderDaysNegativeCallback(private val continuation: Continuation<Boolean>): MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        continuation.resume(true)
    }
}
