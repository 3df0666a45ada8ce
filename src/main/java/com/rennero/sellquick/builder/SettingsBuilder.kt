/*
 * Builds the rows of a settings screen: a header list of section names with icons, plus one list
 * of SettingItemViewModel entries per section. Each entry carries a heading, summary, type and
 * tag, in that order, as the named arguments in buildGeneralSettingsData show. Headings and most
 * summaries come from string resources through getString, which goes through the activity context,
 * so building needs that context to be live. Other summaries show current values read from
 * AppSettings or AppPreferences at build time. Which rows appear depends on appSettings.isZoho(),
 * isMobile, a register config and the stored layout. reSyncSales sends sales to the sync service
 * and reports the result in the spinner HUD.
 */
package com.rennero.sellquick.builder

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.registrationlibrary.db.StoreOperations
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.service.CompletionHandler

/**
 * Holds AppContext and reads settings, store operations and the configuration factory from it
 * once, at construction.
 */
class SettingsBuilder(val appContext: AppContext) {

    /**
     * Every later appSettings call, such as isZoho() or getPrintLogoSize(), goes through this one
     * object taken at construction.
     */
    private val appSettings: AppSettings = appContext.appSettings()
    /**
     * Only used to check whether both the intranet and internet URLs are stored before the
     * internet-mode switch is offered.
     */
    private val registerStoreOperations: StoreOperations = appContext.registerLibraryContext().registrationKeyStoreOperations()
    /**
     * Only used to read the SELL_AND_PICK register config, which decides whether the livestock row
     * is shown.
     */
    val configurationFactory: ConfigurationFactory = appContext.configurationFactory()

    /**
     * The first group holds section names: they are the header labels and are also reused as tags,
     * such as INVOICE_ACTION and POS_PRINT_PROFILE. The second group holds the row type values
     * passed as the third argument of SettingItemViewModel.
     */
    companion object {
        const val GENERAL = "General"
        const val DISPLAY = "Display"
        const val PRINTERS = "Printers"
        const val PRINT_TYPE = "Print Type"
        const val PAYMENTS = "Payments"
        const val POS_PRINT_PROFILE = "Pos Print Profile"
        const val POS_PRINT_PROFILE1 = "Pos Print Profile1"
        const val INVOICE_ACTION = "Invoice Action"
        const val WEIGHING_SCALES = "Weighing Scales"
        const val SCANNERS = "Scanners"
        const val EMAIL_INVOICE = "Email Invoice"
        const val DATA_AND_SYNC = "Data and Sync"
        const val RESET = "Reset"
        const val PRIVACY_AND_SECURITY = "Privacy and Security"
        const val PRINT_PROFILE = "Print Profile"

        const val SWITCH = "switch"
        const val CHECKBOX = "checkbox"
        const val TEXT = "text"
        const val CUSTOM = "custom"
        const val URL = "url"
    }

    /**
     * Read once at construction. When it is false, the display list gets an orientation row.
     */
    val isMobile = appSettings.isMobile()

    // Orientation display names paired with their stored preference values
    private val autoOrientation = Pair("Auto",-100)
    /**
     * Paired with the stored integer so getOrientationValue can turn a saved value back into its
     * label.
     */
    private val portrait = Pair("Portrait",1)
    private val landscape = Pair("Landscape",0)
    /**
     * Read once when the builder is created, with Auto (-100) as the default. Nothing shown
     * reassigns it, so a changed orientation only appears in the summary of a builder created
     * after the change.
     */
    private var screenOrientation: Int? = AppPreferences.getInteger(appContext.applicationContext(),"SELECTED_ORIENTATION", autoOrientation.second)

