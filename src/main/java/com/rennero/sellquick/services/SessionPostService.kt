/*
 * Opens and closes sales sessions on the server for this device's register, including an auto mode
 * that opens a session to carry offline sales and then closes it. Opening starts in
 * runValidationsAndOpenSession. It checks the server's register record against local settings,
 * then posts the session in openSession. If the server says a session is already open, openSession
 * returns that open session instead. Closing starts in closeSession. It uploads offline data
 * first, then posts the cash transactions and then the session update in
 * postTransactionsAndSessionDetails. Network calls run off the main thread, and results come back
 * to CompletionHandler callbacks on the UI thread.
 */
package com.rennero.sellquick.services

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.application.sessionlibrary.SessionContext
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.repository.SalesRepository
import com.rennero.sellquick.repository.UnsyncedSalesRepository
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.APIResources
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.exception.ApiException
import com.rennero.synclibrary.manager.SyncEngine
import com.rennero.synclibrary.mapper.JSONMapper
import com.rennero.synclibrary.service.CompletionHandler
import com.rennero.synclibrary.service.URLFactory
import com.snappydb.SnappydbException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.IOException

/**
 * Every collaborator is taken once from the AppContext singleton or from syncLibraryContext when
 * the object is built. The only exception is the activity, which is looked up anew each time.
 */
class  SessionPostService(context: Context, syncLibraryContext: SyncLibraryContext) {
    /**
     * ERROR is the key that marks a failure inside the result maps passed between the background
     * and UI steps. PRODUCT and SQ are sent as a query parameter pair when a session is posted.
     */
    companion object {
        val SESSIONS_ENDPOINT = "sessions"
        val ERROR = "error"
        val ACTION: String = "action"
        val DESCRIPTION: String = "desc"
        val PRODUCT: String = "product"
        val SQ: String = "SQ"
    }

    private val syncEngine: SyncEngine
    private val appContext: AppContext
    private val dataSyncService: DataSyncService
    private val customToast: CustomToast
    private val appSettings: AppSettings
    private var salesRepository: SalesRepository
    private var unSyncedSalesRepository: UnsyncedSalesRepository
    private var sessionContext: SessionContext
    private var registerService: RegisterService

    /**
     * Read from appContext on every access rather than stored, so callbacks that run later use
     * whatever activity context is current at that moment.
     */
    private val salesActivity: SalesActivity
        get() = appContext.activityContext()

    private val urlFactory: URLFactory
    internal val apiClient: APIClient

    /**
     * appContext must be assigned first, because most of the other fields are read from it.
     */
    init {
        appContext = AppContext.instance(context)
        syncEngine = syncLibraryContext.syncEngine()
        urlFactory = syncLibraryContext.urlFactory()
        apiClient = syncLibraryContext.apiClient()
        dataSyncService = appContext.dataSyncService()
        customToast = CustomToast(context)
        appSettings = appContext.appSettings()
        sessionContext = appContext.sessionContext()
        salesRepository = appContext.salesRepository()
        unSyncedSalesRepository = appContext.unsyncedSalesRepository()
        registerService = appContext.registerService()
    }

