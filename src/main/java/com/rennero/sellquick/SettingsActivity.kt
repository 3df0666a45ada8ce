/*
 * Builds the app's settings screen as a header-based preference activity. Each nested fragment
 * edits one area: general and kiosk options, display, payments, print profile, printers, weighing
 * scales, e-mail invoice text, barcode scanning, data sync, privacy and reset.
 * SettingsActivity.onCreate fills the shared companion state that the fragments read:
 * repositories, AppSettings, the app-level SharedPreferences, toast and spinner helpers, and
 * device availability flags. Most fragments load an XML screen, or an empty one, then bind each
 * entry to AppSettings or the app-level store through change listeners, calling
 * updatePeripheralsBundle after peripheral choices change. Printer and weighing-scale setup share
 * one pattern: a device list with "none" first, a configure entry and an enable switch that follow
 * the chosen device, and a companion-app install check before a choice is accepted.
 */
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
import android.content.Context
import android.preference.Preference
import android.preference.PreferenceManager
import android.text.InputType
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.modals.AuthenticationFragment
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.preferences.AppPreferences
import android.annotation.TargetApi
import android.content.res.Configuration
import android.os.Build
import com.rennero.androidproductcollection.adapters.ProductGridAdapter
import com.rennero.sellquick.AppConstants.AppSettingsConstants.CATEGORY_NAMES
import com.rennero.sellquick.AppConstants.AppSettingsConstants.COMPANY_INFO_TYPE_NAMES
import com.rennero.sellquick.AppConstants.AppSettingsConstants.PRINT_LOGO_SIZES
import com.rennero.sellquick.AppConstants.AppSettingsConstants.PRINT_MODEL_NAMES
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor
import com.rennero.sellquick.modals.CustomisePrintFragment
import com.rennero.sellquick.modals.PosCustomizePrintFragment
import com.rennero.sellquick.utils.AppInspector
import android.preference.EditTextPreference
import android.widget.Toast
import com.rennero.sellquick.factories.IntentFactory
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.factories.BarcodeFactory
import com.rennero.sellquick.modals.ReportIssue
import com.rennero.synclibrary.service.CompletionHandler
import com.rey.material.app.DatePickerDialog
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.repository.ShoppingCartRepository
import com.rennero.synclibrary.client.APIResponse

/**
 * Hosts the header list and, through isValidFragment, the fragments below. It also owns up/back
 * navigation, the options menu with the chat entry, and the choice between one pane and two.
 */
class SettingsActivity : AppCompatPreferenceActivity() {
    /**
     * Flips on each back press. While false, the next press runs navigateToHome; while true, the
     * next press only clears it. It is set after navigateToHome returns, so inside navigateToHome
     * it still reads false on that press.
     */
    private var backPressedOnUpArrowClicked = false

    /**
     * Read once when the activity object is created. It drives both the pane layout in
     * onIsMultiPane and the value stored by onHeaderClick, so the two always agree for this
     * instance.
     */
    private var isPortrait = AppSettings.isPortrait()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and theme are set before super.onCreate so the first layout pass already
        // uses them.
        requestedOrientation = AppConstants.SELLQUICK_ORIENTATION
        setTheme(UiComponentsController.settingsTheme())
        super.onCreate(savedInstanceState)
        // App-level store used by saveStringPreference and saveBooleanPreference and read by the
        // printer and weighing-scale fragments. It is separate from the default shared preferences
        // that some GeneralPreferenceFragment listeners write to.
        preferences = applicationContext.getSharedPreferences(
                "com.rennero.sellquick.app_level_preference",
                Activity.MODE_PRIVATE)

        // Read from the launching intent; a missing extra means false. PaymentPreferenceFragment
        // uses it to choose between the vendor list and the no-payment screen.
        vendorPaymentsAvailable = intent.getBooleanExtra("vendorPaymentsAvailable", false)
        // The assignments below fill the companion object, so fragments created after this point
        // see these repositories and helpers. The fragments rely on this onCreate having run
        // before they are created.
        appContext = AppContext.instance(this)
        appSettings = appContext!!.appSettings()
        resetFunctionalities = appContext!!.resetFunctionalities()
        paymentsRepository = appContext!!.paymentsRepository()
        paymentVendorsRepository = appContext!!.paymentVendorRepository()
        printerRepository = appContext!!.printerRepository()
        weighingScaleRepository = appContext!!.weighingScaleRepository()
        salesRepository = appContext!!.salesRepository()
        ordersRepository = appContext!!.orderRepository()
        // Availability is evaluated once here. The printer and weighing-scale fragments choose
        // between their full screen and a single "not found" entry from these cached flags.
        isPrintersAvailable = printerRepository!!.isPrintersAvailable()
        isWeighingScaleAvailable = weighingScaleRepository!!.isWeighingScaleAvailable()
        // Both helpers are bound to this activity and reused by every fragment that shows a
        // message.
        toast = CustomToast(this)
        spinner = Spinner(this)

        // show small divider in header (when loadHeadersFromResource(R.xml.pref_headers, target) called)
        setHeaderDividers()

        //add title
        if (supportActionBar != null) {
            val title = getString(R.string.title_activity_settings)
            supportActionBar!!.title = ViewUtils.getTitleText(title)
        }
        // Zero elevation removes the action bar shadow above the header list.
        supportActionBar!!.elevation=0f;
        // The back arrow is tinted with the theme's colorOnPrimary so it matches the title.
        // SRC_ATOP keeps the arrow's shape and replaces only its colour.
        val backArrow = ContextCompat.getDrawable(applicationContext, R.drawable.ic_back_arrow)
        backArrow!!.setColorFilter(com.rennero.androidproductcollection.utils.ViewUtils.getColorFromAttr(R.attr.colorOnPrimary, theme), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(backArrow)
    }

    private fun setHeaderDividers() {
        // Runs from onCreate after super.onCreate, when the header list view exists. A height of 1
        // gives a one-pixel divider drawn with the settings_divider drawable.
        listView.setDivider(ContextCompat.getDrawable(this, R.drawable.settings_divider))
        listView.dividerHeight = 1
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val appContext = AppContext.instance(this)
        appContext.removeMenuGroups(menu)
        val appSettings = appContext.appSettings()
        // The chat item keeps its inflated visibility unless this check passes, in which case it
        // is made visible.
        if(appSettings.isSellQuickOrStaging(applicationContext)){
            val chatItem = menu.findItem(R.id.chat)
            chatItem.isVisible = true;
        }
        return true
    }

    private fun showChatWindow() {
        // Chat needs a connection. Without one, only an alert toast is shown and no fragment is
        // created.
        if(appContext!!.appSettings().isInternetConnected()){
            val chatFragment = ChatModalFragment()
            chatFragment.show(fragmentManager, " ")
        } else {
            toast!!.alertToast(getString(R.string.enable_internet_for_chat))
        }
    }

