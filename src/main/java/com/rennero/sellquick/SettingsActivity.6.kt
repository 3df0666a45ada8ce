package com.rennero.sellquick

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.ListPreference
import android.preference.Preference
import android.preference.SwitchPreference
import com.rennero.library.BasePreferenceFragment
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.factories.IntentFactory
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.utils.AppInspector

// This file shows part 6 of 9 of the SettingsActivity class. It holds the printer and
// weighing scale preference fragments and the settings they build and update.
// Members used here but declared in other parts:
//   private fun noWeighingScalesAvailable()
//   private fun buildWeighingScalePreferences()
//   private fun setWeighingScaleConfigurationValues(weighingScaleName: String)
//   private fun setWeighingScaleEnableSwitchValues(weighingScaleName: String)
class SettingsActivity : AppCompatPreferenceActivity() {

    companion object {
        var appContext: AppContext? = null
        private var isWeighingScaleAvailable: Boolean = false
        private var printerRepository: PrinterRepository? = null

        var toast: CustomToast? = null
        var appSettings: AppSettings? = null
        var preferences: SharedPreferences? = null

        fun saveBooleanPreference(b: Boolean, key: String) {
            // Requires preferences to be set first. Otherwise this throws.
            val editor = preferences!!.edit()
            // commit() writes synchronously on the caller's thread. Its success result is ignored.
            editor.putBoolean(key, b).commit()
        }

        fun saveStringPreference(b: String, key: String) {
            val editor = preferences!!.edit()
            editor.putString(key, b).commit()
        }
    }

    class PrinterPreferenceFragment : BasePreferenceFragment() {

        private var context: Activity? = null
        private var printerList: ListPreference? = null
        private var intentFactory: IntentFactory? = null

        lateinit var configurePrinter: Preference
        lateinit var enablePrinter: SwitchPreference

        private fun buildCashDrawerPreference(isPrinterEnabled: Boolean, isCashDrawerEnabled: Boolean) {
            val selectedPrinterName = preferences!!.getString("printer_name", "none")
            val isCashDrawerSupported: Boolean? = selectedPrinterName?.let { printerRepository!!.isCashDrawerSupported(it) }
            val cashDrawerPreference = findPreference("enable_cash_drawer") as SwitchPreference
            // Short-circuit: when the printer is disabled, cash drawer support is never looked up.
            // Otherwise a null support result throws here.
            if (!isPrinterEnabled || !isCashDrawerSupported!!) {
                cashDrawerPreference.isEnabled = false
                cashDrawerPreference.isChecked = false
                // The stored flag is forced to false so the saved state matches the disabled,
                // unchecked switch.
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
            // If the list value is missing or differs from the stored printer name, the list falls
            // back to "none". The summary below still shows the stored name.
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

            // This only ever checks the switch. It is never unchecked here.
            if (preferences!!.getBoolean("enable_printer", false)) {
                enablePrinter.isChecked = true
            }
        }

        private fun buildListeners() {
            configurePrinter.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    val selectedPrinterName = preferences!!.getString("printer_name", "none")
                    if (AppInspector.installAppIfNotPresent(
                            context,
                            intentFactory!!.getPrinterIntent(selectedPrinterName),
                            intentFactory!!.getPrinterPackageName(selectedPrinterName),
                            printerList!!.summary.toString())) {
                        // Launches only when the install check returns true, using request code
                        // 101.
                        startActivityForResult(intentFactory!!.getPrinterIntent(selectedPrinterName), 101)
                    }
                    return true
                }
            }

            enablePrinter.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
                    val selectedPrinterName = preferences!!.getString("printer_name", "none")
                    // With no printer selected there is no app to check, so the value is saved
                    // directly.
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
                        // Any change to the printer switch resets the cash drawer to off. The user
                        // has to turn it on again.
                        buildCashDrawerPreference(newValue, false)
                    } else {
                        // Returning false rejects the change, so the switch keeps its previous
                        // state and nothing is saved.
                        return false
                    }
                    return true
                }
            }
        }

        private fun setPrinterConfigurationValues(printerName: String) {
            if (printerName == "none") {
                // The key changes with the selection, so the configure item is tied to the
                // selected printer rather than one fixed key.
                configurePrinter.key = "printer_config_none"
                configurePrinter.title = fetchString(R.string.configure_selected_printer)
                configurePrinter.summary =
                        fetchString(R.string.prepare_the_selected_printer_for_local_printing)
                configurePrinter.isEnabled = false
            } else {
                // The "A4 Printer" entry (any letter case) keeps its configure item disabled.
                // Every other printer gets it enabled.
                configurePrinter.isEnabled = !printerName.equals("A4 Printer", ignoreCase = true)
                // The key is rebuilt per printer, so a printer name with no package name throws
                // here.
                configurePrinter.key = "printer_config_" + intentFactory!!.getPrinterPackageName(printerName)!!
                configurePrinter.title = fetchString(R.string.configure_printer) + " " + printerName
                configurePrinter.summary =
                        fetchString(R.string.prepare_the_selected_printer_for_local_printing)
            }
        }

        private fun setPrinterEnableSwitchValues(printerName: String) {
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
                        // The internet check runs before either URL is chosen, so the bundled page
                        // is blocked offline too.
                        if (!appSettings!!.isInternetConnected()) {
                            toast!!.errorToast(fetchString(R.string.please_enable_internet))
                            // Returning false leaves the click unhandled by this listener, whether
                            // or not the dialog was shown.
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

            // This reads the shared companion flag once, at creation. A later change has no effect
            // until the fragment is recreated.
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

                    // Reselecting the current scale is accepted without resetting the enable
                    // switch.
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
                            // Picking a different scale always turns the scale off. It has to be
                            // enabled again for the new one.
                            enableWeighingScale.isChecked = false
                            saveStringPreference(stringValue, "weighing_scale_name")
                            saveBooleanPreference(false, "enable_weighing_scale")
                            appContext!!.updatePeripheralsBundle()
                        } else {
                            // The selection is rejected, so the stored scale name and the list
                            // stay unchanged.
                            return@OnPreferenceChangeListener false
                        }
                    }

                    val binding = preference as ListPreference
                    val index = binding.findIndexOfValue(stringValue)

                    // Index 0 is treated as the placeholder entry. An unknown value (index -1)
                    // clears the summary.
                    if (index == 0) {
                        preference.summary = fetchString(R.string.tap_to_select_weighing_scale)
                    } else {
                        preference.summary = if (index >= 0) binding.entries[index] else null
                    }

                    // These run only after the name has been saved, for both "none" and a real
                    // scale.
                    setWeighingScaleConfigurationValues(stringValue)
                    setWeighingScaleEnableSwitchValues(stringValue)
                    true
                }

    }
}
