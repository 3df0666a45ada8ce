/*
 * Makes the user confirm a new print model before it takes effect. If the pick differs from the
 * fragment's current model, an OK/Cancel dialog opens. On OK, PrintModelConfirmListener passes the
 * model, the list preference and the model set to the fragment's refreshPrintModel. Both branches
 * return false, so the list preference never stores the pick directly.
 */
package com.rennero.sellquick

import android.content.Context
import android.preference.ListPreference
import android.preference.Preference

import com.afollestad.materialdialogs.MaterialDialog

internal class PrintModelChangeListener(internal val fragment: SettingsActivity.PrintProfilePreferenceFragment, internal val enablePrintModel: ListPreference, internal val printModelSet: Array<String>) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, o: Any): Boolean {
        val selectedPrintModel: String = o.toString()
        // The new value is applied only once the dialog is confirmed
        return if (selectedPrintModel == fragment.currentSelectedPrintModel) {
            // Choosing the model already in use opens no dialog.
            false
        } else {
            MaterialDialog.Builder(fragment.activity as Context)
                    .title(fragment.fetchString(R.string.change_print_model) as CharSequence)
                    .content((fragment.fetchString(R.string.click_ok_to_apply) + " (" + selectedPrintModel + ")") as CharSequence)
                    .positiveText(fragment.fetchString(R.string.ok) as CharSequence).negativeText(fragment.fetchString(R.string.cancel) as CharSequence)
                    .onPositive(PrintModelConfirmListener(this, selectedPrintModel) as MaterialDialog.SingleButtonCallback).show()
            false
        }
    }
}
