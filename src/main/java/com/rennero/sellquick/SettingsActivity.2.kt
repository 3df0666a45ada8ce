package com.rennero.sellquick

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceCategory
import android.preference.PreferenceManager
import android.preference.SwitchPreference
import android.text.InputType

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BasePreferenceFragment
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.modals.AuthenticationFragment
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.repository.ResetFunctionalities

// Settings screen. GeneralPreferenceFragment sets up the kiosk, location, language, theme,
// Google voice and connection-mode preferences.
class SettingsActivity : AppCompatPreferenceActivity() {


    class GeneralPreferenceFragment : BasePreferenceFragment() {

        private lateinit var endlessAislePreference: SwitchPreference
        private lateinit var kioskLocationPreference: ListPreference


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Injection must run before appContext() and appSettings() are read below.
            val settingsActivity = activity as SettingsActivity
            (activity.applicationContext as AppContext).activityComponent()
                    .inject(settingsActivity)

            // Stored in the companion so the helpers in this fragment can reach them through the
            // shared fields.
            SettingsActivity.appContext = settingsActivity.appContext()
            SettingsActivity.appSettings = settingsActivity.appSettings()

            // Same key as the kiosk mode switch, so both names refer to one preference.
            endlessAislePreference = findPreference("self_checkout_mode") as AppCompatSwitchPreference
            kioskLocationPreference = findPreference("kiosk_location") as ListPreference

            initializeLanguagePreference()
            initializeThemePreference()
            initializeEndlessAislePreference()
            initializeKioskLocationPreference()
            removeSyncLastDatePreference()
            initializeGoogleVoicePreference()
            initialiseConnectionModePreference()
            initialiseLiveStockInternetModePreference()
        }

        private fun initializeEndlessAislePreference() {
            val kioskModePreference = findPreference("self_checkout_mode") as SwitchPreference
            endlessAislePreference.isChecked = Kiosk.init().isEndlessAisle()
            // The location cannot be changed while endless aisle mode is on.
            kioskLocationPreference.isEnabled = !Kiosk.init().isEndlessAisle()
            endlessAislePreference.setOnPreferenceChangeListener { _, newValue ->
                askPasswordToEnterKiosk(kioskModePreference, newValue)
                // Returning false keeps the framework from storing the toggle; the switch only
                // changes inside askPasswordToEnterKiosk once the password matches.
                false
            }
        }

