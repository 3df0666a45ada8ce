package com.rennero.sellquick.mvvm.sales

import org.jetbrains.anko.custom.onUiThread

/**
 * Completion of mapRealmClasses. The throwable is not inspected: success or error runs the same
 * fragment refresh, on the UI thread since it touches views.
 */
internal class MapRealmClassesErrorHandler(private val activity: SalesActivity) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        activity.onUiThread {
            activity.updateUiComponents()
            activity.appContext.activityContext().productCollectionFragment.showEmptyIllustration()
            activity.appContext.activityContext().shoppingCartFragment.offerInitialization()
            activity.migrationValidations()

            activity.productCollectionFragment.reloadData()
            activity.shoppingCartFragment.onSyncComplete()
        }
    }
}
