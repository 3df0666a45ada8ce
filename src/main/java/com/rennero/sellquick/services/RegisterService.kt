/*
 * Talks to the retail API's registers and locations resources and keeps the chosen register's
 * details in the key-value store. Each network method builds a URL from the sync library's URL
 * factory and runs the request in an AsyncTask. In onPostExecute, a 200 status goes to the
 * caller's CompletionHandler as onSuccess, and any other status or a caught ApiException goes to
 * onFailure. createRegisterForDemo posts a register keyed by the device's ANDROID_ID, reads it
 * back and passes the first entry to runValidationsAndSaveRegisterDetails, which may trigger a
 * full-sync reset before saving. Activation and deactivation bodies are built as JSON from a
 * selected register or from values already saved in AppSettings.
 */
package com.rennero.sellquick.services

import android.content.Context
import android.os.AsyncTask
import android.provider.Settings
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Register
import com.rennero.sellquick.utils.VersionUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.exception.ApiException
import com.rennero.synclibrary.mapper.JSONMapper
import com.rennero.synclibrary.service.CompletionHandler
import com.rennero.synclibrary.utils.KeyValueStore
import com.google.gson.GsonBuilder
import com.snappydb.SnappydbException

/**
 * The Context is used only to reach AppContext and read the ANDROID_ID; the sync library context
 * supplies the API client and URL factory that every request uses.
 */
class RegisterService constructor(context: Context, private val syncLibraryContext: SyncLibraryContext, private val keyStore: KeyValueStore) {

    private val appContext = AppContext.instance(context)
    private val appSettings = appContext.appSettings()
    internal val apiClient = syncLibraryContext.apiClient()
    private val urlFactory = syncLibraryContext.urlFactory()
    /**
     * The ANDROID_ID is sent as registerKey in the demo POST body and lookup query, in the
     * registerKey search, and in activation and deactivation bodies when isZoho() is true. It is
     * also saved as deviceId on each validation pass that reaches the writes.
     */
    private var deviceId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    private val jsonMapper = JSONMapper()

    /**
     * Sends a POST and then a GET in the same background task, so the GET reads back the register
     * just created, and only the GET's response reaches the handler. Success needs status 200, at
     * least one entry under registers, and true from runValidationsAndSaveRegisterDetails.
     */
    fun createRegisterForDemo(completionHandler: CompletionHandler<APIResponse>) {
        val registerPostUrl = urlFactory.urlForRetailResource("registers?product=SQ")
        val registerGetUrl = urlFactory.urlForRetailResourceWithQueryParam("registers", getQueryParam())
        val map = HashMap<String, Any>()
        map.put("registers", getRegisterMap())
        // The body has the shape {"registers": [{"registerKey": deviceId, "invoiceSequence":
        // "1"}]}.
        var registerJson = GsonBuilder().create().toJson(map)

        object : AsyncTask<String, Void, APIResponse>() {
            private var exception: Exception? = null

            override fun doInBackground(vararg params: String): APIResponse? {
                try {

                    // The POST's response is not inspected; only the GET's result decides success
                    // or failure.
                    apiClient.post(registerPostUrl, registerJson, "")
                    return apiClient.get(registerGetUrl, "")
                } catch (exception: ApiException) {
                    this.exception = exception
                    return null
                }

            }

            override fun onPostExecute(apiResponse: APIResponse?) {
                super.onPostExecute(apiResponse)
                // A caught ApiException leaves apiResponse null, so that case lands in the else
                // branch and reports the exception's message.
                if (apiResponse != null && exception == null) {
                    if (apiResponse.statusCode() == 200) {
                        val register = getRegisterListFromResponse(apiResponse).firstOrNull()
                        if (register == null) {
                            completionHandler.onFailure(Throwable("No register found"))
                            return
                        }
                        if (!runValidationsAndSaveRegisterDetails(register)) {
                            completionHandler.onFailure(Throwable("Invalid register details"))
                            return
                        }
                        completionHandler.onSuccess(apiResponse)
                    } else {
                        completionHandler.onFailure(Throwable(apiResponse.fetchErrorDescription()))
                    }
                } else {
                    completionHandler.onFailure(Throwable(apiResponse?.fetchErrorDescription() ?: exception!!.message))
                }

            }
        }.execute(registerJson)
    }

