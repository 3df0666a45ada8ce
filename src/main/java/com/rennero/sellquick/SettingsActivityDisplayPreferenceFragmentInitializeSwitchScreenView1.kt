/*
 * Switch listener that stores the new boolean under right_hand_mode_switch and returns what
 * saveBooleanPreference returns.
 */
package com.rennero.sellquick

import android.preference.Preference

internal object SettingsActivityDisplayPreferenceFragmentInitializeSwitchScreenView1 : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        return SettingsActivity.saveBooleanPreference(newValue as Boolean, "right_hand_mode_switch")
    }
}
