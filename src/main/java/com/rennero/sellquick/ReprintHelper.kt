/*
 * Fills the reprint library's bill lists from the local sales, order, receipt and return
 * repositories, and answers that library's requests: searching and filtering bills, reprinting or
 * mailing one, and cancelling a sale on the server. Each bill type is keyed by a ReprintFragment
 * constant, and orders, receipts and returns are included only when the navigation drawer enables
 * them. The filter saved in searchData decides, through toggleFilterColour, the flag given to
 * every mapper call. Cancelling works on the server copy of a sale, a list whose first entry is
 * the bill's map, as fetchSaleFromServer fetches it by clientUID.
 */
package com.rennero.sellquick

import android.content.Context
import android.text.Html
import android.util.Pair
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.mappers.ReprintBillMapper
import com.rennero.sellquick.modals.FieldVisibility
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.modals.SearchFilterFragment
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.ReprintExtraData
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.repository.SalesRepository
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.synclibrary.client.APIResponse
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.doAsync

/**
 * The host side of the transactions screen: keeps the reprint library's bill lists in step with the
 * stored sales, orders, receipts and returns, and runs its search, filter, reprint, mail and bill
 * cancel requests.
 */
class ReprintHelper(applicationContext: Context) {
    val appContext: AppContext = AppContext.instance(applicationContext)
    val appSettings: AppSettings = appContext.appSettings()
    val toast: CustomToast = appContext.customToast()
    val salesRepository: SalesRepository = appContext.salesRepository()
    /**
     * Read on each access, so it comes from whichever activity is current rather than the one
     * present when this helper was built.
     */
    val spinner: Spinner
        get() = appContext.activityContext().nullSafeSpinner
    var apiResponse: APIResponse? = null
    /**
     * A new list is built on every read, so a caller changing it does not affect later reads.
     */
    val billCancelHeaders: ArrayList<Pair<String, String>>
        get() = arrayListOf(Pair("Requested-With", "747"))
    private val reprintController: ReprintController = appContext.reprintController()
    private val reprintBillMapper = ReprintBillMapper(appContext)
    /**
     * Starts as a fresh SearchData and changes only through saveSearchDataState.
     */
    private var searchData = SearchData()

    /**
     * Rebuilds everything: the extra data first tells the library which menus to show, then each
     * enabled bill type is mapped from its full repository contents, and the new map is handed
     * over in one call. Sales are always included; a type that is not enabled gets no key at all.
     */
    fun updateReprintData() {
        reprintController.updateReprintExtraData(ReprintExtraData(
                isSalesMenuEnabled = true,
                isSalesOrderMenuEnabled = isOrdersEnabled(),
                isReceiptsMenuEnabled = isReceiptsEnabled(),
                isSalesReturnMenuEnabled = isReturnEnabled(),
                isEmailInvoiceMenuEnabled = appContext.emailInvoiceService().isEmailInvoiceEnabled(),
                isZoho = appSettings.isZoho(),
                isMobile = appSettings.isMobile(),
                invoiceSequenceDigits = appSettings.getInvoiceSequenceDigits(),
                orderSequenceDigits = appSettings.getOrderSequenceDigits()), appContext.applicationContext())
        // The filter flag is worked out once, so every list built here is marked the same way.
        val isFilterApplied = toggleFilterColour()
        val reprintData = HashMap<String, Any>()
        reprintData[ReprintFragment.SALES] = reprintBillMapper.createSalesBill(salesRepository.findAllSales(), false, isFilterApplied)
        if (isOrdersEnabled())
            reprintData[ReprintFragment.ORDERS] = reprintBillMapper.createOrderBill(appContext.orderRepository().findAll(), false, isFilterApplied)
        if (isReceiptsEnabled())
            reprintData[ReprintFragment.RECEIPTS] = reprintBillMapper.createReceiptsBill(appContext.receiptsRepository().findAllReceipts("0", false), false, isFilterApplied)
        if (isReturnEnabled())
            reprintData[ReprintFragment.SALES_RETURN] = reprintBillMapper.createSalesReturnBill(appContext.salesReturnRepository().findAllSalesReturns(), false, isFilterApplied)
        reprintController.updateReprintData(reprintData)
    }