    override fun onHeaderClick(header: Header?, position: Int) {
        // Stores isPortrait as the "header clicked" flag. In portrait a header opens its fragment
        // as a separate screen, so navigateToHome later pops back to the list. In landscape false
        // is stored, so back always returns to SalesActivity.
        appSettings!!.setSettingHeaderClicked(isPortrait)
        super.onHeaderClick(header, position)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow (android.R.id.home) and the hardware back key both go through
        // onBackPressed, so they share the same toggle. The superclass call below still runs for
        // every item.
        when(id){
            android.R.id.home ->
                onBackPressed()
            R.id.chat ->
                showChatWindow()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun navigateToHome() {
        // Portrait trace: after a header tap the flag is true, so the first back press clears it
        // and pops to the header list. With no header tapped, or in landscape, the else branch
        // marks the cart panel open and the settings visit before leaving for SalesActivity.
        if (appSettings!!.isSettingHeaderClicked() && !backPressedOnUpArrowClicked) {
            appSettings!!.setSettingHeaderClicked(false)
            super.onBackPressed()
        } else {
            appSettings!!.setCartPanelStatus(true)
            appSettings!!.setSettingsScreenVisited(true)
            val sellquickActivityIntent = Intent(this, SalesActivity::class.java)
            // navigateUpTo finishes this activity and brings SalesActivity forward using the given
            // intent.
            NavUtils.navigateUpTo(this@SettingsActivity, sellquickActivityIntent)
        }
    }

    override fun onBackPressed() {
        // Trace: press 1 (flag false) runs navigateToHome, then sets the flag. Press 2 only resets
        // the flag and does nothing else. Press 3 behaves like press 1 again.
        if (backPressedOnUpArrowClicked) {
            backPressedOnUpArrowClicked = false
        } else {
            navigateToHome()
            backPressedOnUpArrowClicked = true
        }
    }

    override fun onIsMultiPane(): Boolean {
        // Landscape gets headers and content side by side; portrait shows them one at a time.
        return !isPortrait
    }

    override fun onBuildHeaders(target: MutableList<Header>) {
        val appContext = AppContext.instance(this)
        loadHeadersFromResource(R.xml.pref_headers, target)
        val isZoho = appContext.appSettings().isZoho()
        // Zoho hides payment, e-mail invoice, weighing scale and barcode headers; others hide privacy & security
        var headerRemoved: Header?
        if(!isZoho){
            // Each header is found by id with firstOrNull, and its position comes from indexOf.
            // Every id removed here is expected to be present in R.xml.pref_headers.
            headerRemoved=target.firstOrNull{it.id == R.id.preference_privacy_security.toLong()}
            target.removeAt(target.indexOf(headerRemoved))
        } else {
            headerRemoved=target.firstOrNull{it.id == R.id.preference_payment.toLong()}
            target.removeAt(target.indexOf(headerRemoved))
            headerRemoved=target.firstOrNull{it.id == R.id.preference_email_invoice.toLong()}
            target.removeAt(target.indexOf(headerRemoved))
            headerRemoved=target.firstOrNull{it.id == R.id.prefernce_weighing_scale.toLong()}
            target.removeAt(target.indexOf(headerRemoved))
            headerRemoved=target.firstOrNull{it.id == R.id.preference_barcode_scanner.toLong()}
            target.removeAt(target.indexOf(headerRemoved))
        }
        // Titles are localised after trimming, so only the remaining headers are retitled.
        changeSettingsHeaderLanguage(target, appContext)
    }

    private fun changeSettingsHeaderLanguage(headersList: List<Header>, appContext: AppContext) {
        val languageRepository = appContext.uiComponentsController().languageRepository()
        for (header in headersList) {
            // Only headers whose intent carries a "title" extra are retitled; that extra is a
            // lookup key for the language repository, not the shown text. titleRes is set to 0
            // because a non-zero titleRes takes precedence over title when a header is drawn.
            if (header.intent != null) {
                if (header.intent.getStringExtra("title") != null) {
                    header.titleRes = 0
                    header.title = languageRepository.getLanguageString(
                            header.intent.getStringExtra("title")!!)

                }
            }
        }
    }

    /**
     * Writes self_checkout_mode through saveBooleanPreference, which uses commit, so the value is
     * on disk before restart() is called. GeneralPreferenceFragment calls this once the kiosk
     * password matches.
     */
    fun enableKioskAndRestart(enabled: Boolean) {
        saveBooleanPreference(enabled, "self_checkout_mode")
        restart()
    }

    override fun isValidFragment(fragmentName: String): Boolean {
        // PreferenceActivity only instantiates a header's fragment when its class name is accepted
        // here. A new fragment class must be added to this list or its header is rejected.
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

    /**
     * Edits general options from R.xml.pref_general: voice support, language, stock validation,
     * internet/intranet connection, live-stock mode and the kiosk (self-checkout) switch. The
     * theme, kiosk location and endless-aisle entries are detached from the screen during setup.
     */
    class GeneralPreferenceFragment : BasePreferenceFragment() {
        /**
         * Key of the category that holds the kiosk location and endless-aisle entries.
         */
        private val variantCategoryKey = "variant_settings"

        /**
         * Both entries are looked up in initializeVariantSettings and then removed from their
         * category. They stay referenced here for the helpers that configure them.
         */
        lateinit var kioskLocationPreference: ListPreference

        lateinit var endlessAislePreference: SwitchPreference

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The XML must be loaded before the initialize calls, because each of them looks up
            // its entry with findPreference.
            addPreferencesFromResource(R.xml.pref_general)
            setHasOptionsMenu(true)
            initializeGeneralSettings()
            initializeVariantSettings()
        }

        private fun initializeGeneralSettings(){
            initializeGoogleVoicePreference()
            initializeLanguagePreference()
            // When isZoho() is true, the stock validation list is detached from the general
            // preference screen.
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
            // initializeKioskPreference runs first because it only needs self_checkout_mode. The
            // location and endless-aisle entries are then removed, so neither is shown.
            kioskLocationPreference = findPreference("kiosk_locations") as ListPreference
            endlessAislePreference = findPreference("endless_aisle_mode") as SwitchPreference
            val variantCategoryPreference: PreferenceCategory = findPreference(variantCategoryKey)  as PreferenceCategory
            variantCategoryPreference.removePreference(kioskLocationPreference)
            variantCategoryPreference.removePreference(endlessAislePreference)
        }

        companion object {
            private const val INTERNET = "Internet"

            private const val INTRANET = "Intranet"
            private const val SYNC_LAST_DATE = "sync_last_date"

            @JvmStatic
            fun isInIntranetMode(appContext: AppContext): Boolean {
                val storeOperations = appContext.registerLibraryContext().registrationKeyStoreOperations()
                // With no intranet URL, the result is always false. Otherwise intranet mode holds
                // unless the user switched is_in_internet_mode on. Example: intranet URL set and
                // flag never written (default false) gives true; flag true gives false.
                return if (storeOperations.getIntranetUrl() == "") {
                    false
                } else !PreferenceManager.getDefaultSharedPreferences(appContext.applicationContext()).getBoolean("is_in_internet_mode", false)
            }

            @JvmStatic
            fun getNetworkType(appContext: AppContext): String {
                // The label is derived only from isInIntranetMode.
                return if (isInIntranetMode(appContext)) "Intranet" else "Internet"
            }

            @JvmStatic
            fun isLiveStockInInternetMode(appContext: AppContext): Boolean {
                PreferenceManager.getDefaultSharedPreferences(appContext.applicationContext())

                // Reads through AppPreferences with the activity context; false when the key was
                // never written.
                return AppPreferences.getBoolean(appContext.activityContext() as Context, "is_livestock_in_internet_mode", false)
            }
}

        /**
         * Mirrors Kiosk's endless-aisle state on its switch and disables location choice while it
         * is on. The listener always returns false, so the switch changes only through the
         * password dialog, which sets the kiosk switch passed to it.
         */
        private fun initializeEndlessAislePreference() {
            val kioskModePreference = findPreference("self_checkout_mode") as SwitchPreference
            endlessAislePreference.isChecked = Kiosk.init().isEndlessAisle()
            kioskLocationPreference.isEnabled = !Kiosk.init().isEndlessAisle()
            endlessAislePreference.setOnPreferenceChangeListener { _, newValue ->
                askPasswordToEnterKiosk(kioskModePreference, newValue)
                false
            }
        }

        private fun initializeKioskPreference() {
            val kioskModePreference = findPreference("self_checkout_mode") as SwitchPreference
            // The switch starts from Kiosk's own state, not from the value the preference stored.
            kioskModePreference.isChecked = Kiosk.init().isKioskMode()

            // A listener is attached only while kiosk mode is off. Turning it on must pass the
            // password flow, and returning false keeps the switch off until
            // askPasswordToEnterKiosk sets it.
            if (!kioskModePreference.isChecked) {
                kioskModePreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                    // No password set yet: let the user create one first
                    if (Kiosk.init().getKioskPassword().isNullOrBlank()) {
                        showNewPasswordPrompt()
                    } else {
                        askPasswordToEnterKiosk(kioskModePreference, newValue)
                    }
                    false
                }
            }
        }

        /**
         * newValue must be a Boolean holding the requested switch state. On a matching password
         * the switch is set, and the activity saves the value and restarts; otherwise an error
         * toast appears and nothing is stored. The dialog cannot be cancelled, so it closes only
         * through Done or the forgot-password button.
         */
        internal fun askPasswordToEnterKiosk(kioskModePreference: SwitchPreference, newValue: Any?) {
            MaterialDialog.Builder(activity as Context)
                    .title(fetchString(R.string.enter_kiosk_mode))
                    .content(fetchString(R.string.please_enter_password_to_turn_on_kiosk_mode))
                    .cancelable(false)
                    .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("Password", null, true) { _, input ->
                        val enteredPassword = if (input == null || input.isBlank()) "" else input.toString()
                        // Null or blank input has already become the empty string. The comparison
                        // with the stored kiosk password is exact and case-sensitive.
                        if (enteredPassword == Kiosk.init().getKioskPassword()) {
                            // Set before enableKioskAndRestart so the switch shows the new state
                            // until the restart happens.
                            kioskModePreference.isChecked = newValue as Boolean
                            (activity as SettingsActivity).enableKioskAndRestart(newValue)
                        } else {
                            toast!!.errorToast(fetchString(R.string.enter_correct_password))
                        }

                    }.positiveText(fetchString(R.string.done))
                    .onPositive { dialog, _ -> dialog.dismiss() }
                    .negativeText(fetchString(R.string.forgot_password))
                    .onNegative { _, _ ->
                        AuthenticationFragment.instance("self_checkout_mode_reset_password")
                                .show(fragmentManager, "")
                    }
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show().run {
                        // The action buttons exist only after show(), so their all-caps styling is
                        // switched off here rather than on the builder.
                        this.getActionButton(DialogAction.POSITIVE).isAllCaps = false
                        this.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                    }
        }

        internal fun showNewPasswordPrompt() {
            // Opens the authentication dialog in its enable mode so a kiosk password can be
            // created first.
            AuthenticationFragment.instance("self_checkout_mode_enable").show(fragmentManager, "")
        }

        private fun initializeKioskLocationPreference() {
            // Builds the location choices from all stored location details. The map is keyed by
            // name, so two locations with the same name collapse into one, and the later id wins.
            // HashMap order decides the order of the entries.
            val locationsMap = HashMap<String, KioskLocation>()
            // Holds the name of the location whose id equals appSettings.locationId; it stays
            // empty when none matches.
            var currentLocation = ""
            appContext!!.locationDetailRepository().findAll()?.forEach { locationDetail ->
                if(locationDetail.id == appSettings!!.locationId) {
                    currentLocation = locationDetail.name
                }
                locationsMap[locationDetail.name] = KioskLocation(locationDetail.id, locationDetail.name)
            }
            val locations = locationsMap.values.map { it.name }

            kioskLocationPreference.entryValues = locations.toTypedArray()
            kioskLocationPreference.entries = locations.toTypedArray()

            notifyLocations(kioskLocationPreference, currentLocation, locations)

            // Every path returns false, so the ListPreference never stores the value itself. The
            // id is saved through appSettings, and notifyLocations updates the summary and index
            // by hand. Example: choosing "Store B" with id 7 calls setLocationId(7) and moves the
            // selection to "Store B"; choosing the current name returns at once.
            kioskLocationPreference.setOnPreferenceChangeListener { preference, newValue ->

                if(newValue.toString() == currentLocation) return@setOnPreferenceChangeListener false

                appSettings!!.setLocationId(locationsMap[newValue]!!.id)
                currentLocation = newValue.toString()

                notifyLocations(kioskLocationPreference, currentLocation, locations)

                return@setOnPreferenceChangeListener false
            }
        }

        private fun notifyLocations(kioskLocationPreference: ListPreference, currentLocation: String, locations: List<String>) {
            // Summary is the localised "selected location" text followed by the name. The selected
            // index is the name's position in locations.
            kioskLocationPreference.summary = "${fetchString(R.string.selected_location_is)} $currentLocation"
            kioskLocationPreference.setValueIndex(locations.indexOf(currentLocation))
        }

        private fun initializeLanguagePreference() {
            val enableLanguage = findPreference("enable_language") as ListPreference
            // Two languages are offered when isZoho() is true and four otherwise. Entries and
            // entry values are the same display strings.
            val listLanguage = if (appSettings!!.isZoho()) arrayOf("English (en)", "Tamil (ta)") else arrayOf("English (en)", "Tamil (ta)", "French (fr)", "Portuguese (pt)")
            enableLanguage.summary = "${fetchString(R.string.selected_language_is)} ${appSettings!!.getCurrentLanguageName()}"
            enableLanguage.entryValues = listLanguage
            enableLanguage.entries = listLanguage
            enableLanguage.setDialogIcon(R.drawable.ic_warning)
            setValueIndexForLanguage(enableLanguage)
            // The list never stores the change, because the listener returns false. Only after the
            // user accepts the restart prompt is the name saved in appSettings and the app
            // restarted, so cancelling leaves everything unchanged.
            enableLanguage.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
                showPromptForRestart(preference.title.toString()) {
                    appSettings!!.setCurrentLanguageName(newValue.toString())
                    restartApp(appSettings!!.getCurrentThemeName(), activity)
                }
                false
            }
        }

        fun restartApp(selectedTheme: String, activity: Activity) {
            // Delegates the restart to ResetFunctionalities.restartApplication with the given
            // activity.
            appContext!!.resetFunctionalities().restartApplication(activity)
        }

        private fun initializeThemePreference() {
            // The theme choice is not offered: its entry is detached from the general_settings
            // category.
            val enableTheme = findPreference("enable_theme") as ListPreference
            val settingsHeader = findPreference("general_settings") as PreferenceCategory //Preference category
            settingsHeader.removePreference(enableTheme)
        }

        private fun setValueIdForTheme(enableTheme: ListPreference) {
            // Maps the stored theme name to a list position; unknown names fall back to index 0.
            when (appSettings!!.getCurrentThemeName()) {
                "orange" -> enableTheme.setValueIndex(3)
                "pink" -> enableTheme.setValueIndex(1)
                "black" -> enableTheme.setValueIndex(2)
                "default" -> enableTheme.setValueIndex(0)
                else -> enableTheme.setValueIndex(0)
            }
        }

        private fun setValueIndexForLanguage(enableLanguage: ListPreference) {
            // Positions follow the order of the four-entry list built in
            // initializeLanguagePreference; unknown names select index 0.
            when (appSettings!!.getCurrentLanguageName()) {
                "French (fr)" -> enableLanguage.setValueIndex(2)
                "English (en)" -> enableLanguage.setValueIndex(0)
                "Tamil (ta)" -> enableLanguage.setValueIndex(1)
                "Portuguese (pt)" -> enableLanguage.setValueIndex(3)
                else -> enableLanguage.setValueIndex(0)
            }
        }

        private fun removeSyncLastDatePreference() {
            val settingsHeader = findPreference("general_settings") as PreferenceCategory //Preference category
            val link = findPreference(SYNC_LAST_DATE)
            settingsHeader.removePreference(link)
        }

        private fun initializeGoogleVoicePreference() {
            val enableGoogleVoice = findPreference("enable_google_voice_support") as SwitchPreference
            // The switch shows the stored value, defaulting to true, and a shared listener object
            // handles changes.
            enableGoogleVoice.isChecked = AppPreferences.getBoolean(appContext!!.applicationContext(), "enable_google_voice_support", true)

            enableGoogleVoice.onPreferenceChangeListener = GoogleVoicePreferenceListener
        }

        private fun removePreferenceFromGeneralSettings(preferenceId: String): Boolean {
            val settingsHeader = findPreference("general_settings") as PreferenceCategory
            // Returns removePreference's result, which is true only when the entry was a direct
            // child of general_settings.
            return settingsHeader.removePreference(findPreference(preferenceId))
        }

        internal fun showPromptForRestart(title: String, task: () -> Unit) {
            // task runs only when the positive button is pressed; cancel just closes the dialog.
            MaterialDialog.Builder(activity as Context).title(title)
                    .content(fetchString(R.string.restart_sellquick_to_apply))
                    .positiveText(fetchString(R.string.ok))
                    .negativeText(fetchString(R.string.cancel))
                    .onPositive { _, _ -> task() }
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show().run {
                        this.getActionButton(DialogAction.POSITIVE).isAllCaps = false
                        this.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                    }
        }

        private fun showPromptForResetStockValidationConfig(title: String, task: () -> Unit) {
            MaterialDialog.Builder(activity as Context).title(title)
                    .content("Do You Want to Change Stock Validation Config?")
                    .positiveText(fetchString(R.string.yes))
                    .negativeText(fetchString(R.string.no))
                    .onPositive { _, _ -> task() }
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show().run {
                        this.getActionButton(DialogAction.POSITIVE).isAllCaps = false
                        this.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                    }
        }

        private fun initialiseConnectionModePreference() {
            val connectionModePreference = findPreference("is_in_internet_mode")
            val registerStoreOperations = appContext!!.registerLibraryContext().registrationKeyStoreOperations()
            val defaultSharedPreference = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)

            // The connection-mode switch is kept only when both URLs exist, the app is in live
            // mode and isZoho() is false. Otherwise it is removed below.
            if(registerStoreOperations.isBothIntranetAndInternetUrlAvailable() && appContext!!.appSettings().isInLiveMode() && !appSettings!!.isZoho()) {
                // Each toggle writes the flag that isInIntranetMode reads, switches the saved base
                // URL to match, and enables or disables the live-stock entry. Returning true also
                // lets the switch update its own checked state.
                connectionModePreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, value ->
                    if(value as Boolean) {
                        defaultSharedPreference.edit().putBoolean("is_in_internet_mode", true).apply()
                        registerStoreOperations.saveBaseUrl(registerStoreOperations.getInternetUrl())
                        enablePreference("is_livestock_in_internet_mode")
                    } else {
                        defaultSharedPreference.edit().putBoolean("is_in_internet_mode", false).apply()
                        registerStoreOperations.saveBaseUrl(registerStoreOperations.getIntranetUrl())
                        disablePreference("is_livestock_in_internet_mode")
                    }

                    return@OnPreferenceChangeListener true
                }
                // The early return keeps the switch on screen; only the fall-through path removes
                // it.
                return
            }

