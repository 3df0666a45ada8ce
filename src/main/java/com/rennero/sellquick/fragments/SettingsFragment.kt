package com.rennero.sellquick.fragments

import android.content.SharedPreferences
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.rennero.library.BaseFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.adapters.PrintDesignAdapter
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.builder.SettingsBuilder
import com.rennero.sellquick.builder.SettingsHeaderModel
import com.rennero.sellquick.factories.IntentFactory
import com.rennero.sellquick.modals.AuthenticationFragment
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.registrationlibrary.db.StoreOperations
import com.rennero.sellquick.repository.PaymentsRepository
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.repository.ResetFunctionalities
import com.rennero.sellquick.repository.SalesRepository
import com.rennero.sellquick.repository.ShoppingCartRepository
import com.rennero.sellquick.repository.WeighingScaleRepository

import java.util.ArrayList

import kotlin.Pair

/**
 * Settings screen fragment. The lateinit dependencies are all assigned in onCreate, so nothing may
 * read them before onCreate has run.
 */
class SettingsFragment : BaseFragment() {

    private var supportActionBar: ActionBar? = null
    private lateinit var registerStoreOperations: StoreOperations
    private lateinit var appContext: AppContext
    private lateinit var appSettings: AppSettings
    private var vendorPaymentsAvailable: Boolean = false
    private lateinit var paymentsRepository: PaymentsRepository
    private lateinit var printerRepository: PrinterRepository
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var shoppingCartRepository: ShoppingCartRepository
    private lateinit var weighingScaleRepository: WeighingScaleRepository
    private lateinit var salesRepository: SalesRepository
    lateinit var resetFunctionalities: ResetFunctionalities

    private var isActionFailed: Boolean = false
    private var selectedPos: Int = 0
    private var printDesignAdapter: PrintDesignAdapter?  = null
    private lateinit var registerLibraryContext: RegistrationLibraryContext

    private var generalSettingsLayout: LinearLayout? = null
    private var displaySettingsLayout: LinearLayout? = null
    private var printerSettingsLayout: LinearLayout? = null
    private var scannerSettingsLayout: LinearLayout? = null
    private var paymentSettingsLayout: LinearLayout? = null
    private var weighingScaleSettingsLayout: LinearLayout? = null
    private var resetScaleSettingsLayout: LinearLayout? = null
    private var printLablesSettingsLayout: LinearLayout? = null
    private var printLanguagesSettingsLayout: LinearLayout? = null
    private var printCustomizeSettingsLayout: LinearLayout? = null
    private var dataSyncSettingsLayout: LinearLayout? = null
    private var privacySecuritySettingsLayout: LinearLayout? = null
    private var emailInvoiceSettingsLayout: LinearLayout? = null
    private var helpFeedbackSettingsLayout: LinearLayout? = null
    private var posPrintProfileSettingsLayout: LinearLayout? = null
    private var printerProfileSettingsLayout: LinearLayout? = null
    private var supportedPrinterSettingsLayout: LinearLayout? = null
    private var supportedScannerSettingsLayout: LinearLayout? = null
    private var variantSettingsLayout: LinearLayout? = null

    private var settingsDetailsLayouts: List<LinearLayout>? = null
    private var printCustomizeView: LinearLayout?= null
    private var cashDrawerView: LinearLayout?= null
    private var printLabelView: LinearLayout?= null

    private var cashDrawerSettingsLayout: LinearLayout? = null

    private var settingHeaders: MutableList<SettingsHeaderModel> = ArrayList()

    private var printProfileRecylerView: RecyclerView? = null

    private lateinit var settingsBuilder: SettingsBuilder
    private lateinit var salesPrintHelper: SalesPrintHelper
    private lateinit var spinner: Spinner
    lateinit var settingsHeaderAdapter: SettingsHeaderAdapter

    private var screenDirected = ""

    private lateinit var intentFactory: IntentFactory

    var authenticationFragment: AuthenticationFragment? = null

    private var toast: CustomToast? = null

    /**
     * Each pair holds a display label and an orientation value. -100 is neither the portrait nor
     * the landscape constant, so the "Auto" choice cannot be mistaken for either of them.
     */
    private val autoOrientation = Pair("Auto", -100)
    private val portrait = Pair("Portrait", SCREEN_ORIENTATION_PORTRAIT)
    private val landscape = Pair("Landscape", SCREEN_ORIENTATION_LANDSCAPE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This lets the fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true)
        // This requires the host activity to be an AppCompatActivity, or the cast throws. The
        // action bar itself may be null, so the title is set through a safe call.
        supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setTitle(getString(R.string.title_activity_settings))
        // Every repository and helper below is taken from this AppContext, so this assignment must
        // stay before them.
        appContext = AppContext.instance(activity)
        appSettings = appContext.appSettings()
        registerStoreOperations = appContext.registerLibraryContext().registrationKeyStoreOperations()

        // This is false when the fragment has no arguments or the key is absent, because
        // getBoolean defaults to false.
        vendorPaymentsAvailable = arguments != null && arguments!!.getBoolean("vendorPaymentsAvailable")
        paymentsRepository = appContext.paymentsRepository()
        settingsBuilder = appContext.settingsItemBuilder()
        spinner = appContext.activityContext().nullSafeSpinner
        intentFactory = IntentFactory(activity)
        salesPrintHelper = appContext.salesPrintHelper()
        printerRepository = appContext.printerRepository()
        // This throws if the fragment is not attached. The preferences are the app-wide defaults,
        // read through the application context.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity!!.applicationContext)
        weighingScaleRepository = appContext.weighingScaleRepository()
        salesRepository = appContext.salesRepository()
        registerLibraryContext = appContext.registerLibraryContext()
        shoppingCartRepository = appContext.shoppingCartRepository()
        resetFunctionalities = appContext.resetFunctionalities()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // The toast is rebuilt with each new view and uses that view's context.
        toast = CustomToast(view.context)
        return view
    }

}