    /**
     * Puts the one bill just saved or posted at the head of its list, in place of an older copy of
     * the same bill.
     */
    fun updateCurrentTransactionData(id: Long, billType: String) {
        // With no stored lists, or none for this bill type, there is no list to patch, so the full
        // rebuild runs instead.
        val reprintData = reprintController.reprintRepository().findAllReprint()
        if (reprintData == null || !reprintData.containsKey(billType)) {
            updateReprintData()
            return
        }
        val isFilterApplied = toggleFilterColour()
        // Only the bills sharing this id are loaded: sales and receipts by invoice number, orders
        // by order reference, and returns by the invoice number after "SR", so id 42 looks up
        // "SR42".
        val bills = when (billType) {
            ReprintFragment.ORDERS -> reprintBillMapper.createOrderBill(appContext.orderRepository().getAllByOrderRefNo(id), false, isFilterApplied)
            ReprintFragment.RECEIPTS -> reprintBillMapper.createReceiptsBill(appContext.receiptsRepository().getAllReceiptsByInvoiceNo(id), false, isFilterApplied)
            ReprintFragment.SALES_RETURN -> reprintBillMapper.createSalesReturnBill(appContext.salesReturnRepository().getAllSaleReturnByInvoiceNo("SR$id"), false, isFilterApplied)
            else -> reprintBillMapper.createSalesBill(salesRepository.getAllSalesByInvoiceNo(id), false, isFilterApplied)
        }
        (reprintData[billType] as ArrayList<ReprintModel>).removeAll { old ->
            bills.any { it.invoiceNo == old.invoiceNo && it.clientUID == old.clientUID && it.orderRefNo == old.orderRefNo }
        }
        // Just before this, each bill in the list findAllReprint returned whose invoiceNo,
        // clientUID and orderRefNo all match a fresh bill is dropped; a bill differing in any one
        // of the three stays.
        reprintController.addReprintData(hashMapOf(billType to bills))
    }

    fun selectProfileForPrinting(billType: String, handler: CompletionHandler<Boolean>?) {
        appContext.salesPrintHelper().selectProfileForPrinting(billType, handler)
    }

    /**
     * Returns quietly for a null bill or when the bill's record cannot be found. With the
     * SH_PRNPRF switch on, openPosPrint is used and counts as printed; otherwise
     * printAndOpenDrawer reports whether it printed.
     */
    fun rePrintComplete(reprintModel: ReprintModel?, billType: String?) {
        if (reprintModel == null) return
        val printHelper = printHelperFor(reprintModel, billType) ?: return
        val isPrinted = if (appContext.configurationFactory().configForKey("SH_PRNPRF").switchValue()) {
            printHelper.openPosPrint("REPRINT", billType!!)
            true
        } else {
            printHelper.printAndOpenDrawer("REPRINT", false, false)
        }
        // The printer prompt appears only when nothing printed and no printer is enabled; a failed
        // print with a printer enabled shows no dialog.
        if (!isPrinted && !appContext.printerRepository().isPrinterEnabled()) {
            shouldEnablePrinter()
        }
    }

    fun triggerMail(reprintModel: ReprintModel?) {
        if (reprintModel == null) return
        // The bill is always looked up as a sale, whatever list it came from; the call differs
        // from a plain reprint only in its second argument.
        printHelperFor(reprintModel, ReprintFragment.SALES)?.printAndOpenDrawer("REPRINT", true, false)
    }

