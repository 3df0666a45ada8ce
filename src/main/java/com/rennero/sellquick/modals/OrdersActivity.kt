/*
 * Shows a resized dialog-style screen listing orders from OrderService and lets the user narrow
 * them by invoice number or through a SearchFilterFragment. onCreate must run its steps in order:
 * fields are created before the list is set up, because the first fetch needs the service,
 * settings and spinner. The same searchData holds the current search; the invoice button, the
 * filter fragment and the filter callback all write to it. Fetching and filtering both show a HUD
 * and then either fill the adapter or show the error. runOrderValidations checks that each ordered
 * item exists locally and has a tax mapping before it calls onComplete.
 */
package com.rennero.sellquick.modals

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennero.androidproductcollection.utils.primaryColor
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.adapters.OrdersAdapter
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.services.OrderService
import com.rennero.sellquick.utils.simpleDialog
import kotlinx.android.synthetic.main.activity_orders.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class OrdersActivity : BaseActivity(), SearchDataListener {

    companion object {
        const val ORDERS_ACTIVITY_RESULT_CODE = 5997
    }

    private lateinit var searchData: SearchData
    private lateinit var appSettings: AppSettings
    lateinit var ordersBaseUrl: String
    private lateinit var ordersAdapter: OrdersAdapter
    lateinit var ordersService: OrderService

    /**
     * Reads appSettings and ordersBaseUrl, so it is only usable after initializeFields. Location
     * ids [3, 7] give "locationId==3%7ClocationId==7". The query sorts by id, newest first,
     * fetches only the listed fields, and leaves out orders whose status is Full Supply.
     */
    private val ordersUrl: String
        get() {
            // Location filters are joined with an URL-encoded '|'
            val filterLocationIds = appSettings.getLocationIds()
                    .joinToString(separator = "%7C") { "locationId==$it" }

            return ordersBaseUrl + "?" +
                    "order=id%20desc" + "&" +
                    "fields=id,orderDate,status,registerName,totalAmount,orderRefNo,orderNo,salesmanId" +
                    "&q=$filterLocationIds,status<>Full%20Supply"
        }

    lateinit var appContext: AppContext
    lateinit var spinner: Spinner
    lateinit var toast: CustomToast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(AppSettings.dialogNoTitleTheme)
        setContentView(R.layout.activity_orders)
        // The window is resized before the list is filled, so it is already dialog-sized when it
        // appears.
        setScreenSize()
        initializeFields()
        initializeOrders()
        initializeClickListeners()
    }

    private fun initializeFields() {
        appContext = AppContext.instance(this)

        ordersService = appContext.orderService()

        spinner = Spinner(this)
        searchData = SearchData()
        toast = CustomToast(this)
        appSettings = appContext.appSettings()
        ordersBaseUrl = appContext.libraryContext().urlFactory().urlForRetailResource("orders")
    }

    private fun initializeOrders() {

        orders_recycler_view.setHasFixedSize(true)
        orders_recycler_view.layoutManager = LinearLayoutManager(this)

        // Durations are in milliseconds: added rows animate for 1s and removed rows for 0.5s.
        orders_recycler_view.itemAnimator!!.addDuration = 1000
        orders_recycler_view.itemAnimator!!.removeDuration = 500

        ordersAdapter = OrdersAdapter(this)
        orders_recycler_view.adapter = ordersAdapter

        fetchLatestPendingAndPartialOrders()
    }

    private fun initializeClickListeners() {
        cancel.onClick {
            finish()
        }

        searchInvoiceButton.onClick {
            // Only the invoice number comes from the text box; the other criteria stay as the
            // filter fragment last saved them.
            searchData.invoiceNumber = invoiceEditText.text!!.toString()
            filterOrders()
        }

        // The fragment reads and saves search state through fetchSearchDataState and
        // saveSearchDataState, then reports back through onFilterClicked. It cannot be dismissed
        // by tapping outside it.
        advancedSearch.onClick {
            val searchFilterFragment = SearchFilterFragment().apply {
                setActivity(this@OrdersActivity)
                searchDataListener = this@OrdersActivity
                fieldVisibility = FieldVisibility(
                        billNo = true,
                        status = true,
                        fromDate = true
                )
                isCancelable = false
            }
            searchFilterFragment.show(supportFragmentManager, "Orders")
        }
    }

    /**
     * Uses ordersUrl alone, with no searchData criteria. On failure the HUD shows the error
     * message for 1000 ms.
     */
    private fun fetchLatestPendingAndPartialOrders() {
        spinner.setAndShowHud("Please Wait", "Fetching latest Orders...")
        ordersService.fetchOrders(
                ordersUrl,
                {
                    ordersAdapter.notifyDataSetChanged(it)
                    spinner.dismissHud()
                },
                {
                    spinner.updateResultHud("Failure", 1000, it.message, "")
                }
        )
    }

    private fun filterOrders() {
        spinner.setAndShowHud("Please Wait", "Filtering Orders...")
        ordersService.filterOrders(
                ordersUrl,
                searchData,
                onEmptyQuery = { fetchLatestPendingAndPartialOrders() },
                onSuccess = {
                    ordersAdapter.notifyDataSetChanged(it)
                    spinner.dismissHud()
                },
                onFailure = {
                    spinner.updateResultHud("Failure", 1000, it.message, "")
                }
        )
    }

    /**
     * Returns without calling onComplete if the order is empty, if an item id is not in the
     * products repository, or if any item's taxId is 0. Item ids are read by turning each map's
     * "id" value into a string and then a Long.
     */
    fun runOrderValidations(orderedItems: ArrayList<HashMap<String, Any>>, onComplete: () -> Unit) {
        if (orderedItems.isEmpty()) {
            simpleDialog("Order is Empty", "There are no Items in this Order")
            return
        }
        val productsRepository = appContext.productsRepository()
        val validItems = ArrayList<HashMap<String, Any>>()
        orderedItems.forEach {
            val itemId = it["id"].toString().toLong()
            val item = productsRepository.findItemById(itemId)
            if (item != null) {
                if (isTaxMapped(item)) {
                    validItems.add(it)
                }
            } else {
                // Stops at the first item that is missing, so only that one id is reported.
                simpleDialog("Order contains Item with no stock", "Please update stock for the Item code $itemId in POS server")
                return
            }
        }
        // The sizes match only when no item was left out for a missing tax. With items 11 (taxId
        // 4) and 12 (taxId 0), validItems has 1 entry against 2, so the dialog names item 12.
        if (orderedItems.size == validItems.size) {
            onComplete()
        } else {
            // The loop above returns at the first missing item, so this second pass runs only when
            // every lookup there found its item.
            val itemIdsWithoutTax = orderedItems.asSequence().filter {
                val item = productsRepository.findItemById(it["id"].toString().toLong())!!
                !isTaxMapped(item)
            }.map {
                it["id"].toString().toLong()
            }
            simpleDialog("Order contains Items without Tax", "Map tax for Item code ${itemIdsWithoutTax.joinToString(",")} in POS server")
        }
    }

    private fun isTaxMapped(item: Product): Boolean {
        // A taxId of 0 means no tax is mapped to the item.
        return item.taxId != 0L
    }

    /**
     * In portrait the window fills the screen. In landscape it takes 75% of the width and 90% of
     * the height: a 1920x1080 display gives a 1440x972 window.
     */
    private fun setScreenSize() {
        val dm = resources.displayMetrics
        val width = if (AppSettings.isPortrait)
            1.0
        else
            0.75

        val height = if (!AppSettings.isPortrait)
            0.9
        else
            1.0

        window.setLayout((dm.widthPixels * width).toInt(), (dm.heightPixels * height).toInt())
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onFilterClicked(searchData: SearchData, billType: String?, completionHandler: CompletionHandler<java.util.ArrayList<ReprintModel>?>?, invoiceNumber: String) {
        // The text box value replaces any invoice number in the searchData sent by the fragment,
        // before that searchData becomes the current state.
        searchData.invoiceNumber = invoiceEditText.text!!.toString()
        this.searchData = searchData
        filterOrders()
        toggleFilterColour()
    }

    override fun fetchSearchDataState(): SearchData {
        return this.searchData
    }

    override fun saveSearchDataState(searchData: SearchData) {
        this.searchData = searchData
    }

    private fun toggleFilterColour() {
        if (isFilterApplied()) {
            advancedSearch.setBackgroundColor(ContextCompat.getColor(this, R.color.sellquick_green))
        } else {
            advancedSearch.setBackgroundColor(primaryColor())
        }
    }

    private fun isFilterApplied(): Boolean {
        // "Select Status" is the status placeholder when no status is chosen. The invoice number
        // alone does not count as a filter, so it does not turn the button green.
        return searchData.status != "Select Status" || searchData.fromDate != null || searchData.toDate != null
    }
}
