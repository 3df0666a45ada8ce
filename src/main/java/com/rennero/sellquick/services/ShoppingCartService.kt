/*
 * Decides whether a customer may buy on credit and fetches per-customer data from the retail
 * server: frequent products, loyalty points and redemption details. Each async method runs its
 * HTTP GET on a background thread with Anko's doAsync, then calls its CompletionHandler on the UI
 * thread; exceptions, a missing payload key or a non-200 status become onFailure. Credit checks
 * run in this order: validateCreditSale, getCustomerDetail (which refreshes the stored customer),
 * an optional overdue check, then outstandingValidation. Every path ends in one onSuccess or
 * onFailure. All methods share the API client, settings and repositories taken from the app
 * context.
 */
package com.rennero.sellquick.services

import android.content.Context
import android.os.Handler
import android.util.Log
import android.util.Pair
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.repository.ConfigurationsRepository
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.manager.SyncEngineRepository
import com.rennero.synclibrary.mapper.JSONMapper
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds no per-request state, so one instance can serve several requests; all dependencies are
 * resolved from appContext when the service is created.
 */
class ShoppingCartService(val appContext: AppContext) {

    companion object {
        const val LOYALTY_POINTS_API = "loyaltyPoints"

        /**
         * Resource name for credit information. The overdue and outstanding amounts are both read
         * from the first entry of its "creditInfos" list.
         */
        val OVERDUE_API_END_POINT = "creditInfos"
        val CUSTOMER_API_END_POINT = "customers"
        /**
         * Entity name under which fetched customer rows are handed to the sync engine for local
         * storage.
         */
        val CUSTOMERS = "Customers"
        val RRNCN_API_END_POINT = "rrnCnDetails"
    }

    /**
     * Query parameters for the credit-info request. getMap stringifies them for the URL factory,
     * e.g. OverDue(1, 42, 30) gives companyId "1", customerCode "42", creditDays "30".
     */
    data class OverDue(val companyId: Long, val customerCode: Long, val creditDays: Int) {
        fun getMap(): Map<String, String> {
            return mapOf("companyId" to companyId.toString(), "customerCode" to customerCode.toString(), "creditDays" to creditDays.toString())
        }
    }

    val apiClient: APIClient = appContext.libraryContext().apiClient()
    val appSettings: AppSettings = appContext.appSettings()
    /**
     * Assumes the activity context is an Android Context; the cast is made when the service is
     * constructed.
     */
    val toast: CustomToast = CustomToast(appContext.activityContext() as Context)
    val configurationRepository: ConfigurationsRepository = appContext.configurationsRepository()
    val syncEngineRepository: SyncEngineRepository = appContext.libraryContext().syncEngineRepository()

    /**
     * Entry point for credit checks. It shows a spinner after a delay, runs the full validation
     * chain, and removes the spinner before forwarding either outcome to the caller.
     */
    fun validateCreditSale(shoppingCartFragment: ShoppingCartFragment, customer: CustomerViewModel, doctor: DoctorViewModel?,
                                            creditSaleAmount: Double, completionHandler: CompletionHandler<String>) {

        // The no-argument Handler binds to the calling thread's Looper. The same instance is
        // passed to removeSpinnerQueue in both callbacks.
        val handler = Handler()
        ViewUtils.displaySpinnerAfterDelay(handler, appContext.activityContext().nullSafeSpinner, Pair("Please Wait", "Fetching credit sale information"))
            getCustomerDetailAndOverDueAmount(shoppingCartFragment, customer, doctor, creditSaleAmount, (object : CompletionHandler<String>() {

                override fun onSuccess(status: String) {
                    ViewUtils.removeSpinnerQueue(handler, appContext.activityContext().nullSafeSpinner)
                    completionHandler.onSuccess(status)
                }

                override fun onFailure(throwable: Throwable) {
                    ViewUtils.removeSpinnerQueue(handler, appContext.activityContext().nullSafeSpinner)
                    completionHandler.onFailure(throwable)
                }

            }))
    }