    /**
     * Loads the bill's stored record into the shared print helper and returns that helper, or
     * returns null when the caller has nothing to print: the record is missing, or the bill is a
     * receipt, which prints inside this method.
     */
    private fun printHelperFor(bill: ReprintModel, billType: String?): SalesPrintHelper? {
        val printHelper = appContext.salesPrintHelper()
        when (billType) {
            ReprintFragment.ORDERS -> {
                val order = appContext.orderRepository().getByOrderRefNo(bill.orderRefNo) ?: return null
                printHelper.setPrintObject(order)
            }
            ReprintFragment.SALES_RETURN -> {
                // A return is looked up first by its own prefix and number, then by "SR" and the
                // number; prefix "RT" with number 7 tries "RT7" and then "SR7".
                val saleReturn = appContext.salesReturnRepository().getSaleReturnByInvoiceNo("${bill.invoicePrefix}${bill.invoiceNo}")
                        ?: appContext.salesReturnRepository().getSaleReturnByInvoiceNo("SR${bill.invoiceNo}") ?: return null
                printHelper.setPrintObject(saleReturn)
            }
            ReprintFragment.RECEIPTS -> {
                // A receipt prints through the receipt library, filled from the stored receipt; nothing is left to print here.
                val receipt = appContext.receiptsRepository().getReceiptByInvoiceNo(bill.invoiceNo) ?: return null
                val receiptsHelper = appContext.receiptsHelper()
                with(appContext.receiptContext()) {
                    initializeReceiptMap(receiptsHelper.buildReceiptMap(receipt, null))
                    initializePaymentsMap(receiptsHelper.buildPaymentMap(receipt.payments, receipt.banks))
                    initializeBillList(receiptsHelper.buildBillList(receipt))
                    invokePrint()
                }
                return null
            }
            else -> {
                // Several stored sales can share an invoice number, so the one carrying the bill's
                // clientUID is chosen; if none matches, nothing prints.
                val sale = salesRepository.getAllSalesByInvoiceNo(bill.invoiceNo).firstOrNull { it.clientUID == bill.clientUID }
                        ?: return null
                printHelper.setPrintObject(sale)
            }
        }
        return printHelper
    }

    fun searchComplete(billType: String?, searchText: String?, handler: CompletionHandler<ArrayList<ReprintModel>?>,
                       searchData: SearchData, searchBy: String) {
        // Null text searches with an empty string; the text fills both the invoice and the order
        // number of a copy of the filter, so the given filter is left unchanged.
        val text = searchText ?: ""
        triggerSearch(searchData.copy(invoiceNumber = text, orderNumber = text, searchBy = searchBy), billType, handler)
    }

    /**
     * Any bill type other than orders, receipts or returns, null included, is searched as sales,
     * and the mapped list goes to handler.onSuccess before this method returns.
     */
    fun triggerSearch(searchData: SearchData, billType: String?, handler: CompletionHandler<ArrayList<ReprintModel>?>) {
        val searchFilterRepository = appContext.searchFilterRepository()
        val isFilterApplied = toggleFilterColour()
        val bills = when (billType) {
            ReprintFragment.ORDERS -> reprintBillMapper.createOrderBill(searchFilterRepository.searchOrders(searchData), false, isFilterApplied)
            ReprintFragment.RECEIPTS -> reprintBillMapper.createReceiptsBill(searchFilterRepository.searchReceipts(searchData), false, isFilterApplied)
            ReprintFragment.SALES_RETURN -> reprintBillMapper.createSalesReturnBill(searchFilterRepository.searchSalesReturn(searchData), false, isFilterApplied)
            else -> reprintBillMapper.createSalesBill(searchFilterRepository.searchSales(searchData), false, isFilterApplied)
        }
        // "Offline" keeps only the bills not yet posted to the server.
        handler.onSuccess(if (searchData.billMode == SearchFilterFragment.OFFLINE) ArrayList(bills.filter { it.isOfflineBill }) else bills)
    }

    fun initializeSearchFilterFragment(billType: String?, handler: CompletionHandler<ArrayList<ReprintModel>?>, invoiceNumber: String,
                                       searchBy: String, reprintFragment: ReprintFragment) {
        // This call returns before any filter is chosen; the dialog reports to the activity as its
        // searchDataListener, and the handler and fragment stay on the ProductHolder singleton for
        // that later step.
        ProductHolder.instance().reprintModelCompletionHandler = handler as CompletionHandler<ArrayList<ReprintModel>>
        ProductHolder.instance().reprintFragment = reprintFragment
        val salesActivity = appContext.activityContext()
        SearchFilterFragment().apply {
            arguments = bundleOf("billType" to billType, "invoiceNumber" to invoiceNumber, "searchBy" to searchBy)
            setActivity(salesActivity)
            searchDataListener = salesActivity
            // Customer selection and bill mode fields show only for sales, and the status field
            // only for orders.
            fieldVisibility = FieldVisibility(customerSelection = billType == ReprintFragment.SALES,
                    status = billType == ReprintFragment.ORDERS,
                    billMode = billType == ReprintFragment.SALES)
            // Not cancelable, so it closes only through its own buttons.
            isCancelable = false
            show(salesActivity.supportFragmentManager, billType)
        }
    }

