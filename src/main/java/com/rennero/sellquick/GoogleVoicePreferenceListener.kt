/*
 * Saves the Google voice support flag, asks the app context to update the tender configuration
 * bundle, then accepts the change.
 */
package com.rennero.sellquick

import android.preference.Preference

object GoogleVoicePreferenceListener : Preference.OnPreferenceChangeListener{
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        SettingsActivity.saveBooleanPreference(newValue as Boolean, "enable_google_voice_support")
        SettingsActivity.appContext!!.updateConfigurationsBundleForTender()
        return true
    }
}
