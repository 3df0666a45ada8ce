/*
 * Copies the edited sales print footer onto SettingsActivity.appSettings and accepts the change.
 */
package com.rennero.sellquick

import android.preference.Preference

internal object SalesPrintFooterListener : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, footer: Any): Boolean {
        SettingsActivity.appSettings!!.salesPrintFooter = footer as String
        return true
    }
}