    fun onFilterClicked(searchData: SearchData, billType: String?, handler: CompletionHandler<ArrayList<ReprintModel>?>?, invoiceNumber: String) {
        // A null handler leaves no one to receive results, so no search runs.
        if (handler == null) return
        // An empty invoice number in the filter is taken from the search box, which then also
        // fills the order number; a filter with its own invoice number keeps it and its order
        // number as they are.
        val data = if (searchData.invoiceNumber.isEmpty()) searchData.copy(invoiceNumber = invoiceNumber, orderNumber = invoiceNumber) else searchData
        triggerSearch(data, billType, handler)
    }

    /**
     * True while the saved filter holds any field besides the placeholders.
     */
    fun toggleFilterColour(): Boolean {
        // It reads the saved filter, not the one a search runs with. An empty text, a null date,
        // customerId -1 and SELECT_STATUS all count as unset, so billMode OFFLINE alone gives
        // true.
        val data = searchData
        return data.customerName.isNotEmpty() || data.contactNumber.isNotEmpty() || data.tenderType.isNotEmpty() ||
                data.fromDate != null || data.toDate != null || data.invoiceNumber.isNotEmpty() || data.customerId != -1L ||
                data.billMode == SearchFilterFragment.OFFLINE ||
                (data.status.isNotEmpty() && data.status != SearchFilterFragment.SELECT_STATUS)
    }

    fun fetchSearchDataState(): SearchData = searchData

    fun saveSearchDataState(searchData: SearchData) {
        // Only stores the filter; the lists take it into account at the next update or search.
        this.searchData = searchData
    }

    fun fetchSaleFromServer(bill: ReprintModel, handler: CompletionHandler<ArrayList<LinkedHashMap<String, String>?>?>) {
        // The server sale is asked for by clientUID, so clientUID "abc" gives the sales URL
        // followed by "?q=clientUID==abc".
        val url = appContext.libraryContext().urlFactory().urlForRetailResource("sales") + "?q=clientUID==" + bill.clientUID
        // Read once, so the spinner shown here is the same instance handed to the task.
        val nullSafeSpinner = spinner
        nullSafeSpinner.setAndShowHud("Please wait", "Fetching bill")
        doAsync(task = FetchSaleFromServerTask(this, url, nullSafeSpinner, handler as CompletionHandler<ArrayList<*>?>))
    }

    fun cancelBill(selectedBill: ReprintModel?, saleFromServer: ArrayList<LinkedHashMap<String, String>>?, billCancelHandler: CompletionHandler<Boolean>) {
        val activity = appContext.activityContext()
        // Only shows the confirm dialog; Yes and No are handled by CancelBillClickListener and
        // CancelBillDismissListener, the first receiving the bill, the server copy and the
        // handler.
        MaterialDialog.Builder(activity)
                .title(R.string.cancel_bill)
                .content(R.string.are_you_sure_to_cancel_bill)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                // The confirm dialog stays open while the reason is asked for.
                .autoDismiss(false)
                .onPositive(CancelBillClickListener(this, billCancelHandler, selectedBill!!, saleFromServer))
                .onNegative(CancelBillDismissListener)
                .show()
    }

