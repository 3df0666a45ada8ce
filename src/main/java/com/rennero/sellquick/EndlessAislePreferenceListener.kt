/*
 * Guards the endless aisle switch: turning it on first shows a restart dialog whose positive
 * button enables kiosk mode through EndlessAisleDialogCallback, which sets both switches itself.
 */
package com.rennero.sellquick

import android.preference.Preference
import android.preference.SwitchPreference

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class EndlessAislePreferenceListener(val fragment: SettingsActivity.GeneralPreferenceFragment,
                                     val kioskModePreference: SwitchPreference) : Preference.OnPreferenceChangeListener{
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        // Acts only while the switch is off; when it is already on, no dialog appears and the
        // false return keeps it on.
        if(!fragment.endlessAislePreference.isChecked) {
            val builder = MaterialDialog.Builder(fragment.activity)
                    .title(fragment.fetchString(R.string.restart))
                    .content(fragment.fetchString(R.string.endless_aisle_message))
                    .positiveText(fragment.fetchString(R.string.enable_kiosk_mode))
                    .negativeText(fragment.fetchString(R.string.cancel))
                    .onPositive(EndlessAisleDialogCallback(this, newValue))
                    .show()
            val actionButton = builder.getActionButton(DialogAction.POSITIVE)
            actionButton.isAllCaps = false
            val cancelButton = builder.getActionButton(DialogAction.NEGATIVE)
            cancelButton.isAllCaps = false
        }
        // False always rejects the framework's own update, so the switch changes only in the
        // dialog callback.
        return false
    }
}
