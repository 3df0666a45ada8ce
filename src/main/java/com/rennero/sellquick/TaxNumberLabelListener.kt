/*
 * Copies the edited tax number label onto SettingsActivity.appSettings and accepts the change.
 */
package com.rennero.sellquick

import android.preference.Preference

internal object TaxNumberLabelListener : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, label: Any): Boolean {
        SettingsActivity.appSettings!!.taxNumberLabel = label as String
        return true
    }
}
