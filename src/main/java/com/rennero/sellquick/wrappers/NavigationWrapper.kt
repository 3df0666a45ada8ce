/*
 * Runs the sales activity's side navigation drawer and toolbar: it sets up the drawer toggle,
 * shows or hides menu entries from user-menu permissions and settings, and switches screens when
 * an entry is chosen. A choice goes through onNavigationItemSelected, which checks connectivity,
 * session and cart state, stores the id in clickedNavigationItem and previousMenuItem, does any
 * immediate screen change, and then closes the drawer. onDrawerClosed then runs a second, deferred
 * step for that id, but only if isNavigationItemPending was set. Most screen switches first empty
 * the fragment back stack with customPopBackStack, hide parentLayout, then replace content_layout
 * with a new fragment. initialiseNavigationDrawer must run before toggle is read, because toggle
 * is lateinit.
 */
package com.rennero.sellquick.wrappers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.ReportsWebViewActivity
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.fragments.SalesReturnFragment
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.modals.AboutModalFragment
import com.rennero.sellquick.modals.ReturnModeDialog
import com.rennero.sellquick.modals.ReturnModeDialog.Companion.ReturnMode
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.receiptlibrary.fragments.ReceiptFragment
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.utils.ViewUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.jetbrains.anko.bundleOf

@Suppress("TooManyFunctions")
class NavigationWrapper(val context: SalesActivity) : NavigationView.OnNavigationItemSelectedListener {

    private val appContext = AppContext.instance(context.applicationContext)

    private val paymentsRepository = appContext.paymentsRepository()
    private val userMenuRepository = appContext.userMenuRepository()
    private val accountsUserMenuRepository = appContext.accountsUserMenuRepository()
    private val configurationFactory = appContext.configurationFactory()

    /**
     * Set VISIBLE for cart-based screens (sales, orders, item-wise return) and INVISIBLE when a
     * full-screen fragment takes over content_layout.
     */
    private val parentLayout: LinearLayout = context.findViewById(R.id.main_activity_container_layout)

    private val toast = CustomToast(context)
    /**
     * -1 means no drawer item has been chosen yet. getHomeScreenFromMenuItem maps -1 to SALES, and
     * choosing the id stored here a second time ends onNavigationItemSelected early.
     */
    private var previousMenuItem = -1

    /**
     * onDrawerClosed reads this to pick its deferred step. The starting value 0 matches none of
     * its branches.
     */
    var clickedNavigationItem: Int = 0
    /** True from a choice that closes the drawer until onDrawerClosed has acted on it once. */
    private var isNavigationItemPending = false
    private var drawer: DrawerLayout? = null
    /**
     * Kept so initializeDrawer can remove the old listener before adding a new one. Without that,
     * each re-initialisation would add another listener and run the onDrawerClosed actions more
     * than once per close.
     */
    private var drawerListener: DrawerLayout.DrawerListener? = null
    lateinit var toggle: ActionBarDrawerToggle
    /**
     * Shared by many methods, and each assigns a fresh beginTransaction before use. A
     * FragmentTransaction can be committed only once, so a reused committed one would fail.
     */
    private lateinit var fragmentTransaction: FragmentTransaction

    /**
     * One-shot flag set from outside this class. The session, reprint and settings initialisers
     * commit their fragment right away only while it is true, and they reset it to false.
     */
    var isScreenRedirected = false
    /**
     * Passed to SettingsFragment under the "reDirectingScreen" key on the redirected settings
     * path.
     */
    var reDirectedScreen: String = ""

    /**
     * True only while shouldGoBackOnHomePress(false) re-initialises the drawer. It makes
     * initialiseNavigationView keep previousMenuItem checked instead of the home-screen item.
     */
    private var isRightLayoutClosed: Boolean = false

    init {
        // Runs after the property initialisers declared above it, so navigationView is set before
        // any drawer setup method reads it.
        context.navigationView = context.findViewById(R.id.nav_view)
    }

    private var aboutModalFragment: AboutModalFragment? = null

