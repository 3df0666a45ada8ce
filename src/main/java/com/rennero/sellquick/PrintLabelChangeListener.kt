/*
 * Makes the user confirm a new label language before it takes effect. A pick equal to the
 * fragment's current label language is ignored. Any other pick opens an OK/Cancel dialog with
 * accent-coloured buttons. On OK, PrintLabelConfirmListener passes the language, list preference
 * and language set to the fragment's refreshPreferences. Both branches return false, so the list
 * preference never saves the value on its own, and Cancel leaves everything unchanged.
 */
package com.rennero.sellquick

import android.content.Context
import android.preference.ListPreference
import android.preference.Preference

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class PrintLabelChangeListener(
        internal val fragment: SettingsActivity.PrintProfilePreferenceFragment,
        internal val enableLanguage: ListPreference,
        internal val languageSet: Array<String>
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, o: Any): Boolean {
        val selectedLanguage: String = o.toString()
        // The new value is applied only once the dialog is confirmed
        return if (selectedLanguage == fragment.currentLabelLanguage) {
            false
        } else {
            val change = MaterialDialog.Builder(fragment.activity as Context)
                    .title(fragment.fetchString(R.string.change_language) as CharSequence)
                    .content((fragment.fetchString(R.string.click_ok_to_apply) + " (" + selectedLanguage + ")") as CharSequence)
                    .positiveText(fragment.fetchString(R.string.ok) as CharSequence).negativeText(fragment.fetchString(R.string.cancel) as CharSequence)
                    .onPositive(PrintLabelConfirmListener(this, selectedLanguage) as MaterialDialog.SingleButtonCallback)
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show()
            // The buttons are taken from the dialog that show() returns, and all-caps is turned
            // off so the OK and Cancel labels keep their resource letter case.
            val positiveButton = change.getActionButton(DialogAction.POSITIVE)
            positiveButton.isAllCaps = false
            val negativeButton = change.getActionButton(DialogAction.NEGATIVE)
            negativeButton.isAllCaps = false
            false
        }
    }
}
