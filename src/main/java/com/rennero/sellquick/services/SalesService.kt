/*
 * Builds a Sale from the shopping cart and payment, stores it, and sends it to the retail sales
 * endpoint, with helpers for invoice numbering, bill searches, DO number checks and an add-on
 * license check. Each sale is first queued in the unsynced repository. Then, depending on license
 * expiry and connectivity, an AsyncTask posts it, and a 201 reply removes the queued copy; other
 * outcomes end in retry or discard dialogs or leave the copy queued. The saleCompletionHandler
 * field is shared state: post() and setSaleCompletionHandler() set it, and the order-to-bill paths
 * read it later from dialog and network callbacks, so it must be set before they fire. Network
 * work runs off the main thread and reports back on the UI thread.
 */
package com.rennero.sellquick.services

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Handler
import android.util.Log
import android.util.Pair
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.UiComponentsController
import com.rennero.library.customer.customermaster.CustomerController
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.DoNumberActivity
import com.rennero.sellquick.R
import com.rennero.sellquick.SettingsActivity
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.builder.SaleBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.mappers.SalesMapper
import com.rennero.sellquick.modals.RegistersSelectionModal
import com.rennero.sellquick.modals.ReturnBillsActivity
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartHeader
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.repository.SalesRepository
import com.rennero.sellquick.repository.UnsyncedPrintDataRepository
import com.rennero.sellquick.repository.UnsyncedSalesRepository
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.exception.ApiException
import com.rennero.synclibrary.mapper.JSONMapper
import com.rennero.synclibrary.service.CompletionHandler
import com.rennero.synclibrary.service.URLFactory
import com.snappydb.SnappydbException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class SalesService(private val context: Context,
                   private val salesRepository: SalesRepository,
                   private val customerController: CustomerController,
                   private val unsyncedSalesRepository: UnsyncedSalesRepository,
                   private val salesBuilder: SaleBuilder,
                   private val urlFactory: URLFactory,
                   private val apiClient: APIClient,
                   var unsyncedPrintDataRepository: UnsyncedPrintDataRepository) {

    private val appContext = AppContext.instance(context)
    private val firebaseAnalytics = appContext.firebaseAnalytics()
    private val appSettings = appContext.appSettings()
    private val toast = CustomToast(context)
    /**
     * Query suffix for bill searches that sorts results by id in descending order; %20 is the
     * URL-encoded space.
     */
    val orderQuery = "&order=id%20desc"
    private val ui : UiComponentsController = appContext.uiComponentsController()
    private val bflService = appContext.bflService()

    /**
     * Set by post() or setSaleCompletionHandler() and kept until replaced; save() does not touch
     * it. The order-to-bill success and discard paths dereference it with !!, so it must be
     * non-null when those run.
     */
    private var saleCompletionHandler: CompletionHandler<Sale>? = null

    /**
     * Resolved from the current activity on every access, so it always refers to the spinner of
     * whichever activity is in front.
     */
    private val spinner: Spinner
        get() = appContext.activityContext().getNullSafeSpinner()

    /**
     * Offline-first path. The sale is saved locally and queued or posted inside commitSale before
     * its customer details are stored. Both arguments must be non-null, because the !! calls throw
     * otherwise.
     */
    fun save(cart: ShoppingCart?, paymentEvent: PaymentMadeEvent?): Sale {
        val cartHeaderData = getSalesCartHeader(appContext.activityContext().getShoppingCartFragment())
        val saleObject = salesBuilder.build(cart!!, cartHeaderData, paymentEvent!!)
        commitSale(saleObject)
        saveCustomerDetails(cartHeaderData)
        return saleObject
    }

    /**
     * Unlike save(), nothing is written to the sales repository here. For order-to-bill sales that
     * happens in saveSaleFromOrder after a 201 reply, and the stored handler is then told the
     * result.
     */
    fun post(cart: ShoppingCart?, paymentEvent: PaymentMadeEvent?, completionHandler: CompletionHandler<Sale>?) {
        this.saleCompletionHandler = completionHandler
        val cartHeaderData = getSalesCartHeader(appContext.activityContext().getShoppingCartFragment())
        val saleObject = salesBuilder.build(cart!!, cartHeaderData, paymentEvent!!)
        postSalesOrSaveOffline(saleObject)
    }

    /**
     * Local save comes first, so the sale exists in the sales repository even when posting fails.
     * The payment is then marked "Completed" by client UID, and the spoken thank-you plays.
     */
    private fun commitSale(sale: Sale) {
        salesRepository.save(sale)
        postSalesOrSaveOffline(sale)
        appContext.completedPaymentsRepository().changeVendorPaymentStatus(sale.getClientUID(), "Completed")
        showMessageToUser()
    }

    /**
     * The sale is queued before any branch, so every path below starts with a queued copy that a
     * successful post or a discard must remove.
     */
    private fun postSalesOrSaveOffline(sale: Sale) {
        saveSaleOffline(sale)
        // An expired license forces logout and reports failure to any stored handler, and nothing
        // is posted.
        if (appSettings.hasLicenseExpiryDateEnded()) {
            toast.alertToast(ui.fetchString(R.string.license_expired, context))
            appContext.activityContext().forceLogout()
            saleCompletionHandler?.onFailure(Throwable(ui.fetchString(R.string.license_expired, context)))
        } else if (!appSettings.isInternetConnected() && (saleCompletionHandler == null || !isOrderToBill(sale))) {
            // With no connection the sale is not posted now, unless an order-to-bill sale has a
            // waiting handler (retry or discard below). Only the reprint data is updated, and the
            // queued copy waits for sync.
            appContext.reprintHelper().updateCurrentTransactionData(sale.invoiceNo, "Sales")

        } else if (appSettings.isInternetConnected()) {
            // Example: with a connection the sale is posted. Offline with no handler, or offline
            // with a sale that is not order-to-bill, only the reprint data is updated. Offline
            // with an order-to-bill sale and a handler set, the retry dialog opens.
            postSales(sale)
        } else if (saleCompletionHandler != null) {
            retryPostOrSaveOffline(sale)
        }
    }

    private fun postSales(sale: Sale) {
        // Logs the sale and network type to analytics, maps the sale to JSON and builds the
        // headers, then starts the background post.
        AnalyticsUtils.logSales(sale, SettingsActivity.GeneralPreferenceFragment.getNetworkType(appContext), appContext)
        val newUrl = getSalesUrlWithPrinterPreference()
        val salesJson = SalesMapper(appContext).map(sale)
        val headers = getSalesHeaders()
        println("salesJson : $salesJson")
        salePostAsyncTask(sale, newUrl, salesJson, headers)
    }

    /**
     * Shared by the first post and by every retry dialog, so it takes the already-built URL, JSON
     * and headers rather than rebuilding them.
     */
    private fun salePostAsyncTask(sale: Sale, newUrl: String, salesJson: String, headers: ArrayList<Pair<String, String>>) {
        object : AsyncTask<String, Void, APIResponse>() {

            /**
             * Holds the ApiException caught in the background, so onPostExecute can log its
             * message instead of a server description.
             */
            internal var exception: Exception? = null

            /**
             * Only ApiException is caught. In that case the reprint data is updated and null is
             * returned, which onPostExecute treats as a failure.
             */
            override fun doInBackground(vararg params: String): APIResponse? {
                try {
                    return apiClient.postWithHeaders(newUrl, salesJson, headers)
                } catch (e: ApiException) {
                    appContext.reprintHelper().updateCurrentTransactionData(sale.invoiceNo, "Sales")
                    exception = e
                }

                return null
            }

            override fun onPostExecute(apiResponse: APIResponse?) {
                super.onPostExecute(apiResponse)
                // Only 201 counts as success; any other status or a null response goes to the
                // failure branch.
                if (apiResponse != null && apiResponse.statusCode() == 201) {
                    unsyncedSalesRepository.removeSyncedSale(sale)
                    saveSaleFromOrder(sale)

                    try {
                        // The server Date header is stored under last_sale_server_date with its
                        // commas removed. Only SnappydbException from the keystore is caught here.
                        val latestSalesServerDate = apiResponse.headers().get(DATE)!!.replace(",", "")
                        appContext.keystore().putString("last_sale_server_date", latestSalesServerDate)
                    } catch (e: SnappydbException) {
                        e.postAndPrintStackTrace()
                    }


                } else {
                    val mContext: Context = appContext.activityContext()
                    val registerSelectionModal = RegistersSelectionModal(mContext)
                    // A 406 reply triggers an offline-data sync, and the register-closed dialog
                    // appears only if that sync succeeds. A 405 reply does the same with the
                    // register-deleted dialog. Sync failures are ignored in both cases.
                    if (apiResponse != null && apiResponse.statusCode() == 406) {
                        appContext.dataSyncService().syncOfflineData(object: CompletionHandler<Void>() {
                            override fun onSuccess(successObject: Void?) {
                                registerSelectionModal.registerClosedAlertDialog()
                            }

                            override fun onFailure(throwable: Throwable?) {
                            }

                        })
                    } else if (apiResponse != null && apiResponse.statusCode() == 405) {

                        appContext.dataSyncService().syncOfflineData(object: CompletionHandler<Void>() {
                            override fun onSuccess(successObject: Void?) {
                                registerSelectionModal.registerDeletedAlertDialog()
                            }

                            override fun onFailure(throwable: Throwable?) {
                            }

                        })
                    }
                    Log.e("Sales Post Error", getErrorDescriptionFrom(exception, apiResponse))

                    // Runs for every non-201 outcome, including 406 and 405, after their sync
                    // requests have started.
                    handleSalesPostFailure(sale, newUrl, salesJson, headers)
                }
                // Runs after both success and failure, so the reprint data always points at this
                // invoice once the post completes.
                appContext.reprintHelper().updateCurrentTransactionData(sale.invoiceNo, "Sales")
            }
        }.execute(salesJson)
    }

    /**
     * Only order-to-bill sales are finished here: saved locally, customer details stored, payment
     * marked "Completed", thank-you spoken and the handler told of success. Other sales were
     * already committed by save().
     */
    private fun saveSaleFromOrder(sale: Sale) {
        if (isOrderToBill(sale)) {
            val shoppingCartFragment = appContext.activityContext().getShoppingCartFragment()
            salesRepository.save(sale)
            saveCustomerDetails(getSalesCartHeader(shoppingCartFragment))
            appContext.completedPaymentsRepository().changeVendorPaymentStatus(sale.getClientUID(), "Completed")
            showMessageToUser()
            saleCompletionHandler!!.onSuccess(sale)
        }
    }

    /**
     * Example: salesOrderNo 12 with isZoho() false gives true. Either salesOrderNo 0 or isZoho()
     * true gives false.
     */
    private fun isOrderToBill(sale: Sale): Boolean {
        return sale.salesOrderNo > 0 && !appSettings.isZoho()
    }

    private fun getSalesHeaders(): ArrayList<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()
        headers.add(Pair<String, String>("Requested-With", "747"))
        // When the SQK_CPNO configuration switch is on, a Continuous-Sequence header is also sent.
        if (appContext.configurationFactory().configForKey("SQK_CPNO").switchValue()) {
            headers.add(Pair("Continuous-Sequence", "true"))
        }
        return headers
    }

    /**
     * A caught exception wins: its message is used, or its toString() when the message is null.
     * Otherwise the response must be non-null, because its error description is read.
     */
    private fun getErrorDescriptionFrom(exception: Exception?, apiResponse: APIResponse?): String {
        val message: String
        if (exception == null)
            message = apiResponse!!.fetchErrorDescription()
        else
            message = exception.message ?: exception.toString()
        return message
    }

    private fun handleSalesPostFailure(sale: Sale, newUrl: String, salesJson: String, headers: ArrayList<Pair<String, String>>) {
        // With the SQK_CPNO switch on, the dialog offers only Retry and cannot be cancelled. Retry
        // queues the sale again and reposts with the same URL, JSON and headers.
        if (appContext.configurationFactory().configForKey("SQK_CPNO").switchValue()) {
            MaterialDialog.Builder(appContext.activityContext())
                        .title(R.string.server_busy)
                        .content(R.string.retry_sales_push)
                        .positiveText(R.string.retry)
                        .cancelable(false)
                        .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                            saveSaleOffline(sale)
                            salePostAsyncTask(sale, newUrl, salesJson, headers)
                        })
                        .show()
        } else if (isOrderToBill(sale)) {
            // Order-to-bill sales may be retried or discarded. Discard removes the queued copy,
            // hands the invoice number back and reports failure to the stored handler.
            MaterialDialog.Builder(appContext.activityContext())
                        .title(R.string.server_busy)
                        .content(R.string.retry_sales_push)
                        .positiveText(R.string.retry)
                        .negativeText(R.string.discard_sale)
                        .cancelable(false)
                        .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                            salePostAsyncTask(sale, newUrl, salesJson, headers)
                        })
                        .onNegative(MaterialDialog.SingleButtonCallback { dialog, _ ->
                            dialog.dismiss()
                            unsyncedSalesRepository.removeSyncedSale(sale)
                            revertIncrementedInvoiceNo(sale)
                            saleCompletionHandler!!.onFailure(Throwable("Sale was not saved"))
                        })
                        .show()
        } else {
            // All other sales stay queued for a later sync; the dialog-free path ends here.
            saveSaleOffline(sale)
        }

    }

    /**
     * Shown only while offline with an order-to-bill sale and a handler set. Retry removes the
     * queued copy and re-runs postSalesOrSaveOffline, which queues it again and checks
     * connectivity again. If the device is still offline, this dialog opens again.
     */
    private fun retryPostOrSaveOffline(sale: Sale) {
        MaterialDialog.Builder(appContext.activityContext())
                    .title("Cannot connect to internet")
                    .content(R.string.retry_sales_push)
                    .positiveText(R.string.retry)
                    .negativeText(R.string.discard_sale)
                    .cancelable(false)
                    .onPositive { _, _ ->
                        unsyncedSalesRepository.removeSyncedSale(sale)
                        postSalesOrSaveOffline(sale)
                    }
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                        unsyncedSalesRepository.removeSyncedSale(sale)
                        revertIncrementedInvoiceNo(sale)
                        saleCompletionHandler!!.onFailure(Throwable("Sale was not saved"))
                    }
                    .show()
    }

    /**
     * New customers get status "A" and are saved. Under isZoho(), a customer flagged
     * isCustomerUpdate also has the flag cleared, gets status "A" and is saved. New doctors go to
     * the temporary local doctor store.
     */
    private fun saveCustomerDetails(cartHeaderData: ShoppingCartHeader) {
        val customer = cartHeaderData.domainCustomer
        val doctor = cartHeaderData.domainDoctor
        val customerViewModel = cartHeaderData.customerViewModel
        val doctorViewModel = cartHeaderData.doctorViewModel

        if (customerViewModel != null && customerViewModel.isNewCustomer) {
            // isNewCustomer on the view model is taken to mean that a domain customer exists, so
            // customer is dereferenced with !!.
            customer!!.status = "A"
            customerController.save(customer)
        }
        if (appContext.appSettings().isZoho()) {

                if  (customer!= null && customer.isCustomerUpdate) {
                    customer.isCustomerUpdate = false;
                    customer.status = "A";
                    customerController.save(customer);
                }
        }
        if (doctorViewModel != null && doctorViewModel.isNewCustomer) {
            customerController.saveTemporaryLocalDoctor(doctor)
        }
    }

    /**
     * Combines the cart fragment's current customer, doctor and salesman view models into the
     * header used to build the sale.
     */
    private fun getSalesCartHeader(shoppingCartFragment: ShoppingCartFragment): ShoppingCartHeader {
        return ShoppingCartHeader(customerController)
                .buildCustomer(shoppingCartFragment.getCustomerViewModel())
                .buildDoctor(shoppingCartFragment.getDoctorViewModel())
                .buildSalesman(shoppingCartFragment.getSalesmanViewModel())
    }

    /**
     * Saves the discarded sale's invoice number as the next one, so the following sale reuses it.
     */
    private fun revertIncrementedInvoiceNo(sale: Sale) {
        appSettings.saveNextInvoiceNumber(sale.invoiceNo)
    }

    private fun saveSaleOffline(sale: Sale) {
        unsyncedSalesRepository.save(sale)
    }

    fun saveUnsyncedSalePrintData(posPrintDataAMap: HashMap<String, Any>) {
        unsyncedPrintDataRepository.saveSalePrintData(posPrintDataAMap)
    }

    private fun showMessageToUser() {
        appContext.speak(context.getString(R.string.thank_you))
    }

    /**
     * Example: printer enabled and the SQ_PEMIL switch off gives the sales URL with
     * isPrintRequired=0. isZoho() true gives the URL with registerId instead, whatever the printer
     * state. Any other case gives the plain sales URL.
     */
    fun getSalesUrlWithPrinterPreference(): String {
        val peripheralController = appContext.peripheralController()
        val url = if ((peripheralController.isPrinterEnabled() && !sendEmail()) || appSettings.isZoho()) {
            val queryParams = HashMap<String, String>()
            if (appSettings.isZoho()) {
                queryParams.put(REGISTERID, appSettings.getRegisterId())
            } else queryParams.put(IS_SERVER_PRINT_REQUIRED, NO)
            urlFactory.urlForRetailResourceWithParam(SALES_ENDPOINT, queryParams)
        } else {
            urlFactory.urlForRetailResource(SALES_ENDPOINT)
        }
        return url
    }

    private fun sendEmail(): Boolean {
        return appContext.configurationFactory().configForKey("SQ_PEMIL").switchValue()
    }

    /**
     * With the SQK_CPNO switch on, the number comes from the server and needs a connection.
     * Otherwise it is generated locally from the stored invoice number, and the handler is called
     * synchronously.
     */
    fun getInvoiceNo(customerViewModel: CustomerViewModel?, completionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<Long>) {
        if (appContext.configurationFactory().configForKey("SQK_CPNO").switchValue()) {
            fetchInvoiceNumberFromServer(customerViewModel, completionHandler)
        } else {
            completionHandler.onSuccess(salesBuilder.generateInvoiceNumberForNextSale(appSettings.getInvoiceNo()))
        }
    }


    /**
     * Computed locally from the stored order number with no network call. A null handler means the
     * number is computed and dropped.
     */
    fun getOrderInvoiceNoForZakya(customerViewModel: CustomerViewModel?, completionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<Long>?) {
        val invoiceNo = salesBuilder.generateOrderNumberForNextSale(appSettings.getOrderNoForZakya())
        completionHandler?.onSuccess(invoiceNo)
    }

    private fun  fetchInvoiceNumberFromServer(customerViewModel: CustomerViewModel?, completionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<Long>) {

        // Fails at once when offline, because this number can only come from the server.
        if (!appSettings.isInternetConnected()) {
            completionHandler.onFailure(Throwable(ui.fetchString(R.string.continuous_sequence_not_support_offline, context)))
            return
        }

        // A null customer view model is replaced with a fresh one, so the Invoice-Type header
        // falls back to "R".
        val headers = getHeadersForInvoiceNumber (customerViewModel ?: CustomerViewModel())
        val url = appSettings.getBaseUrl() +
                appContext.libraryContext().syncConfiguration().baseURLExtension("retails") + "invoiceSequence"
        object : AsyncTask<Void, Void, APIResponse>(){
            internal var exception: Exception? = null
            override fun doInBackground(vararg params: Void?): APIResponse?{
                try
                {
                    return  apiClient.getWithHeader(url, headers)
                } catch (e: Exception)
                {
                    exception =e
                    return null
                }
            }
            /**
             * An exception takes precedence. With no exception the response is assumed non-null. A
             * non-200 status reports the server's error description.
             */
            override fun onPostExecute(apiResponse: APIResponse?){
                if(exception != null){
                    completionHandler.onFailure(exception!!)
                }else{
                    if (apiResponse!!.statusCode() != 200){
                        completionHandler.onFailure(Throwable(apiResponse.fetchErrorDescription()))
                    }else{
                        try {
                            val responseJson = JSONObject(apiResponse.getResponseMap())
                            // Reads invoiceSequence.billNo from the response, stores it as the
                            // next invoice number and returns it. A missing key or wrong type
                            // raises JSONException, which becomes a failure.
                            val billNo = responseJson.getJSONObject("invoiceSequence").getLong("billNo")
                            appSettings.saveNextInvoiceNumber(billNo)
                            completionHandler.onSuccess(billNo)
                        }catch (e: JSONException){
                            completionHandler.onFailure(Throwable(e.message))
                            e.printStackTrace()
                        }

                    }
                }
            }
        }.execute()
    }

    /**
     * Example: location ids 3 and 7 give sales?q=locationId==3%7ClocationId==7, where %7C is the
     * URL-encoded pipe between the filters.
     */
    private fun getSalesBaseUrl() : String{
        val urlFactory = appContext.libraryContext().urlFactory()
        var url = urlFactory.urlForRetailResource("sales")
        val locationIds = appContext.appSettings().getLocationIds()
        url += "?q=" + locationIds.joinToString(separator = "%7C") { "locationId==$it" }

        return url
    }

    /**
     * The final URL is the location-filtered sales URL, then the search filter query, then the
     * descending-id order. Both callbacks hop to the UI thread, and both dismiss the activity's
     * spinner queue and the spinner passed in.
     */
    fun filterBillsOnInvoiceSearch(returnBillsActivity: ReturnBillsActivity, searchData: SearchData, nullSafeSpinner: Spinner) {
        var url = appContext.searchFilterRepository().searchSalesApi(searchData)
        url = getSalesBaseUrl() + url + orderQuery

        doAsync {
            appContext.libraryContext().syncEngine().fetchDataWithPaginationSupport(url, "sales", object : CompletionHandler<ArrayList<HashMap<String, Any>>>() {
                override fun onSuccess(salesList: ArrayList<HashMap<String, Any>>) {
                    uiThread {
                        returnBillsActivity.updateSalesData(salesList)
                        ViewUtils.removeSpinnerQueue(Handler(), appContext.activityContext().getNullSafeSpinner())
                        nullSafeSpinner.dismissHud()
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    uiThread {
                        toast.errorToast(throwable.message)
                        ViewUtils.removeSpinnerQueue(Handler(), appContext.activityContext().getNullSafeSpinner())
                        nullSafeSpinner.dismissHud()
                    }
                }
            })
        }
    }


    /**
     * The finally block makes sure the handler is called on the UI thread even if get throws;
     * apiResponse then stays null and the handler receives "Cannot reach server". A 200 reply with
     * a sales list returns that list. A non-200 reply returns the error description. A 200 reply
     * without sales returns "No results found".
     */
    fun fetchBills(url: String, completionHandler: CompletionHandler<ArrayList<HashMap<String, Any>>>){
        doAsync {
            var apiResponse: APIResponse? = null
            try {
                apiResponse = apiClient.get(url, "")
            }finally {
                uiThread {
                    if (apiResponse == null) {
                        completionHandler.onFailure(Throwable("Cannot reach server"))
                    } else if (apiResponse!!.statusCode() == 200 && apiResponse!!.getResponseMap().get("sales") != null) {
                        val salesList = apiResponse!!.getResponseMap().get("sales")
                        completionHandler.onSuccess(salesList as ArrayList<HashMap<String, Any>>)
                    } else if (apiResponse!!.statusCode() != 200) {
                        completionHandler.onFailure(Throwable(apiResponse!!.fetchErrorDescription()))
                    } else {
                        completionHandler.onFailure(Throwable("No results found"))
                    }
                }
            }
        }
    }

    /**
     * Stores valid_bfl_user as true only when the post returns 201 and result.status equals
     * "success", ignoring case. A null response, another status or another result value store
     * false.
     */
    fun validateBflLicense(){
        val url = appSettings.getBaseUrl() + "/api/retail/v1/addonLicenseDetails?isResponseRequired=true"
        val requestBody = "{\n" +
                "    \"addonLicenseDetails\":[{\n" +
                "        \"addonCode\": 757\n" +
                "     }]\n" +
                "}"
        val jsonMapper = JSONMapper()
        doAsync {
            var apiResponse: APIResponse? = null
            try {
                apiResponse = apiClient.post(url, requestBody, "")
            }finally {
                uiThread {
                    if (apiResponse != null && apiResponse!!.statusCode() == 201) {
                        var responseMap = jsonMapper.jsonStringToMap(apiResponse!!.body())
                        val result = (responseMap.get("result")) as LinkedHashMap<*, *>
                        val isValidUser = result?.get("status") as String?

                        if ("success".equals(isValidUser, true)) {
                            AppPreferences.putBoolean(appContext.activityContext().applicationContext, "valid_bfl_user", true)
                        } else {
                            AppPreferences.putBoolean(appContext.activityContext().applicationContext, "valid_bfl_user", false)
                        }
                    } else {
                        AppPreferences.putBoolean(appContext.activityContext().applicationContext, "valid_bfl_user", false)
                    }
                }
            }
        }
    }

    fun fetchDoDetails() {

        // Without a connection the DO number cannot be checked, so the method shows a toast and
        // returns before the spinner is shown.
        if (!appSettings.isInternetConnected()) {
            appContext.activityContext().getShoppingCartFragment().toast.infoToast("Please enable Internet connection to Validate Do Number")
            return
        }

        val url = appSettings.getBaseUrl() + "/api/retail/v1/getDoDetails"

        // The spinner is dismissed on every branch of the UI-thread callback below.
        spinner.setAndShowHud("Please Wait", "Validating DO Number")
        doAsync {
            var apiResponse: APIResponse? = null
            try {
                apiResponse = apiClient.getWithHeader(url, getHeaderForDoDetails())
            } finally {
                uiThread {
                    if (apiResponse != null && apiResponse!!.statusCode() == 200) {
                        // Only the first entry of the getDoDetails list is examined. A null data
                        // field means the number is unknown, so the cart's doNumber is cleared.
                        val originalAPIResponse = apiResponse!!.getResponseMap().get("getDoDetails") as ArrayList<*>
                        val doDetailsInfo = originalAPIResponse.get(0) as LinkedHashMap<*, *>

                        if (doDetailsInfo?.get("data") == null) {
                            appContext.activityContext().getShoppingCartFragment().cart.doNumber = ""
                            toast.errorToast("Entered DO number is invalid")
                        } else {
                            val intent = Intent(appContext.activityContext(), DoNumberActivity::class.java)
                            // Opens DoNumberActivity with request code 5600, which the activity's
                            // result handling has to match.
                            appContext.activityContext().startActivityForResult(intent, 5600)
                        }
                        spinner.dismissHud()
                    } else {
                        // A null response or a non-200 status is treated the same as an invalid
                        // number: doNumber is cleared and an error toast is shown.
                        appContext.activityContext().getShoppingCartFragment().cart.doNumber = ""
                        spinner.dismissHud()
                        toast.errorToast("Entered DO number is invalid")
                    }
                }
            }
        }
    }

    private fun getHeaderForDoDetails(): ArrayList<Pair<String, String>>{
        val headers = ArrayList<Pair<String, String>>()
        // Sends the cart's current doNumber as a request header, so it must be set before
        // fetchDoDetails runs.
        headers.add(Pair<String, String>("doNumber", appContext.activityContext().getShoppingCartFragment().cart.doNumber))
        return headers
    }

    private fun getHeadersForInvoiceNumber(customerViewModel : CustomerViewModel): ArrayList<Pair<String, String>> {

        val headers = ArrayList<Pair<String, String>>()
        headers.add(Pair<String, String>("Requested-With", "747"))
        // Register-Id carries the register name from settings, while Division-Id and Company-Id
        // are the numeric ids as strings.
        headers.add(Pair<String, String>("Register-Id", appSettings.getRegisterName()))
        headers.add(Pair<String, String>("Division-Id", appSettings.getDivisionId().toString()))
        headers.add(Pair<String, String>("Company-Id", appSettings.getCompanyId().toString()))
        headers.add(Pair<String, String>("Invoice-Type", getInvoiceType(customerViewModel)))
        return headers
    }

    /**
     * Comparisons ignore case. Example: "tax invoice" gives "T", "GST Exempted(Bill of supply)"
     * gives "E", and any other value or a null view model gives "R".
     */
    private fun getInvoiceType(customerViewModel: CustomerViewModel?) : String {
        if (customerViewModel != null) {
            if (GST_EXEMPTED_BILL_OF_SUPPLY.equals(customerViewModel.getInvoiceType(), true)){
                return "E"
            } else if (TAX_INVOICE.equals(customerViewModel.getInvoiceType(), true)) {
                return "T"
            }
        }
        return "R"
    }

    /**
     * Replaces the handler used by the order-to-bill and license-expiry paths. Passing null turns
     * off those callbacks and makes offline order-to-bill sales skip the retry dialog.
     */
    fun setSaleCompletionHandler(saleCompletionHandler: CompletionHandler<Sale>?) {
        this.saleCompletionHandler = saleCompletionHandler
    }

    companion object {

        /**
         * Value sent as isPrintRequired when the device prints the sale itself.
         */
        const val NO = "0"
        const val IS_SERVER_PRINT_REQUIRED = "isPrintRequired"
        const val DATE = "Date"
        const val REGISTERID = "registerId"
        const val SALES_ENDPOINT = "sales"
        /**
         * Matched case-insensitively against the customer view model's invoice type in
         * getInvoiceType.
         */
        const val TAX_INVOICE = "Tax Invoice"
        const val GST_EXEMPTED_BILL_OF_SUPPLY = "GST Exempted(Bill of supply)"
    }
}
