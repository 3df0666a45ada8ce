/*
 * Stores the toggled usage-statistics choice under share_usage_statistics in the settings screen's
 * shared preferences, then accepts the change.
 */
package com.rennero.sellquick

import android.preference.Preference

object StatisticsPreferenceChangeListener : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        SettingsActivity.preferences!!.edit()
                .putBoolean("share_usage_statistics", newValue as Boolean)
                .apply()
        return true
    }

}
