package com.rennero.sellquick.mvvm.sales

import android.os.Handler
import android.os.HandlerThread
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.library.BaseFragment
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.fragments.FragmentBackPressListener
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragmentBackPressListener
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.google.android.material.navigation.NavigationView

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener,
    MenuItem.OnMenuItemClickListener,
    SessionDialog.SessionListener, SessionFragment.SessionActionListener,
    VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener, TenderComplete,
    ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface, ProductsListFragment.ModalInteractionListener,
    ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface, PrintComplete, ProductGridListener {
    lateinit var navigationView: NavigationView
    lateinit var navigationWrapper: NavigationWrapper
    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var appContext: AppContext
    /**
     * -1 means no menu item has been selected yet.
     */
    private var previousMenuItem: Int = -1
    private var selectedBottomView = "PRODUCTS_BOTTOMVIEW"

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        super.onCreateOptionsMenu(menu)
        appContext = AppContext.instance(applicationContext)
        initializeMenu(menu);
        updateShoppingCartMenuItem()
        // Only portrait trims menus by bottom view; otherwise both sets stay.
        if (AppSettings.isPortrait()) {
            if (selectedBottomView == "PRODUCTS_BOTTOMVIEW") appContext.removeMenusForProductView(
                menu
            )
            else appContext.removeMenusForCartView(menu)
        }

        // Kiosk menus are removed in the products view even outside kiosk mode.
        if (selectedBottomView == "PRODUCTS_BOTTOMVIEW" || Kiosk.init().isKioskMode()) {
            appContext.removeMenusForKiosk(menu)
        }
        return true
    }

    private fun goToHome(homeScreen: String) {
        // The item is checked and remembered before navigation is triggered.
        navigationView.menu.getItem(getHomeMenuIndex(homeScreen)).isChecked = true
        previousMenuItem = getHomeMenuItem(homeScreen)
        shoppingCartFragment.initialiseWebView()
        navigationWrapper.onNavigationItemSelected(navigationView.menu.findItem(getHomeMenuItem(homeScreen)))
    }

    /**
     * Any screen name not listed falls back to the reprint item.
     */
    fun getHomeMenuItem(homeScreen: String): Int = when (homeScreen) {
        "Sales" -> R.id.nav_sales
        CustomerActivity.ORDERS -> R.id.nav_orders
        "SalesReturn" -> R.id.nav_sales_return
        else -> R.id.nav_re_print
    }

    /**
     * These indices must match the position in the navigation menu of the item that
     * getHomeMenuItem returns for the same screen, because goToHome checks one by index and
     * navigates to the other by id. Unknown screens map to index 3.
     */
    fun getHomeMenuIndex(homeScreen: String): Int = when (homeScreen) {
        "Sales" -> 0
        CustomerActivity.ORDERS -> 1
        "SalesReturn" -> 5
        else -> 3
    }

    private fun getLastBaseFragmentFromStack(manager: FragmentManager): BaseFragment? {
        // Walks from the top of the fragment list, so the most recently added BaseFragment wins;
        // returns null if none.
        for (index in manager.fragments.lastIndex downTo 0) {
            val fragment = manager.fragments[index]
            if (fragment is BaseFragment) return fragment
        }
        return null
    }

    // Skips the topmost BaseFragment and returns the one below it.
    private fun getPreviousBaseFragmentFromStack(manager: FragmentManager): BaseFragment? {
        // The first BaseFragment seen from the top is the current one and is skipped, so this
        // returns null unless there are at least two.
        var isCurrent = true
        for (index in manager.fragments.lastIndex downTo 0) {
            val fragment = manager.fragments[index]
            if (fragment is BaseFragment) {
                if (isCurrent) isCurrent = false
                else return fragment
            }
        }
        return null
    }

    private fun fragmentListener(fragment: BaseFragment) {
        // Both checks run, so a fragment implementing both listeners gets both callbacks.
        if (fragment is FragmentBackPressListener) fragment.onBackPress()
        if (fragment is ReprintFragmentBackPressListener) fragment.onBackPress()
    }

    private fun initializeStartupHomeScreen() {
        val handlerThread = HandlerThread("HandlerThread").apply { start() }
        // The runnable runs on the new thread's looper, not on the main thread.
        Handler(handlerThread.looper).post(InitializeStartupHomeScreenRunnable(this))
    }
}
