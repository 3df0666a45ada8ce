package com.rennero.sellquick.mvvm.sales

import android.content.SharedPreferences
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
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
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.fragments.SalesReturnFragment
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.fragments.ShoppingCartActionsFragment
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.hooks.cart_hooks.CartTransactionWrapper
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.receiptlibrary.ReceiptContext
import com.rennero.sellquick.receiptlibrary.fragments.ReceiptFragment
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.RegisterResponseValidator
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.registrationlibrary.services.RegistrationService
import com.rennero.sellquick.repository.DynamicMappingRepository
import com.rennero.sellquick.repository.IncrementalChangeRepository
import com.rennero.sellquick.repository.ResetFunctionalities
import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.sellquick.wrappers.ReceiptsHelper
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.service.CompletionHandler
import com.google.android.material.navigation.NavigationView

/**
 * This one activity is the callback target for the search view, menu items, session dialogs, sync,
 * tender, receipt, print and registration events, so all of those callbacks arrive here.
 */
class SalesActivity : BaseActivity(), SearchView.OnQueryTextListener,
    SearchView.OnCloseListener,
    MenuItem.OnMenuItemClickListener,
    SessionDialog.SessionListener,
    SessionFragment.SessionActionListener,
    VoidPaymentFragment.TransactionHistoryListener,
    SyncLibraryListener,
    TenderComplete,
    ReceiptInterface, SessionDetail.PrintSessionListener,
    PeripheralLibInterface,
    ProductsListFragment.ModalInteractionListener,
    ReprintComplete,
    SearchDataListener,
    CartTransaction,
    RegistrationInterface,
    PrintComplete,
    ProductGridListener {

    private lateinit var toast: CustomToast;
    internal lateinit var parentLayout: LinearLayout
    lateinit var progressBar: ProgressBar
    lateinit var searchView: SearchView
    lateinit var contentLayout: FrameLayout
    var isItemSearchEnabled = false
    var isBarCodeScanEnabled = false
    /**
     * Each lateinit field must be assigned before its first read; an earlier read throws
     * UninitializedPropertyAccessException, and `::field.isInitialized` is the only check that
     * does not throw.
     */
    lateinit var shoppingCartFragment: ShoppingCartFragment
    lateinit var voidPaymentFragment: VoidPaymentFragment
    lateinit var reprintFragment: ReprintFragment
    lateinit var receiptFragment: ReceiptFragment
    lateinit var salesReturnFragment: SalesReturnFragment
    lateinit var productCollectionFragment: ProductCollectionFragment
    lateinit var shoppingCartActionsFragment: ShoppingCartActionsFragment
    lateinit var sessionFragment: SessionFragment
    private lateinit var sessionContext: SessionContext
    lateinit var navigationView: NavigationView
    lateinit var menu: Menu
    lateinit var cameraBarcodeMenuItem: MenuItem
    lateinit var customersRepository: CustomersRepository
    private lateinit var resetFunctionalities: ResetFunctionalities
    lateinit var navigationWrapper: NavigationWrapper
    lateinit var toolbar: Toolbar;
    private lateinit var registerResponseValidator: RegisterResponseValidator
    private lateinit var incrementalChangeRepository: IncrementalChangeRepository
    private lateinit var dynamicMappingRepository: DynamicMappingRepository
    lateinit var cartTransactionWrapper: CartTransactionWrapper
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var receiptContext: ReceiptContext
    lateinit var receiptsHelper: ReceiptsHelper
    /**
     * These stay null until a profile is stored, so readers must treat null as no earlier
     * selection.
     */
    var previousSelectedOrderProfile: String? = null
    var previousSelectedSaleProfile: String? = null
    var previousSelectedSaleReturnProfile: String? = null
    private lateinit var appSettings: AppSettings
    private lateinit var registrationService: RegistrationService
    /**
     * The bottom view is kept as a plain string, so any value compared against it must match this
     * text exactly, including case.
     */
    private var selectedBottomView = "PRODUCTS_BOTTOMVIEW"

    /**
     * The fully qualified name is needed because the simple name CompletionHandler already refers
     * to the synclibrary type imported for customerSelectionHandler. The field is nullable and
     * starts null, so it must be null-checked before use.
     */
    var reasonHandler: com.rennero.sellquick.atslibrary.CompletionHandler<String?>? = null

    lateinit var customerSelectionHandler: CompletionHandler<CustomerViewModel>
    /**
     * Login details are a read-only Map, while the sale, sales return and order maps below can be
     * changed in place. All their values are typed Any, so readers must cast.
     */
    lateinit var loginDetailsMap: Map<String, Any>
    lateinit var saleData: MutableMap<String, Any>
    lateinit var salesReturnData: MutableMap<String, Any>
    lateinit var orderData: MutableMap<String, Any>
    lateinit var settingsFragment: SettingsFragment
}
