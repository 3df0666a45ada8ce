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
import com.rennero.library.BasePreferenceFragment
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.factories.IntentFactory
import com.rennero.sellquick.repository.WeighingScaleRepository
import com.rennero.sellquick.utils.AppInspector

class SettingsActivity : AppCompatPreferenceActivity() {

    class WeighingScalePreferenceFragment : BasePreferenceFragment() {
        private var context: Activity? = null
        lateinit var configureWeighingScale: Preference
        lateinit var enableWeighingScale: SwitchPreference
        private var weighingScaleList: ListPreference? = null
        private var intentFactory: IntentFactory? = null

        private val weighingScaleListListener = object : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
                // The summary holds either the scale name or the "tap to select" prompt, so
                // choosing "none" while the prompt is shown does not match and still updates the
                // screen.
                val oldValue = weighingScaleList?.summary.toString()
                val newWeighingScaleName: String = newValue.toString()

                // Returning true accepts the change, so the framework still stores the value even
                // when the screen is left as it is.
                if (oldValue == newWeighingScaleName) {
                    return true
                }

                weighingScaleList?.value = newWeighingScaleName
                if (newWeighingScaleName == "none") {
                    weighingScaleList?.summary = fetchString(R.string.tap_to_select_weighing_scale)
                } else {
                    weighingScaleList?.summary = newWeighingScaleName
                }

                // Only the key, title, summary and enabled state of the two dependent preferences
                // are refreshed here; "weighing_scale_name", which the click handlers read, is not
                // written by this listener.
                setWeighingScaleConfigurationValues(newWeighingScaleName)
                setWeighingScaleEnableSwitchValues(newWeighingScaleName)