    /**
     * The sessionMap argument must hold "session" as a JSON string and may hold "isDemo". The
     * session is opened only when the server's register key equals the stored key and the location
     * ids match. A location mismatch resyncs and then opens. A key mismatch logs the user out and
     * never calls completionHandler.
     */
    fun runValidationsAndOpenSession(completionHandler: CompletionHandler<Map<String, Any>>, sessionMap: MutableMap<String, Any>) {
        val localRegisterKey = appSettings.getRegisterKey()
        appContext.registerService().getRegisterForId(appSettings.getRegisterId(), object : CompletionHandler<APIResponse>() {
            override fun onSuccess(response: APIResponse) {
                // The cast throws if the body has no "register" object.
                val registerDetails = JSONMapper().jsonStringToMap(response.body()).get("register") as Map<String, Any>
                val registerKey = registerDetails.get("registerKey")

                // Any? is compared with equals, so a missing "registerKey" (null) never matches a
                // non-null local key.
                if (registerKey == localRegisterKey) {
                    if (RegisterService.checkForEqualLocationIds(registerDetails, appSettings)) {
                        openSession(completionHandler, sessionMap)
                    } else {
                        // The spinner and session dialog are closed before the long resync.
                        // completionHandler is only reached later, through openSession, if the
                        // resync succeeds.
                        salesActivity.nullSafeSpinner.dismissHud()
                        salesActivity.dismissSessionDialog()
                        performLocationIdMismatchOperations(registerDetails, completionHandler, sessionMap)
                    }
                } else {
                    salesActivity.nullSafeSpinner.dismissHud()
                    salesActivity.dismissSessionDialog()
                    customToast.alertToast("Register key mismatch. Please login to continue")
                    // Stored register details are cleared before logout, so the next login has to
                    // set up the register again.
                    appContext.registerService().removeRegisterDetails()
                    salesActivity.logout()
                }
            }

            override fun onFailure(throwable: Throwable) {
                // Only the message is kept; the original exception type and stack are not passed
                // on.
                completionHandler.onFailure(Exception(throwable.message))
            }
        })
    }


    /**
     * Clears local data through resetFunctionalities, then runs an incremental sync. Only after
     * the sync succeeds does it save the new location ids and register details, tell the activity
     * the sync finished, and open the session. If the sync fails, only a toast is shown and
     * completionHandler is never called.
     */
    private fun performLocationIdMismatchOperations(registerMap: Map<String, Any>, completionHandler: CompletionHandler<Map<String, Any>>, sessionMap: MutableMap<String, Any>) {
        customToast.alertToast("Change in Location code detected. Syncing data from new location")
        appContext.resetFunctionalities().clearForFullSync()
        try {
            syncEngine.incrementalSyncAPIResources(object : CompletionHandler<APIResources>() {
                override fun onSuccess(successObject: APIResources) {
                    customToast.infoToast("Data from new location has been synced successfully. Auto Opening Session for you ")
                    // A missing locationCodes saves no location ids.
                    (registerMap.get("locationCodes") as String?)?.let { appSettings.saveLocationIds(it) }
                    // Saved after the location ids, so the register details are stored alongside
                    // the new locations.
                    appContext.registerService().runValidationsAndSaveRegisterDetails(registerMap)
                    appContext.activityContext().syncCompleted("IncrementalSync")
                    openSession(completionHandler, sessionMap)
                }

                override fun onFailure(throwable: Throwable) {
                    customToast.alertToast("Cannot open session as Location code has been changed and Sync of products cannot be done")
                }
            }, salesActivity)
        } catch (e: Exception) {
            // Exceptions thrown while starting the sync are logged and swallowed, and
            // completionHandler is not notified.
            e.postAndPrintStackTrace()
        }

    }


