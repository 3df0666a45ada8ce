package com.rennero.sellquick.fragments

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.rennero.library.BaseFragment
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.builder.SettingsHeaderModel
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.registrationlibrary.db.StoreOperations
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.repository.ResetFunctionalities
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.find

class SettingsFragment : BaseFragment() {

    private lateinit var appSettings: AppSettings

    private lateinit var appContext: AppContext

    lateinit var resetFunctionalities: ResetFunctionalities

    private var settingHeaders: MutableList<SettingsHeaderModel> = mutableListOf()

    lateinit var settingsHeaderAdapter: SettingsHeaderAdapter

    private var selectedPos = 0

    private lateinit var printerRepository: PrinterRepository

    private lateinit var registerStoreOperations: StoreOperations

    private fun getSwitchBoolean(tag: String): Boolean {
        return when (tag) {
            "enable_printer" -> {
                AppPreferences.getBoolean(appContext.applicationContext(), "enable_printer", false)
            }
            "enable_cash_drawer" -> {
                // Cash drawer shows as on only if printing is on, the chosen printer supports a
                // drawer, and its own flag is set. The stored flag can stay true while the switch
                // reads off.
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
                // Keys not listed here come from AppSettings. The listed keys read AppPreferences
                // with their own defaults: voice support and product price default to true, self
                // checkout to the kiosk state.
                appSettings.getBooleanPreference(tag)
            }
        }
    }

