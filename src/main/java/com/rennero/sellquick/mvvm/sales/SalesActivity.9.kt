package com.rennero.sellquick.mvvm.sales

import android.graphics.Color
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.library.BaseFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.google.android.material.navigation.NavigationView
import org.jetbrains.anko.bundleOf

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener, MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener, SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener, TenderComplete, ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface, ProductsListFragment.ModalInteractionListener, ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface, PrintComplete, ProductGridListener {

    lateinit var toast: CustomToast
    lateinit var reprintFragment: ReprintFragment
    lateinit var settingsFragment: SettingsFragment

    lateinit var appContext: AppContext
    lateinit var appSettings: AppSettings

    lateinit var parentLayout: LinearLayout
    private var productCollectionLayout: LinearLayout? = null
    lateinit var toolbar: Toolbar
    lateinit var productCollectionFragment: ProductCollectionFragment
    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var sessionFragment: SessionFragment

    lateinit var navigationView: NavigationView
    lateinit var navigationWrapper: NavigationWrapper

    companion object


    override fun onBackPressed() {

        // Fragments may not be created yet, so each is checked before use.
        if (this::shoppingCartFragment.isInitialized) {
            if (!shoppingCartFragment.cartHasItems()) {
                shoppingCartFragment.updateCartProductCount(0)
            }
        }

        if (this::productCollectionFragment.isInitialized) {
            productCollectionFragment.customNotifyDataSetChanged(productCollectionFragment)
        }

        parentLayout.visibility = View.VISIBLE

        // An open drawer takes precedence: back only closes it.
        if (navigationWrapper.isNavigationDrawerOpen()) {
            navigationWrapper.closeNavigationDrawer()
        } else {

            val manager: FragmentManager = supportFragmentManager

            val lastFragment: BaseFragment? = getLastBaseFragmentFromStack(manager)
            val previousBaseFragmentFromStack: BaseFragment? = getPreviousBaseFragmentFromStack(manager)

            // Leaving settings restores the home screen UI before the stack is handled.
            if(isSettingsFragmentInitialized() && lastFragment == settingsFragment){
                performHomeScreenUiActions(true)
            }

            // A fragment that can go back handles it itself, except when the entry beneath it is
            // the reprint or session screen, where the stack is popped instead.
            if (lastFragment != null && lastFragment.canGoBack()) {

                // Returning to the reprint screen: the title is rebuilt from
                // reprintFragment.selectedBill, which must be non-null here or the !! below
                // throws.
                if (this::reprintFragment.isInitialized && (previousBaseFragmentFromStack != null) && (previousBaseFragmentFromStack == reprintFragment)) {

                    val selectedBill: ReprintModel? = reprintFragment.selectedBill

                    when {
                        // With isZoho() the title is a fixed string chosen by orientation; the
                        // bill is only read on the non-Zoho path.
                        appSettings.isZoho() -> {
                            if (AppSettings.isPortrait()) {
                                supportActionBar?.title = fetchString(R.string.transaction_details)
                            } else {
                                supportActionBar?.title = fetchString(R.string.transactions)
                            }
                        }
                        appSettings.isZoho() -> supportActionBar?.apply {
                            title = "${selectedBill?.getReprintInvoiceNumberLabel()} ${selectedBill?.getCounterWisePrefix()!!}${
                                String.format(
                                    "%0${appSettings.getInvoiceSequenceDigits()}d",
                                    selectedBill!!.getInvoiceNo()
                                )
                            }"
                        }
                        else -> supportActionBar?.apply {
                            // Label, a space, then prefix and invoice number run together, e.g.
                            // label "Bill No", prefix "A", invoice 42 gives "Bill No A42".
                            title = "${selectedBill?.getReprintInvoiceNumberLabel()} ${selectedBill?.getCounterWisePrefix()!!}${selectedBill!!.getInvoiceNo()}"
                        }
                    }


                    // Flag the settings redirect on the shared ProductHolder, then retire any
                    // pending "selectPrinter" redirect so a later back press does not replay it.
                    val instance = ProductHolder.instance();
                    instance.setScreenRedirectedToSettings(true);
                    resetSettingsRedirectectionValue()

                    super.onBackPressed()
                } else if (this::sessionFragment.isInitialized && (previousBaseFragmentFromStack != null) && (previousBaseFragmentFromStack == sessionFragment)) {
                    supportActionBar?.title = "Session"

                    val instance = ProductHolder.instance();
                    instance.setScreenRedirectedToSettings(true);
                    resetSettingsRedirectectionValue()

                    super.onBackPressed()
                } else {
                    lastFragment.popView()
                    fragmentListener(lastFragment)
                    navigationWrapper.shouldGoBackOnHomePress(false, toolbar)
                }

            } else {

                if (manager.backStackEntryCount > 0) {

                    // Back is refused while the cart holds items of a mode other than the home
                    // screen's; the user must clear that cart first.
                    if (isCartNotEmpty() && navigationWrapper.getHomeScreen() != shoppingCartFragment.cartMode) {
                        toast.alertToast("Please clear the ${shoppingCartFragment.cartMode} cart to use ${navigationWrapper.getHomeScreen()} feature")
                    } else {
                        super.onBackPressed()

                        if(isSettingsFragmentInitialized()){
                            val fragmentArguments = settingsFragment.arguments
                            if (fragmentArguments != null) {
                                // Whenever settingsFragment has arguments they must carry
                                // "screenRedirected", or this throws.
                                val screenRedirectedFrom = fragmentArguments.getString("screenRedirected")!!
                                val reDirectingScreen = fragmentArguments.getString("reDirectingScreen")

                                supportActionBar?.setTitle(fetchString(R.string.transactions))

                                // Back from printer selection: reopen the screen that redirected to settings
                                if (screenRedirectedFrom == "selectPrinter") {
                                    // Mark the redirect as handled so the next back press takes
                                    // the normal path.
                                    settingsFragment.arguments = bundleOf(
                                        "screenRedirected" to "redirectedCompleted"
                                    )

                                    // The redirecting screen is reopened through its navigation
                                    // item only in landscape; in portrait nothing is reopened.
                                    if (!AppSettings.isPortrait()) {
                                        appContext.activityContext().navigationWrapper.screenRedirected = true
                                        appContext.activityContext().navigationWrapper.onNavigationItemSelected(this.getNavItemBasedOnRedirectedScreen(reDirectingScreen)!!)
                                    }

                                    // Return so that initializeHomeScreen() does not replace the
                                    // screen just reopened.
                                    return
                                }
                            }
                        }

                        // Any other back from the stack rebuilds the home screen.
                        initializeHomeScreen()
                    }
                } else {

                    // With an empty back stack, an open camera scan is closed first; only the next
                    // back press leaves the activity.
                    if (ProductCollectionFragment.isCameraScanOnProgress) {
                        toggleCameraIconColor()
                        productCollectionFragment.toggleCameraScanLayout()
                    } else {
                        productCollectionFragment.reloadData()
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Maps the screen that redirected to settings to its menu item; null or any unknown value
     * falls back to the reprint item.
     */
    private fun getNavItemBasedOnRedirectedScreen(reDirectedScreen: String?):MenuItem?{
        if(reDirectedScreen == "transaction_screen"){
            return appContext.activityContext().navigationView.menu.findItem(R.id.nav_re_print)
        }else if (reDirectedScreen == "session_screen"){
            return appContext.activityContext().navigationView.menu.findItem(R.id.nav_session)
        } else{
            return appContext.activityContext().navigationView.menu.findItem(R.id.nav_re_print)
        }
    }

    /**
     * Grid view uses a grey background, every other view type white.
     */
    fun refreshGridMode() {
        if (productCollectionFragment.viewType == "Grid") {
            productCollectionFragment.productCollectionLayout!!.setBackgroundColor(
                Color.parseColor(
                    "#f2f3f6"
                )
            )
        } else {
            productCollectionFragment.productCollectionLayout!!.setBackgroundColor(
                Color.parseColor(
                    "#FFFFFF"
                )
            )
        }

        productCollectionFragment.refreshCategory()
        productCollectionFragment.refreshCategory()
        productCollectionFragment.customNotifyDataSetChanged(productCollectionFragment)
    }

    /**
     * Only a pending "selectPrinter" value is rewritten; any other "screenRedirected" value is
     * left as is. A missing key with arguments present throws.
     */
    fun resetSettingsRedirectectionValue(){
        if (isSettingsFragmentInitialized()) {
            val fragmentArguments = this.settingsFragment.arguments;
            if (fragmentArguments != null) {
                val screenRedirectedFrom =
                    fragmentArguments.getString("screenRedirected")!!;

                if (screenRedirectedFrom == "selectPrinter") {
                    settingsFragment.arguments =
                        bundleOf("screenRedirected" to "redirectedCompleted");
                }
            }
        }
    }

}
