/*
 * Turns product taps, text searches, barcode scans and generic-name searches on the sales screen
 * into cart additions, SKU or matrix pickers, or product-list dialogs. A tap or a single barcode
 * match passes through the gates in selectSingleProduct (sync, barcode-only mode, session, tax
 * type, cashier shift, split bill) into selectProductAdded. That method picks a stock-validation
 * path, and one CompletionHandler then leads to showSKUSelectionModal or to the item-wise
 * return-bill flow. Every UI step goes through appContext.activityContext(), and the ProductHolder
 * instance carries the chosen product, child product, product lists and sales data to the dialogs
 * and activities opened here. Activity results come back through proceedCartActions, which reuses
 * the searchDetail saved by the last selectProductAdded call; the remaining methods fill the grid,
 * build stock labels and load recommendations.
 */
package com.rennero.sellquick.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemFavorite
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.modals.FavoriteItemSelection
import com.rennero.sellquick.modals.ProductSKUActivity
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.modals.ReturnBillsActivity
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.mvvm.matrix.MatrixDetailsFragment
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.repository.FavoritesRepository
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.repository.SalesReturnPresenter
import com.rennero.sellquick.services.RecommendationService
import com.rennero.sellquick.services.RecommendationsModel
import com.rennero.sellquick.stockvalidator.ProductValidations
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.SearchType
import com.rennero.sellquick.utils.SoundUtils
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.sellquick.utils.executeAfter
import org.jetbrains.anko.custom.onUiThread

/**
 * The constructor context is used only to obtain the AppContext; every later screen, repository
 * and setting lookup goes through that appContext.
 */
class ProductCollectionHelper(context: Context) {

    /**
     * Reassigned from the activity at the start of every selectProductAdded call.
     */
    private var nullSafeSpinner: Spinner? = null
    val appContext: AppContext = AppContext.instance(context)
    /**
     * Built once, at construction, with the activity context that was current at that time.
     */
    val toast: CustomToast = CustomToast(appContext.activityContext())
    /**
     * Both lateinit repositories are assigned in init, so they are set before any method can run.
     */
    private lateinit var productValidations: ProductValidations
    private lateinit var productsRepository: ProductsRepository
    private var configurationFactory: ConfigurationFactory = appContext.configurationFactory()
    /**
     * Nullable: startReturnBillsActivity does nothing when the AppContext supplies no presenter.
     */
    private var salesReturnPresenter: SalesReturnPresenter? = null
    private val favoritesRepository: FavoritesRepository = appContext.favoritesRepository()
    private val recommendationService: RecommendationService = appContext.recommendationService()
    var frequentProductsHistoryList: List<LinkedHashMap<String, Any>>? = null
    /**
     * Written by selectProductAdded and read later by proceedCartActions for the item-wise return
     * result, so it always holds the search detail of the most recent selection.
     */
    private var searchDetail: SearchDetail? = null

    init {
        productValidations = appContext.productValidations()
        productsRepository = appContext.productsRepository()
        salesReturnPresenter = appContext.salesReturnPresenter()
    }

    /**
     * String keys for Intent extras and Bundle arguments, and type names compared with Product
     * fields.
     */
    companion object {

        /**
         * SKU_NO, ITEM_ID, SELECTED_BILL and ITEM_NAME are read back from result extras in
         * proceedCartActions.
         */
        const val SKU_NO = "skuNo"
        const val ITEM_ID = "itemId"
        const val BILL_NO = "billNo"
        const val LOAD_BILL = "loadBill"
        /**
         * Compared case-insensitively with productType in showSKUSelectionModal and getStock.
         */
        const val MATRIX = "Matrix"
        const val SELECTED_BILL = "selectedBill"
        const val ITEM_NAME = "itemName"
        const val SERIALIZED = "Serialized"
        const val KIT = "Kit"
        /**
         * Compared exactly with preparationStatus, and also passed as the "mode" argument of
         * ProductsListFragment.
         */
        const val ASSEMBLY = "Assembly"

        /**
         * Put into the favourite-selection Intent, and read back from the result extras to know
         * which favourite slot to update.
         */
        const val POSITION = "position"
    }

    /**
     * Validates the selected product and adds it to the cart.
     *
     * @param selectedProduct -selected product
     */
    fun selectSingleProduct(selectedProduct: Product?, searchDetail: SearchDetail?) {
        // Because of the short-circuit, the barcode-only toast is skipped when the sync dialog is
        // already shown. Either gate stops the selection before any session or tax check.
        if (isSyncPending() ||
            isBarcodeOnlyMode()) {
            return
        }
        val sessionRepository = appContext.sessionContext().sessionRepository()
        // With an open session, only the tax check runs here. Without one, the branch depends on
        // the isZoho setting.
        if (sessionRepository.isSessionOpen) {
            if (selectedProduct != null) {
                if (!checkForGst(selectedProduct)) {
                    return
                }
            }
        } else {
            // When isZoho is not set, the product and search detail are cached in ProductHolder
            // before a new session is opened, and the selection stops. When it is set, selection
            // goes on without a session.
            if (!appContext.appSettings().isZoho) {
                toast.infoToast(appContext.activityContext().fetchString(R.string.please_create_a_session))
                ProductHolder.instance().setSessionCacheProduct(selectedProduct, searchDetail)
                appContext.activityContext().openNewSession()
                return
            }
        }
        // When a session is also open, this repeats the tax check. It passes again because the
        // cart has not changed since the first check.
        if (appContext.appSettings().isZoho) {
            if (selectedProduct != null) {
                if (!checkForGst(selectedProduct)) {
                    return
                }
            }
        }
        // A true result means one of the shift rules failed and its message has already been
        // shown.
        if (cashierShiftManagementValidation()) {
            return
        }

        // Both values must be non-null for the split-bill restriction to be consulted at all.
        if (selectedProduct != null && searchDetail != null &&
            appContext.activityContext().splitBillRestrictValidation(selectedProduct, searchDetail)) {
            return
        }

        // Past this point a null product throws on the !!. The earlier null checks only skip the
        // tax and split-bill gates; they do not stop a null product.
        selectProductAdded(selectedProduct!!, searchDetail)
    }

