package com.rennero.sellquick.fragments

import android.widget.LinearLayout
import android.widget.TextView
import com.rennero.library.BaseFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.builder.SettingsBuilder
import com.rennero.sellquick.repository.PaymentsRepository
import com.rennero.sellquick.repository.WeighingScaleRepository

/**
 * Shows the settings screen as separate sections. Each initialize method makes its section's main
 * layout visible and fills detail layouts from settingsBuilder. Every lateinit field must be
 * assigned before any of them runs, or Kotlin throws UninitializedPropertyAccessException.
 */
class SettingsFragment : BaseFragment() {

    /**
     * This is public and lateinit, so it must be set before initializePaymentsSettings reaches a
     * vendor payment.
     */
    lateinit var appContext: AppContext
    private lateinit var appSettings: AppSettings
    private lateinit var settingsBuilder: SettingsBuilder
    private lateinit var printerProfileSettingsLayout: LinearLayout
    private lateinit var printLanguagesSettingsLayout: LinearLayout
    private lateinit var paymentSettingsLayout: LinearLayout
    private lateinit var scannerSettingsLayout: LinearLayout
    private lateinit var supportedScannerSettingsLayout: LinearLayout
    private lateinit var weighingScaleSettingsLayout: LinearLayout
    private lateinit var privacySecuritySettingsLayout: LinearLayout
    private lateinit var dataSyncSettingsLayout: LinearLayout
    private lateinit var helpFeedbackSettingsLayout: LinearLayout
    private lateinit var resetScaleSettingsLayout: LinearLayout
    private lateinit var emailInvoiceSettingsLayout: LinearLayout
    private lateinit var printLablesSettingsLayout: LinearLayout
    private lateinit var printCustomizeSettingsLayout: LinearLayout
    private lateinit var printLabelView: LinearLayout
    private lateinit var printCustomizeView: LinearLayout
    private lateinit var settingsDetailsLayouts: List<LinearLayout>
    private lateinit var weighingScaleRepository: WeighingScaleRepository
    private lateinit var paymentsRepository: PaymentsRepository
    private lateinit var posPrintProfileSettingsLayout: LinearLayout

    private fun initializePrinterProfileSettings() {
        // view!! throws NullPointerException if this runs before the fragment's view exists or
        // after it is destroyed. The same holds for every initialize method here.
        val profileSettingsLayout =
            view!!.findViewById<LinearLayout>(R.id.print_profile_settings_main_layout)
        profileSettingsLayout.visibility = LinearLayout.VISIBLE
        val printerProfileSettingsData =
            settingsBuilder.buildSupportedPrintProfileSettingsData()
        displaySettingDetails(printerProfileSettingsData, printerProfileSettingsLayout)
        val printLanguagesSettingsData =
            settingsBuilder.buildSupportedPrintLanguagesSettingsData()
        displaySettingDetails(printLanguagesSettingsData, printLanguagesSettingsLayout)
        // Label and customization rows are made visible and filled only when isZoho is false.
        // Otherwise printLabelView and printCustomizeView keep the visibility set in the layout.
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

    private fun initializePaymentsSettings() {
        val paymentsLayout =
            view!!.findViewById<LinearLayout>(R.id.payment_settings_main_layout)
        paymentsLayout.visibility = LinearLayout.VISIBLE
        // With no vendor payment, the section header is hidden and the no-vendor rows fill
        // paymentSettingsLayout. Otherwise nothing is displayed into that layout here.
        if (!paymentsRepository.hasVendorPayment()) {
            val paymentHeader =
                paymentsLayout.findViewById<TextView>(R.id.payment_layout_header)
            paymentHeader.visibility = TextView.GONE
            val noVendorPaymentSettingsData = settingsBuilder.buildNoVendorPaymentSettingsData()
            displaySettingDetails(noVendorPaymentSettingsData, paymentSettingsLayout)
        } else {
            val vendorPaymentsByGroups = paymentsRepository.vendorPaymentsByGroups()
            // Group keys are not used, and empty groups are skipped before their payments are
            // walked.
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

    private fun initializeWeighingScaleSettings() {
        val weighingScaleLayout =
            view!!.findViewById<LinearLayout>(R.id.weighing_scale_settings_main_layout)
        weighingScaleLayout.visibility = LinearLayout.VISIBLE
        // Without a scale, the detail layout stays unfilled and the no-scale message is shown
        // instead.
        if (weighingScaleRepository.isWeighingScaleAvailable) {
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

    private fun initializeDataSyncSettings() {
        val dataSyncLayout =
            view!!.findViewById<LinearLayout>(R.id.data_sync_settings_main_layout)
        dataSyncLayout.visibility = LinearLayout.VISIBLE

        val dataSyncSettingsData = settingsBuilder.buildDataSyncSettingsData()
        displaySettingDetails(dataSyncSettingsData, dataSyncSettingsLayout)

        // Help and feedback rows are filled as part of the data sync section, so they appear only
        // when this method runs.
        val helpFeedbackSettingsData = settingsBuilder.buildHelpFeedbackSettingsData()
        displaySettingDetails(helpFeedbackSettingsData, helpFeedbackSettingsLayout)
    }

    private fun initializeResetSettings() {
        val resetSettingsLayout =
            view!!.findViewById<LinearLayout>(R.id.reset_settings_main_layout)
        resetSettingsLayout.visibility = LinearLayout.VISIBLE

        val resetSettingsData = settingsBuilder.buildResetSettingsData()
        // Reset rows are placed in resetScaleSettingsLayout, which lives inside the reset section
        // layout.
        displaySettingDetails(resetSettingsData, resetScaleSettingsLayout)
    }

    private fun initializePosPrintProfileSettings() {
        val posPrintLayout = view!!.findViewById<LinearLayout>(R.id.pos_print_settings_main_layout)
        posPrintLayout.visibility = LinearLayout.VISIBLE
        val posPrintProfileData = settingsBuilder.buildPosProfileSelection()
        displaySettingDetails(posPrintProfileData, posPrintProfileSettingsLayout)
    }

    /**
     * Only the detail layouts in settingsDetailsLayouts are set to GONE. The section main layouts
     * made visible by the initialize methods are left as they are.
     */
    fun hideAllSettingDetails() {
        for (settingsDetailLayout in settingsDetailsLayouts) {
            settingsDetailLayout.visibility = LinearLayout.GONE
        }
    }

}
