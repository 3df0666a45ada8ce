/*
 * Sends a bill-cancel JSON body by PUT with the helper's cancel headers on a background thread,
 * then handles the outcome on the UI thread. On 200 or 201 it waits 1.5 seconds, writes clientUID
 * into the first online bill entry and saves the whole list as JSON through the sales repository.
 * It then refreshes reprint data and signals success, in that order. Any other outcome shows
 * "failure" on the spinner and calls onFailure.
 */
package com.rennero.sellquick

import android.os.Handler
import android.util.Log
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.utils.AnalyticsUtils
import com.google.gson.GsonBuilder
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import java.net.HttpURLConnection
import java.util.Date

internal class PutBillCancelTask(private val helper: ReprintHelper, private val url: String,
                            private val salesJson: String,
                            private val billCancelHandler: CompletionHandler<Boolean>,
                            private val clientUID: String?,
                            private val onlineBillMap: ArrayList<*>) : (AnkoAsyncContext<ReprintHelper>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<ReprintHelper>) {
        // Any exception from the request becomes null, which the first branch treats as a failed
        // post.
        val apiResponse = try {
            AnalyticsUtils.apiClient.putWithHeader(url,salesJson,helper.billCancelHeaders)
        } catch (e: Exception) {
            null
        }
        asyncContext.uiThread {
            when {
                apiResponse == null -> {
                    helper.spinner.updateResultHud("failure", 1000)
                    billCancelHandler.onFailure(Throwable("fail in posting cancel bill"))
                }
                apiResponse.statusCode() == HttpURLConnection.HTTP_CREATED || apiResponse.statusCode() == HttpURLConnection.HTTP_OK -> {

                    // Created on the UI thread, this Handler runs the delayed block on the main
                    // looper.
                    Handler().postDelayed({
                        // Dates are written with BillDateSerializer, and serializeNulls keeps null
                        // fields in the saved JSON. onlineBillMap must be non-empty and its first
                        // item a mutable map, otherwise the next line throws.
                        val gson = GsonBuilder().registerTypeAdapter(Date::class.java, BillDateSerializer).serializeNulls().create()
                        (onlineBillMap[0] as MutableMap<String, Any?>)["clientUID"] = clientUID
                        helper.salesRepository.updateOnlineBillForSelectedSale(gson.toJson(onlineBillMap))
                        helper.appContext.reprintHelper().updateReprintData()
                        // Success is signalled only after the repository update and the reprint
                        // refresh have run.
                        billCancelHandler.onSuccess(true)
                        helper.spinner.updateResultHud("success", 1000)
                    }, 1500)
                }
                else -> {
                    helper.spinner.updateResultHud("failure", 1000)
                    billCancelHandler.onFailure(Throwable("fail in posting cancel bill"))
                    // The server's error description is only logged; the handler gets the generic
                    // message.
                    Log.d("failureInCancelBill", apiResponse.fetchErrorDescription())
                }
            }
        }

    }

}
