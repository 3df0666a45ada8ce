/*
 * Copies the new balance-paid label into the shared app settings and accepts it, so the preference
 * also keeps the value.
 */
package com.rennero.sellquick

import android.preference.Preference

object BalancePaidLabelListener : Preference.OnPreferenceChangeListener{

    override fun onPreferenceChange(preference: Preference, label: Any): Boolean {
        with(SettingsActivity.appSettings!!){
            balancePaidField=label as String
        }

        return true
    }
}