    /**
     * Posts the session on an AsyncTask. A 201 response leads to a GET of the created session. An
     * "already open" error leads to a fetch of the register's open session. Any other error puts
     * ERROR into the map. A non-201 response with no error key, or any exception, makes
     * doInBackground return null. onPostExecute then reports the connectivity message.
     */
    private fun openSession(completionHandler: CompletionHandler<Map<String, Any>>, sessionMap: MutableMap<String, Any>) {
        val sessionPostUrl = urlFactory.urlForRetailResource(SESSIONS_ENDPOINT)
        object : AsyncTask<String, String, Map<String, Any>>() {
            // Runs on the UI thread for each publishProgress call, showing the first value as a
            // toast.
            override fun onProgressUpdate(vararg values: String) {
                super.onProgressUpdate(*values)
                customToast.infoToast(values[0])
            }

            override fun doInBackground(vararg params: String): Map<String, Any>? {
                try {
                    val extraParams = HashMap<String, String>()
                    // Any?.toString() turns a missing "isDemo" into the text "null" instead of
                    // throwing.
                    extraParams.put("isDemo", sessionMap.get("isDemo").toString())
                    extraParams.put(PRODUCT, SQ)
                    // Changes the caller's map. Calling again with the same map therefore sends
                    // isDemo as "null".
                    sessionMap.remove("isDemo")
                    // If "session" is missing or is not a String, the cast throws here. The catch
                    // then returns null, which the caller sees as a failure.
                    val session: String = sessionMap.get("session") as String
                    Log.d("::::Session Open", session)
                    val response: APIResponse = apiClient.postWithParameters(sessionPostUrl, extraParams, sessionMap.get("session") as String, "")
                    val responseMap = response.getResponseMap()
                    // Only 201 Created counts as a successful open; any other status goes to the
                    // error handling.
                    if (response.statusCode() == 201) {
                        return buildSessionMap(responseMap)
                    } else if (responseMap.containsKey(ERROR)) {
                        val errorDescription = response.fetchErrorDescription()
                        if (handleableErrorScenario(errorDescription)) {
                            // Holds the result of querying the server for sessions still open for
                            // this register.
                            val previouslyOpenSessionMap: MutableMap<String, Any> = buildMapFromExistingSession(sessionMap) as MutableMap<String, Any>
                            // An empty session map means the server claimed a session was open but
                            // listed none. The original error is reported instead, both as a toast
                            // and as the ERROR entry.
                            if ((previouslyOpenSessionMap.get("session") as Map<String, Any>).size == 0) {
                                previouslyOpenSessionMap.remove("session")
                                publishProgress(errorDescription)
                                previouslyOpenSessionMap.put(ERROR, errorDescription)
                                return previouslyOpenSessionMap
                            }
                            // The returned map has the same "session" key as the created-session
                            // response, so callers read the id the same way on both paths.
                            publishProgress(salesActivity.getString(R.string.retrieving_already_opened_session_info))
                            return previouslyOpenSessionMap
                        } else {
                            // Errors other than "already open" go back unchanged in the caller's
                            // map, and onPostExecute turns them into a failure.
                            sessionMap.put(ERROR, response.fetchErrorDescription())
                            return sessionMap
                        }
                    }

                } catch (e: Exception) {
                    e.postAndPrintStackTrace()
                }

                return null
            }

            // Runs on the UI thread. A map with ERROR fails with that text. Any other map gets
            // "status" 200 added before success. The cast requires the map to be a HashMap at run
            // time.
            override fun onPostExecute(sessionMap: Map<String, Any>?) {
                super.onPostExecute(sessionMap)
                if (sessionMap != null) {
                    if (sessionMap.containsKey(ERROR)) {
                        completionHandler.onFailure(Exception(sessionMap.get(ERROR) as String))
                    } else {
                        (sessionMap as HashMap<String, Any>).put("status", 200)
                        completionHandler.onSuccess(sessionMap)
                    }
                } else {
                    completionHandler.onFailure(Exception("Unable to create session. Please check your internet connectivity"))
                }
            }
        }.execute()
    }

    /**
     * Uses the open map from a fresh auto-mode dialog. On success, the dialog stores the returned
     * session locally.
     */
    fun autoOpenSession() {
        val autoOpenDialog = autoSessionDialog()
        runValidationsAndOpenSession(object : CompletionHandler<Map<String, Any>>() {
            override fun onSuccess(sessionMap: Map<String, Any>?) {
                autoOpenDialog.updateSession(sessionMap)
                customToast.infoToast("Due bill Session has been opened for you. Happy Billing !")
            }

            override fun onFailure(throwable: Throwable?) {
                customToast.alertToast("Auto mode session open failed due to $throwable")
                salesActivity.nullSafeSpinner.dismissHud()
            }
        }, autoOpenDialog.buildSessionOpenMap())
    }

