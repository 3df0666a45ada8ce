/*
 * Click handler for the resync-sales preference. If any sales are stored, it opens a single-date
 * picker limited to the stored invoice range. The date the user picks goes to the ...11 listener,
 * which gets this object so it can reach the fragment.
 */
package com.rennero.sellquick

import android.preference.Preference

import com.applandeo.materialcalendarview.builders.DatePickerBuilder

import org.joda.time.DateTime

internal class SettingsActivityDataSyncPreferenceFragmentInitializeReSyncSalesPreference1 internal constructor(val fragment: SettingsActivity.DataSyncPreferenceFragment) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference?): Boolean {
        // With no sales stored, a toast explains why and no picker is shown.
        if (!SettingsActivity.salesRepository!!.hasSales()) {
            SettingsActivity.toast!!.alertToast(fragment.fetchString(R.string.no_sales_available_to_push_to_server))
            return false
        }
        // range.first and range.second become the earliest and latest dates the picker allows.
        val range = SettingsActivity.salesRepository!!.invoiceRange
        val builder = DatePickerBuilder(fragment.activity, SettingsActivityDataSyncPreferenceFragmentInitializeReSyncSalesPreference11(this))
                .pickerType(1).minimumDate(DateTime(range.first).toGregorianCalendar()).maximumDate(DateTime(range.second).toGregorianCalendar()).headerColor(R.color.colorPrimary).selectionColor(R.color.colorPrimary).dialogButtonsColor(R.color.colorPrimaryDark).todayLabelColor(R.color.colorPrimaryDark)
        builder.build().show()
        // The picker reports back asynchronously through its listener, so nothing depends on this
        // return value.
        return false
    }
}
