/*
 * Writes the email address toggle under "include_email_address" and accepts the change.
 */
package com.rennero.sellquick

import android.preference.Preference

internal object EmailAddressPreferenceListener : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference?, o: Any?): Boolean {
        // The cast throws if the new value is not a Boolean.
        SettingsActivity.preferences!!.edit().putBoolean("include_email_address", o as Boolean).apply()
        return true
    }
}
