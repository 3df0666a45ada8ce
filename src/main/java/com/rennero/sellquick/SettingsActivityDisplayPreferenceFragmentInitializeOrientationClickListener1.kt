/*
 * Orientation list listener. Choosing an orientation other than the one given at construction
 * opens a restart prompt; the comparison ignores case. The ...11 callback saves the choice if the
 * user confirms.
 */
package com.rennero.sellquick

import android.preference.Preference

internal class SettingsActivityDisplayPreferenceFragmentInitializeOrientationClickListener1 internal constructor(val fragment: SettingsActivity.DisplayPreferenceFragment, private val orientationValue: String?) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        val selectedOrientation = newValue as String
        if (!selectedOrientation.equals(orientationValue, ignoreCase = true)) {
            fragment.showPromptForRestart(fragment.fetchString(R.string.change_orientation),
                    SettingsActivityDisplayPreferenceFragmentInitializeOrientationClickListener11(this, selectedOrientation))
        }
        // Returning false keeps the framework from storing the choice, leaving the saving to the
        // confirm callback.
        return false
    }
}
