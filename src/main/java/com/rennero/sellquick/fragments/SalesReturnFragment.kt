package com.rennero.sellquick.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BaseFragment
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.library.customer.customermaster.CustomerController
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.adapters.SalesReturnAdapter
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.mappers.SalesReturnMapper
import com.rennero.sellquick.modals.FieldVisibility
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.modals.SearchFilterFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.repository.SalesReturnPresenter
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.synclibrary.service.CompletionHandler as SyncCompletionHandler

import kotlinx.android.synthetic.main.fragment_sales_return.*

import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.sdk25.coroutines.onClick

class SalesReturnFragment : BaseFragment(), SearchDataListener {
    private var isCartLoaded: Boolean = false
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition: Int = -1
    private var searchData: SearchData = SearchData()
    private lateinit var customerController: CustomerController

    private lateinit var cartActionsLayout: View
    private lateinit var cartLayout: View
    private lateinit var toast: CustomToast
    private lateinit var salesReturnPresenter: SalesReturnPresenter
    lateinit var appContext: AppContext
    private var selectedCustomer: CustomerViewModel? = null
    lateinit var salesReturnAdapter: SalesReturnAdapter

    private val salesActivity: SalesActivity get() = appContext.activityContext()

    internal val spinner: Spinner
        get() = appContext.activityContext().nullSafeSpinner


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        appContext = AppContext.instance(activity)
        salesReturnPresenter = appContext.salesReturnPresenter()
        customerController = appContext.customerController()
        toast = CustomToast(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        (activity as AppCompatActivity).supportActionBar!!.title = fetchString(R.string.sales_return)
        return inflater.inflate(R.layout.fragment_sales_return, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeSalesList()
        initializeFilters()
        initializeCart()
        initializeKioskMode()
    }

    private fun initializeKioskMode() {
        // In portrait the cart card starts hidden; productsSelected swaps it in for the list.
        if (AppSettings.isPortrait()) {
            initializePortraitViews(view!!.findViewById(R.id.sales_return_left_container),
                    view!!.findViewById(R.id.sales_return_cart_card))
            view!!.findViewById<CardView>(R.id.sales_return_cart_card).visibility = View.GONE
        }
    }

    private fun initializeCart() {
        shiftShoppingCart(ShoppingCartShift.ATTACH)
        salesActivity.shoppingCartFragment.setCartMode(CustomerActivity.SALESRETURN)
    }

    private fun initializeFilters() {
        searchView.queryHint = "Invoice Number"

        view!!.findViewById<Button>(R.id.selectCustomer).setOnClickListener({
            _ ->
            removeCartAndExecute({
                customerController.startCustomerDetailsActivity(activity,
                        CustomerActivity.SALESRETURN,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        AppSettings.isPortrait(),
                        false,
                        appContext.appSettings().isZoho)
            })
        })
        view!!.findViewById<Button>(R.id.removeCustomer).onClick {
            selectedCustomer = null
            (view!!.findViewById<Button>(R.id.selectCustomer)).text = getString(R.string.select_customer)
            salesReturnPresenter.filterSales(this@SalesReturnFragment,
                    searchData.apply {
                        // -1L means no customer filter.
                        customerId = -1L
                    })
            view!!.findViewById<Button>(R.id.removeCustomer).visibility = View.GONE
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(invoiceNumber: String): Boolean {
                removeCartAndExecute({
                    salesReturnPresenter.filterSales(this@SalesReturnFragment,
                            searchData.apply {
                                // Without a selected customer, the customerId already in
                                // searchData stays as it is.
                                selectedCustomer?.let {
                                    customerId = selectedCustomer!!.id
                                }
                                this.invoiceNumber = invoiceNumber
                            })
                })
                // Returning false leaves the SearchView's own submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
        advancedSearch.onClick {
            removeCartAndExecute({
                with(SearchFilterFragment()) {
                    searchDataListener = this@SalesReturnFragment
                    fieldVisibility = FieldVisibility()
                    // Not cancelable, so the filter dialog closes only through its own buttons.
                    isCancelable = false
                    show(appContext.activityContext().supportFragmentManager, this@SalesReturnFragment.tag)
                }
            })
        }
    }

    /**
     * With a loaded cart, the task runs only after the user confirms clearing it; Cancel leaves
     * the cart as it is and skips the task. With no cart, the task runs at once.
     */
    internal fun removeCartAndExecute(task: () -> Unit) {
        if (isCartLoaded) {
            MaterialDialog.Builder(activity!!).title(fetchString(R.string.clear_sales_return))
                    .content(fetchString(R.string.clear_current_sales_return))
                    .positiveText(fetchString(R.string.ok)).negativeText(fetchString(R.string.cancel))
                    .cancelable(false).onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                salesActivity.shoppingCartFragment.clearShoppingCart()
                // Reset before task() so the task sees an empty cart and no further confirmation
                // is asked.
                isCartLoaded = false
                task()
            }).show()
        } else {
            task()
        }
    }

    private fun initializeSalesList() {
        billListRecyclerView.setHasFixedSize(true)
        billListRecyclerView.layoutManager = LinearLayoutManager(context)
        // Durations are in milliseconds.
        billListRecyclerView.itemAnimator!!.addDuration = 1000L
        billListRecyclerView.itemAnimator!!.removeDuration = 500L
        salesReturnAdapter = SalesReturnAdapter(this)
        billListRecyclerView.adapter = salesReturnAdapter
        salesReturnPresenter.fetchInitialSalesFromServer(this)

    }

    fun onSaleClicked(saleId: Int, adapterPosition: Int) {
        removeCartAndExecute({
            spinner.setAndShowHud("Please Wait", "Fetching latest Sales")
            salesReturnPresenter.getSaleFromServer(saleId, object : SyncCompletionHandler<ArrayList<HashMap<String, Any>>>() {
                override fun onSuccess(data: ArrayList<HashMap<String, Any>>) {
                    spinner.dismissHud()
                    // Only the first element of the result is read, and a sale whose status is
                    // "Canceled" is refused.
                    if (data[0].get("status") == "Canceled") {
                        toast.alertToast("This Bill is Already Canceled so Can't be returned")
                    } else {
                        selectProductsOfSale(data[0])
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    spinner.updateResultHud("Failure", 1000, "Failed to fetch sale", throwable.message)
                }
            })
        })
        // Set straight away, even while the confirmation dialog is still open; productsSelected
        // later marks this row.
        selectedPosition = adapterPosition
    }

    internal fun selectProductsOfSale(selectedSale: HashMap<String, Any>) {
        // The sale reaches ProductsListFragment through the shared ProductHolder; only the mode
        // goes in the arguments.
        ProductHolder.instance().saleToReturn = selectedSale
        val productsListFragment = ProductsListFragment()
        productsListFragment.arguments = bundleOf("mode" to CustomerActivity.SALESRETURN)
        productsListFragment.show(activity?.getFragmentManager(), "")
    }

    fun productsSelected(event: ArrayList<HashMap<String, Any>>) {
        if (AppSettings.isPortrait()) {
            view!!.findViewById<CardView>(R.id.sales_return_left_container).visibility = View.GONE
            view!!.findViewById<CardView>(R.id.sales_return_cart_card).visibility = View.VISIBLE
            // In portrait, home press is set to go back, and cartCleared goes back the same way.
            with(appContext.activityContext().navigationWrapper) {
                shouldGoBackOnHomePress(true, appContext.activityContext().toolbar)
            }
        }
        salesReturnAdapter.confirmSelection(selectedPosition)
        // The cart is filled before isCartLoaded is set, so later actions ask before clearing it.
        SalesReturnMapper().mapSaleToCart(event, appContext)
        isCartLoaded = true
    }

    fun cartCleared() {
        isCartLoaded = false
        salesReturnAdapter.resetSelection()
        if (AppSettings.isPortrait() && canGoBack()) {
            salesActivity.onBackPressed()
        }
    }

    fun loadCustomerFilter(customer: CustomerViewModel?, doctor: DoctorViewModel?, callerTag: String) {
        // Customer picks made for other screens are ignored.
        if (callerTag != CustomerActivity.SALESRETURN) {
            return
        }
        view!!.findViewById<Button>(R.id.removeCustomer).visibility = View.VISIBLE
        selectedCustomer = customer
        view!!.findViewById<Button>(R.id.selectCustomer).text = selectedCustomer!!.name
        salesReturnPresenter.filterSales(this@SalesReturnFragment,
                searchData.apply {
                    customerId = selectedCustomer!!.id
                })
        // false clears the text without firing onQueryTextSubmit, so no second filterSales call is
        // made here.
        searchView.setQuery("", false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Other menu groups are removed and chat is always shown as an action.
        AppContext.instance(MainApplication.fragmentApplicationContext).removeMenuGroups(menu)
        menu.findItem(R.id.chat).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Clears the cart and puts it back into SALES mode before returning its views to the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        salesActivity.shoppingCartFragment.clearShoppingCart()
        salesActivity.shoppingCartFragment.setCartMode(CustomerActivity.SALES)
        shiftShoppingCart(ShoppingCartShift.DETACH)
    }

    // Moves the activity's shopping cart views into this fragment (ATTACH) or back to the activity (DETACH)
    private fun shiftShoppingCart(mode: ShoppingCartShift) {
        if (mode == ShoppingCartShift.ATTACH) {
            cartLayout = (salesActivity.contentLayout as View)
                    .findViewById<LinearLayout>(R.id.right_side_layout)
                    .findViewById(R.id.shopping_cart_fragment_container)
            cartActionsLayout = (salesActivity.contentLayout as View)
                    .findViewById<LinearLayout>(R.id.right_side_layout)
                    .findViewById(R.id.shopping_cart_actions_fragment_container)
            (salesActivity.contentLayout as View)
                    .findViewById<LinearLayout>(R.id.right_side_layout)
                    .removeView(cartLayout)
            (salesActivity.contentLayout as View)
                    .findViewById<LinearLayout>(R.id.right_side_layout)
                    .removeView(cartActionsLayout)
            // Needs this fragment's view, so it only works once onViewCreated has run.
            view!!.findViewById<LinearLayout>(R.id.sales_return_container_cart)
                    .addView(cartLayout)
            view!!.findViewById<LinearLayout>(R.id.sales_return_container_cart_actions)
                    .addView(cartActionsLayout)
        } else {
            (cartLayout.parent as ViewGroup).removeView(cartLayout)
            (cartActionsLayout.parent as ViewGroup).removeView(cartActionsLayout)
            (salesActivity.contentLayout as View)
                    .findViewById<LinearLayout>(R.id.right_side_layout)
                    .addView(cartLayout)
            (salesActivity.contentLayout as View)
                    .findViewById<LinearLayout>(R.id.right_side_layout)
                    .addView(cartActionsLayout)
        }
    }

    override fun onFilterClicked(searchData: SearchData, billType: String?, completionHandler: CompletionHandler<ArrayList<ReprintModel>>?, invoiceNumber: String) {
        this.searchData = searchData
        salesReturnPresenter.filterSales(this@SalesReturnFragment,
                this.searchData.apply {
                    selectedCustomer?.let {
                        customerId = selectedCustomer!!.id
                    }
                    // The invoice number is taken from the search box, so typed and advanced
                    // filters are combined.
                    this.invoiceNumber = searchView.query.toString()
                })
        toggleFilterColour()
    }

    override fun fetchSearchDataState(): SearchData {
        return searchData
    }

    override fun saveSearchDataState(searchData: SearchData) {
        this.searchData = searchData
    }

    private fun toggleFilterColour() {
        if (isFilterApplied()) {
            advancedSearch.setBackgroundResource(R.drawable.ic_filter_material_green)
        } else {
            advancedSearch.setBackgroundResource(R.drawable.ic_filter)
        }
    }

    private fun isFilterApplied(): Boolean {
        // The customer and invoice number do not count here. "Select Payment" is the tender value
        // that means no tender filter, so with an empty contactNumber, that value and both dates
        // null, the plain icon is shown.
        return (!(searchData.contactNumber.equals(""))
                || !("Select Payment".equals(searchData.tenderType))
                || searchData.fromDate != null
                || searchData.toDate != null
                )
    }

    enum class ShoppingCartShift {
        ATTACH, DETACH
    }
}
