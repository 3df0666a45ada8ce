/*
 * Decides whether kiosk mode may be entered from the settings switch. It needs an open session and
 * an empty cart. It then either asks for a new kiosk password or, when one exists, shows a
 * confirmation whose OK leads to the fragment's password check via KioskDialogCallback.
 */
package com.rennero.sellquick

import android.preference.Preference
import android.preference.SwitchPreference

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.models.Kiosk

class KioskPreferenceListener (val fragment: SettingsActivity.GeneralPreferenceFragment,
                               val kioskModePreference: SwitchPreference) : Preference.OnPreferenceChangeListener{
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        // Without an open session the change is refused with an info toast; a non-empty cart is
        // refused next with an error toast.
        if(!SettingsActivity.appContext!!.sessionRepository().isSessionOpen()){
            SettingsActivity.toast!!.infoToast(fragment.fetchString(R.string.please_session_to_enable_to_kiosk))
            return false
        }else if(SettingsActivity.appContext!!.activityContext().isCartNotEmpty()){
            SettingsActivity.toast!!.errorToast(fragment.fetchString(R.string.clear_cart_for_enabling_kiosk_mode))
            return false
        }
        val kioskPassword = Kiosk.init().kioskPassword
        // An empty stored kiosk password means none is set, so the user is prompted to create one
        // instead of seeing the dialog.
        if(kioskPassword.isEmpty()) {
            fragment.showNewPasswordPrompt()
        } else {
            val builder = MaterialDialog.Builder(fragment.activity)
                    .title(fragment.fetchString(R.string.enter_kiosk_mode))
                    .content(fragment.fetchString(R.string.restart_sellquick_to_apply))
                    .positiveText(fragment.fetchString(R.string.ok))
                    .onPositive(KioskDialogCallback(this,newValue))
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show()
            val actionButton = builder.getActionButton(DialogAction.POSITIVE)
            actionButton.isAllCaps = false
            val cancelButton = builder.getActionButton(DialogAction.NEGATIVE)
            cancelButton.isAllCaps = false
        }
        // The framework never stores the change here; the switch is left to the password flow.
        return false
    }
}