    private fun getCustomerDetailAndOverDueAmount(shoppingCartFragment: ShoppingCartFragment, customer: CustomerViewModel, doctor: DoctorViewModel?,
                                creditSaleAmount: Double, completionHandler: CompletionHandler<String>) {
        // Always fetches a fresh customer record first, so credit flags and limits come from the
        // server rather than from cached local data.
        getCustomerDetail(customer.id, object : CompletionHandler<APIResponse>() {

            override fun onSuccess(response: APIResponse) {
                // Null means the response had no "customers" key. Otherwise the record has been
                // saved locally and read back by id.
                val updatedCustomer = saveCustomer(response, customer.id)
                if (updatedCustomer == null) {
                    completionHandler.onFailure(Exception("Not able to get customer record from server"))
                } else if (!updatedCustomer.isCreditAllowed) {
                    completionHandler.onFailure(Exception("Selected customer is not allowed for credit sales"))
                } else {
                    // The overdue check runs only when the customer has non-zero credit days and
                    // the CSODV configuration switch is on. For example, creditDays 30 with the
                    // switch on fetches credit info first; creditDays 0 goes straight to the else
                    // branch.
                    if (updatedCustomer.creditDays != 0 && appContext.configurationFactory().configForKey("CSODV").switchValue()) {
                        fetchCustomerOverDueAmount(customer, object : CompletionHandler<APIResponse>() {
                            override fun onSuccess(response: APIResponse) {
                                // Reads overDueAmount from the first creditInfos entry. A wrong
                                // type, an empty list or an unparsable number is caught, reported
                                // as a connection failure, and ends this callback through the
                                // return.
                                val overDueAmount = try {
                                    val map = response.responseMap["creditInfos"] as ArrayList<HashMap<String, *>>
                                    map[0]["overDueAmount"].toString().toDouble()
                                } catch (ex: Exception) {
                                    completionHandler.onFailure(Exception("Unable to connect with the server"))
                                    return
                                }
                                // Zero or negative overdue passes. A customer whose credit limit
                                // is zero or less then succeeds without an outstanding check; one
                                // with a positive limit goes on to outstandingValidation.
                                if (overDueAmount <= 0) {
                                    if (updatedCustomer.creditLimit <= 0) {
                                        completionHandler.onSuccess("success")
                                    } else {
                                        outstandingValidation(response, creditSaleAmount, updatedCustomer, completionHandler)
                                    }
                                } else {
                                    // The overdue amount is both toasted and returned as the
                                    // failure message, e.g. an overdue of 150 blocks the sale.
                                    toast.alertToast("Customer ${customer.name} has ${GftCurrencyFormatter.format(overDueAmount)} of overdue amount")
                                    completionHandler.onFailure(Exception("Customer ${customer.name} has ${GftCurrencyFormatter.format(overDueAmount)} of overdue amount"))
                                }
                            }

                            override fun onFailure(throwable: Throwable) {
                                completionHandler.onFailure(Exception("Unable to connect with the server"))
                            }
                        })
                    } else {
                        // Without the overdue check, a customer with no positive credit limit is
                        // approved without a second network call.
                        if (updatedCustomer.creditLimit <= 0) {
                            completionHandler.onSuccess("success")
                        } else {
                            fetchCustomerOverDueAmount(customer, object : CompletionHandler<APIResponse>() {
                                override fun onSuccess(response: APIResponse) {
                                    outstandingValidation(response, creditSaleAmount, updatedCustomer, completionHandler)
                                }

                                override fun onFailure(throwable: Throwable) {
                                    completionHandler.onFailure(Exception("Unable to connect with the server"))
                                }
                            })

                        }
                    }
                }
            }

            // A failure to fetch the customer detail is forwarded unchanged.
            override fun onFailure(throwable: Throwable) {
                completionHandler.onFailure(throwable)
            } })
    }

    /**
     * Compares the sale against the credit still free, read as the limit minus the "outstanding"
     * value of the first creditInfos entry.
     */
    private fun outstandingValidation(response: APIResponse, creditSaleAmount: Double, updatedCustomer: CustomerViewModel, completionHandler: CompletionHandler<String>) {
        var outStandingAmount: Double

        try {
            val map = response.responseMap["creditInfos"] as ArrayList<HashMap<String, *>>
            outStandingAmount =  map[0]["outstanding"].toString().toDouble()
        } catch (ex: Exception) {
            completionHandler.onFailure(Exception("Unable to connect with the server"))
            return
        }

        // The limit is enforced only when the CRLIMSEC configuration switch is on and the
        // user-level DNCONCRLIM switch is off; otherwise the sale is approved.
        if (appContext.configurationFactory().configForKey("CRLIMSEC").switchValue() && !appContext.configurationFactory().userConfigForKey("DNCONCRLIM").switchValue()) {
            // Equality passes. With a limit of 10000 and 7000 outstanding, a sale of 3000
            // succeeds, while 4000 fails and reports 3000 remaining.
            if (creditSaleAmount <= updatedCustomer.creditLimit - outStandingAmount) {
                completionHandler.onSuccess("success")
            } else {
                if (updatedCustomer.creditLimit > outStandingAmount) {
                    completionHandler.onFailure(Exception("Customer ${updatedCustomer.name} have remaining ${GftCurrencyFormatter.format(updatedCustomer.creditLimit - outStandingAmount)} only for credit sales"))
                } else {
                    // Reached when outstanding equals or exceeds the limit, e.g. 12000 against
                    // 10000, so there is no remaining amount to quote.
                    completionHandler.onFailure(Exception("Outstanding amount (${GftCurrencyFormatter.format(outStandingAmount)}) of ${updatedCustomer.name} is more than credit limit (${GftCurrencyFormatter.format(updatedCustomer.creditLimit)})"))
                }
            }
        } else {
            completionHandler.onSuccess("success")
        }
    }

