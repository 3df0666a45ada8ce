/*
 * Times three sync and network calls with the wall clock and logs the elapsed milliseconds to
 * Logcat, using a fixed tag for each operation. Each helper reads System.currentTimeMillis before
 * and after it delegates, so it measures only the wrapped call. If the delegate throws, the
 * exception propagates and nothing is logged. The helpers share no state, and @JvmStatic lets Java
 * callers use them as static methods.
 */
package com.rennero.synclibrary.utils

import android.util.Log

import com.rennero.synclibrary.APIResources
import com.rennero.synclibrary.TableSyncConfiguration
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.exception.ApiException
import com.rennero.synclibrary.manager.SyncEngine
import com.rennero.synclibrary.service.CookieStore
import com.rennero.synclibrary.service.TablesSyncService
import com.snappydb.SnappydbException

import org.json.JSONException

class SyncUtils {
    companion object {
        @Throws(ApiException::class, SnappydbException::class, ClassNotFoundException::class, JSONException::class)
        @JvmStatic
        fun logTimeandSyncForFullSync(apiResources:APIResources,configuration:TableSyncConfiguration,syncEngine: SyncEngine) {
            val start = System.currentTimeMillis()
            syncEngine.fullSyncForSingleTable(apiResources,configuration)
            val finish = System.currentTimeMillis()
            // Elapsed wall-clock time: for example, start 1000 and finish 1250 logs "250".
            val timeElapsed = finish - start
            Log.d("TableSyncTimeFullSync",java.lang.Long.toString(timeElapsed))
        }

        @Throws(ApiException::class, ClassNotFoundException::class, JSONException::class)
        @JvmStatic
        fun logTimeForIncSync(configuration:TableSyncConfiguration,replacementVariablesMap:Map<String, String>,tablesSyncService: TablesSyncService) {
            val start = System.currentTimeMillis()
            tablesSyncService.incrementalSyncForResource(configuration,replacementVariablesMap)
            val finish = System.currentTimeMillis()
            val timeElapsed = finish - start
            Log.d("TableSyncTimeIncSync",java.lang.Long.toString(timeElapsed))
        }

        @Throws(ApiException::class)
        @JvmStatic
        fun logTimeForApiResource(apiClient: APIClient,urlForResource:String,cookieStore: CookieStore): APIResponse {
            val start = System.currentTimeMillis()
            // The cookie lookup runs inside the timed span, so its cost is counted in the logged
            // API time.
            val response=apiClient.get(urlForResource,cookieStore.cookie())
            val end = System.currentTimeMillis()
            Log.d("ApiTime for is",java.lang.Long.toString(end-start))
            // The response is returned unchanged, so callers can use this in place of calling
            // apiClient.get directly.
            return response
        }
    }
}
