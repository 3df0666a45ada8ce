/*
 * Shows past sales in a dialog-styled activity so the user can pick one for a sales return. It
 * works in one of two modes, chosen by the shopping cart fragment's isItemWiseSalesReturn flag. In
 * item-wise mode the rows come from ProductHolder.salesData and are filtered locally by invoice
 * prefix. Picking a row checks the held product against that sale and hands skuNo, billNo and the
 * sale back through setResult. In bill mode the rows come from ProductHolder.salesBill and search
 * goes to the sales service; picking a bill loads it into the cart, directly or through
 * ProductsListFragment. onCreate must set the fields before reading the sales data, because that
 * step needs appContext, and it must read the sales data before building views, because the
 * adapter needs sales.
 */
package com.rennero.sellquick.modals

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.ListView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import com.rennero.library.BaseActivity
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.builder.AdditionalAttribs
import com.rennero.sellquick.builder.LayoutBuilder
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.mappers.CartMapper
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.repository.SalesReturnPresenter
import com.rennero.sellquick.repository.UILayoutsRepository
import com.rennero.sellquick.repository.toSafeLong
import com.rennero.sellquick.utils.ProductHolder

class ReturnBillsActivity : BaseActivity(), AdapterView.OnItemClickListener, TextWatcher {
    private lateinit var product: Product
    private lateinit var productsRepository: ProductsRepository
    private lateinit var uiLayoutsRepository: UILayoutsRepository
    private lateinit var toast: CustomToast
    /**
     * Unfiltered snapshot taken in initializeSalesData; the item-wise filter rebuilds sales from
     * it, so it must never be changed in place.
     */
    private lateinit var searchCopyForAdapter: MutableList<HashMap<String, Any>>
    /**
     * The adapter is built on this same list object, so clear/addAll followed by
     * notifyDataSetChanged updates the screen. getView reads this field, while the row count comes
     * from the list the adapter was given, and the two match only while this reference is not
     * reassigned.
     */
    private lateinit var sales: MutableList<HashMap<String, Any>>
    private lateinit var salesReturnPresenter: SalesReturnPresenter
    private lateinit var appContext: AppContext
    private lateinit var layoutRepository: UILayoutsRepository
    private lateinit var layoutBuilder: LayoutBuilder
    private lateinit var salesBillsListAdapter: SalesBillsListAdapter
    private lateinit var layoutFields: List<LayoutField>
    /**
     * Taken from the "searchData" extra when present, else a new SearchData; bill-mode filtering
     * writes the typed invoice number into it before passing it to the sales service.
     */
    lateinit var searchData: SearchData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(AppSettings.dialogNoTitleTheme)
        // Let touches outside the dialog window pass through and be reported
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        // A transparent window background lets the dialog layout's own shape show instead of a
        // window frame.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        initialiseInstanceFields()
        initializeSalesData()
        initializeViews()
    }

    private fun setScreenSize() {
        val displayMetrics = resources.displayMetrics
        // In landscape a 1920x1080 display gives a 1536x864 window; in portrait a 1080x1920
        // display gives full width 1080 and height 1248.
        val width = (displayMetrics.widthPixels * if (AppSettings.isPortrait()) 1.0 else 0.8).toInt()
        val height = (displayMetrics.heightPixels * if (AppSettings.isPortrait()) 0.65 else 0.8).toInt()
        window.setLayout(width, height)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun initialiseInstanceFields() {
        toast = CustomToast(this)
        appContext = AppContext.instance(applicationContext)
        layoutRepository = appContext.uiLayoutRepository()
        layoutBuilder = appContext.layoutBuilder()
        layoutRepository.findUILayoutByName(UI_LAYOUT_NAME)
        uiLayoutsRepository = appContext.uiLayoutRepository()
        // One field list drives both the header row and every cell row, so the columns line up
        // only because both use layoutFields.
        layoutFields = if (appContext.activityContext().shoppingCartFragment.isItemWiseSalesReturn) uiLayoutsRepository.headersForItemWiseSalesReturn() else uiLayoutsRepository.headersForSalesBills()
        salesReturnPresenter = appContext.salesReturnPresenter()
        productsRepository = appContext.productsRepository()
        // Falls back to an empty Product when nothing is held; item-wise mode matches this
        // product's id against each sale's products.
        product = ProductHolder.instance().product ?: Product()
    }

    private fun initializeViews() {
        setContentView(R.layout.activity_bill_list)
        // Sizing runs after setContentView so the layout is attached to the window before it is
        // resized.
        setScreenSize()
        buildHeaderView()
        initializeBillsList()
        // Search shows only with 4 or more sales. Item-wise mode uses the EditText, which filters
        // on every keystroke; bill mode uses the SearchView, which filters only on submit. Both
        // listeners are attached in either case.
        if (sales.size >= 4 && appContext.activityContext().shoppingCartFragment.isItemWiseSalesReturn)
            findViewById<EditText>(R.id.search_box).visibility = View.VISIBLE
        else if (sales.size >= 4)
            findViewById<SearchView>(R.id.searchView).visibility = View.VISIBLE
        findViewById<EditText>(R.id.search_box).addTextChangedListener(this)
        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // An empty submission re-reads sales and searchData from ProductHolder and the
                // intent instead of running the filter.
                if (query.isNotEmpty())
                    salesBillsListAdapter.filter.filter(query)
                else initializeSalesData()
                return false
            }

            // Returning false leaves the SearchView's default handling in place, so typing alone
            // never filters in bill mode.
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
    }

    private fun initializeBillsList() {
        salesBillsListAdapter = SalesBillsListAdapter(this, R.layout.sku_list_item_cell, sales)
        val billListView = findViewById<ListView>(R.id.bill_list)
        billListView.adapter = salesBillsListAdapter
        billListView.onItemClickListener = this
    }

    private fun initializeSalesData() {
        // The item-wise branch casts salesData without a type check; a list of another shape fails
        // only when a row is read.
        sales = if (appContext.activityContext().shoppingCartFragment.isItemWiseSalesReturn) ProductHolder.instance().salesData as MutableList<HashMap<String, Any>> else ProductHolder.instance().salesBill
        searchData = if (intent?.extras?.getSerializable("searchData") != null) {
            intent?.extras?.getSerializable("searchData") as SearchData
        } else {
            SearchData()
        }
        // A separate copy, so filtering sales in place leaves the snapshot whole.
        searchCopyForAdapter = ArrayList(sales)
    }

    fun updateSalesData(salesFilter: ArrayList<HashMap<String, Any>>) {
        // An empty result only shows a toast and keeps the current rows, so the list never goes
        // blank from a search.
        if (salesFilter.isEmpty()) {
            toast.alertToast(fetchString(R.string.no_bills_to_display))
        } else {
            sales.clear()
            sales.addAll(salesFilter)
            salesBillsListAdapter.notifyDataSetChanged()
        }
    }

    private fun buildHeaderView() {
        val headerView = findViewById<LinearLayout>(R.id.bill_list_heading)
        layoutBuilder.buildTableHeaderLayout(headerView, layoutFields, ContextCompat.getColor(this, R.color.colorPrimary), false)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        salesBillsListAdapter.filter.filter(s)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes the activity's sales list, the same list object the adapter shows, so
        // it follows the current filter.
        val sale = sales[position]
        if (appContext.activityContext().shoppingCartFragment.isItemWiseSalesReturn)
            saleReturnItemClick(sale)
        else
            billListItemClick(sale)
    }

    private fun billListItemClick(sale: HashMap<String, Any>) {
        val products = sale["products"] as ArrayList<Product>
        val customers = sale["customers"] as ArrayList<HashMap<String, Any>>
        // Uses the first customer's id, or -1 when the sale has none; toSafeLong does the
        // conversion of the stored value.
        val customerId = if (customers.size > 0)
            (customers[0]["customerId"]).toString().toSafeLong()
        else -1L
        // Both branches store the sale in ProductHolder first. A one-product bill is mapped
        // straight into the cart; a larger bill opens ProductsListFragment in "loadBill" mode with
        // the same customerId.
        if (products.size == 1) {
            ProductHolder.instance().setSaleToReturn(sale)
            val list = sale["products"] as ArrayList<HashMap<String, Any>>
            CartMapper().mapLoadBillProductsToCart(appContext, list as ArrayList<HashMap<String, Any?>>, customerId)
        } else {
            ProductHolder.instance().setSaleToReturn(sale)
            val productsListFragment = ProductsListFragment()
            val bundle = Bundle()
            bundle.putString("mode", "loadBill")
            bundle.putLong("customerId", customerId)
            productsListFragment.arguments = bundle
            val activity = appContext.activityContext()
            productsListFragment.show(activity.fragmentManager, "")
        }
        // The dialog closes in both branches once the load has been handed off.
        finish()
    }

    private fun saleReturnItemClick(sale: HashMap<String, Any>) {
        // Stays empty until a product matching the held product's id fails a check; the checks run
        // in order, and the first one that fails sets the message.
        var message = ""
        for (product in sale["products"] as ArrayList<HashMap<String, Any>>) {
            if (product["id"].toString().toLong() == this.product.id) {
                // The !! throws if the repository has no item for that id.
                val refProduct = productsRepository.findItemById(product["id"].toString().toLong())!!
                message = if (refProduct.allowRefund != "Y") {
                    fetchString(R.string.item_does_not_allow_sales_return)
                } else if (product["meters"].toString().toDouble() != 1.0) {
                    fetchString(R.string.meter_applied_product_is_not_supported)
                } else if (product["meterDetails"].toString().trim() != "") {
                    fetchString(R.string.meter_applied_product_is_not_supported)
                } else if ((product["quantity"] as Double) - (product["returnQuantity"] as Double) <= 0) {
                    fetchString(R.string.item_has_already_been_sales_returned)
                } else if (ProductSKU.computeIsFuelType(appContext, product["id"].toString().toLong(), true)) {
                    fetchString(R.string.fuel_items_cannot_be_sales_returned)
                } else if (product["offerCode"].toString().toLong() > 0) {
                    fetchString(R.string.offer_items_cannot_be_sales_returned)
                } else {
                    // Reached only when every check passes: refund allowed, meters exactly 1.0,
                    // blank meterDetails, quantity left, not fuel, and offerCode not above 0.
                    val returnIntent = Intent()
                    returnIntent.putExtra(SKU_NO, product[SKU_NO] as String)
                    returnIntent.putExtra(BILL_NO, product[BILL_NO] as Int)
                    returnIntent.putExtra(SELECTED_BILL, sale)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                    ""
                }
            }
            // Non-matching products and an accepted one leave the message empty, so the loop moves
            // on; the first rejection shows a toast and stops the loop.
            if (message == "")
                continue
            toast.alertToast(message)
            break
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Replaces the reference only; the adapter keeps the list it was built with.
     */
    fun setSales(sales: MutableList<HashMap<String, Any>>) {
        this.sales = sales
    }

    /**
     * Takes a View so it can serve as a click handler; it behaves like the back button.
     */
    fun cancel(view: View) {
        onBackPressed()
    }

    companion object {
        /**
         * Passed to findUILayoutByName when the fields are set up.
         */
        const val UI_LAYOUT_NAME = "Bill Selection"
        const val SELECTED_BILL = "selectedBill"
        const val SKU_NO = "skuNo"
        const val BILL_NO = "billNo"
        const val SALES_DATA = "salesData"
    }

    inner class SalesBillsListAdapter(context: Activity, layout: Int, sales: List<HashMap<String, Any>>) : ArrayAdapter<HashMap<String, Any>>(context, layout, sales), Filterable {
        private var billFilter: BillFilter? = null
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val salesBill = sales[position]
            var lineViewData: HashMap<String, String>
            // Row values come from the repository in the format for the active mode; in bill mode
            // the first customer's name is used, or "-" when the sale has none.
            if (appContext.activityContext().shoppingCartFragment.isItemWiseSalesReturn) {
                lineViewData = uiLayoutsRepository.valuesForItemWiseSalesReturn(salesBill, product)
            } else {
                val customers = salesBill["customers"] as ArrayList<HashMap<String, Any>>
                var customerName = if (customers.size > 0) {
                    "" + customers[0]["name"]
                } else "-"
                lineViewData = uiLayoutsRepository.valuesForLoadBillList(salesBill, customerName)
            }

            // A new row view is inflated on every call; convertView is not reused.
            val view = layoutInflater.inflate(R.layout.sku_list_item_cell, parent, false)
            val lineView = view.findViewById<LinearLayout>(R.id.sku_list_cell)
            lineView.weightSum = 1f
            for (layoutField in layoutFields) {
                val itemName = layoutField.name
                val itemValue = if (itemName == "Date")
                    // The Date column is turned from a full "yyyy-MM-dd HH:mm:ss" timestamp into
                    // "yyyy-MM-dd", dropping the time; every other column is shown as stored.
                    GftDateTimeFormatter.formatGivenDateForPattern(lineViewData[itemName], "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd").toString() else lineViewData[itemName]
                layoutBuilder.buildTableContentLayout(lineView, layoutField, itemValue, AdditionalAttribs())
            }
            return view
        }

        override fun getFilter(): Filter {
            // Made on first request and reused afterwards.
            if (this.billFilter == null)
                this.billFilter = BillFilter()
            return this.billFilter!!
        }

        inner class BillFilter : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // Does no background work; everything happens in publishResults, which Filter runs
                // on the UI thread.
                return FilterResults()
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                if (appContext.activityContext().shoppingCartFragment.isItemWiseSalesReturn) {
                    // An empty query restores every row from the snapshot. Otherwise rows are kept
                    // when invoiceNo starts with the query, so "12" keeps 123 and drops 312.
                    if (constraint == null || constraint.isEmpty()) {
                        sales.clear()
                        sales.addAll(searchCopyForAdapter)
                    } else {
                        sales.clear()
                        for (map in searchCopyForAdapter) {
                            if ((map["invoiceNo"]).toString().startsWith(constraint.toString())) {
                                sales.add(map)
                            }
                        }
                    }
                } else {
                    // Bill mode shows a progress spinner and hands the query to the sales service
                    // through the shared searchData, which apply changes in place.
                    this@ReturnBillsActivity.runOnUiThread {
                        val spinner = Spinner(this@ReturnBillsActivity)
                        spinner.setAndShowHud(fetchString(R.string.please_wait), fetchString(R.string.syncing_sales))
                        appContext.salesService().filterBillsOnInvoiceSearch(this@ReturnBillsActivity, searchData.apply { invoiceNumber = constraint.toString() }, spinner)
                    }
                }
                // Runs in both modes. In bill mode the rows have not changed yet at this point, so
                // it only redraws the current rows.
                this@SalesBillsListAdapter.notifyDataSetChanged()
            }
        }
    }
}