    /**
     * Fails at once without calling the server when there is no internet. Otherwise it closes
     * SessionDialog.CURRENT_OPEN_SESSION with the "actualCash" transaction type and reports true
     * after the dialog stores the closed session.
     */
    fun closeAutoSession(completionHandler: CompletionHandler<Boolean>) {
        if (appSettings.isInternetConnected()) {
            val autoSessionDialog = autoSessionDialog()
            autoSessionDialog.setTransactiontype("actualCash")
            closeSession(object : CompletionHandler<Map<String, Any>>() {
                override fun onSuccess(successObject: Map<String, Any>) {
                    autoSessionDialog.updateSession(successObject)
                    completionHandler.onSuccess(true)
                }

                override fun onFailure(throwable: Throwable) {
                    // The spinner shows the failure for 1500 before the caller is told.
                    salesActivity.nullSafeSpinner.updateResultHud("failure", 1500, "Upload failed", "Offline data upload failed")
                    completionHandler.onFailure(throwable)
                }
            }, autoSessionDialog.buildSessionCloseMapFor(SessionDialog.CURRENT_OPEN_SESSION))
        } else {
            completionHandler.onFailure(Throwable("Please connect to internet"))
        }
    }

    /**
     * Opens a new session, moves every unsynced sale's invoice to the new session id, and stores
     * that id as the auto session id. It then closes the session at once, so offline sales are
     * uploaded under it.
     */
    fun autoOpenSessionAndPushPendingData() {
        val autoOpenDialog = autoSessionDialog()
        runValidationsAndOpenSession(object : CompletionHandler<Map<String, Any>>() {
            override fun onSuccess(responseSessionMap: Map<String, Any>) {
                val newSessionId = updateNewSessionIdToUnsyncedSales(responseSessionMap)
                appSettings.updateAutoSessionId(newSessionId)
                autoCloseSession(autoOpenDialog, newSessionId)
            }

            override fun onFailure(throwable: Throwable) {
                customToast.alertToast(throwable.message)
            }
        }, autoOpenDialog.buildSessionOpenMap())
    }

    /**
     * The steps must run in this order. Cash transactions and unsynced sales are moved to
     * sessionId before the close map is built. The session id inside that map is then overwritten,
     * so the close request and the PUT URL both point at sessionId. On success the local session
     * is refreshed and the auto session is marked closed.
     */
    fun autoCloseSession(autoOpenDialog: SessionDialog, sessionId: Int) {
        autoOpenDialog.replaceSessionIdForCashTransactions(sessionId)
        autoOpenDialog.setTransactiontype("actualCash")
        updateNewSessionIdToUnsyncedSales(sessionId)
        val sessionCloseDetailsMap = autoOpenDialog.buildSessionCloseMapFor(sessionId)
        // For example, with sessionId 57 the nested "session.id" becomes 57 and the top-level "id"
        // becomes "57". The "id" value is what postTransactionsAndSessionDetails uses to build the
        // session URL.
        val map = replaceSessionIdInCloseJson(sessionId, sessionCloseDetailsMap)
        closeSession(object : CompletionHandler<Map<String, Any>>() {
            override fun onSuccess(successObject: Map<String, Any>) {
                updateLocalSession()
                appSettings.updateAutoSessionClosed()
                // The dialog is shown only after the server close succeeds. setAllCaps(false)
                // keeps the "Done" text in the case given.
                MaterialDialog.Builder(salesActivity as Context)
                        .title("Auto Push of Local Data Complete")
                        .content("Session has been closed in Server. Offline data has been uploaded to server by creating a new session automatically")
                        .positiveText("Done")
                        .show()
                        .getActionButton(DialogAction.POSITIVE).setAllCaps(false)
            }

            override fun onFailure(throwable: Throwable) {
                appContext.customToast().alertToast("Session auto close failed")
                salesActivity.nullSafeSpinner.dismissHud()
            }
        }, map)
    }

    /**
     * Each call makes a new dialog from sessionOpenMap with "isAutoMode" set to true. Later type
     * changes made by callers affect only that one instance.
     */
    fun autoSessionDialog(): SessionDialog {
        val dialog = SessionDialog.newInstance("openingCash", sessionOpenMap().apply { put("isAutoMode", true) }, salesActivity as Context)
        dialog.setTransactiontype("openingCash")
        return dialog
    }

