/*
 * Fetches the GST state master list from the retail API on a background thread and turns each
 * entry into a "name - code" string. The list is bundled with the current location's state code
 * and the organisation's tax type, stored in app settings and handed to the customer controller.
 * It also loads a language JSON from the app's assets, keyed by the first word of a language name,
 * and passes spinner result messages through. Dependencies are resolved once at construction.
 */
package com.rennero.sellquick.services

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.synclibrary.SyncConfiguration
import com.rennero.synclibrary.client.APIClient
import org.jetbrains.anko.doAsync

class DataFetchService(val context: AppContext) {
    /**
     * The `!!` makes construction throw if the app context has no library context yet.
     */
    private val libraryContext = context.libraryContext()!!
    private var apiClient: APIClient = libraryContext.apiClient()
    private val syncConfiguration: SyncConfiguration = libraryContext.syncConfiguration()
    private val appSettings: AppSettings = context.appSettings()
    private val GST_STATE_MASTER: String = "gstStateMaster"

    fun fetchGstStateCodes() {
        doAsync {
            // Builds the URL from the base URL, the "retails" extension and the resource name.
            val response = apiClient.get(appSettings.baseUrl + syncConfiguration.baseURLExtension("retails") + GST_STATE_MASTER, "")
            val stateList: ArrayList<String> = ArrayList<String>()
            // Any other status leaves the stored bundle and the controller untouched.
            if(response.statusCode() == 200){
                // Any exception while reading the list ends the task without saving, so any
                // earlier saved bundle stays in place.
                try {
                    val gstStateMasters: ArrayList<HashMap<String, Any>> =
                            response.responseMap[GST_STATE_MASTER] as java.util.ArrayList<HashMap<String, Any>>
                    for ( gstStateMaster in gstStateMasters) {
                        // Each entry must have both "name" and "code"; for example, name "X" with
                        // code "07" gives "X - 07".
                        stateList.add(gstStateMaster["name"]!!.toString() + " - " + gstStateMaster["code"]!!.toString())
                    }

                } catch (e: java.lang.Exception) { return@doAsync }
                val stateBundle = HashMap<String, Any>()
                stateBundle["stateList"] = stateList
                // This runs outside the try, so a missing location throws here before anything is
                // saved.
                stateBundle["defaultStateCode"] = context.locationRepository().getLocation()!!.stateCode
                stateBundle["taxType"] = context.organizationsRepository().getTaxType(true)
                // The same map is first persisted and then given to the controller.
                appSettings.saveCustomerGstBundle(stateBundle)
                context.customerController().setCustomerGstBundle(stateBundle)
            }

        }
    }

    fun getLanguageJsonFromFile(localLanguageName: String): String? {
        // Takes the text before the first space as the asset key; for example, "hi Hindi" gives
        // "hi", and a name with no space is used whole.
        val languageCode = localLanguageName.split(" ").get(0)
        return AppContext.loadJSONFromAsset(languageCode)
      }

    /**
     * Reports through the handler on the caller's thread, and only a null asset result counts as
     * failure.
     */
    fun fetchLanguageFile(localLanguageName: String, nullSafeSpinner: Spinner, completionHandler: CompletionHandler<String>) {
        val languageCode = localLanguageName.split(" ")[0]
        val languageJson = AppContext.loadJSONFromAsset(languageCode)
        if (languageJson != null) {
            completionHandler.onSuccess(languageJson)
        } else {
            completionHandler.onFailure(Throwable("Language not applied"))
        }
    }

    /**
     * Always passes 1000 to the HUD, with label and description empty unless given.
     */
    fun showSpinner(nullSafeSpinner: Spinner, status: String, label: String = "",description: String = "") {
        nullSafeSpinner.updateResultHud(status, 1000, label, description)
    }
}
