/*
 * Turns the typed reminder-day count into the cart's reminderDate.
 */
package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter

class ReminderDaysInputCallback(val reminderDialog: ReminderDaysDialog) : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, input: CharSequence?) {
        // Blank input counts as 0. Digits beyond the Int range also count as 0.
        val input = if (input.isNullOrBlank()) 0 else input.toString().toIntOrNull() ?: 0
        // Inputs of 0 and 1 leave reminderDate as it was.
        if (input > 1) {
            // Shifts the current date-time by input - 1 days, so an input of 5 gives a shift of 4.
            val reminderDateTime = GftDateTimeFormatter.shiftDate(GftDateTimeFormatter.getDateTime(), input - 1, "after")
            val cart = reminderDialog.fragment.getShoppingCartFragment().cart
            // Keeps only the date part and fixes the time at midnight.
            cart.reminderDate = GftDateTimeFormatter.formatGivenDateForPattern(reminderDateTime.millis, "yyyy-MM-dd") + " 00:00:00"
        }
    }
}
