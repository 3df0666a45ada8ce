package com.rennero.sellquick.mvvm.sales

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Handler
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.SettingsActivity
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Session
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.repository.ShoppingCartRepository
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.services.SessionPostService
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.service.CompletionHandler
import com.mikepenz.actionitembadge.library.ActionItemBadge

class SalesActivity : BaseActivity(),
    SessionDialog.SessionListener, SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, SessionDetail.PrintSessionListener, ReprintComplete, TenderComplete,
    ReceiptInterface, MenuItem.OnMenuItemClickListener, PeripheralLibInterface,
    ProductsListFragment.ModalInteractionListener,
    SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener,
    SearchDataListener, SyncLibraryListener, CartTransaction, RegistrationInterface,
    PrintComplete, ProductGridListener {
    private inner class DispatchTouchEventRunnable : Runnable {
        override fun run() {
            searchView.requestFocusFromTouch()
        }
    }

    lateinit var toolbar: Toolbar
    lateinit var searchView: SearchView
    private lateinit var toast: CustomToast
    private lateinit var shoppingCartRepository: ShoppingCartRepository
    private lateinit var barCodeMenuItem: MenuItem
    private lateinit var heldCartsMenuItem: MenuItem
    lateinit var navigationWrapper: NavigationWrapper
    private lateinit var appContext: AppContext
    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var sessionFragment: SessionFragment

    private var isPaused: Boolean = false

    private var isBarCodeScanEnabled = false
    private var isItemSearchEnabled = false
    private lateinit var sessionPostService: SessionPostService
    private var isSessionDialogVisible = false

    /**
     * Runs before any child sees the touch. An open FAB menu closes on a touch outside it, even
     * while paused. A paused activity then swallows every event by returning false. Otherwise the
     * search view collapses or refocuses depending on whether barcode scan or item search is
     * active.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        // fabMenu is read only after the fragment check, since it belongs to shoppingCartFragment.
        if (action == MotionEvent.ACTION_DOWN && isShoppingCartFragmentInitialized()) {
            val fabMenu = shoppingCartFragment.fabMenu
            if (fabMenu.isOpened) {
                val outRect = Rect()
                shoppingCartFragment.fabMenu.getGlobalVisibleRect(outRect)

                // rawX/rawY are screen coordinates, the same space getGlobalVisibleRect fills.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt()))
                    shoppingCartFragment.fabMenu.close(true)
            }
        }

        // Placed after the FAB check so the menu can still be closed while paused.
        if (isPaused) return false

        // In SDK barcode mode the search view is not used for scanning, so the collapse logic is
        // skipped.
        if (isBarCodeScanEnabled && !inSDKBarcodeMode()) {
            if (!ViewUtils.isPointInsideView(event, searchView) &&
                outsideExclusionViewsForContinuousUsage(event)) {
                searchView.isIconified = true
            }
        } else if (isItemSearchEnabled) {
            if (ViewUtils.isPointInsideView(event, searchView)) {
                val searchCloseBtn = findViewById<View>(R.id.search_close_btn)
                // A tap on the close button is left alone so it can clear or close the search view
                // without being refocused.
                if (!ViewUtils.isPointInsideView(event, searchCloseBtn)) {
                    // Posted with a 100 ms delay so the focus request runs after
                    // super.dispatchTouchEvent has handled this touch.
                    val handler = Handler()
                    handler.postDelayed(DispatchTouchEventRunnable(), 100)
                }
            } else if (outsideExclusionViewsForContinuousUsage(event)) {
                searchView.isIconified = true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * True only when all three views exist and the touch is outside each of them. If any view is
     * missing it returns false, so the search view is never collapsed on such a screen.
     */
    private fun outsideExclusionViewsForContinuousUsage(ev: MotionEvent): Boolean {
        return (findViewById<View>(R.id.menu_bar_code_scan) != null &&
                findViewById<View>(com.rennero.sellquick.gokiosk.R.id.right_side_layout) != null &&
                findViewById<View>(R.id.left_side_layout) != null) && (!ViewUtils.isPointInsideView(
            ev,
            findViewById<View>(R.id.menu_bar_code_scan)
        ) && !ViewUtils.isPointInsideView(
            ev,
            findViewById<View>(com.rennero.sellquick.gokiosk.R.id.right_side_layout)
        ) && !ViewUtils.isPointInsideView(ev, findViewById<View>(R.id.left_side_layout)!!))
    }

    /**
     * SDK mode shows a HUD with a 30000 ms timeout while the scanner service connects. Otherwise
     * the search view is expanded and focused at once. hideKeyboard defaults to false, so the
     * keyboard stays up unless the caller asks.
     */
    private fun enableBarcodeScan(sayAloud: Boolean, hideKeyboard: Boolean = false) {
        if (inSDKBarcodeMode()) {
            val nullSafeSRHud = getNullSafeSpinner()
            nullSafeSRHud.hudWithTimeOut("Please Wait", "Connecting Barcode Scanner", 30000,
                "Unable to connect to scanner", "connection timed out")
            listenForBarcodeBroadcast()
            startBarcodeScanningService()
        } else {
            postBarcodeScanEnabled(sayAloud)
            searchView.isIconified = false
            searchView.requestFocusFromTouch()

            if (hideKeyboard) {
                ViewUtils.hideKeyboard(searchView)
            }
        }
    }

    fun postBarcodeScanEnabled(sayAloud: Boolean) {
        isBarCodeScanEnabled = true
        val icon = barCodeMenuItem.icon
        // mutate() gives this icon its own state, so the tint does not spread to other users of
        // the same drawable.
        icon.mutate()
        icon.clearColorFilter()
        val theme = this@SalesActivity.theme
        // The accent tint marks scanning as on. disableBarcodeScan switches it back to
        // colorOnPrimary.
        icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorAccent, theme),
            PorterDuff.Mode.SRC_ATOP)
        if (sayAloud) appContext.speak("Barcode Scan is enabled")

        // Dismisses the "Connecting Barcode Scanner" HUD if one is showing.
        getNullSafeSpinner().dismissHud()
    }

    fun disableBarcodeScan() {
        val icon = barCodeMenuItem.icon
        icon.mutate()
        icon.clearColorFilter()
        val theme = this@SalesActivity.theme
        icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme),
            PorterDuff.Mode.SRC_ATOP)
        appContext.speak("Barcode Scan is disabled")
        isBarCodeScanEnabled = false
        // Does nothing outside SDK mode.
        destroySDKBarcode()
    }

    private fun destroySDKBarcode() {
        if (inSDKBarcodeMode()) {
            stopListeningForBarcodeBroadcast()
            stopBarcodeScanningService()
        }
    }

    fun showSettings(item: MenuItem) {
        appContext.categoryRepository().deleteFrequentProductsCategoryFromRealm()

        navigationWrapper.closeNavigationDrawer()
        val settingsIntent = Intent(this, SettingsActivity::class.java)
        settingsIntent.putExtra("vendorPaymentsAvailable",
            appContext.paymentsRepository().hasVendorPayment())
        startActivity(settingsIntent)
    }

    fun updateShoppingCartMenuItem() {
        val menuItemIcon = resources.getDrawable(R.drawable.ic_recall_cart_icon)
        menuItemIcon.mutate()
        menuItemIcon.clearColorFilter()
        val theme = this@SalesActivity.theme
        menuItemIcon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme),
            PorterDuff.Mode.SRC_ATOP)
        // Assigned here so appContext is set even if this runs before it is assigned elsewhere.
        appContext = AppContext.instance(applicationContext)
        // The held-carts item only exists once the options menu has been built.
        if (this::heldCartsMenuItem.isInitialized) {
            if (appContext.shoppingCartRepository().numberOfHeldCarts() != 0) {
                ActionItemBadge.update(this, heldCartsMenuItem, menuItemIcon,
                    ActionItemBadge.BadgeStyles.RED, appContext.shoppingCartRepository().numberOfHeldCarts())
            } else {
                // With zero held carts the item is hidden rather than showing a badge of 0.
                heldCartsMenuItem.isVisible = false
            }
        }
    }

    private fun offlineBillSyncConfirmation() {
        var dialog: MaterialDialog? = null
        dialog = MaterialDialog.Builder(this)
            .title("Action Required")
            .content(
                Html.fromHtml("<font color=" + ContextCompat.getColor(this,
                    R.color.popup_content_color) + ">"
                        + fetchString(R.string.offline_bill_logout_confirm) + "</font>"))
            .positiveText(fetchString(R.string.logout_now))
            .negativeText(fetchString(R.string.cancel))
            .onPositive { dialog1, which -> logout() }
            .positiveColorRes(R.color.colorAccent)
            .positiveColorRes(R.color.colorAccent)
            .show()
        // Buttons exist only after show(), so their caps setting is changed here.
        var positiveButton = dialog!!.getActionButton(DialogAction.POSITIVE)
        positiveButton.isAllCaps = false
        val negativeButton = dialog.getActionButton(DialogAction.NEGATIVE)
        negativeButton.isAllCaps = false
    }

    fun showMessage(view: View) {
        toast.alertToast(fetchString(R.string.scan_only_message))
    }

    override fun onOpen(sessionMap: Map<String, Any>) {
        getNullSafeSpinner().setAndShowHud(fetchString(R.string.please_wait),
            fetchString(R.string.opening_session))
        // The HUD is dismissed on both success and failure.
        sessionPostService.runValidationsAndOpenSession(object : CompletionHandler<Map<String, Any?>>() {
            override fun onSuccess(sessionJson: Map<String, Any?>) {
                sessionDialog.updateSession(sessionJson)
                getNullSafeSpinner().dismissHud()
            }

            override fun onFailure(throwable: Throwable) {
                toast.infoToast(throwable.message)
                getNullSafeSpinner().dismissHud()
            }

        }, sessionMap)
    }

    override fun onClose(sessionMap: Map<String, String>) {
        getNullSafeSpinner().setAndShowHud(fetchString(R.string.please_wait),
            fetchString(R.string.offline_sales))
        sessionPostService.closeSession(object : CompletionHandler<Map<String, Any?>>() {
            override fun onSuccess(sessionJson: Map<String, Any?>) {
                sessionDialog.updateSession(sessionJson)
                // The cash drawer opens only after the session closes successfully.
                openCashDrawer()
                getNullSafeSpinner().dismissHud()
            }

            override fun onFailure(throwable: Throwable) {
                toast.infoToast(throwable.message)
                val session = HashMap<String, Any?>()
                // On failure the dialog is given a null session, so it shows no session.
                session.put("session", null)
                sessionDialog.updateSession(session)
                getNullSafeSpinner().dismissHud()
            }

        }, sessionMap)
        // Logged when the close is requested, whatever its outcome.
        AnalyticsUtils.logFirebaseEvent("close_session_event")
    }

    override fun notifyTransactionComplete(session: Session?) {
        // The cached product is added only when a session was passed in.
        session?.let {
            // Add a product left in the session cache to the cart, if any
            sendProductsToCartFromCacheIfPresent()
        }
        if (this::sessionFragment.isInitialized) {
            sessionFragment.reload()
        }
        getNullSafeSpinner().dismissHud()
        isSessionDialogVisible = false
    }

    private fun sendProductsToCartFromCacheIfPresent() {
        ProductHolder.instance().sessionCacheProducts?.let {
            appContext.productCollectionHelper()
                .selectSingleProduct(it.first, it.second)
            // The cache entry is cleared after selecting, so the same product is not added twice.
            removeCacheEntryForProduct()
        }
    }

    fun removeCacheEntryForProduct() {
        ProductHolder.instance().setSessionCacheProduct(null,
            SearchDetail("", "", false))
    }

    override fun openSession() {
        if (!appContext.sessionRepository().isSessionOpen) {
            openNewSession()
        } else {
            toast.infoToast(fetchString(R.string.session_open_message))
        }
    }

    override fun logExpressTenderKeyboardEvent(amount: String?) {
        // A null amount logs no event.
        amount?.let {
            val paramMap = HashMap<String, Any>()
            paramMap["eventName"] = "express_tender_event"
            paramMap["amount"] = it
            AnalyticsUtils.postLogIntoFirebase(paramMap)
        }
    }

    override fun closeSession() {
        // The close dialog opens only when hasItemsInCart returns false.
        if (!hasItemsInCart("CloseSession")) {
            showSessionDialog(null, "actualCash")
        }
    }

    override fun hideMenu(menu: Menu) {
        appContext.removeMenuGroups(menu)
        // Keeps chat on the toolbar after the other menu groups are removed.
        menu.findItem(R.id.chat).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun setSessionHomeUpAsEnabled() {
        navigationWrapper.shouldGoBackOnHomePress(true, toolbar)
    }
}
