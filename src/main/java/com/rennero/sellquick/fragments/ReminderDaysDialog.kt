/*
 * Asks for a whole number of reminder days in a dialog that cannot be cancelled, is prefilled with
 * 0 and accepts empty input. Invoked with a Continuation<Boolean>, it leaves that continuation
 * waiting until a button resumes it, with true either way; the typed number goes to
 * ReminderDaysInputCallback, which may set the cart's reminder date.
 */
package com.rennero.sellquick.fragments

import android.text.InputType
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.R
import com.rennero.sellquick.utils.showInUiThread
import kotlin.coroutines.Continuation

class ReminderDaysDialog(
        val fragment: ShoppingCartActionsFragment,
        val inlinedContinuation: kotlin.coroutines.Continuation<*>): ((Continuation<Boolean>) -> Unit) {

    override fun invoke(continuation: Continuation<Boolean>) {
        val reminderDialog = MaterialDialog.Builder(fragment.context!!)
                .title(fragment.fetchString(R.string.reminder_days_title))
                .content(fragment.fetchString(R.string.reminder_days_content))
                .cancelable(false)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("Reminder days", "0", true,  ReminderDaysInputCallback(this))
                .onPositive(ReminderDaysPositiveCallback(continuation))
                .onNegative(ReminderDaysNegativeCallback(continuation))
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
        reminderDialog.showInUiThread(fragment.context!!)
    }
}