            removePreferenceFromGeneralSettings("is_in_internet_mode")
        }

        private fun initialiseLiveStockInternetModePreference() {
            val isLiveStockInternetMode = findPreference("is_livestock_in_internet_mode")
            val defaultSharedPreference = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)

            // The live-stock entry exists only when the SELL_AND_PICK register configuration
            // switch is on.
            if(!appContext!!.configurationFactory().registerConfigForKey("SELL_AND_PICK").switchValue()) {
                removePreferenceFromGeneralSettings("is_livestock_in_internet_mode")
                return
            }

            // Changes are handled by LiveStockInternetModeListener, which receives this fragment
            // and the default shared preferences.
            isLiveStockInternetMode.onPreferenceChangeListener = LiveStockInternetModeListener(this, defaultSharedPreference)
        }

        private fun disablePreference(preferenceId: String) {
            // The null check matters because initialiseLiveStockInternetModePreference may already
            // have removed this entry, and findPreference then returns null.
            if (findPreference(preferenceId) != null) {
                val preference = findPreference(preferenceId)
                preference.isEnabled = false
            }
        }

        private fun enablePreference(preferenceId: String) {
            if (findPreference(preferenceId) != null) {
                val preference = findPreference(preferenceId)
                preference.isEnabled = true
            }
        }

        /**
         * Pairs a location's id with its display name for the kiosk location list.
         */
        data class KioskLocation(val id: Long, val name: String)
}

    /**
     * State shared by the activity and all nested fragments. The non-constant fields are filled in
     * SettingsActivity.onCreate and, being in a companion object, outlive any single activity
     * instance.
     */
    companion object {
        /**
         * Sentinel stored for automatic orientation. It differs from the portrait (1) and
         * landscape (0) values, so getOrientationValue and getOrientationIndex can tell it apart.
         */
        internal const val AUTO_ORIENTATION = -100

        /**
         * Each pair holds the label shown in the orientation list and the value stored under
         * SELECTED_ORIENTATION.
         */
        internal val autoOrientation = Pair("Auto", AUTO_ORIENTATION)

        internal val portrait = Pair("Portrait", 1)

        internal val landscape = Pair("Landscape", 0)

        /**
         * Each print profile id has a matching asset path to its sample image under
         * printResources.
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

        /**
         * Set from the repositories in SettingsActivity.onCreate. The printer and weighing-scale
         * fragments read them in their own onCreate.
         */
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

        /**
         * App-level SharedPreferences opened in onCreate. It is null until then, and every save
         * helper dereferences it with !!.
         */
        var preferences: SharedPreferences? = null

        internal var toast: CustomToast? = null

        internal var spinner: Spinner? = null

        /**
         * Writes with apply, which returns at once and persists in the background. It always
         * returns true, so it can serve as a change listener's result.
         */
        private fun saveStringPreference(newValue: String?, key: String?): Boolean {
            val editor = preferences!!.edit()
            editor.putString(key, newValue)
            editor.apply()
            return true
        }

        /**
         * Uses commit, which writes synchronously before returning, so a following restart or read
         * sees the value. newValue must not be null. The commit result is not checked, and true is
         * always returned.
         */
        internal fun saveBooleanPreference(newValue: Boolean?, key: String?): Boolean {
            val editor = preferences!!.edit()
            editor.putBoolean(key, newValue!!)
            editor.commit()
            return true
        }
}

    /**
     * Edits display options from R.xml.pref_display: item details on barcode scan, stock and price
     * display, product grid columns and screen orientation. The right-hand-mode and grid/list
     * entries are detached after setup, and orientation is removed on mobile devices.
     */
    class DisplayPreferenceFragment : BasePreferenceFragment() {
        private lateinit var displaySettingsCategory: PreferenceCategory
        private lateinit var gridSizePreference: ListPreference

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_display)
            setHasOptionsMenu(true)

            // The category and grid-size entry are looked up before initializeView, because
            // several helpers remove entries from this category or configure gridSizePreference.
            displaySettingsCategory = findPreference("display_settings") as PreferenceCategory
            gridSizePreference = findPreference("product_grid_column") as ListPreference

            initializeView()
        }

        private fun initializeView() {
            initializeSwitchScreenView()
            initializeDisplayStockView()
            initializeDisplayItemDetailsForBarcodeScan()
            initializeDisplayProductPriceView()
            initializeGridSizePreference()
            initializeOrientationView()
            initializeProductCollectionView()
        }

        private fun initializeDisplayItemDetailsForBarcodeScan() {
            val displayItemDetailsForBarcodeScan = findPreference("display_item_details") as SwitchPreference
            // Shows the stored value from AppPreferences, defaulting to false; changes go to a
            // named listener object.
            displayItemDetailsForBarcodeScan.isChecked = AppPreferences.getBoolean(appContext!!.applicationContext(), "display_item_details", false)
            displayItemDetailsForBarcodeScan.onPreferenceChangeListener = SettingsActivityDisplayPreferenceFragmentInitializeDisplayItemDetailsForBarcodeScan1
        }

        private fun initializeProductCollectionView() {
            val itemsViewPreference = findPreference("display_items_as_grid_or_list") as ListPreference
            // The grid/list choice is not offered. Its stored value, defaulting to "Grid", decides
            // in initializeGridSizePreference whether the grid-size entry stays.
            displaySettingsCategory.removePreference(itemsViewPreference)
        }

        fun setItemViewIndex(selectedItemView: String?, itemViewPreference: ListPreference) {
            // "Grid" selects index 0, and any other value, null included, selects index 1. The
            // summary appends the raw value.
            if (selectedItemView == "Grid") itemViewPreference.setValueIndex(0) else itemViewPreference.setValueIndex(1)
            itemViewPreference.summary = fetchString(R.string.the_selected_mode_is) + " " + selectedItemView
        }

        private fun initializeSwitchScreenView() {
            val leftRightLayoutStatus = findPreference("right_hand_mode_switch") as SwitchPreference
            leftRightLayoutStatus.isChecked = AppPreferences.getBoolean(appContext!!.applicationContext(), "right_hand_mode_switch", false)

            AppSettings.isPortrait()
            // The checked state was already set from AppPreferences, but the entry is then
            // detached, so right-hand mode cannot be edited here.
            displaySettingsCategory.removePreference(leftRightLayoutStatus)
        }



        private fun initializeDisplayStockView() {
            val displayStocks = findPreference("display_stock") as SwitchPreference
            // Stock display defaults to off when nothing is stored; product price, below, defaults
            // to on.
            displayStocks.isChecked = AppPreferences.getBoolean(appContext!!.applicationContext(), "display_stock", false)
            displayStocks.onPreferenceChangeListener = SettingsActivityDisplayPreferenceFragmentInitializeDisplayStockView1
        }

        private fun initializeDisplayProductPriceView() {
            val productPrice = findPreference("display_product_price") as SwitchPreference
            productPrice.isChecked = AppPreferences.getBoolean(appContext!!.applicationContext(), "display_product_price", true)
            productPrice.onPreferenceChangeListener = SettingsActivityDisplayPreferenceFragmentInitializeDisplayProductPriceView1
        }

        private fun getGridSizePreference(): ListPreference {
            // Grid sizes are the keys of ProductGridAdapter.gridSize, sorted as strings in
            // descending order, so a letter-led key such as "Auto Fit" comes before digit keys.
            // Example: keys "3", "Auto Fit", "6", "4" sort to "Auto Fit", "6", "4", "3"; on mobile
            // "6" is dropped, leaving "Auto Fit", "4", "3".
            var gridSizes = ProductGridAdapter.gridSize.keys.toTypedArray()
            gridSizes = gridSizes.sortedArrayDescending()
            if (appSettings!!.isMobile()) {
                val filteredGridSize = ArrayList<String>()
                for (s in gridSizes) {
                    // Every key other than "Auto Fit" must parse as an integer here, because
                    // toInt() throws otherwise.
                    if (s == "Auto Fit" || s.toInt() <=4) {
                        filteredGridSize.add(s)
                    }
                }
                gridSizes = filteredGridSize.toTypedArray()
            }
            gridSizePreference.summary = fetchString(R.string.selected_grid_size_is) + " " + appSettings!!.gridSize
            // Entries and values are the same strings. The current appSettings.gridSize is
            // selected by its index, and the change listener receives this fragment.
            gridSizePreference.entryValues = gridSizes.map { it as CharSequence }.toTypedArray()
            gridSizePreference.entries = gridSizes.map { it as CharSequence }.toTypedArray()
            gridSizePreference.setValueIndex(gridSizes.indexOf(appSettings!!.gridSize))
            gridSizePreference.onPreferenceChangeListener = SettingsActivityDisplayPreferenceFragmentGetGridSizePreference2(this)
            return gridSizePreference
        }

        fun initializeGridSizePreference() {
            val selectedItemView = AppPreferences.getString(appContext!!.applicationContext(), "display_items_as_grid_or_list", "Grid")

            // Only the "Grid" view keeps the grid-size entry, configured by getGridSizePreference;
            // any other stored view detaches it.
            if (selectedItemView != "Grid") {
                displaySettingsCategory.removePreference(gridSizePreference)
            } else {
                displaySettingsCategory.addPreference(getGridSizePreference())
            }
        }

        private fun initializeOrientationView() {
            val orientationPreference = findPreference("orientation") as ListPreference

            // isMobile falls back to false when appContext or its settings are null, which keeps
            // the orientation choice on screen.
            val isMobile = appContext?.appSettings()?.isMobile() ?: false

            if(isMobile){
                displaySettingsCategory.removePreference(orientationPreference)
            }else {
                // The entry order (Landscape, Portrait, Auto) must stay in step with
                // getOrientationIndex, which returns 0, 1 and 2 for them.
                val orientations = arrayOf(landscape.first, portrait.first, autoOrientation.first)
                // SELECTED_ORIENTATION defaults to AUTO_ORIENTATION when never written. Example:
                // nothing stored gives -100, which becomes the label "Auto" and index 2.
                val orientation = AppPreferences.getInteger(appContext!!.applicationContext(), "SELECTED_ORIENTATION", autoOrientation.second)
                val selectedOrientation = getOrientationValue(orientation)
                orientationPreference.summary = getOrientationSummary(selectedOrientation)
                orientationPreference.entryValues = orientations
                orientationPreference.entries = orientations
                orientationPreference.setValueIndex(getOrientationIndex(orientation))
                initializeOrientationClickListener(orientationPreference, selectedOrientation)
            }

        }

        private fun getOrientationSummary(orientationValue: String?): String {
            return fetchString(R.string.selected_orientation_is) + " " + orientationValue
        }

        private fun initializeOrientationClickListener(orientationPreference: ListPreference, orientationValue: String?) {
            orientationPreference.onPreferenceChangeListener = SettingsActivityDisplayPreferenceFragmentInitializeOrientationClickListener1(this, orientationValue)
        }

        /**
         * Maps a label back to its stored value, ignoring case. "auto" gives -100, "landscape"
         * gives 0, and any other text, including "Portrait", gives 1.
         */
        fun getOrientationInt(orientation: String): Int {
            return when {

                orientation.equals(autoOrientation.first, ignoreCase = true) -> {
                    autoOrientation.second
                }
                orientation.equals(landscape.first, ignoreCase = true) -> {
                    landscape.second
                }
                else -> {
                    portrait.second
                }
            }
        }

        /**
         * Inverse mapping for display: -100 gives "Auto", 0 gives "Landscape", and anything else,
         * null included, gives "Portrait".
         */
        private fun getOrientationValue(orientation: Int?): String {
            return when {
                autoOrientation.second == orientation -> {
                    autoOrientation.first
                }
                landscape.second == orientation -> {
                    landscape.first
                }
                else -> {
                    portrait.first
                }
            }
        }

        private fun getOrientationIndex(orientation: Int?): Int {
            // Returns the position in the entries built in initializeOrientationView: 0 maps to 0,
            // 1 maps to 1, and every other value (the auto sentinel or null) maps to 2.
            return when (orientation) {
                landscape.second -> {
                    0
                }
                portrait.second -> {
                    1
                }
                else -> {
                    2
                }
            }
        }

        fun showPromptForRestart(title: String, task: () -> Unit) {
            // Same restart prompt as in GeneralPreferenceFragment, except that the positive
            // callback is wrapped in a listener object that runs task, and the positive button
            // gets the accent colour.
            val builder = MaterialDialog.Builder(activity)
                    .title(title)
                    .content(fetchString(R.string.restart_sellquick_to_apply))
                    .positiveText(fetchString(R.string.ok))
                    .negativeText(fetchString(R.string.cancel))
                    .onPositive(SettingsActivityDisplayPreferenceFragmentShowPromptForRestartMaterialDialog1(task))
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)

            val dialog = builder.show()

            // The buttons are looked up after show(), when the dialog has created them.
            var btn = dialog.getActionButton(DialogAction.POSITIVE)
            btn.isAllCaps = false
            btn = dialog.getActionButton(DialogAction.NEGATIVE)
            btn.isAllCaps = false
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Every Context call in this activity, including string and resource lookups, goes through
        // the context returned by LocaleManager.wrap.
        super.attachBaseContext(LocaleManager.wrap(newBase))
    }

    /**
     * Shows one configuration entry per vendor payment, grouped by payment group.
     */
    class PaymentPreferenceFragment : BasePreferenceFragment() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setHasOptionsMenu(true)
            // vendorPaymentsAvailable comes from the launching intent; without it, a static
            // no-payment screen is shown.
            if (vendorPaymentsAvailable)
                buildPreferenceScreensFromPayments()
            else
                addPreferencesFromResource(R.xml.pref_no_payment)
        }

        private fun buildPreferenceScreensFromPayments() {
            // An empty XML screen provides a PreferenceScreen to attach entries to. Each group
            // with at least one payment gets a category titled by its key and one configure entry
            // per payment; groups with an empty list add nothing.
            addPreferencesFromResource(R.xml.pref_empty)
            val preferenceScreen = preferenceScreen
            val paymentsRepository = paymentsRepository!!
            for ((key, value) in paymentsRepository.vendorPaymentsByGroups()) {
                if (value.size > 0) {
                    val paymentGroup = PreferenceCategory(preferenceScreen.context)
                    paymentGroup.title = key
                    preferenceScreen.addPreference(paymentGroup)

                    for (payment in value) {
                        // The vendor is looked up by the payment's vendorCode. The click listener
                        // captures it and uses it only when the entry is clicked.
                        val paymentPreference =
                            buildConfigPreference(
                                preferenceScreen,
                                payment,
                                paymentVendorsRepository!!.findVendor(payment.vendorCode)
                            )
                        paymentGroup.addPreference(paymentPreference)
                    }
                }
            }
        }

        private fun buildConfigPreference(preferenceScreen: PreferenceScreen, payment: Payment, vendor: PaymentVendor?): Preference {
            val configPreference = Preference(preferenceScreen.context)
            configPreference.title = payment.name
            configPreference.summary = "Click here to configure ${payment.name}"
            // A click first makes sure the vendor's service app is installed, and only then starts
            // the vendor's configure screen. The listener returns true in both cases, marking the
            // click as handled.
            configPreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    if (installServiceIfNotPresent(vendor!!)) {
                        configurePayment(vendor, payment.type)
                    }
                    return true
                }
            }
            return configPreference
        }

        private fun installServiceIfNotPresent(paymentVendor: PaymentVendor): Boolean {
            // Returns whether a service for the vendor's package and intent action is present.
            // When it is missing, the install flow is started, and false stops configuration for
            // this click.
            val serviceInstalled = AppInspector.isServiceInstalled(activity, paymentVendor.packageName, paymentVendor.intentFilterAction, null)
            if (!serviceInstalled)
                AppInspector.installMissingApplication(activity, paymentVendor.packageName, paymentVendor.name)
            return serviceInstalled
        }

        fun configurePayment(vendor: PaymentVendor?, paymentType: String) {
            // Builds an implicit intent: the action comes from the vendor, and the extras pass the
            // connection type and mark the launch as coming from the base product.
            val intent = Intent()
            intent.action = vendor?.configureAction
            intent.putExtra("CONNECTION_TYPE", paymentType)
            intent.putExtra("FROM_BASE_PRODUCT", true)
            startActivity(intent)
        }

        companion object {
            val VENDOR_PREFERENCE_KEY_SUFFIX = "vendor_preference_"
        }
    }

    /**
     * Edits print settings from R.xml.pref_print_profile: label language, header, footer and label
     * texts, tax and remarks labels, matrix item category, print model, company info type and logo
     * size. It also opens the two print customisation dialogs.
     */
    class PrintProfilePreferenceFragment : BasePreferenceFragment() {
        /**
         * The currentSelected* fields cache the values last written to appSettings, and each
         * refresh helper compares against them to decide whether to store a change. Each is set at
         * the start of its set* method, before the matching refresh call reads it.
         */
        lateinit var currentSelectedCompanyInfoType: String

        lateinit var currentSelectedMatrixCategory: String

        lateinit var currentSelectedPrintModel: String

        lateinit var currentSelectedPrintLogoSize: String

        lateinit var currentLabelLanguage: String

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_print_profile)
            setHasOptionsMenu(true)
            // Each call below looks up and binds one entry from the XML loaded just above.
            setPrintLabel()

            setSalesPrintHeaderListener()
            setSalesPrintFooterListener()
            setSalesPrintLabelListener()

            setTaxNumberLabelListener()
            setRemarksLabelListener()

            setPrintProfileCustomization()
            setItemCategoryForProfileCustomization()
            setPrintCustomizationModel()

            setCompanyInfoTypeInfoForProfileCustomization()
            setPrintLogoSizeForPrintCustomization()

            setBalancePaidLabelListener()
            setCompanyRemarksLabelListener()

        }

        private fun setPrintProfileCustomization() {
            val customizePrint = findPreference("customize_print") as Preference
            val customizePrintPos = findPreference("customize_print_pos") as Preference

            // The two customise entries open CustomisePrintFragment and PosCustomizePrintFragment
            // as dialogs; returning true marks the click as handled.
            customizePrint.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    val customisePrintFragment = CustomisePrintFragment()
                    customisePrintFragment.show(fragmentManager, "")
                    return true
                }
            }
            customizePrintPos.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    val customisePrintPosFragment = PosCustomizePrintFragment()
                    customisePrintPosFragment.show(fragmentManager, "")
                    return true
                }
            }
        }

        private fun setCompanyInfoTypeInfoForProfileCustomization() {
            // Pattern shared by the list helpers below. Read the stored value, fill entries and
            // values from the keys of a constants map, and show the value with its first letter
            // capitalised. Then select it through the refresh method and route later changes
            // through that same method.
            currentSelectedCompanyInfoType = appSettings!!.companyInfoType
            val selectCompanyInfoType = findPreference("select_companyInfoType") as ListPreference
            val companyInfoTypeSet = COMPANY_INFO_TYPE_NAMES.keys.toTypedArray()
            selectCompanyInfoType.summary = fetchString(R.string.selected_companyInfoType_is) + " " + currentSelectedCompanyInfoType.capitalize()
            selectCompanyInfoType.entryValues = companyInfoTypeSet
            selectCompanyInfoType.entries = companyInfoTypeSet
            refreshSelectedCompanyInfoType(currentSelectedCompanyInfoType, selectCompanyInfoType, companyInfoTypeSet)
            selectCompanyInfoType.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference, newCompanyInfoType: Any): Boolean {
                    refreshSelectedCompanyInfoType(newCompanyInfoType.toString(), selectCompanyInfoType, companyInfoTypeSet)
                    return true
                }
            }
        }

        fun refreshSelectedCompanyInfoType(currentSelectedCompanyInfoType: String, enableCompanyInfoType: ListPreference, companyInfoTypeSet: Array<String>) {
            // When the new value differs from the cached one, the summary, appSettings and the
            // cache are updated; the list index is set on every call. Example: with "a" cached,
            // picking "b" stores "b" everywhere, while picking "a" again only reselects its index.
            if (currentSelectedCompanyInfoType != this.currentSelectedCompanyInfoType) {
                enableCompanyInfoType.summary = fetchString(R.string.selected_companyInfoType_is) + " " + currentSelectedCompanyInfoType
                //update preferences
                appSettings!!.companyInfoType = currentSelectedCompanyInfoType
                //update instance variables
                this.currentSelectedCompanyInfoType = currentSelectedCompanyInfoType
            }
            enableCompanyInfoType.setValueIndex(companyInfoTypeSet.indexOf(currentSelectedCompanyInfoType))
        }

        private fun setPrintLogoSizeForPrintCustomization() {
            currentSelectedPrintLogoSize = appSettings!!.printLogoSize
            val selectPrintLogoSize = findPreference("select_print_logoSize") as ListPreference
            val selectedPrintLogoSizeSet = PRINT_LOGO_SIZES.keys.toTypedArray()
            selectPrintLogoSize.summary = fetchString(R.string.selected_print_logoSize_is) + " " + currentSelectedPrintLogoSize.capitalize()
            selectPrintLogoSize.entryValues = selectedPrintLogoSizeSet
            selectPrintLogoSize.entries = selectedPrintLogoSizeSet
            refreshSelectedPrintLogoSize(currentSelectedPrintLogoSize, selectPrintLogoSize, selectedPrintLogoSizeSet)
            selectPrintLogoSize.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference, newPrintLogoSize: Any): Boolean {
                    refreshSelectedPrintLogoSize(newPrintLogoSize.toString(), selectPrintLogoSize, selectedPrintLogoSizeSet)
                    return true
                }
            }
        }

        fun refreshSelectedPrintLogoSize(currentSelectedPrintLogoSize: String, selectPrintLogoSize: ListPreference, selectedPrintLogoSizeSet: Array<String>) {
            // Same compare, store and select steps as refreshSelectedCompanyInfoType, applied to
            // printLogoSize.
            if (currentSelectedPrintLogoSize != this.currentSelectedPrintLogoSize) {
                selectPrintLogoSize.summary = fetchString(R.string.selected_print_logoSize_is) + " " + currentSelectedPrintLogoSize
                //update preferences
                appSettings!!.printLogoSize = currentSelectedPrintLogoSize
                //update instance variables
                this.currentSelectedPrintLogoSize = currentSelectedPrintLogoSize
            }
            selectPrintLogoSize.setValueIndex(selectedPrintLogoSizeSet.indexOf(currentSelectedPrintLogoSize))
        }

        private fun setItemCategoryForProfileCustomization() {
            currentSelectedMatrixCategory = appSettings!!.matrixItemCategory
            val selectCategory = findPreference("select_category") as ListPreference
            val categorySet = CATEGORY_NAMES.keys.toTypedArray()
            selectCategory.summary = fetchString(R.string.selected_category_is) + " " + currentSelectedMatrixCategory.capitalize()
            selectCategory.entryValues = categorySet
            selectCategory.entries = categorySet
            refreshMatrixCategory(currentSelectedMatrixCategory, selectCategory, categorySet)
            selectCategory.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference, newCategory: Any): Boolean {
                    refreshMatrixCategory(newCategory.toString(), selectCategory, categorySet)
                    return true
                }
            }
        }

        private fun setPrintCustomizationModel() {
            currentSelectedPrintModel = appSettings!!.printModel
            val selectCustomizePrintModel = findPreference("customize_print_model") as ListPreference
            val printModelSet = PRINT_MODEL_NAMES.keys.toTypedArray()
            selectCustomizePrintModel.summary = fetchString(R.string.selected_print_model_is) + " " + currentSelectedPrintModel.capitalize()
            selectCustomizePrintModel.entryValues = printModelSet
            selectCustomizePrintModel.entries = printModelSet
            refreshPrintModel(currentSelectedPrintModel, selectCustomizePrintModel, printModelSet)
            selectCustomizePrintModel.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference, newPrintModel: Any): Boolean {
                    refreshPrintModel(newPrintModel.toString(), selectCustomizePrintModel, printModelSet)
                    return true
                }
            }
        }

        private fun setPrintLabel() {
            // The stored print label language is cached before refreshPreferences compares against
            // it.
            currentLabelLanguage = appSettings!!.getPrintLabelLanguage()
            val enableLanguage = findPreference("enable_language") as ListPreference
            val dynamicLabelLanguage: Array<String>
            // Zoho builds only offer English and Tamil print labels
            if (appSettings!!.isZoho()) dynamicLabelLanguage = AppConstants.AppSettingsConstants.PRINT_LABEL_LANGUAGES
                    .keys.filter { it == "English (en)" || it == "Tamil (ta)" }.toTypedArray()
            else {
                dynamicLabelLanguage = AppConstants.AppSettingsConstants.PRINT_LABEL_LANGUAGES
                        .keys.toTypedArray()
            }
            enableLanguage.summary = "${fetchString(R.string.selected_language_is)} ${currentLabelLanguage.capitalize()}"
            enableLanguage.entryValues = dynamicLabelLanguage
            enableLanguage.entries = dynamicLabelLanguage
            enableLanguage.setDialogIcon(R.drawable.ic_warning)

            refreshPreferences(currentLabelLanguage, enableLanguage, dynamicLabelLanguage)
            enableLanguage.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {

                override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
                    val language = newValue.toString()
                    // A value outside the offered list only shows an error toast. Returning true
                    // lets the ListPreference keep the picked value either way.
                    val preferenceListIndex = dynamicLabelLanguage.indexOf(language)
                    if (preferenceListIndex >= 0) {
                        refreshPreferences(language, enableLanguage, dynamicLabelLanguage)
                    } else {
                        Toast.makeText(activity, fetchString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                    }
                    return true
                }
            }
        }

        fun refreshPreferences(language: String, enableLanguage: ListPreference, languages: Array<String>) {
            if (language != currentLabelLanguage) {
                enableLanguage.summary = "${fetchString(R.string.selected_language_is)} $language"
                appSettings!!.setPrintLabelLanguage(language)
                currentLabelLanguage = language
            }

            // Unlike the other refresh helpers, this runs on every call, including the first one
            // with an unchanged language, so the peripherals bundle is refreshed each time.
            appContext!!.updatePeripheralsBundle()
            enableLanguage.setValueIndex(languages.indexOf(language))
        }

        fun refreshMatrixCategory(category: String, enableCategory: ListPreference, categorySet: Array<String>) {
            if (category != currentSelectedMatrixCategory) {
                enableCategory.summary = "${fetchString(R.string.selected_category_is)} $category"
                appSettings!!.setMatrixItemCategory(category)
                // The category id is derived from the name's one-based position. In a key array
                // ("x", "y", "z"), choosing "y" stores id "2", so the id depends on the key order
                // of CATEGORY_NAMES.
                appSettings!!.setMatrixItemCategoryId(
                        (categorySet.indexOf(category) + 1).toString())
                currentSelectedMatrixCategory = category
            }

            enableCategory.setValueIndex(categorySet.indexOf(category))
        }

        fun refreshPrintModel(printModel: String, enablePrintModel: ListPreference, printModelSet: Array<String>) {
            // The index is set only when the model changes, so the initial call from
            // setPrintCustomizationModel leaves the list's own stored selection in place.
            if (printModel != currentSelectedPrintModel) {
                enablePrintModel.summary = "${fetchString(R.string.selected_print_model_is)} $printModel"
                appSettings!!.setPrintModel(printModel)
                currentSelectedPrintModel = printModel
                enablePrintModel.setValueIndex(printModelSet.indexOf(printModel))
            }
        }

        private fun setSalesPrintHeaderListener() {
            val preference = findPreference("sales_print_header") as EditTextPreference
            // Header, footer, print label and tax-number texts are preloaded from appSettings.
            // Each change is copied to appSettings, and returning true lets the EditTextPreference
            // store it as well.
            preference.text = appSettings!!.getSalesPrintHeader()
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                appSettings!!.setSalesPrintHeader(value as String)
                true
            }
        }

        private fun setSalesPrintFooterListener() {
            val preference = findPreference("sales_print_footer") as EditTextPreference
            preference.text = appSettings!!.getSalesPrintFooter()
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                appSettings!!.setSalesPrintFooter(value as String)
                true
            }
        }

        private fun setSalesPrintLabelListener() {
            val preference = findPreference("sales_print_label") as EditTextPreference
            preference.text = appSettings!!.getSalesPrintLabel()
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                appSettings!!.setSalesPrintLabel(value as String)
                true
            }
        }

        private fun setTaxNumberLabelListener() {
            val preference = findPreference("tax_number_label") as EditTextPreference
            preference.text = appSettings!!.getTaxNumberLabel()
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                appSettings!!.setTaxNumberLabel(value as String)
                true
            }
        }

        private fun setRemarksLabelListener() {
            // The remarks, balance-paid and company-remarks entries are not preloaded. They show
            // whatever the preference itself stored, and each change is copied to appSettings.
            val preference = findPreference("remarks_label_heading") as EditTextPreference
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                appSettings!!.setRemarksLabel(value as String)
                true
            }
        }

        private fun setBalancePaidLabelListener() {
            val preference = findPreference("balance_paid_field_name") as EditTextPreference
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                appSettings!!.setBalancePaidField(value as String)
                true
            }
        }

        private fun setCompanyRemarksLabelListener() {
            val preference = findPreference("company_remarks") as EditTextPreference
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                appSettings!!.setCompanyRemarks(value as String)
                true
            }
        }
}

    /**
     * Edits local printer setup: a list of available printer names with "none" first, a configure
     * entry, an enable switch and a cash drawer switch. Values go to the app-level preferences
     * (printer_name, enable_printer, enable_cash_drawer), and changes are followed by
     * updatePeripheralsBundle.
     */
    class PrinterPreferenceFragment : BasePreferenceFragment() {
        private var printerList: ListPreference? = null

        lateinit var configurePrinter: Preference

        lateinit var enablePrinter: SwitchPreference

        /**
         * The hosting activity, captured in onCreate for install checks and for building printer
         * intents.
         */
        private var context: Activity? = null

        private var intentFactory: IntentFactory? = null

        /**
         * Both helpers read the app-level store, defaulting to false; buildCashDrawerPreference is
         * called with their results after a selection changes.
         */
        private fun isPrinterEnabled(): Boolean = preferences!!.getBoolean("enable_printer", false)

        private fun isCashDrawerEnabled(): Boolean = preferences!!.getBoolean("enable_cash_drawer", false)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setHasOptionsMenu(true)
            context = activity
            intentFactory = IntentFactory(context)
            // isPrintersAvailable was computed when SettingsActivity was created.
            if (isPrintersAvailable) buildPrinterPreferences() else noPrinterAvailable()
        }

        /**
         * Shows a single informational entry in place of the printer settings.
         */
        private fun noPrinterAvailable() {
            addPreferencesFromResource(R.xml.pref_empty)
            val preference = Preference(preferenceScreen!!.context)
            preference.key = "no_printers_found"
            preference.title = fetchString(R.string.no_printers_found)
            preference.summary = fetchString(R.string.please_enable_printers_in_pos)
            preferenceScreen!!.addPreference(preference)
        }

        private fun buildPrinterPreferences() {
            addPreferencesFromResource(R.xml.pref_empty)
            this.preferenceScreen = this.preferenceScreen

            // Order matters here. buildConfigureAndEnablePreference creates configurePrinter and
            // enablePrinter before setPreconfiguredValues and buildListeners use them.
            // buildCashDrawer loads the XML holding enable_cash_drawer before
            // buildCashDrawerPreference looks it up.
            buildConfigureAndEnablePreference()
            setPreconfiguredValues()
            buildListeners()
            buildCashDrawer()
            buildSupportedPrintersPreference()
            buildCashDrawerPreference(isPrinterEnabled(), isCashDrawerEnabled())
        }

        private fun buildListPreference(preferenceScreen: PreferenceScreen): ListPreference {
            val printerNameList = printerRepository!!.availablePrinterNames()
            // "none" is inserted at index 0 of the list returned by the repository, so index 0
            // always means no printer; printerListListener relies on this for its summary.
            printerNameList.add(0, "none")

            val printerArray = printerNameList.toTypedArray()
            val printerListPreference = ListPreference(preferenceScreen.context)
            printerListPreference.entries = printerArray
            printerListPreference.entryValues = printerArray
            printerListPreference.key = "printers"
            printerListPreference.title = fetchString(R.string.select_printer)
            printerListPreference.dialogTitle = fetchString(R.string.available_printer)
            return printerListPreference
        }

        private fun buildConfigureAndEnablePreference() {
            val preferenceCategory = PreferenceCategory(preferenceScreen!!.context)
            preferenceCategory.title = fetchString(R.string.printer_settings)

            preferenceScreen!!.addPreference(preferenceCategory)
            printerList = buildListPreference(preferenceScreen!!)

            preferenceCategory.addPreference(printerList)
            printerList!!.onPreferenceChangeListener = printerListListener

            configurePrinter = Preference(preferenceScreen!!.context)
            preferenceCategory.addPreference(configurePrinter)

            enablePrinter = SwitchPreference(preferenceScreen!!.context)
            preferenceCategory.addPreference(enablePrinter)
        }

        private val printerListListener = object : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(preference: Preference?, o: Any): Boolean {
                val printerName = o.toString()

                // Reselecting the stored printer returns true with no side effects. Otherwise
                // "none" is accepted directly, and a real printer only when its app is installed;
                // either way printing is switched off and the name stored. A printer whose app is
                // missing is rejected by returning false.
                val prePrinter = preferences!!.getString("printer_name", null)
                if (prePrinter != null && prePrinter == printerName)
                    return true
                else {
                    if (printerName != "none") {
                        if (AppInspector.installAppIfNotPresent(context,
                                        intentFactory!!.getPrinterIntent(printerName),
                                        intentFactory!!.getPrinterPackageName(printerName), printerName)) {
                            enablePrinter.isChecked = false
                            saveStringPreference(printerName, "printer_name")
                            saveBooleanPreference(false, "enable_printer")
                            appContext!!.updatePeripheralsBundle()
                        } else {
                            return false
                        }
                    } else {
                        enablePrinter.isChecked = false
                        saveStringPreference(printerName, "printer_name")
                        saveBooleanPreference(false, "enable_printer")
                        appContext!!.updatePeripheralsBundle()
                    }
                }

                // Trace for a new printer P at index 2: the summary becomes P, and the configure
                // and enable entries are retitled for P. Because enable_printer was just saved as
                // false, the cash drawer is disabled and saved as false.
                val listPreference = preference as ListPreference

                val index = listPreference.findIndexOfValue(printerName)
                // Index 0 is the "none" entry added in buildListPreference.
                if (index == 0)
                    preference.setSummary("Tap to Select Printer")
                else
                    preference.setSummary(if (index >= 0) listPreference.entries[index] else null)

                setPrinterConfigurationValues(printerName)

                setPrinterEnableSwitchValues(printerName)

                buildCashDrawerPreference(isPrinterEnabled(), isCashDrawerEnabled())

                return true
            }
        }

        private fun buildCashDrawerPreference(isPrinterEnabled: Boolean, isCashDrawerEnabled: Boolean) {
            val selectedPrinterName = preferences!!.getString("printer_name", "none")
            val isCashDrawerSupported: Boolean? = selectedPrinterName?.let { printerRepository!!.isCashDrawerSupported(it) }
            val cashDrawerPreference = findPreference("enable_cash_drawer") as SwitchPreference
            // The cash drawer is usable only when printing is enabled and the selected printer
            // supports a drawer; otherwise the switch is greyed, unchecked and saved false. In the
            // enabled branch, the stored state is written back and a listener saves later toggles.
            if (!isPrinterEnabled || !isCashDrawerSupported!!) {
                cashDrawerPreference.isEnabled = false
                cashDrawerPreference.isChecked = false
                saveBooleanPreference(false, "enable_cash_drawer")
                appContext!!.updatePeripheralsBundle()
            } else {
                cashDrawerPreference.isEnabled = true
                cashDrawerPreference.isChecked = isCashDrawerEnabled
                saveBooleanPreference(isCashDrawerEnabled, "enable_cash_drawer")
                appContext!!.updatePeripheralsBundle()
                cashDrawerPreference.onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { _, newValue ->
                        saveBooleanPreference(newValue as Boolean, "enable_cash_drawer")
                        appContext!!.updatePeripheralsBundle()
                        true
                    }
            }
        }

        private fun setPreconfiguredValues() {
            val selectedPrinterName = preferences!!.getString("printer_name", "none")
            // The list's own persisted value is reset to "none" unless it already equals
            // printer_name, while the summary below still shows the stored name.
            if (printerList!!.value == null || printerList!!.value != selectedPrinterName) {
                printerList!!.value = "none"
            }

            if (selectedPrinterName == "none") {
                printerList!!.summary = fetchString(R.string.tap_to_select_printer)
            } else {
                printerList!!.summary = selectedPrinterName
            }

            setPrinterConfigurationValues(selectedPrinterName!!)
            setPrinterEnableSwitchValues(selectedPrinterName)

            // The switch is only ever checked here, never cleared. setPrinterEnableSwitchValues
            // has already set whether it is enabled.
            if (preferences!!.getBoolean("enable_printer", false)) {
                enablePrinter.isChecked = true
            }
        }

        private fun buildListeners() {
            configurePrinter.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    val selectedPrinterName = preferences!!.getString("printer_name", "none")
                    // Once the printer's app is present, its setup activity is started for result
                    // with request code 101. If the app is missing, installAppIfNotPresent handles
                    // that and nothing is started.
                    if (AppInspector.installAppIfNotPresent(
                            context,
                            intentFactory!!.getPrinterIntent(selectedPrinterName),
                            intentFactory!!.getPrinterPackageName(selectedPrinterName),
                            printerList!!.summary.toString())) {
                        startActivityForResult(intentFactory!!.getPrinterIntent(selectedPrinterName), 101)
                    }
                    return true
                }
            }

            enablePrinter.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                // With no printer selected, the value is stored directly. With a printer, enabling
                // requires its app; on success the cash drawer is rebuilt with enabled set to
                // newValue and stored state false, so toggling printing always turns the cash
                // drawer off.
                override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
                    val selectedPrinterName = preferences!!.getString("printer_name", "none")
                    if (selectedPrinterName == "none") {
                        saveBooleanPreference(newValue as Boolean, "enable_printer")
                        appContext!!.updatePeripheralsBundle()
                        return true
                    }
                    if (AppInspector.installAppIfNotPresent(
                            context,
                            intentFactory!!.getPrinterIntent(selectedPrinterName),
                            intentFactory!!.getPrinterPackageName(selectedPrinterName),
                            printerList!!.summary.toString())) {
                        saveBooleanPreference(newValue as Boolean, "enable_printer")
                        appContext!!.updatePeripheralsBundle()
                        buildCashDrawerPreference(newValue, false)
                    } else {
                        return false
                    }
                    return true
                }
            }
        }

        private fun setPrinterConfigurationValues(printerName: String) {
            // "none" disables configuration. A printer named "A4 Printer" (any case) gets a title
            // and key but stays disabled. The key includes the printer's package name, which must
            // be non-null for every name other than "none".
            if (printerName == "none") {
                configurePrinter.key = "printer_config_none"
                configurePrinter.title = fetchString(R.string.configure_selected_printer)
                configurePrinter.summary =
                        fetchString(R.string.prepare_the_selected_printer_for_local_printing)
                configurePrinter.isEnabled = false
            } else {
                configurePrinter.isEnabled = !printerName.equals("A4 Printer", ignoreCase = true)
                configurePrinter.key = "printer_config_" + intentFactory!!.getPrinterPackageName(printerName)!!
                configurePrinter.title = fetchString(R.string.configure_printer) + " " + printerName
                configurePrinter.summary =
                        fetchString(R.string.prepare_the_selected_printer_for_local_printing)
            }
        }

        private fun setPrinterEnableSwitchValues(printerName: String) {
            // Same split for the enable switch: disabled for "none", and enabled and keyed by
            // package name otherwise.
            if (printerName == "none") {
                enablePrinter.key = "printer_enable_none"
                enablePrinter.title = fetchString(R.string.enable_selected_printer)
                enablePrinter.summary = fetchString(R.string.print_from_local_selected_printer)
                enablePrinter.isEnabled = false
            } else {
                enablePrinter.isEnabled = true
                enablePrinter.key = "printer_enable_" + intentFactory!!.getPrinterPackageName(printerName)!!
                enablePrinter.title = fetchString(R.string.enable_printer) + " " + printerName
                enablePrinter.summary = fetchString(R.string.print_from_local_selected_printer)
            }
        }

        private fun buildCashDrawer() {
            addPreferencesFromResource(R.xml.pref_cash_drawer)
        }

        private fun buildSupportedPrintersPreference() {
            val supportedPrintersPreference: Preference = findPreference("supported_printers")
            supportedPrintersPreference.onPreferenceClickListener =
                    Preference.OnPreferenceClickListener {
                        // Offline, an error toast is shown. Online, a WebViewDialogFragment
                        // receives title, page address, modal type and the isZoho flag as
                        // arguments; the page is a bundled asset when isZoho() is true and a
                        // remote page otherwise. The listener returns false in both cases.
                        if (!appSettings!!.isInternetConnected()) {
                            toast!!.errorToast(fetchString(R.string.please_enable_internet))
                            return@OnPreferenceClickListener false
                        }

                        val supportedPrintersDialog = WebViewDialogFragment()
                        val supportedPrintersBundle = Bundle()

                        val url = if (appSettings!!.isZoho()) "file:///android_asset/printResources/supportedprinters.html"
                        else {
                            "http://download.vendor.example/sellquick/ReleaseNotes/index.html?view=printersSupported&isAndroid=true"
                        }
                        supportedPrintersBundle.putString("dialogTitle", fetchString(R.string.supported_printers))
                        supportedPrintersBundle.putString("url", url)
                        supportedPrintersBundle.putString("modalType", "printer")
                        supportedPrintersBundle.putBoolean("isZoho", appSettings!!.isZoho())
                        supportedPrintersDialog.arguments = supportedPrintersBundle
                        supportedPrintersDialog.show(fragmentManager, " ")
                        false
                    }
        }
}

    /**
     * Weighing-scale counterpart of PrinterPreferenceFragment. It offers the same list with "none"
     * first, a configure entry and an enable switch, stored under weighing_scale_name and
     * enable_weighing_scale, with no cash drawer.
     */
    class WeighingScalePreferenceFragment : BasePreferenceFragment() {
        private var context: Activity? = null

        private lateinit var weighingScaleList: ListPreference

        private var intentFactory: IntentFactory? = null

        lateinit var configureWeighingScale: Preference

        lateinit var enableWeighingScale: SwitchPreference

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setHasOptionsMenu(true)
            context = this.activity
            intentFactory = IntentFactory(context)

            if (isWeighingScaleAvailable) {
                buildWeighingScalePreferences()
            } else {
                noWeighingScalesAvailable()
            }
        }

        private fun isWeighingScaleEnabled(): Boolean {
            return preferences!!.getBoolean("enable_weighing_scale", false)
        }

        private val weighingScaleListListener =
                Preference.OnPreferenceChangeListener { preference, newValue ->
                    val stringValue = newValue.toString()
                    val lastSelectedScaleName = preferences!!.getString("weighing_scale_name", null)

                    // Reselecting the stored scale is accepted unchanged. Choosing "none" stores
                    // "none" and disables reading. A real scale is stored, with reading off, only
                    // when its app is installed; otherwise returning false rejects the choice.
                    if (lastSelectedScaleName != null && lastSelectedScaleName == stringValue) {
                        return@OnPreferenceChangeListener true
                    }

                    if (stringValue == "none") {
                        enableWeighingScale.isChecked = false
                        saveStringPreference("none", "weighing_scale_name")
                        saveBooleanPreference(false, "enable_weighing_scale")
                        appContext!!.updatePeripheralsBundle()
                    } else {
                        if (AppInspector.installAppIfNotPresent(
                                context,
                                intentFactory!!.getWeighingScaleIntent(stringValue),
                                intentFactory!!.getWeighingScalePackageName(stringValue),
                                stringValue
                            )) {
                            enableWeighingScale.isChecked = false
                            saveStringPreference(stringValue, "weighing_scale_name")
                            saveBooleanPreference(false, "enable_weighing_scale")
                            appContext!!.updatePeripheralsBundle()
                        } else {
                            return@OnPreferenceChangeListener false
                        }
                    }

                    val binding = preference as ListPreference
                    val index = binding.findIndexOfValue(stringValue)

                    // As with printers, index 0 is "none" and gets the "tap to select" summary;
                    // other indexes show their entry label.
                    if (index == 0) {
                        preference.summary = fetchString(R.string.tap_to_select_weighing_scale)
                    } else {
                        preference.summary = if (index >= 0) binding.entries[index] else null
                    }

                    setWeighingScaleConfigurationValues(stringValue)
                    setWeighingScaleEnableSwitchValues(stringValue)
                    true
                }

        private fun noWeighingScalesAvailable() {
            addPreferencesFromResource(R.xml.pref_empty)
            val preference = Preference(preferenceScreen!!.context)
            preference.key = "no_weighing_scales_found"
            preference.title = fetchString(R.string.no_weighing_scales_found)
            preference.summary = fetchString(R.string.please_enable_weighing_scales_in_pos)
            preferenceScreen!!.addPreference(preference)
        }

        /**
         * Same order constraint as for printers: the configure and enable entries must exist
         * before setPreconfiguredValues and buildListeners touch them.
         */
        private fun buildWeighingScalePreferences() {
            addPreferencesFromResource(R.xml.pref_empty)
            preferenceScreen = preferenceScreen
            buildConfigureAndEnablePreference()
            setPreconfiguredValues()
            buildListeners()
        }

        private fun buildListPreference(preferenceScreen: PreferenceScreen): ListPreference {
            val availableWeighingScales: ArrayList<String> = weighingScaleRepository!!.availableWeighingScaleNames()
            // "none" is always offered as the first choice
            availableWeighingScales.add(0, "none")
            // Entries and entry values are the same names.
            val availableWeighingScaleCharSequence: Array<CharSequence> = availableWeighingScales.toTypedArray<CharSequence>()

            val list = ListPreference(preferenceScreen.context)
            list.entries = availableWeighingScaleCharSequence
            list.entryValues = availableWeighingScaleCharSequence
            list.key = "weighing_scales"
            list.title = fetchString(R.string.select_weighing_scale)
            list.dialogTitle = fetchString(R.string.available_weighing_scales)

            return list
        }

        private fun buildConfigureAndEnablePreference() {
            val weighingScaleSettingsCategory = PreferenceCategory(preferenceScreen!!.context)
            weighingScaleSettingsCategory.title = fetchString(R.string.weighing_scale_settings)
            preferenceScreen!!.addPreference(weighingScaleSettingsCategory)
            weighingScaleList = buildListPreference(preferenceScreen!!)
            weighingScaleSettingsCategory.addPreference(weighingScaleList)
            weighingScaleList!!.onPreferenceChangeListener = weighingScaleListListener

            configureWeighingScale = Preference(preferenceScreen!!.context)
            weighingScaleSettingsCategory.addPreference(configureWeighingScale)

            enableWeighingScale = SwitchPreference(preferenceScreen!!.context)
            weighingScaleSettingsCategory.addPreference(enableWeighingScale)
        }

        private fun setPreconfiguredValues() {
            val weighingScaleName = preferences!!.getString("weighing_scale_name", "none")
            // Reconciles the list's persisted value with weighing_scale_name in the same way as
            // the printer version.
            if (weighingScaleList!!.value == null || weighingScaleList!!.value != weighingScaleName) {
                weighingScaleList!!.value = "none"
            }

            if (weighingScaleName == "none") {
                weighingScaleList!!.summary = fetchString(R.string.tap_to_select_weighing_scale)
            } else {
                weighingScaleList!!.summary = weighingScaleName
            }

            setWeighingScaleConfigurationValues(weighingScaleName!!)
            setWeighingScaleEnableSwitchValues(weighingScaleName)

            if (preferences!!.getBoolean("enable_weighing_scale", false)) {
                enableWeighingScale.isChecked = true
            }
        }

        private fun buildListeners() {
            configureWeighingScale.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    val selectedWeighingScaleName = preferences!!.getString("weighing_scale_name", "none")

                    // Opens the scale's companion app once it is installed
                    if (AppInspector.installAppIfNotPresent(
                            context,
                            intentFactory!!.getWeighingScaleIntent(selectedWeighingScaleName),
                            intentFactory!!.getWeighingScalePackageName(selectedWeighingScaleName),
                            weighingScaleList!!.summary.toString()
                        )
                    ) {
                        startActivityForResult(intentFactory!!.getWeighingScaleIntent(selectedWeighingScaleName), 103)
                    }

                    return true
                }
            }

            // Without a scale, the flag is stored directly. With one, it is stored only when the
            // scale app is present; otherwise returning false leaves the switch unchanged.
            enableWeighingScale.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
                    val selectedWeighingScaleName = preferences!!.getString("weighing_scale_name", "none")

                    if (selectedWeighingScaleName == "none") {
                        saveBooleanPreference(newValue as Boolean, "enable_weighing_scale")

                        appContext!!.updatePeripheralsBundle()
                        return true
                    }

                    if (AppInspector.installAppIfNotPresent(
                            context,
                            intentFactory!!.getWeighingScaleIntent(selectedWeighingScaleName),
                            intentFactory!!.getWeighingScalePackageName(selectedWeighingScaleName),
                            weighingScaleList!!.summary.toString()
                        )
                    ) {
                        saveBooleanPreference(newValue as Boolean, "enable_weighing_scale")

                        appContext!!.updatePeripheralsBundle()
                        return true
                    }

                    return false
                }
            }
        }

        private fun setWeighingScaleConfigurationValues(weighingScaleName: String) {
            // "none" disables configuration; for any other name the entry is retitled with the
            // scale name.
            if (weighingScaleName == "none") {
                configureWeighingScale.key = "weighing_scale_config_none"
                configureWeighingScale.title = fetchString(R.string.configure_selected_weighing_scale)
                configureWeighingScale.summary = fetchString(R.string.prepare_the_selected_scale_for_weighing)
                configureWeighingScale.isEnabled = false
            } else {
                configureWeighingScale.isEnabled = !weighingScaleName.equals("A4 Printer", true)
                configureWeighingScale.key =
                    "weighing_config_" + intentFactory!!.getPrinterPackageName(weighingScaleName)!!
                configureWeighingScale.title = fetchString(R.string.configure_scale) + " " + weighingScaleName
                configureWeighingScale.summary = fetchString(R.string.prepare_the_selected_scale_for_weighing)
            }
        }

        private fun setWeighingScaleEnableSwitchValues(weighingScaleName: String) {
            // The enable switch is disabled for "none" and enabled for a named scale, with its
            // title built from that name.
            if (weighingScaleName == "none") {
                enableWeighingScale.key =
                    "weighing_enable_none"
                enableWeighingScale.title = fetchString(R.string.enable_selected_weighing_scale)
                enableWeighingScale.summary = fetchString(R.string.read_weight_from_selected_weighing_scale)
                enableWeighingScale.isEnabled = false
            } else {
                enableWeighingScale.isEnabled = true
                enableWeighingScale.key =
                    "weighing_enable_" + intentFactory!!.getPrinterPackageName(weighingScaleName)!!
                enableWeighingScale.title = fetchString(R.string.enable_scale) + " " + weighingScaleName
                enableWeighingScale.summary = fetchString(R.string.read_weight_from_selected_weighing_scale)
            }
        }

        private fun buildSupportedScalesPreference() {
            // Loads R.xml.pref_supported_scales and, when online, opens a web dialog listing
            // supported scales; offline shows an error toast. The click returns false either way.
            addPreferencesFromResource(R.xml.pref_supported_scales)
            val supportedWeighingScalesPreference = findPreference("supported_weighing_scales")
            supportedWeighingScalesPreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    if (!appSettings!!.isInternetConnected) {
                        toast!!.errorToast(fetchString(R.string.please_enable_internet))
                        return false
                    }
                    val webViewDialogFragment = WebViewDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("dialogTitle", fetchString(R.string.supported_weighing_scales))
                    bundle.putString("url", "http://downloads.example/app/ReleaseNotes/index.html?view=printersSupported&isAndroid=true")
                    webViewDialogFragment.arguments = bundle
                    webViewDialogFragment.show(fragmentManager, " ")
                    return false
                }
            }
        }
}

    /**
     * Edits the subject and body used for e-mailed invoices. Both are preloaded from appSettings,
     * and changes go through named listener objects.
     */
    class EmailInvoicePreferenceFragment : BasePreferenceFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_email_invoice)
            setHasOptionsMenu(true)

            initializeEmailInvoiceSettings()
        }

        private fun initializeEmailInvoiceSettings() {
            setEmailInvoiceSubjectListener()
            setEmailInvoiceBodyListener()
        }

        private fun setEmailInvoiceSubjectListener() {
            val emailInvoiceSubjectPreference = findPreference("email_invoice_subject") as EditTextPreference
            emailInvoiceSubjectPreference.text = appSettings!!.emailInvoiceSubject
            emailInvoiceSubjectPreference.onPreferenceChangeListener = SettingsActivityEmailInvoicePreferenceFragmentSetEmailInvoiceSubjectListener1
        }

        private fun setEmailInvoiceBodyListener() {
            val emailInvoiceBodyPreference = findPreference("email_invoice_body") as EditTextPreference
            emailInvoiceBodyPreference.text = appSettings!!.emailInvoiceBody
            emailInvoiceBodyPreference.onPreferenceChangeListener = SettingsActivityEmailInvoicePreferenceFragmentSetEmailInvoiceBodyListener1
        }
    }

    /*
     * This fragment configures the barcode scanner SDK preferences.
     */
    class BarcodePreferenceFragment : BasePreferenceFragment() {

        /**
         * The SDK choice list. It is looked up in onCreate and also used by the change listener
         * and by resetListPreference.
         */
        private var sdkList: ListPreference? = null

        /**
         * This method initializes the preference fragment's.
         *
         * @param savedInstanceState The bundle that contains the activity data to be preserved.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_barcode)
            setHasOptionsMenu(true)
            sdkList = findPreference("sdk_list") as ListPreference
            bindPreferenceSummaryToValue(sdkList!!)
            buildSupportedScannersPreference()
            configureSocketMobileScanner()
        }

        /**
         * This method initializes the code required to configure socket mobile scanner.
         */
        private fun configureSocketMobileScanner() {
            // The entry is found by a key held in a string resource. A click makes sure the
            // scanner library app is installed, installing it if missing, then opens its scanner
            // display screen for result.
            val configureSocketMobile = findPreference(getString(R.string.configure_socket_mobile))
            configureSocketMobile.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    val socketMobileScanner = AppInspector.installAppIfNotPresent(activity,
                            Intent("com.rennero.library.barcodescanner.socketmobile"),
                            "com.rennero.library.barcodescanner", "RetailSoft Socket Mobile Barcode")
                    if (socketMobileScanner) {
                        // 101 is the request code of the scanner display screen
                        startActivityForResult(Intent("com.rennero.library.barcodescanner.scannerdisplay"),
                                101)
                    }
                    return true
                }
            }
        }

        /**
         * This method binds the supported barcode SDK names and values to the list preference
         * as entries and entry values.
         *
         * @param preference is the list preference to be binded.
         */
        private fun bindPreferenceSummaryToValue(preference: Preference) {
            // Entries and values are parallel arrays, with index 0 being "none".
            // resetListPreference relies on that.
            val entries = arrayOf<CharSequence>("None", "Socket Mobile")
            val entryValues = arrayOf<CharSequence>("none", "socketmobile")
            sdkList!!.summary = fetchString(R.string.selected_language_is) + " " +
                    appSettings!!.currentLanguageName
            sdkList!!.entryValues = entryValues
            sdkList!!.entries = entries
            preference.onPreferenceChangeListener = sBindPreferenceSummaryToValueListener
            // When no value is stored yet, "none" is set. Otherwise the summary shows the stored
            // value as it is, which is the raw value rather than its entry label.
            if (sdkList!!.value != null) {
                sdkList!!.summary = sdkList!!.value
            } else {
                sdkList!!.value = "none"
                sdkList!!.summary = "none"
            }
        }

        /**
         * This method configures supported scanners preference.
         */
        private fun buildSupportedScannersPreference() {
            val supportedScanners = findPreference("supported_scanners")
            // Same behaviour as the supported-printers entry, but with the scanner page and modal
            // type "scanner".
            supportedScanners.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    if (!appSettings!!.isInternetConnected) {
                        toast!!.errorToast(fetchString(R.string.please_enable_internet))
                        return false
                    }
                    val webViewDialogFragment = WebViewDialogFragment()
                    val args = Bundle()
                    val url: String
                    if (appSettings!!.isZoho) {
                        url = "file:///android_asset/printResources/supportedscanners.html"
                    } else {
                        url = "http://download.retailsoft.example/sellquick/ReleaseNotes/index" +
                                ".html?view=scannersSupported&isAndroid=true"
                    }
                    args.putString("dialogTitle", fetchString(R.string.supported_scanners))
                    args.putString("url", url)
                    args.putString("modalType", "scanner")
                    args.putBoolean("isZoho", appSettings!!.isZoho)
                    webViewDialogFragment.arguments = args
                    webViewDialogFragment.show(fragmentManager, " ")
                    return false
                }
            }
        }

        /**
         * This method gets the selected value and update the summary of this preference.
         *
         * @param preference  is the Preference
         * @param selectedVal is the selected value of the preference
         */
        private fun updatePreferenceSummary(preference: Preference, selectedVal: Any) {
            val stringValue = selectedVal.toString()
            // For a ListPreference, the summary becomes the entry label matching the value, or
            // null when the value is not among entryValues. Other preferences show the value text.
            if (preference is ListPreference) {
                val listPreference = preference
                val index = listPreference.findIndexOfValue(stringValue)
                preference.setSummary(if (index >= 0) listPreference.entries[index] else null)
            } else {
                preference.setSummary(stringValue)
            }
        }

        /**
         * This is an event listener for the Selected barcode preference.
         */
        private val sBindPreferenceSummaryToValueListener = object : Preference.OnPreferenceChangeListener {

            override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {

                // The summary is updated before the install check. Choosing an SDK whose app is
                // missing prompts for installation, saves enable_sdk_barcode as false and returns
                // false. An installed app saves true, and "none" saves false.
                updatePreferenceSummary(preference, newValue)
                if (newValue != "none") {
                    val activity = activity
                    // The value is set explicitly, so the choice is persisted even when false is
                    // returned below; dismissing the install prompt later puts it back to "none".
                    sdkList!!.value = newValue.toString()
                    val isAppInstalled = AppInspector.isAppInstalled(activity, BarcodeFactory(activity).buildSDKBarcodeIntent())
                    if (!isAppInstalled) {
                        installMissingApplication(newValue, activity)
                        saveBooleanPreference(false, "enable_sdk_barcode")
                        return false
                    } else {
                        saveBooleanPreference(true, "enable_sdk_barcode")
                    }
                } else {
                    saveBooleanPreference(false, "enable_sdk_barcode")
                }

                return true
            }
        }

        /**
         * This method will inform the user to install the missing barcode application.
         *
         * @param newValue is the newly selected value of sdk.
         * @param context  is the context of the user.
         */
        private fun installMissingApplication(newValue: Any, context: Context) {

            val promptMessage = fetchString(R.string.barcode_app_install_message)
            // The package id for the store page comes from BarcodeFactory.getBarcodeAction for the
            // chosen value, and Install opens that page with ACTION_VIEW. Any dismissal of the
            // dialog, including after Install, resets the list to "none".
            val barcodeAction = BarcodeFactory(context).getBarcodeAction(newValue.toString())
            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setMessage(promptMessage)
                    .setPositiveButton("Install") { _, _ ->
                        context.startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$barcodeAction")))
                    }
                    .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    .setOnDismissListener { resetListPreference() }
            alertDialogBuilder.create().show()
        }

        /**
         * Reset the default value and value summary of the listpreference.
         */
        private fun resetListPreference() {
            // Index 0 is "none"; the summary then shows its entry label.
            sdkList!!.setValueIndex(0)
            updatePreferenceSummary(sdkList!!, sdkList!!.value)
        }

    }

    /*
     * This fragment manages data sync preference like resync sales and report issue.
     */
    class DataSyncPreferenceFragment : BasePreferenceFragment(), DatePickerDialog.OnDateChangedListener {

        /**
         * This method initializes the preference fragments.
         *
         * @param savedInstanceState is a bundle object that contains the activity data.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_data_sync)
            setHasOptionsMenu(true)
            // Each initialiser binds one click listener to an entry from R.xml.pref_data_sync.
            initializeReSyncSalesPreference()
            showReportIssueModal()
        }

        /**
         * This method initializes the resync sales preference listener.
         */
        private fun initializeReSyncSalesPreference() {
            val reSyncSalesPreference = findPreference("resync_sales")
            // The click listener object receives this fragment so it can call back into
            // reSyncSales.
            reSyncSalesPreference.onPreferenceClickListener = SettingsActivityDataSyncPreferenceFragmentInitializeReSyncSalesPreference1(this)
        }

        /**
         * This method resyncs the given sales to the server.
         *
         * @param saleList is the list of sales to be resynced.
         */
        internal fun reSyncSales(saleList: List<Sale>) {
            // Hands the list to the data sync service; the completion handler object receives the
            // outcome.
            appContext!!.dataSyncService().resyncSalesToServer(saleList, SettingsActivityDataSyncPreferenceFragmentReSyncSales1())
        }

        private fun showReportIssueModal() {
            val reportIssuePreference = findPreference("report_issue_key")

            reportIssuePreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {

                    // The report dialog opens only when online; offline, an alert toast is shown
                    // instead.
                    if (appContext!!.appSettings().isInternetConnected) {
                        val reportIssue = ReportIssue()
                        reportIssue.show(fragmentManager, " ")
                    } else {
                        toast!!.alertToast(fetchString(R.string.enable_internet_for_report_issue))
                    }

                    return true

                }
            }
        }

        /**
         * This method is the interface to notify the date changed listener.
         *
         * @param oldDay   is the previously selected day.
         * @param oldMonth is the previously selected month.
         * @param oldYear  is the previously selected year.
         * @param newDay   is the selected day.
         * @param newMonth is the selected month.
         * @param newYear  is the selected year.
         */
        override fun onDateChanged(oldDay: Int, oldMonth: Int, oldYear: Int, newDay: Int,
                                   newMonth: Int, newYear: Int) {

            // The new day, month and year are appended in that order after the message text.
            toast!!.infoToast("The following date has been set : " + newDay + newMonth + newYear)

        }

    }

    /**
     * This fragment manages the security and Privacy preferences.
     */
    class PrivacySecurityPreferenceFragment : BasePreferenceFragment() {

        /**
         * Represents the method called on creation of the fragment.
         *
         * @param savedInstanceState The bundle data of the application.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_privacy_security)
            setHasOptionsMenu(true)
            // The terms and privacy entries open a web page through ACTION_VIEW; the three
            // switches get shared listener objects.
            addTermsOfUsePreference()
            addPrivacyPolicyPreference()
            initializePreferenceSwitch()
            initializeStatisticsPreference()
            initializeCrashPreference()
            initializeEmailAddressPreference()
        }

        /**
         * Represents the method to initialize the statistics preference.
         */
        private fun initializeStatisticsPreference() {
            val statisticsSwitchPref = findPreference("share_usage_statistics") as SwitchPreference
            statisticsSwitchPref.onPreferenceChangeListener = StatisticsPreferenceChangeListener
        }

        /**
         *Represents the method to initialize crash preference.
         */
        private fun initializeCrashPreference() {
            val crashSwitchPref = findPreference("enable_crash_reporting") as SwitchPreference
            crashSwitchPref.onPreferenceChangeListener = CrashReportingPreferenceListener
        }

        /**
         * Represents the method to initialize email address preference.
         */
        private fun initializeEmailAddressPreference() {
            val emailSwitchPref = findPreference("include_email_address") as SwitchPreference
            emailSwitchPref.onPreferenceChangeListener = EmailAddressPreferenceListener
        }

        /**
         * This method looks up the switch preferences.
         */
        private fun initializePreferenceSwitch() {
            val analyticsPreference = findPreference("share_usage_statistics") as SwitchPreference
            val crashPreference = findPreference("enable_crash_reporting") as SwitchPreference
            val emailAddressPreference = findPreference("include_email_address") as SwitchPreference
        }

        /**
         * Represents the method to add privacy policy preference.
         */
        private fun addPrivacyPolicyPreference() {
            val privacyPolicyPreference = findPreference(getString(R.string.pref_privacy_policy_key))
            privacyPolicyPreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    // ACTION_VIEW with a web address lets the system choose an app to show the
                    // page.
                    val privacyPolicyAction = Intent(Intent.ACTION_VIEW)
                    privacyPolicyAction.data = Uri.parse("https://www.parentco.example/privacy.html")
                    startActivity(privacyPolicyAction)
                    return true
                }
            }
        }

        /**
         * Represents the method to add terms of use preference.
         */
        private fun addTermsOfUsePreference() {
            val termsOfUsePreference = findPreference(getString(R.string.pref_terms_of_use_key))
            termsOfUsePreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    val termsOfUseAction = Intent(Intent.ACTION_VIEW)
                    termsOfUseAction.data = Uri.parse("https://www.posbrand.example/in/terms.html")
                    startActivity(termsOfUseAction)
                    return true
                }
            }
        }

    }

    /**
     * This fragment shows the reset and force-full-sync preferences.
     */
    class ResetPreferenceFragment : BasePreferenceFragment() {

        /**
         * Both fields are set in onCreate but used only from click handlers. So
         * registerLibraryContext, although assigned after the listeners are attached, is ready
         * before any click can reach initiateLogoutForZoho.
         */
        private lateinit var shoppingCartRepository: ShoppingCartRepository
        private lateinit var registerLibraryContext: RegistrationLibraryContext

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.pref_reset)
            setHasOptionsMenu(true)
            shoppingCartRepository = appContext!!.shoppingCartRepository()
            addResetPreference()
            addForceFullSyncPreference()
            registerLibraryContext = appContext!!.registerLibraryContext()
        }

        private fun addForceFullSyncPreference() {
            val forceFullSyncPreference = findPreference(getString(R.string.pref_fullsync_key))
            forceFullSyncPreference
                    .onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // When isZoho() is true, any held or active cart blocks the sync, and
                // hasItemsInCart shows why. Otherwise an open session blocks it with an alert. The
                // listener returns true either way.
                if (appSettings!!.isZoho) {
                    if (!hasItemsInCart()) {
                        showForceFullSyncConfirmationDialog()
                    }
                } else {
                    val sessionRepository = appContext!!.sessionContext().sessionRepository()
                    if (sessionRepository.getOpenSession() != null) {
                        toast!!.alertToast(fetchString(R.string.close_session_to_force_full_sync))
                    } else {
                        showForceFullSyncConfirmationDialog()
                    }
                }
                true
            }
        }

        private fun showForceFullSyncConfirmationDialog() {
            MaterialDialog.Builder(activity)
                    .title(fetchString(R.string.force_full_sync_app))
                    .content(fetchString(R.string.this_will_reset_entire_database_are_you_sure))
                    .positiveText(fetchString(R.string.close_app))
                    .negativeText(fetchString(R.string.cancel))
                    .onPositive { _, _ ->
                        MaterialDialog.Builder(activity)
                                .title(fetchString(R.string.restart))
                                .content(fetchString(R.string.restart_sellquick_to_apply))
                                .positiveText(fetchString(R.string.ok))
                                .onPositive { _, _ -> }
                                .show()
                    }
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show()
        }

        private fun addResetPreference() {
            val resetPreference = findPreference(getString(R.string.pref_reset_key))
            // When isZoho() is true, the reset entry is detached from the reset_settings category.
            if (appSettings!!.isZoho) {
                val preferenceCategory = findPreference("reset_settings")
                (preferenceCategory as PreferenceCategory).removePreference(resetPreference)
            }
            // Uses the same guard as force full sync before showing the reset confirmation.
            resetPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                if (appSettings!!.isZoho) {
                    if (!hasItemsInCart()) {
                        showResetConfirmationDialog(true)
                    }
                } else {
                    val sessionRepository = appContext!!.sessionContext().sessionRepository()
                    if (sessionRepository.getOpenSession() != null) {
                        toast!!.alertToast(fetchString(R.string.close_session_to_reset))
                    } else {
                        showResetConfirmationDialog(false)
                    }
                }
                true
            }
        }

        private fun showResetConfirmationDialog(isZoho: Boolean) {
            MaterialDialog.Builder(activity).title(fetchString(R.string.reset_app))
                    .content(fetchString(R.string.this_will_reset_entire_database_and_user_settings_are_you_sure))
                    .positiveText(fetchString(R.string.reset))
                    .negativeText(fetchString(R.string.cancel))
                    .onPositive { dialog, which ->
                        if (isZoho) {
                            invalidateTokenAndLogoutForZoho()
                        } else {
                            SettingsActivity.resetFunctionalities.resetCompleteDatabases()
                            appContext!!.setIsProduction()
                            NavUtils.navigateUpFromSameTask(activity)
                        }
                    }
                    .positiveColorRes(R.color.colorAccent)
                    .negativeColorRes(R.color.colorSecondaryAccent)
                    .show()
        }

        private fun invalidateTokenAndLogoutForZoho() {
            resetRegisterAndLogoutForZoho()
        }

        fun resetRegisterAndLogoutForZoho() {
            // Two remote steps in order: resetRegisterForZoho, then, on success,
            // initiateLogoutForZoho. A failure at either step only shows an alert toast and leaves
            // local data untouched.
            appContext!!.registerService().resetRegisterForZoho(object : CompletionHandler<APIResponse>() {
                override fun onSuccess(putResponse: APIResponse) {
                    initiateLogoutForZoho()
                }

                override fun onFailure(throwable: Throwable) {
                    toast!!.alertToast("Logout failed. Please try again...")
                }
            })
        }

        fun initiateLogoutForZoho() {
            registerLibraryContext.logout(object : com.rennero.sellquick.registrationlibrary.services.CompletionHandler<String>() {
                // Local cleanup runs only after logout succeeds: the databases are reset, local
                // files destroyed and the production flag set, then the screen navigates up.
                override fun onSuccess(successObject: String?) {
                    SettingsActivity.resetFunctionalities.resetCompleteDatabases()
                    SettingsActivity.resetFunctionalities.destroyLocalFiles()
                    appContext!!.setIsProduction()
                    NavUtils.navigateUpFromSameTask(activity)
                }

                override fun onFailure(throwable: Throwable?) {
                    toast!!.alertToast("Logout failed. Please try again...")
                }
            }
            )
        }

        /**
         * Returns true, after showing a toast, when a reset would lose cart data; held carts are
         * checked before the active cart. When the activity reports a non-empty cart but the cart
         * fragment's isEmptyCart is true, the message asks to clear the customer; otherwise it
         * asks to clear the pending cart.
         */
        private fun hasItemsInCart(): Boolean {
            if (hasHeldCarts()) {
                toast!!.infoToast(fetchString(R.string.clear_held_carts))
                return true
            }
            if (appContext!!.activityContext().isCartNotEmpty()) {
                if (appContext!!.activityContext().getShoppingCartFragment().isEmptyCart) {
                    toast!!.infoToast(fetchString(R.string.clear_customer_from_cart))
                } else {
                    toast!!.infoToast(fetchString(R.string.clear_pending_cart))
                }
                return true
            }
            return false
        }

        /**
         * Any non-zero count of held carts blocks both reset and force full sync.
         */
        private fun hasHeldCarts(): Boolean = shoppingCartRepository.numberOfHeldCarts() != 0
    }
}
