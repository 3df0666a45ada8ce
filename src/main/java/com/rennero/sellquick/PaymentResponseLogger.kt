/*
 * Sends completed-payment vendor logs to the server in two ways: a batch sync of every record not
 * yet synced, and a one-off post of a single payment. The batch path passes the repository's
 * unsynced records to BatchService.syncDataInBatch in batches of 50. It serialises each batch
 * through convertListToJson, deletes whatever entries arrive in notifyOwnerForSyncedEntries, and
 * turns the APIResponse callback into the caller's Void handler. The single path builds the same
 * JSON shape, posts it on a background thread, and marks the payment synced on the UI thread only
 * after a 201 Created reply.
 */
package com.rennero.sellquick

import com.rennero.sellquick.commondomainmodellibrary.domain.models.CompletedPayment
import com.rennero.sellquick.repository.CompletedPaymentsRepository
import com.rennero.sellquick.services.BatchService
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.service.CompletionHandler
import com.google.gson.GsonBuilder
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.net.HttpURLConnection

class PaymentResponseLogger(private val appContext: AppContext, syncLibraryContext: SyncLibraryContext) : BatchService<CompletedPayment>(syncLibraryContext.apiClient(), syncLibraryContext.urlFactory()) {

    private val completedPaymentsRepository: CompletedPaymentsRepository = appContext.completedPaymentsRepository()

    fun syncCompletedPaymentLogs(completionHandler: CompletionHandler<Void>) {
        // Batches hold at most 50 logs, and the JSON argument is null when there is nothing to
        // send.
        syncDataInBatch(PAYMENT_VENDOR_LOGS, getLogsJsonInBatches(50), getVendorPaymentLogsCompletionHandler(completionHandler), "sync", appContext)
    }

    private fun getLogsJsonInBatches(batchLimit: Int): kotlin.collections.Map<Int, String>? {
        val nonSyncedCompletedPaymentLogs = completedPaymentsRepository.findAllNotSyncedVendorPaymentLogs()
        // An empty result gives null rather than an empty map, so an empty batch is never built.
        return if (nonSyncedCompletedPaymentLogs.isNotEmpty()) getBatchJson(nonSyncedCompletedPaymentLogs, batchLimit) else null
    }

    private fun getVendorPaymentLogsCompletionHandler(completionHandler: CompletionHandler<Void>): CompletionHandler<APIResponse> {
        return object : CompletionHandler<APIResponse>() {
            override fun onSuccess(successObject: APIResponse?) {
                // The response body is dropped, so callers only learn whether the sync succeeded
                // or failed.
                completionHandler.onSuccess(null)
            }
            override fun onFailure(throwable: Throwable?) {
                completionHandler.onFailure(throwable)
            }
        }
    }

    override fun convertListToJson(list: MutableList<CompletedPayment>): String {
        val jsonDataMap = HashMap<String, Any>()
        // Wrapping the list under one key yields {"paymentVendorLogs":[...]}, the same payload
        // shape that constructPaymentLoggerData sends for a single payment; only fields marked
        // with Gson's Expose annotation are written.
        jsonDataMap[PAYMENT_VENDOR_LOGS] = list
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
        return gson.toJson(jsonDataMap)
    }

    override fun notifyOwnerForSyncedEntries(syncedEntries: MutableList<CompletedPayment>) {
        // Synced entries are removed from local storage here, whereas the single-payment path only
        // updates their sync status.
        completedPaymentsRepository.removeCompletedPayments(syncedEntries)
    }

    companion object {
        const val PAYMENT_VENDOR_LOGS = "paymentVendorLogs"

        fun log(appContext: AppContext, completedPayment: CompletedPayment) {
            val paymentLogsJson = constructPaymentLoggerData(completedPayment)
            logResponseInServer(appContext, paymentLogsJson, completedPayment)
        }


        private fun constructPaymentLoggerData(completedPayment: CompletedPayment): String {
            val completedPayments = arrayListOf<CompletedPayment>()
            completedPayments.add(completedPayment)
            val jsonDataMap = HashMap<String, Any>()
            jsonDataMap.put(PAYMENT_VENDOR_LOGS, completedPayments)
            val gson = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
            return gson.toJson(jsonDataMap)
        }


        private fun logResponseInServer(appContext: AppContext, paymentLogsJson: String, completedPayment: CompletedPayment) {
            val url = appContext.libraryContext().urlFactory().urlForRetailResource(PAYMENT_VENDOR_LOGS)
            val apiClient = appContext.libraryContext().apiClient()
            doAsync {
                try {
                    // When apiClient is null nothing is posted and the payment keeps its current
                    // sync status.
                    val response = apiClient?.post(url, paymentLogsJson, "")
                    if (null != response) {
                        // Only 201 counts as success; any other status, including 200, leaves the
                        // sync status unchanged.
                        if (response.statusCode() == HttpURLConnection.HTTP_CREATED) {
                            uiThread {
                                appContext.completedPaymentsRepository().updateSyncStatus(completedPayment.referenceNumber)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Network and parsing exceptions are reported and swallowed, so callers of log
                    // never see a failure.
                    exception.postAndPrintStackTrace()
                }
            }
        }
    }
}
