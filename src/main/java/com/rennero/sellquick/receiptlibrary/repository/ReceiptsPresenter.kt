/*
 * Loads the data a receipt screen needs from the server and posts new receipts. There are three
 * fetch helpers: fetchDataForUrl runs the GET on the caller's thread, while fetchDataAsyncForUrl
 * and fetchDataForCustomerOutstandingSummary run it in an Anko doAsync block and call back on the
 * UI thread. The query strings read customerMap, loginMap and companyMap, so initializeData must
 * run before any fetch. postReceipts stores the new id in receiptId and then calls
 * fetchReceiptsFromServer, which uses that id and the first outstandingSummary entry to build the
 * saved receipt.
 */
package com.rennero.sellquick.receiptlibrary.repository

import android.util.Log
import android.widget.EditText
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.receiptlibrary.R
import com.rennero.sellquick.receiptlibrary.ReceiptContext
import com.rennero.sellquick.receiptlibrary.fragments.ReceiptFragment
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.service.CompletionHandler
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

public class ReceiptsPresenter(
        private val receiptContext: ReceiptContext,
        val libraryContext: SyncLibraryContext) {

    internal val apiClient = libraryContext.apiClient()
    val spinner: Spinner get() = receiptContext.spinner()

    /**
     * Each of these getters asks urlFactory again on every read, so a change in the factory's base
     * URLs takes effect on the next request.
     */
    private val outstandingDetailsUrl: String get() = libraryContext.urlFactory().accountsUrlForResource(CUSTOMER_OUTSTANDING_DETAILS)
    private val outstandingSummaryUrl: String get() = libraryContext.urlFactory().accountsUrlForResource(CUSTOMER_OUTSTANDING_SUMMARY)
    private val receiptUrl: String get() = libraryContext.urlFactory().urlForRetailResource(RECEIPTS)
    private val banksUrl:String get() = libraryContext.urlFactory().urlForRetailResource("banks")
    private val configurationUrl:String get() = libraryContext.urlFactory().accountsUrlForResource("accountConfigurations")

    public var customerMap: HashMap<String, Any> = HashMap()
    public var loginMap: HashMap<String, Any> = HashMap()
    public var companyMap: HashMap<String, Any> = HashMap()
    public var totalOpeningBalance: Double = 0.00
    public var outstandingSummary: ArrayList<HashMap<String, Any>> = ArrayList()
    internal var receiptId: String = ""
    /**
     * Holds one entry per finished configuration, bank or summary fetch: true on success, false on
     * failure. Outstanding-detail and receipt fetches add nothing here.
     */
    public var fetchStatusList: ArrayList<Boolean> = ArrayList()

    public fun initializeData() {
        this.loginMap = receiptContext.loginMap
        this.customerMap = receiptContext.customerMap
        this.companyMap = receiptContext.companyMap
        // Clearing here means a caller counting entries sees only the fetches started after this
        // reset.
        this.fetchStatusList.clear()
    }


    public fun fetchAccountConfigurationsFromServer() {
        // A missing "userId" key renders as "null" in the string template, so the query becomes
        // "?q=userId==null".
        val query = "?q=userId==${loginMap["userId"]}"

        // fetchDataForUrl does not switch threads, so onSuccess or onFailure has already run when
        // this call returns.
        fetchDataForUrl(ACCOUNT_CONFIGURATIONS, configurationUrl + query, object : CompletionHandler<ArrayList<HashMap<String, Any>>>() {

            override fun onSuccess(configurationList: ArrayList<HashMap<String, Any>>) {
                fetchStatusList.add(true)
                receiptContext.initializeConfigurations(configurationList)
            }
            override fun onFailure(throwable: Throwable) {
                fetchStatusList.add(false)
                Log.d(FAILURE, throwable.message ?: throwable.toString())
            }
        })
    }

    public fun fetchBanksFromServer() {
        fetchDataForUrl(BANKS, banksUrl, object : CompletionHandler<ArrayList<HashMap<String, Any>>>() {

            override fun onSuccess(bankList: ArrayList<HashMap<String, Any>>) {
                fetchStatusList.add(true)
                receiptContext.initializeBanks(bankList)
            }
            override fun onFailure(throwable: Throwable) {
                fetchStatusList.add(false)
                Log.d(FAILURE, throwable.message ?: throwable.toString())
            }
        })
    }

    public fun fetchOutstandingSummaryFromServer() {

        val query = "?q=id==${customerMap["id"]}&companyCode==${companyMap["companyId"]}"

        fetchDataForUrl(CUSTOMER_OUTSTANDING_SUMMARY, outstandingSummaryUrl + query, object : CompletionHandler<ArrayList<HashMap<String, Any>>>() {

            override fun onSuccess(outstandingSummaryList: ArrayList<HashMap<String, Any>>) {
                fetchStatusList.add(true)
                outstandingSummary = outstandingSummaryList
            }

            override fun onFailure(throwable: Throwable) {
                fetchStatusList.add(false)
                Log.d(FAILURE, throwable.message ?: throwable.toString())
            }
        })
    }

    public fun fetchOutstandingDetailsFromServer(receiptFragment: ReceiptFragment) {

        val salesBillsQuery = "&&isSalesBill==1"
        val salesAndCreditBillsQuery = ""

        // The SHOW_SALES_ONLY configuration restricts the fetched bills to sales bills
        val showSalesBillsOnly = (receiptContext.configurationMap["SHOW_SALES_ONLY"].toString() == "1")

        // For customer id C1 and company 5 with the filter on, this gives
        // "?q=customerId==C1,companyId==5&&isSalesBill==1".
        val query = "?q=customerId==${customerMap["id"]},companyId==${companyMap["companyId"]}" +
                (if(showSalesBillsOnly) {salesBillsQuery} else { salesAndCreditBillsQuery })

        spinner.setAndShowHud("Please Wait", "Fetching latest Bills")

        fetchDataAsyncForUrl(CUSTOMER_OUTSTANDING_DETAILS, outstandingDetailsUrl + query, object : CompletionHandler<ArrayList<HashMap<String, Any>>>() {

            // An empty list still reaches the adapter, so bills shown earlier are replaced by
            // nothing.
            override fun onSuccess(outstandingDetailsList: ArrayList<HashMap<String, Any>>) {
                if(outstandingDetailsList.isEmpty()){
                    receiptFragment.displayEmptyBills()
                } else {
                    receiptFragment.showBills()
                }

                // The working fields must be added before the adapter receives the list, so every
                // bill the adapter sees already carries them.
                addAdditionalBillFields(outstandingDetailsList)
                receiptFragment.receiptsListAdapter.updateBills(outstandingDetailsList)
                spinner.dismissHud()
            }

            // On failure the adapter keeps its previous bills, even though the empty-bills view is
            // shown.
            override fun onFailure(throwable: Throwable) {
                spinner.updateResultHud(FAILURE, 1000, throwable.message, "")
                receiptFragment.displayEmptyBills()
                Log.d(FAILURE, throwable.message ?: throwable.toString())
            }
        })

    }

    /**
     * An exception from apiClient.get becomes a null response and is reported as "Cannot reach
     * server". On status 200, the list is read from the response map under the endpoint name, for
     * example "receipts". Any other status fails with the server's error description.
     */
    private fun fetchDataAsyncForUrl(endpoint: String, url: String, completionHandler: CompletionHandler<ArrayList<HashMap<String, Any>>>) {

        doAsync {
            val response = try {
                apiClient.get(url, "")
            } catch (exception: Exception) {
                null
            }
            uiThread {

                if (response == null) {
                    completionHandler.onFailure(Throwable("Cannot reach server"))
                } else if (response.statusCode() == 200) {
                    completionHandler.onSuccess(response.responseMap[endpoint] as ArrayList<HashMap<String, Any>>)
                } else if (response.statusCode() != 200) {
                    completionHandler.onFailure(Throwable(response.fetchErrorDescription()))
                }
            }
        }
    }

    /**
     * Uses the same outcome rules as fetchDataAsyncForUrl, but runs the request and the callback
     * on the calling thread.
     */
    private fun fetchDataForUrl(endpoint: String, url: String, completionHandler: CompletionHandler<ArrayList<HashMap<String, Any>>>) {


                val response = try {
                    apiClient.get(url, "")
                } catch (exception: Exception) {
                    null
                }


                if (response == null) {
                    completionHandler.onFailure(Throwable("Cannot reach server"))
                } else if (response.statusCode() == 200) {
                    completionHandler.onSuccess(response.responseMap[endpoint] as ArrayList<HashMap<String, Any>>)
                } else if (response.statusCode() != 200) {
                    completionHandler.onFailure(Throwable(response.fetchErrorDescription()))
                }



    }
    /**
     * Its body matches fetchDataAsyncForUrl: the request runs in the background and the callback
     * runs on the UI thread.
     */
    private fun fetchDataForCustomerOutstandingSummary(endpoint: String, url: String, completionHandler: CompletionHandler<ArrayList<HashMap<String, Any>>>) {

        doAsync {
            val response = try {
                apiClient.get(url, "")
            } catch (exception: Exception) {
                null
            }
            uiThread {

                if (response == null) {
                    completionHandler.onFailure(Throwable("Cannot reach server"))
                } else if (response.statusCode() == 200) {
                    completionHandler.onSuccess(response.responseMap[endpoint] as ArrayList<HashMap<String, Any>>)
                } else if (response.statusCode() != 200) {
                    completionHandler.onFailure(Throwable(response.fetchErrorDescription()))
                }
            }
        }
    }
    /**
     * receiptId must already hold the id of a posted receipt, because it is the only filter in the
     * query. The handler gets that id only after the receipt has been initialized in the context
     * and saved.
     */
    internal fun fetchReceiptsFromServer(handler: com.rennero.sellquick.atslibrary.CompletionHandler<String>) {
        spinner.setAndShowHud("Please Wait", "Fetching Receipt")
        val query = "?q=id==$receiptId"
        fetchDataAsyncForUrl(RECEIPTS, receiptUrl + query, object : CompletionHandler<ArrayList<HashMap<String, Any>>>() {
            override fun onSuccess(receipts: ArrayList<HashMap<String, Any>>) {

                // outstandingSummary is filled by the summary fetches. If neither has succeeded,
                // the opening balance falls back to 0.0.
                if(outstandingSummary.isNotEmpty()){
                    receipts[0].put("totalBalance", outstandingSummary[0]["totalBalance"] as Double)
                    totalOpeningBalance = outstandingSummary[0]["totalBalance"] as Double
                } else{
                    receipts[0].put("totalBalance", 0.00)
                    totalOpeningBalance = 0.00
                }


                receiptContext.initializeReceipt(receipts[0])
                ReceiptContext.receiptInterface.saveReceipt(receipts[0])
                receiptContext.receiptNo = receiptId
                spinner.dismissHud()
                handler.onSuccess(receiptId)
            }

            override fun onFailure(throwable: Throwable) {
                spinner.updateResultHud(FAILURE, 1000, throwable.message, "")
                Log.d(FAILURE, throwable.message ?: throwable.toString())
                handler.onFailure(throwable)
            }
        })
    }

    /**
     * Only status 201 counts as created. The id is taken from result.ids[0].id. The handler then
     * gets the result of the follow-up receipt fetch, not of the post itself.
     */
    public fun postReceipts(receiptJson: String, handler: com.rennero.sellquick.atslibrary.CompletionHandler<String>) {
        val url = libraryContext.urlFactory().urlForRetailResource(RECEIPTS)
        println("receipt json $receiptJson")
        spinner.setAndShowHud("Please Wait", "Posting Receipts")

        doAsync {
            val response = try {
                apiClient.post(url, receiptJson, "")
            } catch (ex: Exception) {
                null
            }
            uiThread {

                if (response == null) {
                    spinner.updateResultHud("failure", 1000)
                    handler.onFailure(Exception("Cannot connect to server."))
                } else if (response.statusCode() == 201) {
                    // The response is expected to contain a "result" map whose "ids" list holds
                    // maps with an "id" string.
                    val result = response.responseMap["result"] as HashMap<String, *>
                    val receipts = result["ids"] as ArrayList<HashMap<String, String>>
                    receiptId = receipts[0]["id"]!!
                    // The HUD is dismissed here because fetchReceiptsFromServer immediately shows
                    // its own "Fetching Receipt" HUD.
                    spinner.dismissHud()
                    fetchReceiptsFromServer(handler)
                } else {
                    spinner.updateResultHud("failure", 1000)
                    handler.onFailure(Exception(response.fetchErrorDescription()))

                }
            }
        }
    }

    /**
     * Refreshes the customer's outstanding summary before printing, so the printed summary and the
     * on-screen summary use the new balance.
     */
    public fun fetchCustomerSummaryandPrint(receiptFragment: ReceiptFragment){

        val query = "?q=id==${customerMap["id"]}&companyCode==${companyMap["companyId"]}"

        fetchDataForCustomerOutstandingSummary(CUSTOMER_OUTSTANDING_SUMMARY, outstandingSummaryUrl + query, object : CompletionHandler<ArrayList<HashMap<String, Any>>>() {

            override fun onSuccess(outstandingSummaryList: ArrayList<HashMap<String, Any>>) {
                fetchStatusList.add(true)
                outstandingSummary = outstandingSummaryList

                receiptFragment.receiptInterface.printReceipts(receiptFragment.receiptPrintHelper.buildPrintJson(), receiptFragment.receiptPrintHelper.buildPrintDetails(), "PRINT")
                // Clearing the amount field after printing leaves the form ready for the next
                // receipt.
                receiptFragment.view!!.findViewById<EditText>(R.id.amount_text)?.setText("")
                receiptFragment.updateSummaryDetails(outstandingSummary)

                if(receiptFragment.isPortrait){
                    receiptFragment.popView()
                }
                // initializeData clears fetchStatusList, so the true added at the start of this
                // callback is removed again.
                initializeData()
            }

            override fun onFailure(throwable: Throwable) {
                fetchStatusList.add(false)
                // On failure nothing is printed, and the maps and fetchStatusList are left as they
                // are.
                receiptFragment.toast.alertToast(throwable.message)
                Log.d(FAILURE, throwable.message ?: throwable.toString())
            }
        })

    }

    /**
     * Gives every bill the same starting working fields: not adjusted and zero amounts. Any
     * existing values under these keys are overwritten, so calling this again resets edits already
     * made to the bills.
     */
    public fun addAdditionalBillFields(outstandingDetailsList: ArrayList<HashMap<String, Any>>) {
        for (singleBill: MutableMap<String, Any> in outstandingDetailsList) {
            singleBill.put("isAdjusted", false)
            singleBill.put("adjustedAmount", 0.0 )
            singleBill.put("editedAdjustedAmount", 0.0)
            singleBill.put("excess", 0.0)
            singleBill.put("shortage", 0.0)
            singleBill.put("discountAmount", 0.0)
        }
    }

    /**
     * The resource names serve as both URL resources and response-map keys. For example, RECEIPTS
     * builds the receipt URL and also selects the list inside the response. BANKS and
     * ACCOUNT_CONFIGURATIONS hold the same text as the literals used in banksUrl and
     * configurationUrl. FAILURE is used both as the log tag and as the result HUD title.
     */
    companion object {
        public const val FAILURE = "Failure"
        public const val CUSTOMER_OUTSTANDING_DETAILS = "customerOutstandingDetails"
        public const val CUSTOMER_OUTSTANDING_SUMMARY = "customerOutstandingSummary"
        public const val RECEIPTS = "receipts"
        public const val BANKS = "banks"
        public const val ACCOUNT_CONFIGURATIONS = "accountConfigurations"
    }
    }
