/*
 * Copies the edited sales print header onto SettingsActivity.appSettings and accepts the change.
 */
package com.rennero.sellquick

import android.preference.Preference

internal object SalesPrintHeaderListener : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, header: Any): Boolean {
        SettingsActivity.appSettings!!.salesPrintHeader = header as String
        return true
    }
}