    /**
     * Returns null when the body has no "customers" key. Otherwise it passes the list to the sync
     * engine's saveOrUpdate and reloads the customer by id, so the result reflects the stored row.
     */
    fun saveCustomer(apiResponse: APIResponse, customerId: Long): CustomerViewModel? {
        val map = jsonMapper.jsonStringToMap(apiResponse.body())
        if (map["customers"] == null) return null
        val data = JSONMapper().jsonStringToMap(apiResponse.body())["customers"] as ArrayList<HashMap<String, Any>>
        syncEngineRepository.saveOrUpdate(data, CUSTOMERS)
        val customersRepository = appContext.customerController().customersRepository
        val customer = customersRepository.findById(customerId)
        return CustomerViewModel(customer)
    }

    /**
     * Builds the URL from the base URL, the "retails" extension, "customers" and "?q=id==" plus
     * the id; for id 42 the query is "customers?q=id==42". Any exception becomes a null response,
     * and only status 200 counts as success.
     */
    fun getCustomerDetail(customerId: Long, completionHandler: CompletionHandler<APIResponse>) {

        doAsync {
            val response = try {
                val baseURl: String = appSettings.baseUrl + appContext.libraryContext().syncConfiguration().baseURLExtension("retails")
                val serviceName: String = CUSTOMER_API_END_POINT
                val endPoint: String = "?q=id==" + customerId
                val url = baseURl + serviceName + endPoint
                apiClient.get(url, "")
            } catch (ex: Exception) {
                null
            }

            if (response == null || response.statusCode() != 200) {
                uiThread {  completionHandler.onFailure(Exception("Unable to connect with the server")) }
            } else {
                uiThread {  completionHandler.onSuccess(response) }
            }
        }
    }

    /**
     * Blocking variant that makes the request on the calling thread. It returns null on an
     * exception, a missing creditInfos key or a non-200 status.
     */
    fun fetchCustomerOverDueAmount(customer: CustomerViewModel): APIResponse? {
        val overDue = OverDue(appSettings.companyId, customer.id, customer.creditDays)
        val url = appContext.libraryContext().urlFactory().urlForRetailResourceWithParam(OVERDUE_API_END_POINT, overDue.getMap())
        val response = try {
            apiClient.get(url, "")
        } catch (e: Exception) {
            null
        }
        val responseData = response?.responseMap?.get("creditInfos") ?: return null
        return if (response == null || response.statusCode() != 200) null else response
    }

    /**
     * Same request as the blocking variant, reported through the handler. Its failure carries an
     * empty message, which callers here replace with their own text.
     */
    fun fetchCustomerOverDueAmount(customer: CustomerViewModel, completionHandler: CompletionHandler<APIResponse>) {

        doAsync {
            val overDue = OverDue(appSettings.companyId, customer.id, customer.creditDays)
            val url = appContext.libraryContext().urlFactory().urlForRetailResourceWithParam(OVERDUE_API_END_POINT, overDue.getMap())
            val response = try {
                apiClient.get(url, "")
            } catch (ex: Exception) {
                null
            }
            val responseData = response?.responseMap?.get("creditInfos")
            uiThread {
                if (responseData == null || response == null || response.statusCode() != 200) {
                    completionHandler.onFailure(Exception(""))
                } else {
                    completionHandler.onSuccess(response)
                }
            }
        }
    }