    /**
     * The flag is the opposite of shouldGoBack and lasts only for this call. For example, false
     * gives isRightLayoutClosed = true during initialisation, which keeps the current item
     * checked, and then the flag goes back to false.
     */
    fun shouldGoBackOnHomePress(shouldGoBack: Boolean, toolbar: Toolbar) {
        isRightLayoutClosed = !shouldGoBack
        initialiseNavigationDrawer(toolbar, shouldGoBackOnHomePress = shouldGoBack)
        isRightLayoutClosed = false
    }

    /**
     * The order matters: the drawer must be looked up before the toggle is built around it, and
     * syncState needs the toggle to exist.
     */
    fun initialiseNavigationDrawer(toolbar: Toolbar, shouldGoBackOnHomePress: Boolean = false) {
        initializeDrawer()
        initializeToggle(toolbar, shouldGoBackOnHomePress)
        initialiseNavigationView()
        syncState()
    }

    /**
     * Returns the first enabled screen in priority order: sales, orders, return, receipts. The
     * receipts branch and the fallback both give TRANSACTIONS, so a user with none enabled also
     * gets "Transactions".
     */
    fun getHomeScreen(): String {
        return when {
            isSalesEnabled() -> CustomerActivity.SALES
            isOrdersEnabled() -> CustomerActivity.ORDERS
            isReturnEnabled() -> CustomerActivity.SALESRETURN
            isReceiptsEnabled() -> TRANSACTIONS
            else -> TRANSACTIONS
        }
    }

    /**
     * The JvmName annotations rename the JVM getters. Without them, each property's default getter
     * name would clash with the same-named no-argument function below.
     */
    @get:JvmName("currentScreenDisabled") val isCurrentScreenDisabled: Boolean get() = isCurrentScreenDisabled()
    @get:JvmName("salesEnabled") val isSalesEnabled: Boolean get() = isSalesEnabled()
    @get:JvmName("receiptsEnabled") val isReceiptsEnabled: Boolean get() = isReceiptsEnabled()
    /**
     * Maps previousMenuItem to a screen name and checks that screen's permission. Items such as
     * settings or reprint map to TRANSACTIONS, which checkScreenVisibility always treats as not
     * visible, so after choosing them this reports true.
     */
    fun isCurrentScreenDisabled() = !checkScreenVisibility(getHomeScreenFromMenuItem())

    @Suppress("ComplexCondition")
    private fun getHomeScreenFromMenuItem(menuItem: Int = previousMenuItem): String {
        return if (menuItem != -1) {
            when (menuItem) {
                R.id.nav_sales -> CustomerActivity.SALES
                R.id.nav_orders -> CustomerActivity.ORDERS
                R.id.nav_sales_return -> CustomerActivity.SALESRETURN
                R.id.nav_receipts -> CustomerActivity.RECEIPTS
                else -> TRANSACTIONS
            }
        } else {
            CustomerActivity.SALES
        }
    }

    /**
     * Only the four named screens can be visible; any other string, TRANSACTIONS included, gives
     * false.
     */
    private fun checkScreenVisibility(homeScreen: String) =
            when {
                homeScreen == CustomerActivity.SALES -> isSalesEnabled()
                homeScreen == CustomerActivity.ORDERS -> isOrdersEnabled()
                homeScreen == CustomerActivity.SALESRETURN -> isReturnEnabled()
                homeScreen == CustomerActivity.RECEIPTS -> isReceiptsEnabled()
                else -> false
            }