    /**
     * Unchecked cast: if the response has no registers entry or holds another type there, this
     * throws instead of returning an empty list.
     */
    fun getRegisterListFromResponse(apiResponse: APIResponse): List<Map<String, Any>> {
        return apiResponse.getResponseMap().get("registers") as List<Map<String, Any>>
    }

    /**
     * Same unchecked cast as above, but for a single object under the register key.
     */
    fun getRegisterFromResponse(apiResponse: APIResponse): Map<String, Any> {
        return apiResponse.getResponseMap().get("register") as Map<String, Any>
    }

    /**
     * Returns false only on a NumberFormatException. A SnappydbException is reported through
     * postAndPrintStackTrace, and the method still returns true.
     */
    fun runValidationsAndSaveRegisterDetails(register: Map<String, Any?>): Boolean {
        try {
            // A full-sync reset runs when a different registerId is already stored or when the
            // location codes differ from the saved ones. Because && binds tighter than ||, the
            // location check also runs when no registerId is stored yet.
            if (keyStore.isKeyPresent("registerId") && keyStore.getString("registerId") != register["id"].toString()
                    || !checkForEqualLocationIds(register, appSettings)) {
                // The reset is skipped when shouldFullSyncResources() already reports that a full
                // sync is due.
                if (!appContext.appSettings().shouldFullSyncResources()) {
                    appContext.resetFunctionalities().clearForFullSync()
                }
            }
            keyStore.putString("deviceId", deviceId)
            println("::::::: invoice sequence before update from registers" + appSettings.getInvoiceNo())
            // Going through toString() accepts both a number and numeric text. Text that does not
            // parse throws NumberFormatException, which stops the remaining writes, while values
            // already written stay stored, and false is returned.
            keyStore.putLong("invoiceSequence", register["invoiceSequence"].toString().toLong())
            println("::::::: invoice sequence after update from registers" + register["invoiceSequence"])
            if (appContext.appSettings().isZoho()) {
                // orderSequence is parsed the same way as invoiceSequence, so text that does not
                // parse here also ends the method with false.
                keyStore.putLong("orderSequence", register["orderSequence"].toString().toLong())
            }
            keyStore.putString("registerId", register["id"].toString())
            // These as casts need exactly a String or an Int. Any other type throws
            // ClassCastException, which neither catch block handles, so it reaches the caller.
            keyStore.putString("registerName", register["name"] as String)
            keyStore.putString("registerKey", register["registerKey"] as String)
            keyStore.putInt("divisionId", register["divisionId"] as Int)
            // companyId goes through toString() like the sequences, so 42 or "42" both store 42L,
            // while a value whose text is "42.0" fails to parse and returns false.
            keyStore.putLong("companyId", register["companyId"].toString().toLong())
            keyStore.putInt("isProductMapped",register["isProductMapped"] as Int)
            //Below line is added as handling for Zoho
            if (appSettings.isZoho()) {
                keyStore.putInt("invoiceSequenceDigits", register["invoiceSequenceDigits"] as Int)
                keyStore.putInt("orderSequenceDigits", register["orderSequenceDigits"] as Int)
            }
            (register["locationCodes"] as String?)?.let { appSettings.saveLocationIds(it) }
        } catch (ex: SnappydbException) {
            ex.postAndPrintStackTrace()
        } catch (ex: NumberFormatException) {
            println("NumberFormat Exception" + ex.message)
            return false
        }
        return true
    }

    fun setRegisterSessionIdForZoho(sessionId: String) {
        keyStore.putString("sessionId", sessionId)
    }

    /**
     * Only registerKey is removed; registerId, the sequences and the other saved fields stay in
     * the store. Any exception from the delete is reported and swallowed.
     */
    fun removeRegisterDetails() {
        try {
            keyStore.delete("registerKey")
        } catch (ex: Exception) {
            ex.postAndPrintStackTrace()
        }

    }

    private fun getQueryParam(): Map<String, String> {
        val map = HashMap<String, String>()
        map.put("registerKey", deviceId)
        return map
    }

