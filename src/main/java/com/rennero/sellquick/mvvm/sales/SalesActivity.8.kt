package com.rennero.sellquick.mvvm.sales

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping
import com.rennero.sellquick.factories.BarcodeFactory
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.receivers.BarcodeReceiver
import com.rennero.sellquick.receivers.NetworkChangeReceiver
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.ViewUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.sellquick.utils.shrinkAndGrow
import com.rennero.sellquick.utils.validatePermissionResult
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener,
    SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener,
    TenderComplete, ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface,
    ProductsListFragment.ModalInteractionListener, ReprintComplete, SearchDataListener, CartTransaction,
    RegistrationInterface, PrintComplete, ProductGridListener {

    lateinit var appContext: AppContext

    lateinit var searchView: SearchView

    lateinit var navigationView: NavigationView

    private lateinit var barcodeFactory: BarcodeFactory

    private var networkBroadcastReceiver = NetworkChangeReceiver.NetworkBroadcastReceiver()

    private var isPaused: Boolean = false

    private lateinit var sharedPreferences: SharedPreferences

    private var isItemSearchEnabled: Boolean = false

    private var isBarCodeScanEnabled: Boolean = false

    private lateinit var barcodeReceiver: BarcodeReceiver

    private lateinit var barcodeFilter: IntentFilter

    lateinit var shoppingCartFragment: ShoppingCartFragment

    /**
     * Starts on the products view. displayCartView switches it to the cart.
     */
    private var selectedBottomView = PRODUCTS_BOTTOMVIEW

    private lateinit var productCollectionLayout: LinearLayout

    private lateinit var shoppingCartLayout: LinearLayout

    private lateinit var localBroadcastReceiver: BroadcastReceiver

    private fun displayCartView() {
        // Does nothing when the bottom bar is not shown. selectedBottomView then keeps its value.
        if (shouldDisplayBottomBar()) {
            productCollectionLayout.visibility = View.GONE
            shoppingCartLayout.visibility = View.VISIBLE
            // The products layout is gone, so the cart takes the full width.
            shoppingCartLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            selectedBottomView = CART_BOTTOMVIEW
            shoppingCartFragment.setSliderPanelHeight()
            shoppingCartFragment.fetchCartRecommendations()
            shoppingCartFragment.closeFabMenu()
            if (!shoppingCartFragment.cartHasItems()) {
                shoppingCartFragment.updateCartProductCount(0)
            }
            if (!shoppingCartFragment.isCartEmpty) {
                shoppingCartFragment.setSliderPanelHeight()
            }
        }
    }

    fun setTotalQuantityInBottomMenu(totalQuantity: Int) {
        if (!shouldDisplayBottomBar()) {
            return
        }
        val bottomNavigationView = findViewById<BottomNavigationView>(com.rennero.sellquick.gokiosk.R.id.bottom_nav_view)

        // Child 0 of the bottom bar is its menu view. The count badge always goes on the second
        // item, index 1.
        val bottomNavigationMenuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val bottomNavigationItemView = bottomNavigationMenuView.getChildAt(1) as BottomNavigationItemView
        val bottomViewCount = bottomNavigationItemView.childCount

        // Drop badges added by earlier calls; the first two children are the icon and label
        for (index in 2 until bottomViewCount) {
            bottomNavigationItemView.removeView(bottomNavigationItemView.getChildAt(index))
        }
        val view = LayoutInflater.from(this).inflate(R.layout.homescreen_count, bottomNavigationMenuView, false)
        val notificationBadgeView = view.findViewById<View>(R.id.notification_badge) as TextView
        notificationBadgeView.text = totalQuantity.toString()

        // A zero quantity adds no badge, so the item shows none.
        if (totalQuantity != 0) {
            bottomNavigationItemView.addView(view)
            val viewPropertyAnimator = view.animate()
            viewPropertyAnimator.shrinkAndGrow()
        } else {
            bottomNavigationItemView.removeView(view)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        validatePermissionResult(this, requestCode, permissions, grantResults)
    }

    fun focusSearchForHid() {
        // Readies the search field for scanner or keyboard input when broadcast barcode scanning
        // is on without SDK barcode mode, or when item search is on. Posting defers this until the
        // view is attached and laid out; clearing focus and then expanding leaves the field open
        // with the soft keyboard hidden.
        if ((isBarCodeScanEnabled && !inSDKBarcodeMode()) || isItemSearchEnabled) {
            searchView.post {
                searchView.clearFocus()
                searchView.isIconified = false
                ViewUtils.hideKeyboard(searchView)
            }
        }
    }

    private fun selectNavigationDrawerItem() {
        val visibleFragment = supportFragmentManager.findFragmentById(R.id.content_layout)
        when {
            // These indexes must match the drawer menu order. Any other fragment, or none, checks
            // item 0.
            visibleFragment is SessionFragment -> navigationView.menu.getItem(1).isChecked = true
            visibleFragment is VoidPaymentFragment -> navigationView.menu.getItem(3).isChecked = true
            else -> navigationView.menu.getItem(0).isChecked = true
        }
    }

    private fun registerNetworkChangeReceiver() {
        // Registered at runtime and unregistered in onPause, so calls must alternate.
        val filter = IntentFilter(CONNECTIVITY_CHANGE)
        registerReceiver(networkBroadcastReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        // onPause and onDestroy can run before the cart fragment is assigned, so every access is
        // guarded.
        if (this::shoppingCartFragment.isInitialized) {
            // An empty cart resets the stored count to 0, so no stale count is left behind.
            if (!shoppingCartFragment.cartHasItems()) {
                shoppingCartFragment.updateCartProductCount(0)
            }
        }
        try {
            // Both calls share one try, so an exception from dismissHud also skips the unregister.
            // unregisterReceiver throws if the receiver is not registered, and that is caught here
            // too.
            nullSafeSpinner.dismissHud()
            unregisterReceiver(networkBroadcastReceiver)
        } catch (exception: Exception) {
            exception.postAndPrintStackTrace()
        }
        // Set only after teardown, including when the try block failed.
        isPaused = true
    }

    /**
     * Saves under the fixed id PENDING_CART_ID_, the same one safeSaveCart uses. Does nothing
     * before the cart fragment exists.
     */
    override fun savePendingCart() {
        if (this::shoppingCartFragment.isInitialized) {
            shoppingCartFragment.savePendingCartWithoutClearCart(PENDING_CART_ID_)
        }
    }

    override fun clearPendingCart() {
        if (this::shoppingCartFragment.isInitialized) {
            shoppingCartFragment.clearPendingCartIfPresent()
        }
    }

    override fun onDestroy() {
        if (this::shoppingCartFragment.isInitialized) {
            if (!shoppingCartFragment.cartHasItems()) {
                shoppingCartFragment.updateCartProductCount(0)
            }
        }
        // localBroadcastReceiver must have been assigned before this point, or reading it throws.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiver)
        super.onDestroy()
    }

    override fun onModalInteraction(any: Any) {
        val searchDetail = SearchDetail("", "", false)
        ProductHolder.instance().productSku.apply {
            // The argument must be a ConversionMapping, or the cast throws. The item is then added
            // with an empty SearchDetail.
            conversionMapping = appContext.realmRepository().getDeepCopy(any as ConversionMapping) as ConversionMapping
        }
        appContext.activityContext().shoppingCartFragment.itemAdded(ProductHolder.instance().productSku, searchDetail, true)
    }

    fun safeSaveCart() {
        if (this::shoppingCartFragment.isInitialized) {
            shoppingCartFragment.savePendingCartWithoutClearCart(PENDING_CART_ID_)
        }
    }

    private fun listenForBarcodeBroadcast() {
        registerReceiver(barcodeReceiver, barcodeFilter)
    }

    /**
     * Throws if the barcode receiver is not registered, so it must pair with
     * listenForBarcodeBroadcast.
     */
    private fun stopListeningForBarcodeBroadcast() {
        unregisterReceiver(barcodeReceiver)
    }

    private fun startBarcodeScanningService() {
        // Starting and stopping use the same factory intent. Only the BarcodeState extra differs.
        val intent = barcodeFactory.buildSDKBarcodeIntent().apply {
            putExtra("BarcodeState", "toggle_on")
        }
        startActivity(intent)
    }

    private fun stopBarcodeScanningService() {
        val intent = barcodeFactory.buildSDKBarcodeIntent().apply {
            putExtra("BarcodeState", "toggle_off")
        }
        startActivity(intent)
    }

    private fun inRightHandMode(): Boolean {
        // Preferences are read again on every call, so a changed switch applies at once. The
        // shared field is overwritten each time. The default is false.
        sharedPreferences = applicationContext.getSharedPreferences(
            APP_LEVEL_SHARED_PREFERENCES, Context.MODE_PRIVATE
        )
        return sharedPreferences.getBoolean(RIGHT_HAND_MODE_SWITCH, false)
    }

    private fun inSDKBarcodeMode(): Boolean {
        sharedPreferences = applicationContext.getSharedPreferences(APP_LEVEL_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(ENABLE_SDK_BARCODE, false)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val PENDING_CART_ID_ = "pending_cart_id_"
        private const val PRODUCTS_BOTTOMVIEW = "PRODUCTS_BOTTOMVIEW"
        private const val CART_BOTTOMVIEW = "CART_BOTTOMVIEW"
        private const val CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
        private const val APP_LEVEL_SHARED_PREFERENCES = "com.rennero.sellquick.app_level_preference"
        private const val RIGHT_HAND_MODE_SWITCH = "right_hand_mode_switch"
        private const val ENABLE_SDK_BARCODE = "enable_sdk_barcode"
    }
}
