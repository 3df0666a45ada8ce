/*
 * Reacts to the live stock internet mode switch. Turning it on shows a warning that billing may be
 * slow, in a dialog that cannot be dismissed, with its OK handled by a separate callback. Turning
 * it off writes the flag as false directly.
 */
package com.rennero.sellquick

import android.content.SharedPreferences
import android.preference.Preference

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class LiveStockInternetModeListener(val fragment: SettingsActivity.GeneralPreferenceFragment,
                                    val sharedPreferences: SharedPreferences) : Preference.OnPreferenceChangeListener{
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        if(newValue as Boolean) {
            val dialog=MaterialDialog.Builder(fragment.activity).title(fragment.fetchString(R.string.warning))
                    .content(fragment.fetchString(R.string.billing_maybe_slow_during_livestock_in_internet))
                    .positiveText(fragment.fetchString(R.string.ok))
                    .cancelable(false)
                    .onPositive(SettingsActivityGeneralPreferenceFragmentInitialiseLiveStockInternetModePreference1MaterialDialog1(this))
                    .show()
            val positiveButton=dialog.getActionButton(DialogAction.POSITIVE)
            positiveButton.isAllCaps=false
        }else{
            // Writes the shared preferences key directly, saved in the background through apply.
            sharedPreferences.edit().putBoolean("is_livestock_in_internet_mode",false).apply()
        }
        // Returns true in both cases, so the framework also stores the switch's new value.
        return true
    }
}
