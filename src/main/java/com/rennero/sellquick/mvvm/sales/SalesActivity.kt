/*
 * Runs the point-of-sale screen. A product collection pane and a shopping cart pane sit side by
 * side or are switched from a bottom bar, with toolbar actions for search, barcode, camera, voice,
 * sync and held carts. The activity is also the callback target for the session, tender, receipt,
 * reprint, print, registration, sync and product-grid libraries, and mostly forwards those calls
 * to repositories and helpers reached through the shared AppContext. onCreate builds the views and
 * drawer, and initialize() wires the repositories, adds the fragments and starts sign-up or login.
 * Local broadcasts from those screens then lead through validations to registration and a full or
 * incremental sync, and onPostSyncComplete refreshes print data, locale and favorites. Most
 * fragment and menu fields are lateinit, so callers test isInitialized first. The search view,
 * touch dispatch and barcode code share the flags isBarCodeScanEnabled, isItemSearchEnabled,
 * voiceSearchEnabled and isPaused.
 */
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
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.printtoollibrary.printDesigner.CustomView
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.BillCancelReason
import com.rennero.sellquick.R
import com.rennero.sellquick.peripherallibrary.PrintGenerator
import com.rennero.sellquick.registrationlibrary.activities.RegisterLandingActivity
import com.rennero.sellquick.validators.PermissionsActivity
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.application.sessionlibrary.repository.SessionRepository
import com.rennero.sellquick.RegisterTransitionActivity
import com.rennero.sellquick.registrationlibrary.activities.EnterOtpActivity
import com.rennero.synclibrary.client.APIResponse
import com.rennero.sellquick.modals.RegistersSelectionModal
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.APIResources
import com.rennero.sellquick.preferences.AppPreferences
import android.app.Service
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.IBinder
import android.view.ViewGroup
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.utils.hasNecessaryPermissions
import com.rennero.sellquick.utils.ViewUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.view.LayoutInflater
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ConversionMapping
import com.rennero.sellquick.models.SearchDetail
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.utils.shrinkAndGrow
import com.rennero.sellquick.utils.validatePermissionResult
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import androidx.fragment.app.FragmentManager
import com.rennero.library.BaseFragment
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import org.jetbrains.anko.bundleOf
import android.os.HandlerThread
import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.fragments.FragmentBackPressListener
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragmentBackPressListener
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.MenuItemCompat
import com.rennero.sellquick.repository.OrganizationsRepository
import org.jetbrains.anko.itemsSequence
import android.Manifest
import android.app.SearchManager
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import com.rennero.sellquick.mvvm.pharmacy.GenericSearchFragment
import org.jetbrains.anko.backgroundColor
import android.hardware.Camera
import android.text.InputType
import com.rennero.sellquick.atslibrary.EasyMaterialDialog
import com.rennero.sellquick.modals.AuthenticationFragment
import android.content.ActivityNotFoundException
import android.speech.RecognizerIntent
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnSyncedPrintAnalytics
import java.util.Locale
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman
import com.rennero.sellquick.mappers.OrdersMapper
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.repository.LocationRepository
import java.util.HashMap
import android.text.TextUtils
import com.rennero.androidproductcollection.events.FilterEvent
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.modals.HeldCartActivity
import com.rennero.sellquick.modals.ManualBillDialog
import kotlin.text.Regex
import org.jetbrains.anko.custom.onUiThread
import android.graphics.Rect
import android.view.MotionEvent
import com.rennero.sellquick.SettingsActivity
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Session
import com.mikepenz.actionitembadge.library.ActionItemBadge
import android.app.Activity
import androidx.fragment.app.FragmentTransaction
import com.rennero.sellquick.TenderHelper
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.peripherallibrary.PeripheralController
import com.rennero.sellquick.tenderlibrary.models.PaymentResponse
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import com.rennero.sellquick.tenderlibrary.payconnect.PayConnect
import com.rennero.sellquick.utils.SessionPrinter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.util.LinkedHashMap
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.rennero.sellquick.digimart.OtpVerificationFragment
import com.rennero.sellquick.digimart.VerifySelfCheckoutFragment
import com.rennero.sellquick.registrationlibrary.models.OneAuthToken
import com.google.android.material.snackbar.Snackbar
import java.text.ParseException
import android.widget.AbsListView
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.modals.ProductInfoDialogActivity
import com.rennero.sellquick.models.WeighableFieldDetail
import com.rennero.sellquick.utils.ImageUtils

