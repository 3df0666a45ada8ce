/*
 * Change listener for the grid size list. A value that differs from the saved grid size opens a
 * restart prompt. The new size is stored only if the user confirms, through the ...21 callback.
 */
package com.rennero.sellquick

import android.preference.Preference

internal class SettingsActivityDisplayPreferenceFragmentGetGridSizePreference2 internal constructor(val fragment: SettingsActivity.DisplayPreferenceFragment) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        val selectedSize = newValue!!.toString()
        if (selectedSize != SettingsActivity.appSettings!!.gridSize) {
            fragment.showPromptForRestart(fragment.fetchString(R.string.change_grid_size),
                    SettingsActivityDisplayPreferenceFragmentGetGridSizePreference21(this, newValue))
        }
        // Returning false tells the framework not to store the value itself; appSettings is
        // updated only after confirmation.
        return false
    }
}