    /**
     * Looks up the drawer again on each call and replaces this class's listener instead of adding
     * a second one.
     */
    private fun initializeDrawer() {
        drawer = context.findViewById(R.id.drawer_layout)
        drawerListener?.let { drawer?.removeDrawerListener(it) }
        drawerListener = object : DrawerLayout.DrawerListener {
            // Runs on every slide frame, so permission or setting changes show up the next time
            // the drawer is pulled out.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                context.navigationView.menu?.findItem(R.id.nav_sales_return)?.isVisible = isReturnEnabled()
                context.navigationView.menu?.findItem(R.id.nav_sales)?.isVisible = isSalesEnabled()
                context.navigationView.menu?.findItem(R.id.nav_orders)?.isVisible = isOrdersEnabled()
                context.navigationView.menu.findItem(R.id.nav_receipts).isVisible = isReceiptsEnabled()
                // When isZoho is set, the session entry is hidden on every slide.
                if (appContext.appSettings().isZoho) {
                    context.navigationView.menu.findItem(R.id.nav_session).isVisible = false
                }
                // Both the transaction history and report entries end up hidden on every slide,
                // whatever the settings.
                context.navigationView?.menu?.findItem(R.id.transaction_history)?.isVisible = false
                context.navigationView.menu.findItem(R.id.report)?.run {
                    appContext.appSettings().getBaseProductName().equals("TruePOS SaaS 6", true)
                    isVisible = false
                }
            }

            // Collapses the search bar, clears its hint and hides the keyboard so none of them
            // stays over the open drawer.
            override fun onDrawerOpened(drawerView: View) {
                context.collapseSearchBar()
                context.setCharactersRemainingHint("")
                ViewUtils.hideKeyboard(context)
            }

            override fun onDrawerClosed(drawerView: View) {
                // Returns early when the drawer was closed by a swipe or a back press with no
                // choice made. The flag is cleared before acting, so each choice runs this step at
                // most once.
                if (!isNavigationItemPending) return
                isNavigationItemPending = false
                fragmentTransaction = context.supportFragmentManager.beginTransaction()
                @Suppress("ComplexMethod")
                when (clickedNavigationItem) {
                    R.id.nav_sales -> {
                        // By the time this runs, onNavigationItemSelected has already stored the
                        // chosen id in previousMenuItem.
                        if (!(previousMenuItem == clickedNavigationItem && appContext.appSettings().isZoho)) {
                            context.shoppingCartFragment.changeCartMode(CustomerActivity.SALES)
                        }
                    }

                    R.id.nav_orders -> {
                        context.shoppingCartFragment.changeCartMode(CustomerActivity.ORDERS)
                    }

                    R.id.nav_sales_return -> {
                    }

                    // Receipts only switches the cart mode and shows customer details; no fragment
                    // is swapped here.
                    R.id.nav_receipts -> {
                        context.shoppingCartFragment.cartMode = CustomerActivity.RECEIPTS
                        context.shoppingCartFragment.showCustomerDetails()
                    }

                    R.id.settings -> {
                        // Commits the settingsFragment built in initializeSettingsFragment, whose
                        // non-redirected path leaves the commit to this step. The check keeps an
                        // unbuilt fragment from being used.
                        if (context.isSettingsFragmentInitialized()) {
                            fragmentTransaction.replace(R.id.content_layout, context.settingsFragment)
                            fragmentTransaction.addToBackStack("settingsFragment")
                            fragmentTransaction.commitAllowingStateLoss()
                        }
                    }

                    R.id.report -> {
                        // The report entry opens a separate activity instead of a fragment.
                        initialiseReportFragment()
                    }

                    R.id.nav_re_print -> {
                        // Commits the reprintFragment that initialiseRePrintFragment created
                        // without committing, when it was not redirected.
                        context.resetSettingsRedirectectionValue()
                        fragmentTransaction.replace(R.id.content_layout,
                            context.reprintFragment)
                        fragmentTransaction.addToBackStack("rePrintFragment")
                        fragmentTransaction.commitAllowingStateLoss()
                    }

                    R.id.nav_session -> {
                        // Same deferred commit for the session fragment built by
                        // initialiseSessionFragment.
                        context.resetSettingsRedirectectionValue()
                        fragmentTransaction.replace(R.id.content_layout,
                            context.sessionFragment)
                        fragmentTransaction.addToBackStack("sessionFragment")
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                }
            }

            override fun onDrawerStateChanged(newState: Int) {}
        }

        drawer?.addDrawerListener(drawerListener!!)
    }

    fun isSalesEnabled(): Boolean {
        // When isZoho is set, sales is always enabled, whatever the user-menu permission says.
        return if (appContext.appSettings().isZoho) {
            true
        } else {
            userMenuRepository.isSalesMenuEnabled()
        }
    }

