/*
 * Confirm action for the grid size prompt: it stores the chosen size in appSettings, then restarts
 * SettingsActivity.
 */
package com.rennero.sellquick

internal class SettingsActivityDisplayPreferenceFragmentGetGridSizePreference21(private val listener: SettingsActivityDisplayPreferenceFragmentGetGridSizePreference2,
                                                                                private val selectedSize: Any): () -> Unit {

    override fun invoke() {
        SettingsActivity.appSettings!!.gridSize = selectedSize.toString()
        (listener.fragment.activity as SettingsActivity).restart()
    }
}
