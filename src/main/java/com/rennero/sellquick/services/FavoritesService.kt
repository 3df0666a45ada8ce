/*
 * Downloads item favorites for the current location, plus either the register or the user, and
 * keeps them locally. It can also upload the local favorites. The fetch shows a HUD on the UI
 * thread and runs the GET in an AsyncTask. The result is then handled on the UI thread: a 200
 * response either stores the returned list through the sync engine repository or, when the server
 * reports no records and nothing is stored locally, generates default favorites. Whatever the
 * outcome, the activity is then told the fetch completed and refreshes its favorites. Posting
 * sends the repository's JSON and reports to the caller's handler.
 */
package com.rennero.sellquick.services

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.repository.FavoritesRepository
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.exception.ApiException
import com.rennero.synclibrary.mapper.JSONMapper
import com.rennero.synclibrary.service.CompletionHandler
import com.rennero.synclibrary.service.URLFactory
import java.util.ArrayList
import java.util.HashMap

class FavoritesService(context: Context) {

    /**
     * All collaborators are taken from the shared AppContext once per service instance.
     */
    private val appContext: AppContext = AppContext.instance(context)
    private val appSettings: AppSettings = appContext.appSettings()
    private val favoritesRepository: FavoritesRepository = appContext.favoritesRepository()
    private val urlFactory: URLFactory = appContext.libraryContext().urlFactory()
    private val configurationFactory: ConfigurationFactory = appContext.configurationFactory()

    fun fetchFavorites() {
        val spinner = appContext.activityContext().getNullSafeSpinner()
        val url = urlFactory.urlForRetailResourceWithQueryParam("itemFavorites", favoriteQueryParamMap())

        // Posting to the UI thread lets fetchFavorites be called from a background thread while
        // still updating the HUD.
        appContext.activityContext().runOnUiThread { spinner.setAndShowHud(appContext.activityContext().fetchString(R.string.please_wait),
                appContext.activityContext().fetchString(R.string.fetching_itemfavorite_items)) }

        @SuppressLint("StaticFieldLeak")
        val getFavoritesTask = object : AsyncTask<Void, Void, APIResponse?>() {
            // An ApiException becomes null, so onPostExecute treats it like a failed response.
            override fun doInBackground(vararg params: Void?): APIResponse? {
                return try {
                    appContext.libraryContext().apiClient().get(url, "")
                } catch (e: ApiException) {
                    e.postAndPrintStackTrace()
                    null
                }
            }

            override fun onPostExecute(apiResponse: APIResponse?) {
                super.onPostExecute(apiResponse)
                // A null or non-200 response skips storage but still reaches the completion calls
                // at the end.
                if (apiResponse != null && apiResponse.statusCode() == 200) {
                    // The login fetch flag is cleared only after a 200 response.
                    appSettings.updateIsFromLoginShouldFetchFavourites(false)

                    try {
                        val jsonString = apiResponse.body()
                        // Does a case-insensitive substring check on the raw body, so "No Record
                        // Available" anywhere in it matches.
                        if (jsonString.lowercase().contains("No record available".lowercase())) {
                            // Defaults are generated only when the local store is empty, so
                            // existing local favorites survive an empty server answer.
                            if (favoritesRepository.findAll().isEmpty()) {
                                favoritesRepository.generateFavoritesForConfiguration()
                                appContext
                                        .activityContext()
                                        .productCollectionFragment
                                        .refreshCategory()
                            }
                        } else {
                            // The body is parsed again here, and the "itemFavorites" value is cast
                            // to a list of maps.
                            val favoritesMap = JSONMapper().jsonStringToMap(apiResponse.body())
                            val favorites = favoritesMap["itemFavorites"] as ArrayList<HashMap<String, Any>>
                            // Stored under the entity name "ItemFavorites" with save-or-update
                            // semantics.
                            appContext.libraryContext().syncEngineRepository().saveOrUpdate(favorites, "ItemFavorites")
                        }
                    } catch (e: ClassNotFoundException) {
                        e.postAndPrintStackTrace()
                    }
                }
                // Runs after every outcome, including a null response.
                appContext.activityContext().favoriteFetchCompleted()
                appContext.activityContext().productCollectionFragment.refreshFavorites()
            }

        }

        getFavoritesTask.execute()
    }

    /**
     * Always sends locationId, then exactly one of registerId or userId; for example, with the
     * ITM_FAVRIT switch on it gives {locationId, registerId}.
     */
    private fun favoriteQueryParamMap(): HashMap<String, String> {
        val favoriteQueryParams =  HashMap<String, String>()
        favoriteQueryParams["locationId"] = appSettings.locationId.toString()

        if (configurationFactory.configForKey("ITM_FAVRIT").switchValue())
        favoriteQueryParams["registerId"] = appSettings.registerId else
        favoriteQueryParams["userId"] = appSettings.userId.toString()

        return  favoriteQueryParams
    }

    fun postFavorites(completionHandler: CompletionHandler<APIResponse>) {
        val favoritesAsJsonForPosting = favoritesRepository.allFavoritesAsJsonForPosting()
        // An empty JSON string means nothing to upload, so the handler gets onSuccess(null) at
        // once and no request is made.
        if(favoritesAsJsonForPosting == ""){
            completionHandler.onSuccess(null)
        }else {
            val url = urlFactory.urlForRetailResource("itemFavorites")
            val postFavoritesTask = object : AsyncTask<Void?, Void?, APIResponse?>() {
                override fun doInBackground(vararg params: Void?): APIResponse? {
                    return try {
                        appContext.libraryContext().apiClient().post(url, favoritesAsJsonForPosting, "")
                    } catch (e: ApiException) {
                        e.postAndPrintStackTrace()
                        null
                    }
                }

                override fun onPostExecute(apiResponse: APIResponse?) {
                    // Only 201 counts as success; any other status, or an ApiException, gives the
                    // same generic failure.
                    if (apiResponse != null && apiResponse.statusCode() == 201) {
                        completionHandler.onSuccess(apiResponse)
                    } else {
                        completionHandler.onFailure(Throwable("Oops! Unable to connect to server"))
                    }
                    super.onPostExecute(apiResponse)
                }
            }

            postFavoritesTask.execute()
        }
    }
}