    private fun addSettingsDivider(layout: LinearLayout) {
        val dividerLayout = LinearLayout(activity as Context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        View(activity as Context).apply {
            // The height is 1 pixel, not 1 dp, so the line stays hairline thin on every density.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            backgroundColor = Color.parseColor("#E2E8F3")
        }.also { dividerLayout.addView(it) }
        layout.addView(dividerLayout)
    }

    private fun showSelectedSetting(adapterPosition: Int) {
        // Negative positions, such as a click on a row with no adapter position, are ignored.
        if (adapterPosition < 0) return
        // In portrait the header list and details can't share the screen, so the details replace
        // the list and home press is set to act as back.
        if (AppSettings.isPortrait()) {
            val rlSettingsDetailLayout = requireView().find<RelativeLayout>(R.id.settings_detail_layout)
            rlSettingsDetailLayout.visibility = View.VISIBLE
            val centerLineLayout = requireView().find<LinearLayout>(R.id.settings_header)
            centerLineLayout.visibility = View.GONE
            appContext.activityContext().navigationWrapper.shouldGoBackOnHomePress(true, appContext.activityContext().toolbar)

        }
        showSettingsDetails(adapterPosition)
        // Refreshes the list after showSettingsDetails has updated selectedPos, so the highlight
        // moves to the new row.
        settingsHeaderAdapter.notifyDataSetChanged()
    }

    private fun showSettingsDetails(position: Int) {
        showSelectedSetting(settingHeaders[position])
        selectedPos = position
    }

    private fun saveBooleanPreference(tag: String, dataToSave: Boolean) {
        appSettings.setBooleanPreference(tag, dataToSave)
        // Writes to both stores so that readers of either one see the same value.
        AppPreferences.putBoolean(appContext.applicationContext(), tag, dataToSave)
    }


    private fun saveToPreference(tag: String, dataToSave: String) {
        saveStringPreference(tag, dataToSave)
    }

    private fun saveStringPreference(tag: String, dataToSave: String) {
        // Keys that need confirmation skip this write, but postSaveOperations always runs so that
        // their prompt still appears.
        if (!performStoreOperationAfterConfirmation(tag)) {
            appSettings.setStringPreference(tag, dataToSave)
            AppPreferences.putString(appContext.applicationContext(), tag, dataToSave)
        }
        postSaveOperations(tag, null, dataToSave)
    }

    // -100 is not a platform orientation constant; it marks the automatic choice
    private val autoOrientation = Pair("Auto", -100)

    private val portrait = Pair("Portrait", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    private val landscape = Pair("Landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

    private fun getOrientationInt(orientation: String): Int {
        // Matching ignores case. Any string other than Auto or Landscape, including an unknown
        // one, maps to portrait.
        return if (orientation.equals(autoOrientation.first, true)) {
            autoOrientation.second
        } else if (orientation.equals(landscape.first, true)) {
            landscape.second
        } else {
            portrait.second
        }
    }

    private fun saveSwitchSetting(key: String?, status: Boolean) {
        if (!performStoreOperationAfterConfirmation(key!!)) {
            saveBooleanPreference(key, status)
        }
        postSaveOperations(key, status, null)
    }

    /**
     * Returns true for keys whose change needs a prompt or extra setup. Their value is then not
     * written by the caller and is left to postSaveOperations, which saves language and
     * orientation only inside the restart prompt's confirm action.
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

    private fun invokeSettings(tag: String, title: String, toggleStatus: Boolean = false) {
        invokeBasedOnType(tag, title,toggleStatus)
    }

    fun postSaveOperations(key: String, booleandDataToSave: Boolean?, stringDataToSave: String?) {
        when (key) {
            "enable_printer" -> {
                // Print Invoice follows the printer switch only when a boolean was saved.
                booleandDataToSave?.let {
                    appSettings.setBooleanPreference("invoice_action_detailPrint Invoice", booleandDataToSave)
                }
                appContext.updatePeripheralsBundle()
            }
            "print_label_lang" -> {
                appContext.updatePeripheralsBundle()
            }
            "printer_name" -> {
                // A new printer starts disabled, along with its cash drawer, so the user must turn
                // printing on again. Only AppPreferences is reset here, not AppSettings.
                AppPreferences.putBoolean(appContext.applicationContext(), "enable_printer", false)
                AppPreferences.putBoolean(appContext.applicationContext(), "enable_cash_drawer", false)
            }
            "enable_weighing_scale" ->{
                appContext.updatePeripheralsBundle()
            }
            "right_hand_mode_switch" ->{
                AppPreferences.getBoolean(context, "right_hand_mode_switch", false)
            }
            "weighing_scale_name" -> {
                AppPreferences.putBoolean(appContext.applicationContext(), "enable_weighing_scale", false)
                appContext.updatePeripheralsBundle()
            }
            "enable_google_voice_support" -> {
                appContext.updateConfigurationsBundleForTender()
            }
            "matrix_category" -> {
                val matrixItemCategoryName = AppConstants.AppSettingsConstants.CATEGORY_NAMES.keys
                // The stored id is the 1-based position of the category among the CATEGORY_NAMES
                // keys, so the third key gives "3". A name that is not found gives indexOf -1,
                // which is stored as "0".
                appSettings.setMatrixItemCategoryId((matrixItemCategoryName.indexOf(appSettings.matrixItemCategory) + 1).toString())
            }
            "self_checkout_mode" -> {
                // This key is never saved before this point, so the check reads the value from
                // before the toggle. Kiosk setup runs only when that earlier value is off.
                if(!AppPreferences.getBoolean(appContext.applicationContext(), "self_checkout_mode",Kiosk.init().isKioskMode)){
                    kioskModeInitializing(booleandDataToSave)
                }
            }
            "current_language_name" -> {
                val appSettingsKey = key
                showPromptForRestart(fetchString(R.string.force_full_sync_app), "Please close the application and open it again to change the language.") {
                    appSettings.setStringPreference(appSettingsKey, stringDataToSave!!)
                    AppPreferences.putString(appContext.applicationContext(), appSettingsKey, stringDataToSave)
                    appContext.languageRepository().changeLanguageAndRestart(appSettings.getStringPreference(appSettingsKey), activity!!)
                }
            }
            "SELECTED_ORIENTATION" -> {
                showPromptForRestart(fetchString(R.string.change_orientation), fetchString(R.string.restart_sellquick_to_apply),
                    {
                        AppPreferences.putInteger(appContext.applicationContext(), "SELECTED_ORIENTATION", getOrientationInt(stringDataToSave!!))
                        AppContext.instance(appContext.applicationContext()).resetFunctionalities().restartApplication(appContext.activityContext())
                    })
            }
            "is_livestock_in_internet_mode" -> {
                showWarningDialog(fetchString(R.string.billing_maybe_slow_during_livestock_in_internet), booleandDataToSave)
            }
            "enable_sdk_barcode" -> {
                initializeBarcodeScanner(stringDataToSave)
            }
            "is_in_internet_mode" -> {
                // Expects a boolean save. Reaching this key through the string path would throw
                // here.
                if (booleandDataToSave!!) {
                    registerStoreOperations.saveBaseUrl(registerStoreOperations.getInternetUrl())
                } else {
                    registerStoreOperations.saveBaseUrl(registerStoreOperations.getIntranetUrl())
                }

            }
        }
    }
}
