package com.rennero.sellquick

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.EditTextPreference
import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceCategory
import android.preference.PreferenceScreen
import android.preference.SwitchPreference
import android.widget.Toast
import com.rennero.library.BasePreferenceFragment
import com.rennero.sellquick.factories.IntentFactory
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.utils.AppInspector

class SettingsActivity : AppCompatPreferenceActivity() {

    /**
     * Print-label settings. Each list is kept in sync with a cached current value, and the setting
     * is written to appSettings only when the value changes.
     */
    class PrintProfilePreferenceFragment : BasePreferenceFragment() {
        /**
         * These must be assigned before the matching refresh method runs. Reading an unassigned
         * lateinit throws.
         */
        lateinit var currentSelectedMatrixCategory: String
        lateinit var currentLabelLanguage: String
        lateinit var currentSelectedPrintModel: String

        private fun setPrintLabel() {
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
            // Entries and values are the same strings, so the stored value is the displayed name,
            // such as "Tamil (ta)".
            enableLanguage.entryValues = dynamicLabelLanguage
            enableLanguage.entries = dynamicLabelLanguage
            enableLanguage.setDialogIcon(R.drawable.ic_warning)

            // Passing the current language saves nothing. It only refreshes the peripherals bundle
            // and selects the matching list entry.
            refreshPreferences(currentLabelLanguage, enableLanguage, dynamicLabelLanguage)
            enableLanguage.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {

                override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
                    val language = newValue.toString()
                    val preferenceListIndex = dynamicLabelLanguage.indexOf(language)
                    if (preferenceListIndex >= 0) {
                        refreshPreferences(language, enableLanguage, dynamicLabelLanguage)
                    } else {
                        makeToast(fetchString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                    }
                    // Returning true lets the list accept the value. An unlisted value only shows
                    // a toast and leaves the saved label language unchanged.
                    return true
                }
            }
        }

        fun refreshPreferences(language: String, enableLanguage: ListPreference, languages: Array<String>) {
            // Settings are saved only when the language differs from the cached one. The
            // peripherals bundle and the list selection are refreshed on every call.
            if (language != currentLabelLanguage) {
                enableLanguage.summary = "${fetchString(R.string.selected_language_is)} $language"
                appSettings!!.setPrintLabelLanguage(language)
                currentLabelLanguage = language
            }

            appContext!!.updatePeripheralsBundle()
            enableLanguage.setValueIndex(languages.indexOf(language))
        }

        fun refreshMatrixCategory(category: String, enableCategory: ListPreference, categorySet: Array<String>) {
            if (category != currentSelectedMatrixCategory) {
                enableCategory.summary = "${fetchString(R.string.selected_category_is)} $category"
                appSettings!!.setMatrixItemCategory(category)
                // The stored id is the position plus one. For example, the third entry in
                // categorySet is saved as "3".
                appSettings!!.setMatrixItemCategoryId(
                        (categorySet.indexOf(category) + 1).toString())
                currentSelectedMatrixCategory = category
            }

            enableCategory.setValueIndex(categorySet.indexOf(category))
        }

        fun refreshPrintModel(printModel: String, enablePrintModel: ListPreference, printModelSet: Array<String>) {
            // Unlike the other refresh methods, the list selection here changes only together with
            // the saved model.
            if (printModel != currentSelectedPrintModel) {
                enablePrintModel.summary = "${fetchString(R.string.selected_print_model_is)} $printModel"
                appSettings!!.setPrintModel(printModel)
                currentSelectedPrintModel = printModel
                enablePrintModel.setValueIndex(printModelSet.indexOf(printModel))
            }
        }

        private fun setSalesPrintHeaderListener() {
            val preference = findPreference("sales_print_header") as EditTextPreference
            preference.text = appSettings!!.getSalesPrintHeader()
            // Returning true lets the preference store the new text as well as the app setting.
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
            val preference = findPreference("remarks_label_heading") as EditTextPreference
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                appSettings!!.setRemarksLabel(value as String)
                true
            }
        }

