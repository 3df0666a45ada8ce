package com.rennero.sellquick.mvvm.sales

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.events.FilterEvent
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.HeldCartActivity
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.repository.LocationRepository
import com.rennero.sellquick.repository.ShoppingCartRepository
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.synclibrary.listener.SyncLibraryListener
import kotlin.text.Regex
import org.jetbrains.anko.custom.onUiThread

class SalesActivity : BaseActivity(),
        SearchView.OnQueryTextListener,
        SearchView.OnCloseListener,
        MenuItem.OnMenuItemClickListener,
        SessionDialog.SessionListener,
        SessionFragment.SessionActionListener,
        VoidPaymentFragment.TransactionHistoryListener,
        SyncLibraryListener,
        TenderComplete,
        ReceiptInterface,
        SessionDetail.PrintSessionListener,
        PeripheralLibInterface,
        ProductsListFragment.ModalInteractionListener,
        ReprintComplete,
        SearchDataListener,
        CartTransaction,
        RegistrationInterface,
        PrintComplete,
        ProductGridListener {

    lateinit var searchView: SearchView
    lateinit var appSettings: AppSettings
    lateinit var appContext: AppContext
    private lateinit var shoppingCartRepository: ShoppingCartRepository
    private var isItemSearchEnabled: Boolean = false
    lateinit var productCollectionFragment: ProductCollectionFragment
    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var navigationWrapper: NavigationWrapper
    private var isBarCodeScanEnabled: Boolean = false
    private var voiceSearchEnabled: Boolean = false
    lateinit var toast: CustomToast

    /**
     * Returns true only when the split-bill alert was shown. The product is then not added here,
     * and it is added only if the user taps Proceed. An empty cart, or a non-Zoho setup, always
     * returns false.
     */
    fun splitBillRestrictValidation(selectedProduct: Product, searchDetail: SearchDetail): Boolean {
        if (appSettings.isZoho() && shoppingCartFragment.cart.size() != 0) {
            if (LocationRepository.getOrgGstRegType(appContext, true) == SalesPrintHelper.REGULAR) {
                if (appContext.activityContext().getCustomerViewModel()?.getGstType() == SalesPrintHelper.REGULAR || appContext.activityContext().getCustomerViewModel()?.getGstType() == SalesPrintHelper.COMPOSITION) {
                    // && binds tighter than ||, so this flags either an all-exempt cart receiving
                    // a taxable product or an all-taxable cart receiving an exempt one. A cart
                    // that is already mixed matches neither test and passes.
                    if (shoppingCartFragment.cart.areAllItemsExempted() && !selectedProduct.isGstExempted()
                            || shoppingCartFragment.cart.areAllItemsTaxable() && selectedProduct.isGstExempted()) {
                        gstTreatmentSplitBillAlert(appContext.activityContext().getCustomerViewModel()?.getGstType(), selectedProduct, searchDetail)
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun gstTreatmentSplitBillAlert(customerGstType: String?, selectedProduct: Product, product: SearchDetail) {
        MaterialDialog.Builder(this).title("Attention")
                .content("You cannot have taxable and non-taxable items in the same Sales bill for a registered tax payer. Click cancel and create a separate Sales bill for non-taxable items. Or click proceed if you want to set this bill’s \"GST Treatment\" method as consumer and continue billing.")
                .positiveText("Proceed")
                .negativeText(fetchString(R.string.cancel))
                .onPositive { _, _ ->
                    appContext.productCollectionHelper().selectProductAdded(selectedProduct, product)
                }
                .show().apply {
                    // Button labels keep their given case instead of being upper-cased.
                    this.getActionButton(DialogAction.POSITIVE).isAllCaps = false
                    this.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                }
    }

    internal fun initializeHomeScreen() {
        val home = navigationWrapper.getHomeScreen()
        // Navigation and cart mode are reset only once user menus exist. The title is set either
        // way.
        if (isUserMenuInitialized()) {
            if (home == "Transactions" && !navigationWrapper.isReceiptsEnabled) {
                toast.alertToast(fetchString(R.string.enable_ateast_one_menu_and_full_sync))
            }
            goToHome(home)
            resetCartMode(home)
        }
        setActionBarTitle()
    }

    private fun isUserMenuInitialized(): Boolean {
        return !appContext.userMenuRepository().isUserMenusEmpty()
    }

    /**
     * The cart fragment, tender helper and payments repository all get the same mode.
     * changeCartMode runs after the mode has been set.
     */
    private fun resetCartMode(home: String) {
        shoppingCartFragment.setCartMode(home)
        appContext.tenderHelper().setCartMode(home)
        appContext.paymentsRepository().setCartMode(home)
        shoppingCartFragment.changeCartMode(home)
    }

    private fun showItemsForQuery(speechInputText: String) {
        val productsListFragment = ProductsListFragment()
        val bundle = Bundle()
        bundle.putString("speechString", speechInputText)
        productsListFragment.arguments = bundle
        productsListFragment.show(fragmentManager, "")
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Empty submits are ignored but still reported as handled.
        if (!TextUtils.isEmpty(query)) {
            // Focus is kept only in barcode mode, so the search view stays the input target for
            // the next scan.
            if (!isBarCodeScanEnabled) {
                searchView.clearFocus()
            }
            productCollectionFragment.filter(FilterEvent(query, isBarCodeScanEnabled))
        }
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        if (isMenuInitialized()) {
            searchView.requestFocusFromTouch()
        }
        // In barcode mode typing never filters; filtering happens only on submit.
        if (!isBarCodeScanEnabled) {
            // Digit-only text filters at any length, so "7" filters at once. Other text needs at
            // least 3 characters. For example, "ab" shows a hint that 1 more character is needed.
            val isDigitsOnly = query.matches(Regex("\\d+"))
            if (isDigitsOnly) {
                productCollectionFragment.toggleCategoryVisibility("hide")
                productCollectionFragment.filter(FilterEvent(query, false))
                setCharactersRemainingHint("")
            } else if (query.length >= 3) {
                productCollectionFragment.toggleCategoryVisibility("hide")
                productCollectionFragment.filter(FilterEvent(query, false))
                setCharactersRemainingHint("")
            } else if (query.length == 0) {
                productCollectionFragment.toggleCategoryVisibility("show")
                setCharactersRemainingHint("")
            } else {
                setCharactersRemainingHint(charactersRemainingToSearchHint(3 - query.length))
            }
        }
        return true
    }

    private fun clearShowAllContainerandShowGroupContainer() {
        // Throws if the fragment has no grid listener.
        if (productCollectionFragment.getProductGridListener()!!.isGroupNeeded()) {
            val productCollectionGroupContainer = productCollectionFragment.getProductCollectionGroupContainer()
            // The visibility change is posted to the UI thread because callers may not be on it.
            onUiThread {
                productCollectionGroupContainer.visibility = LinearLayout.VISIBLE
            }
            appContext.productCollectionHelper().fetchCategoryRecommendations(productCollectionGroupContainer, null)
        }
    }

    fun clearSearchView() {
        if (isMenuInitialized()) {
            clearSearchViewAndSubmit(true)
        }
    }

    fun requestFocusForSearchView() {
        if (isMenuInitialized()) {
            searchView.requestFocus()
        }
    }

    fun itemScanned() {
        clearSearchViewAndSubmit(false)
    }

    /**
     * Passing true also submits the query. Because the text is empty, onQueryTextSubmit never
     * filters on it.
     */
    private fun clearSearchViewAndSubmit(submit: Boolean) {
        searchView.setQuery("", submit)
    }

    fun cartSaved() {
        updateShoppingCartMenuItem()
    }

    fun cartRemoved() {
        updateShoppingCartMenuItem()
    }

    /**
     * Only one input path is re-armed: voice first, then the barcode field, then the camera
     * scanner.
     */
    fun reEnableEvent() {
        if (voiceSearchEnabled) {
            promptSpeechInput()
        } else if (isBarCodeScanEnabled) {
            clearSearchViewAndSubmit(false)
        } else if (ProductCollectionFragment.isCameraScanOnProgress) {
            appContext.activityContext().productCollectionFragment.resumeCameraScanner()
        }
    }

    override fun onClose(): Boolean {
        // In SDK barcode mode with scanning on, closing leaves the search state untouched.
        // Returning false lets SearchView still run its default close behaviour.
        if (!(inSDKBarcodeMode() && isBarCodeScanEnabled)) {
            productCollectionFragment.toggleCategoryVisibility("show")
            // The filter is cleared and the group container restored only when a search was
            // active.
            if (isItemSearchEnabled) {
                clearShowAllContainerandShowGroupContainer()
                productCollectionFragment.clearFilter()
            }
            closeBarcodeScan()
            isItemSearchEnabled = false
            setCharactersRemainingHint("")
        }
        return false
    }

    private fun closeBarcodeScan() {
        if (isBarCodeScanEnabled) {
            disableBarcodeScan()
            searchView.queryHint = fetchString(R.string.product_search_hint)
        }
    }

    fun showHeldCartsMenu() {
        // Fewer than 1 means no held carts, so a toast is shown instead of opening the list.
        if (shoppingCartRepository.numberOfHeldCarts() < 1) {
            toast.infoToast(fetchString(R.string.there_are_no_carts_saved_to_restore))
        } else {
            startActivity(Intent(this, HeldCartActivity::class.java))
        }
    }

    fun toggleBarcodeScan() {
        if (isBarCodeScanEnabled) {
            disableBarcodeScan()
            collapseSearchBar()
        } else {
            enableBarcodeScan(true, true)
        }
        // Camera scanning is turned off on both branches, so camera and field barcode scanning are
        // never left on together here.
        productCollectionFragment.turnOffCameraBarcodeScan()
    }
}