    /**
     * Expects "session" to be a map whose "id" is an Int, otherwise the cast throws. The id is
     * applied to the invoice numbers of every unsynced sale and then returned.
     */
    private fun updateNewSessionIdToUnsyncedSales(responseSessionMap: Map<String, Any>): Int {
        val newSessionId = (responseSessionMap.get("session") as Map<String, Any>).get("id") as Int
        salesRepository.updateSessionIdOfInvoiceNumbers(unSyncedSalesRepository.getInvoiceNoFromUnsyncedSales(unSyncedSalesRepository.getUnsyncedSales()), newSessionId)
        return newSessionId
    }

    /**
     * Same update as the overload above, using an id already known instead of reading it from a
     * response.
     */
    private fun updateNewSessionIdToUnsyncedSales(sessionId: Int) {
        salesRepository.updateSessionIdOfInvoiceNumbers(unSyncedSalesRepository.getInvoiceNoFromUnsyncedSales(unSyncedSalesRepository.getUnsyncedSales()), sessionId)
    }

    /**
     * "session" holds a JSON string wrapping a nested "session" object. It is parsed, given the
     * new id, and written back as a string. The same map is changed and returned, not a copy. This
     * uses the registrationlibrary JSONMapper, not the synclibrary one.
     */
    private fun replaceSessionIdInCloseJson(newSessionId: Int, sessionCloseMap: HashMap<String, String>): HashMap<String, String> {
        val jsonMapper = com.rennero.sellquick.registrationlibrary.mappers.JSONMapper()
        val sessionMap = jsonMapper.jsonStringToMap(sessionCloseMap.get("session")) as HashMap<String, Any>
        (sessionMap.get("session") as HashMap<String, Any>).put("id", newSessionId)
        sessionCloseMap.put("session", jsonMapper.mapToJSONString(sessionMap))
        sessionCloseMap.put("id", newSessionId.toString())
        return sessionCloseMap
    }

    /**
     * Fetches the session with the dialog's local id, stores it through the dialog, and then
     * starts the register refresh in updateLocalInvoiceSequence.
     */
    fun updateLocalSession() {
        salesActivity.updateSpinnerMessage("Updating Local Session")
        val autoSessionDialog = autoSessionDialog()
        getSessionForSessionId(autoSessionDialog.getLocalSessionId(), object : CompletionHandler<Map<String, Any>>() {
            override fun onSuccess(sessionMap: Map<String, Any>) {
                autoSessionDialog.updateSession(sessionMap)
                updateLocalInvoiceSequence()
                salesActivity.dismissSessionDialog()
                salesActivity.nullSafeSpinner.dismissHud()
            }

            override fun onFailure(throwable: Throwable) {
                salesActivity.nullSafeSpinner.dismissHud()
                customToast.alertToast(throwable.message)
            }
        })
    }

    /**
     * Fetches this register again and saves its details through registerService, as the spinner
     * message describes.
     */
    fun updateLocalInvoiceSequence() {
        salesActivity.updateSpinnerMessage("Updating invoice sequence")
        registerService.getRegisterForId(appSettings.getRegisterId(), object : CompletionHandler<APIResponse>() {
            override fun onSuccess(apiResponse: APIResponse) {
                val registerMap = JSONMapper().jsonStringToMap(apiResponse.body()).get("register") as Map<String, Any>
                registerService.runValidationsAndSaveRegisterDetails(registerMap)
                salesActivity.dismissSessionDialog()
                salesActivity.nullSafeSpinner.dismissHud()
            }

            override fun onFailure(throwable: Throwable) {
                salesActivity.nullSafeSpinner.dismissHud()
                customToast.alertToast(throwable.message)
            }
        })
    }


