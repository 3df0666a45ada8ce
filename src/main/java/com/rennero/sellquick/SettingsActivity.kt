package com.rennero.sellquick

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.preference.ListPreference
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.preference.PreferenceScreen
import android.preference.SwitchPreference
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import com.rennero.library.BasePreferenceFragment
import com.rennero.library.UiComponentsController
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.modals.ChatModalFragment
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.repository.OrderRepository
import com.rennero.sellquick.repository.PaymentVendorsRepository
import com.rennero.sellquick.repository.PaymentsRepository
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.repository.ResetFunctionalities
import com.rennero.sellquick.repository.SalesRepository
import com.rennero.sellquick.repository.WeighingScaleRepository
import com.rennero.sellquick.utils.ViewUtils

class SettingsActivity : AppCompatPreferenceActivity() {
    private var backPressedOnUpArrowClicked = false
    private var isPortrait = AppSettings.isPortrait()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and theme are applied before super.onCreate so the first inflated views use
        // them.
        requestedOrientation = AppConstants.SELLQUICK_ORIENTATION
        setTheme(UiComponentsController.settingsTheme())
        super.onCreate(savedInstanceState)
        preferences = applicationContext.getSharedPreferences(
                "com.rennero.sellquick.app_level_preference",
                Activity.MODE_PRIVATE)

        // The fields below live in the companion so the nested preference fragments can read them.
        // Each onCreate overwrites them, so they reflect the latest instance.
        vendorPaymentsAvailable = intent.getBooleanExtra("vendorPaymentsAvailable", false)
        appContext = AppContext.instance(this)
        appSettings = appContext!!.appSettings()
        resetFunctionalities = appContext!!.resetFunctionalities()
        paymentsRepository = appContext!!.paymentsRepository()
        paymentVendorsRepository = appContext!!.paymentVendorRepository()
        printerRepository = appContext!!.printerRepository()
        weighingScaleRepository = appContext!!.weighingScaleRepository()
        salesRepository = appContext!!.salesRepository()
        ordersRepository = appContext!!.orderRepository()
        isPrintersAvailable = printerRepository!!.isPrintersAvailable()
        isWeighingScaleAvailable = weighingScaleRepository!!.isWeighingScaleAvailable()
        toast = CustomToast(this)
        spinner = Spinner(this)

        // show small divider in header (when loadHeadersFromResource(R.xml.pref_headers, target) called)
        setHeaderDividers()

        //add title
        if (supportActionBar != null) {
            val title = getString(R.string.title_activity_settings)
            supportActionBar!!.title = ViewUtils.getTitleText(title)
        }
        supportActionBar!!.elevation=0f;
        val backArrow = ContextCompat.getDrawable(applicationContext, R.drawable.ic_back_arrow)
        backArrow!!.setColorFilter(com.rennero.androidproductcollection.utils.ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(backArrow)
    }

    /**
     * Divider height is set after the drawable because ListView.setDivider resets the height to
     * the drawable's intrinsic height.
     */
    private fun setHeaderDividers() {
        listView.setDivider(ContextCompat.getDrawable(this, R.drawable.settings_divider))
        listView.dividerHeight = 1
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val appContext = AppContext.instance(this)
        appContext.removeMenuGroups(menu)
        val appSettings = appContext.appSettings()
        // The chat item is made visible only when this check passes.
        if(appSettings.isSellQuickOrStaging(applicationContext)){
            val chatItem = menu.findItem(R.id.chat)
            chatItem.isVisible = true;
        }
        return true
    }

    private fun showChatWindow() {
        // Chat opens only with an internet connection. Otherwise a toast asks the user to enable
        // it.
        if(appContext!!.appSettings().isInternetConnected()){
            val chatFragment = ChatModalFragment()
            chatFragment.show(fragmentManager, " ")
        } else {
            toast!!.alertToast(getString(R.string.enable_internet_for_chat))
        }
    }

    /**
     * Stores whether a header click opened a separate screen: true in portrait (single pane),
     * false in landscape where the detail shares the screen. navigateToHome reads this to decide
     * between popping back and going up.
     */
    override fun onHeaderClick(header: Header?, position: Int) {
        appSettings!!.setSettingHeaderClicked(isPortrait)
        super.onHeaderClick(header, position)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when(id){
            android.R.id.home ->
                onBackPressed()
            R.id.chat ->
                showChatWindow()
        }
        // Handled items still fall through to super, so its return value is the result.
        return super.onOptionsItemSelected(item)
    }

