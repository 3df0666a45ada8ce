package com.rennero.sellquick.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.rennero.library.BaseFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.builder.SettingsBuilder
import com.rennero.sellquick.builder.SettingsHeaderModel
import com.rennero.sellquick.utils.ProductHolder

class SettingsFragment : BaseFragment() {

  lateinit var appContext: AppContext

  private lateinit var appSettings: AppSettings
  private lateinit var settingsBuilder: SettingsBuilder
  private lateinit var settingsDetailsLayouts: List<LinearLayout>
  private lateinit var generalSettingsLayout: LinearLayout
  private lateinit var variantSettingsLayout: LinearLayout
  private lateinit var displaySettingsLayout: LinearLayout
  private lateinit var printerSettingsLayout: LinearLayout
  private lateinit var printLanguagesSettingsLayout: LinearLayout
  private lateinit var printLablesSettingsLayout: LinearLayout
  private lateinit var printLabelView:LinearLayout
 private lateinit var printCustomizeView:LinearLayout
  private lateinit var printCustomizeSettingsLayout: LinearLayout
  private lateinit var supportedPrinterSettingsLayout: LinearLayout
  private lateinit var printerProfileSettingsLayout: LinearLayout
  private lateinit var printProfileRecylerView: RecyclerView
  private lateinit var emailInvoiceSettingsLayout: LinearLayout
  private lateinit var paymentSettingsLayout: LinearLayout
  private lateinit var scannerSettingsLayout: LinearLayout
  private lateinit var supportedScannerSettingsLayout: LinearLayout
  private lateinit var weighingScaleSettingsLayout: LinearLayout
  private lateinit var privacySecuritySettingsLayout: LinearLayout
  private lateinit var dataSyncSettingsLayout: LinearLayout
  private lateinit var helpFeedbackSettingsLayout: LinearLayout
  private lateinit var resetScaleSettingsLayout: LinearLayout
  private lateinit var posPrintProfileSettingsLayout: LinearLayout
  private lateinit var cashDrawerSettingsLayout: LinearLayout
  private lateinit var cashDrawerView: LinearLayout
  /**
   * Starts empty and is replaced once the view is created.
   */
  private var settingHeaders: MutableList<SettingsHeaderModel> = ArrayList()
  lateinit var settingsHeaderAdapter: SettingsHeaderAdapter
  /**
   * An empty value means the screen was opened without a redirect.
   */
  private var screenDirected: String = ""


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The activity's progress bar is hidden as soon as the settings view exists, so it does not
    // stay on screen over this page.
    appContext.activityContext().progressBar.visibility = View.GONE
    // In portrait the header list and detail pane are handed to the base class and the detail pane
    // starts hidden. In landscape both panes show side by side.
    if (AppSettings.isPortrait()) {
      super.initializePortraitViews(
        requireView().findViewById(R.id.settings_header),
        requireView().findViewById(R.id.settings_detail_layout)
      )
      requireView().findViewById<RelativeLayout>(R.id.settings_detail_layout).visibility =
        View.GONE
    }
    // Each entry is the outer container of one settings section. The order here follows the
    // layout, not the header order.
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
    settingHeaders = settingsBuilder.buildSettingsHeaders()
    // activity!! relies on the fragment being attached, which holds while onViewCreated runs.
    settingsHeaderAdapter =
      SettingsHeaderAdapter(
        activity!!, R.layout.settings_header_line_item, settingsBuilder.buildSettingsHeaders())
    requireView().findViewById<ListView>(R.id.settings_header_list).adapter = settingsHeaderAdapter
    val fragment = arguments
    if (fragment != null) {
      // When arguments are present they must contain "screenRedirected". A missing key makes the
      // !! throw.
      screenDirected = fragment.getString("screenRedirected")!!
    }
    // Only landscape preselects the first header, because its detail pane is already visible.
    // Portrait waits for the user to pick one.
    if (!AppSettings.isPortrait()) {
      selectFirstSetting()
    }
    // Opened from printer selection: jump straight to the header at position 2
    if (screenDirected == "selectPrinter") {
      // The flag is set before the printer section is shown, so it is already true while that
      // section is built.
      ProductHolder.instance().screenRedirectedToSettings = true
      requireView().findViewById<ListView>(R.id.settings_header_list).setSelection(2)
      showSelectedSetting(2)
    }
  }

  /**
   * The shared menu groups and the offline bill status item are removed, so this screen shows only
   * the chat action.
   */
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    AppContext.instance(appContext.applicationContext()).removeMenuGroups(menu)
    menu.removeItem(R.id.offlineBillStatus)
    // The menu must contain R.id.chat. If it does not, findItem returns null and this call throws.
    menu.findItem(R.id.chat).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    super.onCreateOptionsMenu(menu, inflater)
  }

  private fun selectFirstSetting() {
    requireView().findViewById<ListView>(R.id.settings_header_list).setSelection(0)
    showSelectedSetting(0)
  }

  /**
   * The header's display name chooses the section, so these strings must exactly match the names
   * the builder produces. Any name not listed leaves every detail section hidden.
   */
  fun showSelectedSetting(selectedSetting: SettingsHeaderModel) {
    // Hiding first keeps only one section visible when switching between headers.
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

  private fun initializeGeneralSettings() {
    // The General page fills two sublayouts, general and variant, inside one main container.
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

  private fun initializePrinterSettings() {
    requireView().findViewById<LinearLayout>(R.id.printer_settings_main_layout).visibility =
      View.VISIBLE
    displaySettingDetails(settingsBuilder.buildPrinterSettingsData(), printerSettingsLayout)
    appSettings.isZoho
    displaySettingDetails(
      settingsBuilder.buildSupportedPrinterSettingsData(), supportedPrinterSettingsLayout)
  }

}