    /**
     * The order of adds is the order of headers. When isZoho() is true the result is General,
     * Display, Printers, Print Profile, Privacy and Security, Data and Sync, Reset, which is 7
     * headers. Otherwise it is General, Display, Printers, Weighing Scales, Scanners, Email
     * Invoice, Data and Sync, Reset, Pos Print Profile, which is 9 headers, with Pos Print Profile
     * added last by the second check.
     */
    fun buildSettingsHeaders(): List<SettingsHeaderModel> {
        val headerList = mutableListOf<SettingsHeaderModel>()
        headerList.add(SettingsHeaderModel(GENERAL, R.drawable.ic_general))
        headerList.add(SettingsHeaderModel(DISPLAY, R.drawable.ic_display))
        headerList.add(SettingsHeaderModel(PRINTERS, R.drawable.ic_printer))
        if (appSettings.isZoho()) {
            headerList.add(SettingsHeaderModel(PRINT_PROFILE, R.drawable.ic_print_design))
            headerList.add(SettingsHeaderModel(PRIVACY_AND_SECURITY,R.drawable.ic_privacy_security))
        }else {
            headerList.add(SettingsHeaderModel(WEIGHING_SCALES, R.drawable.ic_weighing_scale))
            headerList.add(SettingsHeaderModel(SCANNERS, R.drawable.ic_scanner))
            headerList.add(SettingsHeaderModel(EMAIL_INVOICE, R.drawable.ic_email_invoice))
        }
        headerList.add(SettingsHeaderModel(DATA_AND_SYNC, R.drawable.data_sync))
        headerList.add(SettingsHeaderModel(RESET, R.drawable.ic_reset_icon))
        if (!appSettings.isZoho())
            headerList.add(SettingsHeaderModel(POS_PRINT_PROFILE, R.drawable.ic_print_design))
        return headerList
    }

