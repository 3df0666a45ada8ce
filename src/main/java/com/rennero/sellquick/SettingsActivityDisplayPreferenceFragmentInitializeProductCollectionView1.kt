/*
 * Listener for the grid-or-list view choice. It saves the raw value under
 * display_items_as_grid_or_list and has the fragment update the list preference's selection. It
 * then runs the grid size preference setup again after the save.
 */
package com.rennero.sellquick

import android.preference.ListPreference
import android.preference.Preference

import com.rennero.sellquick.preferences.AppPreferences

internal class SettingsActivityDisplayPreferenceFragmentInitializeProductCollectionView1 internal constructor(private val fragment: SettingsActivity.DisplayPreferenceFragment, private val itemViewPreference: ListPreference) :
        Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        val selectedView = newValue as String
        AppPreferences.putString(SettingsActivity.appContext!!.applicationContext(), "display_items_as_grid_or_list", selectedView)
        fragment.setItemViewIndex(selectedView, itemViewPreference)
        fragment.initializeGridSizePreference()
        // Returning false keeps the framework from storing the value, since it was already saved
        // under its own key above.
        return false
    }
}
