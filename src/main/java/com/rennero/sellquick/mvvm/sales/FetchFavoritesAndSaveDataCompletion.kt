package com.rennero.sellquick.mvvm.sales

import org.jetbrains.anko.custom.onUiThread

/**
 * Runs when the favorites fetch ends, whether it finished or failed: the synced data is then mapped
 * and saved for the same sync type, on the UI thread since that shows the HUD.
 */
internal class FetchFavoritesAndSaveDataCompletion(private val activity: SalesActivity, private val syncType: String) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        activity.onUiThread { activity.mapRealmClasses(syncType) }
    }
}
