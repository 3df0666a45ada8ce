package com.rennero.sellquick.mvvm.sales

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.printtoollibrary.interfaces.PrintComplete
import com.example.printtoollibrary.printDesigner.CustomView
import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.application.sessionlibrary.SessionDetail
import com.rennero.application.sessionlibrary.SessionDialog
import com.rennero.application.sessionlibrary.SessionFragment
import com.rennero.library.BaseActivity
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.BillCancelReason
import com.rennero.sellquick.R
import com.rennero.sellquick.fragments.ShoppingCartFragment
import com.rennero.sellquick.fragments.VoidPaymentFragment
import com.rennero.sellquick.hooks.cart_hooks.CartTransaction
import com.rennero.sellquick.modals.ProductsListFragment
import com.rennero.sellquick.models.SearchDataListener
import com.rennero.sellquick.peripherallibrary.PeripheralLibInterface
import com.rennero.sellquick.peripherallibrary.PrintGenerator
import com.rennero.sellquick.receiptlibrary.utils.ReceiptInterface
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.registrationlibrary.activities.RegisterLandingActivity
import com.rennero.sellquick.registrationlibrary.interfaces.RegistrationInterface
import com.rennero.sellquick.reprintlibrary.interfaces.ReprintComplete
import com.rennero.sellquick.stockvalidator.ProductValidations
import com.rennero.sellquick.tenderlibrary.TenderComplete
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.validators.PermissionsActivity
import com.rennero.sellquick.validators.VersionValidations
import com.rennero.sellquick.wrappers.NavigationWrapper
import com.rennero.synclibrary.listener.SyncLibraryListener
import com.rennero.synclibrary.service.CompletionHandler
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays

