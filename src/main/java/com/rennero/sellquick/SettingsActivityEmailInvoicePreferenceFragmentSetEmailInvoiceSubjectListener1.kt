/*
 * Stores the edited invoice email subject in appSettings and returns true, so the preference also
 * keeps the new text.
 */
package com.rennero.sellquick

import android.preference.Preference

internal object SettingsActivityEmailInvoicePreferenceFragmentSetEmailInvoiceSubjectListener1 : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, subject: Any): Boolean {
        SettingsActivity.appSettings!!.emailInvoiceSubject = subject as String
        return true
    }
}