    /**
     * Resolves a child product to its parent and sends some assembly products to an ingredient
     * dialog. It then asks the cart fragment whether to check stock and takes one of four paths:
     * delayed online validation, offline validation, direct success, or a blocking alert. All
     * successful paths meet in completionHandler.
     */
    fun selectProductAdded(product: Product, searchDetail: SearchDetail?) {
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one. The same handler posts the delayed validation and clears the
        // spinner queue.
        val handler = Handler()
        this.searchDetail = searchDetail
        // The cast throws if the product collection fragment is not hosted by a SalesActivity.
        val salesActivity = appContext.activityContext().productCollectionFragment.activity as SalesActivity
        nullSafeSpinner = appContext.activityContext().nullSafeSpinner
        var localProduct = product
        // A "Child" product is kept in ProductHolder, and the rest of the flow runs on its parent,
        // looked up by parentCode. Any other product clears a child left over from an earlier
        // selection.
        if (localProduct.preparationStatus == "Child") {
            ProductHolder.instance().childProduct = localProduct
            val parentProduct = appContext.productsRepository().getParentProduct(localProduct.parentCode.toLong())
            localProduct = parentProduct
        } else {
            ProductHolder.instance().childProduct = null
        }
        // An Assembly product with ingredients, under one specific base product name (compared
        // ignoring case), goes to a ProductsListFragment in Assembly mode with a one-item list and
        // skips stock validation entirely.
        if(localProduct.preparationStatus == ASSEMBLY && !localProduct.ingredients.isEmpty()
            && appContext.appSettings().baseProductName.equals("RPOS 7",ignoreCase = true)) {
            val products = ArrayList<Product>()
            products.add(localProduct)
            ProductHolder.instance().products = products

            val productsListFragment = ProductsListFragment()
            val bundle = Bundle()
            bundle.putString("mode", ASSEMBLY)
            productsListFragment.arguments = bundle

            productsListFragment.show(appContext.activityContext().fragmentManager, "")
            return
        }
        // Shared by every validation path. Each callback first removes the spinner queue, so the
        // spinner shown by the CHECK path is cleared whatever the outcome.
        val completionHandler = object : CompletionHandler<Product>() {
            override fun onSuccess(product: Product) {
                ViewUtils.removeSpinnerQueue(handler, salesActivity.nullSafeSpinner)

                // The initialization check is evaluated first, so shoppingCartFragment is read
                // here only after it reports initialized. A return-with-bill mode on an empty cart
                // diverts the product to the bill lookup instead of the SKU picker.
                if (appContext.activityContext().isShoppingCartFragmentInitialized && appContext.activityContext().shoppingCartFragment.isItemWiseSalesReturnWithBill &&
                    appContext.activityContext().shoppingCartFragment.cart.isEmpty()) {
                    ProductHolder.instance().setProduct(product)
                    startReturnBillsActivity(product)
                } else {
                    showSKUSelectionModal(product, searchDetail)
                }
            }

            // Clears the matrix detail and child product before any message. A throwable with a
            // null message shows nothing to the user.
            override fun onFailure(throwable: Throwable) {
                ViewUtils.removeSpinnerQueue(handler, salesActivity.nullSafeSpinner)
                invalidateProductHolderFields()
                if (throwable.message != null) {
                    // With isZoho, a fixed stock message replaces the throwable's own text.
                    if (appContext.appSettings().isZoho) {
                        toast.alertToast("No stock available for the selected item")
                    } else {
                        // The dialog cannot be cancelled, so reEnableEvent runs only when the user
                        // presses Ok.
                        MaterialDialog.Builder(
                            appContext.activityContext())
                            .title("Cannot add item to Cart")
                            .content(throwable.message ?: throwable.toString())
                            .positiveText("Ok")
                            .cancelable(false)
                            .onPositive(object : MaterialDialog.SingleButtonCallback {
                                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                    appContext.activityContext().reEnableEvent()
                                }
                            }).positiveColorRes(R.color.colorAccent)
                            .show()
                            .getActionButton(DialogAction.POSITIVE).setAllCaps(false)
                    }
                }
            }
        }
        val isOpenItem: Boolean = productsRepository.isOpenItem(localProduct)

