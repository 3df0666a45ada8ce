/*
 * Makes the user confirm a new print logo size before it takes effect. Picking the fragment's
 * current size does nothing. Any other pick opens an OK/Cancel dialog whose OK callback,
 * PrintLogoSizeConfirmListener, passes the size, the list preference and the size set to the
 * fragment's refreshSelectedPrintLogoSize. Both branches return false, so the list preference
 * never records the pick itself, and Cancel leaves the setting as it was.
 */
package com.rennero.sellquick

import android.content.Context
import android.preference.ListPreference
import android.preference.Preference

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class PrintLogoSizeChangeListener(internal val fragment: SettingsActivity.PrintProfilePreferenceFragment,
                                           internal val selectPrintLogoSize: ListPreference,
                                           internal val selectedPrintLogoSizeSet: Array<String>
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, o: Any): Boolean {
        val selectedPrintLogoSize: String = o.toString()
        // The new value is applied only once the dialog is confirmed
        return if (selectedPrintLogoSize == fragment.currentSelectedPrintLogoSize) {
            false
        } else {
            val printLogoChange = MaterialDialog.Builder(fragment.activity as Context)
                    .title(fragment.fetchString(R.string.change_printLogoSize) as CharSequence)
                    .content((fragment.fetchString(R.string.click_ok_to_apply) + " (" + selectedPrintLogoSize + ")") as CharSequence)
                    .positiveText(fragment.fetchString(R.string.ok) as CharSequence).negativeText(fragment.fetchString(R.string.cancel) as CharSequence)
                    .onPositive(PrintLogoSizeConfirmListener(this, selectedPrintLogoSize) as MaterialDialog.SingleButtonCallback).show()
            // The buttons come from the shown dialog; turning off all-caps keeps the OK and Cancel
            // labels in the letter case their string resources use.
            val positiveButton = printLogoChange.getActionButton(DialogAction.POSITIVE)
            positiveButton.isAllCaps = false
            val negativeButton = printLogoChange.getActionButton(DialogAction.NEGATIVE)
            negativeButton.isAllCaps = false
            false
        }
    }
}