class SalesActivity : BaseActivity(),
    SearchView.OnQueryTextListener, SearchView.OnCloseListener,
    MenuItem.OnMenuItemClickListener,
    SessionDialog.SessionListener, SessionFragment.SessionActionListener,
    VoidPaymentFragment.TransactionHistoryListener, SyncLibraryListener,
    TenderComplete, ReceiptInterface, SessionDetail.PrintSessionListener,
    PeripheralLibInterface, ProductsListFragment.ModalInteractionListener,
    ReprintComplete, SearchDataListener, CartTransaction, RegistrationInterface,
    PrintComplete, ProductGridListener {

    internal lateinit var appContext : AppContext
    internal lateinit var appSettings : AppSettings
    lateinit var progressBar : ProgressBar
    lateinit var contentLayout : FrameLayout
    internal lateinit var micMenuItem: MenuItem

    lateinit var navigationWrapper: NavigationWrapper
    private lateinit var productValidations: ProductValidations
    lateinit var loginDetailsMap : Map<String, *>
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var shoppingCartLayout: LinearLayout
    private lateinit var productCollectionLayout: LinearLayout
    lateinit var toolbar: Toolbar

    var unSupportedCustGstTypes: ArrayList<String> = ArrayList(Arrays.asList("Overseas",
        "SpecialEconomicZone", "DeemedExport", "TaxDeductor", "SEZDeveloper"))

    lateinit var shoppingCartFragment : ShoppingCartFragment
    private lateinit var versionValidations: VersionValidations
    lateinit var parentLayout: LinearLayout
    private lateinit var searchRemainingHint: TextView
    private lateinit var registerLibraryContext: RegistrationLibraryContext

    /**
     * Handles the app intro, registration, login, register back press and
     * connection status broadcasts.
     */
    private val localBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A null or unlisted action matches no branch and is ignored.
            when (intent.action) {
                "connectionStatusChangedBroadcast" -> toggleVoiceIcon()
                "registrationCompletedCallBack" ->
                    if(!registerLibraryContext.isRegistered(this@SalesActivity)){
                        startRegistration()
                    }
                "appIntroCompletedCallBack" ->
                    redirectToValidationCheck()
                "RegisterBackPressCallBack" ->
                    finish()

                "loginCompletedCallBack" ->
                    redirectToValidationCheck()
            }
        }
    }


    fun callBillCancel(){
        // The result comes back with request code 1200, so any result handler must match that
        // value.
        startActivityForResult(Intent(this.appContext.applicationContext(),
            BillCancelReason::class.java), 1200)
    }

    fun redirectToValidationCheck(){
        // The wait HUD is shown before validations start.
        getNullSafeSpinner().setAndShowHud("Please wait", "Fetching Data")
        // loginDetailsMap is lateinit and must be assigned before this runs.
        this.appContext.loginInfoValidations().startValidations(loginDetailsMap)
        updateAppReopenedStatus()


        val applicationContext = applicationContext
        AnalyticsUtils.setFabricUserDetails(applicationContext)
        AnalyticsUtils.logLogin(appContext)
    }

    private val offlineSaleSyncCompletionHandler: CompletionHandler<Void>
        get() = object : CompletionHandler<Void> {
            override fun onComplete(result: Void?) {
            }
        }

    /**
     * These delegate to shoppingCartFragment and throw if it is not yet initialised.
     */
    val customerViewModel: CustomerViewModel
        get() = shoppingCartFragment.customerViewModel

    val doctorViewModel: DoctorViewModel
        get() = shoppingCartFragment.doctorViewModel

    val salesmanViewModel: SalesmanViewModel
        get() = shoppingCartFragment.salesmanViewModel

    /**
     * Chain of steps: login info validation, then loginInfoValidationsCompleted, then version
     * validation, then versionValidationsCompleted, then startRegistration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = AppConstants.SELLQUICK_ORIENTATION;

        // The app context, settings and validations are set up before super.onCreate, so they
        // cannot rely on anything BaseActivity sets up there.
        this.appContext = AppContext.instance(applicationContext)
        this.appContext.updateActivityContext(this)

        this.appSettings = this.appContext.appSettings()

        this.appContext.uiComponentsController()

        this.productValidations = this.appContext.productValidations()

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        contentLayout = findViewById<FrameLayout>(R.id.content_layout)
        val inflater = layoutInflater
        inflater.inflate(getContentMainLayout(), contentLayout)

        toolbar = findViewById<Toolbar>(R.id.toolbar)
        setTitleStyleInAppBar()

        progressBar = findViewById<ProgressBar>(com.rennero.sellquick.gokiosk.R.id.progress_bar)
        // progressTintList exists only from Lollipop (API 21) on, so older devices keep the
        // default tint.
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

        // In landscape the cart panel drops its padding.
        if(!AppSettings.isPortrait()){
            shoppingCartLayout.setPadding(0,0,0,0)
        }

        // This block runs only through the permission callback, not straight after the request.
        PermissionsActivity.requestRuntimePermissions(this) {
            this@SalesActivity.appContext.mailInvoiceListener().setSalesActivity(this@SalesActivity)
            this@SalesActivity.appContext.imageUtils()
            this@SalesActivity.appContext.imagesCacheHelper().setMIImagesSyncCompletionHandler(offlineSaleSyncCompletionHandler)
        }
    }

    private fun setTitleStyleInAppBar() {
        toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText)
    }

    /**
     * Receivers are registered before the intro or login screen starts, so the completion
     * broadcasts those screens send are not missed.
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

    override fun printImage(bitmapPath: String, printGenerator: Any, customView: CustomView, convertedBitmap: Bitmap) {
        (printGenerator as PrintGenerator).bitmapPath = bitmapPath
        printGenerator.printBitmap = convertedBitmap
        // When the view is set to mail the print, the generator still gets the path and bitmap but
        // no print is made.
        if(!customView.shouldMailPrint()){
            printGenerator.makePrint(printGenerator)
        }
    }

    override fun triggerMail(customView: CustomView){
        // The view's email invoice flag is cleared before the mail is sent.
        customView.setEmailInvoiceEnabled(false)
        // toInt throws NumberFormatException if the invoice number is not a plain integer.
        shoppingCartFragment.mailInvoiceIfEnabled(customView.getCustomerEmail(), customView.getInvoiceNo().toInt())
    }

    /**
     * The app intro opens the registration landing screen.
     */
    private fun displayAppIntroActivity(){
        startRegistrationActivity()
    }

    private fun startRegistrationActivity(){
        val intent = Intent(this@SalesActivity, RegisterLandingActivity::class.java)
        // The cast throws ClassCastException if the base params map is not Serializable.
        intent.putExtra("paramsFromBase", this@SalesActivity.appContext.registerService().getBaseParamsMap() as Serializable)
        startActivity(intent)
    }

    private fun registerLocalBroadcast() {
        // One receiver serves every action, each registered with its own filter, and onReceive
        // dispatches on the action.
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

    private fun toggleVoiceIcon() {
        // micMenuItem is lateinit, so touching it before the menu exists would throw
        // UninitializedPropertyAccessException.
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
     * Login info fields are cleared before version validation starts.
     */
    fun loginInfoValidationsCompleted() {
        this.appContext.clearLoginInfoInstanceFields()
        versionValidations.startVersionValidations()
    }

    fun versionValidationsCompleted() {
        startRegistration()
    }

    fun startLoginActivity() {
        if(this.appSettings.shouldLogin()){
            val loginData = Bundle()
            // sharedPreferences points at the default store in this branch but at the app-level
            // store in the other.
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

            loginData.putBoolean("is_in_internet_mode", sharedPreferences.getBoolean("is_in_internet_mode", false))

            registerLibraryContext.safeStartLoginActivity(this, loginData)
        }
        else{
            appSettings.setAppLoggedOut(false)

            val appSharedPreferences = applicationContext.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE)
            sharedPreferences = appSharedPreferences
            // A missing key counts as a first start, so a fresh install runs version validation
            // here.
            if(appSharedPreferences.getBoolean("app_started_first_time", true)){
                versionValidations.startVersionValidations()
                updateAppReopenedStatus()
            }

            initialiseUserActionButton()
        }


    }
}
