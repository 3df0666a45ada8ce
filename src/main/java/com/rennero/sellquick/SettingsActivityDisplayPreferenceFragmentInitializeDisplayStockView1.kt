/*
 * Switch listener that stores the new boolean under display_stock and returns what
 * saveBooleanPreference returns.
 */
package com.rennero.sellquick

import android.preference.Preference

internal object SettingsActivityDisplayPreferenceFragmentInitializeDisplayStockView1 : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        return SettingsActivity.saveBooleanPreference(newValue as Boolean, "display_stock")
    }
}
