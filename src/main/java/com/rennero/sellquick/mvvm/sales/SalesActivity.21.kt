package com.rennero.sellquick.mvvm.sales

import android.app.Service
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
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
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductInfoDialogActivity
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.models.WeighableFieldDetail
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.ImageUtils
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.synclibrary.listener.SyncLibraryListener
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener,
    MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener, SessionFragment.SessionActionListener,
    VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener, TenderComplete, ReceiptInterface, SessionDetail.PrintSessionListener,
    PeripheralLibInterface, ProductsListFragment.ModalInteractionListener, ReprintComplete, SearchDataListener,
    CartTransaction, RegistrationInterface, PrintComplete, ProductGridListener {

    val nullSafeSpinner: Spinner by lazy { Spinner() }
    lateinit var appContext: AppContext
    lateinit var appSettings: AppSettings
    lateinit var toast: CustomToast

    lateinit var searchView: SearchView
    lateinit var cameraBarcodeMenuItem: MenuItem
    lateinit var productCollectionFragment: ProductCollectionFragment

    private lateinit var productsRepository: ProductsRepository
    private lateinit var configurationFactory: ConfigurationFactory

    override fun getGridSize(): String {
        return appSettings.gridSize
    }

    /**
     * A non-empty local path is preferred unless it contains "s3.amazonaws.com", in which case the
     * remote imageUrl is used instead.
     */
    override fun getGlideUrlForProductImage(imageUrl: String, imageLocalUrl: String): Any {
        var imageUrlToLoad = ""
        val finalImageUrl =
            if (imageLocalUrl != "" && !imageLocalUrl.contains("s3.amazonaws.com")) {
                ImageUtils.getLocalImageUrl(appContext, imageLocalUrl)
            } else {
                imageUrl
            }
        imageUrlToLoad = if (!finalImageUrl.startsWith("http")) {
            "http:$imageUrl"
        } else {
            finalImageUrl
        }
        val glideUrl = ImageUtils.getGlideUrl(appContext, imageUrlToLoad, ProductCollectionFragment.getGlideAuthorizationToken())
        // Returns "" rather than null when no Glide URL could be built, so callers always receive
        // a non-null value.
        if (glideUrl != null) {
            return glideUrl
        } else
            return ""
    }

    override fun updateGlideUrl(finalGlideUrl: Any) {
        val productHolder = ProductHolder.instance()
        productHolder.setGlideUrl(finalGlideUrl)
    }

    override fun itemClicked(displayInfo: Boolean, product: Product?, position: Int, overFlow: ImageView) {
        if (displayInfo) displayProductInfo(product, position, overFlow)
    }

    private fun displayProductInfo(product: Product?, position: Int, overflow: ImageView) {
        val bundle = Bundle()
        val intent = Intent(applicationContext, ProductInfoDialogActivity::class.java)
        // Product must not be null here; a null product throws before the info dialog is started.
        bundle.putLong("PRODUCT_ID", product!!.id)
        bundle.putInt("PRODUCT_POSITION", position)
        intent.putExtras(bundle)
        productCollectionFragment.startActivity(intent)

    }

    override fun selectedProduct(product: Product?) {
        appContext.productCollectionHelper().selectSingleProduct(product, SearchDetail("", "", false, WeighableFieldDetail()))
    }

    /**
     * Without a session, non-Zoho setups get a prompt, while Zoho setups get no message; in both
     * cases favorites are only touched when isSessionOpen() is true.
     */
    override fun emptyGridItemClicked(position: Int) {
        if (!appContext.appSettings().isZoho){
            if (!appContext.sessionContext().sessionRepository().isSessionOpen()) {
                toast.infoToast(appContext.activityContext().fetchString(R.string.please_create_a_session))
            }
        }
        if (isSessionOpen()) {
            if (Kiosk.init().isKioskMode) {
                toast.alertToast("Favorite item addition is restricted in Kiosk mode")
            } else {
                // The slot is passed as position + 1, e.g. grid position 0 opens selection for 1,
                // whereas replaceMenuAction forwards its position unchanged.
                appContext.productCollectionHelper().startFavoriteSelectionActivity(position + 1)
            }
        }
    }

    override fun initializeOverFlow(position: Int, overFlow: ImageView) {
        appContext.productCollectionHelper().initializeFavoriteOverflow(position, overFlow)
    }

    override fun getOverFlowTitle(id: String): String? {
        val languageRepository = appContext.uiComponentsController().languageRepository
        return languageRepository?.getLanguageString(id)
    }

    override fun handleBarcodeScanOnly() {
        configurationFactory.refreshConfiguration()
    }

    override fun getAuthTokenForImageUrl(): String {
        // A missing token becomes an empty string, never null.
        return ImageUtils.getAuthorizationToken(appContext) ?: ""
    }

    /**
     * The branches are exclusive: a barcode scan wins over a generic search, and only the plain
     * text filter reinitializes the grid before filtering.
     */
    override fun filterUsingBarcode(event: FilterEvent) {
        // This local value shadows the activity's own productCollectionFragment property.
        val productCollectionFragment = appContext.activityContext().productCollectionFragment
        if (event.shouldScanForBarCode) {
            appContext.productCollectionHelper().filterByBarCode(event.searchTerm)
            productCollectionFragment.customNotifyDataSetChanged(productCollectionFragment)
        } else if (event.isGenericSearch) {
            appContext.productCollectionHelper().filterGenerics(event.genericNames)
        } else {
            appContext.productCollectionHelper().reInitializeGrid(false, true)
            appContext.productCollectionHelper().filter(event.searchTerm)
        }
    }

    override fun populateItemData(productIds: ArrayList<HashMap<String, Any>>, canAddFavouriteItem: Boolean) {
        appContext.productCollectionHelper().populateItemDataSetByRecommendation(productIds, canAddFavouriteItem)
    }

    override fun getProductCountForDisplay(product: Product, stock: String): String {
        return appContext.productCollectionHelper().getStock(product, stock)
    }

    override fun shouldHideOverFlowIcon(): Boolean {
        return appContext.appSettings().isZoho
    }

    override fun removeMenuAction(position: Int) {
        if (isSessionOpen()) {
            // Setting the item id to 0L clears the favorite in that slot.
            appContext.favoritesRepository().updateItemIdOfFavorite(position, 0L)
            // The reload is skipped until the grid adapter exists, so callbacks arriving earlier
            // do not throw.
            if (productCollectionFragment.isProductGridAdapterInitialized) {
                productCollectionFragment.productGridAdapter.reloadCategoriesAndProducts()
            }
        }
    }

    override fun replaceMenuAction(position: Int) {
        if (isSessionOpen()) {
            appContext.productCollectionHelper().startFavoriteSelectionActivity(position)
        }
    }

    override fun getCameraSourceFacingValue(): Int {
        return appSettings.cameraSourceFacing;
    }

    override fun shouldSetCustomContent(): Boolean {
        return ProductCollectionFragment.getSelectedCategory()?.id == 999996L
    }

    override fun shouldHideProductPrice(product: Product): Boolean {
        // The comparison ignores case, so "matrix" also hides the price; a null type never hides
        // it.
        return product.productType != null && product.productType.equals("Matrix", true)
    }

    override fun fetchCategoryDataAndShowGroupItems(productGroup: LinearLayout?, gridView: AbsListView?, container: ViewGroup) {
        // Recommendations are fetched only after a full sync has completed; before that nothing is
        // requested.
        if (appSettings.isFullSyncComplete) {
            appContext.productCollectionHelper().fetchCategoryRecommendations(productGroup, gridView)
        }
    }

    override fun shouldRemoveThisCategory(category: Category): Boolean {
        // A category is removed only when it has no items and is not a default category.
        return (productsRepository.findItemsByCategoryId(category.id).isEmpty()
                && !appContext.categoryRepository().isDefaultCategory(category.id))
    }

    override fun hideKeyPad() {
        // The lateinit check avoids an UninitializedPropertyAccessException when this is called
        // before the search view is set up.
        if (this::searchView.isInitialized) ViewUtils.hideKeyboard(searchView)
    }

    override fun proceedCartBasedManipulation(resultCode: Int, requestCode: Int, data: Intent) {
        appContext.productCollectionHelper().proceedCartActions(resultCode, requestCode, data)
    }

    override fun resetCameraBarcodeOffColor() {
        if (this::cameraBarcodeMenuItem.isInitialized) {
            // Requires the fragment to be attached; a detached fragment has no activity and this
            // throws.
            cameraBarcodeMenuItem.icon.setColorFilter(
                ViewUtils.getColorFromAttr(
                    R.attr.colorOnPrimary,
                    (productCollectionFragment.activity)!!.theme
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun shouldResetOverFlowIcon(): Boolean {
        // Throws if no category is selected; for every other selected category the result is
        // always true.
        return if (ProductCollectionFragment.getSelectedCategory()!!.id == 999999L) {
            (productCollectionFragment.isProductGridAdapterInitialized
                    && productCollectionFragment.productGridAdapter.isSearchEnabled)
        } else true
    }

    override fun getProductIds(): ArrayList<HashMap<String, Any>> {
        return  appContext.productCollectionHelper().productsIdsMap
    }

    private fun getContentMainLayout(): Int {
        return R.layout.content_main
    }

    override fun isGroupNeeded(): Boolean {
        return true
    }

    /**
     * Returning false leaves the click unconsumed so default menu handling still runs.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }

    /**
     * The weak reference keeps queued messages from holding a destroyed activity in memory; the
     * no-argument Handler binds to the constructing thread's Looper.
     */
    private class ActivityHandler(activity: SalesActivity) : Handler() {
        private val activity: WeakReference<SalesActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // Only message 1007 carries a response bundle for the activity
            if (msg.what == 1007) {
                val activity = activity.get()
                if (activity != null) {
                    activity.handleResponse(msg.data)
                }
            }
            // Every message, including 1007, still reaches the base handler.
            super.handleMessage(msg)
        }
    }

    /**
     * Saves the cart when the app's task is removed from recents, then stops itself.
     */
    class ActivityDestroyService : Service() {

        /**
         * Captured once when the service is constructed, so it may be null and does not follow
         * later activity instances.
         */
        private val salesActivity: SalesActivity? =
            AppContext.instance(MainApplication.getFragmentApplicationContext()).activityContext()

        override fun onTaskRemoved(rootIntent: Intent) {
            salesActivity?.safeSaveCart()
            stopSelf()
            super.onTaskRemoved(rootIntent)
        }

        /**
         * Returning null means the service cannot be bound, only started.
         */
        override fun onBind(intent: Intent): IBinder? {
            return null
        }

        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            // START_STICKY asks the system to restart the service after it is killed, so task
            // removal can still be observed.
            return START_STICKY
        }

    }

    companion object

}
