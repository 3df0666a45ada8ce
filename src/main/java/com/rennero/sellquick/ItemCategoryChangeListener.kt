/*
 * Makes the user confirm a new item category before it takes effect. If the pick differs from the
 * fragment's current category, an OK/Cancel dialog opens. Its OK callback,
 * ItemCategoryConfirmListener, reads the list preference and category set back from this listener
 * and passes them with the pick to the fragment's refreshMatrixCategory. Both branches return
 * false, so the list preference never stores the pick by itself.
 */
package com.rennero.sellquick

import android.content.Context
import android.preference.ListPreference
import android.preference.Preference

import com.afollestad.materialdialogs.MaterialDialog

internal class ItemCategoryChangeListener(
        internal val fragment: SettingsActivity.PrintProfilePreferenceFragment,
        internal val enableCategory: ListPreference,
        internal val categorySet: Array<String>
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference?, o: Any): Boolean {
        val selectedCategory: String = o.toString()
        // The new value is applied only once the dialog is confirmed
        return if (selectedCategory == fragment.currentSelectedMatrixCategory) {
            // Picking the current category again opens no dialog.
            false
        } else {
            MaterialDialog.Builder(fragment.activity as Context)
                    .title(fragment.fetchString(R.string.change_category) as CharSequence)
                    .content((fragment.fetchString(R.string.click_ok_to_apply) + " (" + selectedCategory + ")") as CharSequence)
                    .positiveText(fragment.fetchString(R.string.ok) as CharSequence).negativeText(fragment.fetchString(R.string.cancel) as CharSequence)
                    .onPositive(ItemCategoryConfirmListener(this, selectedCategory) as MaterialDialog.SingleButtonCallback).show()
            false
        }
    }
}
