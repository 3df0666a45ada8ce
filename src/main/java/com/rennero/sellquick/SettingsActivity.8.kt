package com.rennero.sellquick

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.ListPreference
import android.preference.Preference
import android.preference.SwitchPreference
import androidx.appcompat.app.AlertDialog
import com.rennero.library.BasePreferenceFragment
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.factories.BarcodeFactory
import com.rennero.sellquick.modals.ReportIssue
import com.rennero.sellquick.utils.AppInspector
import com.rennero.synclibrary.service.CompletionHandler
import com.rey.material.app.DatePickerDialog

class SettingsActivity : AppCompatPreferenceActivity() {

    /**
     * These are shared by every fragment and read with !!, so they must be set before any fragment
     * is created or the fragment throws.
     */
    companion object {
        internal var toast: CustomToast? = null
        internal var appSettings: AppSettings? = null
        private var appContext: AppContext? = null
    }

    /*
     * This fragment configures the barcode scanner SDK preferences.
     */
    class BarcodePreferenceFragment : BasePreferenceFragment() {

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
            // sdkList must be found before binding, because binding reads it through !!.
            sdkList = findPreference("sdk_list") as ListPreference
            bindPreferenceSummaryToValue(sdkList!!)
            buildSupportedScannersPreference()
            configureSocketMobileScanner()
        }

        /**
         * This method initializes the code required to configure socket mobile scanner.
         */
        private fun configureSocketMobileScanner() {
            val configureSocketMobile = findPreference(getString(R.string.configure_socket_mobile))
            configureSocketMobile.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    // The scanner display screen is opened only when this call returns true.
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
            val entries = arrayOf<CharSequence>("None", "Socket Mobile")
            val entryValues = arrayOf<CharSequence>("none", "socketmobile")
            // This summary is always replaced below by the stored value or "none".
            sdkList!!.summary = fetchString(R.string.selected_language_is) + " " +
                    appSettings!!.currentLanguageName
            sdkList!!.entryValues = entryValues
            sdkList!!.entries = entries
            // Later selections go through the listener, which checks that the chosen scanner app
            // is installed.
            preference.onPreferenceChangeListener = sBindPreferenceSummaryToValueListener
            // When nothing has been stored yet, "none" is written, so the list and summary always
            // hold a value.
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
            supportedScanners.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    // Offline, an error toast is shown and no dialog opens; this check applies to
                    // the bundled page as well.
                    if (!appSettings!!.isInternetConnected) {
                        toast!!.errorToast(fetchString(R.string.please_enable_internet))
                        return false
                    }
                    val webViewDialogFragment = WebViewDialogFragment()
                    val args = Bundle()
                    val url: String
                    // This chooses a page bundled in the app's assets instead of the remote page;
                    // the flag is also passed on to the dialog.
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
                    // Returning false lets the framework go on with its default click handling
                    // after the dialog is shown.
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
            if (preference is ListPreference) {
                val listPreference = preference
                val index = listPreference.findIndexOfValue(stringValue)
                // findIndexOfValue returns -1 for a value not among the entry values, and then the
                // summary is cleared.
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

                updatePreferenceSummary(preference, newValue)
                // "none" is the entry value of the "None" entry; any other value needs an
                // installed scanner app.
                if (newValue != "none") {
                    val activity = activity
                    // The selection is set on the list before the install check, so the "none"
                    // reset after the prompt is what undoes it.
                    sdkList!!.value = newValue.toString()
                    val isAppInstalled = AppInspector.isAppInstalled(activity, BarcodeFactory(activity).buildSDKBarcodeIntent())
                    if (!isAppInstalled) {
                        installMissingApplication(newValue, activity)
                        saveBooleanPreference(false, "enable_sdk_barcode")
                        // Returning false tells the preference framework not to persist newValue,
                        // and the SDK flag stays off until the scanner app is installed.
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
            // Index 0 is the first entry value, "none", so this relies on "none" staying first in
            // entryValues.
            sdkList!!.valueIndex = 0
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
            initializeReSyncSalesPreference()
            showReportIssueModal()
        }

        /**
         * This method initializes the resync sales preference listener.
         */
        private fun initializeReSyncSalesPreference() {
            val reSyncSalesPreference = findPreference("resync_sales")
            reSyncSalesPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Only sales from closed shifts are sent again.
                reSyncSales(appContext!!.salesService().getClosedShiftSales())
                true
            }
        }

        /**
         * This method resyncs the given sales to the server.
         *
         * @param saleList is the list of sales to be resynced.
         */
        internal fun reSyncSales(saleList: List<Sale>) {
            appContext!!.dataSyncService().resyncSalesToServer(saleList, object : CompletionHandler {
                override fun onComplete(isSuccess: Boolean) {
                }
            })
        }

        private fun showReportIssueModal() {
            val reportIssuePreference = findPreference("report_issue_key")

            reportIssuePreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {

                    // The report dialog needs a connection; offline, only an alert toast is shown.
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

            // Day, month and year are appended with no separator, so 12, 3 and 7 read as "1237".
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
            // Returning true accepts every change, so the framework stores the new switch state
            // unchanged.
            statisticsSwitchPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ -> true }
        }

        /**
         *Represents the method to initialize crash preference.
         */
        private fun initializeCrashPreference() {
            val crashSwitchPref = findPreference("enable_crash_reporting") as SwitchPreference
            // Accepts every change, so the switch state is stored as toggled.
            crashSwitchPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ -> true }
        }

        /**
         * Represents the method to initialize email address preference.
         */
        private fun initializeEmailAddressPreference() {
            val emailSwitchPref = findPreference("include_email_address") as SwitchPreference
            // Accepts every change, so the switch state is stored as toggled.
            emailSwitchPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ -> true }
        }

        /**
         * This method looks up the switch preferences.
         */
        private fun initializePreferenceSwitch() {
            // The casts throw if any of these keys is missing or not a SwitchPreference.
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
                    val privacyPolicyAction = Intent(Intent.ACTION_VIEW)
                    privacyPolicyAction.data = Uri.parse("https://www.parentco.example/privacy.html")
                    // startActivity throws if no app on the device can handle the ACTION_VIEW
                    // intent.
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
                    // startActivity throws if no app on the device can handle the ACTION_VIEW
                    // intent.
                    startActivity(termsOfUseAction)
                    return true
                }
            }
        }

    }

}
