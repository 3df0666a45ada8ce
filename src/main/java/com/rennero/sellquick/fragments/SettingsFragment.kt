/*
 * Shows a settings screen split into a header list and a detail pane. Choosing a header hides
 * every detail panel, shows the matching one and fills its LinearLayouts with rows built from
 * SettingItemViewModel lists. Each row's view tag holds "<type>|<key>". Taps and switch changes
 * pass that tag through invokeSettings and invokeBasedOnType, which either store a boolean or
 * string in both AppSettings and AppPreferences or open a list, text, URL or custom dialog.
 * postSaveOperations then applies each key's side effects, and the keys listed in
 * performStoreOperationAfterConfirmation are stored only after a prompt, an install check or a
 * password. In portrait only one pane is visible at a time, and picking a header swaps the list
 * for the detail pane.
 */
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
import com.rennero.sellquick.SettingsActivity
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
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ListView
import android.widget.RelativeLayout
import com.rennero.sellquick.utils.ProductHolder
import android.widget.TextView
import android.graphics.Color
import android.widget.Switch
import com.rennero.sellquick.builder.SettingItemViewModel
import com.rennero.sellquick.preferences.AppPreferences
import org.jetbrains.anko.sdk25.coroutines.onClick
import android.content.Context
import android.content.pm.ActivityInfo
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.models.Kiosk
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.find
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.InputType
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog.InputCallback
import com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
import com.rennero.sellquick.factories.BarcodeFactory
import com.rennero.sellquick.utils.AppInspector
import android.os.Build
import com.afollestad.materialdialogs.internal.MDButton
import com.rennero.androidproductcollection.adapters.ProductGridAdapter
import com.rennero.sellquick.BuildConfig
import com.rennero.sellquick.modals.CustomisePrintFragment
import com.rennero.sellquick.modals.PosPrintProfileFragment
import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennero.sellquick.PrintProfileModal
import com.rennero.sellquick.modals.ReportIssue
import com.rennero.sellquick.utils.RealmManager
import org.joda.time.DateTime
import java.util.Calendar
import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.core.app.NavUtils
import com.rennero.sellquick.RegisterTransitionActivity
import com.rennero.sellquick.WebViewDialogFragment
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.service.CompletionHandler
import org.jetbrains.anko.sdk25.coroutines.onLongClick

/**
 * The order of calls matters here. onCreate fetches every service from AppContext, onCreateView
 * creates the toast, and onViewCreated binds the lateinit layouts. Only after that can the
 * initialize and show methods run, because they read those views and services.
 */
class SettingsFragment : BaseFragment() {
    private var supportActionBar: ActionBar? = null

    private lateinit var registerStoreOperations: StoreOperations

    lateinit var appContext: AppContext

    private lateinit var appSettings: AppSettings

    private var vendorPaymentsAvailable: Boolean = false

    private lateinit var paymentsRepository: PaymentsRepository

    private lateinit var printerRepository: PrinterRepository

    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var shoppingCartRepository: ShoppingCartRepository

    private lateinit var weighingScaleRepository: WeighingScaleRepository

    private lateinit var salesRepository: SalesRepository

    lateinit var resetFunctionalities: ResetFunctionalities

    /**
     * Set by kioskModeInitializing when it refuses to enable kiosk mode. The switch change
     * listener in displaySettingDetails reads it right after invokeSettings returns, unchecks the
     * switch and clears the flag, so it only lives for one listener call.
     */
    private var isActionFailed: Boolean = false

    /**
     * Index into settingHeaders of the panel now on screen. showSettingsDetails updates it and the
     * header adapter highlights that row. The switch listener and the list dialog pass it back to
     * showSelectedSetting to rebuild the current panel after a value changes.
     */
    private var selectedPos: Int = 0

    private var printDesignAdapter: PrintDesignAdapter?  = null

    private lateinit var registerLibraryContext: RegistrationLibraryContext

    private lateinit var generalSettingsLayout: LinearLayout

    private lateinit var displaySettingsLayout: LinearLayout

    private lateinit var printerSettingsLayout: LinearLayout

    private lateinit var scannerSettingsLayout: LinearLayout

    private lateinit var paymentSettingsLayout: LinearLayout

    private lateinit var weighingScaleSettingsLayout: LinearLayout

    private lateinit var resetScaleSettingsLayout: LinearLayout

    private lateinit var printLablesSettingsLayout: LinearLayout

    private lateinit var printLanguagesSettingsLayout: LinearLayout

    private lateinit var printCustomizeSettingsLayout: LinearLayout

    private lateinit var dataSyncSettingsLayout: LinearLayout

    private lateinit var privacySecuritySettingsLayout: LinearLayout

    private lateinit var emailInvoiceSettingsLayout: LinearLayout

    private lateinit var helpFeedbackSettingsLayout: LinearLayout

    private lateinit var posPrintProfileSettingsLayout: LinearLayout

    private lateinit var printerProfileSettingsLayout: LinearLayout

    private lateinit var supportedPrinterSettingsLayout: LinearLayout

    private lateinit var supportedScannerSettingsLayout: LinearLayout

    private lateinit var variantSettingsLayout: LinearLayout

    /**
     * Every top-level detail panel. hideAllSettingDetails hides exactly these, so a panel missing
     * from the list would stay visible after another header is chosen.
     */
    private lateinit var settingsDetailsLayouts: List<LinearLayout>

 private lateinit var printCustomizeView:LinearLayout

    private lateinit var cashDrawerView: LinearLayout

    private lateinit var printLabelView:LinearLayout

    private lateinit var cashDrawerSettingsLayout: LinearLayout

    /**
     * Header models indexed by list position. showSettingsDetails and
     * SettingsHeaderAdapter.getView both look rows up here by position, so its order must match
     * the rows in the list view.
     */
    private var settingHeaders: MutableList<SettingsHeaderModel> = ArrayList()

    private lateinit var printProfileRecylerView: RecyclerView

    private lateinit var settingsBuilder: SettingsBuilder

    private lateinit var salesPrintHelper: SalesPrintHelper

    lateinit var spinner: Spinner

    lateinit var settingsHeaderAdapter: SettingsHeaderAdapter

    /**
     * Holds the screenRedirected argument. The value "selectPrinter" makes onViewCreated open the
     * header at position 2 straight away.
     */
    private var screenDirected = ""

    private lateinit var intentFactory: IntentFactory

    /**
     * Kept once it has been shown, so kioskModeInitializing returns early rather than opening a
     * second authentication dialog.
     */
    var authenticationFragment: AuthenticationFragment? = null

    private var toast: CustomToast? = null

    /**
     * Each pair links a display label to the orientation integer stored under
     * SELECTED_ORIENTATION. getOrientationInt and getOrientationValue convert between the two, and
     * getDialogData offers the labels in the list dialog.
     */
    private val autoOrientation = Pair("Auto", SettingsActivity.AUTO_ORIENTATION)

    private val portrait = Pair("Portrait", SCREEN_ORIENTATION_PORTRAIT)

    private val landscape = Pair("Landscape", SCREEN_ORIENTATION_LANDSCAPE)

