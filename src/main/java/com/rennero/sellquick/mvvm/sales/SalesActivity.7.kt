package com.rennero.sellquick.mvvm.sales

import android.app.Service
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.IBinder
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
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
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.hasNecessaryPermissions
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.manager.SyncEngine
import com.google.android.material.bottomnavigation.BottomNavigationView

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener,
        MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener, SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener,
        SyncLibraryListener, TenderComplete, ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface,
        ProductsListFragment.ModalInteractionListener, ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface, PrintComplete, ProductGridListener {

    private fun promptUserForPrintToolMigration(appVersion : String) {
        // Shared by both callbacks; cancelable(false) means only one button ever fills and posts
        // it.
        val logDetails = HashMap<String, String>()
        MaterialDialog.Builder(appContext.activityContext())
                .title("PrintTool Migration")
                .content(R.string.migrate_to_printool)
                .positiveText("Yes, Interested")
                .negativeText("Not Interested")
                .negativeColorRes(R.color.colorAccent)
                .positiveColorRes(R.color.colorAccent)
                .cancelable(false)
                .onPositive { dialog, _ ->
                    appContext.insertWhatsNewAppVersion(appVersion)
                    logDetails["eventName"] = "printtool_needed_customers_event"
                    logDetails["printToolNeeded"] = "Yes"
                    AnalyticsUtils.postLogIntoFirebase(logDetails)
                    dialog.dismiss()
                    promptPrintToolHelpDocument()
                }
                .onNegative { dialog, _ ->
                    appContext.insertWhatsNewAppVersion(appVersion)
                    logDetails["eventName"] = "printtool_needed_customers_event"
                    logDetails["printToolNeeded"] = "No"
                    AnalyticsUtils.postLogIntoFirebase(logDetails)
                    dialog.dismiss()
                }
                .build()
                .also { dialog ->
                    dialog.show()
                    // Button labels are shown as written rather than upper-cased.
                    val postiveBtn = dialog.getActionButton(DialogAction.POSITIVE)
                    postiveBtn.setAllCaps(false)
                    val negativeBtn = dialog.getActionButton(DialogAction.NEGATIVE)
                    negativeBtn.setAllCaps(false)
                }
    }

    private fun promptPrintToolHelpDocument() {
        MaterialDialog.Builder(appContext.activityContext())
                .title("Help Document")
                .content(R.string.printtool_help_documrnt)
                .positiveText("Ok")
                .positiveColorRes(R.color.colorAccent)
                .cancelable(false)
                .onPositive { dialog, _ -> dialog.dismiss() }
                .build()
                .also { dialog ->
                    dialog.show()
                    val postiveBtn = dialog.getActionButton(DialogAction.POSITIVE)
                    postiveBtn.setAllCaps(false)
                }

    }

    private lateinit var appContext: AppContext
    private lateinit var appSettings: AppSettings
    private lateinit var toast: CustomToast
    lateinit var navigationWrapper: NavigationWrapper
    lateinit var productCollectionFragment: ProductCollectionFragment
    lateinit var shoppingCartFragment: ShoppingCartFragment
    private lateinit var syncEngine: SyncEngine
    private lateinit var syncLibraryContext: SyncLibraryContext
    lateinit var cameraBarcodeMenuItem: MenuItem
    private lateinit var shoppingCartLayout: LinearLayout
    private lateinit var productCollectionLayout: LinearLayout
    private var isPaused = false

    /**
     * Holds "PRODUCTS_BOTTOMVIEW" or another value meaning the cart view; it is restored in
     * initializeBottomNavView on each onStart.
     */
    private var selectedBottomView = "PRODUCTS_BOTTOMVIEW"

    private fun logData() {
        AnalyticsUtils.logSystemInformation(appContext)
        // System information is logged always; the remaining logs need a connection and are
        // skipped when offline.
        if (appSettings.isInternetConnected) {
            AnalyticsUtils.logPrintDetails(appContext)
            AnalyticsUtils.logEventToAddonAnalytics("23")
            AnalyticsUtils.postSavedLogDetailsToSam()
        }
    }

    /**
     * Kept running by startServices so that onTaskRemoved fires when the task is swiped away; the
     * cart is saved there because the activity may get no further callbacks.
     */
    class ActivityDestroyService : Service() {

        /**
         * Resolved once when the service is created; it may be null, hence the safe call below.
         */
        private val salesActivity = AppContext.instance(MainApplication.getFragmentApplicationContext()).activityContext()
        override fun onTaskRemoved(rootIntent: Intent) {
            // Save runs before stopSelf so the cart is written before the service ends.
            salesActivity?.safeSaveCart()
            stopSelf()
            super.onTaskRemoved(rootIntent)
        }

        override fun onBind(intent: Intent): IBinder? {
            return null
        }

        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            // START_STICKY asks the system to recreate the service if its process is killed, so
            // the task-removal hook stays in place.
            return START_STICKY
        }
    }

    private fun startServices() {
        startService(Intent(this, ActivityDestroyService::class.java))
    }

    private fun setActionBarTitle() {
        if (navigationWrapper.isSalesEnabled) {
            if (appSettings.isZoho) {
                if (null != supportActionBar) {
                    supportActionBar!!.title = "Zakya POS"
                }
            } else {
                if (null != supportActionBar) {
                    supportActionBar!!.title = fetchString(R.string.app_display_name)
                }
            }
        }
        // The background colour is set even when sales is disabled and the title is left
        // unchanged.
        supportActionBar?.apply {
            setBackgroundDrawable(ColorDrawable(ViewUtils.getColorFromAttr(R.attr.colorPrimary, theme)))
        }
    }

    private fun initializeSyncLibrary() {
        syncLibraryContext = appContext.libraryContext()
        syncEngine = syncLibraryContext.syncEngine()
    }

    private fun initialiseFragments() {
        initialiseProductCollectionFragment()
        initialiseShoppingCartActionsFragment()
        initialiseShoppingCartFragment()
    }

    override fun onResume() {
        super.onResume()
        performHomeScreenUiActions()
        // Nothing past this point runs until setup has assigned toast; performHomeScreenUiActions
        // above still runs every time.
        if (!this::toast.isInitialized) return
        registerNetworkChangeReceiver()
        // Cleared here only after the toast check passes.
        isPaused = false
        // Without the needed permissions the process exits after the toast, so the screen is never
        // used without them.
        if (!this.hasNecessaryPermissions()) {
            toast.alertToast("Please enable storage settings for GoBill in settings to continue")
            System.exit(0)
        }
    }

    override fun onStart() {
        super.onStart()
        // Fragments may not exist yet on the first onStart, hence the isInitialized check; an
        // empty cart resets the shown count to 0.
        if (this::shoppingCartFragment.isInitialized && !shoppingCartFragment.cartHasItems()) {
            shoppingCartFragment.updateCartProductCount(0)
        }
        initializeBottomNavView()
        bindToServices()
    }

    fun performHomeScreenUiActions(isFromSettings: Boolean = false) {
        if (this::shoppingCartFragment.isInitialized && !shoppingCartFragment.cartHasItems()) {
            shoppingCartFragment.updateCartProductCount(0)
        }
        if (isShoppingCartFragmentInitialized()) {
            shoppingCartFragment.apply {
                closeFabMenu()
                initializeSlideView(view)
                resetToDefaults()
            }
        }

        switchViewMode()
        switchItemDisplayMode()
        // Reassigning the adapter rebuilds the category pages after a settings change; this runs
        // only when called from settings.
        if (this::productCollectionFragment.isInitialized && isFromSettings) {
            productCollectionFragment.categoryViewPager.adapter = productCollectionFragment.productCollectionFragmentAdapter
            refreshGridMode()
            shoppingCartFragment.initializeSlideView(shoppingCartFragment.view)
        }
        focusSearchForHid()
    }

    private fun bindToServices() {
        appContext.peripheralController().printGenerator().bindPrintCallToService()
        // The scale is bound only once the cart fragment exists; the print service is bound on
        // every onStart.
        if (this::shoppingCartFragment.isInitialized) {
            shoppingCartFragment.weightReader.bindToScale()
        }
    }


    fun initializeBottomNavView() {
        if (shouldDisplayBottomBar()) {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.VISIBLE
            // Any value other than PRODUCTS_BOTTOMVIEW shows the cart.
            when (selectedBottomView) {
                "PRODUCTS_BOTTOMVIEW" -> displayProductsView()
                else -> displayCartView()
            }
            initialiseBottomNavListener()
        } else {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.GONE
        }
    }

    private fun initialiseBottomNavListener() {
        findViewById<BottomNavigationView>(R.id.bottom_nav_view).setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.cart_view -> {
                    displayCartView()
                    // toggleCameraIconColor reads isCameraScanOnProgress before
                    // toggleCameraScanLayout runs, so swapping these two calls changes which
                    // colour is applied.
                    if (ProductCollectionFragment.isCameraScanOnProgress) {
                        toggleCameraIconColor()
                        productCollectionFragment.toggleCameraScanLayout()
                    }
                    // In SalesReturn mode the menu is left unchanged.
                    if (shoppingCartFragment.cartMode != "SalesReturn") {
                        appContext.removeMenusForCartView(menu)
                    }
                    true
                }
                R.id.products_view -> {
                    displayProductsView()
                    if (ProductCollectionFragment.isCameraScanOnProgress) {
                        toggleCameraIconColor()
                        productCollectionFragment.toggleCameraScanLayout()
                    }
                    if (shoppingCartFragment.cartMode != "SalesReturn") {
                        // displayProductsView sets selectedBottomView only when the bottom bar is
                        // shown, so the cart-menu branch is reached only when it is not.
                        if (selectedBottomView == "PRODUCTS_BOTTOMVIEW") {
                            appContext.removeMenusForProductView(menu)
                        } else {
                            appContext.removeMenusForCartView(menu)
                        }
                    }
                    true
                }
                else -> false
            }
        }
    }

    fun toggleCameraIconColor() {
        if (ProductCollectionFragment.isCameraScanOnProgress) {
            // Scanning uses colorOnPrimary and idle uses colorAccent.
            cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        } else {
            cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorAccent, theme), PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun displayProductsView(isFromSearch : Boolean = false) {
        if (shouldDisplayBottomBar()) {
            shoppingCartLayout.visibility = View.GONE
            productCollectionLayout.visibility = View.VISIBLE
            // The cart layout is hidden, so products take the full width.
            productCollectionLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            selectedBottomView = "PRODUCTS_BOTTOMVIEW"
            getProductsBottomMenu().isChecked = true
            // Search results keep their scroll position; only other callers jump back to the first
            // item of the category.
            if(!isFromSearch) {
                autoScrollToFirstPositionOfCategory()
            }
        }
    }

}