    /**
     * If a SnappydbException interrupts the reads, the map is returned with only the keys set
     * before it. For example, if getUserName throws, only "registerName" is present and
     * openSession later sends isDemo as "null".
     */
    fun sessionOpenMap(): HashMap<String, Any> {
        val sessionDetailsMap = HashMap<String, Any>()
        try {
            sessionDetailsMap.put("registerName", appSettings.getRegisterName())
            sessionDetailsMap.put("userName", appSettings.getUserName())
            // isDemo is the opposite of live mode.
            sessionDetailsMap.put("isDemo", !appSettings.isInLiveMode)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
        return sessionDetailsMap
    }

    // True when the server reports that a session is already open for this register
    @Throws(IOException::class)
    private fun handleableErrorScenario(errorDescription: String?): Boolean {
        // Compares case-insensitively, and matches when the error contains the string resource
        // anywhere. A null description never matches.
        val sessionOpenMessage = salesActivity.getString(R.string.session_open_message).lowercase()
        val lowerCaseError = errorDescription?.lowercase()
        return lowerCaseError != null && lowerCaseError.contains(sessionOpenMessage)
    }

    /**
     * Looks up open sessions for this register and keeps only the first one listed. If none are
     * listed it stores an empty map, and openSession checks for that. A missing "sessions" key
     * makes the cast throw, and openSession turns that into a null result.
     */
    @Throws(ApiException::class)
    private fun buildMapFromExistingSession(sessionMap: Map<String, Any>): Map<String, Any> {
        val map = HashMap<String, Any>()
        val alreadyOpenedSession = getAlreadyOpenedSession(sessionMap)
        val sessionList = JSONMapper().jsonStringToMap(alreadyOpenedSession.body()).get("sessions") as ArrayList<Any>
        val session: Any
        if (sessionList.size == 0)
            session = emptyMap<String, Any>()
        else
            session = sessionList.get(0)
        map.put("session", session)
        return map
    }

    /**
     * The POST response holds only "result.id", which must be a String. A second GET fetches the
     * full session, so callers receive the same shape as getSessionForSessionId.
     */
    @Throws(ApiException::class)
    private fun buildSessionMap(responseMap: Map<String, Any>): Map<String, Any> {
        val result = responseMap.get("result") as Map<String, Any>
        val sessionGetUrl = urlFactory.urlForRetailResourceWithId(SESSIONS_ENDPOINT, result.get("id") as String)
        return getSessionResponseMap(sessionGetUrl)
    }

    @Throws(ApiException::class)
    private fun getSessionResponseMap(sessionGetUrl: String): Map<String, Any> {
        val response: APIResponse = apiClient.get(sessionGetUrl, "")
        return response.getResponseMap()
    }

    /**
     * Filters by status=open and by the stored register key, not by anything in sessionMap.
     */
    @Throws(ApiException::class)
    private fun getAlreadyOpenedSession(sessionMap: Map<String, Any>): APIResponse {
        val extraParams = HashMap<String, String>()
        extraParams.put("status", "open")
        extraParams.put("registerKey", appSettings.getRegisterKey())
        val sessionRequestUrl = urlFactory.urlForRetailResourceWithQueryParam(SESSIONS_ENDPOINT, extraParams)
        return apiClient.get(sessionRequestUrl, "")
    }

    /**
     * The GET runs on the anko background thread. The finally block makes sure the UI callback
     * runs even if the call throws. In that case response stays null and "Cannot reach server" is
     * reported. Only status 200 counts as success.
     */
    fun getSessionForSessionId(sessionId: Int, completionHandler: CompletionHandler<Map<String, Any>>) {
        val endPoint = urlFactory.urlForRetailResourceWithId(SESSIONS_ENDPOINT, sessionId.toString())
        doAsync {
            var response: APIResponse? = null
            try {
                response = apiClient.get(endPoint, "")
            } finally {
                uiThread {
                    if (response == null) {
                        completionHandler.onFailure(Throwable("Cannot reach server"))
                    } else if (response!!.statusCode() == 200) {
                        completionHandler.onSuccess(response!!.getResponseMap())
                    } else {
                        completionHandler.onFailure(Throwable(response!!.fetchErrorDescription()))
                    }
                }
            }
        }
    }

    /**
     * sessionMap must hold "id", "session" and "sessionCashTransactions" as strings. Offline data
     * is uploaded first, and the server close is only attempted if that upload succeeds.
     */
    fun closeSession(completionHandler: CompletionHandler<Map<String, Any>>, sessionMap: Map<String, String>) {
        salesActivity.updateSpinnerMessage("Offline Sales")

        dataSyncService.syncOfflineData( object: CompletionHandler<Void>() {
                override fun onSuccess(successObject: Void?) {
                    postTransactionsAndSessionDetails(completionHandler, sessionMap)
                }

                override fun onFailure(throwable: Throwable) {
                    completionHandler.onFailure(throwable)
                }
            })
    }

    /**
     * Both URLs are built on the calling thread before the task starts. Cash transactions must
     * return 201 before the session PUT is sent. A PUT counts as successful only with status 200
     * and a "result" key, and the closed session is then read back.
     */
    private fun postTransactionsAndSessionDetails(completionHandler: CompletionHandler<Map<String, Any>>, sessionMap: Map<String, String>) {
        val sessionTransactionPostUrl = urlFactory.urlForRetailResource("sessionCashTransactions")
        val sessionUrl = urlFactory.urlForRetailResourceWithId(SESSIONS_ENDPOINT, sessionMap.get("id"))
        object : AsyncTask<String, String, Map<String, Any>>() {

            // Holds an ApiException from the background step for onPostExecute. Other exception
            // types are not caught here.
            internal var exception: Exception? = null
            // Filled only on error paths, with the server's description under ERROR.
            internal var sessionCloseResponse: MutableMap<String, Any> = HashMap()

            override fun doInBackground(vararg params: String): Map<String, Any>? {
                try {
                    publishProgress("Cash Transactions")
                    val session = sessionMap.get("session") as String
                    Log.d("::::Session Close", session)
                    // Transactions are posted before the session is closed, so a failure here
                    // leaves the session open on the server.
                    val transactionResponse = apiClient.post(sessionTransactionPostUrl, sessionMap.get("sessionCashTransactions"), "")
                    if (transactionResponse.statusCode() != 201) {
                        sessionCloseResponse.put(ERROR, transactionResponse.fetchErrorDescription())
                        return sessionCloseResponse
                    } else {
                        publishProgress("Closing Session")
                        val sessionPutResponse = apiClient.put(sessionUrl, sessionMap.get("session"), "")
                        val responseMap = sessionPutResponse.getResponseMap()
                        // A 200 status without "result" is not treated as success. With no ERROR
                        // key either, the method returns null and the generic failure is reported.
                        if (sessionPutResponse.statusCode() == 200 && responseMap.containsKey("result")) {
                            return getSessionResponseMap(sessionUrl)
                        } else if (responseMap.containsKey(ERROR)) {
                            sessionCloseResponse.put(ERROR, sessionPutResponse.fetchErrorDescription())
                            return sessionCloseResponse
                        }
                    }
                } catch (e: ApiException) {
                    exception = e
                }

                return null
            }

            override fun onPostExecute(sessionCloseMap: Map<String, Any>?) {
                super.onPostExecute(sessionCloseMap)
                if (exception == null && sessionCloseMap != null) {
                    if (sessionCloseMap.containsKey(ERROR)) {
                        // "session is already closed" fails here too; the sales screen's
                        // failureMessageCallback opens a new session for it.
                        completionHandler.onFailure(Exception(sessionCloseMap.get(ERROR) as String))
                    } else {
                        (sessionCloseMap as HashMap<String, Any>).put("status", 200)
                        completionHandler.onSuccess(sessionCloseMap)
                    }
                } else {
                    // A caught ApiException is passed on in preference to the generic message. The
                    // generic message covers null results with no exception.
                    completionHandler.onFailure(exception ?: Exception("Unable to close session"))
                }
            }

            // Shows the "Cash Transactions" and "Closing Session" stages as spinner text rather
            // than as toasts.
            override fun onProgressUpdate(vararg values: String) {
                super.onProgressUpdate(*values)
                salesActivity.updateSpinnerMessage(values[0])
            }


        }.execute()
    }

}
