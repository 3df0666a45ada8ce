package com.rennero.sellquick.mvvm.sales

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.application.sessionlibrary.SessionContext
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.library.customer.customermaster.repository.CustomersRepository
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.ReprintHelper
import com.rennero.sellquick.SyncActions
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.factories.BarcodeFactory
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.fragments.SalesReturnFragment
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.fragments.ShoppingCartActionsFragment
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.hooks.cart_hooks.CartTransactionWrapper
import com.rennero.sellquick.mappers.ReprintBillMapper
import com.rennero.sellquick.modals.AboutModalFragment
import com.rennero.sellquick.modals.ChatModalFragment
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.modals.SearchData
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.ReceiptContext
import com.rennero.sellquick.receiptlibrary.fragments.ReceiptFragment
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.receivers.BarcodeReceiver
import com.rennero.sellquick.receivers.NetworkChangeReceiver
import com.rennero.sellquick.registrationlibrary.RegisterResponseValidator
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.registrationlibrary.services.RegistrationService
import com.rennero.sellquick.repository.DynamicMappingRepository
import com.rennero.sellquick.repository.IncrementalChangeRepository
import com.rennero.sellquick.repository.OfferRepository
import com.rennero.sellquick.repository.OrderRepository
import com.rennero.sellquick.repository.ProductsRepository
import com.rennero.sellquick.repository.ResetFunctionalities
import com.rennero.sellquick.repository.SalesRepository
import com.rennero.sellquick.repository.SerialNumberDetailsRepository
import com.rennero.sellquick.repository.ShoppingCartRepository
import com.rennero.sellquick.repository.UnsyncedSalesRepository
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.services.EmailInvoiceService
import com.rennero.sellquick.services.SessionPostService
import com.rennero.sellquick.services.ShoppingCartService
import com.rennero.sellquick.stockvalidator.ProductValidations
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.validators.VersionValidations
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.sellquick.wrappers.ReceiptsHelper
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.manager.SyncEngine
import com.rennero.synclibrary.manager.SyncEngineRepository
import com.rennero.synclibrary.service.CompletionHandler
import com.rennero.synclibrary.utils.KeyValueStore
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

/**
 * Main sales screen. It implements the search, menu, session, sync, tender, receipt, reprint,
 * registration, print and product grid callbacks, so those fragments and libraries report back to
 * this single activity.
 */
