/*
 * Stores the edited email body in appSettings and returns true, so the preference also keeps the
 * new text.
 */
package com.rennero.sellquick

import android.preference.Preference

internal object SettingsActivityEmailInvoicePreferenceFragmentSetEmailInvoiceBodyListener1 : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, body: Any): Boolean {
        SettingsActivity.appSettings!!.emailBody = body as String
        return true
    }
}
