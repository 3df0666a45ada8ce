/*
 * Fetches the current company's rrnCnDetails records from the retail API on a background thread
 * and delivers them through the CompletionHandler on the UI thread. Every failure path, whether
 * offline, a non-200 status or a thrown exception, ends in onFailure.
 */
package com.rennero.sellquick.services

import android.util.Log
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.synclibrary.client.APIClient
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class RrnCnService(val appContext: AppContext) {

    val apiClient: APIClient = appContext.libraryContext().apiClient()

    fun fetchRrnCnDetails(completionHandler: CompletionHandler<ArrayList<HashMap<String, Any>>>) {
        // Fails fast when offline, so no background task is started.
        if (!appContext.appSettings().isInternetConnected) {
            completionHandler.onFailure(Throwable("Internet not connected"))
            return
        }
        val requestUrlStr = appContext.libraryContext().urlFactory().urlForRetailResource(RRN_CN_DETAILS)
        // Only entries with a redeemed amount for the current company
        val urlStr = requestUrlStr + "?q=redeemedAmount>>0,companyId==" + appContext.appSettings().companyId
        Log.d("::::::::RRN Fetch:", urlStr)

        doAsync {

            try {
                val response = apiClient.get(urlStr, "")
                // A successful result is null if the map lacks the key or the value is not an
                // ArrayList, because the cast is safe.
                uiThread {
                    if (response.statusCode() != 200) completionHandler.onFailure(Throwable(response.fetchErrorDescription()))
                    else completionHandler.onSuccess(response.responseMap?.get(RrnCnService.RRN_CN_DETAILS) as? ArrayList<HashMap<String, Any>>)
                }
            }
            catch (e: Exception) {
                // Exceptions from the request also reach the handler on the UI thread.
                uiThread { completionHandler.onFailure(e) }
            }
        }
    }

    companion object {
        /**
         * Serves as both the URL resource name and the response map key.
         */
        const val RRN_CN_DETAILS = "rrnCnDetails"
    }
}
