package com.rennero.sellquick.mvvm.sales

import android.content.SharedPreferences
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.SyncActions
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.modals.RegistersSelectionModal
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.APIResources
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.manager.SyncEngine
import com.rennero.synclibrary.service.CompletionHandler
import com.google.android.material.navigation.NavigationView

class SalesActivity
    : BaseActivity(), SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener,
    SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener,
    TenderComplete, ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface,
    ProductsListFragment.ModalInteractionListener, ReprintComplete, SearchDataListener, CartTransaction,
    RegistrationInterface, PrintComplete, ProductGridListener {

    private lateinit var appContext: AppContext
    private lateinit var appSettings: AppSettings
    private lateinit var syncActions: SyncActions
    private lateinit var syncEngine: SyncEngine
    lateinit var navigationView: NavigationView
    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var searchView: SearchView
    private lateinit var sharedPreferences: SharedPreferences

    // Returns false until shoppingCartFragment is assigned, so calling this before the cart
    // fragment exists does not throw.
    fun isCartNotEmpty(): Boolean =
        if (this::shoppingCartFragment.isInitialized) {
            // The cart counts as non-empty if it has items or headers. With the default customer,
            // any header counts. Otherwise only headers other than the default customer count.
            if (!shoppingCartFragment.cartHasItems() && !when (shoppingCartFragment.isDefaultCustomer) {true -> shoppingCartFragment.cartHasHeaders(); else -> shoppingCartFragment.cartHasHeadersWithoutDefaultCustomer() }) {
                false
            } else true
        } else false

    fun startRegistration() {
        initialiseUserActionButton()

        // An unregistered device with no internet gets an alert and stops here. A device that
        // needs no registration goes on even offline.
        if (!appSettings.isInternetConnected && appSettings.shouldRegister()) {
            showNeutralAlert(R.string.registration_error_title, R.string.no_internet_available_error_message)
        } else if (appSettings.shouldSelectLocation() || appSettings.shouldRegister()) {
            RegistersSelectionModal(this).startRegistersSelection()
        } else {
            registrationSuccessful()
        }
    }

    fun initializeCounterName() {
        // This id comes from the gokiosk R class, not this app's R.
        val counterNameText = navigationView.getHeaderView(0).findViewById<View>(com.rennero.sellquick.gokiosk.R.id.counter_name) as TextView
        counterNameText.text = appSettings.getRegisterName()
    }

    fun initializeCounterEmail() {
        val counterEmailText = navigationView.getHeaderView(0).findViewById<View>(R.id.register_email) as TextView
        // The email is shown only for Zoho; otherwise the row is hidden.
        if (appSettings.isZoho())
            counterEmailText.text = appSettings.getRegisterEmail()
        else
            counterEmailText.visibility = View.GONE
    }

    fun initializeShopName() {
        val shopName = navigationView.getHeaderView(0).findViewById<View>(R.id.company_name) as TextView
        // Reset to VISIBLE first because an earlier call may have hidden it.
        shopName.visibility = View.VISIBLE
        // The settings shop name is used only when non-empty and Zoho. Otherwise the company name
        // is used, and the view is hidden when that is null or empty.
        if (appSettings.getShopName().length > 0 && appSettings.isZoho()) {
            shopName.text = appSettings.getShopName()
        } else {
            if (appContext.locationRepository().findCompanyName(appSettings.getCompanyId()).isNullOrEmpty()) {
                shopName.visibility = View.GONE
            } else
                shopName.text = appContext.locationRepository().findCompanyName(appSettings.getCompanyId())
        }
    }

    fun favoriteFetchCompleted() {
        // Read once so the same value drives the matrix computation and whether fullSyncComplete
        // is recorded. fullSyncComplete is only called when a full sync was pending.
        val isFullSyncInProgress = appSettings.shouldFullSyncResources()
        appContext.matrixRepository().computeMatrixCombinations(isFullSyncInProgress)
        if (isFullSyncInProgress)
            appSettings.fullSyncComplete()
        // Clearing runs only after favourites are fetched, and the flag is reset straight after,
        // so one request clears once.
        if (appSettings.shouldClearSalesAndOrders()) {
            clearSalesAndOrders()
            appSettings.salesAndOrdersCleared()
        }
    }

    fun registrationSuccessful() {
        try {
            // A pending full sync runs even in kiosk mode, while incremental sync is skipped in
            // kiosk mode. Exceptions from starting either sync are reported here rather than
            // propagated.
            if (appSettings.shouldFullSyncResources()) {
                doFullSync()
            } else if (!Kiosk.init().isKioskMode()) {
                doIncrementalSync()
            }
        } catch (e: Exception) {
            postAndPrintStackTrace(e)
        }
    }

    @Throws(Exception::class)
    fun doFullSync() {
        if (this::shoppingCartFragment.isInitialized && !shoppingCartFragment.cartHasItems()) {
            shoppingCartFragment.updateCartProductCount(0)
        }
        println("Full Sync has Started:::")
        nullSafeSpinner.setAndShowHud(fetchString(R.string.please_wait), fetchString(R.string.syning_data))
        syncEngine.fullSyncAPIResources(object : CompletionHandler<APIResources> {
            override fun onSuccess(resources: APIResources) {
                appContext.licenseValidationService().validateLicense("757")
                println("Full Sync completed.")
                syncCompleted("FullSync")
                // app_started_first_time is set to false only on success, so a failed full sync
                // leaves it unchanged.
                updateAppReopenedStatus()
            }

            override fun onFailure(throwable: Throwable) {
                println("Full Sync failed" + throwable.message)
                appSettings.fullSyncFailed()
                // The spinner is dismissed only in this branch; the success path hands off to
                // syncCompleted.
                nullSafeSpinner.dismissHud()
                throwable.printStackTrace()
                showNeutralAlert(R.string.full_sync_error, R.string.unexpected_error)
            }
        },
            this)
    }

    fun doIncrementalSync() {
        // No sync work once the activity is finishing.
        if (isFinishing)
            return

        if (this::shoppingCartFragment.isInitialized && !shoppingCartFragment.cartHasItems()) {
            shoppingCartFragment.updateCartProductCount(0)
        }

        // Connection statuses other than these two do nothing.
        when (appSettings.runConnectionValidations()) {
            AppSettings.InternetConnectionStatus.NO_INTERNET ->
                nullSafeSpinner.updateResultHud("failure", 1000, fetchString(R.string.please_check), fetchString(R.string.internet_connection))
            AppSettings.InternetConnectionStatus.INTERNET_CONNECTED ->
                if (hasItemsInCart("IncrementalSync")) nullSafeSpinner.dismissHud()
                else {
                    // isMenuInitialized is checked first so searchView is only read once the menu
                    // is set up.
                    if (isMenuInitialized && !searchView.isIconified) searchView.isIconified = true
                    // Pre-sync actions run before offline sales are pushed.
                    syncActions.triggerPreSyncActions()
                    syncOfflineSales(offlineSaleSyncCompletionHandler)
                }
            else -> {
            }
        }
    }

    private fun updateAppReopenedStatus() {
        val editor = sharedPreferences.edit()
        editor.putBoolean("app_started_first_time", false)
        // apply writes in the background without blocking the UI thread.
        editor.apply()
    }

    fun showNeutralAlert(titleId: Int, messageId: Int) {
        val materialDialog = MaterialDialog.Builder(this)
            .onPositive { dialog, _ -> dialog.dismiss() }
            .title(fetchString(titleId))
            .content(fetchString(messageId))
            .cancelable(false)
            .negativeText("OK")
            .negativeColorRes(R.color.colorAccent)
            .show()
        val button = materialDialog.getActionButton(DialogAction.POSITIVE)
        button.isAllCaps = false
    }

    fun showNeutralAlertForRegister(title: String, message: String) {
        val materialDialog = MaterialDialog.Builder(this)
            .onPositive { dialog, _ -> dialog.dismiss() }
            .title(title)
            .content(message)
            .cancelable(false)
            .negativeText("OK")
            .negativeColorRes(R.color.colorAccent)
            .show()
        val button = materialDialog.getActionButton(DialogAction.POSITIVE)
        button.isAllCaps = false
    }

    // Not cancelable, and the only button logs out, so this dialog closes only by logging out.
    fun showLogoutAlert(title: String, message: String) {
        val materialDialog = MaterialDialog.Builder(this)
                .onPositive { _, _ -> logout() }
                .title(title)
                .content(message)
                .cancelable(false)
                .positiveText("Logout")
                .positiveColorRes(R.color.colorAccent)
                .show()
        val button = materialDialog.getActionButton(DialogAction.POSITIVE)
        button.isAllCaps = false
    }
}
