/*
 * Loads sales lists from the retail "sales" resource, limited to the configured location ids, and
 * posts sales returns to the "refunds" resource. Network calls run inside doAsync blocks, and each
 * result is handed back on the UI thread through uiThread. That result either refills the
 * SalesReturnFragment adapter or goes to a caller's CompletionHandler. The shared spinner HUD is
 * shown before a fetch and then dismissed or switched to a failure message. A return is written to
 * Realm only after the server answers 201, at which point it also gets its invoice number.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.fragments.SalesReturnFragment
import com.rennero.sellquick.mappers.SalesReturnMapper
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartHeader
import com.rennero.sellquick.utils.RealmManager
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.service.CompletionHandler
import io.realm.Realm
import io.realm.RealmConfiguration
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SalesReturnPresenter(realmConfiguration: RealmConfiguration, val appContext: AppContext) {

    internal val apiClient: APIClient = appContext.libraryContext().apiClient()
    /**
     * Read again on every access, so the HUD always belongs to the current activity context.
     */
    internal val spinner: Spinner
        get() {
            return appContext.activityContext().getNullSafeSpinner()
        }

    /**
     * Rebuilt on every access from the current location ids. For ids 3 and 7 it yields
     * "…sales?q=locationId==3%7ClocationId==7", where %7C is the URL-encoded "|".
     */
    private val salesBaseUrl: String
        get () {
            val retailUrl = appContext.libraryContext().urlFactory().urlForRetailResource("sales")
            return retailUrl + "?q=" + appContext.appSettings().getLocationIds().joinToString(separator = "%7C",
                    transform = { "locationId==" + it })
        }

    private val salesReturnBuilder = appContext.salesReturnBuilder()
    private val realm: Realm = RealmManager.getRealmInstance()

    fun fetchInitialSalesFromServer(salesReturnFragment: SalesReturnFragment) {
        spinner.setAndShowHud("Please Wait", "Fetching latest Sales")
        // Sorts newest id first and asks only for the six listed fields.
        val fields = "&order=id%20desc&fields=id,clientUID,saleDate,invoiceNo,registerName,totalAmount"
        val salesUrl = salesBaseUrl + fields

        fetchSalesForUrl(salesUrl, object : CompletionHandler<ArrayList<HashMap<String, Any>>>() {
            override fun onSuccess(salesList: ArrayList<HashMap<String, Any>>) {
                salesReturnFragment.salesReturnAdapter.updateData(salesList)

                appContext.activityContext().getNullSafeSpinner().dismissHud()
            }

            override fun onFailure(throwable: Throwable) {
                // The HUD is left showing the failure with the throwable's message rather than
                // being dismissed.
                spinner.updateResultHud("Failure", 1000, throwable.message, "")
            }
        })
    }

    fun filterSales(salesReturnFragment: SalesReturnFragment, searchData:SearchData = SearchData()) {
        val searchApi = appContext.searchFilterRepository().searchSalesApi(searchData)
        // An empty search string means no filter is active, so this falls back to the unfiltered
        // fetch, which shows its own HUD.
        if (searchApi.isEmpty()) {
            fetchInitialSalesFromServer(salesReturnFragment)
            return
        }

        val fields ="&order=id%20desc&fields=id,clientUID,saleDate,invoiceNo,registerName,totalAmount"
        // The search fragment is joined straight after the location clause and before the order
        // and fields parameters.
        val invoice = salesBaseUrl + searchApi + fields

        spinner.setAndShowHud("Please Wait", "Filtering Sales !")
        doAsync {
            // Unlike fetchSalesForUrl, this goes through the sync engine's paginated fetch keyed
            // on "sales".
            appContext.libraryContext().syncEngine().fetchDataWithPaginationSupport(invoice, "sales" , object : CompletionHandler<ArrayList<HashMap<String, Any>>>() {
                override fun onSuccess(salesList: ArrayList<HashMap<String, Any>>) {
                    uiThread {
                        salesReturnFragment.salesReturnAdapter.updateData(salesList)
                        spinner.dismissHud()
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    uiThread {
                        spinner.updateResultHud("Failure", 1000, "Sales filtering failed", throwable.message)
                    }
                }
            })
        }
   }

    fun fetchSalesForProduct(itemId: Long, completionHandler: CompletionHandler<ArrayList<HashMap<String, Any>>>) {
        // The item filter is a separate query parameter, not part of the q clause.
        val searchApi = "&itemCode=" + itemId
        val fields = "&order=id%20desc"
        val url = salesBaseUrl + fields + searchApi

        spinner.setAndShowHud("Please Wait", "Fetching Sales !")
        doAsync {
            appContext.libraryContext().syncEngine().fetchDataWithPaginationSupport(url, "sales" , object : CompletionHandler<ArrayList<HashMap<String, Any>>>() {
                override fun onSuccess(salesList: ArrayList<HashMap<String, Any>>) {
                    uiThread {
                        spinner.dismissHud()
                        completionHandler.onSuccess(salesList)
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    uiThread {
                        spinner.updateResultHud("Failure", 1000, "Sales fetching failed", throwable.message)
                        // The caller gets only a generic "Failure" throwable, while the server's
                        // message appears only in the HUD.
                        completionHandler.onFailure(Throwable("Failure"))
                    }
                }
            })
        }

    }

    fun getSaleFromServer(saleId: Int, handler: CompletionHandler<ArrayList<HashMap<String, Any>>>) {
        // Appends to the q clause with a comma. For saleId 42 this becomes
        // "…locationId==3,id==42".
        val searchURL = salesBaseUrl + ",id==" + saleId

        fetchSalesForUrl(searchURL, handler)
    }

    /**
     * Runs a plain GET and expects the list under the response map's "sales" key.
     */
    private fun fetchSalesForUrl(url: String,
                                 completionHandler: CompletionHandler<ArrayList<HashMap<String, Any>>>) {

        doAsync {
            var apiResponse: APIResponse? = null
            try {
                apiResponse = apiClient.get(url, "")
            } finally {
                uiThread {
                    if (apiResponse == null) {
                        completionHandler.onFailure(Throwable("Cannot reach server"))
                    } else if (apiResponse!!.statusCode() == 200) {
                        completionHandler.onSuccess(apiResponse!!.getResponseMap()["sales"] as ArrayList<HashMap<String, Any>>)
                    } else if (apiResponse!!.statusCode() != 200) {
                        completionHandler.onFailure(Throwable(apiResponse!!.fetchErrorDescription()))
                    }
                }
            }
        }
    }

    fun save(
            cart: ShoppingCart,
            cartHeader: ShoppingCartHeader,
            event: PaymentMadeEvent,
            completionHandler: CompletionHandler<SaleReturn>): SaleReturn {

        // The SaleReturn is built at once and returned before the post finishes. The same object
        // is later given its invoiceNo on success, so the caller's reference sees that change.
        val sr = salesReturnBuilder.build(cart, cartHeader, event)
        postSalesReturn(sr, completionHandler)
        return sr
    }

    internal fun saveToRealm(salesReturn: SaleReturn) {
        // copyToRealmOrUpdate inserts the return or replaces the stored copy with the same primary
        // key. Here it is called from the uiThread block, using the Realm instance taken from
        // RealmManager.
        realm.executeTransaction { t -> t.copyToRealmOrUpdate(salesReturn) }

    }
    private fun postSalesReturn(saleReturn: SaleReturn, handler: CompletionHandler<SaleReturn>) {
        val saleReturnJson = SalesReturnMapper().map(saleReturn)
        println("sales return json $saleReturnJson")
        val refundUrl = appContext.libraryContext().urlFactory().urlForRetailResource ("refunds")
        doAsync {
            var apiResponse: APIResponse? = null
            try {
                apiResponse = apiClient.post(refundUrl, saleReturnJson, "")
            } finally {
                uiThread {
                    if (apiResponse == null) {
                        handler.onFailure(Exception("Cannot connect to server."))
                    } else if (apiResponse!!.statusCode() == 201) {
                        val success = apiResponse!!.getResponseMap()["result"] as HashMap<String,Any>
                        val ids = success["ids"] as ArrayList<HashMap<String, String>>
                        // Only the first returned id is used. For id "512" the invoice becomes
                        // "SR512" and the reprint helper records 512L.
                        val id = ids[0]["id"]
                        saleReturn.invoiceNo = "SR$id"
                        saveToRealm(saleReturn)
                        val helper=appContext.reprintHelper()
                        // Requires the id to be present and parseable as a Long.
                        helper.updateCurrentTransactionData(id!!.toLong(),"Sales Return")
                        handler.onSuccess(saleReturn)

                    } else {
                        // Any status other than 201 reaches the handler as an exception carrying
                        // the server's error description.
                        handler.onFailure(Exception(apiResponse!!.fetchErrorDescription()))
                    }
                }
            }
        }
    }
}
