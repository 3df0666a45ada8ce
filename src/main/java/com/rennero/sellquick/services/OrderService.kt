/*
 * Turns a finished cart into an Order, stores it locally, marks it as unsynced, and posts it to
 * the server at once when the license is valid and the device reports a connection. Orders that
 * are skipped or fail to post stay in the unsynced repository until syncOfflineOrders sends them
 * in batches through BatchService, whose overrides here build the JSON and clear the orders it
 * reports as synced. Fetch, filter and lookup-by-id calls all run the request on a background
 * thread and deliver results or errors on the UI thread. The order reference counter lives in app
 * settings and is advanced each time getOrderNo is called.
 */
package com.rennero.sellquick.services

import android.content.Context
import android.util.Log
import android.util.Pair
import com.rennero.library.UiComponentsController
import com.rennero.library.customer.customermaster.CustomerController
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.builder.OrderBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.mappers.OrdersMapper
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartHeader
import com.rennero.sellquick.repository.OrderRepository
import com.rennero.sellquick.repository.UnsyncedOrdersRepository
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.service.URLFactory
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class OrderService(private val context: Context, private val orderRepository: OrderRepository, private val orderBuilder: OrderBuilder,
                   urlFactory: URLFactory, apiClient: APIClient) : BatchService<Order>(apiClient, urlFactory) {
    /**
     * These collaborators come from the shared app context rather than the constructor.
     */
    private val appSettings: AppSettings = AnalyticsUtils.appContext.appSettings()
    private val customerController: CustomerController = AnalyticsUtils.appContext.customerController()
    private val toast: CustomToast = AnalyticsUtils.appContext.customToast()
    private val ui: UiComponentsController = AnalyticsUtils.appContext.uiComponentsController()
    private val unsyncedOrdersRepository: UnsyncedOrdersRepository = AnalyticsUtils.appContext.unsyncedOrdersRepository()

    /**
     * Loads the stored orders whose reference numbers are listed in the unsynced repository;
     * yields null rather than an empty list when nothing is unsynced.
     */
    private val offlineOrders: List<Order>?
        get() {
            val offlinePostedOrderRefNo = unsyncedOrdersRepository.findAll().map { it.orderRefNo }.toTypedArray()
            return if (offlinePostedOrderRefNo.isNotEmpty()) {
                orderRepository.getByOrderRefNo(offlinePostedOrderRefNo)
            } else null
        }

    /**
     * Hands out the current reference number and saves the next one before reporting it, e.g. a
     * stored 41 is returned while 42 is saved for the next call.
     */
    fun getOrderNo(completionHandler: CompletionHandler<Long>) {
        val orderRefNo = appSettings.orderRefNo
        appSettings.saveNextOrderRefNo(orderRefNo + 1)
        completionHandler.onSuccess(orderRefNo)
    }

    fun fetchOrders(url: String, onSuccess: (ArrayList<HashMap<String, Any>>) -> Unit, onFailure: (Throwable) -> Unit) {
        doAsync {
            try {
                val response = apiClient.get(url, "")
                uiThread {
                    if (response.statusCode() != 200) {
                        onFailure(Throwable(response.fetchErrorDescription()))
                    } else {
                        // Only status 200 is treated as success, and the body must hold an
                        // "orders" list of maps; a missing or differently typed value becomes a
                        // generic failure.
                        val ordersList = response.responseMap?.get("orders") as? ArrayList<HashMap<String, Any>>
                        ordersList?.let { onSuccess(it) } ?: onFailure(Throwable("Failed to fetch data from server"))
                    }
                }
            } catch (exception: Exception) {
                // Exceptions raised by the request are reported through onFailure on the UI
                // thread.
                uiThread { onFailure(exception) }
            }

        }
    }
    fun filterOrders(
        url: String,
        searchData: SearchData = SearchData(),
        onEmptyQuery: () -> Unit,
        onSuccess: (ArrayList<HashMap<String, Any>>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // The filter repository builds the query string from searchData; an empty result means no
        // filter is set, so no request is made.
        val query = AnalyticsUtils.appContext.searchFilterRepository().searchOrdersApi(searchData)

        if (query.isEmpty()) {
            onEmptyQuery()
            return
        }

        // The query is appended directly, so it must already start with its own separator.
        val fullUrl = "$url$query"
        Log.d(ORDERS_FILTER_URL_TAG, query)
        fetchOrders(fullUrl, onSuccess = { onSuccess(it) }, onFailure = { onFailure(it) })
    }

    /**
     * This function constructs a URL using the provided base URL and order ID,
     * then fetches the order details by the given order ID.
     *
     * @param baseUrl The base URL from which order details are fetched.
     * @param id The unique identifier of the order.
     * @param onSuccess A lambda function that is called with the list of order details when the fetch is successful.
     * @param onFailure A lambda function that is called with the error when the fetch fails.
     */
    fun fetchById(
        baseUrl: String,
        id: Int,
        onSuccess: (ArrayList<HashMap<String, Any>>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // For example, a baseUrl ending in "/orders" with id 7 becomes ".../orders?q=id==7".
        val queryPath = "?q=id=="
        val fullUrl = "$baseUrl$queryPath$id"
        Log.d(ORDERS_FILTER_URL_TAG, fullUrl)
        fetchOrders(fullUrl, onSuccess = { onSuccess(it) }, onFailure = { onFailure(it) })
    }

    /**
     * The order is returned whether or not the immediate post succeeds. The customer is saved only
     * when the view model flags it as new.
     */
    fun save(cart: ShoppingCart, cartHeader: ShoppingCartHeader, event: PaymentMadeEvent): Order {
        val customer = cartHeader.domainCustomer
        val customerViewModel = cartHeader.customerViewModel
        val order = orderBuilder.build(cart, cartHeader, event)
        commitOrder(order)
        if (customerViewModel?.isNewCustomer == true) {
            customerController.save(customer)
        }
        return order
    }

    fun syncOfflineOrders(completionHandler: com.rennero.synclibrary.service.CompletionHandler<Void>) {
        val activity = AnalyticsUtils.appContext.activityContext()
        activity.nullSafeSpinner.setAndShowHud(activity.fetchString(R.string.please_wait), activity.fetchString(R.string.syncing_orders))
        // With no unsynced orders, mapToJSON yields null, and that null is what gets passed on for
        // the batch.
        syncDataInBatch(ORDERS_ENDPOINT, mapToJSON(offlineOrders), getBatchPostHandler(completionHandler), "sync", AnalyticsUtils.appContext)
    }

    /**
     * The local save and the unsynced mark come before any post, so an order survives a failed or
     * skipped upload. The reprint data is updated on every path.
     */
    private fun commitOrder(order: Order) {
        saveOrder(order)
        markAsUnsynced(order)
        showMessageToUser(order.orderRefNo)
        if (canPostOrder()) postOrder(order) else AnalyticsUtils.appContext.reprintHelper().updateCurrentTransactionData(order.orderRefNo, "Orders")
    }


    private fun postOrder(order: Order) {
        val url = urlFactory.urlForRetailResource(ORDERS_ENDPOINT)
        val ordersJson = OrdersMapper.mapToJSON(order)
        val header = arrayListOf(Pair("Requested-With", "747"))
        Log.d(ORDERS_JSON_TAG, ordersJson)
        doAsync {
            try {
                val apiResponse = apiClient.postWithHeaders(url, ordersJson, header)
                uiThread {
                    // Only 201 counts as created. On any other status the order stays in the
                    // unsynced repository for the next batch sync.
                    if (apiResponse.statusCode() != 201) {
                        logPostFailure(apiResponse.fetchErrorDescription())
                    } else {
                        markAsSynced(order)
                        logPostSuccess(order.orderRefNo)
                        saveLastOrderServerDate(apiResponse)
                    }
                    // The reprint data is refreshed after both outcomes. The catch branch below
                    // does the same off the UI thread.
                    AnalyticsUtils.appContext.reprintHelper().updateCurrentTransactionData(order.orderRefNo, "Orders")
                }
            } catch (exception: Exception) {
                uiThread {
                    logPostFailure(exception.message ?: exception.localizedMessage)
                }
                AnalyticsUtils.appContext.reprintHelper().updateCurrentTransactionData(order.orderRefNo, "Orders")
            }
        }
    }

    private fun saveLastOrderServerDate(apiResponse: APIResponse) {
        try {
            // A missing Date header throws on the non-null assertion; that throw is caught and
            // only logged. Commas are removed before the value is stored.
            val date = apiResponse.headers().get("Date")!!
            val formatted = date.replace(",", "")
            AnalyticsUtils.appContext.keystore().putString("last_order_server_date", formatted)

            Log.d("orders", "Last Order Server Date: " + formatted)
        } catch (exception: Exception) {
            Log.d("orders", "Can't save last Order server date")
        }
    }

    private fun saveOrder(order: Order) {
        orderRepository.save(order)
    }

    /**
     * An expired license shows an alert, forces a logout and blocks posting, leaving the order
     * unsynced. Otherwise, posting depends only on the connectivity flag.
     */
    private fun canPostOrder(): Boolean {
        if (appSettings.hasLicenseExpiryDateEnded()) {
            toast.alertToast(ui.fetchString(R.string.license_expired, context))
            AnalyticsUtils.appContext.activityContext().forceLogout()
            return false
        }
        return appSettings.isInternetConnected
    }

    private fun markAsUnsynced(order: Order) {
        unsyncedOrdersRepository.save(order)
    }

    private fun markAsSynced(order: Order) {
        unsyncedOrdersRepository.remove(order)
    }

    private fun showMessageToUser(orderRefNo: Long) {
        toast.infoToast("Order Reference No $orderRefNo is generated")
    }

    /**
     * A null reference number means a batch post, so the generic message is logged.
     */
    private fun logPostSuccess(uniqueOrderRefNo: Long? = null) {
        if (uniqueOrderRefNo != null) Log.d(ORDERS_POST_SUCCESS_TAG, "Order Reference No $uniqueOrderRefNo posted successfully!")
        else Log.d(ORDERS_POST_SUCCESS_TAG, "Orders posted successfully!")

        Log.d(ORDERS_POST_SUCCESS_TAG, "Remaining Unsynced Orders : " + unsyncedOrdersRepository.findAll().size)
    }

    private fun logPostFailure(errorMessage: String) {
        Log.d(ORDERS_POST_FAILURE_TAG, errorMessage)
        Log.d(ORDERS_POST_FAILURE_TAG, "Remaining Unsynced Orders : " + unsyncedOrdersRepository.findAll().size)
    }

    /**
     * Orders are grouped into batches of at most 50 per request.
     */
    private fun mapToJSON(offlineOrders: List<Order>?) = offlineOrders?.let { getBatchJson(offlineOrders, 50) }

    /**
     * On success, the caller's handler is passed on to the email invoice sync instead of being
     * completed here, so the caller finishes only after that second sync. On failure, the caller
     * is told directly.
     */
    private fun getBatchPostHandler(completionHandler: com.rennero.synclibrary.service.CompletionHandler<Void>) = object : com.rennero.synclibrary.service.CompletionHandler<APIResponse>() {
        override fun onSuccess(successObject: APIResponse?) {
            // The upload toast appears only when a response object was returned.
            successObject?.let { toast.infoToast("Offline orders uploaded to server") }
            logPostSuccess()
            AnalyticsUtils.appContext.emailInvoiceService().syncEmailInvoiceData(completionHandler)
        }

        override fun onFailure(throwable: Throwable) {
            completionHandler.onFailure(throwable)
            logPostFailure(throwable.message ?: throwable.localizedMessage)
        }
    }

    /**
     * Both the JSON and the batch size are logged before the batch is sent.
     */
    override fun convertListToJson(list: List<Order>): String {
        val json = OrdersMapper.mapToJSON(list)
        Log.d(ORDERS_JSON_TAG, json)
        Log.d(ORDERS_JSON_TAG, "Batch POST count ${list.size}")
        return json
    }

    /**
     * Removes every entry in the given list from the unsynced repository, so those orders are left
     * out of later offline syncs.
     */
    override fun notifyOwnerForSyncedEntries(syncedEntries: List<Order>) {
        unsyncedOrdersRepository.remove(syncedEntries)
    }

    /**
     * Log tags and the retail resource name used to build the orders URL.
     */
    companion object {
        const val ORDERS_FILTER_URL_TAG = "ORDERS FILTER URL"
        const val ORDERS_ENDPOINT = "orders"
        const val ORDERS_JSON_TAG = "ORDERS JSON"
        const val ORDERS_POST_SUCCESS_TAG = "ORDERS POST SUCCESS"
        const val ORDERS_POST_FAILURE_TAG = "ORDERS POST FAILURE"
    }
}