        private fun initializeKioskPreference() {
            val kioskModePreference = findPreference("self_checkout_mode") as SwitchPreference
            kioskModePreference.isChecked = Kiosk.init().isKioskMode()

            // The listener is attached only while kiosk mode is off, so turning it on always goes
            // through a password or the new-password prompt.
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

        internal fun askPasswordToEnterKiosk(kioskModePreference: SwitchPreference, newValue: Any?) {
            MaterialDialog.Builder(activity as Context)
                    .title(fetchString(R.string.enter_kiosk_mode))
                    .content(fetchString(R.string.please_enter_password_to_turn_on_kiosk_mode))
                    .cancelable(false)
                    .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .input("Password", null, true) { _, input ->
                        val enteredPassword = if (input == null || input.isBlank()) "" else input.toString()
                        // Null or blank input is compared as an empty string.
                        if (enteredPassword == Kiosk.init().getKioskPassword()) {
                            // Set by hand because the change listener returned false and the
                            // framework did not apply newValue.
                            kioskModePreference.isChecked = newValue as Boolean
                            (activity as SettingsActivity).enableKioskAndRestart(newValue)
                        } else {
                            // Needs the companion toast to be assigned before a wrong password is
                            // entered.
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
                        // Buttons are read from the dialog returned by show(), so their labels
                        // keep the case of the string resources.
                        this.getActionButton(DialogAction.POSITIVE).isAllCaps = false
                        this.getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                    }
        }

        internal fun showNewPasswordPrompt() {
            AuthenticationFragment.instance("self_checkout_mode_enable").show(fragmentManager, "")
        }

        private fun initializeKioskLocationPreference() {
            val locationsMap = HashMap<String, KioskLocation>()
            // Stays empty when no location id matches appSettings.locationId.
            var currentLocation = ""
            appContext!!.locationDetailRepository().findAll()?.forEach { locationDetail ->
                if(locationDetail.id == appSettings!!.locationId) {
                    currentLocation = locationDetail.name
                }
                locationsMap[locationDetail.name] = KioskLocation(locationDetail.id, locationDetail.name)
            }
            // Entries and entry values come from the same list, so their indexes line up; the
            // order follows the HashMap, not the repository.
            val locations = locationsMap.values.map { it.name }

            kioskLocationPreference.entryValues = locations.toTypedArray()
            kioskLocationPreference.entries = locations.toTypedArray()

            notifyLocations(kioskLocationPreference, currentLocation, locations)

            kioskLocationPreference.setOnPreferenceChangeListener { preference, newValue ->

                if(newValue.toString() == currentLocation) return@setOnPreferenceChangeListener false

                // newValue is always one of the entry values, which come from locationsMap keys,
                // so the lookup finds an entry. Locations sharing a name collapse into one key,
                // and the last one read supplies the id.
                appSettings!!.setLocationId(locationsMap[newValue]!!.id)
                currentLocation = newValue.toString()

                notifyLocations(kioskLocationPreference, currentLocation, locations)

                // Always returns false so the framework never writes the raw value; the location
                // id is saved through appSettings above instead.
                return@setOnPreferenceChangeListener false
            }
        }

        private fun notifyLocations(kioskLocationPreference: ListPreference, currentLocation: String, locations: List<String>) {
            kioskLocationPreference.summary = "${fetchString(R.string.selected_location_is)} $currentLocation"
            // indexOf gives -1 when currentLocation is not in the list.
            kioskLocationPreference.setValueIndex(locations.indexOf(currentLocation))
        }

        private fun initializeLanguagePreference() {
            val enableLanguage = findPreference("enable_language") as ListPreference
            // Zoho setups offer only English and Tamil.
            val listLanguage = if (appSettings!!.isZoho()) arrayOf("English (en)", "Tamil (ta)") else arrayOf("English (en)", "Tamil (ta)", "French (fr)", "Portuguese (pt)")
            enableLanguage.summary = "${fetchString(R.string.selected_language_is)} ${appSettings!!.getCurrentLanguageName()}"
            enableLanguage.entryValues = listLanguage
            enableLanguage.entries = listLanguage
            enableLanguage.setDialogIcon(R.drawable.ic_warning)
            setValueIndexForLanguage(enableLanguage)
            enableLanguage.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
                showPromptForRestart(preference.title.toString()) {
                    appSettings!!.setCurrentLanguageName(newValue.toString())
                    restartApp(appSettings!!.getCurrentThemeName(), activity)
                }
                // Returning false leaves the stored language unchanged until the user confirms the
                // restart prompt.
                false
            }
        }

        fun restartApp(selectedTheme: String, activity: Activity) {
            appContext!!.resetFunctionalities().restartApplication(activity)
        }

        private fun initializeThemePreference() {
            val enableTheme = findPreference("enable_theme") as ListPreference
            val settingsHeader = findPreference("general_settings") as PreferenceCategory //Preference category
            // The theme choice is taken off the screen, so its entries are never set up here.
            settingsHeader.removePreference(enableTheme)
        }

        /**
         * Maps a theme name to its entry index; unknown names fall back to index 0.
         */
        private fun setValueIdForTheme(enableTheme: ListPreference) {
            when (appSettings!!.getCurrentThemeName()) {
                "orange" -> enableTheme.setValueIndex(3)
                "pink" -> enableTheme.setValueIndex(1)
                "black" -> enableTheme.setValueIndex(2)
                "default" -> enableTheme.setValueIndex(0)
                else -> enableTheme.setValueIndex(0)
            }
        }


        /**
         * These indexes follow the order of the four-entry list in initializeLanguagePreference;
         * unknown names fall back to English at index 0.
         */
        private fun setValueIndexForLanguage(enableLanguage: ListPreference) {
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
            // Defaults to on when nothing has been stored yet.
            enableGoogleVoice.isChecked = AppPreferences.getBoolean(appContext!!.applicationContext(), "enable_google_voice_support", true)

            // Returning true lets the framework store the new value.
            enableGoogleVoice.setOnPreferenceChangeListener { _, _ -> true }
        }

        /**
         * Returns whether the preference was found and removed from the general category.
         */
        private fun removePreferenceFromGeneralSettings(preferenceId: String): Boolean {
            val settingsHeader = findPreference("general_settings") as PreferenceCategory
            return settingsHeader.removePreference(findPreference(preferenceId))
        }

        /**
         * task runs only when the user presses the positive button; cancelling changes nothing.
         */
        internal fun showPromptForRestart(title: String, task: () -> Unit) {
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
            // mode and the setup is not Zoho; otherwise it is removed below.
            if(registerStoreOperations.isBothIntranetAndInternetUrlAvailable() && appContext!!.appSettings().isInLiveMode() && !appSettings!!.isZoho()) {
                connectionModePreference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, value ->
                    if(value as Boolean) {
                        defaultSharedPreference.edit().putBoolean("is_in_internet_mode", true).apply()
                        // Switching mode also changes the saved base URL, and the live-stock
                        // internet option is enabled only in internet mode.
                        registerStoreOperations.saveBaseUrl(registerStoreOperations.getInternetUrl())
                        enablePreference("is_livestock_in_internet_mode")
                    } else {
                        defaultSharedPreference.edit().putBoolean("is_in_internet_mode", false).apply()
                        registerStoreOperations.saveBaseUrl(registerStoreOperations.getIntranetUrl())
                        disablePreference("is_livestock_in_internet_mode")
                    }

                    // Returning true lets the framework also store the switch value.
                    return@OnPreferenceChangeListener true
                }
                // Returning here keeps the preference on screen.
                return
            }

            removePreferenceFromGeneralSettings("is_in_internet_mode")
        }

        private fun initialiseLiveStockInternetModePreference() {
            val isLiveStockInternetMode = findPreference("is_livestock_in_internet_mode")
            val defaultSharedPreference = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)

            // The live-stock internet option is shown only when the SELL_AND_PICK config switch is
            // on.
            if(!appContext!!.configurationFactory().registerConfigForKey("SELL_AND_PICK").switchValue()) {
                removePreferenceFromGeneralSettings("is_livestock_in_internet_mode")
                return
            }

            isLiveStockInternetMode.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                defaultSharedPreference.edit().putBoolean("is_livestock_in_internet_mode", value as Boolean).apply()
                true
            }
        }
    }

    /**
     * Static fields shared by the fragment; appSettings and appContext are filled in
     * GeneralPreferenceFragment.onCreate.
     */
    companion object {
        @JvmField
        var resetFunctionalities: ResetFunctionalities? = null
        internal var appSettings: AppSettings? = null
        internal var appContext: AppContext? = null
        internal var toast: CustomToast? = null
    }
}
