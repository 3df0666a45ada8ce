package com.rennero.sellquick.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog.InputCallback
import com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
import com.rennero.library.BaseFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.factories.BarcodeFactory
import com.rennero.sellquick.modals.AuthenticationFragment
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.repository.ResetFunctionalities
import com.rennero.sellquick.utils.AppInspector

@SuppressLint("CustomToast")
class SettingsFragment : BaseFragment() {

    private lateinit var appSettings: AppSettings
    private lateinit var appContext: AppContext
    private var toast: CustomToast? = null
    private var isActionFailed = false
    lateinit var resetFunctionalities: ResetFunctionalities
    private var authenticationFragment: AuthenticationFragment? = null
    private var selectedPos = 0

    private fun callCheckBoxDialog(itemList: List<String>, title: String, tag: String, shouldShowWarning: Boolean = false, warningMessage: String = "") {
        // If the stored value is not in itemList, index 0 stays pre-selected. If the list has
        // duplicates, the last match wins.
        var selectedIndexedValue = 0
        val selectedData = getSelectedData(tag)
        itemList.forEachIndexed { index, itemKey ->
            if (itemKey == selectedData) {
                selectedIndexedValue = index
            }
        }

        // autoDismiss(false) stops the buttons from closing the dialog, so every path below
        // dismisses it itself.
        MaterialDialog.Builder(activity!!)
                .title(title)
                .items(itemList)
                .itemsCallbackSingleChoice(selectedIndexedValue, object : ListCallbackSingleChoice {
                    override fun onSelection(dialog: MaterialDialog?, view: View?, which: Int, text: CharSequence?): Boolean {
                        // Because alwaysCallSingleChoiceCallback is set, this runs on every tap,
                        // not only on a button press. Tapping the item that is already stored just
                        // closes the dialog without saving.
                        if (selectedIndexedValue == which) {
                            dialog?.dismiss()
                            return true
                        } else {
                            if (shouldShowWarning) {
                                // With a warning, nothing is saved here. Only the OK button of the
                                // confirmation dialog saves the choice.
                                callConfirmationDialog(title, warningMessage, tag, itemList[which], dialog!!)
                            } else {
                                saveToPreference(tag, itemList[which])
                            }
                            showSelectedSetting(selectedPos)
                            dialog?.dismiss()
                        }
                        // Returning true lets the tapped item become the checked one.
                        return true
                    }
                })
                .negativeText("Cancel")
                .onNegative { materialDialog, dialogAction -> materialDialog.cancel() }
                .alwaysCallSingleChoiceCallback()
                .cancelable(true)
                .autoDismiss(false).show()!!.apply {
                    // Keeps the button labels in the case they were given instead of forcing upper
                    // case.
                    getActionButton(DialogAction.POSITIVE).isAllCaps = false
                    getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                }
    }

    private fun callConfirmationDialog(title: String, content: String, tag: String, dataToSave: String, parentDialog: MaterialDialog) {
        MaterialDialog.Builder(activity!!).title(title).positiveText(getString(R.string.ok))
                .negativeText(R.string.cancel)
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .onPositive(object : SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        // Saves first, then closes the parent list dialog and this one.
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
                        // Reads the field directly when OK is pressed. Because input() allows
                        // empty input, an empty field is saved as an empty string.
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

    private fun targetIntentUri(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        startActivity(browserIntent)
    }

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

    private fun invokeBasedOnType(tag: String, title: String, isChecked: Boolean) {
        // The tag must split into at least a type and a key, or the index access throws. Any type
        // not listed below goes to callCustomDialog.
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
                // Checkbox settings reached this way never show the warning dialog.
                callCheckBoxDialog(getDialogData(key), title, key)
            }
            else -> {
                callCustomDialog(key)
            }
        }
    }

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

    private fun kioskModeInitializing(dataToSave: Boolean?) {
        // Kiosk mode needs an open session and an empty cart. Either failure shows a toast, sets
        // isActionFailed and stops.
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
        // If a kiosk password exists, the user confirms and then types it. If none exists,
        // authentication is needed instead.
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

    private fun askPasswordToEnterKiosk(dataToSave: Boolean?) {
        MaterialDialog.Builder(activity!!)
                .title(fetchString(R.string.enter_kiosk_mode))
                .content(fetchString(R.string.please_enter_password_to_turn_on_kiosk_mode))
                .cancelable(false)
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("Password", null, true, object : InputCallback {
                    override fun onInput(dialog: MaterialDialog, input: CharSequence?) {
                        // Null or blank input becomes an empty string, which never matches the
                        // non-empty password checked above.
                        val typedPassword = if (!input.isNullOrBlank()) input.toString() else ""
                        val password = Kiosk.init().kioskPassword
                        if (typedPassword == password) {
                            AppPreferences.putBoolean(appContext.applicationContext(),
                                    "self_checkout_mode", dataToSave!!)
                            // The app restarts so the new kiosk mode takes effect, as the earlier
                            // dialog tells the user.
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
                        AuthenticationFragment.instance("self_checkout_mode_reset_password").show(activity!!.fragmentManager, "")
                    }
                }).negativeColorRes(R.color.colorAccent).show()!!.apply {
                    getActionButton(DialogAction.POSITIVE).isAllCaps = false
                    getActionButton(DialogAction.NEGATIVE).isAllCaps = false
                }
    }

    private fun initializeBarcodeScanner(stringDataToSave: String?) {
        val barcodeFactory = BarcodeFactory(activity)
        // "None" is matched ignoring case, so "none" also disables the SDK scanner.
        if (!stringDataToSave.equals("None", true)) {
            val isNotAlreadyInstalled = !AppInspector.isAppInstalled(activity, barcodeFactory.buildSDKBarcodeIntent())
            if (isNotAlreadyInstalled) {
                installMissingApplication(stringDataToSave!!, activity!!)
                // The preferences are set to disabled right away, and the install dialog's dismiss
                // listener disables them again.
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
            // Stores the value as it was passed, keeping its original case.
            AppPreferences.putString(appContext.applicationContext(),
                    "enable_sdk_barcode_value", stringDataToSave)
        }
    }
}