    /**
     * Captures the selected customer id before the request and shows the progress HUD at once
     * rather than after a delay.
     */
    fun fetchFrequentProductsForSelectedCustomer() {
            var customerViewModel = appContext.activityContext().getCustomerViewModel()
            var selectedCustomerId =  customerViewModel?.id
            val handler = Handler()
            appContext.activityContext().nullSafeSpinner.setAndShowHud("Please Wait", "Fetching Frequent Products For selected Customer")
            fetchFrequentProducts(object : CompletionHandler<ArrayList<LinkedHashMap<String, Any>>>() {
                override fun onSuccess(frequentProductResponse: ArrayList<LinkedHashMap<String, Any>>) {
                    // Keeps only entries whose customerCode equals the id as an Int, then sorts by
                    // orderCount, highest first: counts 3 and 7 give 7 first. With no customer
                    // selected, the id is null, so only entries lacking customerCode are kept.
                    var selectedCustomerFrequentProduct = frequentProductResponse.filter { it["customerCode"]==selectedCustomerId?.toInt() }.sortedByDescending { it["orderCount"].toString().toInt() }
                    // The filtered list is assigned before the frequent-products category is
                    // created and refreshed.
                    appContext.activityContext().getProductCollectionFragment().frequentProductsHistoryList = selectedCustomerFrequentProduct

                    //create frequentProducts category
                    appContext.categoryRepository().createFrequentProductsCategoryAndRefreshCategory()
                    ViewUtils.removeSpinnerQueue(handler, appContext.activityContext().nullSafeSpinner)
                }

                // On failure the spinner is removed and nothing else is shown to the user.
                override fun onFailure(throwable: Throwable) {
                    ViewUtils.removeSpinnerQueue(handler, appContext.activityContext().nullSafeSpinner)
                }
            })
    }

    /**
     * Requests the whole frequent-products list with no customer filter in the URL; filtering
     * happens on the client in the caller.
     */
    private fun fetchFrequentProducts(completionHandler: CompletionHandler<ArrayList<LinkedHashMap<String, Any>>>) {

        doAsync {
            val url = appContext.libraryContext().urlFactory().baseUrl()+"/api/retail/v1/frequentProducts"
            val response = try {
                apiClient.get(url, "")
            } catch (ex: Exception) {
                null
            }
            val responseData = response?.responseMap?.get("frequentProducts")
            uiThread {
                if (responseData == null || response == null || response.statusCode() != 200) {
                    completionHandler.onFailure(Exception(""))
                } else {
                    completionHandler.onSuccess(response.responseMap["frequentProducts"] as ArrayList<LinkedHashMap<String, Any>> )
                }
            }
        }
    }

    /**
     * The connectivity check runs synchronously on the caller's thread, so an offline device fails
     * at once without starting background work.
     */
    fun fetchLoyaltyPoints(id: Long, completionHandler: CompletionHandler<ArrayList<HashMap<String, Any>>>) {

        if (!appContext.appSettings().isInternetConnected) {
            completionHandler.onFailure(Throwable("Internet not connected"))
            return
        }

        val loyaltyPointsURL = appContext.libraryContext().urlFactory().urlForRetailResource(LOYALTY_POINTS_API)
        // Filters loyalty points by customer code, e.g. "?q=customerCode==42".
        val url = "$loyaltyPointsURL?q=customerCode==$id"
        Log.d("::::::::LoyaltyPoints:",  url)
        doAsync {
            try {
                val response = apiClient.get(url, "")
                uiThread {
                    if (response.statusCode() != 200) {
                        // A non-200 response fails with the server's error description rather than
                        // a generic message.
                        completionHandler.onFailure(Throwable(response.fetchErrorDescription()))
                    } else {
                        // The safe cast passes null to onSuccess when the "loyaltyPoints" key is
                        // missing or has another type.
                        @Suppress("UNCHECKED_CAST")
                        completionHandler.onSuccess(response.responseMap?.get(LOYALTY_POINTS_API) as? ArrayList<HashMap<String, Any>>)
                    }
                }
            } catch (ex: Exception) {
                // Exceptions from the request are also delivered on the UI thread, so the handler
                // always runs there.
                uiThread {
                    completionHandler.onFailure(ex)
                }
            }
        }
    }

    /**
     * Queries redemption details with redeemedAmount greater than zero for this customer and
     * company. For customer 42 and company 1 the query is
     * "?q=redeemedAmount>>0,customerCode==42,companyId==1".
     */
    fun fetchCustomerRRNAmount(customer: CustomerViewModel, completionHandler: CompletionHandler<APIResponse>) {

        doAsync {
            val url = appContext.libraryContext().urlFactory().urlForRetailResource(RRNCN_API_END_POINT) + "?q=redeemedAmount>>0,customerCode==" + customer.id + ",companyId==" + appSettings.companyId
            val response = try {
                apiClient.get(url, "")
            } catch (ex: Exception) {
                null
            }
            val responseData = response?.responseMap?.get("rrnCnDetails")
            uiThread {
                // Success needs status 200 and an "rrnCnDetails" key. The whole response, not just
                // that list, is passed on.
                if (responseData == null || response == null || response.statusCode() != 200) {
                    completionHandler.onFailure(Exception(""))
                } else {
                    completionHandler.onSuccess(response)
                }
            }
        }
    }
}
