/*
 * Intercepts changes to the company info type list and asks the user to confirm them in a dialog.
 * The switch itself happens only through CompanyInfoTypeDialogCallback, which calls the fragment
 * when OK is pressed.
 */
package com.rennero.sellquick

import android.preference.ListPreference
import android.preference.Preference

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class CompanyInfoTypeListener(val fragment: SettingsActivity.PrintProfilePreferenceFragment, val enableCompanyInfoType: ListPreference, val companyInfoTypeSet : Array<String>)
    : Preference.OnPreferenceChangeListener{

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        val selectedCompanyInfoType = newValue.toString()
        // Picking the type already in use does nothing and opens no dialog.
        if(selectedCompanyInfoType == fragment.currentSelectedCompanyInfoType)
            return false

        val builder = MaterialDialog.Builder(fragment.activity)
                .title(fragment.fetchString(R.string.change_companyInfoType))
                .content(fragment.fetchString(R.string.click_ok_to_apply) + " ("+ selectedCompanyInfoType +")")
                .positiveText(fragment.fetchString(R.string.ok))
                .negativeText(fragment.fetchString(R.string.cancel))
                .onPositive(CompanyInfoTypeDialogCallback(this, selectedCompanyInfoType))
                .show()

        // Turns off the default upper-casing so the OK and Cancel labels show as written.
        val ok = builder.getActionButton(DialogAction.POSITIVE)
        ok.isAllCaps = false
        val cancel = builder.getActionButton(DialogAction.NEGATIVE)
        cancel.isAllCaps = false

        // Returning false stops the preference framework from storing the value now, so it changes
        // only through the dialog's OK path.
        return false
    }
}