class SalesActivity : BaseActivity(),
    SearchView.OnQueryTextListener, SearchView.OnCloseListener, MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener,
    SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener, TenderComplete,
    ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface, ProductsListFragment.ModalInteractionListener,
    ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface, PrintComplete, ProductGridListener{

    private lateinit var registrationService: RegistrationService
    private var barcodeReceiver: BarcodeReceiver? = null
    private var networkBroadcastReceiver = NetworkChangeReceiver.NetworkBroadcastReceiver()
    private var barcodeFilter: IntentFilter? = null
    private lateinit var appSettings: AppSettings
    private lateinit var appContext: AppContext
    private lateinit var resetFunctionalities: ResetFunctionalities
    private var apiClient: APIClient? = null
    private var configurationFactory: ConfigurationFactory? = null
    lateinit var productCollectionFragment: ProductCollectionFragment
    private lateinit var sessionContext: SessionContext
    private lateinit var sessionDialog: SessionDialog
    lateinit var cartTransactionWrapper: CartTransactionWrapper
    private lateinit var micMenuItem: MenuItem
    private lateinit var heldCartsMenuItem: MenuItem
    private lateinit var registerResponseValidator: RegisterResponseValidator
    lateinit var loginDetailsMap: Map<String, Any>
    private lateinit var sharedPreferences: SharedPreferences
    private var previousMenuItem = -1

    lateinit var reprintFragment: ReprintFragment
    lateinit var voidPaymentFragment: VoidPaymentFragment
    private var productCollectionLayout: LinearLayout? = null
    private var shoppingCartLayout: LinearLayout? = null

    private var previousSelectedSaleProfile: String? = null
    private var previousSelectedSaleReturnProfile: String? = null
    private var previousSelectedOrderProfile: String? = null
    /**
     * Null until an order is set. Code reading it must handle the empty case.
     */
    private var order: Order? = null
    lateinit var navigationWrapper: NavigationWrapper
    lateinit var receiptContext: ReceiptContext
    lateinit var receiptFragment: ReceiptFragment
    private var barCodeMenuItem: MenuItem? = null
    lateinit var cameraBarcodeMenuItem: MenuItem
    private lateinit var exitKioskMenuItem: MenuItem
    private var emailInvoiceService: EmailInvoiceService? = null
    lateinit var customersRepository: CustomersRepository
    lateinit var customerSelectionHandler: CompletionHandler<CustomerViewModel>
    private var searchRemainingHint: TextView? = null
    private var isItemSearchEnabled = false
    private var isBarCodeScanEnabled: Boolean = false
    var isSessionDialogVisible: Boolean = false
    private var barcodeFactory: BarcodeFactory? = null
    var reprintHelper: ReprintHelper? = null
    lateinit var receiptsHelper: ReceiptsHelper
    private var versionValidations: VersionValidations? = null
    private var keyStore: KeyValueStore? = null
    private var productsRepository: ProductsRepository? = null
    private var unsyncedSalesRepository: UnsyncedSalesRepository? = null
    private var shoppingCartRepository: ShoppingCartRepository? = null
    private var ordersRepository: OrderRepository? = null
    private var salesRepository: SalesRepository? = null
    private var serialNumberDetailsRepository: SerialNumberDetailsRepository? = null
    private lateinit var incrementalChangeRepository: IncrementalChangeRepository
    private lateinit var dynamicMappingRepository: DynamicMappingRepository
    private var registerLibraryContext: RegistrationLibraryContext? = null
    private var syncEngine: SyncEngine? = null
    private var syncEngineRepository: SyncEngineRepository? = null
    private var syncLibraryContext: SyncLibraryContext? = null
    private var shoppingCartService: ShoppingCartService? = null
    private var offerRepository: OfferRepository? = null
    private var sessionPostService: SessionPostService? = null
    var isPaused: Boolean = false
    private var syncActions: SyncActions? = null
    private var syncMenuItem: MenuItem? = null
    private var productValidations: ProductValidations? = null
    lateinit var settingsFragment: SettingsFragment
    lateinit var sessionFragment: SessionFragment
    lateinit var contentLayout: FrameLayout
    lateinit var salesReturnFragment: SalesReturnFragment
    lateinit var orderData: MutableMap<String, Any>
    lateinit var saleData: MutableMap<String, Any>
    lateinit var salesReturnData: MutableMap<String, Any>
    lateinit var navigationView: NavigationView
    var chatModalFragment: ChatModalFragment? = null
    lateinit var toolbar: Toolbar
    lateinit var progressBar: ProgressBar
    /**
     * The spinner is built on first access and reused afterwards. It is never created if nothing
     * asks for it.
     */
    private val nullSafeSpinner: Spinner by lazy { Spinner(this@SalesActivity) }

    lateinit var menu: Menu
    lateinit var searchView: SearchView
    private var voiceSearchEnabled = false
    private var searchData = SearchData()
    private lateinit var toast: CustomToast

    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var shoppingCartActionsFragment: ShoppingCartActionsFragment

    /**
     * The products view is the starting bottom view until the selection changes.
     */
    private var selectedBottomView = PRODUCTS_BOTTOMVIEW
    private var reprintBillMapper: ReprintBillMapper? = null
    lateinit var parentLayout: LinearLayout
    private var unSupportedCustGstTypes = arrayListOf(
        "Overseas",
        "SpecialEconomicZone",
        "DeemedExport",
        "TaxDeductor",
        "SEZDeveloper")
    /**
     * Held as nullable so that no reason callback is pending until one is assigned.
     */
    private var reasonHandler: com.rennero.sellquick.atslibrary.CompletionHandler<String>? = null

    // Reacts to the back press, registration, login, app intro and connection status broadcasts.
    private val localBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "RegisterBackPressCallBack" -> {
                    // finishAndRemoveTask needs API 21. Below that, this broadcast leaves the
                    // activity as it is.
                    if (Build.VERSION.SDK_INT >= 21) {
                        finishAndRemoveTask()
                    }
                }
                "registrationCompletedCallBack" -> {
                    // The sender must put a Boolean under "fromSwitchToLive" and a String under
                    // "email". A missing key or a value of another type makes these casts throw
                    // inside onReceive.
                    val regDetailsMap = intent.getSerializableExtra("registrationDetailsMap") as Map<String, Any>
                    // On a switch to live, the base database and the stored login are wiped before
                    // the product grid reloads its Realm references. This order means the grid
                    // never reopens references to data that is about to be deleted.
                    if (regDetailsMap["fromSwitchToLive"] as Boolean) {
                        resetFunctionalities.destroyOnlyBaseDb()
                        resetFunctionalities.deleteLoginCredentials()
                        productCollectionFragment.reloadRealmReferences()
                    }
                    // The email is saved and sign-up is marked complete before the login screen
                    // starts, so that screen already sees the registered state.
                    appSettings.setRegisterEmail(regDetailsMap["email"] as String)
                    appSettings.signUpComplete()
                    startLoginActivity()
                }
                "loginCompletedCallBack" -> {
                    // This replaces the previous login map on every login broadcast.
                    // "is_in_internet_mode" must be a Boolean, or the cast below throws before
                    // anything is saved.
                    loginDetailsMap = intent.getSerializableExtra("loginDetailsMap") as Map<String, Any>
                    // The mode is written to the default shared preferences with apply(). The
                    // write happens in the background, and later reads in this process already see
                    // the new value.
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    sharedPreferences.edit().putBoolean("is_in_internet_mode", loginDetailsMap["is_in_internet_mode"] as Boolean).apply()
                    // The logged-out flag is cleared before either branch runs, so both paths
                    // treat the app as logged in.
                    appSettings.setAppLoggedOut(false)
                    // When isZoho() is true, only the help modal is set up. Login validations, the
                    // reopened status and the analytics calls are skipped on that path.
                    if (appSettings.isZoho()) {
                        initializeHelpUsImproveModalFragment(appSettings.getRegisterEmail())
                    } else {
                        appContext.loginInfoValidations().startValidations(loginDetailsMap)
                        updateAppReopenedStatus()
                        AnalyticsUtils.setFabricUserDetails(applicationContext)
                        AnalyticsUtils.logLogin(appContext)
                    }
                }
                "appIntroCompletedCallBack" -> startRegistrationActivity()
                "connectionStatusChangedBroadcast" -> {
                    // The about modal may not exist, and then the icon update is skipped. The
                    // voice icon is still toggled either way, since it depends on the connection
                    // status.
                    val aboutModalFragment: AboutModalFragment? = navigationWrapper.aboutModalFragment
                    aboutModalFragment?.updateConnectionStatusIcon()
                    toggleVoiceIcon()
                }
            }
        }
    }

    companion object {
        const val SALES: String = "Sales"
        const val RECEIPTS: String = "Receipts"
        const val ORDER: String = "Orders"
        const val TRANSACTIONS: String = "Transactions"
        /**
         * These request codes must differ from each other and from CUSTOMER_SELECTION_RESULT and
         * REQUEST_CODE_FOR_BILL_CANCEL. Otherwise results returned to this activity cannot be told
         * apart.
         */
        private const val REQ_CODE_SPEECH_INPUT: Int = 100
        const val CLOSE_SPEECH_ACTIVITY: Int = 101
        private const val REQ_CODE_BLUETOOTH_INTENT = 102
        const val CHARACTERS_NEEDED_TO_SEARCH: Int = 3
        const val ALIAS_SEARCH_HINT: String = "Alias/"
        const val CODE_SEARCH_HINT: String = "Code/"
        const val NAME_SEARCH_HINT: String = "Name/"
        const val NAME_OR_CODE_SEARCH_HINT: String = "Name/Code/"
        const val ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
        const val BFL_ADDON_CODE = "757"
        private const val CUSTOMER_SELECTION_RESULT = 5002
        const val PRODUCTS_BOTTOMVIEW: String = "PRODUCTS_BOTTOMVIEW"
        const val CART_BOTTOMVIEW: String = "CART_BOTTOMVIEW"
        const val SHOW = "show"
        const val HIDE = "hide"
        const val SALESRETURN = "SalesReturn"
        const val REQUEST_CODE_FOR_BILL_CANCEL = 1200
        const val BILL_WISE = "BillWise"
        const val ITEM_WISE = "ItemWise"
        const val BOTH = "Both"
        const val HAS_BFL_LICENSE = "valid_bfl_user"
    }

    /**
     * The Messenger wraps a handler created while the activity is constructed. The no-argument
     * Handler constructor binds it to the looper of that thread, so messages sent through this
     * Messenger are handled there.
     */
    private val activityHandler = Messenger(ActivityHandler(this@SalesActivity))

    // Passes the data of message 1007 on to the activity while it is still alive.
    private class ActivityHandler(activity: SalesActivity) : Handler() {
        private val activity: WeakReference<SalesActivity>

        init {
            this.activity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            // Only what = 1007 is acted on; any other message code reaches only the base handler.
            when (msg.what) {
                1007 -> {
                    // The activity may already be collected by the time the message is handled. In
                    // that case the message is dropped without calling handleResponse.
                    val activity: SalesActivity? = activity.get()
                    if (activity != null) {
                        val data = msg.data
                        activity.handleResponse(data)
                    }
                }
            }
            // The base handler runs for every message, including 1007, after the activity has been
            // given the data.
            super.handleMessage(msg)
        }
    }
}