        private fun setBalancePaidLabelListener() {
            val preference = findPreference("balance_paid_field_name") as EditTextPreference
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                appSettings!!.setBalancePaidLabel(value as String)
                true
            }
        }

        private fun setCompanyRemarksLabelListener() {
            val preference = findPreference("company_remarks") as EditTextPreference
            preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                appSettings!!.setCompanyRemarksLabel(value as String)
                true
            }
        }

    }

    /**
     * Printer selection, enable switch and cash drawer settings. The screen is built in code on
     * top of an empty resource.
     */
    class PrinterPreferenceFragment : BasePreferenceFragment() {

        private var printerList: ListPreference? = null
        lateinit var configurePrinter: Preference
        lateinit var enablePrinter: SwitchPreference
        private var context: Activity? = null
        private var intentFactory: IntentFactory? = null

        /**
         * A missing key reads as disabled.
         */
        private fun isPrinterEnabled(): Boolean = preferences!!.getBoolean("enable_printer", false)

        private fun isCashDrawerEnabled(): Boolean = preferences!!.getBoolean("enable_cash_drawer", false)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setHasOptionsMenu(true)
            context = activity
            intentFactory = IntentFactory(context)
            // With no printers, the screen holds only a placeholder entry, and none of the printer
            // listeners are set.
            if (isPrintersAvailable) buildPrinterPreferences() else noPrinterAvailable()
        }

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

            // This must run first: it creates the configure and enable entries that the later
            // steps and printerListListener use.
            buildConfigureAndEnablePreference()
            setPreconfiguredValues()
            buildListeners()
            buildCashDrawer()
            buildSupportedPrintersPreference()
            buildCashDrawerPreference(isPrinterEnabled(), isCashDrawerEnabled())
        }

        private fun buildListPreference(preferenceScreen: PreferenceScreen): ListPreference {
            val printerNameList = printerRepository!!.availablePrinterNames()
            // "none" always sits at index 0 and is stored under that same name. The printer
            // listener relies on this position.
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

                val prePrinter = preferences!!.getString("printer_name", null)
                // Reselecting the saved printer is accepted as is, which keeps its enable switch
                // and configuration untouched.
                if (prePrinter != null && prePrinter == printerName)
                    return true
                else {
                    if (printerName != "none") {
                        // Choosing a real printer needs its companion app. When that check fails,
                        // returning false rejects the change, so the list keeps its previous entry
                        // and nothing is saved.
                        if (AppInspector.installAppIfNotPresent(context,
                                        intentFactory!!.getPrinterIntent(printerName),
                                        intentFactory!!.getPrinterPackageName(printerName), printerName)) {
                            // A newly chosen printer always starts disabled and must be switched
                            // on again.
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

                val listPreference = preference as ListPreference

                val index = listPreference.findIndexOfValue(printerName)
                // Index 0 is the "none" entry added in buildListPreference. An unknown value (-1)
                // clears the summary.
                if (index == 0)
                    preference.setSummary("Tap to Select Printer")
                else
                    preference.setSummary(if (index >= 0) listPreference.entries[index] else null)

                // These run after the new name and the disabled flag are saved, so the switch and
                // the cash drawer entries are rebuilt from the new state.
                setPrinterConfigurationValues(printerName)

                setPrinterEnableSwitchValues(printerName)

                buildCashDrawerPreference(isPrinterEnabled(), isCashDrawerEnabled())

                return true
            }
        }
    }


    /**
     * Shared by both fragments and every instance of this activity. Members are read with !!, so
     * they must be assigned before any fragment builds its preferences.
     */
    companion object {

        var appSettings: AppSettings? = null
        var appContext: AppContext? = null
        private var preferences: SharedPreferences? = null
        private var isPrintersAvailable = false
        private var printerRepository: PrinterRepository? = null
    }

}
