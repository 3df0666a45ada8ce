/*
 * Runs when the user confirms the endless aisle dialog: it switches kiosk mode on, applies and
 * saves the endless aisle choice, then resets and restarts the app.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class EndlessAisleDialogCallback(private val listener:EndlessAislePreferenceListener ,private val newValue: Any?):MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val isEnabled = newValue as Boolean
        listener.kioskModePreference.isChecked = true
        SettingsActivity.saveBooleanPreference(true, "self_checkout_mode")
        listener.fragment.endlessAislePreference.isChecked = isEnabled
        // The kiosk location setting is disabled while endless aisle is on.
        listener.fragment.kioskLocationPreference.isEnabled = !isEnabled
        SettingsActivity.saveBooleanPreference(newValue as Boolean, "endless_aisle_mode")
        SettingsActivity.appContext!!.resetFunctionalities().restartApplication()
    }
}
