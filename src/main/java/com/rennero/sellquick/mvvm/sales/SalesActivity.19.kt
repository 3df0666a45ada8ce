package com.rennero.sellquick.mvvm.sales

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.ReprintHelper
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.hooks.cart_hooks.CartTransactionWrapper
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.repository.SalesRepository
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.util.ArrayList
import java.util.LinkedHashMap

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener,
    SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener, TenderComplete,
    ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface, ProductsListFragment.ModalInteractionListener,
    ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface,
    PrintComplete, ProductGridListener {

    private lateinit var salesRepository: SalesRepository

    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var productCollectionFragment: ProductCollectionFragment
    lateinit var progressBar: ProgressBar
    lateinit var reprintFragment: ReprintFragment
    lateinit var menu: Menu
    private var searchData = SearchData()
    private lateinit var appContext: AppContext
    lateinit var cartTransactionWrapper: CartTransactionWrapper
    private lateinit var reprintHelper: ReprintHelper
    private lateinit var configurationFactory: ConfigurationFactory

    /**
     * Order matters: the cart records the payment first, then the screen goes back to products,
     * and only after that are the pending cart and the cart's defaults cleared.
     */
    private fun processPayment(paymentMadeEvent: PaymentMadeEvent, paymentCompletionHandler: CompletionHandler<String>) {
        shoppingCartFragment.paymentMade(paymentMadeEvent, paymentCompletionHandler)
        // Payment completed, show product view
        displayProductsView()
        selectFirstCategoryTab()
        autoScrollToFirstPositionOfCategory()
        (appContext).removeMenusForProductView(menu)
        shoppingCartFragment.resetSliderPanel()
        // Runs after paymentMade has received the event, so clearing here cannot drop the payment
        // that was just handed over.
        cartTransactionWrapper.clearPendingCart()
        shoppingCartFragment.resetToDefaults()
    }

    private fun selectFirstCategoryTab() {
        // Checking tabCount first ensures getTabAt(0) returns a tab, so the !! below cannot throw.
        // With no tabs, nothing is selected.
        if (productCollectionFragment.categoryTabLayout.tabCount > 0) {
            val tabView: TabLayout.Tab? = productCollectionFragment.categoryTabLayout.getTabAt(0)
            tabView!!.select()
        }
    }

    override fun logEvent(event: String, samId: String) {
        // Also written to standard output before being sent to analytics.
        println(":::::::::$event")
        AnalyticsUtils.logEvent(appContext, event, samId)
    }

    //Auto-scroll to the 1st position of the category
    private fun autoScrollToFirstPositionOfCategory() {
        // The lateinit field may not be assigned yet when this runs, and the grid adapter may not
        // exist. Either case makes this call a no-op.
        if (this::productCollectionFragment.isInitialized && productCollectionFragment.isProductGridAdapterInitialized) {
                if (productCollectionFragment.viewType == "Grid") {
                    if (productCollectionFragment.gridView != null) {
                        // Posting defers the scroll until the view's message queue runs, after any
                        // pending layout of the refreshed grid.
                        productCollectionFragment.gridView!!.post(object : Runnable {
                            override fun run() {
                                productCollectionFragment.gridView!!.smoothScrollToPositionFromTop(0, 0)
                            }
                        })
                    }
                } else {
                    if (productCollectionFragment.gridView != null) {
                        productCollectionFragment.gridView!!.post(object : Runnable {
                            override fun run() {
                                productCollectionFragment.gridView!!.smoothScrollToPositionFromTop(0, 0)
                            }
                        })
                    }
                }
        }
    }

    override fun postTenderActions() {
        shoppingCartFragment.clearCartRecommendations()
        shoppingCartFragment.showCustomerDetailsIfRequired()
    }

    override fun reprintBackPressListener() {
        appContext.activityContext().navigationWrapper.shouldGoBackOnHomePress(true, appContext.activityContext().toolbar)
    }

    override fun closeReprintProgressBar() {
        progressBar.visibility = View.GONE
    }

    fun visibleProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * The flag lives on the shared ProductHolder instance, so its value outlasts this activity.
     */
    override fun isScreenRedirectedToSettinsg(): Boolean {
        return ProductHolder.instance().isScreenRedirectedToSettings
    }

    override fun setScreenRedirection(redirected: Boolean) {
        ProductHolder.instance().isScreenRedirectedToSettings = redirected
    }

    override fun removeReprintMenu(menu: Menu) {
        menu.removeGroup(R.id.menu_group_one)
        menu.removeItem(R.id.menu_held_carts)
    }

    override fun addReprintMenu(menu: Menu, menuName: String) {
        // The two checks are independent. A name that matches neither leaves the menu untouched.
        // Each match also hands the menu to reprintFragment.
        if (menuName.equals("offline_icon")) {
            reprintFragment.offlineMenuIcon = menu.findItem(R.id.offlineBillStatus)
            reprintFragment.offlineMenuIcon.isVisible = true
            reprintFragment.offlineMenuIcon.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            reprintFragment.menu = menu
        }
        if (menuName.equals("transaction_filter")) {
            reprintFragment.transactonFilterIcon = menu.findItem(R.id.transaction_filter)
            reprintFragment.transactonFilterIcon.isVisible = true
            reprintFragment.transactonFilterIcon.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            reprintFragment.menu = menu
        }
    }

    override fun reprintComplete(reprintModel: ReprintModel?, billType: String?) {
        // A print profile is chosen only when the SH_PRNPRF switch is on and a bill type is known.
        // Otherwise the reprint runs directly.
        if ((appContext).configurationFactory().configForKey("SH_PRNPRF").switchValue() && billType != null) {
            (appContext).reprintHelper().selectProfileForPrinting(billType, object : CompletionHandler<Boolean> {
                override fun onSuccess(success: Boolean?) {
                    // Print tool data is reinitialised after a profile is chosen, before
                    // reprinting, so the new profile is used.
                    printToolDataInitialization()
                    (appContext).reprintHelper().rePrintComplete(reprintModel, billType)
                }

                // A failed profile selection still reprints, so the reprint is never lost. The
                // existing print setup is used.
                override fun onFailure(throwable: Throwable?) {
                    (appContext).reprintHelper().rePrintComplete(reprintModel, billType)
                }

            })
        } else {
            (appContext).reprintHelper().rePrintComplete(reprintModel, billType)
        }
    }

    override fun reprintEmailComplete(reprintModel: ReprintModel?, billType: String?) {
        (appContext).reprintHelper().triggerMail(reprintModel)
    }

    override fun searchComplete(billType: String?, searchText: String?,
                                handler: CompletionHandler<ArrayList<ReprintModel>?>, searchBy: String) {
        (appContext).reprintHelper().searchComplete(billType, searchText, handler, searchData, searchBy)
    }

    override fun advanceSearchComplete(billType: String?, handler: CompletionHandler<ArrayList<ReprintModel>?>,
                                       invoiceNumber: String, searchBy: String, reprintFragment: ReprintFragment) {
        (appContext).reprintHelper().initializeSearchFilterFragment(billType, handler, invoiceNumber, searchBy, reprintFragment)
    }

    override fun onFilterClicked(searchData: SearchData, billType: String?, handler: CompletionHandler<ArrayList<ReprintModel>?>?,
                                 invoiceNumber: String) {
        (appContext).reprintHelper().onFilterClicked(searchData, billType, handler, invoiceNumber)
    }

    override fun getSearchedBillMap(billType: String, handler: CompletionHandler<ArrayList<ReprintModel>?>, isFromAdvanceSearch: Boolean) {
        // Advanced search, or an active filter (as reported by toggleFilterColour), uses the saved
        // filter state. Otherwise this activity's own searchData is used.
        val searchData =
            if (isFromAdvanceSearch || reprintHelper.toggleFilterColour()) reprintHelper.fetchSearchDataState()
            else this.searchData
        (appContext).reprintHelper().triggerSearch(searchData, billType, handler)
    }

    override fun fetchSaleFromServer(bill: ReprintModel, handler: CompletionHandler<ArrayList<LinkedHashMap<String, String>?>?>) {
        (appContext).reprintHelper().fetchSaleFromServer(bill, handler)
    }

    override fun updateFetchedSaleFromServer(onlineBillMap: ArrayList<LinkedHashMap<String?, Any?>?>) {
        // The fetched rows are stored as one JSON string. The reprint data is refreshed only after
        // the repository update.
        salesRepository.updateOnlineBillForSelectedSale(Gson().toJson(onlineBillMap))
        (appContext).reprintHelper().updateReprintData()
    }

    override fun shouldAllowBillCancel(): Boolean {
        // A user-level switch, read through userConfigForKey rather than configForKey.
        return (appContext).configurationFactory().userConfigForKey("ALWCANCEL").switchValue()
    }

    override fun getProductTypeByItemId(itemId: Long): String {
        // Returns an empty string when no item matches the id or its productType is null, so
        // callers never receive null.
        return (appContext).productsRepository().findItemById(itemId, false)?.productType ?: ""
    }
}
