/*
 * Completion handler for a sync call that has no result value, bound to one SalesActivity. On
 * success it branches on the isZoho setting: either a registers modal fetches register status or
 * an incremental resource sync starts. On failure it first fetches favorites on a background pool
 * and only afterwards reports the error.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.modals.RegistersSelectionModal
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.service.CompletionHandler

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch

import org.jetbrains.anko.custom.onUiThread

class OfflineSaleSyncCompletionHandler internal constructor(private val activity: SalesActivity) : CompletionHandler<Void>() {
    override fun onSuccess(successObject: Void?) {
        if (activity.appSettings.isZoho) {
            val prompt = RegistersSelectionModal(activity.appContext.activityContext())
            prompt.getRegisterStatusForZakya()
        } else {
            activity.incrementalSyncResources()
        }
    }

    override fun onFailure(throwable: Throwable) {
        // invokeOnCompletion runs whether fetchFavorites finishes normally or throws, so the
        // original sync error is always shown.
        launch(CommonPool) { activity.appContext.favoritesService().fetchFavorites() }
                .invokeOnCompletion {
                    // Error reporting and closing the spinner touch views, hence the switch to the
                    // UI thread.
                    activity.onUiThread {
                        throwable.postAndPrintStackTrace()
                        activity.closeSpinnerWithErrorMessage(throwable)
                    }
                }
    }
}