    /**
     * Marks the server's copy of the bill cancelled (PUT sales/{id}); PutBillCancelTask stores the
     * changed bill and refreshes the lists once the server accepts it.
     */
    fun postBillCancellation(selectedBill: ReprintModel, saleFromServer: ArrayList<*>?, billCancelHandler: CompletionHandler<Boolean>, reason: String) {
        // Without a server copy there is nothing to send, so the handler fails at once and no
        // request is made.
        if (saleFromServer.isNullOrEmpty()) {
            billCancelHandler.onFailure(Throwable("fail in posting cancel bill"))
            return
        }
        // Only the first server match is changed and sent, and the change is made in that map
        // itself, so the list passed to the task carries the new status and reason.
        val onlineBill = saleFromServer[0] as MutableMap<String, Any?>
        onlineBill["status"] = ReprintFragment.CANCELED
        onlineBill["cancelReason"] = reason
        // A numeric id such as 12.0 becomes "12", so the URL carries no decimal part; any other id
        // is used as its text.
        val id = (onlineBill["id"] as? Number)?.toLong()?.toString() ?: onlineBill["id"].toString()
        val url = appContext.libraryContext().urlFactory().urlForRetailResource("sales") + "/" + id
        // The request body carries the whole changed bill under a "sale" key.
        val salesJson = Gson().toJson(mapOf("sale" to onlineBill))
        spinner.setAndShowHud("Please wait", "Cancelling bill")
        doAsync(task = PutBillCancelTask(this, url, salesJson, billCancelHandler, selectedBill.clientUID, saleFromServer))
    }

    fun showBillCanceledStatus() {
        MaterialDialog.Builder(appContext.activityContext())
                .title(R.string.bill_cancelled)
                .content(R.string.bill_cancelled_successfully)
                .positiveText(R.string.ok)
                .onPositive(BillCanceledDismissListener)
                .show()
    }

    /**
     * Asked when a reprint finds no printer: Yes opens the printer settings and comes back to the
     * transactions screen.
     */
    fun shouldEnablePrinter() {
        val activity = appContext.activityContext()
        // Yes sends the user to settings; No only closes the dialog.
        MaterialDialog.Builder(activity)
                .title(activity.fetchString(R.string.printer_not_configured))
                .content(Html.fromHtml("<font color=${ContextCompat.getColor(activity, R.color.popup_content_color)}>${activity.fetchString(R.string.configure_printer_in_settings)}</font>"))
                .positiveText(activity.fetchString(R.string.yes))
                .negativeText(activity.fetchString(R.string.no))
                .onPositive { _, _ ->
                    if (AppSettings.isPortrait) {
                        // Portrait opens settings in place, naming the transactions screen to come
                        // back to and "selectPrinter" as the part to open.
                        initializeSettingsFragment(ReprintFragment.TRANSACTION_SCREEN, "selectPrinter")
                    } else {
                        // The redirect flags are set before the settings item is selected, so the
                        // navigation handler can already read them when it runs.
                        activity.navigationWrapper.isScreenRedirected = true
                        activity.navigationWrapper.reDirectedScreen = ReprintFragment.TRANSACTION_SCREEN
                        activity.navigationWrapper.onNavigationItemSelected(activity.navigationView.menu.findItem(R.id.settings))
                    }
                }.show()
    }

    fun initializeSettingsFragment(reDirectingScreen: String, screenRedirected: String) {
        val activity = appContext.activityContext()
        activity.supportActionBar?.title = activity.fetchString(R.string.settings)
        // The fragment is kept on the activity before the transaction. It replaces the content
        // layout and goes on the back stack, so Back returns to the previous screen, and
        // commitAllowingStateLoss lets the commit through even after the activity's state has been
        // saved.
        activity.settingsFragment = SettingsFragment().apply {
            arguments = bundleOf("screenRedirected" to screenRedirected, "reDirectingScreen" to reDirectingScreen)
        }
        activity.supportFragmentManager.beginTransaction()
                .replace(R.id.content_layout, activity.settingsFragment)
                .addToBackStack("settingsFragment")
                .commitAllowingStateLoss()
    }

    // The screens the drawer offers are the bill types the transactions screen lists.
    private fun isOrdersEnabled() = appContext.activityContext().navigationWrapper.isOrdersEnabled()

    private fun isReturnEnabled() = appContext.activityContext().navigationWrapper.isReturnEnabled()

    private fun isReceiptsEnabled() = appContext.activityContext().navigationWrapper.isReceiptsEnabled()
}
