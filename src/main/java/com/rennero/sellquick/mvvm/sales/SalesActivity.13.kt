package com.rennero.sellquick.mvvm.sales

import android.content.Context
import android.hardware.Camera
import android.text.InputType
import android.view.MenuItem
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
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.EasyMaterialDialog
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.AuthenticationFragment
import com.rennero.sellquick.modals.ChatModalFragment
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.repository.OrderRepository
import com.rennero.sellquick.repository.SalesRepository
import com.rennero.sellquick.repository.ShoppingCartRepository
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.APIResources
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.manager.SyncEngine
import com.rennero.synclibrary.service.CompletionHandler

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener,
        MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener, SessionFragment.SessionActionListener,
        VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener, TenderComplete, ReceiptInterface,
        SessionDetail.PrintSessionListener, PeripheralLibInterface, ProductsListFragment.ModalInteractionListener,
        ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface, PrintComplete, ProductGridListener {

    /**
     * Request origins. hasItemsInCart and the customer-removal dialog use them to choose messages
     * and which action to resume.
     */
    companion object {
        private const val CLOSE_SESSION = "CloseSession"
        private const val INCREMENTAL_SYNC = "IncrementalSync"
        private const val LOGOUT = "Logout"
    }

    internal lateinit var appSettings: AppSettings
    internal lateinit var appContext: AppContext
    private lateinit var salesRepository: SalesRepository
    private lateinit var ordersRepository: OrderRepository
    private lateinit var syncEngine: SyncEngine
    private lateinit var syncActions: SyncActions
    private lateinit var shoppingCartRepository: ShoppingCartRepository
    private lateinit var toast: CustomToast

    lateinit var shoppingCartFragment: ShoppingCartFragment
    private lateinit var chatModalFragment: ChatModalFragment

    fun showPromptToExitKiosk() {
        val materialDialog = MaterialDialog.Builder(this)
                .title(fetchString(R.string.password_required))
                .content(fetchString(R.string.please_enter_password_to_turn_of_kiosk_mode))
                .cancelable(false)
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("Password", null, true) { _, kioskPassword ->
                    if ((if (!kioskPassword.isNullOrBlank()) kioskPassword.toString() else "") == Kiosk.init().kioskPassword)
                        disableKioskAndRestart()
                    else
                        toast.errorToast(fetchString(R.string.enter_correct_password))
                }
                .positiveText(fetchString(R.string.exit))
                .onPositive { _, _ -> }
                .negativeText(fetchString(R.string.forgot_password))
                .onNegative { _, _ ->
                    AuthenticationFragment.instance("self_checkout_mode_reset_password")
                            .show(fragmentManager, "")
                }.show()

        // Keeps the exit and forgot-password labels in their given case instead of all caps.
        materialDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        materialDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    fun disableKioskAndRestart() {
        // Both modes are switched off before the restart, so the app does not come back up in
        // either mode.
        Kiosk.init().kioskMode(false)
        Kiosk.init().endlessAisleMode(false)
        appContext.resetFunctionalities().restartApplication()
    }

    private fun isCameraPresent(): Boolean {
        // Any camera counts, front or back.
        return Camera.getNumberOfCameras() > 0
    }

    private fun showChatWindow() {
        if (appContext.appSettings().isInternetConnected) {
            chatModalFragment = ChatModalFragment()
            chatModalFragment.show(fragmentManager, " ")
        } else {
            toast.alertToast(fetchString(R.string.enable_internet_for_chat))
        }
        // Logged whether or not the chat window opened.
        AnalyticsUtils.logFirebaseEvent("live_chat_event")
    }

    /**
     * Blocks the requested action and returns true while any held cart exists or the cart is not
     * empty; only a false result lets the caller go on. The first held-cart check just picks a
     * more specific logout message when the open cart also has items.
     */
    private fun hasItemsInCart(requestFrom: String?): Boolean {
        if (hasHeldCarts()) {
            if (!shoppingCartFragment.isEmptyCart && requestFrom == LOGOUT) {
                toast.infoToast("Clear pending cart and held sales to close this session.")
                return true
            }
        }
        if (hasHeldCarts()) {
            if (requestFrom == LOGOUT)
                toast.infoToast("Clear held sales to close this session.")
            else
                toast.infoToast(fetchString(R.string.clear_pending_cart))
            return true
        }
        // Here the cart counts as not empty even though the fragment reports no items; the prompts
        // treat this as a customer left on the cart. Logout only gets a toast, while other
        // requests get a dialog that can clear the customer and resume the action. True is still
        // returned, so the caller stops now.
        if (isCartNotEmpty()) {
            if (shoppingCartFragment.isEmptyCart) {

                if (requestFrom == LOGOUT) {
                    if(appSettings.isZoho) {
                        toast.infoToast("Remove customer from cart for logout")
                    }else {
                        toast.infoToast(fetchString(R.string.please_remove_customer_from_cart))
                    }
                } else {
                    removeDefaultCustomerAlertDialog(requestFrom)
                }
            } else {
                if (requestFrom == LOGOUT)
                    toast.infoToast("Clear pending cart to close this session.")
                else
                    toast.infoToast(fetchString(R.string.clear_pending_cart))
            }
            return true
        }
        return false
    }

    private fun removeDefaultCustomerAlertDialog(requestFrom: String?) {
        removeCustomerAlertForIncrementalSync(object : CompletionHandler<Boolean> {
            // A null result does nothing. Any other request origin only clears the customer and
            // does not resume.
            override fun onSuccess(successObject: Boolean?) {
                successObject?.let {
                    shoppingCartFragment.removeCustomerDetailsFromCart()
                    when (requestFrom) {
                        INCREMENTAL_SYNC -> doIncrementalSync()
                        CLOSE_SESSION -> showSessionDialog(null, "actualCash")
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {
                // The dialog's negative button always passes a Throwable built with a message.
                toast.infoToast(throwable!!.message)
            }
        })
    }

    private fun removeCustomerAlertForIncrementalSync(completionHandler: CompletionHandler<Boolean>) {
        val builder = MaterialDialog.Builder(appContext.activityContext() as Context)
                .title(fetchString(R.string.cart_has_customer))
                .content(fetchString(R.string.clear_customer_confirmation))
                .positiveText(fetchString(R.string.ok))
                .negativeText(fetchString(R.string.cancel))
                .cancelable(false)
                .onPositive { _, _ -> completionHandler.onSuccess(true) }
                .onNegative { _, _ ->
                    completionHandler.onFailure(Throwable(fetchString(R.string.please_remove_customer_from_cart_to_proceed)))
                }
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)

        EasyMaterialDialog(builder).show()
    }

    /**
     * Any non-zero count counts as held.
     */
    private fun hasHeldCarts(): Boolean = shoppingCartRepository.numberOfHeldCarts() != 0

    private fun clearSalesAndOrders() {
        // Skipped entirely when offline, so old bills and orders are kept locally.
        if (appSettings.isInternetConnected) {
            salesRepository.clearOldSalesBills(applicationContext)
            ordersRepository.clearOldOrders()
        }
    }

    internal fun closeSpinnerWithErrorMessage(throwable: Throwable?) {

        // Being offline takes priority over the throwable's message. A null throwable or message
        // falls back to "Exception".
        val statusMessage: String = if (!appSettings.isInternetConnected) {
            "Internet appears to be offline"
        } else {
            throwable?.message ?: "Exception"
        }

        nullSafeSpinner.updateResultHud("failure", 1000, statusMessage, "")
    }

    private fun syncOfflineSales(saleSyncCompletionHandler: CompletionHandler<Void>) {
        println("Incremental Has Sync Started:::")
        nullSafeSpinner.setAndShowHud(fetchString(R.string.please_wait), fetchString(R.string.syncing_sales))

        appContext.licenseValidationService().validateLicense("757")
        appContext.dataSyncService().syncOfflineData(saleSyncCompletionHandler)
    }

    fun hasBflLicense(): Boolean {
        return AppPreferences.getBoolean(appContext.activityContext().applicationContext, "valid_bfl_user", false)
    }

    fun incrementalSyncResources() {
        try {
            nullSafeSpinner.setAndShowHud(fetchString(R.string.please_wait), fetchString(R.string.syning_data))
            syncEngine.incrementalSyncAPIResources(object : CompletionHandler<APIResources> {
                override fun onSuccess(resources: APIResources) {
                    // Realm references in the product grid are reloaded before the post-sync steps
                    // run.
                    productCollectionFragment.reloadRealmReferences()
                    syncCompleted(INCREMENTAL_SYNC)
                    println("Incremental Sync Completed:::")
                }

                override fun onFailure(throwable: Throwable) {
                    nullSafeSpinner.updateResultHud("failure", 1000, throwable.message, "")
                    postAndPrintStackTrace(throwable)
                }
            }, this)
        } catch (exception: Exception) {
            postAndPrintStackTrace(exception)
        }
    }

    fun syncCompleted(syncType: String) {
        onPostSyncComplete(syncType)
    }

    fun syncCompleted(syncType: String, completionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<String>) {
        onPostSyncComplete(syncType)
    }

    private fun onPostSyncComplete(syncType: String) {
        syncActions.triggerPostSyncActions(this)
        appContext.dataFetchService().fetchGstStateCodes()
        printToolDataInitialization()
        migrateToPrintTool()
        appContext.initializeLocale()
        appContext.categoryRepository().deleteFrequentProductsCategoryFromRealm()

        resetLocalDefaults()
        fetchFavoritesAndSaveData(syncType)

        resetEmailInvoiceActionsSetting()
    }

    private fun resetEmailInvoiceActionsSetting() {
        val config = appContext.configurationFactory().configForKey("SQ_EINV")
        val isEmailInvoiceEnabled = config.switchValue()

        // The email-invoice preference is overwritten from the SQ_EINV switch on every completed
        // sync.
        appContext.appSettings().setBooleanPreference("invoice_action_detailEmail Invoice", isEmailInvoiceEnabled)
    }

    private fun migrateToPrintTool() {
        // If the version name cannot be read, " " is used and recorded, so the reset runs again
        // only once a real version name differs from it.
        var appVersion = " "
        val whatsNewAppVersion = appContext.getWhatsNewAppVersion()
        try {
            appVersion = appContext.getVersionName()!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs once per version change. The new version is stored first, then the print flag is
        // cleared and the print type is set to "POS Print".
        if (whatsNewAppVersion != appVersion) {
            appContext.insertWhatsNewAppVersion(appVersion)
            AppPreferences.putBoolean(appContext.activityContext().applicationContext, "admin_enabled_sellquick_print", false)
            AppPreferences.putString(applicationContext, "Print Type", "POS Print")
        }
    }

    /**
     * True only when the version changed, the print type is "Sellquick Print" or unset, and the
     * printer name is something other than "none" (case-insensitive). An unset printer name counts
     * as "none".
     */
    private fun canMigrateToPrintTool(appVersion: String, whatsNewAppVersion: String?): Boolean {
        if (whatsNewAppVersion != appVersion) {
            if (AppPreferences.getString(appContext.applicationContext(), "Print Type", "Sellquick Print") == "Sellquick Print") {
                if (!AppPreferences.getString(appContext.applicationContext(), "printer_name", "none").equals("none", true)) {
                    return true
                }
            }
        }
        return false
    }

}
