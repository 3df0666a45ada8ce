package com.rennero.sellquick.mvvm.sales

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnSyncedPrintAnalytics
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.repository.SerialNumberDetailsRepository
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.synclibrary.listener.SyncLibraryListener
import java.util.Locale
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener,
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


    private lateinit var appContext: AppContext
    internal lateinit var appSettings: AppSettings
    internal lateinit var toast: CustomToast
    lateinit var navigationWrapper: NavigationWrapper
    @JvmField var orderData:Map<String, Any>? = null
    @JvmField var saleData: Map<String, Any>? = null
    @JvmField var salesReturnData: Map<String, Any>? = null
    private var previousSelectedOrderProfile: String? = null
    private var previousSelectedSaleProfile: String? = null
    private var previousSelectedSaleReturnProfile: String? = null

    private fun fetchFavoritesAndSaveData(syncType:String){

        // The fetch runs on a background pool. The completion handler runs whether the fetch
        // finishes, throws or is cancelled, and it receives the cause.
        launch(CommonPool) {
            appContext.favoritesService().fetchFavorites()
        }.invokeOnCompletion(FetchFavoritesAndSaveDataCompletion(this, syncType))
    }

    fun syncAllPrintDataAnalytics(unSyncedPrintDataAnalytics: List<UnSyncedPrintAnalytics>?) {
        // A null list does nothing. An empty list still sets the print helper but logs no event.
        unSyncedPrintDataAnalytics?.let {
            // The cart fragment needs a print helper before the unsynced print data is replayed through it
            appContext.activityContext().shoppingCartFragment.salesPrintHelper = appContext.salesPrintHelper()

            it.forEach { unSyncPrintData ->
                appContext.activityContext().shoppingCartFragment.salesPrintHelper.setPrintJsonString(unSyncPrintData.printAnalytics)
                // One analytics event is logged for each unsynced print entry.
                AnalyticsUtils.logEventToAddonAnalytics("pos_print_data_event")
            }
        }
    }

    internal fun migrationValidations(){
        //Logs out once when a logout has been flagged in the settings
        if(appSettings.getShouldLogout()) {
            // The flag is cleared before logging out, so a later check does not log out again.
            appSettings.setShouldLogout(false)
            forceLogout()
        }
    }

    fun printToolDataInitialization() {
        // Each print tool type is loaded with a null argument and stored in its own field.
        saleData = appContext.updatePrintToolData(null, "Sales").printToolRepository().getPrintToolData()
        orderData = appContext.updatePrintToolData(null, "Orders").printToolRepository().getPrintToolData()
        salesReturnData = appContext.updatePrintToolData(null, "SalesReturn").printToolRepository().getPrintToolData()
        // The print profiles selected at this moment are kept alongside the data loaded above.
        previousSelectedSaleProfile = appContext.appSettings().getSalePrintProfile()
        previousSelectedOrderProfile = appContext.appSettings().getOrderPrintProfile()
        previousSelectedSaleReturnProfile = appContext.appSettings().getSaleReturnPrintProfile()
    }

    companion object {

        /**
         * Request code passed with the speech recognizer intent.
         */
        private const val SPEECH_INPUT_REQUEST_CODE = 100
    }

    lateinit var searchView: SearchView

    lateinit var shoppingCartFragment: ShoppingCartFragment
    private lateinit var shoppingCartLayout: LinearLayout

    private lateinit var productCollectionLayout: LinearLayout

    lateinit var productCollectionFragment: ProductCollectionFragment

    lateinit var parentLayout: LinearLayout

    private lateinit var serialNumberDetailsRepository: SerialNumberDetailsRepository

    internal fun mapRealmClasses(syncType: String) {

        getNullSafeSpinner().setAndShowHud(fetchString(R.string.please_wait), fetchString(R.string.saving_data))

        //dynamic mapping methods - start
        launch(CommonPool) {
            // Only ids changed for this sync type are remapped. Products are mapped before offer
            // lists, one after the other, and the completion runs once both finish or either
            // throws.
            dynamicMappingRepository.mapSegmentsToProducts(incrementalChangeRepository.getChangedIds(syncType, "products"), syncType)
            dynamicMappingRepository.mapOfferDetailsToOffer(incrementalChangeRepository.getChangedIds(syncType, "offerList"), syncType)
        }.invokeOnCompletion (MapRealmClassesCompletion(this))
        //dynamic mapping methods - end
    }

    private fun resetLocalDefaults() {
        serialNumberDetailsRepository.resetUsedStatus()
    }

    internal fun updateUiComponents() {
        invalidateOptionsMenu()
        shoppingCartFragment.closeFabMenu()
        initializeHomeScreen()

        if (navigationWrapper.isCurrentScreenDisabled) {
            // The dialog cannot be cancelled, so the home screen is initialized again only through
            // its Ok button.
            val messageDialogButton = MaterialDialog.Builder(this).title("Switching to Screen")
                    .content(fetchString(R.string.current_screen_disabled_switching_to) + ' ' + navigationWrapper.getHomeScreen())
                    .positiveText("Ok").positiveColorRes(R.color.colorAccent)
                    .onPositive { _, _ -> initializeHomeScreen() }.cancelable(false).show().getActionButton(DialogAction.POSITIVE)
            // Keeps the button text in the casing given above instead of all caps.
            messageDialogButton.isAllCaps = false
        }
        appContext.activityContext().initializeShopName()
    }

    /**
     * This method clears the current query and closes the search bar if a query is being entered.
     * If no query string is present, collapse the search bar.
     */
    fun collapseSearchBar() {
        if (searchView.isIconified()) {
            return
        } else if (searchView.query !== "") {
            searchView.setIconified(true)
        }
        // Clearing focus before collapsing also dismisses the soft keyboard.
        searchView.clearFocus()
        searchView.setIconified(true)
    }

    /**
     * Switches ui dynamically according to right/left handed mode
     */
    private fun switchViewMode() {
        // Every view is removed first because adding a view that still has a parent throws an
        // IllegalStateException, and the two layouts are re-added on each switch.
        parentLayout.removeAllViews()
        if (inRightHandMode()) {
            // In right hand mode the cart layout takes the first slot; otherwise the product
            // collection does.
            parentLayout.addView(shoppingCartLayout, 0)
            parentLayout.addView(productCollectionLayout, 1)
        } else {
            parentLayout.addView(productCollectionLayout, 0)
            parentLayout.addView(shoppingCartLayout, 1)
        }
    }

    /**
     * Switches view type according to to grid/list preference
     */
    private fun switchItemDisplayMode() {
        // A lateinit property that has not been assigned throws on access, so the view type is
        // applied only once the fragment exists. An unset preference falls back to "Grid".
        if (this::productCollectionFragment.isInitialized) {
            productCollectionFragment.setViewType(AppPreferences.getString(appContext.applicationContext(), "display_items_as_grid_or_list", "Grid"))
        }

    }

    private fun promptSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, fetchString(R.string.speech_prompt))
        // Without an app that handles speech recognition, starting the intent throws, and a toast
        // is shown instead.
        try {
            startActivityForResult(intent, SPEECH_INPUT_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            toast.alertToast(fetchString(R.string.speech_not_supported))
        }

    }

}