    private fun getRegisterMap(): List<HashMap<String, String>> {
        val list = ArrayList<HashMap<String, String>>()
        list.add(getSingleRegisterMap())
        return list
    }

    private fun getSingleRegisterMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put("registerKey", deviceId)
        // The starting invoiceSequence is sent as the text "1", not as a number.
        map.put("invoiceSequence", "1")
        return map
    }

    fun getRegisterList(completionHandler: CompletionHandler<APIResponse>) {
        val companyId = appContext.appSettings().getCompanyId()
        val userId = appContext.appSettings().getUserId()
        // Filters on status Inactive, addonType 1 and the companyId stored in AppSettings; both
        // ids are read at call time.
        var registerGetUrl = urlFactory.urlForRetailResource("registers?&userId=$userId&q=status==Inactive,addonType==1,companyId==$companyId")
        getRequestFromUrl(completionHandler, registerGetUrl)

    }

    fun getRegisterListForZoho(completionHandler: CompletionHandler<APIResponse>) {
        // Searches by this device's ANDROID_ID, so it returns registers whose registerKey matches
        // this device.
        var registersGetUrlForZoho = urlFactory.urlForRetailResource("registers?q=registerKey==$deviceId")
        getRequestFromUrl(completionHandler, registersGetUrlForZoho)
    }

    fun getLocationList(completionHandler: CompletionHandler<APIResponse>) {
        val userId = appContext.appSettings().getUserId()
        // The query string is appended after the factory builds the URL, and only the first page,
        // with at most 500 locations, is requested.
        var locationsGetUrl = urlFactory.urlForRetailResource("locations") + "?tax_return_type=in_gst_return&userId=$userId&page=1&limit=500"
        getRequestFromUrl(completionHandler, locationsGetUrl)

    }

    fun getRegisterForId(id: String, completionHandler: CompletionHandler<APIResponse>) {
        var registerGetUrl = urlFactory.urlForRetailResourceWithId("registers", id)
        getRequestFromUrl(completionHandler, registerGetUrl)

    }

    /**
     * Shared by the plain GET methods above. A 200 goes to onSuccess, another status goes to
     * onFailure with the server's error description, and a caught ApiException goes to onFailure
     * with that exception.
     */
    private fun getRequestFromUrl(completionHandler: CompletionHandler<APIResponse>, registerGetUrl: String) {
        object : AsyncTask<Void, Void, APIResponse>() {
            private var exception: Exception? = null

            override fun doInBackground(vararg params: Void): APIResponse? {
                try {
                    return apiClient.get(registerGetUrl, "")
                } catch (exception: ApiException) {
                    this.exception = exception
                    return null
                }

            }

            override fun onPostExecute(apiResponse: APIResponse?) {
                if (exception == null && apiResponse != null) {
                    if (apiResponse.statusCode() == 200) {
                        completionHandler.onSuccess(apiResponse)
                    } else {
                        completionHandler.onFailure(Throwable(apiResponse.fetchErrorDescription()))
                    }
                } else {
                    completionHandler.onFailure(exception)
                }
            }
        }.execute()
    }

    /**
     * When isZoho() is true, the PUT goes to the collection URL and the body alone names the
     * register, with registerKey set to this device. Otherwise it goes to registers/{id}, and
     * registerKey is null.
     */
    fun putToRegister(selectedRegister: Map<String, Any?>, completionHandler: CompletionHandler<APIResponse>) {
        val registerGetUrl = if (appSettings.isZoho()) {
            urlFactory.urlForRetailResource("registers")
        } else {
            urlFactory.urlForRetailResourceWithId("registers", selectedRegister["id"].toString())
        }

        object : AsyncTask<Void, Void, APIResponse>() {
            private var exception: Exception? = null

            override fun doInBackground(vararg params: Void): APIResponse? {
                try {
                    return apiClient.put(registerGetUrl, activateSelectedRegisterMap(selectedRegister), "")
                } catch (exception: ApiException) {
                    this.exception = exception
                    return null
                }

            }

            override fun onPostExecute(apiResponse: APIResponse?) {
                if (exception == null && apiResponse != null) {
                    if (apiResponse.statusCode() == 200) {
                        completionHandler.onSuccess(apiResponse)
                    } else {
                        completionHandler.onFailure(Throwable(apiResponse.fetchErrorDescription()))
                    }
                } else {
                    completionHandler.onFailure(exception)
                }
            }
        }.execute()
    }

    /**
     * Deactivates the register saved in AppSettings, including its session id, with a PUT to the
     * collection URL.
     */
    fun resetRegisterForZoho(completionHandler: CompletionHandler<APIResponse>) {
        val registerGetUrl = urlFactory.urlForRetailResource("registers")

        object : AsyncTask<Void, Void, APIResponse>() {
            private var exception: Exception? = null

            override fun doInBackground(vararg params: Void): APIResponse? {
                try {
                    return apiClient.put(registerGetUrl, inActivateSelectedRegisterMap(), "")
                } catch (exception: ApiException) {
                    this.exception = exception
                    return null
                }

            }

            override fun onPostExecute(apiResponse: APIResponse?) {
                if (exception == null && apiResponse != null) {
                    if (apiResponse.statusCode() == 200) {
                        completionHandler.onSuccess(apiResponse)
                    } else {
                        completionHandler.onFailure(Throwable(apiResponse.fetchErrorDescription()))
                    }
                } else {
                    completionHandler.onFailure(exception)
                }
            }
        }.execute()
    }


    /**
     * Example: selectedRegister {id: 7, name: "Front"} with isZoho() false gives {"register":
     * {"id": 7, "name": "Front", "status": "Active", "registerKey": null}}. Whether the null entry
     * is written out is up to JSONMapper.
     */
    private fun activateSelectedRegisterMap(selectedRegister: Map<String, Any?>): String {
        val rootMap = HashMap<String, Any?>()
        val registerMap = HashMap<String, Any?>()
        registerMap.put("id", selectedRegister["id"])
        registerMap.put("name", selectedRegister["name"])
        registerMap.put("status", "Active")
        registerMap.put("registerKey", if (appSettings.isZoho()) deviceId else null)
        rootMap.put("register", registerMap)
        return jsonMapper.mapToJSONString(rootMap)

    }

    /**
     * Unlike activation, this reads id, name and sessionId from AppSettings rather than from a
     * passed register, so it sends whatever was saved last.
     */
    private fun inActivateSelectedRegisterMap(): String {
        val rootMap = HashMap<String, Any?>()
        val registerMap = HashMap<String, Any?>()
        registerMap.put("id", appSettings.getRegisterId())
        registerMap.put("name", appSettings.getRegisterName())
        registerMap.put("status", "Inactive")
        registerMap.put("registerKey", if (appSettings.isZoho()) deviceId else null)
        registerMap.put("sessionId", appSettings.getRegisterSessionId())
        rootMap.put("register", registerMap)
        return jsonMapper.mapToJSONString(rootMap)

    }


    /**
     * Builds the same shape as activateSelectedRegisterMap from a Register object, with status
     * always Active and with its own registerKey and sessionId. It returns the map rather than
     * JSON text.
     */
    fun registerMapper(register: Register): Map<String, Any?> {
        val rootMap = HashMap<String, Any?>()
        val registerMap = HashMap<String, Any?>()
        registerMap.put("id", register.getId())
        registerMap.put("name", register.getName())
        registerMap.put("status", "Active")
        registerMap.put("registerKey", register.getRegisterKey())
        registerMap.put("sessionId", register.getSessionId())
        rootMap.put("register", registerMap)
        return rootMap
    }

    /**
     * Each call returns a new map with fixed entries, so a caller can add entries without
     * affecting other callers.
     */
    fun getBaseParamsMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map.put("productCode", "747")
        map.put("generateOtp", true)
        map.put("showWelcomeMessage", true)
        return map
    }

    companion object {
        /**
         * Splits locationCodes on commas without trimming, so "1, 2" yields "1" and " 2", and a
         * missing value becomes the single text "null". The comparison itself is left to
         * VersionUtils.equalLists.
         */
        fun checkForEqualLocationIds(register: Map<String, Any?>, appSettings: AppSettings): Boolean {
            val locationIds = appSettings.getLocationIds()
            val list = register["locationCodes"].toString().split(",")
            return VersionUtils.equalLists(locationIds, list)
        }
    }
}
