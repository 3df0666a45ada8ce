/*
 * Copies the edited company remarks text into the shared app settings and lets the preference keep
 * the new value.
 */
package com.rennero.sellquick

import android.preference.Preference

object CompanyRemarksLabelListener : Preference.OnPreferenceChangeListener{

    override fun onPreferenceChange(preference: Preference, label: Any): Boolean {
        with(SettingsActivity.appSettings!!){
            companyRemarks=label as String
        }

        return true
    }
}