                return true
            }
        }

        private fun noWeighingScalesAvailable() {
            addPreferencesFromResource(R.xml.pref_empty)
            val preference = Preference(preferenceScreen!!.context)
            preference.key = "no_weighing_scales_found"
            preference.title = fetchString(R.string.no_weighing_scales_found)
            preference.summary = fetchString(R.string.please_enable_weighing_scales_in_pos)
            preferenceScreen!!.addPreference(preference)
        }

        private fun buildWeighingScalePreferences() {
            addPreferencesFromResource(R.xml.pref_empty)
            preferenceScreen = preferenceScreen
            // The configure and enable preferences are lateinit and get created here, so this call
            // must come before setPreconfiguredValues and buildListeners, which read them.
            buildConfigureAndEnablePreference()
            setPreconfiguredValues()
            buildListeners()
        }

        private fun buildListPreference(preferenceScreen: PreferenceScreen): ListPreference {
            val availableWeighingScales: ArrayList<String> = weighingScaleRepository!!.availableWeighingScaleNames()
            // "none" is always offered as the first choice
            availableWeighingScales.add(0, "none")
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
            // A missing stored name reads as "none", so a first launch shows the prompt with both
            // dependent preferences disabled.
            val weighingScaleName = preferences!!.getString("weighing_scale_name", "none")
            // The list keeps its own value only when it matches the stored scale name; any other
            // value, including null, falls back to "none".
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

            // The stored flag can only switch the toggle on here; a false flag leaves it in
            // whatever state it already has.
            if (preferences!!.getBoolean("enable_weighing_scale", false)) {
                enableWeighingScale.isChecked = true
            }
        }

        private fun buildListeners() {
            configureWeighingScale.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    // This reads the stored "weighing_scale_name", not the list's own
                    // "weighing_scales" key, so it can differ from what the list currently shows.
                    val selectedWeighingScaleName = preferences!!.getString("weighing_scale_name", "none")

                    // Opens the scale's companion app once it is installed
                    if (AppInspector.installAppIfNotPresent(
                            context,
                            intentFactory!!.getWeighingScaleIntent(selectedWeighingScaleName),
                            intentFactory!!.getWeighingScalePackageName(selectedWeighingScaleName),
                            weighingScaleList!!.summary.toString()
                        )
                    ) {
                        // Request code 103 tags the result of the scale app's screen.
                        startActivityForResult(intentFactory!!.getWeighingScaleIntent(selectedWeighingScaleName), 103)
                    }

                    return true
                }
            }

            enableWeighingScale.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
                    val selectedWeighingScaleName = preferences!!.getString("weighing_scale_name", "none")

                    // With no scale selected, the flag is saved straight away and the
                    // companion-app check is skipped.
                    if (selectedWeighingScaleName == "none") {
                        saveBooleanPreference(newValue as Boolean, "enable_weighing_scale")

                        appContext!!.updatePeripheralsBundle()
                        return true
                    }

                    // The change is accepted only when installAppIfNotPresent returns true.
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

                    // Returning false rejects the change, so the switch keeps its previous state
                    // and nothing is saved.
                    return false
                }
            }
        }

        private fun setWeighingScaleConfigurationValues(weighingScaleName: String) {
            if (weighingScaleName == "none") {
                configureWeighingScale.key = "weighing_scale_config_none"
                configureWeighingScale.title = fetchString(R.string.configure_selected_weighing_scale)
                configureWeighingScale.summary = fetchString(R.string.prepare_the_selected_scale_for_weighing)
                configureWeighingScale.isEnabled = false
            } else {
                // The name is compared ignoring case, so "a4 printer" also leaves configuration
                // disabled.
                configureWeighingScale.isEnabled = !weighingScaleName.equals("A4 Printer", true)
                // The key is "weighing_config_" plus the package name from getPrinterPackageName;
                // a null package name throws here.
                configureWeighingScale.key =
                    "weighing_config_" + intentFactory!!.getPrinterPackageName(weighingScaleName)!!
                configureWeighingScale.title = fetchString(R.string.configure_scale) + " " + weighingScaleName
                configureWeighingScale.summary = fetchString(R.string.prepare_the_selected_scale_for_weighing)
            }
        }

        private fun setWeighingScaleEnableSwitchValues(weighingScaleName: String) {
            if (weighingScaleName == "none") {
                enableWeighingScale.key =
                    "weighing_enable_none"
                enableWeighingScale.title = fetchString(R.string.enable_selected_weighing_scale)
                enableWeighingScale.summary = fetchString(R.string.read_weight_from_selected_weighing_scale)
                enableWeighingScale.isEnabled = false
            } else {
                enableWeighingScale.isEnabled = true
                // Same key pattern as the configure preference, with the "weighing_enable_"
                // prefix.
                enableWeighingScale.key =
                    "weighing_enable_" + intentFactory!!.getPrinterPackageName(weighingScaleName)!!
                enableWeighingScale.title = fetchString(R.string.enable_scale) + " " + weighingScaleName
                enableWeighingScale.summary = fetchString(R.string.read_weight_from_selected_weighing_scale)
            }
        }

        private fun buildSupportedScalesPreference() {
            addPreferencesFromResource(R.xml.pref_supported_scales)
            val supportedWeighingScalesPreference = findPreference("supported_weighing_scales")
            supportedWeighingScalesPreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    // Offline, an error toast is shown and the dialog is never opened.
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
                    // Both paths return false; the dialog is shown directly from this handler.
                    return false
                }
            }
        }
    }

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
            // Every new subject is accepted; the listener applies no check.
            emailInvoiceSubjectPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ -> true }
        }

        private fun setEmailInvoiceBodyListener() {
            val emailInvoiceBodyPreference = findPreference("email_invoice_body") as EditTextPreference
            emailInvoiceBodyPreference.text = appSettings!!.emailInvoiceBody
            // Every new body is accepted, as with the subject.
            emailInvoiceBodyPreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ -> true }
        }
    }

    /**
     * These fields are shared by every fragment in this activity and must be assigned before any
     * fragment builds its preferences, since they are dereferenced with !!.
     */
    companion object {
        var preferences: SharedPreferences? = null
        private var toast: CustomToast? = null
        var appSettings: AppSettings? = null
        var appContext: AppContext? = null
        private var weighingScaleRepository: WeighingScaleRepository? = null

    }

}
