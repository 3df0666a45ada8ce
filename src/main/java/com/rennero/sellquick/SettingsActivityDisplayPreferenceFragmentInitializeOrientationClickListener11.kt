/*
 * Confirm action for the orientation prompt. It saves the orientation's integer index under
 * SELECTED_ORIENTATION, then restarts the activity.
 */
package com.rennero.sellquick

import com.rennero.sellquick.preferences.AppPreferences

internal class SettingsActivityDisplayPreferenceFragmentInitializeOrientationClickListener11(private val listener: SettingsActivityDisplayPreferenceFragmentInitializeOrientationClickListener1,
                                                                                              private val selectedOrientation: String) : () -> Unit {

    override fun invoke() {
        val selectedOrientationIndex = listener.fragment.getOrientationInt(selectedOrientation)
        AppPreferences.putInteger(SettingsActivity.appContext!!.applicationContext(), "SELECTED_ORIENTATION", listener.fragment.getOrientationInt(selectedOrientation))
        // The read-back uses the new index as its default, so a missing key also counts as a
        // match.
        val selectedRequestedOrientation = AppPreferences.getInteger(SettingsActivity.appContext!!.applicationContext(), "SELECTED_ORIENTATION", selectedOrientationIndex)
        // The restart happens only when the stored value equals the new index.
        if (selectedRequestedOrientation != null && selectedOrientationIndex == selectedRequestedOrientation) {
            (listener.fragment.activity as SettingsActivity).restart()
        }
    }
}