    // The menu permission is read, but the screen itself stays disabled.
    fun isOrdersEnabled(): Boolean {
        return if (appContext.appSettings().isZoho) false else userMenuRepository.isSalesOrderMenuEnabled() && false
    }

    // The menu permission is read, but the screen itself stays disabled.
    fun isReturnEnabled() =
        if (appContext.appSettings().isZoho) false else userMenuRepository.isSalesReturnMenuEnabled() && false

    // The menu permission is read, but the screen itself stays disabled.
    fun isReceiptsEnabled(): Boolean {
        return if (appContext.appSettings().isZoho) false else accountsUserMenuRepository.isReceiptsMenuEnabled() && false
    }

    private fun initializeToggle(toolbar: Toolbar, shouldGoBackOnHomePress: Boolean = false) {
        // The default drawer indicator is turned off and replaced with ic_menu, with a custom
        // click handler that opens the drawer. Navigation is unlocked first, so a drawer locked by
        // an earlier call is usable again.
        toggle = ActionBarDrawerToggle(context, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close)
        toggle.isDrawerIndicatorEnabled = false
        toggle.setHomeAsUpIndicator(R.drawable.ic_menu)
        toggle.setToolbarNavigationClickListener { drawer!!.openDrawer(GravityCompat.START) }
        unlockNavigation()

        // Back mode sends the toolbar's navigation click to the activity's back handling, shows a
        // back arrow and locks the drawer closed.
        if (shouldGoBackOnHomePress) {
            toolbar.setNavigationOnClickListener { appContext.activityContext().onBackPressed() }
            showBackArrow()
            lockNavigation()
        }

        // Registered so the toggle follows the drawer's open and closed state.
        drawer?.setDrawerListener(toggle)

        // In self-checkout mode the drawer stays locked, the icon is removed and the toolbar
        // content gets a 50-pixel start inset in its place.
        if (AppPreferences.getBoolean(context, "self_checkout_mode", false)) {
            lockNavigation()
            toggle.setHomeAsUpIndicator(null)
            context.toolbar.setContentInsetsRelative(50, 0)
        }
    }