    private fun navigateToHome() {
        // A header opened in portrait is left with a plain back, returning to the header list.
        // Otherwise the app goes up to SalesActivity and marks the cart panel and the settings
        // visit.
        if (appSettings!!.isSettingHeaderClicked() && !backPressedOnUpArrowClicked) {
            appSettings!!.setSettingHeaderClicked(false)
            super.onBackPressed()
        } else {
            appSettings!!.setCartPanelStatus(true)
            appSettings!!.setSettingsScreenVisited(true)
            val sellquickActivityIntent = Intent(this, SalesActivity::class.java)
            NavUtils.navigateUpTo(this@SettingsActivity, sellquickActivityIntent)
        }
    }

    /**
     * The flag alternates on each press. The first press (from the up arrow or the hardware key)
     * navigates, and the next press only clears the flag, so it never navigates twice in a row.
     */
    override fun onBackPressed() {
        if (backPressedOnUpArrowClicked) {
            backPressedOnUpArrowClicked = false
        } else {
            navigateToHome()
            // Set after navigateToHome so that navigateToHome still sees the previous value.
            backPressedOnUpArrowClicked = true
        }
    }

    /**
     * Two panes, headers beside detail, only when not portrait. isPortrait is read once per
     * instance.
     */
    override fun onIsMultiPane(): Boolean {
        return !isPortrait
    }

    override fun onBuildHeaders(target: MutableList<Header>) {
        val appContext = AppContext.instance(this)
        loadHeadersFromResource(R.xml.pref_headers, target)
        val isZoho = appContext.appSettings().isZoho()
        // Zoho hides payment, e-mail invoice, weighing scale and barcode headers; others hide privacy & security
        var headerRemoved: Header?
        if(!isZoho){
            // Headers are found by id rather than position, so removal does not depend on their
            // order in pref_headers.
            headerRemoved=target.firstOrNull{it.id == R.id.preference_privacy_security}
            target.removeAt(target.indexOf(headerRemoved))
        } else {
            headerRemoved=target.firstOrNull{it.id == R.id.preference_payment}
            target.removeAt(target.indexOf(headerRemoved))
            headerRemoved=target.firstOrNull{it.id == R.id.preference_email_invoice}
            target.removeAt(target.indexOf(headerRemoved))
            headerRemoved=target.firstOrNull{it.id == R.id.prefernce_weighing_scale}
            target.removeAt(target.indexOf(headerRemoved))
            headerRemoved=target.firstOrNull{it.id == R.id.preference_barcode_scanner}
            target.removeAt(target.indexOf(headerRemoved))
        }
        changeSettingsHeaderLanguage(target, appContext)
    }

    private fun changeSettingsHeaderLanguage(headersList: List<Header>, appContext: AppContext) {
        val languageRepository = appContext.uiComponentsController().languageRepository()
        for (header in headersList) {
            if (header.intent != null) {
                if (header.intent.getStringExtra("title") != null) {
                    // Header.getTitle prefers titleRes when it is non-zero, so it is cleared for
                    // the translated title to show. Headers without a "title" extra keep their
                    // resource title.
                    header.titleRes = 0
                    header.title = languageRepository.getLanguageString(
                            header.intent.getStringExtra("title")!!)

                }
            }
        }
    }

    /**
     * The preference is saved before restarting so the restarted activity reads the new mode.
     */
    fun enableKioskAndRestart(enabled: Boolean) {
        saveBooleanPreference(enabled, "self_checkout_mode")
        restart(this)
    }

    /**
     * Only these fragment class names may be loaded from a header. Any other name is rejected by
     * PreferenceActivity.
     */
    override fun isValidFragment(fragmentName: String): Boolean {
        return PreferenceFragment::class.java.getName() == fragmentName
                || GeneralPreferenceFragment::class.java.getName() == fragmentName
                || DisplayPreferenceFragment::class.java.getName() == fragmentName
                || PrinterPreferenceFragment::class.java.getName() == fragmentName
                || WeighingScalePreferenceFragment::class.java.getName() == fragmentName
                || BarcodePreferenceFragment::class.java.getName() == fragmentName
                || PrintProfilePreferenceFragment::class.java.getName() == fragmentName
                || EmailInvoicePreferenceFragment::class.java.getName() == fragmentName
                || PrivacySecurityPreferenceFragment::class.java.getName() == fragmentName
                || PaymentPreferenceFragment::class.java.getName() == fragmentName
                || DataSyncPreferenceFragment::class.java.getName() == fragmentName
                || ResetPreferenceFragment::class.java.getName() == fragmentName
    }