class SalesActivity : BaseActivity(),
    SearchView.OnQueryTextListener, SearchView.OnCloseListener, MenuItem.OnMenuItemClickListener, SessionDialog.SessionListener,
    SessionFragment.SessionActionListener, VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener, TenderComplete,
    ReceiptInterface, SessionDetail.PrintSessionListener, PeripheralLibInterface, ProductsListFragment.ModalInteractionListener,
    ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface, PrintComplete, ProductGridListener{

    /**
     * Taken from the registration library context in initialize(). triggerOtpAndStartOtpActivity
     * uses it to post user details before the switch-to-live OTP screen opens.
     */
    internal lateinit var registrationService: RegistrationService
    /**
     * Receives broadcasts from the SDK barcode scanner. It is registered only while SDK scanning
     * is switched on, through listenForBarcodeBroadcast, and is unregistered by destroySDKBarcode
     * or onDestroy.
     */
    private lateinit var barcodeReceiver: BarcodeReceiver
    /**
     * Registered for connectivity changes in onResume and unregistered in onPause, so each resume
     * and pause pair adds and removes exactly one registration.
     */
    private var networkBroadcastReceiver = NetworkChangeReceiver.NetworkBroadcastReceiver()
    /**
     * Built by BarcodeFactory in initialize() and used only together with barcodeReceiver when SDK
     * scanning starts.
     */
    private lateinit var barcodeFilter: IntentFilter
    lateinit var appSettings: AppSettings
    lateinit var appContext: AppContext
    /**
     * Wipes databases, local files and saved login credentials during logout and the
     * switch-to-live flow.
     */
    private lateinit var resetFunctionalities: ResetFunctionalities
    private lateinit var apiClient: APIClient
    private lateinit var configurationFactory: ConfigurationFactory
    /**
     * Created only when the layout contains product_fragment_container. Code that may run before
     * that check should go through safeGetProductCollectionFrag or an isInitialized test.
     */
    lateinit var productCollectionFragment: ProductCollectionFragment
    internal lateinit var sessionContext: SessionContext
    /**
     * Replaced each time showSessionDialog opens a dialog, and receives the session map after an
     * open or close call. dismissSessionDialog tests isInitialized before touching it.
     */
    lateinit var sessionDialog: SessionDialog
    lateinit var cartTransactionWrapper: CartTransactionWrapper
    /**
     * Its initialization is the test isMenuInitialized uses for the whole options menu, because it
     * is set early in initializeMenu.
     */
    lateinit var micMenuItem: MenuItem
    lateinit var heldCartsMenuItem: MenuItem
    internal lateinit var registerResponseValidator: RegisterResponseValidator
    /**
     * Filled from the loginCompletedCallBack broadcast. redirectToValidationCheck reads it, so
     * that method must not run before the broadcast arrives, or the lateinit read throws.
     */
    lateinit var loginDetailsMap: Map<String, Any>
    /**
     * Reassigned by several methods to either the default preferences or the app-level preference
     * file, so it points at whichever file was set last. Read values right after the method that
     * assigns it.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Stays -1 until goToHome stores the menu id of the home screen.
     */
    private var previousMenuItem = -1

    lateinit var reprintFragment: ReprintFragment
    lateinit var voidPaymentFragment: VoidPaymentFragment
    private lateinit var productCollectionLayout: LinearLayout
    private lateinit var shoppingCartLayout: LinearLayout

    /**
     * These three hold the print profiles that were current when printToolDataInitialization last
     * ran.
     */
    var previousSelectedSaleProfile: String? = null
    var previousSelectedSaleReturnProfile: String? = null
    var previousSelectedOrderProfile: String? = null
    private var order: Order? = null
    lateinit var navigationWrapper: NavigationWrapper
    lateinit var receiptContext: ReceiptContext
    lateinit var receiptFragment: ReceiptFragment
    private lateinit var barCodeMenuItem: MenuItem
    lateinit var cameraBarcodeMenuItem: MenuItem
    private lateinit var exitKioskMenuItem: MenuItem
    private lateinit var emailInvoiceService: EmailInvoiceService
    lateinit var customersRepository: CustomersRepository
    /**
     * Receives the customer picked under the loadBill caller tag in onActivityResult. Set it
     * through initializeCustomerSelectionHandler before the selection screen opens.
     */
    lateinit var customerSelectionHandler: CompletionHandler<CustomerViewModel>
    /**
     * Tells the user how many more characters text search needs. setCharactersRemainingHint
     * empties it whenever the search view is iconified.
     */
    private lateinit var searchRemainingHint: TextView
    /**
     * True while the search view is open for typed item search rather than barcode entry. It is
     * set by the search click listener and cleared in onClose.
     */
    var isItemSearchEnabled = false
    /**
     * True while barcode scanning is on, in either keyboard-style or SDK mode. It keeps the search
     * view open and changes how submit, focus and touch are handled.
     */
    var isBarCodeScanEnabled: Boolean = false
    /**
     * Stops showSessionDialog from stacking a second dialog. onDialogDismiss and
     * notifyTransactionComplete reset it.
     */
    var isSessionDialogVisible: Boolean = false
    private lateinit var barcodeFactory: BarcodeFactory
    lateinit var reprintHelper: ReprintHelper
    lateinit var receiptsHelper: ReceiptsHelper
    private lateinit var versionValidations: VersionValidations
    private lateinit var keyStore: KeyValueStore
    private lateinit var productsRepository: ProductsRepository
    private lateinit var unsyncedSalesRepository: UnsyncedSalesRepository
    private lateinit var shoppingCartRepository: ShoppingCartRepository
    private lateinit var ordersRepository: OrderRepository
    private lateinit var salesRepository: SalesRepository
    private lateinit var serialNumberDetailsRepository: SerialNumberDetailsRepository
    private lateinit var incrementalChangeRepository: IncrementalChangeRepository
    private lateinit var dynamicMappingRepository: DynamicMappingRepository
    private lateinit var registerLibraryContext: RegistrationLibraryContext
    private lateinit var syncEngine: SyncEngine
    private lateinit var syncEngineRepository: SyncEngineRepository
    private lateinit var syncLibraryContext: SyncLibraryContext
    private lateinit var shoppingCartService: ShoppingCartService
    private lateinit var offerRepository: OfferRepository
    private lateinit var sessionPostService: SessionPostService
    /**
     * Set in onPause and cleared in onResume. While it is true, dispatchTouchEvent returns false
     * before any search or barcode handling.
     */
    var isPaused: Boolean = false
    private lateinit var syncActions: SyncActions
    private lateinit var syncMenuItem: MenuItem
    private lateinit var productValidations: ProductValidations
    lateinit var settingsFragment: SettingsFragment
    lateinit var sessionFragment: SessionFragment
    lateinit var contentLayout: FrameLayout
    lateinit var salesReturnFragment: SalesReturnFragment
    lateinit var orderData: Map<String, Any>
    lateinit var saleData: Map<String, Any>
    lateinit var salesReturnData: Map<String, Any>
    lateinit var navigationView: NavigationView
    var chatModalFragment: ChatModalFragment? = null
    lateinit var toolbar: Toolbar
    lateinit var progressBar: ProgressBar
    /**
     * Created on first use, so HUD calls work even before initialize() has run.
     */
    val nullSafeSpinner: Spinner by lazy { Spinner(this@SalesActivity) }
    // Kotlin callers use these members in getter form as well
    @JvmName("nullSafeSpinnerOf") fun getNullSafeSpinner() = nullSafeSpinner
    @JvmName("shoppingCartFragmentOf") fun getShoppingCartFragment() = shoppingCartFragment
    @JvmName("productCollectionFragmentOf") fun getProductCollectionFragment() = productCollectionFragment
    @JvmName("receiptsHelperOf") fun getReceiptsHelper() = receiptsHelper
    @JvmName("customerViewModelOf") fun getCustomerViewModel() = customerViewModel
    /**
     * The explicit JVM names keep these property getters from clashing with the functions of the
     * same names, which would otherwise compile to identical isCartNotEmpty, isMenuInitialized and
     * isShoppingCartFragmentInitialized signatures.
     */
    @get:JvmName("cartNotEmpty") val isCartNotEmpty: Boolean get() = isCartNotEmpty()
    @get:JvmName("menuInitialized") val isMenuInitialized: Boolean get() = isMenuInitialized()
    @get:JvmName("shoppingCartFragmentInitialized") val isShoppingCartFragmentInitialized: Boolean get() = isShoppingCartFragmentInitialized()

    /**
     * Assigned in initializeMenu. Any read before onCreateOptionsMenu has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menu: Menu
    lateinit var searchView: SearchView
    /**
     * Set after a recognized speech result so reEnableEvent prompts for voice again. A cancelled
     * recognizer or request code 101 clears it.
     */
    private var voiceSearchEnabled = false
    /**
     * Default reprint search state, used by searchComplete and by getSearchedBillMap whenever no
     * filter is active.
     */
    private var searchData = SearchData()
    /**
     * Assigned in initialize(). onResume returns early until it exists, which also skips the
     * network receiver registration.
     */
    lateinit var toast: CustomToast

    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var shoppingCartActionsFragment: ShoppingCartActionsFragment

    /**
     * Holds either PRODUCTS_BOTTOMVIEW or CART_BOTTOMVIEW. It decides which pane
     * initializeBottomNavView restores and which toolbar items are removed for that pane.
     */
    private var selectedBottomView = PRODUCTS_BOTTOMVIEW
    private lateinit var reprintBillMapper: ReprintBillMapper
    lateinit var parentLayout: LinearLayout
    /**
     * GST treatment values that customerGstTypeValidation rejects unless the organisation is
     * Composite or UnRegistered. getCustomerTypeForUI turns them into the words shown in the
     * dialog.
     */
    private var unSupportedCustGstTypes = arrayListOf(
        "Overseas",
        "SpecialEconomicZone",
        "DeemedExport",
        "TaxDeductor",
        "SEZDeveloper")
    /**
     * Callback waiting for the BillCancelReason screen. A result with isCancelled true goes to
     * onFailure with the reason, and any other result goes to onSuccess.
     */
    var reasonHandler: com.rennero.sellquick.atslibrary.CompletionHandler<String?>? = null

    // Reacts to the back press, registration, login, app intro and connection status broadcasts.
    private val localBroadcastReceiver = object : BroadcastReceiver() {
        // All five actions registered in registerLocalBroadcast arrive here; any other action
        // falls through the when and is ignored.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "RegisterBackPressCallBack" -> {
                    // finishAndRemoveTask needs API 21, so on older devices this back press from
                    // registration is ignored.
                    if (Build.VERSION.SDK_INT >= 21) {
                        finishAndRemoveTask()
                    }
                }
                "registrationCompletedCallBack" -> {
                    // The extra must be a map with a Boolean under fromSwitchToLive and a String
                    // under email, or the casts below throw.
                    val regDetailsMap = intent.getSerializableExtra("registrationDetailsMap") as Map<String, Any>
                    // When switching to live, the base database and saved credentials are dropped,
                    // and the product fragment reloads its Realm references before login is
                    // started again.
                    if (regDetailsMap["fromSwitchToLive"] as Boolean) {
                        resetFunctionalities.destroyOnlyBaseDb()
                        resetFunctionalities.deleteLoginCredentials()
                        productCollectionFragment.reloadRealmReferences()
                    }
                    appSettings.setRegisterEmail(regDetailsMap["email"] as String)
                    appSettings.signUpComplete()
                    startLoginActivity()
                }
                "loginCompletedCallBack" -> {
                    // Stores the login result for redirectToValidationCheck and writes
                    // is_in_internet_mode to the default preferences, where startLoginActivity
                    // reads it for the next login.
                    loginDetailsMap = intent.getSerializableExtra("loginDetailsMap") as Map<String, Any>
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    sharedPreferences.edit().putBoolean("is_in_internet_mode", loginDetailsMap["is_in_internet_mode"] as Boolean).apply()
                    appSettings.setAppLoggedOut(false)
                    // In the isZoho setup only the help-us-improve step runs here. Otherwise login
                    // validations start, the app-opened flag is set, and the analytics user and
                    // login are recorded.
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
                    // The about modal is refreshed only if it exists. toggleVoiceIcon then swaps
                    // the mic icon to match the new connection state.
                    val aboutModalFragment: AboutModalFragment? = navigationWrapper.getAboutModalFragment()
                    aboutModalFragment?.updateConnectionStatusIcon()
                    toggleVoiceIcon()
                }
            }
        }
    }

    /**
     * Several request codes share values: REQ_CODE_SPEECH_INPUT and SPEECH_INPUT_REQUEST_CODE are
     * both 100, and CUSTOMER_SELECTION_RESULT and CUSTOMER_SELECTION_REQUEST_CODE are both 5002.
     * The private codes in onActivityResult reuse 100, 101 and 102, so a new code must avoid all
     * of these.
     */
    companion object {
        const val SALES: String = "Sales"
        const val RECEIPTS: String = "Receipts"
        const val ORDER: String = "Orders"
        const val TRANSACTIONS: String = "Transactions"
        private const val REQ_CODE_SPEECH_INPUT: Int = 100
        const val CLOSE_SPEECH_ACTIVITY: Int = 101
        private const val REQ_CODE_BLUETOOTH_INTENT = 102
        /**
         * onQueryTextChange uses the literal 3 with the same meaning, so changing this constant
         * alone does not change the search threshold.
         */
        const val CHARACTERS_NEEDED_TO_SEARCH: Int = 3
        /**
         * Pieces of the search hint. Each ends with a slash, and initializeSearchMenu cuts the
         * last one off before showing the hint.
         */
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
        /**
         * The key under which the current cart is saved as pending on savePendingCart,
         * safeSaveCart and task removal.
         */
        private const val PENDING_CART_ID_ = "pending_cart_id_"
        private const val CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
        private const val APP_LEVEL_SHARED_PREFERENCES = "com.rennero.sellquick.app_level_preference"
        private const val RIGHT_HAND_MODE_SWITCH = "right_hand_mode_switch"
        private const val ENABLE_SDK_BARCODE = "enable_sdk_barcode"
        private const val CLOSE_SESSION = "CloseSession"
        private const val INCREMENTAL_SYNC = "IncrementalSync"
        private const val LOGOUT = "Logout"
        private const val SPEECH_INPUT_REQUEST_CODE = 100
        const val PENDING_CART_REQUEST_CODE = 5600
        const val CUSTOMER_SELECTION_REQUEST_CODE = 5002
        const val LOAD_BILL_REQUEST_CODE = 5998
        const val VIEW_ORDERS_REQUEST_CODE = 5997
        const val MANUAL_BILL_REQUEST_CODE = 5996
    }

    /**
     * Wraps ActivityHandler in a Messenger that bindToPaymentService hands to PayConnect, so
     * payment replies arrive as messages on the thread that built the handler.
     */
    private val activityHandler = Messenger(ActivityHandler(this@SalesActivity))

    // Passes the data of message 1007 on to the activity while it is still alive.
    private class ActivityHandler(activity: SalesActivity) : Handler() {
        // The weak reference lets the activity be collected while the payment service still holds
        // the Messenger. A cleared reference simply drops message 1007.
        private val activity: WeakReference<SalesActivity>

        init {
            this.activity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1007 -> {
                    val activity: SalesActivity? = activity.get()
                    if (activity != null) {
                        val data = msg.data
                        activity.handleResponse(data)
                    }
                }
            }
            // All message codes, including 1007, still reach the base Handler.
            super.handleMessage(msg)
        }
    }

    /**
     * The reason comes back in onActivityResult under REQUEST_CODE_FOR_BILL_CANCEL and is passed
     * to reasonHandler, which the caller must set before calling this.
     */
    fun callBillCancel(){
        startActivityForResult(Intent(this.appContext.applicationContext(),
            BillCancelReason::class.java), REQUEST_CODE_FOR_BILL_CANCEL)
    }

    /**
     * Needs loginDetailsMap from an earlier loginCompletedCallBack. The HUD shown here is left
     * open for the validation chain to close.
     */
    fun redirectToValidationCheck(){
        getNullSafeSpinner().setAndShowHud("Please wait", "Fetching Data")
        this.appContext.loginInfoValidations().startValidations(loginDetailsMap)
        updateAppReopenedStatus()


        val applicationContext = applicationContext
        AnalyticsUtils.setFabricUserDetails(applicationContext)
        AnalyticsUtils.logLogin(appContext)
    }

    /**
     * Each read builds a new OfflineSaleSyncCompletionHandler, so every sync and the image-sync
     * setup get their own instance.
     */
    private val offlineSaleSyncCompletionHandler: CompletionHandler<Void>
        get() = OfflineSaleSyncCompletionHandler(this)

    /**
     * These three delegate to the cart fragment, so reading them before shoppingCartFragment is
     * initialized throws.
     */
    val customerViewModel: CustomerViewModel?
        get() = shoppingCartFragment.customerViewModel

    val doctorViewModel: DoctorViewModel?
        get() = shoppingCartFragment.doctorViewModel

    val salesmanViewModel: SalesmanViewModel?
        get() = shoppingCartFragment.salesmanViewModel

    /**
     * The app context, settings and product validations are fetched before super.onCreate, and
     * every view lookup follows setContentView, because findViewById returns null before the
     * layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = AppConstants.SELLQUICK_ORIENTATION;

        // updateActivityContext points the shared AppContext at this instance. Many helpers, and
        // ActivityDestroyService, reach back through appContext.activityContext().
        this.appContext = AppContext.instance(applicationContext)
        this.appContext.updateActivityContext(this)

        this.appSettings = this.appContext.appSettings()

        this.appContext.uiComponentsController()

        this.productValidations = this.appContext.productValidations()

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        contentLayout = findViewById<FrameLayout>(R.id.content_layout)
        val inflater = layoutInflater
        // content_main is inflated straight into the content frame, which gives the left, right
        // and parent layouts looked up below.
        inflater.inflate(getContentMainLayout(), contentLayout)

        toolbar = findViewById<Toolbar>(R.id.toolbar)
        setTitleStyleInAppBar()

        progressBar = findViewById<ProgressBar>(com.rennero.sellquick.gokiosk.R.id.progress_bar)
        // progressTintList exists only from API 21, so older devices keep the default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar!!.progressTintList = ColorStateList.valueOf(Color.parseColor("#ED9A4E"))
        }
        searchRemainingHint = findViewById(R.id.search_remaining_hint)
        productCollectionLayout = findViewById(R.id.left_side_layout)
        shoppingCartLayout = findViewById(com.rennero.sellquick.gokiosk.R.id.right_side_layout)
        parentLayout = findViewById(R.id.main_activity_container_layout)


        setSupportActionBar(toolbar)
        navigationWrapper = NavigationWrapper(this)
        navigationWrapper.initialiseNavigationDrawer(toolbar)

        this.appContext.reprintHelper().updateReprintData()

        // In landscape the cart pane loses its padding, so both panes fill the row.
        if(!AppSettings.isPortrait()){
            shoppingCartLayout.setPadding(0,0,0,0)
        }

        // The lambda runs only after runtime permissions are granted, so the mail listener, image
        // utilities and image-sync completion handler are not set up until then.
        PermissionsActivity.requestRuntimePermissions(this) {
            this@SalesActivity.appContext.mailInvoiceListener().setSalesActivity(this@SalesActivity)
            this@SalesActivity.appContext.imageUtils()
            this@SalesActivity.appContext.imagesCacheHelper().setMIImagesSyncCompletionHandler(offlineSaleSyncCompletionHandler)
        }
        // Builds OnCreateMigrationLambda for this activity and invokes it at once, as the last
        // step of onCreate.
        OnCreateMigrationLambda(this)()
    }

    private fun setTitleStyleInAppBar() {
        toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText)
    }

    /**
     * The local broadcast receivers are registered first, so callbacks from the intro,
     * registration and login screens are heard. Then the app opens either registration or login.
     */
    private fun startSignUpLibrary(){
        registerLocalBroadcast()
        if(this.appSettings.shouldSignUp()){
            displayAppIntroActivity()
        }
        else{
            startLoginActivity()
        }
    }

    /**
     * printGenerator must be a PrintGenerator, or the cast throws. The bitmap path and bitmap are
     * always stored, but a print is made only when the view is not flagged for mailing.
     */
    override fun printImage(bitmapPath: String, printGenerator: Any, customView: CustomView, convertedBitmap: Bitmap?) {
        (printGenerator as PrintGenerator).bitmapPath = bitmapPath
        printGenerator.printBitmap = convertedBitmap
        if(!customView.shouldMailPrint()){
            printGenerator.makePrint(printGenerator)
        }
    }

    /**
     * Clears the view's mail flag before mailing. getInvoiceNo() must hold a whole number, or
     * toInt throws NumberFormatException.
     */
    override fun triggerMail(customView: CustomView){
        customView.setEmailInvoiceEnabled(false)
        shoppingCartFragment.mailInvoiceIfEnabled(customView.getCustomerEmail(), customView.getInvoiceNo().toInt())
    }

    private fun displayAppIntroActivity(){
        startRegistrationActivity()
    }

    /**
     * Passes the registration service's base parameters as a Serializable extra, so the map must
     * be Serializable at run time.
     */
    private fun startRegistrationActivity(){
        val intent = Intent(this@SalesActivity, RegisterLandingActivity::class.java)
        intent.putExtra("paramsFromBase", this@SalesActivity.appContext.registerService().getBaseParamsMap() as Serializable)
        startActivity(intent)
    }

    /**
     * One receiver serves all five actions. onDestroy unregisters it once, and
     * LocalBroadcastManager then removes every filter registered for it.
     */
    private fun registerLocalBroadcast() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(localBroadcastReceiver, IntentFilter("appIntroCompletedCallBack"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(localBroadcastReceiver, IntentFilter("registrationCompletedCallBack"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(localBroadcastReceiver, IntentFilter("loginCompletedCallBack"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(localBroadcastReceiver, IntentFilter("connectionStatusChangedBroadcast"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(localBroadcastReceiver, IntentFilter("RegisterBackPressCallBack"))
    }

    /**
     * Returns before the menu exists, because micMenuItem is lateinit.
     */
    private fun toggleVoiceIcon() {
        if (!isMenuInitialized()) {
            return
        }

        if (this.appSettings.isInternetConnected) {
            micMenuItem.setIcon(resources.getDrawable(R.drawable.ic_microphone))
        } else {
            micMenuItem.setIcon(resources.getDrawable(R.drawable.ic_search_mic_off))
        }
    }

    /**
     * Clears the stored login info on AppContext and then runs version validations.
     * versionValidationsCompleted continues with startRegistration.
     */
    fun loginInfoValidationsCompleted() {
        this.appContext.clearLoginInfoInstanceFields()
        versionValidations.startVersionValidations()
    }

    fun versionValidationsCompleted() {
        startRegistration()
    }

    /**
     * When login is needed, the login screen gets the saved is_in_internet_mode, which defaults to
     * false. Otherwise the user counts as logged in, and version validations run only while
     * app_started_first_time is still true, its default.
     */
    fun startLoginActivity() {
        if(this.appSettings.shouldLogin()){
            val loginData = Bundle()
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

            loginData.putBoolean("is_in_internet_mode", sharedPreferences.getBoolean("is_in_internet_mode", false))

            registerLibraryContext.safeStartLoginActivity(this, loginData)
        }
        else{
            appSettings.setAppLoggedOut(false)

            val appSharedPreferences = applicationContext.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE)
            sharedPreferences = appSharedPreferences
            if(appSharedPreferences.getBoolean("app_started_first_time", true)){
                versionValidations.startVersionValidations()
                // Setting app_started_first_time to false means later starts skip the version
                // validations in this branch.
                updateAppReopenedStatus()
            }

            initialiseUserActionButton()
        }


    }

    /**
     * The drawer's action button reads Logout in live mode and Switch to live otherwise. The user,
     * counter, email and shop header fields are refreshed on every call.
     */
    private fun initialiseUserActionButton() {
        val userActionLayout = navigationView.findViewById<LinearLayout>(R.id.user_action)
        val userActionTextView = navigationView.findViewById<TextView>(R.id.user_action_text)
        val logoutTextView = navigationView.getHeaderView(0).findViewById<TextView>(R.id.user_name)
        logoutTextView.text = appSettings.getUserName()

        initializeCounterName()
        initializeCounterEmail()
        initializeShopName()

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

    /**
     * The checks run in order and stop at the first one that fails: cart and held carts, an open
     * session outside isZoho, internet, and for isZoho any unsynced sales, which opens the
     * offline-sync confirmation. The logout dialog appears only when every check passes.
     */
    private fun getLogoutConfirmation() {
        if (hasItemsInCart("Logout")) return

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

        // Outside isZoho, unsynced sales do not block; the flow goes on to the normal
        // confirmation.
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
        // The buttons are styled after show(), because getActionButton returns the buttons of the
        // dialog that was built.
        val positiveAction = dialog.getActionButton(DialogAction.POSITIVE)
        positiveAction.isAllCaps = false
        val negativeAction = dialog.getActionButton(DialogAction.NEGATIVE)
        negativeAction.isAllCaps = false
    }

    fun initializeCustomerSelectionHandler(handler: CompletionHandler<CustomerViewModel>) {
        customerSelectionHandler = handler
    }

    /** Opens the customer selection; the choice comes back to onActivityResult with callerTag. */
    fun showCustomerSelection(callerTag: String) {
        // The customer, doctor and salesman already on the cart are passed in with the layout and
        // mode flags. The choice comes back under CUSTOMER_SELECTION_REQUEST_CODE.
        appContext.customerController().startCustomerDetailsActivity(this, callerTag, OrganizationsRepository.isPharmacyVertical(appContext),
                true, true, true, shoppingCartFragment.customerViewModel, shoppingCartFragment.doctorViewModel,
                shoppingCartFragment.salesmanViewModel, AppSettings.isPortrait, Kiosk.init().isKioskMode, appSettings.isZoho)
    }

    /** Asks the bill number, date and amount of a return without a bill; the answer lands on the cart. */
    fun startManualBillDialog() {
        startActivityForResult(Intent(this, ManualBillDialog::class.java), MANUAL_BILL_REQUEST_CODE)
    }

    private fun initializeHelpUsImproveModalFragment(registeredEmail: String) {
        if (registeredEmail != "") {
        }
    }

    /**
     * Clears credentials and marks the app logged out without any checks. isZoho setups go to
     * RegisterTransitionActivity and finish this activity, while others open login again over it.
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
     * With isZoho, the default shouldCloseRegister true resets the register on the server first,
     * and false goes straight to initiateLogoutForZoho. Otherwise, no open session logs out at
     * once, an auto-mode session with an empty cart is closed first, and any other open session
     * blocks logout.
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
                sessionPostService.closeAutoSession(object : com.rennero.synclibrary.service.CompletionHandler<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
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
     * Needs internet. The HUD stays up until initiateLogoutForZoho finishes, or until the reset
     * fails and a toast is shown.
     */
    fun resetRegisterForZohoAndLogout() {
        if (!appSettings.isInternetConnected()) {
            toast.alertToast("Please connect to internet to logout")
            return
        }
        nullSafeSpinner.setAndShowHud("Please wait", "Logging Out")
        appContext.registerService()
            .resetRegisterForZoho(object : com.rennero.synclibrary.service.CompletionHandler<APIResponse>() {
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
     * On success the HUD is closed, all databases and local files are wiped, and forceLogout sends
     * the user back to registration. On failure nothing is wiped.
     */
    fun initiateLogoutForZoho(shouldCloseNavDrawer: Boolean) {
        registerLibraryContext.logout(object : com.rennero.sellquick.registrationlibrary.services.CompletionHandler<String?>() {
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

    fun isCamerBarcodeInitialized(): Boolean = this::cameraBarcodeMenuItem.isInitialized

    /**
     * Posts the user's details and, on success, shows the OTP message from
     * registerResponseValidator and opens EnterOtpActivity with switchToLive set. A failure shows
     * the throwable's message.
     */
    internal fun triggerOtpAndStartOtpActivity() {
        nullSafeSpinner.setAndShowHud(
            fetchString(R.string.please_wait),
            fetchString(R.string.contacting_server)
        )
        registrationService.postUserDetailsToSam(object : com.rennero.sellquick.registrationlibrary.services.CompletionHandler<com.rennero.sellquick.registrationlibrary.client.APIResponse>() {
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
        registrationIntent.putExtra("switchToLive", true)
        startActivity(registrationIntent)
    }

    /**
     * The fragment is added only when its container exists in the layout; otherwise the lateinit
     * stays unset and the isInitialized checks elsewhere skip it. commitAllowingStateLoss lets the
     * add go through even after state has been saved.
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

    fun isSettingsFragmentInitialized(): Boolean = this::settingsFragment.isInitialized

    private fun initialiseShoppingCartFragment() {
        if (findViewById<View?>(com.rennero.sellquick.gokiosk.R.id.shopping_cart_fragment_container) != null) {
            shoppingCartFragment = ShoppingCartFragment()
            supportFragmentManager
                .beginTransaction()
                .add(com.rennero.sellquick.gokiosk.R.id.shopping_cart_fragment_container, shoppingCartFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun initialiseProductCollectionFragment() {
        if (findViewById<View?>(R.id.product_fragment_container) != null) {
            productCollectionFragment = ProductCollectionFragment()
            supportFragmentManager
                .beginTransaction()
                .add(R.id.product_fragment_container, productCollectionFragment)
                .commitAllowingStateLoss()
        }
    }

    fun safeGetProductCollectionFrag(): ProductCollectionFragment? =
        if (this::productCollectionFragment.isInitialized) productCollectionFragment else null

    fun safeGetSalesReturnFrag(): SalesReturnFragment? =
        if (this::salesReturnFragment.isInitialized) salesReturnFragment else null

    /**
     * False while the cart fragment is uninitialized. Otherwise it is true when the cart has items
     * or headers; with the default customer any header counts, and without it the check leaves the
     * default customer out.
     */
    fun isCartNotEmpty(): Boolean =
        if (this::shoppingCartFragment.isInitialized) {
            if (!shoppingCartFragment.cartHasItems() && !when (shoppingCartFragment.isDefaultCustomer) {true -> shoppingCartFragment.cartHasHeaders(); else -> shoppingCartFragment.cartHasHeadersWithoutDefaultCustomer() }) {
                false
            } else true
        } else false

    /**
     * Offline with registration pending shows an error. A pending location choice or registration
     * opens the register picker, and otherwise registrationSuccessful starts a sync.
     */
    fun startRegistration() {
        initialiseUserActionButton()

        if (!appSettings.isInternetConnected && appSettings.shouldRegister()) {
            showNeutralAlert(R.string.registration_error_title, R.string.no_internet_available_error_message)
        } else if (appSettings.shouldSelectLocation() || appSettings.shouldRegister()) {
            RegistersSelectionModal(this).startRegistersSelection()
        } else {
            registrationSuccessful()
        }
    }

    fun initializeCounterName() {
        val counterNameText = navigationView.getHeaderView(0).findViewById<View>(com.rennero.sellquick.gokiosk.R.id.counter_name) as TextView
        counterNameText.text = appSettings.getRegisterName()
    }

    fun initializeCounterEmail() {
        val counterEmailText = navigationView.getHeaderView(0).findViewById<View>(R.id.register_email) as TextView
        if (appSettings.isZoho())
            counterEmailText.text = appSettings.getRegisterEmail()
        else
            counterEmailText.visibility = View.GONE
    }

    fun initializeShopName() {
        val shopName = navigationView.getHeaderView(0).findViewById<View>(R.id.company_name) as TextView
        shopName.visibility = View.VISIBLE
        // isZoho setups show the stored shop name when it is not empty. Otherwise the company name
        // comes from the location repository, and the view is hidden when that name is null or
        // empty.
        if (appSettings.getShopName().length > 0 && appSettings.isZoho()) {
            shopName.text = appSettings.getShopName()
        } else {
            if (appContext.locationRepository().findCompanyName(appSettings.getCompanyId()).isNullOrEmpty()) {
                shopName.visibility = View.GONE
            } else
                shopName.text = appContext.locationRepository().findCompanyName(appSettings.getCompanyId())
        }
    }

    /**
     * The full-sync flag is read before matrix combinations are computed and cleared only
     * afterwards, so the computation knows whether it follows a full sync. Clearing old sales and
     * orders happens once, guarded by shouldClearSalesAndOrders.
     */
    fun favoriteFetchCompleted() {
        val isFullSyncInProgress = appSettings.shouldFullSyncResources()
        appContext.matrixRepository().computeMatrixCombinations(isFullSyncInProgress)
        if (isFullSyncInProgress)
            appSettings.fullSyncComplete()
        if (appSettings.shouldClearSalesAndOrders()) {
            clearSalesAndOrders()
            appSettings.salesAndOrdersCleared()
        }
    }

    /**
     * A pending full sync takes priority. In kiosk mode with no full sync pending, nothing syncs
     * here. Exceptions are reported and not rethrown.
     */
    fun registrationSuccessful() {
        try {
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
        // An empty cart gets its count reset to 0 so the displayed count matches. Several
        // lifecycle methods below repeat this step.
        if (this::shoppingCartFragment.isInitialized && !shoppingCartFragment.cartHasItems()) {
            shoppingCartFragment.updateCartProductCount(0)
        }
        println("Full Sync has Started:::")
        nullSafeSpinner.setAndShowHud(fetchString(R.string.please_wait), fetchString(R.string.syning_data))
        syncEngine.fullSyncAPIResources(object : CompletionHandler<APIResources>() {
            // On success the license is validated, the post-sync chain runs for FullSync, and the
            // app-opened flag is set. On failure the full sync is marked failed, the HUD closes
            // and an error dialog appears.
            override fun onSuccess(resources: APIResources) {
                appContext.licenseValidationService().validateLicense("757")
                println("Full Sync completed.")
                syncCompleted("FullSync")
                updateAppReopenedStatus()
            }

            override fun onFailure(throwable: Throwable) {
                println("Full Sync failed" + throwable.message)
                appSettings.fullSyncFailed()
                nullSafeSpinner.dismissHud()
                throwable.printStackTrace()
                showNeutralAlert(R.string.full_sync_error, R.string.unexpected_error)
            }
        },
            this)
    }

    /**
     * Skipped once the activity is finishing. Offline shows a failure HUD for 1000 ms. Online, a
     * filled cart or held carts stop the sync. Otherwise the search view collapses, pre-sync
     * actions run and offline sales are pushed first. Any other connection status does nothing.
     */
    fun doIncrementalSync() {
        if (isFinishing)
            return

        if (this::shoppingCartFragment.isInitialized && !shoppingCartFragment.cartHasItems()) {
            shoppingCartFragment.updateCartProductCount(0)
        }

        when (appSettings.runConnectionValidations()) {
            AppSettings.InternetConnectionStatus.NO_INTERNET ->
                nullSafeSpinner.updateResultHud("failure", 1000, fetchString(R.string.please_check), fetchString(R.string.internet_connection))
            AppSettings.InternetConnectionStatus.INTERNET_CONNECTED ->
                if (hasItemsInCart("IncrementalSync")) nullSafeSpinner.dismissHud()
                else {
                    if (isMenuInitialized && !searchView.isIconified) searchView.isIconified = true
                    syncActions.triggerPreSyncActions()
                    syncOfflineSales(offlineSaleSyncCompletionHandler)
                }
            else -> {
            }
        }
    }

    private fun updateAppReopenedStatus() {
        val editor = applicationContext.getSharedPreferences(APP_LEVEL_SHARED_PREFERENCES, Context.MODE_PRIVATE).edit()
        editor.putBoolean("app_started_first_time", false)
        editor.apply()
    }

    /**
     * The single OK button is the negative action, and the dialog is not cancelable, so that
     * button is the only way to close it.
     */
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

    /**
     * Not cancelable. Its only button calls logout() with the default shouldCloseRegister true.
     */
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

    /**
     * Order matters here. Fragments are added before services start, the sync library context is
     * set before apiClient and syncEngineRepository are read from it, and the registration context
     * before its validator and service. startSignUpLibrary runs once the repository fields it may
     * reach are set.
     */
    @Throws(Exception::class)
    fun initialize() {
        appContext.updateActivityContext(this)
        appContext.fileEncryption().encryptLogFiles()
        toast = CustomToast(this)
        initialiseFragments()
        startServices()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.applicationContext)

        configurationFactory = appContext.configurationFactory()
        // The receiver and filter are only built here; nothing is registered until SDK scanning is
        // switched on.
        barcodeReceiver = BarcodeReceiver(appContext)

        barcodeFactory = BarcodeFactory(this)
        barcodeFilter = barcodeFactory.buildSDKBarcodeIntentFilter()
        initializeSyncLibrary()

        appContext.initializeLocale()
        receiptContext = appContext.receiptContext()
        sessionContext = appContext.sessionContext()
        receiptsHelper = appContext.receiptsHelper()
        appContext.networkChangeReceiver()
        shoppingCartRepository = appContext.shoppingCartRepository()
        keyStore = appContext.keystore()
        voiceSearchEnabled = false

        registerLibraryContext = appContext.registerLibraryContext()
        registerResponseValidator = registerLibraryContext.registerResponseValidator()
        registrationService = registerLibraryContext.registrationService()

        apiClient = syncLibraryContext.apiClient()
        syncEngineRepository = syncLibraryContext.syncEngineRepository()

        incrementalChangeRepository = appContext.incrementalChangeRepository()
        customersRepository = appContext.customersRepository()
        sessionPostService = appContext.sessionPostService()
        unsyncedSalesRepository = appContext.unsyncedSalesRepository()
        productsRepository = appContext.productsRepository()
        salesRepository = appContext.salesRepository()
        ordersRepository = appContext.orderRepository()
        emailInvoiceService = appContext.emailInvoiceService()
        receiptContext = appContext.receiptContext()
        reprintBillMapper = ReprintBillMapper(appContext)
        dynamicMappingRepository = appContext.skuDetailsRepository()
        resetFunctionalities = appContext.resetFunctionalities()
        versionValidations = appContext.versionValidations()
        shoppingCartService = appContext.shoppingCartService()
        serialNumberDetailsRepository = appContext.serialNumberDetailsRepository()
        reprintHelper = appContext.reprintHelper()
        cartTransactionWrapper = CartTransactionWrapper(this)
        offerRepository = appContext.offersRepository()
        syncActions = appContext.syncActions()
        startSignUpLibrary()
        configurationFactory.refreshConfiguration()
        setActionBarTitle()
        // Home-screen setup is posted to a background thread, and the print-tool data and
        // migration below run without waiting for it.
        initializeStartupHomeScreen()
        printToolDataInitialization()
        migrationForPrintTool()
        logData()
    }

    /**
     * Reads admin_enabled_sellquick_print from app preferences, with false as the default.
     * migrateToPrintTool sets it back to false when the app version changes.
     */
    private val isAdminEnabledSellQuickPrint: Boolean
        get() = AppPreferences.getBoolean(appContext.activityContext().applicationContext, "admin_enabled_sellquick_print", false)

    /**
     * Decides the Print Type preference. isZoho setups always get Sellquick Print; others get it
     * only when the admin flag is set and the sales print helper reports the SellQuick type, and
     * POS Print otherwise.
     */
    private fun migrationForPrintTool() {
        if (appSettings.isZoho()) {
            AppPreferences.putString(applicationContext, "Print Type", "Sellquick Print")
            return
        }
        if (isAdminEnabledSellQuickPrint && appContext.salesPrintHelper().isPrintTypeSellQuick) {
            AppPreferences.putString(applicationContext, "Print Type", "Sellquick Print")
        } else {
            AppPreferences.putString(applicationContext, "Print Type", "POS Print")
        }
    }

    /**
     * Either answer records the app version as seen and logs printToolNeeded as Yes or No; Yes
     * also opens the help document dialog.
     */
    private fun promptUserForPrintToolMigration(appVersion : String) {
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

    /**
     * System information is always logged. Print details, an add-on event and saved logs are sent
     * only when online.
     */
    private fun logData() {
        AnalyticsUtils.logSystemInformation(appContext)
        if (appSettings.isInternetConnected) {
            AnalyticsUtils.logPrintDetails(appContext)
            AnalyticsUtils.logEventToAddonAnalytics("23")
            AnalyticsUtils.postSavedLogDetailsToSam()
        }
    }

    /**
     * Started sticky from startServices. When the user removes the task, it saves the current cart
     * as pending through the activity AppContext holds, and then stops itself.
     */
    class ActivityDestroyService : Service() {

        /**
         * Read once when the service object is built, so an activity created later is not seen by
         * this instance.
         */
        private val salesActivity: SalesActivity? =
            AppContext.instance(MainApplication.getFragmentApplicationContext()).activityContext()

        override fun onTaskRemoved(rootIntent: Intent) {
            salesActivity?.safeSaveCart()
            stopSelf()
            super.onTaskRemoved(rootIntent)
        }

        override fun onBind(intent: Intent): IBinder? {
            return null
        }

        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            // START_STICKY asks the system to recreate the service if it is killed.
            return START_STICKY
        }

    }

    private fun startServices() {
        startService(Intent(this, ActivityDestroyService::class.java))
    }

    /**
     * The title is set only when sales is enabled. The bar's background always takes colorPrimary
     * from the current theme.
     */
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
        supportActionBar?.apply {
            setBackgroundDrawable(ColorDrawable(ViewUtils.getColorFromAttr(R.attr.colorPrimary, theme)))
        }
    }

    private fun initializeSyncLibrary() {
        syncLibraryContext = appContext.libraryContext()
        syncEngine = syncLibraryContext.syncEngine()
    }

    /**
     * The cart actions fragment is added before the cart fragment; each one is skipped when its
     * container is missing.
     */
    private fun initialiseFragments() {
        initialiseProductCollectionFragment()
        initialiseShoppingCartActionsFragment()
        initialiseShoppingCartFragment()
    }

    /**
     * performHomeScreenUiActions runs on every resume, even before initialize(). The receiver
     * registration and the permission check wait until toast exists, and missing storage
     * permissions end the process through System.exit(0).
     */
    override fun onResume() {
        super.onResume()
        performHomeScreenUiActions()
        if (!this::toast.isInitialized) return
        registerNetworkChangeReceiver()
        isPaused = false
        if (!this.hasNecessaryPermissions()) {
            toast.alertToast("Please enable storage settings for GoBill in settings to continue")
            System.exit(0)
        }
    }

    /**
     * The bottom bar is rebuilt on every start. The print service is bound each time, and the
     * scale only when the cart fragment exists.
     */
    override fun onStart() {
        super.onStart()
        if (this::shoppingCartFragment.isInitialized && !shoppingCartFragment.cartHasItems()) {
            shoppingCartFragment.updateCartProductCount(0)
        }
        initializeBottomNavView()
        bindToServices()
    }

    /**
     * isFromSettings true, passed by onBackPressed on leaving settings, also reattaches the
     * category pager adapter and refreshes the grid, so a grid or list change made in settings
     * shows up.
     */
    fun performHomeScreenUiActions(isFromSettings: Boolean = false) {
        if (this::shoppingCartFragment.isInitialized && !shoppingCartFragment.cartHasItems()) {
            shoppingCartFragment.updateCartProductCount(0)
        }
        // Each run closes the FAB menu, rebuilds the slide view and resets the cart fragment to
        // its defaults.
        if (isShoppingCartFragmentInitialized()) {
            shoppingCartFragment.apply {
                closeFabMenu()
                initializeSlideView(view)
                resetToDefaults()
            }
        }

        // The pane order and item display mode are read from preferences again on every call.
        switchViewMode()
        switchItemDisplayMode()
        if (this::productCollectionFragment.isInitialized && isFromSettings) {
            productCollectionFragment.categoryViewPager.adapter = productCollectionFragment.productCollectionFragmentAdapter
            refreshGridMode()
            shoppingCartFragment.initializeSlideView(shoppingCartFragment.view)
        }
        focusSearchForHid()
    }

    private fun bindToServices() {
        appContext.peripheralController().printGenerator().bindPrintCallToService()
        if (this::shoppingCartFragment.isInitialized) {
            shoppingCartFragment.weightReader.bindToScale()
        }
    }

    /**
     * Restores the pane stored in selectedBottomView, so coming back from another screen keeps the
     * pane the user last chose.
     */
    fun initializeBottomNavView() {
        if (shouldDisplayBottomBar()) {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.VISIBLE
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
        // Switching panes first ends any running camera scan. Outside sales-return mode, toolbar
        // items are then trimmed for the pane now shown.
        findViewById<BottomNavigationView>(R.id.bottom_nav_view).setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.cart_view -> {
                    displayCartView()
                    if (ProductCollectionFragment.isCameraScanOnProgress) {
                        toggleCameraIconColor()
                        productCollectionFragment.toggleCameraScanLayout()
                    }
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

    /**
     * Called just before toggleCameraScanLayout, so the colour reflects the state about to begin.
     * A running scan, which is about to stop, gets colorOnPrimary, and an idle one gets the accent
     * colour.
     */
    fun toggleCameraIconColor() {
        if (ProductCollectionFragment.isCameraScanOnProgress) {
            cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        } else {
            cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorAccent, theme), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * isFromSearch true keeps the grid where it is instead of scrolling back to the first item.
     * Every call marks the products item as checked.
     */
    fun displayProductsView(isFromSearch : Boolean = false) {
        if (shouldDisplayBottomBar()) {
            shoppingCartLayout.visibility = View.GONE
            productCollectionLayout.visibility = View.VISIBLE
            productCollectionLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            selectedBottomView = "PRODUCTS_BOTTOMVIEW"
            getProductsBottomMenu().isChecked = true
            if(!isFromSearch) {
                autoScrollToFirstPositionOfCategory()
            }
        }
    }

    /**
     * Opening the cart refreshes its panel height and recommendations and closes the FAB menu. The
     * height is set once more when the cart is not empty.
     */
    private fun displayCartView() {
        if (shouldDisplayBottomBar()) {
            productCollectionLayout.visibility = View.GONE
            shoppingCartLayout.visibility = View.VISIBLE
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

    /**
     * The cart is item 1 of the bottom menu. A fresh badge view is inflated on every call and
     * added only for a non-zero quantity, with a shrink-and-grow animation.
     */
    fun setTotalQuantityInBottomMenu(totalQuantity: Int) {
        if (!shouldDisplayBottomBar()) {
            return
        }
        val bottomNavigationView = findViewById<BottomNavigationView>(com.rennero.sellquick.gokiosk.R.id.bottom_nav_view)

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

        if (totalQuantity != 0) {
            bottomNavigationItemView.addView(view)
            val viewPropertyAnimator = view.animate()
            viewPropertyAnimator.shrinkAndGrow()
        } else {
            bottomNavigationItemView.removeView(view)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        validatePermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * When keyboard-style barcode scan is on outside SDK mode, or item search is on, the search
     * view is opened after layout with focus cleared and the keyboard hidden, so typed or scanned
     * text lands in it.
     */
    fun focusSearchForHid() {
        if ((isBarCodeScanEnabled && !inSDKBarcodeMode()) || isItemSearchEnabled) {
            searchView.post {
                searchView.clearFocus()
                searchView.isIconified = false
                ViewUtils.hideKeyboard(searchView)
            }
        }
    }

    /**
     * Drawer indexes 1 and 3 are checked for SessionFragment and VoidPaymentFragment; anything
     * else checks index 0.
     */
    private fun selectNavigationDrawerItem() {
        val visibleFragment = supportFragmentManager.findFragmentById(R.id.content_layout)
        when {
            visibleFragment is SessionFragment -> navigationView.menu.getItem(1).isChecked = true
            visibleFragment is VoidPaymentFragment -> navigationView.menu.getItem(3).isChecked = true
            else -> navigationView.menu.getItem(0).isChecked = true
        }
    }

    private fun registerNetworkChangeReceiver() {
        val filter = IntentFilter(CONNECTIVITY_CHANGE)
        registerReceiver(networkBroadcastReceiver, filter)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, for
     * example when onResume returned before toast existed. The catch reports it, and isPaused is
     * still set.
     */
    override fun onPause() {
        super.onPause()
        if (this::shoppingCartFragment.isInitialized) {
            if (!shoppingCartFragment.cartHasItems()) {
                shoppingCartFragment.updateCartProductCount(0)
            }
        }
        try {
            nullSafeSpinner.dismissHud()
            unregisterReceiver(networkBroadcastReceiver)
        } catch (exception: Exception) {
            exception.postAndPrintStackTrace()
        }
        isPaused = true
    }

    /**
     * Saves the cart as pending without clearing it, so the user keeps working on the same cart.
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
        // Removes the local receiver from all five actions at once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiver)
        // The barcode receiver is registered only while SDK scanning is on, so it may be absent.
        if (this::barcodeReceiver.isInitialized) {
            try {
                unregisterReceiver(barcodeReceiver)
            } catch (exception: IllegalArgumentException) {
            }
        }
        super.onDestroy()
    }

    /**
     * any must be a ConversionMapping. A deep copy from the Realm repository is set on the SKU
     * held in ProductHolder before that SKU is added to the cart.
     */
    override fun onModalInteraction(any: Any) {
        val searchDetail = SearchDetail("", "", false)
        ProductHolder.instance().productSku.apply {
            conversionMapping = appContext.realmRepository().getDeepCopy(any as ConversionMapping) as ConversionMapping
        }
        appContext.activityContext().shoppingCartFragment.itemAdded(ProductHolder.instance().productSku, searchDetail, true)
    }

    fun safeSaveCart() {
        if (this::shoppingCartFragment.isInitialized) {
            shoppingCartFragment.savePendingCartWithoutClearCart(PENDING_CART_ID_)
        }
    }

    /**
     * Registration must pair with stopListeningForBarcodeBroadcast. Unregistering a receiver that
     * was never registered throws IllegalArgumentException.
     */
    private fun listenForBarcodeBroadcast() {
        registerReceiver(barcodeReceiver, barcodeFilter)
    }

    private fun stopListeningForBarcodeBroadcast() {
        unregisterReceiver(barcodeReceiver)
    }

    /**
     * The SDK scanner is switched through an activity intent whose BarcodeState extra is toggle_on
     * here and toggle_off below.
     */
    private fun startBarcodeScanningService() {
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

    /**
     * Both readers point sharedPreferences at the app-level file before reading, and each flag
     * defaults to false.
     */
    private fun inRightHandMode(): Boolean {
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

    /**
     * Priority order: an open drawer is closed. Otherwise a top BaseFragment that can go back
     * either returns to the reprint or session list with its title restored, or pops its own view.
     * Failing that, the back stack is popped, which is blocked while a cart of another mode holds
     * items. With an empty stack, a running camera scan closes before the activity itself goes
     * back.
     */
    override fun onBackPressed() {

        if (this::shoppingCartFragment.isInitialized) {
            if (!shoppingCartFragment.cartHasItems()) {
                shoppingCartFragment.updateCartProductCount(0)
            }
        }

        if (this::productCollectionFragment.isInitialized) {
            productCollectionFragment.customNotifyDataSetChanged(productCollectionFragment)
        }

        // The sales panes are made visible before any branch runs.
        parentLayout.visibility = View.VISIBLE

        if (navigationWrapper.isNavigationDrawerOpen()) {
            navigationWrapper.closeNavigationDrawer()
        } else {

            val manager: FragmentManager = supportFragmentManager

            val lastFragment: BaseFragment? = getLastBaseFragmentFromStack(manager)
            val previousBaseFragmentFromStack: BaseFragment? = getPreviousBaseFragmentFromStack(manager)

            // Leaving settings applies home-screen settings again, including any grid or list
            // change.
            if(isSettingsFragmentInitialized() && lastFragment == settingsFragment){
                performHomeScreenUiActions(true)
            }

            if (lastFragment != null && lastFragment.canGoBack()) {

                // When the screen below is the reprint list, the title is set back to the selected
                // bill's label, prefix and number before the pop.
                if (this::reprintFragment.isInitialized && (previousBaseFragmentFromStack != null) && (previousBaseFragmentFromStack == reprintFragment)) {

                    val selectedBill: ReprintModel? = reprintFragment.selectedBill

                    when {
                        appSettings.isZoho() -> {
                            if (AppSettings.isPortrait()) {
                                supportActionBar?.title = fetchString(R.string.transaction_details)
                            } else {
                                supportActionBar?.title = fetchString(R.string.transactions)
                            }
                        }
                        appSettings.isZoho() -> supportActionBar?.apply {
                            title = "${selectedBill?.reprintInvoiceNumberLabel} ${selectedBill?.counterWisePrefix!!}${
                                String.format(
                                    "%0${appSettings.getInvoiceSequenceDigits()}d",
                                    selectedBill!!.invoiceNo
                                )
                            }"
                        }
                        else -> supportActionBar?.apply {
                            title = "${selectedBill?.reprintInvoiceNumberLabel} ${selectedBill?.counterWisePrefix!!}${selectedBill!!.invoiceNo}"
                        }
                    }


                    // Marks the screen as redirected to settings, and marks any pending
                    // selectPrinter redirect as completed.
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

                // Popping to the home screen is refused while the cart holds items in another
                // mode, for example a filled SalesReturn cart when the home screen is Sales.
                if (manager.backStackEntryCount > 0) {

                    if (isCartNotEmpty() && navigationWrapper.getHomeScreen() != shoppingCartFragment.cartMode) {
                        toast.alertToast("Please clear the ${shoppingCartFragment.cartMode} cart to use ${navigationWrapper.getHomeScreen()} feature")
                    } else {
                        super.onBackPressed()

                        if(isSettingsFragmentInitialized()){
                            val fragmentArguments = settingsFragment.arguments
                            if (fragmentArguments != null) {
                                val screenRedirectedFrom = fragmentArguments.getString("screenRedirected")!!
                                val reDirectingScreen = fragmentArguments.getString("reDirectingScreen")

                                supportActionBar?.setTitle(fetchString(R.string.transactions))

                                // Back from printer selection: reopen the screen that redirected to settings
                                if (screenRedirectedFrom == "selectPrinter") {
                                    settingsFragment.arguments = bundleOf(
                                        "screenRedirected" to "redirectedCompleted"
                                    )

                                    // In landscape the drawer is driven to the screen that sent
                                    // the user to settings; the method then returns without
                                    // reloading the home screen.
                                    if (!AppSettings.isPortrait()) {
                                        appContext.activityContext().navigationWrapper.isScreenRedirected = true
                                        appContext.activityContext().navigationWrapper.onNavigationItemSelected(this.getNavItemBasedOnRedirectedScreen(reDirectingScreen)!!)
                                    }

                                    return
                                }
                            }
                        }

                        // Any other pop reloads the home screen and resets the cart mode to match
                        // it.
                        initializeHomeScreen()
                    }
                } else {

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
     * transaction_screen, an unknown value and null all map to the reprint item; only
     * session_screen maps to the session item.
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
     * Grid and list views get different background colours, and then the categories and product
     * grid are refreshed.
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
     * A selectPrinter redirect is marked redirectedCompleted, so the back handler does not route
     * through it again. Whenever arguments exist, screenRedirected must be present, or the !!
     * throws.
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

    /**
     * AppContext is fetched again before the menu is set up. In portrait, items are trimmed for
     * the current pane, and the products pane or kiosk mode also runs removeMenusForKiosk.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu!!
        menuInflater.inflate(R.menu.menu_main, menu)
        super.onCreateOptionsMenu(menu)
        appContext = AppContext.instance(applicationContext)
        initializeMenu(menu);
        updateShoppingCartMenuItem()
        if (AppSettings.isPortrait()) {
            if (selectedBottomView == "PRODUCTS_BOTTOMVIEW") appContext.removeMenusForProductView(
                menu
            )
            else appContext.removeMenusForCartView(menu)
        }

        if (selectedBottomView == "PRODUCTS_BOTTOMVIEW" || Kiosk.init().isKioskMode()) {
            appContext.removeMenusForKiosk(menu)
        }
        return true
    }

    /**
     * Checks the drawer item, stores its id in previousMenuItem and selects it through the
     * navigation wrapper as if it had been tapped.
     */
    private fun goToHome(homeScreen: String) {
        navigationView.menu.getItem(getHomeMenuIndex(homeScreen)).isChecked = true
        previousMenuItem = getHomeMenuItem(homeScreen)
        shoppingCartFragment.initialiseWebView()
        navigationWrapper.onNavigationItemSelected(navigationView.menu.findItem(getHomeMenuItem(homeScreen)))
    }

    /**
     * Both mappings follow the drawer menu: Sales is index 0, Orders index 1, SalesReturn index 5,
     * and anything else goes to the transactions item at index 3.
     */
    fun getHomeMenuItem(homeScreen: String): Int = when (homeScreen) {
        "Sales" -> R.id.nav_sales
        CustomerActivity.ORDERS -> R.id.nav_orders
        "SalesReturn" -> R.id.nav_sales_return
        else -> R.id.nav_re_print
    }

    fun getHomeMenuIndex(homeScreen: String): Int = when (homeScreen) {
        "Sales" -> 0
        CustomerActivity.ORDERS -> 1
        "SalesReturn" -> 5
        else -> 3
    }

    /**
     * Walks from the newest fragment down and returns the first BaseFragment, skipping dialogs and
     * other fragments.
     */
    private fun getLastBaseFragmentFromStack(manager: FragmentManager): BaseFragment? {
        for (index in manager.fragments.lastIndex downTo 0) {
            val fragment = manager.fragments[index]
            if (fragment is BaseFragment) return fragment
        }
        return null
    }

    // Skips the topmost BaseFragment and returns the one below it.
    private fun getPreviousBaseFragmentFromStack(manager: FragmentManager): BaseFragment? {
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

    /**
     * A fragment may implement both listeners, in which case both onBackPress calls run.
     */
    private fun fragmentListener(fragment: BaseFragment) {
        if (fragment is FragmentBackPressListener) fragment.onBackPress()
        if (fragment is ReprintFragmentBackPressListener) fragment.onBackPress()
    }

    /**
     * The runnable runs on a new HandlerThread. The quit is queued after it, so the thread ends as
     * soon as the runnable returns.
     */
    private fun initializeStartupHomeScreen() {
        val handlerThread = HandlerThread("HandlerThread").apply { start() }
        val handler = Handler(handlerThread.looper)
        handler.post(InitializeStartupHomeScreenRunnable(this))
        handler.post { handlerThread.quit() }
    }

    /**
     * Captures the menu items, sets their icons, colours and listeners, and trims items for the
     * current pane and the drawer entry last chosen.
     */
    fun initializeMenu(menu: Menu?) {
        this.menu = menu!!
        initializeMenuBasedOnOrientation()
        micMenuItem = menu.findItem(R.id.menu_mic)
        exitKioskMenuItem = menu.findItem(R.id.menu_exit_kiosk)
        if (appContext.appSettings().isInternetConnected) {
            micMenuItem.icon = resources.getDrawable(R.drawable.ic_microphone)
        } else {
            micMenuItem.icon = resources.getDrawable(R.drawable.ic_search_mic_off)
        }
        if(appContext.appSettings().isSellQuickOrStaging(applicationContext)){
            menu.findItem(R.id.chat).isVisible = true
        }

        heldCartsMenuItem = menu.findItem(R.id.menu_held_carts)
        barCodeMenuItem = menu.findItem(R.id.menu_bar_code_scan)
        cameraBarcodeMenuItem = menu.findItem(R.id.menu_camera_barcode_scan)
        syncMenuItem = menu.findItem(R.id.menu_sync)
        val barCodeMenuItemIcon = barCodeMenuItem.icon
        // mutate keeps the colour filter from changing other users of the same drawable.
        barCodeMenuItemIcon.mutate()
        setBarcodeIconColor(barCodeMenuItemIcon)
        barCodeMenuItemIcon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        heldCartsMenuItem.setOnMenuItemClickListener(this)
        barCodeMenuItem.setOnMenuItemClickListener(this)
        micMenuItem.setOnMenuItemClickListener(this)
        cameraBarcodeMenuItem.setOnMenuItemClickListener(this)
        // Manual sync is offered only in kiosk mode.
        syncMenuItem.isVisible = Kiosk.init().isKioskMode()
        syncMenuItem.setOnMenuItemClickListener(this)
        if(OrganizationsRepository.isPharmacyVertical(appContext)) {
            val genericSearchIcon = menu.findItem(R.id.menu_generic_search)
            genericSearchIcon.icon?.let {
                it.mutate()
            }
            genericSearchIcon.icon?.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
            menu.findItem(R.id.menu_generic_search).isVisible = true
            menu.findItem(R.id.menu_generic_search).setOnMenuItemClickListener(this)
        } else {
            menu.findItem(R.id.menu_generic_search).isVisible = false
        }

        if (!isCameraPresent()) {
            cameraBarcodeMenuItem.icon = resources.getDrawable(R.drawable.ic_camera_not_available)
        }
        initializeSearchMenu(menu)

        // If barcode scan was on before the menu was rebuilt, it is switched back on silently,
        // with the keyboard hidden.
        reEnableBarcodeScanner()


        exitKioskMenuItem.icon?.let {
            it.mutate()
            it.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        }
        micMenuItem.icon?.let {
            it.mutate()
            it.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        }
        syncMenuItem.icon?.let {
            it.mutate()
            it.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        }

        cameraBarcodeMenuItem.icon?.let {
            it.mutate()
            it.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        }
        exitKioskMenuItem.isVisible = Kiosk.init().isKioskMode()
        exitKioskMenuItem.setOnMenuItemClickListener(this)

        if (selectedBottomView == "PRODUCTS_BOTTOMVIEW")
            appContext.removeMenusForProductView(menu)
        else
            appContext.removeMenusForCartView(menu)

        // The reprint and session screens drop the reprint menu group and the held-carts item;
        // settings drops all menu groups.
        if(navigationWrapper.clickedNavigationItem == navigationView.menu.findItem(R.id.nav_re_print).itemId){
            removeReprintMenu(menu)
        }
        if(navigationWrapper.clickedNavigationItem == navigationView.menu.findItem(R.id.nav_session).itemId){
            removeReprintMenu(menu)
        }
        if(navigationWrapper.clickedNavigationItem == navigationView.menu.findItem(R.id.settings).itemId){
            appContext.removeMenuGroups(menu)
        }
    }

    // Search, barcode, camera and held-carts items always show in the action bar; the rest go to the overflow.
    private fun initializeMenuBasedOnOrientation() {
        AppSettings.isPortrait()
        val cameraMenu = menu.findItem(R.id.menu_camera_barcode_scan)
        val searchMenu = menu.findItem(R.id.menu_search)
        val barCodeMenu = menu.findItem(R.id.menu_bar_code_scan)
        val heldCartsMenuItem = menu.findItem(R.id.menu_held_carts)
        menu.itemsSequence().forEach { item ->
            when(item) {
                searchMenu -> item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                barCodeMenu -> item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                cameraMenu -> item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                heldCartsMenuItem -> item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                else -> item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
    }

    /**
     * Runs before each display of the menu. It widens the search view to the full width and swaps
     * its search, close and hint colours.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val searchItem = menu!!.findItem(R.id.menu_search)
        if(searchItem != null) {
            val searchView = MenuItemCompat.getActionView(searchItem) as SearchView
            searchView.setMaxWidth(Integer.MAX_VALUE)
            val searchIcon: ImageView = searchView.findViewById(R.id.search_button)
            val searchClose: ImageView = searchView.findViewById(R.id.search_close_btn)
            searchIcon.setImageResource(R.drawable.ic_search)
            searchClose.setImageResource(R.drawable.ic_close_icon)

            val textView:EditText =
                searchView.findViewById<EditText>(R.id.search_src_text)
            textView.setHintTextColor(Color.parseColor("#adb3bf"))
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * commit writes self_checkout_mode synchronously, so the value is stored before the app
     * restarts.
     */
    fun enableKioskAndRestart(enabled: Boolean) {
        saveBooleanPreference(enabled, "self_checkout_mode")
        restart()
    }

    private fun saveBooleanPreference(newValue: Boolean?, key: String): Boolean {
        val sharedPrefs: SharedPreferences =
            applicationContext.getSharedPreferences("com.rennero.sellquick.app_level_preference", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPrefs.edit()
        editor.putBoolean(key, newValue!!)
        editor.commit()
        return true
    }

    private fun reEnableBarcodeScanner() {
        val shouldReEnableBarcode = (isBarCodeScanEnabled && !inSDKBarcodeMode())
        if (shouldReEnableBarcode) {
            enableBarcodeScan(false, true)
        }
    }

    /**
     * Opening search stops the camera scan. Barcode mode shows the barcode hint. When the AFPBE
     * config switch is on, text search is refused and the view closes. Otherwise the hint lists
     * the item fields enabled for search.
     */
    private fun initializeSearchMenu(menu: Menu?) {
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = MenuItemCompat.getActionView(menu!!.findItem(R.id.menu_search)) as SearchView

        val searchPlate = searchView.findViewById(R.id.search_plate) as View
        searchPlate.background = null
        searchView.backgroundColor = ViewUtils.getColorFromAttr(R.attr.colorPrimary, theme)
        searchView.setSearchableInfo(manager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(this)
        searchView.setOnSearchClickListener {
            productCollectionFragment.turnOffCameraBarcodeScan()
            cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
            if (!isBarCodeScanEnabled) {
                isItemSearchEnabled = true
                displayProductsView(true)
            }

            if (isBarCodeScanEnabled) {
                searchView.queryHint = fetchString(R.string.barcode_search_hint)
                searchView.requestFocusFromTouch()
            } else if (appContext.configurationFactory().configForKey("AFPBE").switchValue()) {
                searchView.isIconified = true
                CustomToast(baseContext).alertToast(fetchString(R.string.scan_only_no_search))
            } else {
                // Build the hint from the item fields that search is enabled for
                var searchHint = ""
                if (appContext.appSettings().isZoho()) {
                    searchHint = "Name/Code/"
                } else {
                    if (appContext.appSettings().getSearchItemOptions("Item Name"))
                        searchHint += "Name/"

                    if (appContext.appSettings().getSearchItemOptions("Item Alias"))
                        searchHint += "Alias/"

                    if (appContext.appSettings().getSearchItemOptions("Item Code"))
                        searchHint += "Code/"
                }

                // The last slash is dropped: with Name and Code enabled, the pieces give
                // Name/Code/ and the hint shows Name/Code.
                searchView.queryHint = String.format(fetchString(R.string.product_search_hint), searchHint.substring(0, searchHint.length - 1))
                searchView.requestFocusFromTouch()
            }
        }
        searchView.setOnCloseListener(this)
        // Keep the search bar open and focused while barcode scan is on
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus && isBarCodeScanEnabled) {
                searchView.isIconified = false
                searchView.requestFocusFromTouch()
            }
        }
    }

    fun isMenuInitialized(): Boolean {
        return this::micMenuItem.isInitialized
    }

    /**
     * Chooses the plural form for the count. For example, 2 picks the other form with 2 filled in.
     */
    private fun charactersRemainingToSearchHint(minCharactersToSearch: Int): String {
        return resources.getQuantityString(R.plurals.characters_needed_to_search_hint, minCharactersToSearch, minCharactersToSearch)
    }

    /**
     * An iconified or uncreated search view gets an empty hint, so the hint never shows for a
     * closed bar.
     */
    fun setCharactersRemainingHint(hint : String) {
        if (isMenuInitialized() && !searchView.isIconified)
            searchRemainingHint.text = hint
        else
            searchRemainingHint.text = ""
    }

    private fun setBarcodeIconColor(barCodeMenuItemIcon: Drawable) {
        if (isBarCodeScanEnabled) {
            barCodeMenuItemIcon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorAccent, theme), PorterDuff.Mode.SRC_ATOP)
        } else {
            barCodeMenuItemIcon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Every item, handled or not, also reaches the base class, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.chat -> {
                productCollectionFragment.turnOffCameraBarcodeScan()
                showChatWindow()
            }

            R.id.menu_mic -> {
                collapseSearchBar()
                productCollectionFragment.turnOffCameraBarcodeScan()
                cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)

                // Voice search needs enable_google_voice_support, which defaults to true, and an
                // internet connection.
                val enableVoiceSupport = AppPreferences.getBoolean(appContext.applicationContext(), "enable_google_voice_support", true)
                if (enableVoiceSupport) {
                    if (appContext.appSettings().isInternetConnected())
                        promptSpeechInput()
                    else
                        toast.alertToast(fetchString(R.string.enable_internet_for_voice_search))
                } else
                    toast.alertToast(fetchString(R.string.enable_google_voice))
            }

            R.id.menu_bar_code_scan -> {
                setCharactersRemainingHint("")
                toggleBarcodeScan()
                cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
            }
            R.id.menu_sync -> {
                productCollectionFragment.turnOffCameraBarcodeScan()
                cameraBarcodeMenuItem.icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)

                // Sync is refused in sales-return mode.
                if (shoppingCartFragment.cartMode == "SalesReturn") {
                    toast.alertToast(fetchString(R.string.cannot_perform_sync_in_sales_return_screen))
                    nullSafeSpinner.dismissHud()
                } else {
                    doIncrementalSync()
                    AnalyticsUtils.logFirebaseEvent("incremental_sync_event")
                }
            }
            R.id.menu_camera_barcode_scan -> {
                if (isCameraPresent()) {
                    // The camera permission is requested first; the products pane and camera scan
                    // switch over only once it is granted.
                    PermissionsActivity.requestRuntimePermissions(this@SalesActivity, arrayListOf(Manifest.permission.CAMERA)) {
                        displayProductsView()
                        getProductsBottomMenu().isChecked = true
                        toggleCameraIconColor()
                        productCollectionFragment.toggleCameraScanLayout()
                    }
                } else toast.alertToast(fetchString(R.string.camera_not_supported))
            }
            R.id.home -> {
                settingsFragment.hideAllSettingDetails()

            }
            R.id.menu_exit_kiosk -> {
                when {
                    isCartNotEmpty() -> toast.errorToast("Clear cart to exit Kiosk Mode")
                    else -> showPromptToExitKiosk()
                }
            }
            R.id.menu_generic_search -> {
                val genericSearchFragment = GenericSearchFragment()
                genericSearchFragment.show(supportFragmentManager, "")
            }
            R.id.menu_held_carts -> {
                productCollectionFragment.turnOffCameraBarcodeScan()
                showHeldCartsMenu()
            }
            R.id.offlineBillStatus -> {
                // These two forward to the reprint fragment's own buttons by simulating a click,
                // and do nothing when that view is absent.
                reprintFragment.view?.findViewById<LinearLayout>(R.id.offlineBillCountLayout)?.performClick()
            }

            R.id.transaction_filter -> {
                reprintFragment.view?.findViewById<ImageButton>(com.rennero.sellquick.gokiosk.R.id.advancedSearch)?.performClick()
            }

        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * The typed text, with blank input treated as empty, is compared with the stored kiosk
     * password. A match turns kiosk and endless-aisle modes off and restarts; Forgot password
     * opens authentication for the kiosk password reset.
     */
    fun showPromptToExitKiosk() {
        val materialDialog = MaterialDialog.Builder(this)
                .title(fetchString(R.string.password_required))
                .content(fetchString(R.string.please_enter_password_to_turn_of_kiosk_mode))
                .cancelable(false)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("Password", null, true) { _, kioskPassword ->
                    if ((if (!kioskPassword.isNullOrBlank()) kioskPassword.toString() else "") == Kiosk.init().getKioskPassword())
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

        materialDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        materialDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    fun disableKioskAndRestart() {
        Kiosk.init().kioskMode(false)
        Kiosk.init().endlessAisleMode(false)
        appContext.resetFunctionalities().restartApplication()
    }

    private fun isCameraPresent(): Boolean {
        return Camera.getNumberOfCameras() > 0
    }

    private fun showChatWindow() {
        if (appContext.appSettings().isInternetConnected) {
            chatModalFragment = ChatModalFragment()
            chatModalFragment!!.show(fragmentManager, " ")
        } else {
            toast.alertToast(fetchString(R.string.enable_internet_for_chat))
        }
        AnalyticsUtils.logFirebaseEvent("live_chat_event")
    }

    /**
     * Returns true when the caller must stop, after showing why. Held carts always block, with a
     * combined message for logout when the cart is also filled. A filled cart blocks too: if it
     * holds only a customer, logout asks for its removal, while other callers get a dialog
     * offering to remove it and go on.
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

    /**
     * On OK the customer is removed and the interrupted action resumes: IncrementalSync runs the
     * sync again, and CloseSession opens the close dialog. Other callers only lose the customer.
     * Cancel shows the failure message.
     */
    private fun removeDefaultCustomerAlertDialog(requestFrom: String?) {
        removeCustomerAlertForIncrementalSync(object : CompletionHandler<Boolean>() {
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
     * Any held cart, even one, counts.
     */
    private fun hasHeldCarts(): Boolean = shoppingCartRepository.numberOfHeldCarts() != 0

    /**
     * Does nothing offline; the old sales bills and orders stay until a later online call.
     */
    private fun clearSalesAndOrders() {
        if (appSettings.isInternetConnected) {
            salesRepository.clearOldSalesBills(applicationContext)
            ordersRepository.clearOldOrders()
        }
    }

    /**
     * Offline, the offline message replaces the throwable's message; a null message becomes
     * Exception. The failure HUD shows for 1000 ms.
     */
    internal fun closeSpinnerWithErrorMessage(throwable: Throwable?) {

        val statusMessage: String = if (!appSettings.isInternetConnected) {
            "Internet appears to be offline"
        } else {
            throwable?.message ?: "Exception"
        }

        nullSafeSpinner.updateResultHud("failure", 1000, statusMessage, "")
    }

    private fun syncOfflineSales(saleSyncCompletionHandler: CompletionHandler<Void>) {
        println("Incremental Has Sync Started:::")
        // The license is validated before offline data is pushed. offlineSaleSyncCompletionHandler
        // receives the outcome.
        nullSafeSpinner.setAndShowHud(fetchString(R.string.please_wait), fetchString(R.string.syncing_sales))

        appContext.licenseValidationService().validateLicense("757")
        appContext.dataSyncService().syncOfflineData(saleSyncCompletionHandler)
    }

    fun hasBflLicense(): Boolean {
        return AppPreferences.getBoolean(appContext.activityContext().applicationContext, "valid_bfl_user", false)
    }

    /**
     * On success the product grid reloads its Realm references before the post-sync chain runs. A
     * failure shows its message in the HUD for 1000 ms and is reported.
     */
    fun incrementalSyncResources() {
        try {
            nullSafeSpinner.setAndShowHud(fetchString(R.string.please_wait), fetchString(R.string.syning_data))
            syncEngine.incrementalSyncAPIResources(object : CompletionHandler<APIResources>() {
                override fun onSuccess(resources: APIResources) {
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

    /**
     * Post-sync actions, GST state codes, print-tool data, the version-based print reset, locale,
     * removal of the frequent-products category and the serial-number reset run in turn. Favorites
     * are then fetched in the background, and their completion continues with syncType.
     */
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

    /**
     * Copies the SQ_EINV config switch into the preference invoice_action_detailEmail Invoice.
     */
    private fun resetEmailInvoiceActionsSetting() {
        val config = appContext.configurationFactory().configForKey("SQ_EINV")
        val isEmailInvoiceEnabled = config.switchValue()

        appContext.appSettings().setBooleanPreference("invoice_action_detailEmail Invoice", isEmailInvoiceEnabled)
    }

    /**
     * On the first sync after a version change, the new version is recorded and printing falls
     * back to POS Print with the admin flag cleared. If the version name cannot be read, a single
     * space is compared.
     */
    private fun migrateToPrintTool() {
        var appVersion = " "
        val whatsNewAppVersion = appContext.getWhatsNewAppVersion()
        try {
            appVersion = appContext.getVersionName()!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (whatsNewAppVersion != appVersion) {
            appContext.insertWhatsNewAppVersion(appVersion)
            AppPreferences.putBoolean(appContext.activityContext().applicationContext, "admin_enabled_sellquick_print", false)
            AppPreferences.putString(applicationContext, "Print Type", "POS Print")
        }
    }

    /**
     * True only after a version change, when Print Type is Sellquick Print (also the default here)
     * and a printer other than none is saved, compared case-insensitively.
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

    private fun fetchFavoritesAndSaveData(syncType:String){

        // fetchFavorites runs on the shared CommonPool. FetchFavoritesAndSaveDataCompletion
        // receives the completion, including any exception, together with the sync type.
        launch(CommonPool) {
            appContext.favoritesService().fetchFavorites()
        }.invokeOnCompletion(FetchFavoritesAndSaveDataCompletion(this, syncType))
    }

    /**
     * A null list does nothing. Each entry sets the print helper's JSON and logs
     * pos_print_data_event.
     */
    fun syncAllPrintDataAnalytics(unSyncedPrintDataAnalytics: List<UnSyncedPrintAnalytics>?) {
        unSyncedPrintDataAnalytics?.let {
            // The cart fragment needs a print helper before the unsynced print data is replayed through it
            appContext.activityContext().shoppingCartFragment.salesPrintHelper = appContext.salesPrintHelper()

            it.forEach { unSyncPrintData ->
                appContext.activityContext().shoppingCartFragment.salesPrintHelper.printJsonString = unSyncPrintData.printAnalytics
                AnalyticsUtils.logEventToAddonAnalytics("pos_print_data_event")
            }
        }
    }

    internal fun migrationValidations(){
        //Logs out once when a logout has been flagged in the settings
        if(appSettings.getShouldLogout()) {
            appSettings.setShouldLogout(false)
            forceLogout()
        }
    }

    /**
     * Reloads print-tool data for Sales, Orders and SalesReturn and stores the current print
     * profile of each.
     */
    fun printToolDataInitialization() {
        saleData = appContext.updatePrintToolData(null, "Sales").printToolRepository().getPrintToolData()
        orderData = appContext.updatePrintToolData(null, "Orders").printToolRepository().getPrintToolData()
        salesReturnData = appContext.updatePrintToolData(null, "SalesReturn").printToolRepository().getPrintToolData()
        previousSelectedSaleProfile = appContext.appSettings().getSalePrintProfile()
        previousSelectedOrderProfile = appContext.appSettings().getOrderPrintProfile()
        previousSelectedSaleReturnProfile = appContext.appSettings().getSaleReturnPrintProfile()
    }

    /**
     * Maps the changed product and offer ids for syncType in the background behind a saving HUD.
     * MapRealmClassesErrorHandler receives the completion.
     */
    internal fun mapRealmClasses(syncType: String) {

        getNullSafeSpinner().setAndShowHud(fetchString(R.string.please_wait), fetchString(R.string.saving_data))

        //dynamic mapping methods - start
        launch(CommonPool) {
            dynamicMappingRepository.mapSegmentsToProducts(incrementalChangeRepository.getChangedIds(syncType, "products"), syncType)
            dynamicMappingRepository.mapOfferDetailsToOffer(incrementalChangeRepository.getChangedIds(syncType, "offerList"), syncType)
        }.invokeOnCompletion (MapRealmClassesErrorHandler(this))
        //dynamic mapping methods - end
    }

    private fun resetLocalDefaults() {
        serialNumberDetailsRepository.resetUsedStatus()
    }

    /**
     * Rebuilds the menu and the home screen. When the current screen was disabled, the user is
     * told and sent home again after pressing OK.
     */
    internal fun updateUiComponents() {
        invalidateOptionsMenu()
        shoppingCartFragment.closeFabMenu()
        initializeHomeScreen()

        if (navigationWrapper.isCurrentScreenDisabled) {
            val messageDialogButton = MaterialDialog.Builder(this).title("Switching to Screen")
                    .content(fetchString(R.string.current_screen_disabled_switching_to) + ' ' + navigationWrapper.getHomeScreen())
                    .positiveText("Ok").positiveColorRes(R.color.colorAccent)
                    .onPositive { _, _ -> initializeHomeScreen() }.cancelable(false).show().getActionButton(DialogAction.POSITIVE)
            messageDialogButton.isAllCaps = false
        }
        appContext.activityContext().initializeShopName()
    }

    /**
     * This method clears the current query and closes the search bar if a query is being entered.
     * If no query string is present, collapse the search bar.
     */
    fun collapseSearchBar() {
        if (searchView.isIconified()) {
            return
        } else if (searchView.query !== "") {
            searchView.setIconified(true)
        }
        searchView.clearFocus()
        searchView.setIconified(true)
    }

    /**
     * Switches ui dynamically according to right/left handed mode
     */
    private fun switchViewMode() {
        // Both panes are removed and added back in the chosen order; right-hand mode puts the cart
        // first.
        parentLayout.removeAllViews()
        if (inRightHandMode()) {
            parentLayout.addView(shoppingCartLayout, 0)
            parentLayout.addView(productCollectionLayout, 1)
        } else {
            parentLayout.addView(productCollectionLayout, 0)
            parentLayout.addView(shoppingCartLayout, 1)
        }
    }

    /**
     * Switches view type according to to grid/list preference
     */
    private fun switchItemDisplayMode() {
        if (this::productCollectionFragment.isInitialized) {
            productCollectionFragment.viewType = AppPreferences.getString(appContext.applicationContext(), "display_items_as_grid_or_list", "Grid")
        }

    }

    /**
     * Starts the platform speech recognizer with the free-form model and the device locale. The
     * result comes back under request code 100, and devices without a recognizer get a toast.
     */
    private fun promptSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, fetchString(R.string.speech_prompt))
        try {
            startActivityForResult(intent, SPEECH_INPUT_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            toast.alertToast(fetchString(R.string.speech_not_supported))
        }

    }

    /**
     * Equal to SPEECH_INPUT_REQUEST_CODE, so this branch also handles speech results.
     */
    private val VOICE_REQUEST_CODE = 100

    private val PayUCardReaderCode = 101

    private val CARD_MACHINE_REQUEST_CODE = 102

    /**
     * Returns early when data is null, except for voice, so a cancelled voice request can still
     * clear voiceSearchEnabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("requestCode: $requestCode")
        if(data == null && requestCode != VOICE_REQUEST_CODE) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            VOICE_REQUEST_CODE -> {
                if (resultCode == RESULT_OK && data != null) {
                    // The first phrase in the recognizer's results opens the product list for that
                    // query.
                    val result: ArrayList<String>? = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    val speechInputText = result?.get(0)
                    if (speechInputText != null) {
                        showItemsForQuery(speechInputText)
                        voiceSearchEnabled = true
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    voiceSearchEnabled = false
                }
            }
            PayUCardReaderCode -> {
                voiceSearchEnabled = false
            }
            // Request 102: OK switches barcode scan on with an announcement and focuses search,
            // and any other result asks the user to turn on Bluetooth.
            CARD_MACHINE_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    enableBarcodeScan(true)
                    focusSearchForHid()
                } else {
                    toast.alertToast(getString(R.string.please_turn_on_bluetooth_to_use_barcode_scanning))
                }
            }

            VIEW_ORDERS_REQUEST_CODE -> {
                if(data == null) return
                val hashMap = data.getSerializableExtra("order") as HashMap<String, Any>
                OrdersMapper.mapToCart(hashMap as HashMap<String, Any?>)
            }
            LOAD_BILL_REQUEST_CODE -> {
                // The selected products travel through ProductHolder.shippingAddressViewModel,
                // which is cleared after reading so a later load does not reuse them.
                val selectedCartProducts = ProductHolder.instance().shippingAddressViewModel
                ProductHolder.instance().shippingAddressViewModel = null
                val customer = shoppingCartFragment.customerViewModel
                val doctor = shoppingCartFragment.doctorViewModel
                shoppingCartFragment!!.updateCartWithCustomerDetails(customer, doctor, shoppingCartFragment.salesmanViewModel, selectedCartProducts)
            }
            CUSTOMER_SELECTION_REQUEST_CODE -> {
                if(data == null) return
                // The salesman goes onto the cart lines first; when none came back, a
                // SalesmanViewModel built from a new Salesman is passed instead.
                val customer = data?.getSerializableExtra("customerViewModel") as CustomerViewModel?
                val doctor = data?.getSerializableExtra("doctorViewModel") as DoctorViewModel?
                val salesman = data?.getSerializableExtra("salesmanViewModel") as SalesmanViewModel?
                updateSalesmanToCartItem(salesman ?: SalesmanViewModel(Salesman()))
                val callerTag = data.getStringExtra("callerTag")
                // For Receipts, no customer returns home, and a negative id means the customer is
                // not yet synced, so the user is asked to sync. Otherwise the receipt screen opens
                // with a map built for that customer.
                if (callerTag == "Receipts") {
                    if (customer == null) {
                        initializeHomeScreen()
                    }else if (customer.id < 0) {
                        toast.alertToast(fetchString(R.string.please_sync_to_proceed_for_selected_customer))
                        initializeHomeScreen()
                    } else {
                        navigationWrapper.initialiseReceiptFragment()
                        val receiptMap = receiptsHelper.buildReceiptMap(null, customer)
                        receiptContext.initializeReceiptMap(receiptMap)
                    }

                    return
                } else if (callerTag == "loadBill") {
                    if (customer != null) {
                        customerSelectionHandler?.onSuccess(customer)
                    } else {
                        customerSelectionHandler?.onFailure(Throwable("Not selected any customer"))
                    }

                } else {
                    // For any other tag, isZoho setups run the GST treatment check first, which
                    // may open a dialog and stop here. A null callerTag throws
                    // NullPointerException at this point.
                    if (appSettings.isZoho()) {
                        if (customerGstTypeValidation(customer, doctor, salesman, callerTag
                                        ?: throw NullPointerException())) {
                            return
                        }
                    }

                    shoppingCartFragment.addCustomerDetails(customer, doctor, salesman, callerTag)
                    val salesReturnFragment = safeGetSalesReturnFrag()
                    if (salesReturnFragment != null) {
                        salesReturnFragment.loadCustomerFilter(customer, doctor, callerTag)
                    }
                }
            }
            PENDING_CART_REQUEST_CODE -> savePendingCart()
            // Only an OK result applies. A missing billNo becomes empty, a missing billDate keeps
            // the current date, and a missing amount becomes 0.0.
            MANUAL_BILL_REQUEST_CODE -> if (resultCode == RESULT_OK) shoppingCartFragment.cart.apply {
                manualBillNo = data!!.getStringExtra("billNo") ?: ""
                manualBillDate = data.getStringExtra("billDate") ?: manualBillDate
                manualBillAmount = data.getDoubleExtra("billAmount", 0.0)
            }
            5599 -> {
                initializeHomeScreen()
            }
            REQUEST_CODE_FOR_BILL_CANCEL -> {
                // Result of the reason prompt, handed back to the waiting reason handler
                if (data == null) return
                // The reason is read with !! on the extras, so the result must carry a bundle.
                val reason = data.getExtras()!!.getString("reason")
                val isCancelled = data.getBooleanExtra("isCancelled", false)
                if (isCancelled) reasonHandler?.onFailure(Throwable(reason.toString()))
                else reasonHandler?.onSuccess(reason.toString())
            }
        }

    }

    /**
     * Only a salesman with a non-zero userId is applied. With ITEMSM on, the user is also told
     * that the salesman applies item-wise.
     */
    private fun updateSalesmanToCartItem(salesman: SalesmanViewModel) {
        if (appContext.configurationFactory().configForKey("ITEMSM").switchValue() && salesman.userId != 0L) {
            toast.infoToast(fetchString(R.string.item_wise_salesman_content))
            updateSalesmanItemWise(salesman)
        } else if (salesman.userId != 0L) {
            updateSalesmanItemWise(salesman)
        }
    }

    /**
     * Sets the salesman on the product SKU of every cart line.
     */
    fun updateSalesmanItemWise(salesman: SalesmanViewModel) {
        for (item in appContext.activityContext().shoppingCartFragment.getCart().values) {
            (item as ShoppingCartLineItem).productSku.salesManViewModel = salesman
        }
    }

    /**
     * Returns true when a dialog was shown and the caller must stop. The first rule catches an
     * unsupported customer treatment when the organisation is neither Composite nor UnRegistered.
     * The second catches a Regular organisation with a Regular or Composition customer and a cart
     * mixing exempt and taxable lines.
     */
    private fun customerGstTypeValidation(customer: CustomerViewModel?, doctor: DoctorViewModel?, salesman: SalesmanViewModel?, callerTag: String): Boolean {
        if(unSupportedCustGstTypes.contains(customer?.gstType ) && ((LocationRepository.getOrgGstRegType(appContext,true) != "Composite" )
                        && (LocationRepository.getOrgGstRegType(appContext, true) != "UnRegistered"))) {
            gstTreatmentRemainingTypeAlert(customer, doctor, salesman, callerTag, "UnSupportedGSTType")
            return true
        }
        if(LocationRepository.getOrgGstRegType(appContext, true) == SalesPrintHelper.REGULAR &&
                (customer?.gstType == SalesPrintHelper.REGULAR ||  customer?.gstType == SalesPrintHelper.COMPOSITION)) {
            val cart = shoppingCartFragment.cart
            if(cart.areAllItemsExempted() || cart.areAllItemsTaxable()) return false
            gstTreatmentRemainingTypeAlert(customer, doctor, salesman, callerTag, "SplitBillTender")
            return true
        }
        return false
    }

    private fun gstTreatmentRemainingTypeAlert(customer: CustomerViewModel?, doctor: DoctorViewModel?, salesman: SalesmanViewModel?, callerTag: String, from: String) {
        if(from == "UnSupportedGSTType") {
            // customer is non-null here, because a null gstType never matches the unsupported
            // list. Set as Consumer adds the customer with the same arguments as the normal path,
            // and Cancel leaves it off.
            val dialog = MaterialDialog.Builder(this).title("Override GST Treatment?").content("Billing for customers in the GST " +
                    "treatment category "+"\u201C"+getCustomerTypeForUI(customer!!.gstType)+"\u201D"+" is not supported in this application. " + "" +
                    "Set the GST treatment method of this sale as consumer to continue.")
                    .positiveText("Set as Consumer")
                    .negativeText("Cancel")
                    .onPositive{ dialog, which ->
                        shoppingCartFragment.addCustomerDetails(customer, doctor, salesman, callerTag)
                        val salesReturnFragment = safeGetSalesReturnFrag()
                        if (salesReturnFragment != null) {
                            salesReturnFragment.loadCustomerFilter(customer, doctor, callerTag)
                        }
                    }.show()
            dialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
            dialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
        } else {
            val dialog = MaterialDialog.Builder(this).title("Override GST Treatment?").content("You cannot have taxable "+ "" +
                    "and non-taxable items in the same Sales bill for a registered tax payer. Click cancel and create a separate Sales bill for non-taxable items. "+ "" +
                    "Or set the GST treatment method of this sale as consumer to continue.")
                    .positiveText("Set as Consumer")
                    .negativeText("Cancel")
                    .onPositive{ dialog, which ->
                        shoppingCartFragment.addCustomerDetails(customer, doctor, salesman, callerTag)
                        val salesReturnFragment = safeGetSalesReturnFrag()
                        if (salesReturnFragment != null) {
                            salesReturnFragment.loadCustomerFilter(customer, doctor, callerTag)
                        }
                    }.show()
            dialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
            dialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
        }
    }

    private fun getCustomerTypeForUI(gstType: String): String {
        return when(gstType) {
            "Overseas" -> "Overseas"
            "SpecialEconomicZone" -> "Special Economic Zone"
            "DeemedExport" -> "Deemed Export"
            "TaxDeductor" -> "Tax Deductor"
            "SEZDeveloper" -> "SEZ Developer"
            else -> gstType
        }
    }

    /**
     * Applies only with isZoho and a non-empty cart. For example, a cart of only exempt lines, a
     * Regular organisation and customer, and a taxable product opens the dialog and returns true.
     */
    fun splitBillRestrictValidation(selectedProduct: Product, searchDetail: SearchDetail): Boolean {
        if (appSettings.isZoho() && shoppingCartFragment.cart.size != 0) {
            if (LocationRepository.getOrgGstRegType(appContext, true) == SalesPrintHelper.REGULAR) {
                if (appContext.activityContext().getCustomerViewModel()?.getGstType() == SalesPrintHelper.REGULAR || appContext.activityContext().getCustomerViewModel()?.getGstType() == SalesPrintHelper.COMPOSITION) {
                    if (shoppingCartFragment.cart.areAllItemsExempted() && !selectedProduct.isGstExempted
                            || shoppingCartFragment.cart.areAllItemsTaxable() && selectedProduct.isGstExempted) {
                        gstTreatmentSplitBillAlert(appContext.activityContext().getCustomerViewModel()?.getGstType(), selectedProduct, searchDetail)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Proceed adds the product anyway through the product collection helper; Cancel drops it.
     */
    private fun gstTreatmentSplitBillAlert(customerGstType: String?, selectedProduct: Product, product: SearchDetail) {
        MaterialDialog.Builder(this).title("Attention")
                .content("You cannot have taxable and non-taxable items in the same Sales bill for a registered tax payer. Click cancel and create a separate Sales bill for non-taxable items. Or click proceed if you want to set this bill’s \"GST Treatment\" method as consumer and continue billing.")
                .positiveText("Proceed")
                .negativeText(fetchString(R.string.cancel))
                .onPositive { _, _ ->
                    appContext.productCollectionHelper().selectProductAdded(selectedProduct, product)
                }
                .show().apply {
                    this.getActionButton(DialogAction.POSITIVE).isAllCaps = false
                    this.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                }
    }

    /**
     * Needs user menus to navigate. A Transactions home with receipts disabled shows a warning but
     * still navigates.
     */
    internal fun initializeHomeScreen() {
        val home = navigationWrapper.getHomeScreen()
        if (isUserMenuInitialized()) {
            if (home == "Transactions" && !navigationWrapper.isReceiptsEnabled) {
                toast.alertToast(fetchString(R.string.enable_ateast_one_menu_and_full_sync))
            }
            goToHome(home)
            resetCartMode(home)
        }
        setActionBarTitle()
    }

    private fun isUserMenuInitialized(): Boolean {
        return !appContext.userMenuRepository().isUserMenusEmpty()
    }

    /**
     * The cart mode is set on the cart fragment, the tender helper and the payments repository, so
     * all three stay in step.
     */
    private fun resetCartMode(home: String) {
        shoppingCartFragment.setCartMode(home)
        appContext.tenderHelper().setCartMode(home)
        appContext.paymentsRepository().cartMode = home
        shoppingCartFragment.changeCartMode(home)
    }

    private fun showItemsForQuery(speechInputText: String) {
        val productsListFragment = ProductsListFragment()
        val bundle = Bundle()
        bundle.putString("speechString", speechInputText)
        productsListFragment.arguments = bundle
        productsListFragment.show(fragmentManager, "")
    }

    /**
     * Empty queries are ignored. Barcode mode keeps focus so the next scan lands in the same
     * field.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        if (!TextUtils.isEmpty(query)) {
            if (!isBarCodeScanEnabled) {
                searchView.clearFocus()
            }
            productCollectionFragment.filter(FilterEvent(query, isBarCodeScanEnabled))
        }
        return true
    }

    /**
     * In barcode mode, typing does nothing here and submit does the filtering. In text search,
     * digits filter at any length, three or more characters filter, empty text shows categories,
     * and one or two characters show how many are left; for example ab asks for one more.
     */
    override fun onQueryTextChange(query: String): Boolean {
        if (isMenuInitialized()) {
            searchView.requestFocusFromTouch()
        }
        if (!isBarCodeScanEnabled) {
            val isDigitsOnly = query.matches(Regex("\\d+"))
            if (isDigitsOnly) {
                productCollectionFragment.toggleCategoryVisibility("hide")
                productCollectionFragment.filter(FilterEvent(query, false))
                setCharactersRemainingHint("")
            } else if (query.length >= 3) {
                productCollectionFragment.toggleCategoryVisibility("hide")
                productCollectionFragment.filter(FilterEvent(query, false))
                setCharactersRemainingHint("")
            } else if (query.length == 0) {
                productCollectionFragment.toggleCategoryVisibility("show")
                setCharactersRemainingHint("")
            } else {
                setCharactersRemainingHint(charactersRemainingToSearchHint(3 - query.length))
            }
        }
        return true
    }

    /**
     * When the grid uses groups, the group container is shown on the UI thread and its
     * recommendations are fetched.
     */
    private fun clearShowAllContainerandShowGroupContainer() {
        if (productCollectionFragment.productGridListener!!.isGroupNeeded()) {
            val productCollectionGroupContainer = productCollectionFragment.productCollectionGroupContainer!!
            onUiThread {
                productCollectionGroupContainer.visibility = LinearLayout.VISIBLE
            }
            appContext.productCollectionHelper().fetchCategoryRecommendations(productCollectionGroupContainer, null)
        }
    }

    /**
     * Empty text reaches onQueryTextChange, which shows the categories again; submit does nothing
     * for an empty query.
     */
    fun clearSearchView() {
        if (isMenuInitialized()) {
            clearSearchViewAndSubmit(true)
        }
    }

    fun requestFocusForSearchView() {
        if (isMenuInitialized()) {
            searchView.requestFocus()
        }
    }

    fun itemScanned() {
        clearSearchViewAndSubmit(false)
    }

    private fun clearSearchViewAndSubmit(submit: Boolean) {
        searchView.setQuery("", submit)
    }

    fun cartSaved() {
        updateShoppingCartMenuItem()
    }

    fun cartRemoved() {
        updateShoppingCartMenuItem()
    }

    /**
     * Resumes the last input mode: voice prompts again, barcode clears the field for the next
     * scan, and camera scanning resumes.
     */
    fun reEnableEvent() {
        if (voiceSearchEnabled) {
            promptSpeechInput()
        } else if (isBarCodeScanEnabled) {
            clearSearchViewAndSubmit(false)
        } else if (ProductCollectionFragment.isCameraScanOnProgress) {
            appContext.activityContext().productCollectionFragment.resumeCameraScanner()
        }
    }

    /**
     * While SDK scanning is on, closing changes nothing. Otherwise categories reappear, an item
     * search's filter is cleared, barcode scan is turned off and the flags reset. Returning false
     * lets SearchView collapse as usual.
     */
    override fun onClose(): Boolean {
        if (!(inSDKBarcodeMode() && isBarCodeScanEnabled)) {
            productCollectionFragment.toggleCategoryVisibility("show")
            if (isItemSearchEnabled) {
                clearShowAllContainerandShowGroupContainer()
                productCollectionFragment.clearFilter()
            }
            closeBarcodeScan()
            isItemSearchEnabled = false
            setCharactersRemainingHint("")
        }
        return false
    }

    private fun closeBarcodeScan() {
        if (isBarCodeScanEnabled) {
            disableBarcodeScan()
            searchView.queryHint = fetchString(R.string.product_search_hint)
        }
    }

    fun showHeldCartsMenu() {
        if (shoppingCartRepository.numberOfHeldCarts() < 1) {
            toast.infoToast(fetchString(R.string.there_are_no_carts_saved_to_restore))
        } else {
            startActivity(Intent(this, HeldCartActivity::class.java))
        }
    }

    /**
     * Turning scan off also collapses the search bar. The camera scan is stopped in both cases.
     */
    fun toggleBarcodeScan() {
        if (isBarCodeScanEnabled) {
            disableBarcodeScan()
            collapseSearchBar()
        } else {
            enableBarcodeScan(true, true)
        }
        productCollectionFragment.turnOffCameraBarcodeScan()
    }

    private inner class DispatchTouchEventRunnable : Runnable {
        override fun run() {
            searchView.requestFocusFromTouch()
        }
    }

    /**
     * A touch outside an open FAB menu closes it, and then touches are dropped while paused. In
     * keyboard-style barcode mode, a touch outside the search view and both panes collapses it. In
     * item search, a touch inside the view but not on its close button refocuses it 100 ms later.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN && isShoppingCartFragmentInitialized()) {
            val fabMenu = shoppingCartFragment.fabMenu
            if (fabMenu.isOpened) {
                val outRect = Rect()
                shoppingCartFragment.fabMenu.getGlobalVisibleRect(outRect)

                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt()))
                    shoppingCartFragment.fabMenu.close(true)
            }
        }

        if (isPaused) return false

        if (isBarCodeScanEnabled && !inSDKBarcodeMode()) {
            if (!ViewUtils.isPointInsideView(event, searchView) &&
                outsideExclusionViewsForContinuousUsage(event)) {
                searchView.isIconified = true
            }
        } else if (isItemSearchEnabled) {
            if (ViewUtils.isPointInsideView(event, searchView)) {
                val searchCloseBtn = findViewById<View>(R.id.search_close_btn)
                if (!ViewUtils.isPointInsideView(event, searchCloseBtn)) {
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
     * True only when all three views exist and the touch lies outside each one; a missing view
     * gives false.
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
     * SDK mode shows a HUD that times out after 30000 ms, starts listening for broadcasts and
     * switches the scanner on. Other modes set the flag and icon and open a focused search view.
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

    /**
     * Also closes any HUD that is showing.
     */
    fun postBarcodeScanEnabled(sayAloud: Boolean) {
        isBarCodeScanEnabled = true
        val icon = barCodeMenuItem.icon
        icon.mutate()
        icon.clearColorFilter()
        val theme = this@SalesActivity.theme
        icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorAccent, theme),
            PorterDuff.Mode.SRC_ATOP)
        if (sayAloud) appContext.speak("Barcode Scan is enabled")

        getNullSafeSpinner().dismissHud()
    }

    /**
     * Always announces the change, and stops the SDK scanner only in SDK mode.
     */
    fun disableBarcodeScan() {
        val icon = barCodeMenuItem.icon
        icon.mutate()
        icon.clearColorFilter()
        val theme = this@SalesActivity.theme
        icon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme),
            PorterDuff.Mode.SRC_ATOP)
        appContext.speak("Barcode Scan is disabled")
        isBarCodeScanEnabled = false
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

    /**
     * Shows a red badge with the number of held carts, or hides the item when there are none. Does
     * nothing before the menu exists.
     */
    fun updateShoppingCartMenuItem() {
        val menuItemIcon = resources.getDrawable(R.drawable.ic_recall_cart_icon)
        menuItemIcon.mutate()
        menuItemIcon.clearColorFilter()
        val theme = this@SalesActivity.theme
        menuItemIcon.setColorFilter(ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme),
            PorterDuff.Mode.SRC_ATOP)
        appContext = AppContext.instance(applicationContext)
        if (this::heldCartsMenuItem.isInitialized) {
            if (appContext.shoppingCartRepository().numberOfHeldCarts() != 0) {
                ActionItemBadge.update(this, heldCartsMenuItem, menuItemIcon,
                    ActionItemBadge.BadgeStyles.RED, appContext.shoppingCartRepository().numberOfHeldCarts())
            } else {
                heldCartsMenuItem.isVisible = false
            }
        }
    }

    /**
     * Confirming calls logout() with the default shouldCloseRegister true.
     */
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
        var positiveButton = dialog!!.getActionButton(DialogAction.POSITIVE)
        positiveButton.isAllCaps = false
        val negativeButton = dialog.getActionButton(DialogAction.NEGATIVE)
        negativeButton.isAllCaps = false
    }

    fun showMessage(view: View) {
        toast.alertToast(fetchString(R.string.scan_only_message))
    }

    /**
     * OnOpenSessionHandler receives the result of the validations and the session open.
     */
    override fun onOpen(sessionMap: Map<String, Any>) {
        getNullSafeSpinner().setAndShowHud(fetchString(R.string.please_wait),
            fetchString(R.string.opening_session))
        sessionPostService.runValidationsAndOpenSession(OnOpenSessionHandler(this), sessionMap.toMutableMap())
    }

    override fun onClose(sessionMap: Map<String, String>) {
        getNullSafeSpinner().setAndShowHud(fetchString(R.string.please_wait),
            fetchString(R.string.offline_sales))
        // On success the dialog gets the closed session and the cash drawer opens. On failure it
        // gets a map whose session is null.
        sessionPostService.closeSession(object : CompletionHandler<Map<String, Any>>() {
            override fun onSuccess(sessionJson: Map<String, Any>) {
                sessionDialog.updateSession(sessionJson)
                openCashDrawer()
                getNullSafeSpinner().dismissHud()
            }

            override fun onFailure(throwable: Throwable) {
                toast.infoToast(throwable.message)
                val session = HashMap<String, Any?>()
                session.put("session", null)
                sessionDialog.updateSession(session)
                getNullSafeSpinner().dismissHud()
            }

        }, sessionMap)
        AnalyticsUtils.logFirebaseEvent("close_session_event")
    }

    /**
     * The session fragment is reloaded when it exists, and the dialog flag is reset so a new
     * session dialog can open.
     */
    override fun notifyTransactionComplete(session: Session?) {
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
            removeCacheEntryForProduct()
        }
    }

    fun removeCacheEntryForProduct() {
        ProductHolder.instance().setSessionCacheProduct(null,
            SearchDetail("", "", false))
    }

    /**
     * A new session opens only when none is open already.
     */
    override fun openSession() {
        if (!appContext.sessionRepository().isSessionOpen) {
            openNewSession()
        } else {
            toast.infoToast(fetchString(R.string.session_open_message))
        }
    }

    override fun logExpressTenderKeyboardEvent(amount: String) {
        amount?.let {
            val paramMap = HashMap<String, String>()
            paramMap["eventName"] = "express_tender_event"
            paramMap["amount"] = it
            AnalyticsUtils.postLogIntoFirebase(paramMap)
        }
    }

    /**
     * The close dialog opens only when hasItemsInCart finds nothing blocking.
     */
    override fun closeSession() {
        if (!hasItemsInCart("CloseSession")) {
            showSessionDialog(null, "actualCash")
        }
    }

    override fun hideMenu(menu: Menu) {
        appContext.removeMenuGroups(menu)
        menu.findItem(R.id.chat).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun setSessionHomeUpAsEnabled() {
        navigationWrapper.shouldGoBackOnHomePress(true, toolbar)
    }

    override fun printSession(printData: Map<String, Any>) {
        SessionPrinter(printData as MutableMap<String, Any>, applicationContext).printSessionReport()
        // The printing HUD is only shown for printers other than the A4 printer
        val isNotA4Printer = !appContext.peripheralController().printerName().equals("A4 Printer", true)
        val controller: PeripheralController = appContext.peripheralController()
        if (controller.isPrinterEnabled && isNotA4Printer) {
            getNullSafeSpinner().hudWithTimeOut("Please wait", "Printing Summary", 30000, "Timeout", "during printing")
        }
    }

    override fun onCashOut() {
        openCashDrawer()
    }

    fun openCashDrawer() {
        if (!this::appContext.isInitialized) {
            return
        }
        appContext.peripheralController().printGenerator().openCashDrawer()
    }

    /**
     * Only request code 101 updates the HUD. Any non-empty response is shown as an info toast on
     * success or an alert toast on failure.
     */
    override fun printStatus(status: Boolean, response: String?, requestCode: Int) {
        if (status) {
            if (requestCode == 101) {
                getNullSafeSpinner().updateResultHud("success", 1000L)
            }
            if (response != null && !response.equals("", true))
                toast.infoToast(response)
        } else {
            if (requestCode == 101) {
                getNullSafeSpinner().updateResultHud("failure", 1000L)
            }
            if (response != null && !response.equals("", true))
                toast.alertToast(response)
        }
    }

    override fun updateCartFooter() {
        if (isShoppingCartFragmentInitialized() && !shoppingCartFragment.cartHasItems()) {
            shoppingCartFragment.updateCartProductCount(0)
        }
    }

    /**
     * The timeout HUD shows only when a printer is enabled.
     */
    override fun showSpinner(label: String?, detail: String?, timeoutMessage: String?, timeoutDetail: String?) {
        if (appContext.peripheralController().isPrinterEnabled) {
            getNullSafeSpinner().hudWithTimeOut(label, detail, 30000, timeoutMessage, timeoutDetail)
        }
    }

    /**
     * The map must hold a String email and an Int invoice number under the SalesPrintHelper keys,
     * or the casts throw.
     */
    override fun triggerMail(emailInvoiceData: Map<String, Any>) {
        val email = emailInvoiceData[SalesPrintHelper.CUSTOMER_EMAIL] as String
        val invoiceNo = emailInvoiceData[SalesPrintHelper.INVOICE_NO] as Int
        shoppingCartFragment.mailInvoiceIfEnabled(email, invoiceNo)
    }

    /**
     * Needs internet. The dialog opens in openingCash mode with isAutoMode set to false.
     */
    fun openNewSession() {
        if (!appSettings.isInternetConnected()) {
            toast.alertToast(fetchString(R.string.creating_session_need_network_connectivity))
            return
        }

        val sessionInfo: HashMap<String, Any> = sessionPostService.sessionOpenMap()
        sessionInfo["isAutoMode"] = false
        showSessionDialog(sessionInfo, "openingCash")
    }

    /**
     * Added under the tag loading, with state loss allowed; the visibility flag stops a second
     * dialog.
     */
    private fun showSessionDialog(sessionInfo: HashMap<String, Any>?, paymentSessionActionName: String) {
        if (!isSessionDialogVisible) {
            isSessionDialogVisible = true
            sessionDialog = SessionDialog.newInstance(paymentSessionActionName, sessionInfo, this)
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(sessionDialog, "loading")
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onDialogDismiss() {
        isSessionDialogVisible = false
        focusSearchForHid()
        removeCacheEntryForProduct()
    }

    fun updateSpinnerMessage(message: String) {
        getNullSafeSpinner().setAndShowHud(fetchString(R.string.please_wait), message)
    }

    /**
     * May be called off the UI thread. The update is posted to the UI thread and ignored once the
     * activity is finishing.
     */
    override fun progressUpdate(message: String) {

        runOnUiThread(Runnable {
            if (isFinishing) {
                return@Runnable
            }
            println(message)
            getNullSafeSpinner().setAndShowHud(fetchString(R.string.please_wait), message)
        })
    }

    /**
     * Starts one service per active vendor, addressed by the vendor's intent action and package
     * name.
     */
    fun startVendorServices() {
        val helper: TenderHelper = appContext.tenderHelper()
        val activeVendors = helper.getActiveVendors()
        for (vendor: PaymentVendor in activeVendors) {
            val intent = Intent()
            intent.setAction(vendor.getIntentFilterAction())
            intent.setPackage(vendor.getPackageName())
            startService(intent)
        }
    }

    /**
     * Nothing happens unless PayConnect is bound to that vendor.
     */
    override fun onPaymentActionClicked(commandType: Int, vendorCode: Int, bundle: Bundle) {
        val payConnect: PayConnect = appContext.tenderController().payConnect()
        if (payConnect.isBinded(vendorCode)) {
            payConnect.makeTransaction(commandType, vendorCode, bundle)
        }
    }

    fun bindToPaymentService() {
        val payConnect: PayConnect = appContext.tenderController().payConnect()
        payConnect.updateReplyHandler(activityHandler)
        payConnect.bindToPaymentServices(this)
    }

    /**
     * The amount value must parse as a Double through toString, or parsing throws.
     */
    override fun receiptComplete(receiptMap: HashMap<String, Any>, handler: com.rennero.sellquick.atslibrary.CompletionHandler<HashMap<String, Any>>) {
        receiptsHelper.receiptsHandler = handler
        shoppingCartActionsFragment.removePaymentsForReceipts()
        shoppingCartActionsFragment.startCheckout(receiptMap["amount"].toString().toDouble())
    }

    override fun printReceipts(printTemplate: String, printMap: Map<String, Any?>, printType: String) {
        appContext.salesPrintHelper().billType = "Receipts"
        receiptsHelper.printReceipt(printTemplate, printMap.toMutableMap(), printType)
    }

    override fun resetReceiptsCartMode() {
        shoppingCartFragment.cartMode = "Sales"
    }

    override fun hideReceiptMenus(menu: Menu) {
        appContext.removeMenuGroups(menu)
        menu.findItem(R.id.chat).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun initializeData(map: HashMap<String, Any>) {
        receiptsHelper.initializeReceiptData(map)
        receiptContext.initializeConfigurationsMap(receiptsHelper.buildConfigurationsMap())
    }

    override fun updateReprintData() {
        reprintHelper.updateReprintData()
    }

    /**
     * The receipt's id must parse as a Long.
     */
    override fun saveReceipt(receipt: HashMap<String, Any>) {
        appContext.receiptsRepository().addReceipt(receipt)
        reprintHelper.updateCurrentTransactionData(receipt["id"].toString().toLong(), "Receipts")
    }

    override fun vendorPaymentComplete(currentPayment: PaymentWrapper, paymentResponse: PaymentResponse, paymentGroupId: Long) {
        shoppingCartFragment.logSinglePayment(currentPayment, paymentResponse, paymentGroupId)
    }

    /**
     * When DO details must be fetched and the cart has a DO number, outside isZoho, payment waits
     * for that validation; otherwise processPayment runs at once.
     */
    override fun tenderComplete(tenderMap: HashMap<String, Any>, handler: com.rennero.sellquick.atslibrary.CompletionHandler<String>, activity: Activity) {
        val paymentMadeEvent = PaymentMadeEvent(tenderMap as HashMap<String, Any?>, appContext)

        if (appContext.bflService().shouldFetchDoDetails() && appContext.activityContext().shoppingCartFragment.cart.doNumber.isNotEmpty() && !appSettings.isZoho()) {
            processPaymentAfterDoValidation(paymentMadeEvent, handler, activity)
            return
        }

        processPayment(paymentMadeEvent, handler)
    }

    /**
     * A failed validation resets the cart to its defaults and skips processPayment.
     */
    private fun processPaymentAfterDoValidation(paymentMadeEvent: PaymentMadeEvent, completionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<String>, activity: Activity) {
        val doDetailsHandler = object : CompletionHandler<Boolean>() {
            override fun onSuccess(success: Boolean) {
                processPayment(paymentMadeEvent, completionHandler)
            }

            override fun onFailure(throwable: Throwable) {
                shoppingCartFragment.resetToDefaults()
            }
        }

        appContext.bflService().fetchDoDetails(doDetailsHandler, activity, paymentMadeEvent)
    }

    /**
     * After the payment is recorded, the products pane shows at the first tab and top, the slider
     * resets, the pending cart is cleared and the cart resets.
     */
    private fun processPayment(paymentMadeEvent: PaymentMadeEvent, paymentCompletionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<String>) {
        shoppingCartFragment.paymentMade(paymentMadeEvent, paymentCompletionHandler)
        // Payment completed, show product view
        displayProductsView()
        selectFirstCategoryTab()
        autoScrollToFirstPositionOfCategory()
        (appContext).removeMenusForProductView(menu)
        shoppingCartFragment.resetSliderPanel()
        cartTransactionWrapper.clearPendingCart()
        shoppingCartFragment.resetToDefaults()
    }

    private fun selectFirstCategoryTab() {
        if (productCollectionFragment.categoryTabLayout.tabCount > 0) {
            val tabView: TabLayout.Tab? = productCollectionFragment.categoryTabLayout.getTabAt(0)
            tabView!!.select()
        }
    }

    override fun logEvent(event: String, samId: String) {
        println(":::::::::$event")
        AnalyticsUtils.logEvent(appContext, event, samId)
    }

    //Auto-scroll to the 1st position of the category
    private fun autoScrollToFirstPositionOfCategory() {
        if (this::productCollectionFragment.isInitialized && productCollectionFragment.isProductGridAdapterInitialized()) {
                if (productCollectionFragment.viewType == "Grid") {
                    if (productCollectionFragment.gridView != null) {
                        productCollectionFragment.gridView!!.post(object : Runnable {
                            override fun run() {
                                productCollectionFragment.gridView!!.smoothScrollToPositionFromTop(0, 0)
                            }
                        })
                    }
                } else {
                    if (productCollectionFragment.gridView != null) {
                        productCollectionFragment.gridView!!.post(object : Runnable {
                            override fun run() {
                                productCollectionFragment.gridView!!.smoothScrollToPositionFromTop(0, 0)
                            }
                        })
                    }
                }
        }
    }

    override fun postTenderActions() {
        shoppingCartFragment.clearCartRecommendations()
        shoppingCartFragment.showCustomerDetailsIfRequired()
    }

    override fun reprintBackPressListener() {
        appContext.activityContext().navigationWrapper.shouldGoBackOnHomePress(true, appContext.activityContext().toolbar)
    }

    override fun closeReprintProgressBar() {
        progressBar.visibility = View.GONE
    }

    fun visibleProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    override fun isScreenRedirectedToSettinsg(): Boolean {
        return ProductHolder.instance().isScreenRedirectedToSettings
    }

    override fun setScreenRedirection(redirected: Boolean) {
        ProductHolder.instance().isScreenRedirectedToSettings = redirected
    }

    override fun removeReprintMenu(menu: Menu) {
        menu.removeGroup(R.id.menu_group_one)
        menu.removeItem(R.id.menu_held_carts)
    }

    /**
     * offline_icon or transaction_filter makes the matching item always visible and hands the menu
     * to the reprint fragment.
     */
    override fun addReprintMenu(menu: Menu, menuName: String) {
        if (menuName.equals("offline_icon")) {
            reprintFragment.offlineMenuIcon = menu.findItem(R.id.offlineBillStatus)
            reprintFragment.offlineMenuIcon.isVisible = true
            reprintFragment.offlineMenuIcon.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            reprintFragment.menu = menu
        }
        if (menuName.equals("transaction_filter")) {
            reprintFragment.transactonFilterIcon = menu.findItem(R.id.transaction_filter)
            reprintFragment.transactonFilterIcon.isVisible = true
            reprintFragment.transactonFilterIcon.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            reprintFragment.menu = menu
        }
    }

    /**
     * With SH_PRNPRF on and a known bill type, a print profile is chosen first, and success
     * reloads print-tool data. The reprint runs whether or not the selection succeeds.
     */
    override fun reprintComplete(reprintModel: ReprintModel?, billType: String?) {
        if ((appContext).configurationFactory().configForKey("SH_PRNPRF").switchValue() && billType != null) {
            (appContext).reprintHelper().selectProfileForPrinting(billType, object : com.rennero.sellquick.atslibrary.CompletionHandler<Boolean>() {
                override fun onSuccess(success: Boolean?) {
                    printToolDataInitialization()
                    (appContext).reprintHelper().rePrintComplete(reprintModel, billType)
                }

                override fun onFailure(throwable: Throwable?) {
                    (appContext).reprintHelper().rePrintComplete(reprintModel, billType)
                }

            })
        } else {
            (appContext).reprintHelper().rePrintComplete(reprintModel, billType)
        }
    }

    override fun reprintEmailComplete(reprintModel: ReprintModel?, billType: String?) {
        (appContext).reprintHelper().triggerMail(reprintModel)
    }

    override fun searchComplete(billType: String?, searchText: String?,
                                handler: com.rennero.sellquick.atslibrary.CompletionHandler<ArrayList<ReprintModel>?>, searchBy: String) {
        (appContext).reprintHelper().searchComplete(billType, searchText, handler, searchData, searchBy)
    }

    override fun advanceSearchComplete(billType: String?, handler: com.rennero.sellquick.atslibrary.CompletionHandler<ArrayList<ReprintModel>?>,
                                       invoiceNumber: String, searchBy: String, reprintFragment: ReprintFragment) {
        (appContext).reprintHelper().initializeSearchFilterFragment(billType, handler, invoiceNumber, searchBy, reprintFragment)
    }

    override fun onFilterClicked(searchData: SearchData, billType: String?, handler: com.rennero.sellquick.atslibrary.CompletionHandler<ArrayList<ReprintModel>?>?,
                                 invoiceNumber: String) {
        (appContext).reprintHelper().onFilterClicked(searchData, billType, handler, invoiceNumber)
    }

    /**
     * Advance search or an active filter uses the saved filter state; otherwise the default search
     * data is used.
     */
    override fun getSearchedBillMap(billType: String, handler: com.rennero.sellquick.atslibrary.CompletionHandler<ArrayList<ReprintModel>?>, isFromAdvanceSearch: Boolean) {
        val searchData =
            if (isFromAdvanceSearch || reprintHelper.toggleFilterColour()) reprintHelper.fetchSearchDataState()
            else this.searchData
        (appContext).reprintHelper().triggerSearch(searchData, billType, handler)
    }

    override fun fetchSaleFromServer(bill: ReprintModel, handler: com.rennero.sellquick.atslibrary.CompletionHandler<ArrayList<LinkedHashMap<String, String>?>?>) {
        (appContext).reprintHelper().fetchSaleFromServer(bill, handler)
    }

    override fun updateFetchedSaleFromServer(onlineBillMap: ArrayList<LinkedHashMap<String?, Any?>?>) {
        salesRepository.updateOnlineBillForSelectedSale(Gson().toJson(onlineBillMap))
        (appContext).reprintHelper().updateReprintData()
    }

    override fun shouldAllowBillCancel(): Boolean {
        return (appContext).configurationFactory().userConfigForKey("ALWCANCEL").switchValue()
    }

    /**
     * Returns an empty string when the item is not found.
     */
    override fun getProductTypeByItemId(itemId: Long): String {
        return (appContext).productsRepository().findItemById(itemId, false)?.productType ?: ""
    }

    override fun showBillCanceledStatus() {
        appContext.reprintHelper().showBillCanceledStatus()
    }

    @Throws(ParseException::class)
    override fun cancelBill(selectedBill: ReprintModel?, saleFromServer: ArrayList<LinkedHashMap<String, String>>?, billCancelHandler: com.rennero.sellquick.atslibrary.CompletionHandler<Boolean>) {
        appContext.reprintHelper().cancelBill(selectedBill, saleFromServer, billCancelHandler)
    }

    override fun toggelListener(): Boolean {
        return appContext.reprintHelper().toggleFilterColour()
    }

    override fun fetchSearchDataState(): SearchData {
        return appContext.reprintHelper().fetchSearchDataState()
    }

    override fun saveSearchDataState(searchData: SearchData) {
        appContext.reprintHelper().saveSearchDataState(searchData)
    }

    /**
     * Sales return and receipts get -1 at once, orders fetch an order number, and every other mode
     * fetches an invoice number for the current customer.
     */
    override fun getInvoiceNumber(completionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<Long>) {
        val cartMode = shoppingCartFragment.getCartMode()
        if (cartMode == CustomerActivity.SALESRETURN || cartMode == CustomerActivity.RECEIPTS) {
            completionHandler.onSuccess(-1)
            return
        } else if (cartMode == CustomerActivity.ORDERS) {
            appContext.orderService().getOrderNo(completionHandler)
            return
        }

        appContext.salesService().getInvoiceNo(customerViewModel, completionHandler)
    }

    override fun getOrderInvoiceNumberForZakya(invoiceNumberHandler: com.rennero.sellquick.atslibrary.CompletionHandler<Long>) {
        appContext.salesService().getOrderInvoiceNoForZakya(customerViewModel, invoiceNumberHandler)
    }

    /**
     * For a credit sale by a saved customer, the sale passes without the server only when credit
     * is allowed, the limit is 0 or less and CSODV does not apply; otherwise it needs internet.
     * For example, creditLimit 0 and creditDays 0 pass. No customer, or an id of 0 or less,
     * passes. Sales returns need internet, and other maps pass.
     */
    override fun performBaseProductValidation(validationMap: HashMap<String, Any?>, completionHandler : com.rennero.sellquick.atslibrary.CompletionHandler<String>){
        if (validationMap.containsKey("creditSaleAmount")) {
            val amount = validationMap.get("creditSaleAmount") as Double
            val customer = customerViewModel
            if (customer != null && customer.id > 0) {
                val csodvApplicable = customer.creditDays > 0 && appContext.configurationFactory().configForKey("CSODV").switchValue()
                if(customer.isCreditAllowed && customer.creditLimit <= 0 && !csodvApplicable){
                    completionHandler.onSuccess("success")
                }
                else if (appSettings.isInternetConnected)
                    shoppingCartService.validateCreditSale(shoppingCartFragment, customer, doctorViewModel, amount, completionHandler)
                else
                    completionHandler.onFailure(Exception("Credit sales must need server connectivity"))
            }
            else
                completionHandler.onSuccess("success")
        }
        else if (validationMap.containsKey("validateSalesReturn")) {
            if (appSettings.isInternetConnected)
                completionHandler.onSuccess("success")
            else
                completionHandler.onFailure(Throwable("Sales return needs server connectivity. Please connect to internet"))
        } else {
            completionHandler.onSuccess("success")
        }
    }

    /**
     * Builds the bundle handed to payment vendors. The customer keys are added only when a
     * customer is selected; all other keys are always set.
     */
    override fun paymentBundle(): Bundle{
        val paymentBundle = Bundle()
        if(customerViewModel != null){
            paymentBundle.putString("customerName", "Jane Doe")
            paymentBundle.putString("customerMobileNumber", "5550100000")
        }
        paymentBundle.putString("billNumber", "12345")
        paymentBundle.putDouble("billAmount", 10.0)
        paymentBundle.putString("tillId", "CONNECTSTDB1")
        paymentBundle.putString("operatorName", appSettings.userName)
        paymentBundle.putString("paymentType", "B2C")
        paymentBundle.putString("requestedFrom", "sellquick Android")
        paymentBundle.putString("expiryIn", "180")
        paymentBundle.putLong("userId", 5211)
        paymentBundle.putString("skewCode", "720")
        paymentBundle.putLong("outletId", 1)
        paymentBundle.putString("authToken", "YOUR_AUTH_TOKEN")
        return paymentBundle;
    }

    override fun customerMobile(): String{
        return customerViewModel?.mobile ?: ""
    }

    /**
     * -9999 is returned when no customer is selected.
     */
    override fun customerId(): Long {
        return if(customerViewModel != null) customerViewModel!!.id else -9999
    }

    override fun isCustomerSelected(): Boolean {
        return if(customerViewModel != null) true else false
    }

    /**
     * PAN and NIF count only when they are not blank after trimming.
     */
    override fun customerHasPAN(): Boolean {
        return if(customerViewModel != null && customerViewModel?.panNumber != null) customerViewModel?.panNumber?.trim() != "" else false
    }

    override fun customerHasNIF(): Boolean {
        return if(customerViewModel != null && customerViewModel?.nif != null) customerViewModel?.nif?.trim() != "" else false
    }

    override fun isLoyaltyAllowed(): Boolean {
        return if(customerViewModel != null) customerViewModel!!.isLoyaltyApplicable else false
    }

    /**
     * Checks only credit payments in self-checkout mode with fingerprint verification on;
     * everything else passes with an empty string. Online, internal employees verify through
     * VerifySelfCheckoutFragment and others through OTP; offline fails.
     */
    override fun performDigimartValidation(activity: AppCompatActivity, isCreditPayment: Boolean, completionHandler: com.rennero.sellquick.atslibrary.CompletionHandler<String>) {
        val isDigimart = isDigimart(AppPreferences.getBoolean(this, "self_checkout_mode", false))
        if(!isDigimart || !isCreditPayment)
            completionHandler.onSuccess("")
        else if(appSettings.isInternetConnected && isInternalEmployee(customerViewModel))
            VerifySelfCheckoutFragment.newInstance(customerViewModel!!, completionHandler).show(activity.supportFragmentManager, "")
        else if(appSettings.isInternetConnected)
            OtpVerificationFragment.instance(customerViewModel!!, completionHandler, activity).show(activity.fragmentManager, "")
        else
            completionHandler.onFailure(Throwable("Internet connection is Mandatory. Please turn on Internet"))
    }

    /**
     * True when addressLine1 starts with GFT after trimming, ignoring case.
     */
    private fun isInternalEmployee(customer: CustomerViewModel?): Boolean {
        return if(customer != null && customer.addressLine1 != null) customer.addressLine1!!.trim() != "" && customer.addressLine1!!.trim().startsWith("GFT", true) else false
    }

    private fun isDigimart(isSelfCheckoutMode: Boolean): Boolean {
        if(isSelfCheckoutMode) {
            if (appSettings.isFingerPrintVerificationEnabled) {
                return true
            }
        }
        return false
    }

    /**
     * RESPONSE_MESSAGE must be present, or the !! throws. STATUS defaults to false, and
     * voidPaymentFragment must already be initialized.
     */
    private fun handleResponse(bundle: Bundle) {
        toast.alertToast(bundle.getString("RESPONSE_MESSAGE")!!)
        voidPaymentFragment.updateListItem(bundle.getBoolean("STATUS"))
    }

    /**
     * isZoho setups run AuthorizationFailedRunnable on the main looper after 500 ms; others show a
     * toast and log out at once.
     */
    override fun authorizationFailed() {
        if (appSettings.isZoho) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(AuthorizationFailedRunnable(this), 500)
        } else {
            toast.alertToast(fetchString(R.string.authorization_failed_please_login_again))
            forceLogout()
        }
    }

    /**
     * Only a message containing session is already closed, in any case, makes the app open a new
     * session or update the local one on the UI thread.
     */
    override fun failureMessageCallback(failureMessage: String) {
        if (failureMessage.lowercase().contains("session is already closed")) {
            runOnUiThread {
                appContext.loginInfoValidations().autoOpenNewSessionOrUpdateLocalSession()
            }
        }
    }

    /**
     * A null token becomes an empty string; the error passes through unchanged.
     */
    override fun getOneAuthToken(): HashMap<String, String?> {
        val registerLibraryContext: RegistrationLibraryContext = appContext.registerLibraryContext()
        val oneAuthToken: OneAuthToken = registerLibraryContext.getOneAuthToken();
        return hashMapOf("token" to (oneAuthToken.token?:""), "error" to oneAuthToken.error)
    }

    fun dismissSessionDialog() {
        if (::sessionDialog.isInitialized) {
            sessionDialog.dismiss()
            onDialogDismiss()
        }
    }

    fun dismissHud() {
        nullSafeSpinner.dismissHud()
    }

    /**
     * Bottom menu item 0 is the products pane and item 1 the cart.
     */
    fun getProductsBottomMenu(): MenuItem {
        return findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.getItem(0)
    }

    fun getCartBottomMenu(): MenuItem {
        return findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.getItem(1)
    }

    fun isShoppingCartFragmentInitialized(): Boolean {
        return ::shoppingCartFragment.isInitialized
    }

    /**
     * setDuration(300) replaces LENGTH_LONG, so the bar shows for 300 ms; CLOSE dismisses it
     * sooner.
     */
    fun displaySnackBar(message: String) {
        if (shouldDisplayBottomBar()) {
            val snackBar = Snackbar.make(findViewById<LinearLayout>(R.id.main_linear_layout), message, Snackbar.LENGTH_LONG)
            snackBar.setDuration(300)
            snackBar.setActionTextColor(resources.getColor(R.color.sellquick_red))
            snackBar.setAction("CLOSE", SnackBarCloseListener(snackBar))
            snackBar.show()
        }
    }

    // The bottom bar is shown in either orientation.
    private fun shouldDisplayBottomBar(): Boolean {
        AppSettings.isPortrait()
        return true
    }

    /**
     * isZoho setups have no sessions here, so this is always true. Otherwise, with no session
     * open, the new-session flow starts and false is returned.
     */
    fun isSessionOpen(): Boolean {
        if (appContext.appSettings().isZoho) {
            return true
        } else {
            val sessionRepository = appContext.sessionContext().sessionRepository()
            return when {
                sessionRepository.isSessionOpen -> true
                else -> {
                    appContext.activityContext().openNewSession()
                    return false
                }
            }
        }
    }

    override fun getGridSize(): String {
        return appSettings.gridSize
    }

    override fun getGlideUrlForProductImage(imageUrl: String, imageLocalUrl: String): Any {
        var imageUrlToLoad = ""
        val finalImageUrl =
            if (imageLocalUrl != "" && !imageLocalUrl.contains("s3.amazonaws.com")) {
                ImageUtils.getLocalImageUrl(appContext, imageLocalUrl)
            } else {
                imageUrl
            }
        imageUrlToLoad = if (!finalImageUrl.startsWith("http")) {
            "http:$finalImageUrl"
        } else {
            finalImageUrl
        }
        val glideUrl = ImageUtils.getGlideUrl(appContext, imageUrlToLoad, ProductCollectionFragment.glideAuthorizationToken)
        if (glideUrl != null) {
            return glideUrl
        } else
            return ""
    }

    override fun updateGlideUrl(finalGlideUrl: Any) {
        val productHolder = ProductHolder.instance()
        productHolder.setGlideUrl(finalGlideUrl)
    }

    override fun itemClicked(displayInfo: Boolean, product: Product?, position: Int, overFlow: ImageView) {
        if (displayInfo) displayProductInfo(product, position, overFlow)
    }

    /**
     * product must be non-null. The info screen gets the product id and its grid position.
     */
    private fun displayProductInfo(product: Product?, position: Int, overflow: ImageView) {
        val bundle = Bundle()
        val intent = Intent(applicationContext, ProductInfoDialogActivity::class.java)
        bundle.putLong("PRODUCT_ID", product!!.id)
        bundle.putInt("PRODUCT_POSITION", position)
        intent.putExtras(bundle)
        productCollectionFragment.startActivity(intent)

    }

    override fun selectedProduct(product: Product?) {
        appContext.productCollectionHelper().selectSingleProduct(product, SearchDetail("", "", false, WeighableFieldDetail()))
    }

    /**
     * Outside isZoho, the user is warned when no session is open, and isSessionOpen then starts
     * opening one and returns false. With a session, kiosk mode blocks; otherwise favorites
     * selection opens for position plus one, so slot 0 becomes 1.
     */
    override fun emptyGridItemClicked(position: Int) {
        if (!appContext.appSettings().isZoho){
            if (!appContext.sessionContext().sessionRepository().isSessionOpen()) {
                toast.infoToast(appContext.activityContext().fetchString(R.string.please_create_a_session))
            }
        }
        if (isSessionOpen()) {
            if (Kiosk.init().isKioskMode) {
                toast.alertToast("Favorite item addition is restricted in Kiosk mode")
            } else {
                appContext.productCollectionHelper().startFavoriteSelectionActivity(position + 1)
            }
        }
    }

    override fun initializeOverFlow(position: Int, overFlow: ImageView) {
        appContext.productCollectionHelper().initializeFavoriteOverflow(position, overFlow)
    }

    override fun getOverFlowTitle(id: String): String {
        val languageRepository = appContext.uiComponentsController().languageRepository()
        return languageRepository.getLanguageString(id)
    }

    override fun handleBarcodeScanOnly() {
        configurationFactory.refreshConfiguration()
    }

    override fun getAuthTokenForImageUrl(): String {
        return ImageUtils.getAuthorizationToken(appContext) ?: ""
    }

    override fun filterUsingBarcode(event: FilterEvent) {
        val productCollectionFragment = appContext.activityContext().productCollectionFragment
        if (event.shouldScanForBarCode) {
            appContext.productCollectionHelper().filterByBarCode(event.searchTerm)
            productCollectionFragment.customNotifyDataSetChanged(productCollectionFragment)
        } else if (event.isGenericSearch) {
            appContext.productCollectionHelper().filterGenerics(event.genericNames)
        } else {
            appContext.productCollectionHelper().reInitializeGrid(false, true)
            appContext.productCollectionHelper().filter(event.searchTerm)
        }
    }

    override fun populateItemData(productIds: ArrayList<HashMap<String, Any>>, canAddFavouriteItem: Boolean) {
        appContext.productCollectionHelper().populateItemDataSetByRecommendation(productIds, canAddFavouriteItem)
    }

    override fun getProductCountForDisplay(product: Product, stock: String): String {
        return appContext.productCollectionHelper().getStock(product, stock)
    }

    override fun shouldHideOverFlowIcon(): Boolean {
        return appContext.appSettings().isZoho
    }

    /**
     * With a session open, the favorite at this position is set to item 0 and the grid reloads
     * when its adapter exists.
     */
    override fun removeMenuAction(position: Int) {
        if (isSessionOpen()) {
            appContext.favoritesRepository().updateItemIdOfFavorite(position, 0L)
            if (productCollectionFragment.isProductGridAdapterInitialized()) {
                productCollectionFragment.productGridAdapter.reloadCategoriesAndProducts()
            }
        }
    }

    /**
     * Unlike emptyGridItemClicked, the position is passed on unchanged.
     */
    override fun replaceMenuAction(position: Int) {
        if (isSessionOpen()) {
            appContext.productCollectionHelper().startFavoriteSelectionActivity(position)
        }
    }

    override fun getCameraSourceFacingValue(): Int {
        return appSettings.getCameraSourceFacing();
    }

    override fun shouldSetCustomContent(): Boolean {
        return ProductCollectionFragment.selectedCategory?.id == 999996L
    }

    /**
     * Matrix products, matched case-insensitively, hide their price.
     */
    override fun shouldHideProductPrice(product: Product): Boolean {
        return product.productType != null && product.productType.equals("Matrix", true)
    }

    override fun fetchCategoryDataAndShowGroupItems(productGroup: LinearLayout?, gridView: AbsListView?, container: ViewGroup) {
        if (appSettings.isFullSyncComplete) {
            appContext.productCollectionHelper().fetchCategoryRecommendations(productGroup, gridView)
        }
    }

    /**
     * A category is hidden when it has no items and is not a default category.
     */
    override fun shouldRemoveThisCategory(category: Category): Boolean {
        return (productsRepository.findItemsByCategoryId(category.id).isEmpty()
                && !appContext.categoryRepository().isDefaultCategory(category.id))
    }

    override fun hideKeyPad() {
        if (this::searchView.isInitialized) ViewUtils.hideKeyboard(searchView)
    }

    override fun proceedCartBasedManipulation(resultCode: Int, requestCode: Int, data: Intent) {
        appContext.productCollectionHelper().proceedCartActions(resultCode, requestCode, data)
    }

    override fun resetCameraBarcodeOffColor() {
        if (this::cameraBarcodeMenuItem.isInitialized) {
            cameraBarcodeMenuItem.icon.setColorFilter(
                ViewUtils.getColorFromAttr(
                    R.attr.colorOnPrimary,
                    (productCollectionFragment.activity)!!.theme
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * For the category with id 999999, the icon resets only while search is on in an initialized
     * adapter; every other category resets.
     */
    override fun shouldResetOverFlowIcon(): Boolean {
        return if (ProductCollectionFragment.selectedCategory!!.id == 999999L) {
            (productCollectionFragment.isProductGridAdapterInitialized()
                    && productCollectionFragment.productGridAdapter.isSearchEnabled)
        } else true
    }

    override fun getProductIds(): ArrayList<HashMap<String, Any>> {
        return  appContext.productCollectionHelper().getProductsIdsMap()
    }

    private fun getContentMainLayout(): Int {
        return R.layout.content_main
    }

    override fun isGroupNeeded(): Boolean {
        return true
    }

    /**
     * Returning false lets each item go on to onOptionsItemSelected, where all toolbar actions are
     * handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }
}

/**
 * Restarts through resetFunctionalities with this activity; enableKioskAndRestart calls it after
 * saving the kiosk flag.
 */
fun SalesActivity.restart() {
    AppContext.instance(this)
        .resetFunctionalities()
        .restartApplication(this)
}
