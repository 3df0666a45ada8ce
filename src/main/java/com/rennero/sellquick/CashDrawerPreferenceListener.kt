/*
 * Saves the cash drawer toggle under "enable_cash_drawer", then refreshes the activity's
 * peripherals bundle.
 */
package com.rennero.sellquick

import android.preference.Preference

internal object CashDrawerPreferenceListener : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference?, o: Any?): Boolean {
        SettingsActivity.saveBooleanPreference(o as Boolean, "enable_cash_drawer")
        SettingsActivity.appContext!!.updatePeripheralsBundle()
        // Returning true lets the preference keep the new value.
        return true
    }
}
