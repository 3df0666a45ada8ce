package com.rennero.sellquick.mvvm.sales

import android.content.Intent
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.application.sessionlibrary.SessionContext
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.application.sessionlibrary.repository.SessionRepository
import com.rennero.library.BaseActivity
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.RegisterTransitionActivity
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.fragments.SalesReturnFragment
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.fragments.ShoppingCartActionsFragment
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.registrationlibrary.activities.EnterOtpActivity
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.registrationlibrary.services.RegistrationService
import com.rennero.sellquick.repository.ResetFunctionalities
import com.rennero.sellquick.repository.UnsyncedSalesRepository
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.services.SessionPostService
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.service.CompletionHandler
import com.google.android.material.navigation.NavigationView
import java.io.Serializable

class SalesActivity:
    BaseActivity(),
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

    internal lateinit var appContext: AppContext

    internal lateinit var appSettings: AppSettings

    lateinit var navigationView: NavigationView

    lateinit var navigationWrapper: NavigationWrapper

    internal lateinit var registrationService: RegistrationService

    internal lateinit var sessionContext: SessionContext

    private lateinit var sessionPostService: SessionPostService

    private lateinit var unsyncedSalesRepository: UnsyncedSalesRepository

    internal lateinit var toast: CustomToast

    private lateinit var resetFunctionalities: ResetFunctionalities

    lateinit var shoppingCartFragment: ShoppingCartFragment

    lateinit var shoppingCartActionsFragment: ShoppingCartActionsFragment


    private fun initialiseUserActionButton() {
        val userActionLayout = navigationView.findViewById<LinearLayout>(R.id.user_action)
        val userActionTextView = navigationView.findViewById<TextView>(R.id.user_action_text)
        // The user name lives in the drawer's first header view (index 0), not in the menu body
        // searched above.
        val logoutTextView = navigationView.getHeaderView(0).findViewById<TextView>(R.id.user_name)
        logoutTextView.text = appSettings.getUserName()

        initializeCounterName()
        initializeCounterEmail()
        initializeShopName()

        // The same drawer button does two jobs. In live mode it logs out; otherwise it starts the
        // OTP flow that switches the app to live. Label, background and click handler are all
        // swapped together.
        if (appSettings.isInLiveMode()) {
            userActionTextView.text = fetchString(R.string.logout)
            userActionLayout.background = ContextCompat.getDrawable(this, R.drawable.logout_drawable)
            userActionLayout.setOnClickListener { getLogoutConfirmation() }
        } else {
            userActionTextView.text = fetchString(R.string.switch_to_live)
            userActionLayout.background = ContextCompat.getDrawable(this, R.drawable.switch_to_live_drawable)
            userActionLayout.setOnClickListener { triggerOtpAndStartOtpActivity() }
        }
    }

    private fun getLogoutConfirmation() {
        // Logout is refused while the cart holds items; every later check is skipped.
        if (hasItemsInCart("Logout")) return

        // Outside Zoho mode an open session must be closed first. Zoho mode skips this session
        // check.
        if (!appSettings.isZoho()) {
            val sessionRepo: SessionRepository = sessionContext.sessionRepository()
            if (sessionRepo.getOpenSession() != null) {
                toast.alertToast(fetchString(R.string.please_close_the_open_session_to_logout))
                return
            }
        }

        if (!appSettings.isInternetConnected()) {
            toast.alertToast("Please connect to internet to logout")
            return
        }

        // Unsynced sales only stop logout in Zoho mode, where the user is asked to sync them.
        // Outside Zoho mode they do not block the confirmation dialog.
        if (!appContext.unsyncedSalesRepository().getUnsyncedSales().isEmpty()) {
            if (appSettings.isZoho()) {
                offlineBillSyncConfirmation()
                return
            }
        }

        val dialog = MaterialDialog.Builder(this)
            .title(fetchString(R.string.logging_out))
            .content(
                Html.fromHtml(
                    "<font color=" + ContextCompat.getColor(
                        this,
                        R.color.popup_content_color
                    ) + ">" + fetchString(R.string.logout_confirmation) + "</font>"
                )
            )
            .positiveText("Log Out")
            .negativeText("Cancel")
            .onPositive { dialog, action -> logout() }.show()
        // The action buttons are fetched after show() so their labels can be shown as written
        // ("Log Out", "Cancel") rather than all caps.
        val positiveAction = dialog.getActionButton(DialogAction.POSITIVE)
        positiveAction.isAllCaps = false
        val negativeAction = dialog.getActionButton(DialogAction.NEGATIVE)
        negativeAction.isAllCaps = false
    }

    /**
     * Stays unset until initializeCustomerSelectionHandler runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerSelectionHandler: CompletionHandler<CustomerViewModel>

    fun initializeCustomerSelectionHandler(handler: CompletionHandler<CustomerViewModel>) {
        customerSelectionHandler = handler
    }

    private fun initializeHelpUsImproveModalFragment(registeredEmail: String) {
        if (registeredEmail != "") {
        }
    }

    /**
     * Credentials are deleted and the logged-out flag is set before leaving. In Zoho mode the base
     * params map is passed on as a Serializable extra and this activity is finished. Otherwise
     * startLoginActivity takes over.
     */
    fun forceLogout() {
        resetFunctionalities.deleteLoginCredentials()
        appSettings.setAppLoggedOut(true)
        if (appSettings.isZoho()) {
            val registrationIntent = Intent(this@SalesActivity, RegisterTransitionActivity::class.java)
            registrationIntent.putExtra("paramsFromBase", appContext.registerService().getBaseParamsMap() as Serializable)
            startActivity(registrationIntent)
            finish()
        } else {
            startLoginActivity()
        }
    }

    /**
     * In Zoho mode, shouldCloseRegister = true resets the register on the server before logging
     * out; false goes straight to the library logout. Outside Zoho mode the result depends on the
     * open session. With none, logout is immediate. An auto-mode session with an empty cart is
     * closed on the server first. Any other case, including an auto session with items in the
     * cart, only shows the "close the open session" toast.
     */
    fun logout(shouldCloseRegister: Boolean = true) {
        shoppingCartFragment.closeFabMenu()
        if (appSettings.isZoho()) {
            if (hasItemsInCart("Logout")) return
            if (shouldCloseRegister) {
                resetRegisterForZohoAndLogout()
            } else {
                initiateLogoutForZoho(true)
            }
        } else {
            val sessionRepo: SessionRepository = sessionContext.sessionRepository()
            val currentSession = sessionRepo.getOpenSession()
            if (currentSession == null) {
                navigationWrapper.closeNavigationDrawer()
                forceLogout()
            } else if (currentSession.isAutoMode && !hasItemsInCart("Logout")) {
                // The drawer is closed and logout happens only after the auto session has closed;
                // on failure the user stays logged in.
                sessionPostService.closeAutoSession(object : com.rennero.synclibrary.service.CompletionHandler<Boolean?> {
                    override fun onSuccess(aBoolean: Boolean?) {
                        navigationWrapper.closeNavigationDrawer()
                        forceLogout()
                    }

                    override fun onFailure(throwable: Throwable) {
                        toast.alertToast("Unable to Logout : " + throwable.message)
                    }
                })
            } else {
                toast.alertToast(fetchString(R.string.please_close_the_open_session_to_logout))
            }
        }
    }

    /**
     * Connectivity is checked before the HUD is shown, so no HUD is left open when offline. On
     * success the HUD stays up until initiateLogoutForZoho dismisses it.
     */
    fun resetRegisterForZohoAndLogout() {
        if (!appSettings.isInternetConnected()) {
            toast.alertToast("Please connect to internet to logout")
            return
        }
        nullSafeSpinner.setAndShowHud("Please wait", "Logging Out")
        appContext.registerService()
            .resetRegisterForZoho(object : com.rennero.synclibrary.service.CompletionHandler<APIResponse> {
                override fun onSuccess(putResponse: APIResponse) {
                    initiateLogoutForZoho(true)
                }

                override fun onFailure(throwable: Throwable) {
                    nullSafeSpinner.dismissHud()
                    toast.alertToast("Logout failed. Please try again")
                }
            })
    }

    /**
     * Local data is wiped only after the library logout succeeds. The order is databases, then
     * local files, then forceLogout. On failure nothing is deleted and the user stays logged in.
     */
    fun initiateLogoutForZoho(shouldCloseNavDrawer: Boolean) {
        registerLibraryContext.logout(object : com.rennero.sellquick.registrationlibrary.services.CompletionHandler<String?> {
            override fun onSuccess(successObject: String?) {
                nullSafeSpinner.dismissHud()
                if (shouldCloseNavDrawer) {
                    navigationWrapper.closeNavigationDrawer()
                }
                resetFunctionalities.resetCompleteDatabases()
                resetFunctionalities.destroyLocalFiles()
                forceLogout()
            }

            override fun onFailure(throwable: Throwable?) {
                nullSafeSpinner.dismissHud()
                toast.alertToast("Logout failed. Please try again")
            }
        })
    }

    lateinit var cameraBarcodeMenuItem: MenuItem

    /**
     * Lets callers test the lateinit menu item before touching it, since it is only set once the
     * camera barcode menu is created.
     */
    fun isCamerBarcodeInitialized(): Boolean = this::cameraBarcodeMenuItem.isInitialized

    /**
     * Both callbacks dismiss the HUD shown here. On success the OTP message is shown before the
     * OTP screen opens.
     */
    internal fun triggerOtpAndStartOtpActivity() {
        nullSafeSpinner.setAndShowHud(
            fetchString(R.string.please_wait),
            fetchString(R.string.contacting_server)
        )
        registrationService.postUserDetailsToSam(object : com.rennero.sellquick.registrationlibrary.services.CompletionHandler<com.rennero.sellquick.registrationlibrary.client.APIResponse> {
            override fun onSuccess(successObject: com.rennero.sellquick.registrationlibrary.client.APIResponse) {
                nullSafeSpinner.dismissHud()
                toast.infoToast(registerResponseValidator.getOtpMessage())
                startOtpActivityForSwitchToLive()
            }

            override fun onFailure(throwable: Throwable) {
                nullSafeSpinner.dismissHud()
                toast.alertToast((throwable.message))
            }
        }, true, true)
    }

    private fun startOtpActivityForSwitchToLive() {
        val registrationIntent = Intent(this, EnterOtpActivity::class.java)
        // The flag tells EnterOtpActivity it was opened to switch to live rather than for first
        // registration.
        registrationIntent.putExtra("switchToLive", true)
        startActivity(registrationIntent)
    }

    private lateinit var registerLibraryContext: RegistrationLibraryContext

    /**
     * The fragment is only created when the current layout has its container. If not,
     * shoppingCartActionsFragment stays uninitialised and reading it throws.
     * commitAllowingStateLoss lets the commit run after state is saved, at the cost of losing the
     * transaction if the activity is restored.
     */
    private fun initialiseShoppingCartActionsFragment() {
        if (findViewById<View?>(com.rennero.sellquick.gokiosk.R.id.shopping_cart_actions_fragment_container) != null) {
            shoppingCartActionsFragment = ShoppingCartActionsFragment()
            supportFragmentManager
                .beginTransaction()
                .add(com.rennero.sellquick.gokiosk.R.id.shopping_cart_actions_fragment_container, shoppingCartActionsFragment)
                .commitAllowingStateLoss()
        }
    }

    lateinit var settingsFragment: SettingsFragment
    lateinit var salesReturnFragment: SalesReturnFragment
    fun isSettingsFragmentInitialized(): Boolean = this::settingsFragment.isInitialized

    /**
     * Same rule as the actions fragment: no container means shoppingCartFragment is never set.
     * logout() calls closeFabMenu on it unguarded.
     */
    private fun initialiseShoppingCartFragment() {
        if (findViewById<View?>(com.rennero.sellquick.gokiosk.R.id.shopping_cart_fragment_container) != null) {
            shoppingCartFragment = ShoppingCartFragment()
            supportFragmentManager
                .beginTransaction()
                .add(com.rennero.sellquick.gokiosk.R.id.shopping_cart_fragment_container, shoppingCartFragment)
                .commitAllowingStateLoss()
        }
    }

    lateinit var productCollectionFragment: ProductCollectionFragment

    /**
     * No container in the layout leaves productCollectionFragment unset; use
     * safeGetProductCollectionFrag to read it.
     */
    private fun initialiseProductCollectionFragment() {
        if (findViewById<View?>(R.id.product_fragment_container) != null) {
            productCollectionFragment = ProductCollectionFragment()
            supportFragmentManager
                .beginTransaction()
                .add(R.id.product_fragment_container, productCollectionFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Returns null instead of throwing when the layout had no product container.
     */
    fun safeGetProductCollectionFrag(): ProductCollectionFragment? =
        if (this::productCollectionFragment.isInitialized) productCollectionFragment else null

    /**
     * salesReturnFragment is never assigned here, so this returns null until some caller sets it.
     */
    fun safeGetSalesReturnFrag(): SalesReturnFragment? =
        if (this::salesReturnFragment.isInitialized) salesReturnFragment else null
}
