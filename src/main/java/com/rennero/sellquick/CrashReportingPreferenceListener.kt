/*
 * Writes the crash reporting toggle under "enable_crash_reporting" and accepts the change.
 */
package com.rennero.sellquick

import android.preference.Preference

internal object CrashReportingPreferenceListener : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference?, o: Any?): Boolean {
        // The cast throws if the new value is not a Boolean.
        SettingsActivity.preferences!!.edit().putBoolean("enable_crash_reporting", o as Boolean).apply()
        return true
    }
}