    class GeneralPreferenceFragment : BasePreferenceFragment() {
        private val variantCategoryKey = "variant_settings"
        lateinit var kioskLocationPreference: ListPreference
        lateinit var endlessAislePreference: SwitchPreference

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_general)
            setHasOptionsMenu(true)
            initializeGeneralSettings()
            initializeVariantSettings()
        }

        private fun initializeGeneralSettings(){
            initializeGoogleVoicePreference()
            initializeLanguagePreference()
            // When isZoho() is true, stock validation is removed from the general screen.
            if (appSettings!!.isZoho()) {
                val generalPreferenceScreen = findPreference("general_preference_screen") as PreferenceScreen
                val stockValidation = findPreference("enable_stock_validation") as ListPreference
                generalPreferenceScreen.removePreference(stockValidation)
            }
            initializeThemePreference()
            initialiseConnectionModePreference()
            initialiseLiveStockInternetModePreference()
        }

        private fun initializeVariantSettings(){
            initializeKioskPreference()
            kioskLocationPreference = findPreference("kiosk_locations") as ListPreference
            endlessAislePreference = findPreference("endless_aisle_mode") as SwitchPreference
            // Kiosk location and endless aisle are always removed from the variant category. They
            // stay reachable only through these fields.
            val variantCategoryPreference: PreferenceCategory = findPreference(variantCategoryKey)  as PreferenceCategory
            variantCategoryPreference.removePreference(kioskLocationPreference)
            variantCategoryPreference.removePreference(endlessAislePreference)
        }

        companion object {
            private const val INTERNET = "Internet"
            private const val INTRANET = "Intranet"
        }
    }

    companion object {
        internal const val AUTO_ORIENTATION = -100
        internal val autoOrientation = Pair("Auto", AUTO_ORIENTATION)
        internal val portrait = Pair("Portrait", 1)
        internal val landscape = Pair("Landscape", 0)
        /**
         * Each print profile id is paired with the sample image asset declared after it, ids 1 to
         * 5.
         */
        internal const val DEFAULT_PRINT_PROFILE_ID = 1
        internal const val DEFAULT_PRINT_PROFILE_IMAGE = "printResources/sampleScreenshots/default_print.webp"
        internal const val UAE_PRINT_PROFILE_ID = 2
        internal const val UAE_PRINT_PROFILE_IMAGE = "printResources/sampleScreenshots/uae.webp"
        internal const val TRUE_POS_PRINT_PROFILE_ID = 3
        internal const val TRUE_POS_PRINT_PROFILE_IMAGE = "printResources/sampleScreenshots/truepos.webp"
        internal const val SAMPLE_WITH_CUSTOMER_INFO_PRINT_PROFILE_ID = 4
        internal const val SAMPLE_WITH_CUSTOMER_INFO_PRINT_PROFILE_IMAGE = "printResources/sampleScreenshots/receipt-with-customer.png"
        internal const val SAMPLE_WITHOUT_CUSTOMER_INFO_PRINT_PROFILE_ID = 5
        internal const val SAMPLE_WITHOUT_CUSTOMER_INFO_PRINT_PROFILE_IMAGE = "printResources/sampleScreenshots/receipt-without-customer.png"
        internal var isPrintersAvailable: Boolean = false
        internal var isWeighingScaleAvailable: Boolean = false
        private var vendorPaymentsAvailable: Boolean = false
        private var printerRepository: PrinterRepository? = null
        private var weighingScaleRepository: WeighingScaleRepository? = null
        internal var salesRepository: SalesRepository? = null
        private var ordersRepository: OrderRepository? = null
        private var paymentsRepository: PaymentsRepository? = null
        private var paymentVendorsRepository: PaymentVendorsRepository? = null
        internal var appContext: AppContext? = null
        internal var appSettings: AppSettings? = null
        lateinit var resetFunctionalities: ResetFunctionalities
        private var preferences: SharedPreferences? = null
        internal var toast: CustomToast? = null
        internal var spinner: Spinner? = null
    }
}