    /**
     * Rows are added conditionally, so the list holds between two rows (voice and language) and
     * five.
     */
    fun buildGeneralSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        // All three conditions must hold: both URLs stored, live mode on, and isZoho() false. If
        // any one fails, the internet switch is left out.
        if (registerStoreOperations.isBothIntranetAndInternetUrlAvailable() && appSettings.isInLiveMode() && !appSettings.isZoho()) {
            itemList.add(
                SettingItemViewModel(
                    getString(R.string.switch_to_internet),
                    getString(R.string.switch_to_internet_summary),
                    SWITCH,
                    "is_in_internet_mode"
                )
            )
        }
        // Shown only when the SELL_AND_PICK register config's switch value is true.
        if(configurationFactory.registerConfigForKey("SELL_AND_PICK").switchValue()){
            itemList.add(
                SettingItemViewModel(
                    getString(R.string.allow_livestock_in_internet),
                    getString(R.string.allow_livestock_in_internet_summary),
                    SWITCH,
                    "is_livestock_in_internet_mode"
                )
            )
        }
           // Added without any condition.
           itemList.add(
                SettingItemViewModel(
                   getString(R.string.enable_google_voice),
                   getString(R.string.enable_speech_assistance_across_app),
                   SWITCH,
                   "enable_google_voice_support"
               )
            )
        // The summary shows the current language name from AppSettings, so it reflects the value
        // at build time.
        itemList.add(
            SettingItemViewModel(
                heading = getString(R.string.select_language),
                summary = appSettings.getCurrentLanguageName(),
                type = CHECKBOX,
                tag = "current_language_name"
            )
        )
        // The search preference row is a CUSTOM row and is left out when isZoho() is true.
        if (!appSettings.isZoho())
            itemList.add(
                SettingItemViewModel(
                    heading = getString(R.string.item_search_preference_title),
                    summary = getString(R.string.item_search_preference_description),
                    type = CUSTOM,
                    tag = "display_item_search_preference"
                )
            )
        return  itemList
    }

    /**
     * Always returns a single SWITCH row tagged "self_checkout_mode".
     */
    fun buildVariantSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.enable_kiosk_mode),
                getString(R.string.self_checkout_mode_summary),
                SWITCH,
                "self_checkout_mode"
            )
        )
        return  itemList
    }


    /**
     * Returns three fixed switches, followed by the grid size and orientation rows when their
     * conditions hold.
     */
    fun buildDisplaySettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.display_product_price),
                getString(R.string.display_product_price_in_item_view),
                SWITCH,
                "display_product_price"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.display_stock),
                getString(R.string.display_item_stock_count_in_item_view),
                SWITCH,
                "display_stock"
            )
        )

        itemList.add(
            SettingItemViewModel(
                getString(R.string.display_item_name),
                getString(R.string.display_item_name_barcode_scan),
                SWITCH,
                "display_item_details"
            )
        )
        // An unset layout preference defaults to "Grid", so the grid size row shows unless another
        // value such as "List" is stored.
        if(AppPreferences.getString(appContext.applicationContext(),"display_items_as_grid_or_list","Grid") == "Grid") {
            itemList.add(
                SettingItemViewModel(
                    heading = getString(R.string.select_product_grid_size),
                    summary = AppPreferences.getString(appContext.applicationContext(), "grid_size", "Auto Fit"),
                    type = CHECKBOX,
                    tag = "grid_size"
                )
            )
        }
       // The orientation row is built only when isMobile is false. Its summary comes from the
       // screenOrientation value cached at construction.
       if(!isMobile) {
            itemList.add(
                SettingItemViewModel(
                    heading = getString(R.string.orientation),
                    summary =  getOrientationValue(screenOrientation),
                    type = CHECKBOX,
                    tag = "SELECTED_ORIENTATION"
                )
            )
        }
       AppSettings.isPortrait()

        return  itemList
    }

    /**
     * Maps a stored orientation to its label. For example, -100 gives "Auto" and 0 gives
     * "Landscape". Every other value, including 1 and null, falls through to "Portrait".
     */
    private fun getOrientationValue(orientation : Int?) : String {
        return when(orientation) {
            autoOrientation.second -> autoOrientation.first
            landscape.second -> landscape.first
           else -> portrait.first
        }
    }

    /**
     * Three printer rows are always present: the picker, configure and enable. Three more CUSTOM
     * rows follow only when isZoho() is false.
     */
    fun buildPrinterSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                heading = getString(R.string.select_printer),
                summary = AppPreferences.getString(appContext.applicationContext(), "printer_name", "Tap to Select Printer"),
                type = CHECKBOX,
                tag = "printer_name"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.configure_selected_printer),
                getString(R.string.prepare_the_selected_printer_for_local_printing),
                CUSTOM,
                "configure_printer"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.enable_printer),
                getString(R.string.print_from_local_selected_printer),
                SWITCH,
                "enable_printer"
            )
        )
        // The invoice action row uses the INVOICE_ACTION section name as its tag rather than a
        // lowercase key.
        if (!appSettings.isZoho()) {
            itemList.add(
                SettingItemViewModel(
                    getString(R.string.invoice_actions),
                    getString(R.string.invoice_actions_message),
                    CUSTOM,
                    INVOICE_ACTION
                )
            )

            itemList.add(
                SettingItemViewModel(
                    getString(R.string.pdf_files_count_limit),
                    getString(R.string.pdf_files_count_limit_message),
                    CUSTOM,
                    "pdf_files_count_limit"
                )
            )

            itemList.add(
                SettingItemViewModel(
                    getString(R.string.delete_all_pdfs),
                    getString(R.string.delete_all_pdfs_message),
                    CUSTOM,
                    "delete_all_pdfs"
                )
            )
        }
        return itemList
    }

    /**
     * Returns a single switch tagged "enable_cash_drawer".
     */
    fun buildCashDrawerSettingData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.enable_cash_drawer_title),
                getString(R.string.enable_for_opening_cash_drawer),
                SWITCH,
                "enable_cash_drawer"
            )
        )
        return itemList
    }

    /**
     * Returns a single CUSTOM row tagged "supported_printers".
     */
    fun buildSupportedPrinterSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.supported_printers),
                getString(R.string.list_of_supported_printers),
                CUSTOM,
                "supported_printers"
            )
        )
        return itemList
    }

    /**
     * Written as an expression body. The one row has an empty summary.
     */
    fun buildSupportedPrintProfileSettingsData(): MutableList<SettingItemViewModel> = mutableListOf(
        SettingItemViewModel(
            getString(R.string.select_profile),
            "",
            CUSTOM,
            "selected_print_profile_model"
        )
    )

    /**
     * All seven rows are TEXT rows, added in a fixed order. Each tag names the print label it
     * edits, such as "sales_print_header" or "company_remarks".
     */
    fun buildPrintLablesSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.sales_print_header),
                getString(R.string.sales_print_header_detail),
                TEXT,
                "sales_print_header"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.sales_print_footer),
                getString(R.string.sales_print_footer_detail),
                TEXT,
                "sales_print_footer"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.sales_print_label),
                getString(R.string.sales_print_label_detail),
                TEXT,
                "sales_print_label"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.tax_number_label),
                getString(R.string.tax_number_label_detail),
                TEXT,
                "tax_number_label"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.remarks_label),
                getString(R.string.remarks_label_detail),
                TEXT,
                "remarks_label_heading"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.balance_field_value_title),
                getString(R.string.balance_field_value_summary),
                TEXT,
                "balance_paid_field_name"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.company_remarks_label_title),
                getString(R.string.company_remarks_label_summary),
                TEXT,
                "company_remarks"
            )
        )
        return itemList
    }


    /**
     * Only the first row is CUSTOM. The other three summaries join a resource prefix, one space
     * and the current AppSettings value. For example, prefix P and a logo size L give "P L".
     */
    fun buildPrintCustomizationSettingsData(): MutableList<SettingItemViewModel> {
        val customizationList = mutableListOf<SettingItemViewModel>()
        customizationList.add(SettingItemViewModel(getString(R.string.customize_print_profile_title),getString(R.string.tap_to_show_or_hide_print_fields),CUSTOM,"print_customize"))
        customizationList.add(SettingItemViewModel(getString(R.string.select_category), getString(R.string.selected_category_is)+" "+appSettings.getMatrixItemCategory(), CHECKBOX, "matrix_category"))
        customizationList.add(SettingItemViewModel(getString(R.string.select_companyInfoType), getString(R.string.selected_companyInfoType_is)+" "+appSettings.getCompanyInfoType(), CHECKBOX,"companyInfoType"))
        customizationList.add(SettingItemViewModel(getString(R.string.select_print_logoSize), getString(R.string.selected_print_logoSize_is)+" "+appSettings.getPrintLogoSize(), CHECKBOX,"printLogoSizeType"))

        return customizationList
    }


    /**
     * The summary is the current print label language from AppSettings.
     */
    fun buildSupportedPrintLanguagesSettingsData(): MutableList<SettingItemViewModel> {
        val languagesList = mutableListOf<SettingItemViewModel>()
        languagesList.add(SettingItemViewModel(getString(R.string.select_language), appSettings.getPrintLabelLanguage(), CHECKBOX, "print_label_lang"))
        return languagesList
    }

    /**
     * The scanner picker summary is the stored "enable_sdk_barcode_value", or "None" when unset,
     * while its tag is "enable_sdk_barcode".
     */
    fun buildScannerSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.select_barcode_scanner),
                AppPreferences.getString(appContext.applicationContext(), "enable_sdk_barcode_value", "None"),
                CHECKBOX,
                "enable_sdk_barcode"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.configure_socket_mobile_barcode_scanner),
                getString(R.string.prepare_socket_mobile_barcode_scanner_for_scanning_products),
                CUSTOM,
                "configure_scanner"
            )
        )
        return itemList
    }

    /**
     * Returns two TEXT rows: the email subject, then the email body.
     */
    fun buildInvoiceSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.email_invoice_subject),
                getString(R.string.email_invoice_subject_detail),
                TEXT,
                "email_invoice_subject"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.email_invoice_body),
                getString(R.string.email_invoice_body_detail),
                TEXT,
                "email_invoice_body"
            )
        )
        return itemList
    }

    /**
     * Its type and tag are empty strings, so the row matches none of the companion type constants.
     */
    fun buildNoVendorPaymentSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.no_vendor_payment_configured),
                "",
                "",
                ""
            )
        )
        return itemList
    }

    /**
     * Builds one row with the same heading, an empty summary, an empty type and an empty tag.
     */
    fun buildVendorPaymentSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.no_vendor_payment_configured),
                "",
                "",
                ""
            )
        )
        return itemList
    }

    /**
     * Returns a single CUSTOM row tagged "supported_scanners".
     */
    fun buildSupportedScannerSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.supported_scanners),
                getString(R.string.list_of_supported_scanners),
                CUSTOM,
                "supported_scanners"
            )
        )
        return itemList
    }

    /**
     * The picker's summary and tag both use "weighing_scale_name", with "None" shown when nothing
     * is stored. The configure and enable rows follow.
     */
    fun buildWeighingScaleSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.select_weighing_scale),
                AppPreferences.getString(
                    appContext.applicationContext(),
                    "weighing_scale_name",
                    "None"
                ),
                CHECKBOX,
                "weighing_scale_name"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.configure_selected_weighing_scale),
                getString(R.string.prepare_the_selected_scale_for_weighing),
                CUSTOM,
                "configure_weighing_scale"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.enable_selected_weighing_scale),
                getString(R.string.read_weight_from_selected_weighing_scale),
                SWITCH,
                "enable_weighing_scale"
            )
        )
        return itemList
    }

    /**
     * The single CUSTOM row has an empty tag.
     */
    fun buildSupportedWeighingScaleSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.supported_weighing_scales),
                getString(R.string.list_of_supported_weighing_scales),
                CUSTOM,
                ""
            )
        )
        return itemList
    }

    /**
     * Three switches come first, then two URL rows with empty summaries.
     */
    fun buildPrivacySecuritySettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.share_usage_statistics),
                getString(R.string.share_usage_statistics_summary),
                SWITCH,
                "share_usage_statistics"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.enable_crash_reporting),
                getString(R.string.enable_crash_reporting_summary),
                SWITCH,
                "enable_crash_reporting"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.include_email_address),
                getString(R.string.include_email_address_summary),
                SWITCH,
                "include_email_address"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.terms_of_use),
                "",
                URL,
                "terms_of_use"
            )
        )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.privacy_policy),
                "",
                URL,
                "privacy_policy"
            )
        )
        return itemList
    }

    /**
     * Returns a single CUSTOM row tagged "repost_sales".
     */
    fun buildDataSyncSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.repost_sales),
                getString(R.string.select_date_to_re_sync_sales_to_server),
                CUSTOM,
                "repost_sales"
            )
        )
        return itemList
    }

    /**
     * Returns as soon as the sales are handed to the data sync service. The result arrives later
     * through the CompletionHandler.
     */
    fun reSyncSales(saleList: List<Sale>) {
        appContext.dataSyncService()
            .resyncSalesToServer(saleList, object : CompletionHandler<APIResponse>() {
                override fun onSuccess(apiResponse: APIResponse) {
                    // The activity context is looked up when the callback runs, not when the
                    // upload starts.
                    appContext.activityContext().nullSafeSpinner.updateResultHud(
                        "success",
                        1000L,
                        "Upload Success",
                        "Sales uploaded successfully"
                    )
                }

                override fun onFailure(throwable: Throwable) {
                    // Shows the "failure" result for 1000 ms.
                    appContext.activityContext().nullSafeSpinner.updateResultHud(
                        "failure",
                        1000L,
                        "Sales upload failed",
                        throwable.message
                    )
                }
            })
    }

    /**
     * Returns a single CUSTOM row tagged "report_issue".
     */
    fun buildHelpFeedbackSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.report_issue),
                getString(R.string.share_issue_details_to_developer_for_analysis),
                CUSTOM,
                "report_issue"
            )
        )
        return itemList
    }

    /**
     * Force full sync is always present. The reset app row is added before it only when isZoho()
     * is false, so the list has one or two rows.
     */
    fun buildResetSettingsData(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        if (!appSettings.isZoho())
            itemList.add(
                SettingItemViewModel(
                    getString(R.string.reset_app),
                    getString(R.string.reset_app_summary),
                    CUSTOM,
                    "reset_app"
                )
            )
        itemList.add(
            SettingItemViewModel(
                getString(R.string.force_full_sync),
                getString(R.string.restarts_force_fullsync),
                CUSTOM,
                "force_full_sync"
            )
        )
        return itemList
    }

    /**
     * The single row's tag is the POS_PRINT_PROFILE section name.
     */
    fun buildPosProfileSelection(): MutableList<SettingItemViewModel> {
        val itemList = mutableListOf<SettingItemViewModel>()
        itemList.add(
            SettingItemViewModel(
                getString(R.string.pos_print),
                getString(R.string.select_pos_print_profile),
                CUSTOM,
                POS_PRINT_PROFILE
            )
        )
        return itemList
    }

    /**
     * Every build method resolves its text here, through activityContext().fetchString.
     */
    fun getString(stringId: Int): String {
        return appContext.activityContext().fetchString(stringId)
    }
}