    private fun lockNavigation() {
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    private fun unlockNavigation() {
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Shows ic_back_arrow as the action bar's up indicator; the drawer indicator stays off.
     */
    private fun showBackArrow() {
        toggle.isDrawerIndicatorEnabled = false
        val actionBar = appContext.activityContext().supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
    }

    private fun syncState() {
        toggle.syncState()
    }

    private fun initialiseNavigationView() {
        initializeAboutScreen()
        initializeHelpVideosScreen()
        context.applyLanguageForNav(context.navigationView)
        // Checks the last chosen item while isRightLayoutClosed is set; otherwise it checks the
        // activity's index for the home screen from getHomeScreen.
        context.navigationView.setCheckedItem(if (isRightLayoutClosed) {
            previousMenuItem
        } else {
            context.getHomeMenuIndex(getHomeScreen())
        })
        context.navigationView.setNavigationItemSelectedListener(this)
    }

    private fun initializePoweredBy() {
        val poweredByView = context.findViewById<RelativeLayout>(R.id.powered_by)
        // Shows the powered-by layout only when isSellQuickOrStaging returns false.
        if (!appContext.appSettings().isSellQuickOrStaging(MainApplication.fragmentApplicationContext)) {
            poweredByView.visibility = View.VISIBLE
        }
    }

    private fun initializeAboutScreen() {
        // Closes the cart's floating menu when the cart exists, shows the about dialog, then
        // closes the drawer.
        context.findViewById<LinearLayout>(R.id.about).setOnClickListener {
            if (appContext.activityContext().isShoppingCartFragmentInitialized()) {
                appContext.activityContext().shoppingCartFragment.closeFabMenu()
            }
            initialiseAboutFragment()
            closeNavigationDrawer()
        }
    }

    private fun initialiseAboutFragment() {
        aboutModalFragment = AboutModalFragment()
        // Uses the activity's fragmentManager, not supportFragmentManager, with the tag " ". The
        // instance is kept so getAboutModalFragment can return it.
        aboutModalFragment?.show(context.fragmentManager, " ")
    }

    private fun initializeHelpVideosScreen() {
        val helpVideos = context.findViewById<LinearLayout>(R.id.help_videos)
        // The entry is hidden each time, but its click handler is still attached.
        helpVideos.visibility = View.GONE
        helpVideos.setOnClickListener {
            closeNavigationDrawer()
            watchYoutubeVideo()
        }
    }

    /**
     * Tries the YouTube app package first. If that is not installed, an ActivityNotFoundException
     * leads to a plain view intent for any handler of the same link. If that also fails, an info
     * toast is shown.
     */
    private fun watchYoutubeVideo() {
        val appIntent = Intent(Intent.ACTION_VIEW).apply {
            setPackage("com.google.android.youtube")
            data = Uri.parse("https://www.youtube.com/watch?v=pf7wBIIXyFI&list=PLz3XeUdRbWRVuwlpYTBEpcmTe1bWkrf7L")
        }
        val webIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.youtube.com/watch?v=pf7wBIIXyFI&list=PLz3XeUdRbWRVuwlpYTBEpcmTe1bWkrf7L"),
        )
        try {
            context.startActivity(appIntent)
        } catch (exception: ActivityNotFoundException) {
            try {
                context.startActivity(webIntent)
            } catch (e: Exception) {
                toast.infoToast(context.fetchString(R.string.youtube_error))
            }
        }
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun onNavigationItemSelected(drawerItem: MenuItem): Boolean {
        // Camera barcode scanning is turned off and its icon colour reset before any other check,
        // even when the same item is chosen again.
        appContext.activityContext().productCollectionFragment.turnOffCameraBarcodeScan()
        if (appContext.activityContext().isCamerBarcodeInitialized()) {
            appContext.activityContext().cameraBarcodeMenuItem.icon?.setColorFilter(
                ViewUtils.getColorFromAttr(R.attr.colorOnPrimary,
                    appContext.activityContext().theme),
                PorterDuff.Mode.SRC_ATOP)
        }
        if (appContext.activityContext().isShoppingCartFragmentInitialized()) {
            appContext.activityContext().shoppingCartFragment.closeFabMenu()
            if (appContext.activityContext().productCollectionFragment.isProductGridAdapterInitialized()) {
                appContext.activityContext().productCollectionFragment.productGridAdapter.notifyDataSetChanged()
            }
        }

        // Choosing the current item again stops here, after the camera and cart cleanup but before
        // the search reset, and the drawer stays open.
        if (previousMenuItem == drawerItem.itemId) {
            return true
        }

        // Clears the activity's advanced-search filters in place whenever another item is chosen.
        clearDataFromAdvanceSearchInTransaction(appContext.activityContext().fetchSearchDataState())
        @Suppress("ComplexCondition")
        when (drawerItem.itemId) {
            R.id.nav_sales -> {
                // A non-empty cart blocks the switch only if its mode is different. The toast text
                // includes the current cartMode value.
                if (context.isCartNotEmpty() &&
                    context.shoppingCartFragment.cartMode != CustomerActivity.SALES
                ) {
                    toast.alertToast("Please clear the " + context.shoppingCartFragment.cartMode + " cart to use Sales feature")
                    return false
                }
                showGridBottomView()
                clickedNavigationItem = R.id.nav_sales
                showSalesScreen()
            }

            R.id.nav_orders -> {
                if (context.isCartNotEmpty() &&
                    context.shoppingCartFragment.cartMode != CustomerActivity.ORDERS
                ) {
                    toast.alertToast("Please clear the " + context.shoppingCartFragment.cartMode + " cart to use Sales Order feature")
                    return false
                }
                showGridBottomView()
                clickedNavigationItem = R.id.nav_orders
                showSalesOrderScreen()
            }

            R.id.nav_sales_return -> {
                // Connectivity is checked before the session, so an offline user sees the
                // connectivity message even when no session is open.
                if (!appContext.appSettings().isInternetConnected()) {
                    toast.alertToast("Please connect to Internet to use Sales Return feature")
                    return false
                } else if (!appContext.sessionRepository().isSessionOpen()) {
                    toast.alertToast("Please open session to use Sales Return feature")
                    return false
                }
                if (context.isCartNotEmpty() &&
                    context.shoppingCartFragment.cartMode != CustomerActivity.SALESRETURN
                ) {
                    toast.alertToast(context.getString(R.string.clear_shopping_cart_for_sales_return))
                    return false
                }
                clickedNavigationItem = R.id.nav_sales_return
                invokeSalesReturn()
            }

            R.id.nav_session -> {
                clickedNavigationItem = R.id.nav_session
                initialiseSessionFragment()
            }

            R.id.nav_receipts -> {
                // Unlike sales and orders, receipts needs an empty cart in every mode.
                if (!appContext.appSettings().isInternetConnected()) {
                    toast.alertToast("Please connect to Internet to use Receipts feature")
                    return false
                } else if (context.isCartNotEmpty()) {
                    toast.alertToast("Please clear the shopping cart to use Receipts feature")
                    return false
                }
                // Only the id is recorded; the cart mode changes in onDrawerClosed.
                clickedNavigationItem = R.id.nav_receipts
            }

            R.id.nav_re_print -> {
                // Shows the progress bar and hides the bottom navigation before the reprint screen
                // is prepared.
                context.visibleProgressBar()
                appContext.activityContext().findViewById<BottomNavigationView>(R.id.bottom_nav_view)
                    .visibility = View.GONE
                clickedNavigationItem = R.id.nav_re_print
                initialiseRePrintFragment()
            }

            R.id.settings -> {
                context.visibleProgressBar()
                appContext.activityContext().findViewById<BottomNavigationView>(R.id
                    .bottom_nav_view).visibility = View.GONE
                clickedNavigationItem = R.id.settings
                // isScreenRedirected decides whether settings is committed right away or later in
                // onDrawerClosed.
                initializeSettingsFragment(isScreenRedirected)
            }

            R.id.transaction_history -> {
                clickedNavigationItem = R.id.transaction_history
                initialiseVoidPaymentsFragment()
            }

            R.id.report -> {
                // Only recorded; onDrawerClosed opens the reports activity.
                clickedNavigationItem = R.id.report
            }
        }
        previousMenuItem = drawerItem.itemId
        drawerItem.isChecked = true
        // Pending is set only if the drawer is really open. Otherwise closeNavigationDrawer does
        // nothing, onDrawerClosed never clears the flag, and a later unrelated close would replay
        // this choice.
        isNavigationItemPending = drawer?.isDrawerOpen(GravityCompat.START) == true
        closeNavigationDrawer()
        return true
    }

    private fun showGridBottomView() {
        // The bottom navigation is shown only in portrait; in other orientations it keeps its
        // current visibility.
        if (AppSettings.isPortrait()) {
            appContext.activityContext().findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.VISIBLE
        }
    }

    /**
     * Resets every filter on the shared SearchData object. Text fields become empty, dates become
     * null and customerId becomes -1.
     */
    private fun clearDataFromAdvanceSearchInTransaction(searchData: SearchData) {
        searchData.customerName = ""
        searchData.contactNumber = ""
        searchData.tenderType = ""
        searchData.fromDate = null
        searchData.toDate = null
        searchData.invoiceNumber = ""
        searchData.status = ""
        searchData.customerId = (-1).toLong()
        searchData.billMode = ""
    }

    private fun showSalesScreen() {
        val fragmentManager = context.supportFragmentManager
        // Unlike the other screens, this pops the back stack only when it has entries. The cart
        // mode is changed only when it is not already SALES.
        if (fragmentManager.backStackEntryCount > 0) {
            customPopBackStack()
        }
        context.supportActionBar!!.setTitle(context.fetchString(R.string.app_display_name))
        parentLayout.visibility = View.VISIBLE

        if (context.shoppingCartFragment.cartMode != CustomerActivity.SALES) {
            context.shoppingCartFragment.changeCartMode(CustomerActivity.SALES)
        }
    }

    private fun showSalesOrderScreen() {
        // The orders screen restores the cart layout and title here; onDrawerClosed switches the
        // cart mode.
        customPopBackStack()
        context.supportActionBar!!.setTitle(context.fetchString(R.string.sales_order))
        parentLayout.visibility = View.VISIBLE
    }

    private fun invokeSalesReturn() {
        // "Both" lets the user pick a mode in a dialog; otherwise the configured mode is applied
        // directly.
        when (getSalesReturnMode()) {
            "Both" -> { showReturnModeDialog() }
            "BillWise" -> { initializeReturnMode("BillWise") }
            else -> { initializeReturnMode("ItemWise") }
        }
    }

    /**
     * Public so a mode chosen outside this class can be applied. Any value other than "BillWise",
     * including "Both", gives item-wise return.
     */
    fun initializeReturnMode(mode: String) {
        when (mode) {
            "BillWise" -> { initializeBillWiseSalesReturnFragment() }
            else -> { initializeItemWiseSalesReturnFragment() }
        }
    }

    private fun showReturnModeDialog() {
        // The dialog opens with the cart's current returnMode.
        ReturnModeDialog.showDialog(context.fragmentManager,
            context.shoppingCartFragment.returnMode)
    }

    /**
     * Item-wise return stays on the cart screen. isReturnWithBill follows the IWSRTH switch.
     */
    private fun initializeItemWiseSalesReturnFragment() {
        customPopBackStack()
        context.supportActionBar!!.setTitle(context.fetchString(R.string.sales_return))
        parentLayout.visibility = View.VISIBLE
        showGridBottomView()

        context.shoppingCartFragment.changeCartMode(CustomerActivity.SALESRETURN)

        context.shoppingCartFragment.returnMode = ReturnMode.ItemWise.toString()
        context.shoppingCartFragment
            .isReturnWithBill = getReturnWithBillStatus("ItemWise")
    }

    /**
     * Bill-wise return hides the cart layout and shows a new SalesReturnFragment full screen. Its
     * isReturnWithBill is always true.
     */
    private fun initializeBillWiseSalesReturnFragment() {
        customPopBackStack()
        parentLayout.visibility = View.INVISIBLE
        fragmentTransaction = context.supportFragmentManager.beginTransaction()
        context.salesReturnFragment = SalesReturnFragment()

        context.shoppingCartFragment.changeCartMode(CustomerActivity.SALESRETURN)
        context.shoppingCartFragment.returnMode = ReturnMode.BillWise.toString()
        context.shoppingCartFragment
            .isReturnWithBill = getReturnWithBillStatus("BillWise")

        fragmentTransaction.replace(R.id.content_layout, context.salesReturnFragment)
        fragmentTransaction.addToBackStack("salesReturnFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Builds a new ReceiptFragment each time with an isPortrait argument and commits it full
     * screen.
     */
    fun initialiseReceiptFragment() {
        customPopBackStack()
        parentLayout.visibility = View.INVISIBLE
        fragmentTransaction = context.supportFragmentManager.beginTransaction()
        context.receiptFragment = ReceiptFragment().apply {
            arguments = bundleOf("isPortrait" to AppSettings.isPortrait())
        }
        fragmentTransaction.replace(R.id.content_layout, context.receiptFragment)
        fragmentTransaction.addToBackStack("receiptFragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Always builds and stores a new SessionFragment. It is committed here only on redirect, with
     * the title "Session"; otherwise onDrawerClosed commits it.
     */
    private fun initialiseSessionFragment() {
        customPopBackStack()
        parentLayout.visibility = View.INVISIBLE
        context.sessionFragment = SessionFragment().apply {
            arguments = bundleOf("isPortrait" to AppSettings.isPortrait())
        }
        context.removeReprintMenu(context.menu)
        if (isScreenRedirected) {
            isScreenRedirected = false
            context.supportActionBar!!.title = "Session"
            fragmentTransaction = context.supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.content_layout, context.sessionFragment)
            fragmentTransaction.addToBackStack("sessionFragment")
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    @Suppress("SwallowedException")
    private fun initialiseRePrintFragment() {
        customPopBackStack()
        context.supportActionBar!!.setTitle(context.fetchString(R.string.transactions))
        parentLayout.visibility = View.INVISIBLE
        context.reprintFragment = ReprintFragment()
        try {
            context.removeReprintMenu(context.menu)
            if (isScreenRedirected) {
                isScreenRedirected = false
                fragmentTransaction = context.supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.content_layout, context.reprintFragment)
                fragmentTransaction.addToBackStack("rePrintFragment")
                fragmentTransaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            Log.d(NavigationWrapper::class.simpleName, e.toString())
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun initializeSettingsFragment(screenRedirection: Boolean) {
        customPopBackStack()
        if (!screenRedirection) {
            context.supportActionBar!!.title = context.fetchString(R.string.settings)
            parentLayout.visibility = View.INVISIBLE
            context.settingsFragment = SettingsFragment().apply {
                arguments = bundleOf("screenRedirected" to "notRedirected")
            }
            appContext.removeMenuGroups(context.menu)
        } else {
            context.supportActionBar!!.title = context.fetchString(R.string.settings)
            fragmentTransaction = context.supportFragmentManager.beginTransaction()
            parentLayout.visibility = View.INVISIBLE
            context.settingsFragment = SettingsFragment().apply {
                arguments = bundleOf(
                    "screenRedirected" to "selectPrinter",
                    "reDirectingScreen" to reDirectedScreen,
                )
            }
            isScreenRedirected = false
            fragmentTransaction.replace(R.id.content_layout, context.settingsFragment)
            fragmentTransaction.addToBackStack("settingsFragment")
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Committed right away, then the activity is bound to the payment service.
     */
    private fun initialiseVoidPaymentsFragment() {
        customPopBackStack()
        parentLayout.visibility = View.INVISIBLE
        context.voidPaymentFragment = VoidPaymentFragment()
        fragmentTransaction = context.supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.content_layout, context.voidPaymentFragment)
        fragmentTransaction.addToBackStack("voidPaymentFragment")
        fragmentTransaction.commitAllowingStateLoss()
        context.bindToPaymentService()
    }

    private fun initialiseReportFragment() {
        val reportsIntent = Intent(context, ReportsWebViewActivity::class.java)
        // The activity's result handling must match REQ_CODE_FOR_REPORTS to recognise the reports
        // result.
        context.startActivityForResult(reportsIntent, REQ_CODE_FOR_REPORTS)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun customPopBackStack() {
        if (context.isSettingsFragmentInitialized()) {
            if (context.supportFragmentManager
                    .fragments.last() == context.settingsFragment) {
                context.performHomeScreenUiActions(true)
            }
        }
        try {
            context.supportFragmentManager.popBackStackImmediate(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Returns false when no drawer has been looked up yet.
     */
    fun isNavigationDrawerOpen() = drawer != null && drawer!!.isDrawerOpen(GravityCompat.START)

    fun closeNavigationDrawer() {
        // Closing starts only when the drawer is open. For a choice made from the open drawer,
        // that close is what triggers onDrawerClosed.
        if (drawer != null && drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer!!.closeDrawer(GravityCompat.START)
        }
    }

    companion object {
        /**
         * Used as the home-screen fallback; checkScreenVisibility never counts it as visible.
         */
        private const val TRANSACTIONS = "Transactions"
        private const val REQ_CODE_FOR_REPORTS = 5599
    }

    fun getAboutModalFragment(): AboutModalFragment? {
        return aboutModalFragment
    }

    /**
     * ASRWB and IWSRTH both on gives "Both". ASRWB on alone gives "BillWise". ASRWB off gives
     * "ItemWise" whatever IWSRTH is set to.
     */
    private fun getSalesReturnMode(): String {
        return if (configurationFactory.configForKey("ASRWB")
                .switchValue() &&
            configurationFactory.configForKey("IWSRTH")
                .switchValue()
        ) {
            "Both"
        } else if (configurationFactory.configForKey("ASRWB")
                .switchValue()
        ) {
            "BillWise"
        } else {
            "ItemWise"
        }
    }

    private fun getReturnWithBillStatus(returnMode: String): Boolean {
        // "BillWise" always gives true. For "ItemWise" the IWSRTH switch decides, so with it off
        // an item-wise return has no bill.
        return returnMode == "BillWise" ||
                configurationFactory.configForKey("IWSRTH")
                    .switchValue()
    }

}
