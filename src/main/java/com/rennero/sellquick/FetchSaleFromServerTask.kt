/*
 * Background task, run through Anko's async context, that GETs the given URL and stores the
 * response on the shared helper. It then reports either the "sales" list or an error to the
 * completion handler on the UI thread. The spinner passed in is dismissed before the result is
 * delivered.
 */
package com.rennero.sellquick

import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.utils.AnalyticsUtils
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import java.net.HttpURLConnection

internal class FetchSaleFromServerTask(private val helper: ReprintHelper,
                                       private val url: String,
                                       private val nullSafeSpinner: Spinner,
                                       private val completionHandler: CompletionHandler<ArrayList<*>?>)
    : (AnkoAsyncContext<ReprintHelper>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<ReprintHelper>) {
        // There is no catch, so an exception from get still runs the finally block and then
        // propagates out of invoke.
        try {
            helper.apiResponse = AnalyticsUtils.apiClient.get(url, "")
        } finally {
            // This runs on the background thread, before the switch to the UI thread.
            nullSafeSpinner.dismissHud()
            asyncContext.uiThread {
                // The branches read helper.apiResponse, the field shared with other callers,
                // rather than a local value.
                when {
                    helper.apiResponse == null -> {
                        helper.toast.alertToast("Cannot reach server")
                        completionHandler.onFailure(Throwable("Cannot reach server"))
                    }
                    // With status 200, a missing "sales" key yields onSuccess(null), not a
                    // failure.
                    helper.apiResponse!!.statusCode() == HttpURLConnection.HTTP_OK -> completionHandler.onSuccess(helper.apiResponse!!.responseMap["sales"] as ArrayList<*>?)
                    else -> if (helper.apiResponse!!.statusCode() != HttpURLConnection.HTTP_OK) {
                        // Any non-200 status shows the server's error description and passes the
                        // same text to onFailure.
                        helper.toast.alertToast(helper.apiResponse!!.fetchErrorDescription())
                        completionHandler.onFailure(Throwable(helper.apiResponse!!.fetchErrorDescription()))
                    }
                }
            }
        }
    }
}
