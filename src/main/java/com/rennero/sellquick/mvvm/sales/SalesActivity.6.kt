package com.rennero.sellquick.mvvm.sales

import android.content.IntentFilter
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.example.printtoollibrary.interfaces.PrintComplete
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.application.sessionlibrary.SessionContext
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.library.customer.customermaster.repository.CustomersRepository
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.ReprintHelper
import com.rennero.sellquick.SyncActions
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.factories.BarcodeFactory
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.hooks.cart_hooks.CartTransactionWrapper
import com.rennero.sellquick.mappers.ReprintBillMapper
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.receiptlibrary.ReceiptContext
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.receivers.BarcodeReceiver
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
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.services.EmailInvoiceService
import com.rennero.sellquick.services.SessionPostService
import com.rennero.sellquick.services.ShoppingCartService
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.validators.VersionValidations
import com.rennero.sellquick.wrappers.ReceiptsHelper
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.manager.SyncEngineRepository
import com.rennero.synclibrary.utils.KeyValueStore

class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener, MenuItem.OnMenuItemClickListener,
        SessionDialog.SessionListener, SessionFragment.SessionActionListener, SyncLibraryListener, ReceiptInterface, SessionDetail.PrintSessionListener,
        PeripheralLibInterface, ProductsListFragment.ModalInteractionListener, ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface,
        PrintComplete, ProductGridListener, VoidPaymentFragment.TransactionHistoryListener, TenderComplete {

    private var voiceSearchEnabled: Boolean = false
    private lateinit var dynamicMappingRepository: DynamicMappingRepository
    private lateinit var sessionPostService: SessionPostService
    private lateinit var incrementalChangeRepository: IncrementalChangeRepository
    private lateinit var shoppingCartService: ShoppingCartService
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var resetFunctionalities: ResetFunctionalities
    private lateinit var ordersRepository: OrderRepository
    private lateinit var salesRepository: SalesRepository
    private lateinit var productsRepository: ProductsRepository
    private lateinit var unsyncedSalesRepository: UnsyncedSalesRepository
    private lateinit var versionValidations: VersionValidations
    private lateinit var syncActions: SyncActions
    private lateinit var barcodeFactory: BarcodeFactory
    private lateinit var barcodeFilter: IntentFilter
    private lateinit var configurationFactory: ConfigurationFactory
    internal lateinit var toast: CustomToast
    private lateinit var keyStore: KeyValueStore
    private lateinit var apiClient: APIClient
    private lateinit var syncEngineRepository: SyncEngineRepository
    private lateinit var barcodeReceiver: BarcodeReceiver
    private lateinit var syncLibraryContext: SyncLibraryContext
    private lateinit var registerLibraryContext: RegistrationLibraryContext
    internal lateinit var registerResponseValidator: RegisterResponseValidator
    internal lateinit var registrationService: RegistrationService
    private lateinit var emailInvoiceService: EmailInvoiceService
    lateinit var receiptsHelper: ReceiptsHelper
    lateinit var customersRepository: CustomersRepository
    lateinit var receiptContext: ReceiptContext
    internal lateinit var sessionContext: SessionContext
    internal lateinit var appSettings: AppSettings
    internal lateinit var appContext: AppContext
    private lateinit var reprintBillMapper: ReprintBillMapper
    private lateinit var reprintHelper: ReprintHelper
    lateinit var cartTransactionWrapper: CartTransactionWrapper
    private lateinit var offerRepository: OfferRepository
    private lateinit var serialNumberDetailsRepository: SerialNumberDetailsRepository
    private lateinit var shoppingCartRepository: ShoppingCartRepository

    /**
     * Rebuilds every dependency from appContext in a fixed order. Any step may throw, and a
     * failure leaves later lateinit fields unassigned, so reading them afterwards throws
     * UninitializedPropertyAccessException.
     */
    @Throws(Exception::class)
    fun initialize() {
        // Must run first: later steps, including isAdminEnabledSellQuickPrint, read
        // appContext.activityContext().
        appContext.updateActivityContext(this)
        appContext.fileEncryption().encryptLogFiles()
        // Created before fragments and services start, since internal code outside this method can
        // reach toast.
        toast = CustomToast(this)
        initialiseFragments()
        startServices()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.applicationContext)

        configurationFactory = appContext.configurationFactory()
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
        // Reset on every initialize, so voice search never carries over from an earlier run.
        voiceSearchEnabled = false

        registerLibraryContext = appContext.registerLibraryContext()
        // Both of these depend on registerLibraryContext, so they must stay after it is assigned.
        registerResponseValidator = registerLibraryContext.registerResponseValidator()
        registrationService = registerLibraryContext.registrationService()

        // syncLibraryContext is not assigned in this method. These reads rely on it being set by
        // initializeSyncLibrary() or earlier; otherwise the lateinit access throws.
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
        // The wrapper takes this activity, which implements CartTransaction itself.
        cartTransactionWrapper = CartTransactionWrapper(this)
        offerRepository = appContext.offersRepository()
        syncActions = appContext.syncActions()
        startSignUpLibrary()
        // Runs only after every repository and service above is assigned. The title and home
        // screen set up next depend on the refreshed configuration.
        configurationFactory.refreshConfiguration()
        setActionBarTitle()
        initializeStartupHomeScreen()
        printToolDataInitialization()
        // Must follow printToolDataInitialization(). It rewrites "Print Type" on every initialize,
        // so any value stored earlier is replaced here.
        migrationForPrintTool()
        logData()
    }

    /**
     * Defaults to false when the key was never stored. Reads through activityContext, so it is
     * only valid after updateActivityContext().
     */
    private val isAdminEnabledSellQuickPrint: Boolean
        get() = AppPreferences.getBoolean(appContext.activityContext().applicationContext, "admin_enabled_sellquick_print", false)


    /**
     * Decides the stored "Print Type". The isZoho() case always forces "Sellquick Print".
     * Otherwise "Sellquick Print" is kept only when the admin flag is on and the current print
     * type is already SellQuick. Every other combination becomes "POS Print".
     */
    private fun migrationForPrintTool() {
        if (appSettings.isZoho()) {
            AppPreferences.putString(applicationContext, "Print Type", "Sellquick Print")
            // Returns early, so the admin flag is never consulted in this case.
            return
        }
        // Both conditions are required. If the current print type is SellQuick but the admin flag
        // is off, it is reverted to "POS Print".
        if (isAdminEnabledSellQuickPrint && appContext.salesPrintHelper().isPrintTypeSellQuick()) {
            AppPreferences.putString(applicationContext, "Print Type", "Sellquick Print")
        } else {
            AppPreferences.putString(applicationContext, "Print Type", "POS Print")
        }
    }
}
