/*
 * Handles the date chosen in the resync picker. It loads that day's sales and shows the spinner
 * hud with their count. It then hands detached copies to the fragment's reSyncSales, which pushes
 * them to the server.
 */
package com.rennero.sellquick

import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.utils.RealmManager

import java.util.Calendar

internal class SettingsActivityDataSyncPreferenceFragmentInitializeReSyncSalesPreference11 internal constructor(private val listener: SettingsActivityDataSyncPreferenceFragmentInitializeReSyncSalesPreference1) : OnSelectDateListener {

    override fun onSelect(calendars: List<Calendar>) {
        // Only the first selected calendar is used; an empty list would throw here.
        val calendar = calendars!![0]
        val dateTimeString = GftDateTimeFormatter.formatGivenDateForPattern(calendar.timeInMillis, "yyyy-MM-dd")
        // The query key is the picked day as yyyy-MM-dd with 00:00:00 appended, so any time of day
        // is dropped.
        val sales = SettingsActivity.salesRepository!!.getSalesUnderDate(dateTimeString + " " + "00:00:00")
        // copyFromRealm gives unmanaged in-memory copies, which can be used apart from the Realm
        // the query results belong to.
        val unmanagedSales = RealmManager.getRealmInstance().copyFromRealm(sales)
        // An empty result shows a toast instead of starting a sync.
        if (sales.size > 0) {
            SettingsActivity.spinner!!.setAndShowHud("Please Wait", "Syncing " + sales.size + " sales to server")
            listener.fragment.reSyncSales(unmanagedSales)
        } else {
            SettingsActivity.toast!!.alertToast(listener.fragment.fetchString(R.string.no_sales_has_been_made_on_the_selected_date))
        }
    }
}