        val firstItemPreparationStatus: String = localProduct.preparationStatus
        // A fixed status string passed to shouldCheckStock alongside the product's own preparation
        // status.
        val currentBillPreparationStatus: String = "CheckStock"
        // Unlike the success callback, this line reads shoppingCartFragment without first checking
        // that it is initialized.
        when (appContext.activityContext().shoppingCartFragment.
        shouldCheckStock(firstItemPreparationStatus,
            localProduct.isAllowNegativeStock, currentBillPreparationStatus,
            isOpenItem, localProduct.isInventoryTracking)) {
            ShoppingCartFragment.ValidationResult.CHECK -> {
                // The spinner and the ONLINE validation start 500 ms later on this method's
                // handler thread, not immediately.
                handler.postDelayed({
                    salesActivity.nullSafeSpinner.setAndShowHud("Please Wait", "Fetching latest stock from Server")
                    // CHECK and OFFLINE need a non-null searchDetail because of the !!. NO and
                    // BLOCK do not use it.
                    productValidations.validateProduct("ONLINE", localProduct, completionHandler, searchDetail!!)
                }, 500)
            }
            ShoppingCartFragment.ValidationResult.OFFLINE -> {
                productValidations.validateProduct("OFFLINE", localProduct, completionHandler, searchDetail!!)
            }
            // Calls onSuccess synchronously with the resolved product, skipping validation. The
            // spinner-queue removal in onSuccess then runs with no spinner shown.
            ShoppingCartFragment.ValidationResult.NO -> completionHandler.onSuccess(localProduct)
            ShoppingCartFragment.ValidationResult.BLOCK -> {
                // BLOCK only shows the alert. The completion handler is never called, so the
                // holder fields stay as set above.
                ShoppingCartFragment.showIntranetAlertForStock(appContext.activityContext())
            }
        }
    }

    /**
     * Routes a validated product to one of three places. Matrix products open the matrix fragment;
     * a non-open item with more than one SKU opens the SKU activity; anything else is sent to the
     * cart with SKU index 0 after the barcode-rate check.
     */
    fun showSKUSelectionModal(product: Product, searchDetail: SearchDetail?) {
        // Set before any branch, so every path leaves this product in ProductHolder.
        ProductHolder.instance().product = product
        if (product.productType.equals(MATRIX, true)) {
            // Posting defers the fragment transaction to a later pass of the message loop.
            // commitAllowingStateLoss lets it commit even if the activity state has already been
            // saved.
            Handler().post {
                val productsListDialog = MatrixDetailsFragment()
                val bundle = Bundle()
                bundle.putSerializable("SEARCH_DETAIL", searchDetail)
                productsListDialog.arguments = bundle

                val matrixFragment = appContext.activityContext()
                matrixFragment.supportFragmentManager.beginTransaction().add(
                    productsListDialog, "").commitAllowingStateLoss()
            }
            return
        }

        val isOpenItem =
            productsRepository.isOpenItem(product)
        // For example, a regular item with 3 SKUs opens ProductSKUActivity with request code 1001.
        // An item with 1 SKU, no SKU list, or an open item goes straight to the cart.
        if (!isOpenItem && product.skuDetails != null && product.skuDetails.size > 1) {
            val intentAddProductSKU = Intent(appContext.activityContext(), ProductSKUActivity::class.java)
            intentAddProductSKU.putExtra("fromBarCodeScan", searchDetail)
            appContext.activityContext().startActivityForResult(intentAddProductSKU, 1001)
        } else {
            // The holder gets a deep copy, while the original product object is what gets sent to
            // the cart below.
            ProductHolder.instance().product = appContext.productsRepository().getDeepCopy(product)
            if (searchDetail != null) {
                // A weighable barcode with its own rate must match the product price. For example,
                // a rate of 45.0 against a price of 50.0 shows the alert and adds nothing. A null
                // rate skips the check.
                if (searchDetail.weighableFieldDetails.rate != null &&
                    searchDetail.weighableFieldDetails.rate != product.price) {
                    toast.alertToast("No Stock available for product with barcode rate")
                    return
                }
            }
            ProductSKUActivity.sendProductSKUToCart(product, 0, searchDetail, appContext, null, false)
        }
    }
    /**
     * Called when validation fails, so the next selection does not pick up a stale matrix detail
     * or child product.
     */
    internal fun invalidateProductHolderFields() {
        ProductHolder.instance().matrixDetail = null
        ProductHolder.instance().childProduct = null
    }

    /**
     * Fetches past sales of the product. If any exist, they go into ProductHolder and
     * ReturnBillsActivity is started with the item-wise return request code; proceedCartActions
     * handles that result. No sales shows a toast, and a failed fetch is ignored without any
     * message.
     */
    internal fun startReturnBillsActivity(product: Product) {
        if (null != salesReturnPresenter) {
            salesReturnPresenter!!.fetchSalesForProduct(product.id, object : com.rennero.synclibrary.service.CompletionHandler<ArrayList<HashMap<String, Any>>>() {
                override fun onSuccess(salesData: ArrayList<HashMap<String, Any>>) {
                    if (salesData.isNotEmpty()) {
                        val intentReturnBillsActivity = Intent(appContext.activityContext(), ReturnBillsActivity::class.java)
                        ProductHolder.instance().salesData = salesData

                        appContext.activityContext().startActivityForResult(intentReturnBillsActivity, ProductCollectionFragment.REQUEST_CODE_FOR_ITEM_WISE_RETURN)
                    } else {
                        toast.alertToast(appContext.activityContext().fetchString(R.string.no_sales_found_for_item))
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    //No events
                }
            })
        }
    }

    /**
     * Wires the overflow icon only outside kiosk mode and once the grid adapter exists. The popup
     * receives position + 1, so grid position 0 reaches showPopupMenu as 1.
     */
    fun initializeFavoriteOverflow(position: Int, overflow: ImageView) {
        if (!Kiosk.init().isKioskMode && appContext.activityContext().productCollectionFragment.isProductGridAdapterInitialized()) {
            appContext.activityContext().productCollectionFragment.productGridAdapter.setOverflowIcon(overflow)
            overflow.setOnClickListener { view -> appContext.activityContext().productCollectionFragment.productGridAdapter.showPopupMenu(view, overflow, position + 1) }
        }
    }

    /**
     * Returns true to block the selection. The rules apply only when the ECSM switch is on, the
     * cart is in "Sales" mode and a register was found. The checks run in a fixed order: internet
     * connection, the SELL_AND_PICK register switch, a mapped cashier, then an open shift. The
     * first one that fails shows its message and stops the rest.
     */
    private fun cashierShiftManagementValidation(): Boolean {
        // The register lookup runs on every call, before the switch is read.
        val register = appContext.registersRepository().getRegisterById(appContext.appSettings().registerId.toLong())
        if (configurationFactory.configForKey("ECSM").switchValue()) {
            if (appContext.activityContext().shoppingCartFragment.cartMode == "Sales" && null != register) {
                if (!appContext.appSettings().isInternetConnected) {
                    toast.errorToast(appContext.activityContext().fetchString(R.string.cashier_shift_management_configuration_not_support_offline))
                    return true
                }

                if (!configurationFactory.registerConfigForKey("SELL_AND_PICK")
                        .switchValue()) {
                    GeneralUtils.displayDialog(appContext.activityContext().fetchString(R.string.alert),
                            appContext.activityContext().fetchString(R.string.please_enable_live_stock),
                            appContext.activityContext())
                    return true
                }
                // A cashierId of 0 counts as no cashier mapped to this register.
                if (register.cashierId == 0) {
                    GeneralUtils.displayDialog(appContext.activityContext().fetchString(R.string.alert),
                            appContext.activityContext().fetchString(R.string.cashier_not_mapped_counter),
                            appContext.activityContext())
                    return true
                }
                if (!register.isShiftOpen) {
                    GeneralUtils.displayDialog(appContext.activityContext().fetchString(R.string.alert),
                            appContext.activityContext().fetchString(R.string.please_open_session),
                            appContext.activityContext())
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true, with an error toast, when the AFPBE switch is on. selectSingleProduct stops at
     * that point.
     */
    private fun isBarcodeOnlyMode(): Boolean {
        if (configurationFactory.configForKey("AFPBE").switchValue()) {
            toast.errorToast(appContext.activityContext().fetchString(R.string.scan_products_only_by_barcode))
            return true
        }
        return false
    }

    /**
     * The return value is the settings flag itself. The dialog is only informational for the
     * caller, and its Ok button starts an incremental sync.
     */
    private fun isSyncPending(): Boolean {
        val isSyncPending = appContext.appSettings().isSyncPending
        if (isSyncPending) {
            MaterialDialog.Builder(appContext.activityContext())
                    .title(appContext.activityContext().fetchString(R.string.Sync_and_proceed))
                    .positiveText(appContext.activityContext().fetchString(R.string.ok))
                    .content(appContext.activityContext().fetchString(R.string.please_perform_the_sync_and_continue_the_billing))
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            appContext.activityContext().doIncrementalSync()
                        }
                    }).cancelable(false)
                    .positiveColorRes(R.color.colorAccent)
                    .show()
                    .getActionButton(DialogAction.POSITIVE).setAllCaps(false)
        }
        return isSyncPending
    }

    /**
     * Returns false, after showing a dialog, in two cases: a GST product with taxId 0, or a
     * product whose tax type differs from the cart's. Only the first cart line is compared, which
     * is enough because this check keeps every line in the cart on one tax type. For example, a
     * cart of VAT lines plus a GST product gives "Cart contains VAT items. Please bill GST items
     * as a separate sales bill". An empty cart returns true.
     */
    private fun checkForGst(product: Product): Boolean {
        if (product.taxType == "GST" && product.taxId == 0L) {
            MaterialDialog.Builder(appContext.activityContext())
                    .title(appContext.activityContext().fetchString(R.string.no_tax_mapped_for_the_selected_item))
                    .positiveText(appContext.activityContext().fetchString(R.string.ok))
                    .content(appContext.activityContext().fetchString(R.string.please_map_tax_for_the_selected_item_in_pos))
                    .positiveColorRes(R.color.colorAccent)
                    .show()
                    .getActionButton(DialogAction.POSITIVE).setAllCaps(false)
            return false
        }
        if (appContext.activityContext().shoppingCartFragment.cart.values.isNotEmpty()) {
            val shoppingCartLineItem = appContext.activityContext().shoppingCartFragment.cart.values.iterator().next()
            val taxType = shoppingCartLineItem.productSku.taxType
            if (product.taxType == taxType) {
                return true
            } else {
                MaterialDialog.Builder(appContext.activityContext())
                    .title(appContext.activityContext().fetchString(R.string.tax_type_mismatch))
                    .positiveText(appContext.activityContext().fetchString(R.string.ok))
                    .content("Cart contains " + taxType + " items. Please bill " + product.taxType + " items as a separate sales bill")
                    .positiveColorRes(R.color.colorAccent)
                    .show()
                    .getActionButton(DialogAction.POSITIVE).setAllCaps(false)
                return false
            }
        }
        return true
    }

    /**
     * The request code is ITEM_FAVORITES_RESULT, the one proceedCartActions handles by updating
     * the favourite at this position.
     */
    fun startFavoriteSelectionActivity(position: Int) {
        val intent = Intent(appContext.activityContext().productCollectionFragment.getActivity(), FavoriteItemSelection::class.java)
        intent.putExtra(POSITION, position)
        appContext.activityContext().productCollectionFragment.startActivityForResult(intent, ProductCollectionFragment.ITEM_FAVORITES_RESULT)
    }

    /**
     * The repository returns a pair of matching products and search detail. Matches from a
     * conversion easy-barcode scan only show an info toast. Other matches go to showProducts with
     * auto-select, so a single match is selected directly. The grid is notified on every path.
     */
    fun filterByBarCode(barCode: String) {
        val productSearchDetail = productsRepository
                .findProductsWithBarCode(barCode)
        if (null != productSearchDetail
                && productSearchDetail.first != null) {
            if (productSearchDetail.second.source
                    == "CONVERSION_EASY_BARCODE_SCAN") {
                appContext.customToast().alertToast(appContext.activityContext()
                        .fetchString(R.string.conversion_item_easy_barcode_scan_info))
            } else {
                showProducts(productSearchDetail.first, productSearchDetail.second, true)
            }
        } else {
            // Skips the not-found alert when the weighable-barcode handling has already shown its
            // own error, so the user does not get two messages. Event handling is re-enabled
            // either way.
            if (productSearchDetail == null
                    || !productSearchDetail.second.weighableFieldDetails.errorToasted) {
                alertProductsNotFound(appContext.activityContext().fetchString(R.string.no_products_for_barcode))
            }
            appContext.activityContext().reEnableEvent()
        }
        appContext.activityContext().productCollectionFragment.customNotifyDataSetChanged(appContext.activityContext().productCollectionFragment)
    }

    /**
     * Rebuilds the grid from a search term, only when the adapter and its item list exist. With
     * isZoho, id-or-alias matches are followed by name-or-alias matches in an ArrayList, so one
     * product can appear twice. Otherwise each enabled search option adds to a HashSet, which
     * removes duplicates but gives no fixed order.
     */
    fun filter(searchTerm: String) {
        val productCollectionFragment = appContext.activityContext().productCollectionFragment
        if (productCollectionFragment.isProductGridAdapterInitialized()
                && null != productCollectionFragment.productGridAdapter.items) {
            productCollectionFragment.isFromSearch = true
            val items = productCollectionFragment.productGridAdapter.items
            // The old list is cleared in place before the adapter gets the new list.
            items!!.clear()
            val itemsList = ArrayList<Product?>()
            if (appContext.appSettings().isZoho) {
                itemsList.addAll(productsRepository.findProductMatchingIdOrAlias(searchTerm, false))
                itemsList.addAll(productsRepository.findItemsContainingNameOrAlias(searchTerm))
            } else {
                val itemsSet = HashSet<Product>()
                if (appContext.appSettings().getSearchItemOptions("Item Code")) {
                    itemsSet.addAll(productsRepository.findProductsWithMatchingId(searchTerm))
                }
                if (appContext.appSettings().getSearchItemOptions("Item Name")) {
                    itemsSet.addAll(productsRepository.findProductsWithMatchingName(searchTerm))
                }
                if (appContext.appSettings().getSearchItemOptions("Item Alias")) {
                    itemsSet.addAll(productsRepository.findProductsWithMatchingAlias(searchTerm))
                }
                itemsList.addAll(itemsSet)
            }
            val isSearchEnabled: Boolean
            // The search flag is true only when barcode scan or item search is enabled and the
            // search view query is non-empty.
            if (appContext.activityContext().isBarCodeScanEnabled
                    || appContext.activityContext().isItemSearchEnabled) {
                isSearchEnabled = appContext.activityContext().searchView.query.isNotEmpty()
            } else {
                isSearchEnabled = false
            }
            appContext.activityContext().productCollectionFragment.isSearchEnabled = isSearchEnabled
            productCollectionFragment.productGridAdapter.items = itemsList
            productCollectionFragment.productGridAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Passes autoSelect false, so even a single generic match opens the list dialog rather than
     * being added directly.
     */
    fun filterGenerics(genericNames: ArrayList<String>) {
        val productSearchDetail = productsRepository
                .genericSearch(genericNames)
        if (productSearchDetail.first.isNotEmpty()) {
            showProducts(productSearchDetail.first, productSearchDetail.second, false)
        } else {
            alertNoProductsForGenericNames()
        }
    }

    /**
     * With autoSelect and exactly one product, that product is selected directly, and itemScanned
     * fires for barcode-scan detail. Any other count, including an empty list, opens
     * ProductsListFragment in GenericSearch mode with the list placed in ProductHolder.
     */
    private fun showProducts(productsWithBarCode: List<Product>?,
                             searchDetail: SearchDetail?,
                             autoSelect: Boolean) {
        if (autoSelect) {
            // Auto-select requires a non-null product list, and its single-match path requires a
            // non-null searchDetail.
            if (productsWithBarCode!!.size == 1) {
                val product = productsWithBarCode[0]
                selectSingleProduct(product, searchDetail)
                if (searchDetail!!.isFromBarcodeScan) {
                    appContext.activityContext().itemScanned()
                }
                return
            }
        }
        ProductHolder.instance().products = productsWithBarCode
        val productsListDialog = ProductsListFragment()
        val bundle = Bundle()
        bundle.putSerializable("fromBarCodeScan", searchDetail)
        bundle.putString("mode", "GenericSearch")
        productsListDialog.arguments = bundle

        productsListDialog.show(appContext.activityContext().fragmentManager, "")
    }

    /**
     * The same message is both spoken and shown as an error toast.
     */
    fun alertNoProductsForGenericNames() {
        AppContext.instance(appContext.activityContext()).speak(appContext.activityContext().fetchString(R.string.no_products_for_generic_names))
        toast.errorToast(appContext.activityContext().fetchString(R.string.no_products_for_generic_names))
    }

    /**
     * The voice preference defaults to true when unset. The beep plays only when voice is off and
     * the BEEPIVDITM switch is on. The toast is shown in every case.
     */
    private fun alertProductsNotFound(message: String) {
        val isGoogleVoiceEnabled = AppPreferences.getBoolean(appContext.activityContext(),
                "enable_google_voice_support", true)
        if (isGoogleVoiceEnabled) {
            AppContext.instance(appContext.activityContext()).speak(message)
        } else if (configurationFactory.configForKey("BEEPIVDITM").switchValue()) {
            SoundUtils.playBeep()
        }
        toast.errorToast(message)
    }

    /**
     * Does nothing when no category is selected. The favourites category rebuilds slot by slot
     * from the favourites repository, ignoring productIds. Category 999997 maps the fragment's
     * history list to products. Every other category loads productIds through findItemsByIds.
     */
    fun populateItemDataSetByRecommendation(productIds: ArrayList<HashMap<String, Any>>, canAddFavouriteItem: Boolean) {
        val productCollectionFragment = appContext.activityContext().productCollectionFragment
        if(ProductCollectionFragment.selectedCategory == null) {
            return
        }
        val isFromSearch = appContext.activityContext().productCollectionFragment.isFromSearch
        val productCollectionGridAdapter = productCollectionFragment.productGridAdapter
        // 999999 is the favourites category
        if (ProductCollectionFragment.selectedCategory!!.id == 999999L && !isFromSearch) {
            productCollectionGridAdapter.items = ArrayList()
            // With canAddFavouriteItem, every favourite slot is listed, and a slot whose itemId is
            // 0 becomes a null grid entry. Without it, the repository's list without such entries
            // is used.
            var itemFavoriteListSize: List<ItemFavorite> = favoritesRepository.findAll()
            if (!canAddFavouriteItem) {
                itemFavoriteListSize = favoritesRepository.findAllWithoutNullItemFavourite()
            }
            for ((i, itemFavorite) in itemFavoriteListSize.withIndex()) {
                val itemId = itemFavorite.itemId
                if (itemId != 0L) {
                    // Adding at index i on a list filled in order is an append. The !! requires
                    // every non-zero favourite id to resolve to an item.
                    productCollectionGridAdapter.items!!.add(i, productsRepository.findItemById(itemId, false)!!)
                } else {
                    productCollectionGridAdapter.items!!.add(i, null)
                }
            }
        } else if (ProductCollectionFragment.selectedCategory!!.id == 999997L
                && appContext.activityContext().productCollectionFragment.frequentProductsHistoryList != null) {
            productCollectionGridAdapter.items = ArrayList()
            for (i in appContext.activityContext().productCollectionFragment.frequentProductsHistoryList!!.indices) {
                // The "id" value goes through toString before toLong; for example, 42 becomes "42"
                // and then 42L. An id that is not found adds a null entry at that slot.
                val productId: String = appContext.activityContext().productCollectionFragment.frequentProductsHistoryList!![i]["id"].toString()
                productCollectionGridAdapter.items!!.add(i, productsRepository.findItemById(productId.toLong(), false))
            }
        } else {
            val products = productsRepository.findItemsByIds(productIds)
            productCollectionGridAdapter.items = ArrayList(products)
        }
        if (appContext.activityContext() != null) {
            // Uses the same rule as filter: barcode scan or item search enabled, and a non-empty
            // query.
            productCollectionGridAdapter.isSearchEnabled = (appContext.activityContext().isBarCodeScanEnabled || appContext.activityContext().isItemSearchEnabled)
                    && appContext.activityContext().searchView.query.isNotEmpty()
        }
    }

    /**
     * Acts only when the grid listener reports that grouping is needed. The view clearing goes
     * through onUiThread, while initializeShowAllGrid is called on the current thread, starting at
     * index 0. The casts assume the group container sits in a ScrollView inside a LinearLayout
     * whose child at index 1 is also a LinearLayout.
     */
    fun reInitializeGrid(shouldShowGroupHeader: Boolean, canAddFavouriteItem: Boolean) {
        val productCollectionFragment = appContext.activityContext().productCollectionFragment
        if (productCollectionFragment.productGridListener!!.isGroupNeeded()) {
            val layout = productCollectionFragment.productCollectionGroupContainer
            appContext.activityContext().onUiThread {
                ((layout!!.parent as ScrollView)).visibility = View.VISIBLE
                val linearLayout = ((layout.parent as ScrollView).parent as LinearLayout)
                (linearLayout.getChildAt(1) as LinearLayout).removeAllViews()
                layout.removeAllViews()
            }
            val productIds = productCollectionFragment.productGridListener!!.getProductIds()
            if (null != productIds && productIds.isNotEmpty()) {
                productCollectionFragment.initializeShowAllGrid(0, productIds, layout!!, shouldShowGroupHeader, canAddFavouriteItem)
            }
        }
    }

    /**
     * Returns "NA" for an untracked product when isZoho is set. Matrix products replace both the
     * text and the count with the formatted sum of their matrix stock. For others, the caller's
     * text is kept and product.stock decides the label: a count of 5 gives "5" followed by the
     * in-stock string, while 0 or a negative count gives the out-of-stock string.
     */
    fun getStock(product: Product, stockCount: String): String {
        var stock = stockCount
        var stockCountResult = product.stock
        if (!product.isInventoryTracking &&
                appContext.appSettings().isZoho) {
            return "NA"
        }
        if (product.productType != null && product.productType.equals(MATRIX, true)) {
            val sum = productsRepository.findMatrixItemStock(product.id)
            val formattedAmount = GftCurrencyFormatter.getFormattedAmount(sum)
            stock = GeneralUtils.getValidResultForTwoDecimalPlaceValue(formattedAmount)
            stockCountResult = stock.toDouble()
        }
        return if (stockCountResult > 0) {
            stock + " " + appContext.activityContext().fetchString(R.string.in_stock)
        } else {
            stock + " " + appContext.activityContext().fetchString(R.string.out_of_stock)
        }
    }

    /**
     * Does nothing without a selected category. The request source is "home" for category 999996
     * and "category" otherwise, and the model carries the cart's customer id, the category id and
     * an empty list. Success and failure both end in showGroupItems, so the grid is drawn even
     * when the fetch fails.
     */
    fun fetchCategoryRecommendations(container: LinearLayout?, gridView: AbsListView?) {
        if(ProductCollectionFragment.selectedCategory == null) {
            return
        }
        val source = if (ProductCollectionFragment.selectedCategory!!.id == 999996L) {
            "home"
        } else {
            "category"
        }
        val customerId = appContext.activityContext().shoppingCartFragment.customerId
        val categoryId = ProductCollectionFragment.selectedCategory!!.id
        val model = RecommendationsModel(source, customerId, categoryId, ArrayList<HashMap<String, Long>>())
        recommendationService.fetchRecommendations(object :
            CompletionHandler<LinkedHashMap<String, Any>>() {

            override fun onSuccess(successObject: LinkedHashMap<String, Any>) {
                var validSuccessObject = successObject
                if (successObject.isEmpty()) {
                    validSuccessObject = LinkedHashMap<String, Any>()
                }
                val groupData = recommendationService.constructProductGroupsData(validSuccessObject,
                    true, false)
                // An empty result shows the empty illustration, except in the favourites category,
                // which always hides it.
                if (groupData.isEmpty() && ProductCollectionFragment.selectedCategory!!.id != 999999L) {
                    appContext.activityContext().productCollectionFragment.showEmptyIllustration()
                } else {
                    appContext.activityContext().productCollectionFragment.hideEmptyIllustration()
                }
                initializeCategoryRecommendations(groupData, container, gridView)
            }

            override fun onFailure(throwable: Throwable) {
                // The localized string is used as the log tag. After logging, the failure is
                // handled as a success with an empty map.
                Log.d(appContext.activityContext().fetchString(R.string.unable_to_fetch_personalized_recommendations), throwable.message ?: throwable.toString())
                onSuccess(LinkedHashMap<String, Any>())
            }
        }, model)
    }

    /**
     * Returns true at the first "item" group whose referenceIds list is non-empty and has active
     * products. The map must contain a "recommendation" list; a missing key makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    fun isRecommendationValid(successObject: LinkedHashMap<String, Any>): Boolean {
        for (groupObject in successObject["recommendation"] as ArrayList<HashMap<String, Any>>) {
            // The active-product service is called only after the type and non-empty checks pass,
            // because && stops at the first false condition.
            if (groupObject["type"] == "item" &&
                    (groupObject["referenceIds"] as ArrayList<HashMap<String, Any>>).isNotEmpty() &&
                    appContext.recommendationService().activeProductsAvailableForGroup(
                        groupObject["referenceIds"] as ArrayList<HashMap<String, Any>>)) {
                return true
            }
        }
        return false
    }

    /**
     * Builds group data from an empty map, with the same flags as the fetch path.
     */
    fun getProductsIdsMap(): ArrayList<HashMap<String, Any>> {
        return recommendationService.constructProductGroupsData(LinkedHashMap(),
            true, false)
    }

    private fun initializeCategoryRecommendations(groupData: ArrayList<HashMap<String, Any>>,
                                                  container: LinearLayout?,
                                                  gridView: AbsListView?) {
        // The last argument is always true on this path.
        appContext.activityContext().productCollectionFragment.showGroupItems(groupData, container, gridView, true)
    }

    /**
     * Requires a selected category because of the !!. Returns false for categories 999999 and
     * 1000000 and true for all others.
     */
    fun showRecommendationsForSelectedCategory(): Boolean {
        return (ProductCollectionFragment.selectedCategory!!.id != 999999L
                && ProductCollectionFragment.selectedCategory!!.id != 1000000L)
    }

    /**
     * The dialog is shown immediately, cannot be cancelled, and is returned so the caller can
     * dismiss it. For example, it reads "Name : Milk" and then "Quantity :2" on the next line.
     */
    fun showProductAddedAlertDialog(lineItem: ShoppingCartLineItem, itemName: String?): MaterialDialog {
        return MaterialDialog.Builder(appContext.activityContext())
            .title("Item Added")
            .content(String.format("Name : %s"
                    + "\nQuantity :%s",
                itemName,
                lineItem.quantity)).cancelable(false)
            .show()
    }

    /**
     * Selects the first category tab, shows the added-item dialog and logs a camera-barcode
     * search. After 1300 ms it dismisses the dialog and resumes the camera scanner, so the scanner
     * is idle only while the dialog is visible.
     */
    fun notifyItemAdded(lineItem: ShoppingCartLineItem) {

        val categoryTab = appContext.activityContext().productCollectionFragment.categoryTabLayout.getTabAt(0)
        categoryTab?.select()

        val itemName = lineItem.productSku.name

        val materialDialog = showProductAddedAlertDialog(lineItem, itemName)

        AnalyticsUtils.logItemSearch(appContext, itemName!!, SearchType.CAMERA_BARCODE)

        executeAfter(1300) {
            materialDialog.dismiss()
            appContext.activityContext().productCollectionFragment.resumeCameraScanner()
        }
    }

    /**
     * A resultCode of 3 shows the barcode-rate toast for any request. The branches below need
     * RESULT_OK, so 3 matches neither of them. The favourites branch saves the new item id,
     * refills the grid and logs the item name. The return branch adds the product held in
     * ProductHolder, using the chosen bill and SKU number.
     */
    fun proceedCartActions(resultCode: Int, requestCode: Int, data: Intent) {
        val productCollectionFragment = appContext.activityContext().productCollectionFragment
        if (resultCode == 3) {
            toast.alertToast("No Stock available for product with barcode rate")
        }
        if (resultCode == Activity.RESULT_OK && requestCode == ProductCollectionFragment.ITEM_FAVORITES_RESULT) {
            val position = data.extras!!.getInt(POSITION)
            val itemId = data.extras!!.getLong(ITEM_ID)
            appContext.favoritesRepository().updateItemIdOfFavorite(position, itemId)
            if (productCollectionFragment.getProductGridAdapterBasedOnFlavour(productCollectionFragment).items != null) {
                productCollectionFragment.getProductGridAdapterBasedOnFlavour(productCollectionFragment).items!!.clear()
                // Refills from the value of the first entry of the first product-id group. The
                // listener must return at least one group, and that value must be a list of maps.
                appContext.activityContext().populateItemData(productCollectionFragment.productGridListener!!.getProductIds()[0].entries.first().value as ArrayList<HashMap<String, Any>>, true)
                productCollectionFragment.getProductGridAdapterBasedOnFlavour(productCollectionFragment).notifyDataSetChanged()
            }
            if (data.extras!!.getString(ITEM_NAME) != null) {
                logFirebaseEvent(data.extras!!.getString(ITEM_NAME)!!)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == ProductCollectionFragment.REQUEST_CODE_FOR_ITEM_WISE_RETURN) {
            val selectedProduct = ProductHolder.instance().product
            val extras = data.extras
            val skuNo = extras!!.getString(SKU_NO)
            // The chosen bill is set as the cart's returnable sale before the SKU is sent, so the
            // added line is tied to that bill.
            val selectedBill = extras.getSerializable(SELECTED_BILL) as HashMap<String, Any>
            appContext.activityContext().shoppingCartFragment.cart.returnableSale = selectedBill
            // The SKU index is looked up from the returned skuNo. The searchDetail is the one
            // saved by the selectProductAdded call that started this return.
            ProductSKUActivity.sendProductSKUToCart(selectedProduct, productCollectionFragment.getSkuIndexOfProduct(selectedProduct, skuNo!!),
                    searchDetail,appContext, null, false)
        }
    }

    /**
     * Builds a two-entry map with the event name and item name, then hands it to AnalyticsUtils.
     */
    private fun logFirebaseEvent(itemName: String) {
        val bundle = HashMap<String, String>()
        bundle["eventName"] = "add_favorite_event"
        bundle[ITEM_NAME] = itemName
        AnalyticsUtils.postLogIntoFirebase(bundle)
    }
}