    /**
     * Fetches AppContext before anything else, because every repository, helper and the spinner
     * below come from it. Enabling the options menu here is what makes onCreateOptionsMenu run for
     * this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setTitle(getString(R.string.title_activity_settings))
        appContext = AppContext.instance(activity)
        appSettings = appContext.appSettings()
        registerStoreOperations = appContext.registerLibraryContext().registrationKeyStoreOperations()

        // False when no arguments were passed; otherwise it takes the boolean stored under this
        // key, whose default is false.
        vendorPaymentsAvailable = arguments != null && arguments!!.getBoolean("vendorPaymentsAvailable")
        paymentsRepository = appContext.paymentsRepository()
        settingsBuilder = appContext.settingsItemBuilder()
        spinner = appContext.activityContext().nullSafeSpinner
        intentFactory = IntentFactory(activity)
        salesPrintHelper = appContext.salesPrintHelper()
        printerRepository = appContext.printerRepository()
        // The default shared preferences of the application context, not of the activity.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity!!.applicationContext)
        weighingScaleRepository = appContext.weighingScaleRepository()
        salesRepository = appContext.salesRepository()
        registerLibraryContext = appContext.registerLibraryContext()
        shoppingCartRepository = appContext.shoppingCartRepository()
        resetFunctionalities = appContext.resetFunctionalities()
    }

    /**
     * Only inflates the layout. CustomToast needs the view's context, so toast stays null until
     * this runs, and every toast!! call later relies on that.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        toast = CustomToast(view.context)
        return view
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Hides the host activity's progress bar as soon as the settings view exists.
    appContext.activityContext().progressBar.visibility = View.GONE
    // In portrait the base fragment manages the header list and the detail pane as a pair. The
    // detail pane starts hidden, so only the header list shows until a header is picked.
    if (AppSettings.isPortrait()) {
      super.initializePortraitViews(
        requireView().findViewById(R.id.settings_header),
        requireView().findViewById(R.id.settings_detail_layout)
      )
      requireView().findViewById<RelativeLayout>(R.id.settings_detail_layout).visibility =
        View.GONE
    }
    // The order of this list does not matter; it only feeds hideAllSettingDetails.
    settingsDetailsLayouts =
      listOf(
        requireView().findViewById(R.id.general_settings_main_layout),
        requireView().findViewById(R.id.display_settings_main_layout),
        requireView().findViewById(R.id.printer_settings_main_layout),
        requireView().findViewById(R.id.print_profile_settings_main_layout),
        requireView().findViewById(R.id.scanner_settings_main_layout),
        requireView().findViewById(R.id.weighing_scale_settings_main_layout),
        requireView().findViewById(R.id.payment_settings_main_layout),
        requireView().findViewById(R.id.email_invoice_settings_main_layout),
        requireView().findViewById(R.id.privacy_security_settings_main_layout),
        requireView().findViewById(R.id.data_sync_settings_main_layout),
        requireView().findViewById(R.id.reset_settings_main_layout),
        requireView().findViewById(R.id.pos_print_settings_main_layout))
    // These inner layouts are the containers that displaySettingDetails clears and refills. Each
    // initialize method pairs one builder list with one of them.
    generalSettingsLayout = view.findViewById(R.id.general_settings_layout)
    variantSettingsLayout = view.findViewById(R.id.variant_settings_layout)
    displaySettingsLayout = view.findViewById(R.id.display_settings_layout)
    printerSettingsLayout = view.findViewById(R.id.printer_settings_layout)
    printLanguagesSettingsLayout = view.findViewById(R.id.select_print_language_layout)
    printLablesSettingsLayout = view.findViewById(R.id.print_label_layout)
    printCustomizeSettingsLayout = view.findViewById(R.id.select_customization)
    printLabelView= view.findViewById(R.id.print_label_view)
    printCustomizeView = view.findViewById(R.id.print_customize_view)
    emailInvoiceSettingsLayout = view.findViewById(R.id.email_invoice_layout)
    paymentSettingsLayout = view.findViewById(R.id.payment_layout)
    cashDrawerSettingsLayout = view.findViewById(R.id.cash_drawer_settings_layout)
    cashDrawerView = view.findViewById(R.id.cash_drawer_view)
    printerProfileSettingsLayout = view.findViewById(R.id.printer_profile_settings_layout)
    printProfileRecylerView = view.findViewById(R.id.print_profile)
    supportedPrinterSettingsLayout = view.findViewById(R.id.supported_printer_settings_layout)
    scannerSettingsLayout = view.findViewById(R.id.scanner_settings_layout)
    supportedScannerSettingsLayout = view.findViewById(R.id.supported_scanner_settings_layout)
    weighingScaleSettingsLayout = view.findViewById(R.id.weighing_scale_settings_layout)
    privacySecuritySettingsLayout = view.findViewById(R.id.privacy_security_settings_layout)
    dataSyncSettingsLayout = view.findViewById(R.id.data_sync_settings_layout)
    helpFeedbackSettingsLayout = view.findViewById(R.id.help_feedback_settings_layout)
    resetScaleSettingsLayout = view.findViewById(R.id.reset_settings_layout)
    posPrintProfileSettingsLayout = view.findViewById(R.id.pos_print_settings_layout)
    // settingHeaders and the adapter each get their own list from buildSettingsHeaders. The
    // adapter's list sets how many rows there are, while getView reads each row's model from
    // settingHeaders by position.
    settingHeaders = settingsBuilder.buildSettingsHeaders().toMutableList()
    settingsHeaderAdapter =
      SettingsHeaderAdapter(
        activity!!, R.layout.settings_header_line_item, settingsBuilder.buildSettingsHeaders())
    requireView().findViewById<ListView>(R.id.settings_header_list).adapter = settingsHeaderAdapter
    val fragment = arguments
    if (fragment != null) {
      // When arguments exist they must carry screenRedirected; otherwise the !! throws.
      screenDirected = fragment.getString("screenRedirected")!!
    }
    // The landscape two-pane layout always shows the detail pane, so the first header is opened to
    // keep that pane from being empty.
    if (!AppSettings.isPortrait()) {
      selectFirstSetting()
    }
    // Opened from printer selection: jump straight to the header at position 2
    if (screenDirected == "selectPrinter") {
      // Records on the ProductHolder instance that the settings screen was reached through this
      // redirect, for code elsewhere that reads the flag.
      ProductHolder.instance().isScreenRedirectedToSettings = true
      requireView().findViewById<ListView>(R.id.settings_header_list).setSelection(2)
      showSelectedSetting(2)
    }
  }

  /**
   * Removes the app's shared menu groups and the offline bill status item, then pins the chat item
   * to the action bar. findItem has to find R.id.chat here or the call throws.
   */
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    AppContext.instance(appContext.applicationContext()).removeMenuGroups(menu)
    menu.removeItem(R.id.offlineBillStatus)
    menu.findItem(R.id.chat).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    super.onCreateOptionsMenu(menu, inflater)
  }

  /**
   * Used only in landscape. It selects position 0 in the list and builds that header's panel.
   */
  private fun selectFirstSetting() {
    requireView().findViewById<ListView>(R.id.settings_header_list).setSelection(0)
    showSelectedSetting(0)
  }

  /**
   * Dispatches on the header's display name, so a header whose name matches none of these strings
   * leaves every panel hidden. hideAllSettingDetails runs first so that only the chosen panel
   * stays visible.
   */
  fun showSelectedSetting(selectedSetting: SettingsHeaderModel) {
    hideAllSettingDetails()
    when (selectedSetting.name) {
      "Email Invoice" -> initializeEmailInvoiceSettings()
      "Data and Sync" -> initializeDataSyncSettings()
      "Privacy and Security" -> initializePrivacySecuritySettings()
      "Printers" -> initializePrinterSettings()
      "Scanners" -> initializeScannerSettings()
      "Weighing Scales" -> initializeWeighingScaleSettings()
      "Reset" -> initializeResetSettings()
      "Pos Print Profile" -> initializePosPrintProfileSettings()
      "Payments" -> initializePaymentsSettings()
      "General" -> initializeGeneralSettings()
      "Display" -> initializeDisplaySettings()
      "Print Profile" -> initializePrinterProfileSettings()
    }
  }

  /**
   * The general panel holds two sections, general rows and variant rows, and each is rebuilt from
   * its own builder list.
   */
  private fun initializeGeneralSettings() {
    requireView().findViewById<LinearLayout>(R.id.general_settings_main_layout).visibility =
      View.VISIBLE
    displaySettingDetails(settingsBuilder.buildGeneralSettingsData(), generalSettingsLayout)
    displaySettingDetails(settingsBuilder.buildVariantSettingsData(), variantSettingsLayout)
  }

  private fun initializeDisplaySettings() {
    requireView().findViewById<LinearLayout>(R.id.display_settings_main_layout).visibility =
      View.VISIBLE
    displaySettingDetails(settingsBuilder.buildDisplaySettingsData(), displaySettingsLayout)
  }

  /**
   * The printer panel holds three sections: printer rows, cash drawer rows and supported-printer
   * rows. Each one is rebuilt from the builder every time the panel opens.
   */
  private fun initializePrinterSettings() {
    requireView().findViewById<LinearLayout>(R.id.printer_settings_main_layout).visibility =
      View.VISIBLE
    displaySettingDetails(settingsBuilder.buildPrinterSettingsData(), printerSettingsLayout)
    displaySettingDetails(settingsBuilder.buildCashDrawerSettingData(), cashDrawerSettingsLayout)
    appSettings.isZoho
    displaySettingDetails(
      settingsBuilder.buildSupportedPrinterSettingsData(), supportedPrinterSettingsLayout)
  }

    /**
     * The profile and language sections are always built. The label and customisation sections,
     * and the views that wrap them, only become visible when appSettings.isZoho is false.
     */
    private fun initializePrinterProfileSettings() {
        val profileSettingsLayout =
            view!!.findViewById<LinearLayout>(R.id.print_profile_settings_main_layout)
        profileSettingsLayout.visibility = LinearLayout.VISIBLE
        val printerProfileSettingsData =
            settingsBuilder.buildSupportedPrintProfileSettingsData()
        displaySettingDetails(printerProfileSettingsData, printerProfileSettingsLayout)
        val printLanguagesSettingsData =
            settingsBuilder.buildSupportedPrintLanguagesSettingsData()
        displaySettingDetails(printLanguagesSettingsData, printLanguagesSettingsLayout)
        if (!appSettings.isZoho) {
            printLabelView.visibility = LinearLayout.VISIBLE
            printCustomizeView.visibility = LinearLayout.VISIBLE
            val printLabelSettingsData =
                settingsBuilder.buildPrintLablesSettingsData()
            displaySettingDetails(printLabelSettingsData, printLablesSettingsLayout)
            val printCustomizeSettingsData =
                settingsBuilder.buildPrintCustomizationSettingsData()
            displaySettingDetails(printCustomizeSettingsData, printCustomizeSettingsLayout)
        }
    }

    private fun initializeEmailInvoiceSettings() {
        val invoiceSettingsLayout =
            view!!.findViewById<LinearLayout>(R.id.email_invoice_settings_main_layout)
        invoiceSettingsLayout.visibility = LinearLayout.VISIBLE
        val emailInvoiceSettingsData = settingsBuilder.buildInvoiceSettingsData()
        displaySettingDetails(emailInvoiceSettingsData, emailInvoiceSettingsLayout)
    }

    /**
     * With no vendor payment, the payment header text is hidden and rows from
     * buildNoVendorPaymentSettingsData fill the payment layout.
     */
    private fun initializePaymentsSettings() {
        val paymentsLayout =
            view!!.findViewById<LinearLayout>(R.id.payment_settings_main_layout)
        paymentsLayout.visibility = LinearLayout.VISIBLE
        if (!paymentsRepository.hasVendorPayment()) {
            val paymentHeader =
                paymentsLayout.findViewById<TextView>(R.id.payment_layout_header)
            paymentHeader.visibility = TextView.GONE
            val noVendorPaymentSettingsData = settingsBuilder.buildNoVendorPaymentSettingsData()
            displaySettingDetails(noVendorPaymentSettingsData, paymentSettingsLayout)
        } else {
            val vendorPaymentsByGroups = paymentsRepository.vendorPaymentsByGroups()
            for ((_, value) in vendorPaymentsByGroups) {
                if (value.size > 0) {
                    for (payment in value) {
                        appContext.paymentVendorRepository().findVendor(payment.vendorCode)
                    }
                }
            }
        }
    }

    private fun initializeScannerSettings() {
        val scannerLayout = view!!.findViewById<LinearLayout>(R.id.scanner_settings_main_layout)
        scannerLayout.visibility = LinearLayout.VISIBLE
        val scannerSettingsData = settingsBuilder.buildScannerSettingsData()
        displaySettingDetails(scannerSettingsData, scannerSettingsLayout)
        val supportedScannerSettingsData = settingsBuilder.buildSupportedScannerSettingsData()
        displaySettingDetails(supportedScannerSettingsData, supportedScannerSettingsLayout)
    }

    /**
     * Rows are built only when a weighing scale is available. Otherwise no rows are added and the
     * placeholder text is made visible instead.
     */
    private fun initializeWeighingScaleSettings() {
        val weighingScaleLayout =
            view!!.findViewById<LinearLayout>(R.id.weighing_scale_settings_main_layout)
        weighingScaleLayout.visibility = LinearLayout.VISIBLE
        if (weighingScaleRepository.isWeighingScaleAvailable()) {
            val weighingScaleSettingsData = settingsBuilder.buildWeighingScaleSettingsData()
            displaySettingDetails(weighingScaleSettingsData, weighingScaleSettingsLayout)
        } else {
            val textView = weighingScaleLayout.findViewById<TextView>(R.id.no_weighing_scale_available)
            textView.visibility = TextView.VISIBLE
        }
    }

    private fun initializePrivacySecuritySettings() {
        val privacySecurityLayout =
            view!!.findViewById<LinearLayout>(R.id.privacy_security_settings_main_layout)
        privacySecurityLayout.visibility = LinearLayout.VISIBLE
        val privacySecuritySettingsData = settingsBuilder.buildPrivacySecuritySettingsData()
        displaySettingDetails(privacySecuritySettingsData, privacySecuritySettingsLayout)
    }

    /**
     * The data and sync panel also carries the help and feedback rows, filled into a second
     * layout.
     */
    private fun initializeDataSyncSettings() {
        val dataSyncLayout =
            view!!.findViewById<LinearLayout>(R.id.data_sync_settings_main_layout)
        dataSyncLayout.visibility = LinearLayout.VISIBLE

        val dataSyncSettingsData = settingsBuilder.buildDataSyncSettingsData()
        displaySettingDetails(dataSyncSettingsData, dataSyncSettingsLayout)

        val helpFeedbackSettingsData = settingsBuilder.buildHelpFeedbackSettingsData()
        displaySettingDetails(helpFeedbackSettingsData, helpFeedbackSettingsLayout)
    }

    private fun initializeResetSettings() {
        val resetSettingsLayout =
            view!!.findViewById<LinearLayout>(R.id.reset_settings_main_layout)
        resetSettingsLayout.visibility = LinearLayout.VISIBLE

        val resetSettingsData = settingsBuilder.buildResetSettingsData()
        displaySettingDetails(resetSettingsData, resetScaleSettingsLayout)
    }

    private fun initializePosPrintProfileSettings() {
        val posPrintLayout = view!!.findViewById<LinearLayout>(R.id.pos_print_settings_main_layout)
        posPrintLayout.visibility = LinearLayout.VISIBLE
        val posPrintProfileData = settingsBuilder.buildPosProfileSelection()
        displaySettingDetails(posPrintProfileData, posPrintProfileSettingsLayout)
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden panels take no space in the detail pane.
     */
    fun hideAllSettingDetails() {
        for (settingsDetailLayout in settingsDetailsLayouts) {
            settingsDetailLayout.visibility = LinearLayout.GONE
        }
    }

    /**
     * Builds one inflated row per SettingItemViewModel. removeAllViews runs first because panels
     * are rebuilt after many changes, and rebuilding has to replace the old rows rather than add
     * to them. An empty list leaves the layout empty.
     */
    private fun displaySettingDetails(settingsData: List<SettingItemViewModel>, layout: LinearLayout) {
        layout.removeAllViews()
        for (settingsItem in settingsData) {
            // Inflated without a parent, so the row's root layout params come from the defaults
            // addView applies later.
            val settingsLineItem: View = layoutInflater.inflate(R.layout.settings_line_item, null)
            val heading = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView
            val summary = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView
            val toggleSwitch = settingsLineItem.findViewById<View>(R.id.setting_item_switch) as Switch
            heading.text = settingsItem.heading
            summary.text = settingsItem.summary
            // A summary that is blank or only whitespace is collapsed, so the heading sits alone.
            summary.visibility = if (settingsItem.summary.trim() != "") View.VISIBLE else View.GONE
            // Only switch rows keep their switch. Every other type hides it and is made clickable,
            // so a tap on the row acts as the row's action.
            if (settingsItem.type != "switch") {
                val switchLayout = settingsLineItem.findViewById<View>(R.id.switch_layout) as LinearLayout
                switchLayout.visibility = View.GONE
                settingsLineItem.isClickable = true
                settingsLineItem.isFocusable = true
            }
            // The stored value is set before the change listener is attached below, so filling in
            // the initial state does not trigger a save.
            toggleSwitch.isChecked = getSwitchBoolean(settingsItem.tag)
            // Tag format is "<type>|<setting tag>"
            settingsLineItem.tag = settingsItem.type + "|" + settingsItem.tag
            // Disabled rows are ignored through isClickable. A switch row flips its switch, which
            // saves through the change listener. Any other type goes straight to invokeSettings
            // with the row's tag and its current heading as the dialog title.
            settingsLineItem.onClick {
                if (settingsLineItem.isClickable) {
                    if (settingsItem.type == "switch") {
                        invokeSwitchSettings(summary, toggleSwitch, settingsLineItem, heading)
                        return@onClick
                    }
                    invokeSettings(settingsLineItem.tag!!.toString(), heading.text.toString())
                }
            }
            // Every change, whether from the user or from code, calls invokeSettings with the new
            // state. Through saveSwitchSetting that stores the value, or defers it for
            // confirmation keys, and then runs postSaveOperations.
            toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                invokeSettings(settingsLineItem.tag!!.toString(), heading.text.toString(), isChecked);
                // Turning the printer on or off rebuilds the current panel, so dependent rows such
                // as the cash drawer switch recompute whether they are enabled.
                if (getSplitFromTag(settingsLineItem.tag.toString())[1] == "enable_printer")
                    showSelectedSetting(selectedPos)
                // When the action was refused, the switch is turned back off. That assignment
                // fires this same listener again with false before the flag is cleared below.
                if (isActionFailed) {
                    toggleSwitch.isChecked = java.lang.Boolean.FALSE
                    isActionFailed = false
                }
            }

            // Print profile panels get the horizontal design picker and no dividers. The test
            // looks only at the first item of the list, so it decides for the whole panel, and
            // createPrintDesignAdaper runs once for every row of such a panel.
            if (settingsData.get(0).tag == "selected_print_profile_model")
                createPrintDesignAdaper()
            layout.addView(settingsLineItem)
            if (settingsData.get(0).tag != "selected_print_profile_model")
                addSettingsDivider(layout)
            // Runs after onClick is attached, because setting a click listener makes a view
            // clickable again and would undo any disabling done here.
            disableViewBasedOnTagValue(settingsItem.tag, settingsLineItem, toggleSwitch)
        }
    }

    private fun invokeSwitchSettings(summary: TextView, s: Switch, settingsLineItem: View, heading: TextView) {
        // Flipping the switch fires its change listener, which passes the new checked value on to
        // invokeSettings.
        s.isChecked = !s.isChecked;
    }

    /**
     * Adjusts a single row by its key, using the stored printer and scale names, where "none"
     * means nothing is selected. For example, with printer_name "none" the printer_name row's
     * summary asks for a brand, the configure_printer row is greyed out and the enable_printer
     * switch is disabled.
     */
    private fun disableViewBasedOnTagValue(tag: String, settingsLineItem: View, s: Switch) {

        val printerName = AppPreferences.getString(appContext.applicationContext(), "printer_name", "none")
        val weighingScaleName = AppPreferences.getString(appContext.applicationContext(), "weighing_scale_name", "none");

        when (tag) {
            "printer_name" -> {
                if (printerName.equals("none", ignoreCase = true)) {
                    val t = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView;
                    t.text = getString(R.string.select_printer_brand);
                }
            }
            "configure_printer" -> {
                // There is nothing to configure for the A4 option or when no printer is chosen, so
                // the row is greyed out and taps are ignored. Otherwise the heading becomes the
                // configured-printer label and the summary shows the printer name.
                if (printerName.equals("A4 Printer", ignoreCase = true) || printerName.equals("none", ignoreCase = true)) {
                    val t = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView;
                    t.isEnabled = java.lang.Boolean.FALSE!!

                    val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
                    welcomeMessage.isEnabled = java.lang.Boolean.FALSE!!

                    val mTextView = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView
                    mTextView.setTextColor(Color.parseColor("#C2C2C2"))
                    settingsLineItem.isClickable = java.lang.Boolean.FALSE
                    settingsLineItem.isFocusable = java.lang.Boolean.FALSE
                } else {
                    val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
                    welcomeMessage.text = getString(R.string.configured_printer_label)

                    val t = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView;
                    t.text = printerName
                    settingsLineItem.isClickable = java.lang.Boolean.TRUE
                    settingsLineItem.isFocusable = java.lang.Boolean.TRUE
                }
            }
            "configure_weighing_scale" -> {
                // The scale row is compared against the same two names as the printer row. Only
                // the greyed-out case changes its text colour.
                if (weighingScaleName.equals("A4 Printer", ignoreCase = true) || weighingScaleName.equals("none", ignoreCase = true)) {
                    val t = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView;
                    t.isEnabled = java.lang.Boolean.FALSE!!

                    val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
                    welcomeMessage.isEnabled = java.lang.Boolean.FALSE!!

                    val mTextView = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView
                    mTextView.setTextColor(Color.parseColor("#C2C2C2"))
                    settingsLineItem.isClickable = java.lang.Boolean.FALSE
                    settingsLineItem.isFocusable = java.lang.Boolean.FALSE
                } else {
                    settingsLineItem.isClickable = java.lang.Boolean.TRUE
                    settingsLineItem.isFocusable = java.lang.Boolean.TRUE
                }
            }

            "enable_printer" -> {
                if (printerName.equals("none", ignoreCase = true)) {
                    disableSwitchSettingLineItem(settingsLineItem, s);
                }
            }
            "enable_weighing_scale" -> {
                // The heading names the selected scale when there is one and falls back to a
                // generic label when the name is "none".
                if (!weighingScaleName.equals("none", ignoreCase = true)) {
                    val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
                    welcomeMessage.text = getString(R.string.enable_scale) + " " + weighingScaleName
                } else {
                    val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
                    welcomeMessage.text = getString(R.string.enable_selected_weighing_scale)
                }
                if (weighingScaleName.equals("none", ignoreCase = true)) {
                    disableSwitchSettingLineItem(settingsLineItem, s);
                }
            }
            "enable_cash_drawer" -> {
                // The cash drawer switch can be used only when the printer switch is on and the
                // selected printer supports a drawer. For example, with the printer on but a
                // printer without drawer support, the row is disabled.
                val isPrinterOn = getSwitchBoolean("enable_printer")
                val selectedPrinterName = AppPreferences.getString(appContext.applicationContext(), "printer_name", "none")
                val isSetting = printerRepository.isCashDrawerSupported(selectedPrinterName)
                if (!(isPrinterOn && isSetting))
                    disableSwitchSettingLineItem(settingsLineItem, s);
            }
        }
    }

    // Greys out the line item and makes both the row and its switch non-interactive
    private fun disableSwitchSettingLineItem(settingsLineItem: View, s: Switch) {
        val welcomeMessage = settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView;
        welcomeMessage.isEnabled = java.lang.Boolean.FALSE!!
        (settingsLineItem.findViewById<View>(R.id.setting_item_heading) as TextView).setTextColor(Color.parseColor("#C2C2C2"))
        val t = settingsLineItem.findViewById<View>(R.id.setting_item_summary) as TextView;
        t.isEnabled = java.lang.Boolean.FALSE!!

        s.isEnabled = java.lang.Boolean.FALSE!!
        s.isClickable = java.lang.Boolean.FALSE
        s.isFocusable = java.lang.Boolean.FALSE
        settingsLineItem.isClickable = java.lang.Boolean.FALSE
        settingsLineItem.isFocusable = java.lang.Boolean.FALSE
    }

    private fun availablePrinters(): List<String> {
        return listOf("A4 Printer")
    }

    /**
     * Reads a switch's state from AppPreferences, with a default for each key; keys not listed
     * here fall back to AppSettings. Most listed keys default to false, but
     * enable_google_voice_support and display_product_price default to true, and
     * self_checkout_mode defaults to the current kiosk state.
     */
    private fun getSwitchBoolean(tag: String): Boolean {
        return when (tag) {
            "enable_printer" -> {
                AppPreferences.getBoolean(appContext.applicationContext(), "enable_printer", false)
            }
            "enable_cash_drawer" -> {
                // The drawer shows as on only when all three conditions hold. For example, printer
                // enabled and drawer stored on, but a printer without drawer support, gives false.
                val isPrinterEnabled = AppPreferences.getBoolean(appContext.applicationContext(), "enable_printer", false)
                val printerName = AppPreferences.getString(appContext.applicationContext(), "printer_name", "none")
                val cashDrawerSupported = printerRepository.isCashDrawerSupported(printerName)
                val isCashDrawerEnabled = AppPreferences.getBoolean(appContext.applicationContext(), "enable_cash_drawer", false)
                isPrinterEnabled && cashDrawerSupported && isCashDrawerEnabled
            }
            "share_usage_statistics" ->{
                AppPreferences.getBoolean(appContext.applicationContext(), "share_usage_statistics", false)
            }
            "display_stock" -> {
                AppPreferences.getBoolean(appContext.applicationContext(), "display_stock", false)
            }
            "enable_crash_reporting" -> {
                AppPreferences.getBoolean(appContext.applicationContext(), "enable_crash_reporting", false)
            }
            "enable_weighing_scale" ->{
                AppPreferences.getBoolean(appContext.applicationContext(), "enable_weighing_scale", false)
            }
            "enable_google_voice_support" ->{
                AppPreferences.getBoolean(appContext.applicationContext(), "enable_google_voice_support", true)
            }
            "include_email_address" ->{
                AppPreferences.getBoolean(appContext.applicationContext(),"include_email_address",false)
            }
            "display_product_price" -> {
                AppPreferences.getBoolean(appContext.applicationContext(),"display_product_price",true)
            }
            "self_checkout_mode" ->{
                AppPreferences.getBoolean(appContext.applicationContext(), "self_checkout_mode",Kiosk.init().isKioskMode)
            }
            else -> {
                appSettings.getBooleanPreference(tag)
            }
        }
    }

    /**
     * Adds a horizontal wrapper under a row that holds a view spanning the full width and exactly
     * 1 pixel tall, filled with a fixed colour, to act as a separator.
     */
    private fun addSettingsDivider(layout: LinearLayout) {
        val dividerLayout = LinearLayout(activity as Context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        View(activity as Context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            backgroundColor = Color.parseColor("#E2E8F3")
        }.also { dividerLayout.addView(it) }
        layout.addView(dividerLayout)
    }

    /**
     * Opens a header by its list position. A negative position, such as ListView's invalid
     * position, is ignored. In portrait the header list is swapped for the detail pane and the
     * home button is set to go back. notifyDataSetChanged then redraws the headers so the
     * highlight follows selectedPos.
     */
    internal fun showSelectedSetting(adapterPosition: Int) {
        if (adapterPosition < 0) return
        if (AppSettings.isPortrait()) {
            val rlSettingsDetailLayout = requireView().find<RelativeLayout>(R.id.settings_detail_layout)
            rlSettingsDetailLayout.visibility = View.VISIBLE
            val centerLineLayout = requireView().find<LinearLayout>(R.id.settings_header)
            centerLineLayout.visibility = View.GONE
            appContext.activityContext().navigationWrapper.shouldGoBackOnHomePress(true, appContext.activityContext().toolbar)

        }
        showSettingsDetails(adapterPosition)
        settingsHeaderAdapter.notifyDataSetChanged()
    }

    /**
     * Maps a list position to its header model, then records the position. A position past the end
     * of settingHeaders throws.
     */
    private fun showSettingsDetails(position: Int) {
        showSelectedSetting(settingHeaders[position])
        selectedPos = position
    }

    /**
     * Writes the value to both AppSettings and AppPreferences, so the two stores hold the same
     * value.
     */
    private fun saveBooleanPreference(tag: String, dataToSave: Boolean) {
        appSettings.setBooleanPreference(tag, dataToSave)
        AppPreferences.putBoolean(appContext.applicationContext(), tag, dataToSave)
    }

    private fun saveToPreference(tag: String, dataToSave: String) {
        saveStringPreference(tag, dataToSave)
    }

    /**
     * Keys that need confirmation are not written here; their postSaveOperations branch stores
     * them once the user confirms. postSaveOperations runs in both cases.
     */
    private fun saveStringPreference(tag: String, dataToSave: String) {
        if (!performStoreOperationAfterConfirmation(tag)) {
            appSettings.setStringPreference(tag, dataToSave)
            AppPreferences.putString(appContext.applicationContext(), tag, dataToSave)
        }
        postSaveOperations(tag, null, dataToSave)
    }

    /**
     * Matches the label without regard to case. The auto and landscape labels map to their
     * constants, and anything else, including unknown text, maps to portrait. For example,
     * "LANDSCAPE" gives SCREEN_ORIENTATION_LANDSCAPE.
     */
    private fun getOrientationInt(orientation: String): Int {
        return if (orientation.equals(autoOrientation.first, true)) {
            autoOrientation.second
        } else if (orientation.equals(landscape.first, true)) {
            landscape.second
        } else {
            portrait.second
        }
    }

    /**
     * Follows the same split as saveStringPreference, but for boolean keys. The key must not be
     * null, or the !! throws.
     */
    private fun saveSwitchSetting(key: String?, status: Boolean) {
        if (!performStoreOperationAfterConfirmation(key!!)) {
            saveBooleanPreference(key, status)
        }
        postSaveOperations(key, status, null)
    }

    /**
     * Lists the keys whose value the save helpers skip. For these keys postSaveOperations, or a
     * dialog it opens, stores the value after a prompt, an install check or a password.
     */
    private fun performStoreOperationAfterConfirmation(tag: String): Boolean {
        return when (tag) {
            "current_language_name",
            "enable_sdk_barcode",
            "is_livestock_in_internet_mode",
            "SELECTED_ORIENTATION",
            "self_checkout_mode" -> true
            else -> false
        }
    }

    /**
     * The default false is used for taps on rows that are not switches, where the state is
     * ignored.
     */
    private fun invokeSettings(tag: String, title: String, toggleStatus: Boolean = false) {
        invokeBasedOnType(tag, title,toggleStatus)
    }

    /**
     * Applies the side effects of a key that was just saved or is waiting for confirmation.
     * booleandDataToSave is set for switch keys and stringDataToSave for string keys; the other
     * one is null. Keys not listed do nothing more.
     */
    fun postSaveOperations(key: String, booleandDataToSave: Boolean?, stringDataToSave: String?) {
        when (key) {
            "enable_printer" -> {
                // The print-invoice action follows the printer switch, the peripherals bundle is
                // rebuilt, and turning the printer on binds the print service.
                booleandDataToSave?.let {
                    appSettings.setBooleanPreference("invoice_action_detailPrint Invoice", booleandDataToSave)
                }
                appContext.updatePeripheralsBundle()
                // the printer app is bound now, not only when the sales screen starts again
                if (booleandDataToSave == true) appContext.peripheralController().peripheralBinder().bindToPrintService()
            }
            "print_label_lang" -> {
                appContext.updatePeripheralsBundle()
            }
            "printer_name" -> {
                // Choosing a different printer turns the printer and cash drawer switches off in
                // AppPreferences, so the new printer has to be enabled again.
                AppPreferences.putBoolean(appContext.applicationContext(), "enable_printer", false)
                AppPreferences.putBoolean(appContext.applicationContext(), "enable_cash_drawer", false)
            }
            "enable_weighing_scale", "enable_cash_drawer" ->{
                appContext.updatePeripheralsBundle()
            }
            "right_hand_mode_switch" ->{
                AppPreferences.getBoolean(context, "right_hand_mode_switch", false)
            }
            "weighing_scale_name" -> {
                // Choosing a different scale likewise turns the scale switch off and rebuilds the
                // peripherals bundle.
                AppPreferences.putBoolean(appContext.applicationContext(), "enable_weighing_scale", false)
                appContext.updatePeripheralsBundle()
            }
            "enable_google_voice_support" -> {
                appContext.updateConfigurationsBundleForTender()
            }
            "matrix_category" -> {
                // Stores the 1-based position of the chosen category among the CATEGORY_NAMES
                // keys. For example, the third key gives "3", and a name not among the keys gives
                // indexOf -1 plus 1, which is "0".
                val matrixItemCategoryName = AppConstants.AppSettingsConstants.CATEGORY_NAMES.keys
                appSettings.setMatrixItemCategoryId((matrixItemCategoryName.indexOf(appSettings.matrixItemCategory) + 1).toString())
            }
            "self_checkout_mode" -> {
                // Acts only while kiosk mode is off in AppPreferences. The value itself is saved
                // later by askPasswordToEnterKiosk.
                if(!AppPreferences.getBoolean(appContext.applicationContext(), "self_checkout_mode",Kiosk.init().isKioskMode)){
                    kioskModeInitializing(booleandDataToSave)
                }
            }
            "current_language_name" -> {
                val appSettingsKey = key
                // The language is stored in both stores and applied only when the user accepts the
                // restart prompt. The prompt does not appear while carts hold items.
                showPromptForRestart(fetchString(R.string.force_full_sync_app), "Please close the application and open it again to change the language.") {
                    appSettings.setStringPreference(appSettingsKey, stringDataToSave!!)
                    AppPreferences.putString(appContext.applicationContext(), appSettingsKey, stringDataToSave)
                    appContext.languageRepository().changeLanguageAndRestart(appSettings.getStringPreference(appSettingsKey), activity!!)
                }
            }
            "SELECTED_ORIENTATION" -> {
                showPromptForRestart(fetchString(R.string.change_orientation), fetchString(R.string.restart_sellquick_to_apply),
                    {
                        // The chosen label is converted to an orientation integer before it is
                        // saved, and then the application restarts.
                        AppPreferences.putInteger(appContext.applicationContext(), "SELECTED_ORIENTATION", getOrientationInt(stringDataToSave!!))
                        AppContext.instance(appContext.applicationContext()).resetFunctionalities().restartApplication(appContext.activityContext())
                    })
            }
            "is_livestock_in_internet_mode" -> {
                // Turning this on waits for the warning dialog to be acknowledged; turning it off
                // saves at once.
                showWarningDialog(fetchString(R.string.billing_maybe_slow_during_livestock_in_internet), booleandDataToSave)
            }
            "enable_sdk_barcode" -> {
                initializeBarcodeScanner(stringDataToSave)
            }
            "is_in_internet_mode" -> {
                // Points the register store at the internet or the intranet base URL to match the
                // switch. The !! relies on this key arriving from a switch.
                if (booleandDataToSave!!) {
                    registerStoreOperations.saveBaseUrl(registerStoreOperations.getInternetUrl())
                } else {
                    registerStoreOperations.saveBaseUrl(registerStoreOperations.getIntranetUrl())
                }

            }
        }
    }

    /**
     * Opens a single-choice list dialog for a string key. The stored value's index is preselected,
     * or 0 when the value is not in the list; with duplicate entries the last match wins.
     * autoDismiss is off, so every path below dismisses the dialog itself.
     */
    private fun callCheckBoxDialog(itemList: List<String>, title: String, tag: String, shouldShowWarning: Boolean = false, warningMessage: String = "") {
        var selectedIndexedValue = 0
        val selectedData = getSelectedData(tag)
        itemList.forEachIndexed { index, itemKey ->
            if (itemKey == selectedData) {
                selectedIndexedValue = index
            }
        }

        MaterialDialog.Builder(activity!!)
                .title(title)
                .items(itemList)
                .itemsCallbackSingleChoice(selectedIndexedValue, object : ListCallbackSingleChoice {
                    override fun onSelection(dialog: MaterialDialog?, view: View?, which: Int, text: CharSequence?): Boolean {
                        // alwaysCallSingleChoiceCallback makes each tap land here. Tapping the
                        // item already selected just closes the dialog. Tapping another item saves
                        // it, or asks first when shouldShowWarning is set.
                        if (selectedIndexedValue == which) {
                            dialog?.dismiss()
                            return true
                        } else {
                            if (shouldShowWarning) {
                                callConfirmationDialog(title, warningMessage, tag, itemList[which], dialog!!)
                            } else {
                                saveToPreference(tag, itemList[which])
                            }
                            // Rebuilds the panel so the row's summary shows the new value. When a
                            // warning is shown, this runs before the confirmation is answered.
                            showSelectedSetting(selectedPos)
                            dialog?.dismiss()
                        }
                        return true
                    }
                })
                .negativeText("Cancel")
                .onNegative { materialDialog, dialogAction -> materialDialog.cancel() }
                .alwaysCallSingleChoiceCallback()
                .cancelable(true)
                .autoDismiss(false).show()!!.apply {
                    // Keeps the button labels in the case they were given rather than upper case,
                    // as the other dialogs below also do.
                    getActionButton(DialogAction.POSITIVE).isAllCaps = false
                    getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                }
    }

    /**
     * A second dialog over the list. OK saves the value and closes both dialogs; Cancel closes
     * both without saving.
     */
    private fun callConfirmationDialog(title: String, content: String, tag: String, dataToSave: String, parentDialog: MaterialDialog) {
        MaterialDialog.Builder(activity!!).title(title).positiveText(getString(R.string.ok))
                .negativeText(R.string.cancel)
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .onPositive(object : SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        saveToPreference(tag, dataToSave)
                        parentDialog.dismiss()
                        dialog.dismiss()
                    }
                })
                .onNegative(object : SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        dialog.dismiss()
                        parentDialog.dismiss()
                    }
                }).show()!!.apply {
                    getActionButton(DialogAction.POSITIVE).isAllCaps = false
                    getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                }
    }

    /**
     * Opens a free-text editor prefilled with the current AppSettings value, and empty input is
     * allowed. OK reads the edit text directly, so the saved value is what the field holds at that
     * moment. It goes through saveToPreference, so postSaveOperations runs for the key too.
     */
    private fun callTextDialog(title: String, tag: String) {
        val currentValue = appSettings.getStringPreference(tag)
        var dataToSave = ""
        MaterialDialog.Builder(activity!!).title(title)
                .positiveText(getString(R.string.ok))
                .negativeText(R.string.cancel)
                .input("", currentValue, true) { dialog, input -> dataToSave = input.toString() }
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorAccent)
                .onPositive(object : SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        dataToSave = dialog.inputEditText?.text.toString()
                        saveToPreference(tag, dataToSave)
                        dialog.dismiss()
                    }
                })
                .onNegative(object : SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        dialog.dismiss()
                    }
                }).show()!!.apply {
                    getActionButton(DialogAction.POSITIVE).isAllCaps = false
                    getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                }
    }

    /**
     * Opens the URL with ACTION_VIEW. startActivity throws ActivityNotFoundException when no app
     * can handle the intent.
     */
    private fun targetIntentUri(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        startActivity(browserIntent)
    }

    /**
     * Only the terms and privacy keys open a page; any other url key does nothing.
     */
    private fun startUrlIntent(tag: String) {
        when (tag) {
            "terms_of_use" -> {
                targetIntentUri("https://www.product.example/in/terms.html")
            }
            "privacy_policy" -> {
                targetIntentUri("https://www.company.example/privacy.html")
            }
        }
    }

    /**
     * Splits the row tag into type and key and dispatches on the type. switch saves the state, url
     * opens a page, text and checkbox open dialogs, and any other type goes to callCustomDialog by
     * key. For example, "checkbox|printer_name" opens the printer list.
     */
    private fun invokeBasedOnType(tag: String, title: String, isChecked: Boolean) {
        val dataArray = getSplitFromTag(tag)
        val type = dataArray[0]
        val key = dataArray[1]
        when (type) {
            "switch" -> {
                saveSwitchSetting(key, isChecked)
            }
            "url" -> {
                startUrlIntent(key)
            }
            "text" -> {
               callTextDialog(title, key)
            }
            "checkbox" -> {
                callCheckBoxDialog(getDialogData(key), title, key)
            }
            else -> {
                callCustomDialog(key)
            }
        }
    }

    /**
     * Offers to open the barcode app's install target taken from BarcodeFactory. The dismiss
     * listener runs however the dialog closes, including after OK, so the barcode setting is left
     * off with value "None" and has to be chosen again after installing.
     */
    fun installMissingApplication(newValue: Any, context: Context) {
        val barcodeFactory = BarcodeFactory(context)
        val action = barcodeFactory.getBarcodeAction(newValue.toString())
        val message = fetchString(R.string.barcode_app_install_message)
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message).setPositiveButton(android.R.string.ok) { _, _ -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action))) }.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        AppPreferences.putBoolean(appContext.applicationContext(),
                                "enable_sdk_barcode", false)
                        AppPreferences.putString(appContext.applicationContext(),
                                "enable_sdk_barcode_value", "None")
                    }
                })
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Enabling kiosk mode needs an open session and an empty cart. Each refusal shows a toast and
     * sets isActionFailed, so the switch listener turns the switch back off.
     */
    private fun kioskModeInitializing(dataToSave: Boolean?) {
        val isSessionOpen = appContext.sessionRepository().isSessionOpen
        if (!isSessionOpen) {
            toast!!.infoToast(fetchString(R.string.please_session_to_enable_to_kiosk))
            isActionFailed = true
            return
        } else if (appContext.activityContext().isCartNotEmpty) {
            toast!!.errorToast(fetchString(R.string.clear_cart_for_enabling_kiosk_mode))
            isActionFailed = true
            return
        }
        val kioskPasswordDetails = Kiosk.init().kioskPassword
        // With a kiosk password set, the user confirms and then types the password. Without one,
        // authentication is shown instead.
        when (kioskPasswordDetails.isNotEmpty()) {
            true -> {
                MaterialDialog.Builder(activity!!)
                        .title(fetchString(R.string.enter_kiosk_mode))
                        .content(fetchString(R.string.restart_sellquick_to_apply))
                        .positiveText(fetchString(R.string.ok))
                        .onPositive { _, _ -> askPasswordToEnterKiosk(dataToSave) }
                        .positiveColorRes(R.color.colorAccent)
                        .negativeColorRes(R.color.colorAccent).show()!!.apply {
                            getActionButton(DialogAction.POSITIVE).isAllCaps = false
                            getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                        }
            }
            false -> {
                // No kiosk password set yet: authenticate first
                if (authenticationFragment != null) return
                authenticationFragment = AuthenticationFragment.instance("self_checkout_mode_enable")
                authenticationFragment!!.show(activity!!.fragmentManager, "")
            }
        }
    }

    /**
     * Blank input becomes the empty string, which cannot match here, because this path runs only
     * when a password exists. A match stores self_checkout_mode and restarts the application; a
     * mismatch only shows an error toast. The dialog cannot be cancelled by tapping outside it.
     */
    private fun askPasswordToEnterKiosk(dataToSave: Boolean?) {
        MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.enter_kiosk_mode))
                .content(fetchString(R.string.please_enter_password_to_turn_on_kiosk_mode))
                .cancelable(false)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("Password", null, true, object : InputCallback {
                    override fun onInput(dialog: MaterialDialog, input: CharSequence?) {
                        val typedPassword = if (!input.isNullOrBlank()) input.toString() else ""
                        val password = Kiosk.init().kioskPassword
                        if (typedPassword == password) {
                            AppPreferences.putBoolean(appContext.applicationContext(),
                                    "self_checkout_mode", dataToSave!!)
                            AppContext.instance(appContext.applicationContext()).resetFunctionalities().restartApplication(appContext.activityContext())
                        } else {
                            toast!!.errorToast(fetchString(R.string.enter_correct_password))
                        }
                    }
                })
                .positiveText(fetchString(R.string.done))
                .onPositive { dialog, _ -> dialog.dismiss() }
                .negativeText(fetchString(R.string.forgot_password))
                .onNegative(object : SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        // Forgot password opens authentication with the reset-password tag, while
                        // this dialog stays as it is.
                        AuthenticationFragment.instance("self_checkout_mode_reset_password").show(activity!!.fragmentManager, "")
                    }
                }).negativeColorRes(R.color.colorAccent).show()!!.apply {
                    getActionButton(DialogAction.POSITIVE).isAllCaps = false
                    getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                }
    }

    /**
     * Stores the barcode choice in AppPreferences. "None", in any case, turns it off. Any other
     * choice is enabled only when the SDK barcode app is installed; otherwise the install prompt
     * opens and the setting stays off with value "None".
     */
    private fun initializeBarcodeScanner(stringDataToSave: String?) {
        val barcodeFactory = BarcodeFactory(activity)
        if (!stringDataToSave.equals("None", true)) {
            val isNotAlreadyInstalled = !AppInspector.isAppInstalled(activity, barcodeFactory.buildSDKBarcodeIntent())
            if (isNotAlreadyInstalled) {
                installMissingApplication(stringDataToSave!!, activity!!)
                AppPreferences.putBoolean(appContext.applicationContext(),
                        "enable_sdk_barcode", false)
                AppPreferences.putString(appContext.applicationContext(),
                        "enable_sdk_barcode_value", "None")
            } else {
                AppPreferences.putBoolean(appContext.applicationContext(),
                        "enable_sdk_barcode", true)
                AppPreferences.putString(appContext.applicationContext(),
                        "enable_sdk_barcode_value", stringDataToSave)
            }
        } else {
            AppPreferences.putBoolean(appContext.applicationContext(),
                    "enable_sdk_barcode", false)
            AppPreferences.putString(appContext.applicationContext(),
                    "enable_sdk_barcode_value", stringDataToSave)
        }
    }

    /**
     * The reverse of getOrientationInt. The auto constant gives the auto label and the landscape
     * constant gives the landscape label. Anything else, including null, gives the portrait label.
     */
    private fun getOrientationValue(orientation: Int?): String {
        val isNotAuto = autoOrientation.second != orientation
        return if (!isNotAuto) autoOrientation.first
        else if (landscape.second != orientation) portrait.first else landscape.first
    }

    /**
     * Returns the current value used to preselect a list dialog. Three keys live in AppPreferences
     * with their own defaults, and the orientation is stored as an integer and turned back into a
     * label; all other keys come from AppSettings.
     */
    private fun getSelectedData(key: String): String {
        if (key == "enable_sdk_barcode")
            return AppPreferences.getString(appContext.applicationContext(), "enable_sdk_barcode_value", "None")
        if (key == "SELECTED_ORIENTATION")
            return getOrientationValue(AppPreferences.getInteger(appContext.applicationContext(), key, autoOrientation.second))
        if (key == "Print Type")
            return AppPreferences.getString(appContext.applicationContext(),"Print Type","Sellquick Print")
        return appSettings.getStringPreference(key)
    }

    /**
     * Returns without showing anything when held or pending carts exist, and hasItemsInCart has
     * already shown a toast explaining why. Otherwise the task is handed to RestartPromptCallback
     * on the close-app button, and cancel does nothing.
     */
    private fun showPromptForRestart(title: String, description: String, task: () -> Unit) {
        if (hasItemsInCart())
            return
        val dialog = MaterialDialog.Builder(activity!!)
                .title(title)
                .content(description)
                .positiveText(fetchString(R.string.close_app))
                .negativeText(fetchString(R.string.cancel))
                .onPositive(RestartPromptCallback(task))
                .negativeColorRes(R.color.colorSecondaryAccent)
                .show()
        val positiveActionButton = dialog.getActionButton(DialogAction.POSITIVE)
        positiveActionButton.isAllCaps = false
        val negativeActionButton = dialog.getActionButton(DialogAction.NEGATIVE)
        negativeActionButton.isAllCaps = false
    }

    /**
     * Turning the mode on saves only after OK is pressed on a warning that cannot be cancelled.
     * Turning it off saves at once. In both cases AppPreferences and AppSettings are written.
     */
    private fun showWarningDialog(title: String, dataToSave: Boolean?) {
        if (dataToSave == true) {
            val confirmActionButton = MaterialDialog.Builder(activity!!)
                    .title(fetchString(R.string.warning))
                    .content(title)
                    .positiveText(fetchString(R.string.ok))
                    .cancelable(false)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            AppPreferences.putBoolean(appContext.applicationContext(), "is_livestock_in_internet_mode", dataToSave!!)
                            appSettings.setBooleanPreference("is_livestock_in_internet_mode", dataToSave!!)
                        }
                    })
                    .show()
                    .getActionButton(DialogAction.POSITIVE)
            confirmActionButton.isAllCaps = false
        } else {
            AppPreferences.putBoolean(appContext.applicationContext(), "is_livestock_in_internet_mode", dataToSave!!)
            appSettings.setBooleanPreference("is_livestock_in_internet_mode", dataToSave)
        }
    }

    /**
     * Splits on every "|", so "switch|enable_printer" gives [switch, enable_printer]. Callers read
     * only indexes 0 and 1.
     */
    private fun getSplitFromTag(tag: String): Array<String> {
        return tag.split("|").toTypedArray()
    }

    /**
     * Returns the options for checkbox keys; unknown keys give an empty list, so the dialog opens
     * with nothing to pick.
     */
    private fun getDialogData(key: String): List<String> {
        return when(key) {
            "printer_name"  ->  appContext.printerRepository().availablePrinterNames()
                    .apply { add(0, "none") }
            "Print Type"  ->  {
                // Print Type offers both options only when the admin flag is set in
                // AppPreferences; otherwise POS Print is the only choice.
                if (!AppPreferences.getBoolean(appContext.activityContext().applicationContext, "admin_enabled_sellquick_print", false)){
                    listOf("POS Print")
                }
                else {
                    listOf("Sellquick Print", "POS Print")
                }
            }
            "printLogoSizeType" -> {listOf("Small", "Medium", "Large")}
            "current_language_name" -> {
                // The language list is cut to two entries when isZoho is true.
                if (appSettings.isZoho()) listOf("English (en)", "Tamil (ta)")
                else listOf("English (en)", "Tamil (ta)", "French (fr)", "Portuguese (pt)")
            }
            "print_label_lang"  ->  getPrintLanguageList()
            "matrix_category" ->    getPrintMatrixCategoryList()
            "grid_size"           ->  getGridSizeList()
            "display_items_as_grid_or_list" ->  listOf("Grid")
            "SELECTED_ORIENTATION" -> {
                listOf(landscape.first, portrait.first, autoOrientation.first)
            }
            "weighing_scale_name" -> {
                getAllAvailabvleWeighingScales()
            }
            "enable_sdk_barcode" -> {
                listOf("None","Socket Mobile")
            }
            "companyInfoType" -> listOf("company Info", "organization Info")
            else                    ->  listOf()
        }
    }

    /**
     * Index 0 is "none", which disableViewBasedOnTagValue treats as no scale selected.
     */
    private fun getAllAvailabvleWeighingScales(): ArrayList<String> {
        val supportedWeighingScales = weighingScaleRepository.availableWeighingScaleNames()
        supportedWeighingScales.add(0, "none")
        return supportedWeighingScales
    }

    /**
     * Sorts the keys descending as strings, not numbers, and on mobile keeps only "Auto Fit" and
     * numeric keys up to 4. For example, keys "Auto Fit", "10", "4" and "3" sort to "Auto Fit",
     * "4", "3", "10", and mobile keeps "Auto Fit", "4" and "3".
     */
    private fun getGridSizeList(): ArrayList<String> {
        var data = java.util.ArrayList<String>()
        ProductGridAdapter.gridSize.keys.sortedDescending().forEach { data.add(it) }
        // On mobile only "Auto Fit" and sizes up to 4 are offered
        if(appSettings.isMobile())
            data = data.filter { it == "Auto Fit" || it.toInt() <= 4 }.toCollection(ArrayList())
        return data
    }

    /**
     * When isZoho is true only two fixed labels are returned; otherwise every
     * PRINT_LABEL_LANGUAGES key is returned in map order.
     */
    private fun getPrintLanguageList(): List<String> {
        val data = java.util.ArrayList<String>()
        AppConstants.AppSettingsConstants.PRINT_LABEL_LANGUAGES.keys.forEach { data.add(it) }
        return if(appSettings.isZoho()) {
            listOf("English (en)", "Tamil (ta)")
        }else{
            data.toList()
        }
    }

    /**
     * postSaveOperations derives the 1-based matrix category id from the position of a name in
     * this same key order.
     */
    private fun getPrintMatrixCategoryList(): List<String> {
        val data = java.util.ArrayList<String>()
        AppConstants.AppSettingsConstants.CATEGORY_NAMES.keys.forEach { data.add(it) }
        return data
    }

    /**
     * Opens the dialog for a custom key; keys not listed do nothing. Most fragments here use the
     * framework fragmentManager, but Pos Print Profile uses supportFragmentManager.
     */
    private fun callCustomDialog(key: String) {
        when (key) {
            "print_customize"               ->  CustomisePrintFragment().show(activity!!.fragmentManager, "")
            "Invoice Action"                ->  showInvoiceActionDialog()
            "repost_sales"                  ->  repostSalesDialog()
            "supported_printers"            ->  supportedPrintersDialog()
            "supported_scanners"            ->  supportedScannersDialog()
            "configure_scanner"             ->  configureScanner()
            "display_item_search_preference"->  showSearchActionDialog()
            "force_full_sync"               ->  forceFullSyncDialog()
            "configure_weighing_scale"      ->  configureWeighingScale()
            "pdf_files_count_limit"         ->  showPdfFilesCountLimitTextDialog()
            "Pos Print Profile"        ->  PosPrintProfileFragment().show(activity!!.supportFragmentManager, "")
            "delete_all_pdfs"               ->  showPromptAndDeleteAllPdfs()
            "report_issue"                  ->  showReportIssueModal()
            "configure_printer"             ->  configurePrinter()
            "reset_app"                     ->  showResetAppModal()
        }
    }

    /**
     * Preselects the index of every search option that AppSettings has enabled. indexOf returns
     * the first match, so duplicate labels would share one index.
     */
    private fun showSearchActionDialog() {
        val data = AppConstants.itemSearchOptions()
        val arrayList = arrayListOf<Int>()
        data.map{  if(appSettings.getSearchItemOptions(it)) arrayList.add(data.indexOf(it)) }
        val dialog = buildSearchActionDialog(arrayList, data)
        dialog?.getActionButton(DialogAction.POSITIVE)?.isAllCaps = false
        dialog?.getActionButton(DialogAction.NEGATIVE)?.isAllCaps = false
    }

    /**
     * The multi-choice callback hands the checked labels to itemSearchMultiSelection and returns
     * its result.
     */
    private fun buildSearchActionDialog(checked: ArrayList<Int>, itemSearchOptions: ArrayList<String>): MaterialDialog? {
        return MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.select_item_search_options))
                .items(AppConstants.itemSearchOptions())
                .itemsCallbackMultiChoice(checked.toTypedArray(), object : MaterialDialog.ListCallbackMultiChoice {
                    override fun onSelection(dialog: MaterialDialog?, indexes: Array<Int>?, sequences: Array<CharSequence>): Boolean {
                        return itemSearchMultiSelection(sequences, itemSearchOptions)
                    }
                })
                .positiveText(fetchString(R.string.done))
                .negativeText(fetchString(R.string.cancel))
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .show()
    }

    /**
     * With at least one label checked, every option is saved on or off depending on whether it was
     * checked. For example, options A, B and C with only B checked save A off, B on and C off.
     * With nothing checked, nothing is saved, an error dialog opens and false is returned.
     */
    private fun itemSearchMultiSelection(newlySelectedColumns: Array<CharSequence>, itemSearchOptions: ArrayList<String>): Boolean {
        if (newlySelectedColumns.isNotEmpty()) {
            itemSearchOptions.map { appSettings.setItemSearchActions(it, newlySelectedColumns.contains(it)) }
            return true
        } else {
            showSearchPreferenceSelectionErrorDialog()
            return false
        }
    }

    private fun showSearchPreferenceSelectionErrorDialog() {
        val okActionButton = MaterialDialog.Builder(activity!!)
                .title(getString(R.string.item_search_preference_title))
                .content(getString(R.string.item_search_preference_error_content))
                .negativeText(fetchString(R.string.ok))
                .cancelable(true)
                .show()
                .getActionButton(DialogAction.NEGATIVE)
        okActionButton.isAllCaps = false
    }

    /**
     * The delete itself runs in DeleteAllPdfsDialogCallback, which receives this fragment; cancel
     * does nothing.
     */
    private fun showPromptAndDeleteAllPdfs() {
        val dialog = MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.delete_all_pdfs))
                .content(fetchString(R.string.delete_all_pdfs_message))
                .positiveText(fetchString(R.string.delete))
                .negativeText(fetchString(R.string.cancel))
                .positiveColorRes(R.color.sellquick_red)
                .onPositive(DeleteAllPdfsDialogCallback(this))
                .show()
        val positiveActionButton = dialog.getActionButton(DialogAction.POSITIVE)
        positiveActionButton.isAllCaps = false
        val negativeActionButton = dialog.getActionButton(DialogAction.NEGATIVE)
        negativeActionButton.isAllCaps = false
    }

    /**
     * Initial checks come from shouldShowInvoiceAction, with membership in checkedByDefault as the
     * fallback for actions never stored.
     */
    private fun showInvoiceActionDialog() {
        val invoiceActionTypes = AppConstants.invoiceActionType()
        val selectedInvoiceActionInitially: MutableList<Int> = arrayListOf()
        invoiceActionTypes.forEach {
            val checkedByDefault = AppConstants.checkedByDefault().contains(it)
            if (appSettings.shouldShowInvoiceAction(it, checkedByDefault)) {
                selectedInvoiceActionInitially.add(invoiceActionTypes.indexOf(it))
            }
        }
        val invoiceActionDialog = MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.select_invoice_actions))
                .items(AppConstants.invoiceActionType())
                .itemsCallbackMultiChoice(selectedInvoiceActionInitially.toTypedArray(),
                        object : MaterialDialog.ListCallbackMultiChoice {
                            override fun onSelection(materialDialog: MaterialDialog?, which: Array<out Int>?,
                                                     text: Array<out CharSequence>?): Boolean {
                                // Every action is saved as checked or not checked. The exception
                                // is a checked Email Invoice while the SQ_EINV configuration is
                                // off: that opens an alert, leaves Email Invoice unsaved and
                                // returns false, while the other actions are still saved.
                                var isDialogDismissalAllowed = true
                                invoiceActionTypes.forEach { invoiceAction ->
                                    if (invoiceAction == "Email Invoice") {
                                        if (text!!.contains("Email Invoice") && !appContext.configurationFactory().configForKey("SQ_EINV").switchValue()) {
                                            val alertMessage = fetchString(R.string.email_invoice_disabled_message)
                                            val alertMessageTitle = fetchString(R.string.email_invoice_disabled)
                                            MaterialDialog.Builder(activity!!)
                                                    .title(alertMessageTitle)
                                                    .content(alertMessage)
                                                    .negativeText(fetchString(R.string.ok))
                                                    .cancelable(true)
                                                    .show().getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                                            isDialogDismissalAllowed = false
                                        } else {
                                            appSettings.setInvoiceAction(invoiceAction, text!!.contains(invoiceAction))
                                        }
                                    } else {
                                        appSettings.setInvoiceAction(invoiceAction, text!!.contains(invoiceAction))
                                    }
                                }
                                return isDialogDismissalAllowed
                            }
                        }
                ).positiveText(fetchString(R.string.done))
                .negativeText(fetchString(R.string.cancel))
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .show()
        invoiceActionDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        invoiceActionDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    /**
     * An empty stored value and an empty input both mean "1000". The dialog text tells the user
     * that 0 removes the limit.
     */
    private fun showPdfFilesCountLimitTextDialog() {
        val existingLimit = appSettings.getStringPreference("pdf_files_count_limit").let {
            if (it == "") {
                "1000"
            } else it
        }
        var inputValue = ""
        // Lets the text watcher skip callbacks where the text has not changed since the last
        // check.
        var previousInput = ""
        val builder = MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.pdf_files_count_limit))
                .content(fetchString(R.string.setting_this_to_0_will_remove_the_limit))
                .positiveText(fetchString(R.string.ok))
                .negativeText(R.string.cancel)
                .inputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_NORMAL)
                .input("", existingLimit, true) { _, input ->
                    inputValue = input.toString()
                }
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorAccent)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        inputValue = dialog.inputEditText?.text.toString().let {
                            if (it == "") {
                                "1000"
                            } else {
                                it
                            }
                        }
                        saveToPreference("pdf_files_count_limit", inputValue)
                        dialog.dismiss()
                    }
                })
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
        val pdfFilesCountLimitDialog = builder.show().apply {
            inputEditText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val currentInput = editable.toString()
                    if (currentInput == previousInput) {
                        return
                    }
                    previousInput = currentInput
                    // For example, "12a", or a number too large for Int, fails toIntOrNull, so OK
                    // is disabled and greyed; "" and "250" enable it again.
                    val positiveButton = getActionButton(DialogAction.POSITIVE)
                    // An empty input falls back to the default limit, anything else has to be a number
                    if (currentInput.isNotEmpty() && currentInput.toIntOrNull() == null) {
                        positiveButton.isEnabled = false
                        positiveButton.setTextColor(ContextCompat.getColor(activity!!, R.color.md_grey_400))
                    } else {
                        positiveButton.isEnabled = true
                        positiveButton.setTextColor(ContextCompat.getColor(activity!!, R.color.colorAccent))
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })
        }
        pdfFilesCountLimitDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        pdfFilesCountLimitDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    /**
     * Shows the print designs from getPrintProfilesList in a horizontal list. The list is marked
     * fixed size because changes to its items do not resize the view.
     */
    private fun createPrintDesignAdaper() {
        printProfileRecylerView.setHasFixedSize(true)
        printProfileRecylerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        printDesignAdapter = PrintDesignAdapter(activity, getPrintProfilesList())
        printProfileRecylerView.adapter = printDesignAdapter
        printDesignAdapter!!.notifyDataSetChanged()
    }

    /**
     * The design ids depend on isZoho. When it is false the ids are 1 and 2, plus 3 when
     * baseProductName matches one fixed name; when it is true they are 4 and 5. Each image is an
     * asset path.
     */
    private fun getPrintProfilesList(): List<PrintProfileModal> {
        val printProfileList: MutableList<PrintProfileModal> = ArrayList()
        when (appSettings.isZoho) {
            false -> {
                val defaultPrintName = getString(R.string.default_print_design)
                val dPrintId = 1
                val dPrintImage = "printResources/sampleScreenshots/default_print.webp"
                printProfileList.add(PrintProfileModal(dPrintId, dPrintImage, defaultPrintName))
                val uaePrintDesignName = getString(R.string.uae_print_design)
                val uaePrintId = 2
                val uaePrintImage = "printResources/sampleScreenshots/uae.webp"
                printProfileList.add(PrintProfileModal(uaePrintId, uaePrintImage, uaePrintDesignName))
                if (appSettings.baseProductName.equals("TruePOS SaaS 6", ignoreCase = true)) {
                    val truePrintDesignName = getString(R.string.truepos_print_design)
                    val truePrintId = 3
                    val truePrintImage = "printResources/sampleScreenshots/truepos.webp"
                    printProfileList.add(PrintProfileModal(truePrintId, truePrintImage, truePrintDesignName))
                }
            }
            true -> {
                val printDesignName = getString(R.string.sample_print_design_with_customer_info)
                val printId = 4
                val printImage = "printResources/sampleScreenshots/receipt-with-customer.png"
                printProfileList.add(PrintProfileModal(printId, printImage, printDesignName))
                val printDesignName2 = getString(R.string.sample_print_design_without_customer_info)
                val printId2 = 5
                val printImage2 = "printResources/sampleScreenshots/receipt-without-customer.png"
                printProfileList.add(PrintProfileModal(printId2, printImage2, printDesignName2))
            }
        }
        return printProfileList
    }

    /**
     * Without any sales a toast shows and no picker opens. Otherwise the picker starts at today's
     * date and is limited to the invoice range from salesRepository.
     */
    private fun repostSalesDialog() {
        val myCalendar: Calendar = Calendar.getInstance()
        val year = myCalendar.get(Calendar.YEAR)
        val month = myCalendar.get(Calendar.MONTH)
        val day = myCalendar.get(Calendar.DAY_OF_MONTH)
        val allSales = salesRepository.hasSales()
        if (!allSales) {
            val alertMessage = fetchString(R.string.no_sales_available_to_push_to_server)
            toast!!.alertToast(alertMessage)
            return
        }
        val salesInvoiceRange = salesRepository.invoiceRange
        val datePickerListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
                // DatePicker months are 0-based, so 1 is added. For example, month index 2 and day
                // 5 give "<year>-3-5 00:00:00", which is not zero-padded.
                val finalMonth = selectedMonth + 1
                val selectedDate = "$selectedYear-$finalMonth-$selectedDay"
                view.init(selectedYear, finalMonth, selectedDay, null)
                val pendingSales = salesRepository.getSalesUnderDate("$selectedDate 00:00:00")
                // copyFromRealm gives unmanaged copies that reSyncSales can use apart from the
                // Realm instance. The spinner shows the sale count before the sync starts.
                val copySales = RealmManager.getRealmInstance().copyFromRealm(pendingSales)
                if (pendingSales.size > 0) {
                    spinner.setAndShowHud("Please Wait", "Syncing ${pendingSales.size} sales to server")
                    settingsBuilder.reSyncSales(copySales)
                } else {
                    toast!!.alertToast(fetchString(R.string.no_sales_has_been_made_on_the_selected_date))
                }
            }
        }
        val datePicker = DatePickerDialog(activity!!, datePickerListener, year, month, day)
        // Joda DateTime turns the two ends of the invoice range into millisecond bounds for the
        // picker.
        datePicker.datePicker.minDate = DateTime(salesInvoiceRange.first).toGregorianCalendar().timeInMillis
        datePicker.datePicker.maxDate = DateTime(salesInvoiceRange.second).toGregorianCalendar().timeInMillis
        datePicker.setTitle(null)
        datePicker.show()
    }

    /**
     * The report form opens only when appSettings reports an internet connection; otherwise an
     * alert toast is shown.
     */
    private fun showReportIssueModal() {
        val isNetworkConnected = appSettings.isInternetConnected
        if (isNetworkConnected) {
            val reportIssue = ReportIssue()
            reportIssue.show(activity!!.fragmentManager, " ")
        } else {
            val alertMessage = fetchString(R.string.enable_internet_for_report_issue)
            toast!!.alertToast(alertMessage)
        }
    }

    /**
     * When isZoho is true, a reset needs no held or pending cart; otherwise it needs no open
     * session. Each refusal shows a toast and no dialog.
     */
    private fun showResetAppModal() {
        if (appSettings.isZoho) {
            if (!hasItemsInCart()) {
                showResetConfirmationDialog(true)
            }
        } else {
            val sessionRepository = appContext.sessionContext().sessionRepository()
            if (sessionRepository.openSession == null) {
                showResetConfirmationDialog(false)
            } else {
                toast!!.alertToast(fetchString(R.string.close_session_to_reset))
            }
        }
    }

    /**
     * Uses the same preconditions as showResetAppModal before it asks for confirmation.
     */
    private fun forceFullSyncDialog() {
        if (appSettings.isZoho) {
            if (!hasItemsInCart()) {
                showForceFullSyncConfirmationDialog()
            }
        } else {
            val sessionRepository = appContext.sessionContext().sessionRepository()
            if (sessionRepository.openSession == null) {
                showForceFullSyncConfirmationDialog()
            } else {
                toast!!.alertToast(fetchString(R.string.close_session_to_force_full_sync))
            }
        }
    }

    private fun showForceFullSyncConfirmationDialog() {
        val forceFullSyncDialog = MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.force_full_sync_app))
                .content(fetchString(R.string.this_will_reset_entire_database_are_you_sure))
                .positiveText(fetchString(R.string.close_app))
                .negativeText(fetchString(R.string.cancel))
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        // Only the positive button starts forceFullSync; cancel just closes the
                        // dialog.
                        appContext.resetFunctionalities().forceFullSync()
                    }
                })
                .show()
        forceFullSyncDialog.getActionButton(DialogAction.POSITIVE).isAllCaps = false
        forceFullSyncDialog.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
    }

    /**
     * isZoho picks between two paths. One resets the register on the server and logs out. The
     * other wipes the local databases, switches to production mode and opens
     * RegisterTransitionActivity, finishing this activity so Back cannot return to it.
     */
    private fun showResetConfirmationDialog(isZoho : Boolean) {
        val dialog = MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.reset_app))
                .content(fetchString(R.string.this_will_reset_entire_database_and_user_settings_are_you_sure))
                .positiveText(fetchString(R.string.reset))
                .negativeText(fetchString(R.string.cancel))
                .onPositive { _, _ ->
                    if(isZoho) {
                        invalidateTokenAndLogoutForZoho()
                    } else {
                        resetFunctionalities.resetCompleteDatabases()
                        appContext.setIsProduction()
                        val intent = Intent(activity, RegisterTransitionActivity::class.java)
                        startActivity(intent)
                        activity!!.finish()
                    }
                }
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorAccent)
                .show()
        dialog.getActionButton(DialogAction.POSITIVE).isAllCaps=false
        dialog.getActionButton(DialogAction.NEGATIVE).isAllCaps=false
    }

    private fun invalidateTokenAndLogoutForZoho() {
        resetRegisterAndLogoutForZoho()
    }

    /**
     * Logout starts only after the register reset succeeds. On failure only a toast is shown and
     * nothing local is wiped.
     */
    fun resetRegisterAndLogoutForZoho() {
        appContext.registerService().resetRegisterForZoho(object : CompletionHandler<APIResponse>() {
            override fun onSuccess(putResponse: APIResponse) {
                initiateLogoutForZoho()
            }

            override fun onFailure(throwable: Throwable) {
                toast!!.alertToast("Logout failed. Please try again...")
            }
        })
    }

    /**
     * Local databases and files are wiped only after a successful logout, and then the app
     * navigates up from this task.
     */
    fun initiateLogoutForZoho() {
        registerLibraryContext.logout(object : com.rennero.sellquick.registrationlibrary.services.CompletionHandler<String>() {
            override fun onSuccess(successObject: String?) {
                resetFunctionalities.resetCompleteDatabases()
                resetFunctionalities.destroyLocalFiles()
                appContext.setIsProduction()
                NavUtils.navigateUpFromSameTask(activity!!)
            }

            override fun onFailure(throwable: Throwable?) {
                toast!!.alertToast("Logout failed. Please try again...")
            }
        })
    }

    /**
     * Checks held carts before the open cart and shows a matching toast; callers treat true as a
     * reason to stop. An open cart that isEmptyCart still reports as empty is taken to hold only a
     * customer, so a different message is shown.
     */
    private fun hasItemsInCart(): Boolean {
        return when {
            (hasHeldCarts()) -> {
                toast!!.infoToast(fetchString(R.string.clear_held_carts))
                true
            }
            (appContext.activityContext().isCartNotEmpty()) -> {
                if(appContext.activityContext().getShoppingCartFragment().isEmptyCart()){
                    toast!!.infoToast(fetchString(R.string.clear_customer_from_cart))
                }else{
                    toast!!.infoToast(fetchString(R.string.clear_pending_cart))
                }
                true
            }
            else ->  false
        }
    }

    private fun hasHeldCarts(): Boolean {
        // Any held cart, however many, counts as blocking.
        return shoppingCartRepository.numberOfHeldCarts()!=0
    }

    /**
     * Needs a connection even when isZoho selects the bundled asset page. The WebView dialog
     * receives its title, URL, type and the isZoho flag through its arguments.
     */
    private fun supportedPrintersDialog() {
        if (appSettings.isInternetConnected()) {
            val fragment = WebViewDialogFragment()
            val bundle = Bundle()
            val zohoUrl = "file:///android_asset/printResources/supportedprinters.html"
            val isAndroidUrl = "http://downloads.example/app/ReleaseNotes/index.html?view=printersSupported&isAndroid=true"
            val url = if(appSettings.isZoho()) zohoUrl else isAndroidUrl
            bundle.putString("dialogTitle", fetchString(R.string.supported_printers))
            bundle.putString("url", url)
            bundle.putString("modalType", "printer")
            bundle.putBoolean("isZoho",appSettings.isZoho())
            fragment.arguments = bundle
            fragment.show(activity!!.fragmentManager, " ")
        } else {
            toast!!.errorToast(fetchString(R.string.please_enable_internet))
        }
    }

    private fun supportedScannersDialog() {
        if (appSettings.isInternetConnected()) {
            val fragment = WebViewDialogFragment()
            val bundle = Bundle()
            val zohoUrl = "file:///android_asset/printResources/supportedscanners.html"
            val isAndroidUrl = "http://downloads.example/app/ReleaseNotes/index.html?view=scannersSupported&isAndroid=true"
            val url = if(appSettings.isZoho()) zohoUrl else isAndroidUrl
            bundle.putString("dialogTitle", fetchString(R.string.supported_scanners))
            bundle.putString("url", url)
            bundle.putString("modalType", "scanner")
            bundle.putBoolean("isZoho",appSettings.isZoho())
            fragment.arguments = bundle
            fragment.show(activity!!.fragmentManager, " ")
        } else {
            toast!!.errorToast(fetchString(R.string.please_enable_internet))
        }
    }

    private fun configurePrinter() {
        val printerName = AppPreferences.getString(appContext.applicationContext(), "printer_name", "none")
        // Only printers other than A4 and none have a companion app to configure. The same intent
        // is started with request code 101, and only when installAppIfNotPresent returns true.
        if (!printerName.equals("A4 Printer", ignoreCase = true) && !printerName.equals("none", ignoreCase = true)) {
            if (AppInspector.installAppIfNotPresent(activity!!, intentFactory.getPrinterIntent(printerName), intentFactory.getPrinterPackageName(printerName), printerName)) {
                startActivityForResult(intentFactory.getPrinterIntent(printerName), 101)
            }
        }
    }

    private fun configureScanner() {
        // The scanner app is started with request code 101 only when installAppIfNotPresent
        // returns true.
        if (AppInspector.installAppIfNotPresent(activity, Intent("com.rennero.library.barcodescanner.socketmobile"), "com.rennero.library.barcodescanner", "Acme Socket Mobile Barcode")) {
            startActivityForResult(Intent("com.rennero.library.barcodescanner.scannerdisplay"), 101)
        }
    }

    private fun configureWeighingScale() {
        val scaleName = AppPreferences.getString(appContext.applicationContext(), "weighing_scale_name", "none")
        // The scale name is passed as stored, with no check for "none" as the printer path makes.
        if (AppInspector.installAppIfNotPresent(activity, intentFactory.getWeighingScaleIntent(scaleName), intentFactory.getWeighingScalePackageName(scaleName), scaleName)) {
            startActivityForResult(intentFactory.getWeighingScaleIntent(scaleName), 101)
        }
    }

    /**
     * Adapter for the header list. getView inflates a new row every time rather than reusing
     * convertView, and reads the model from settingHeaders by position instead of from the
     * adapter's own list.
     */
    inner class SettingsHeaderAdapter(context: Activity, layout: Int, settings: List<SettingsHeaderModel>) : ArrayAdapter<SettingsHeaderModel>(context, layout, settings) {
        val fragment = this@SettingsFragment


        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val settingsHeaderModel = settingHeaders[position]
            val rowView = layoutInflater.inflate(R.layout.settings_header_line_item, parent, false)
            val settingsNameTextView = rowView.findViewById<TextView>(R.id.settings_name)
            val settingsIcon = rowView.findViewById<ImageView>(R.id.settings_icon)
            val settingsLayoutRow = rowView.findViewById<LinearLayout>(R.id.settings_header_row)
            settingsNameTextView.text = settingsHeaderModel.name
            // Rows without an icon hide the ImageView entirely, so the name shifts into its space.
            if (settingsHeaderModel.icon != null) settingsIcon.setImageResource(settingsHeaderModel.icon!!) else settingsIcon.visibility = View.GONE
            // The selected row is only highlighted in the two-pane landscape layout
            if (!AppSettings.isPortrait()) {
                if (position == selectedPos) {
                    settingsLayoutRow.setBackgroundColor(ContextCompat.getColor(context, R.color.settings_selection))
                } else {
                    settingsLayoutRow.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
            }
            settingsLayoutRow.onClick { selectSettingFromHeader(position) }
            settingsLayoutRow.onLongClick { showPrintAuthenticationFromHeader(position) }
            return rowView
        }
    }
}
