/*
 * Confirm callback that sets is_livestock_in_internet_mode to true in the listener's shared
 * preferences. apply() commits the edit without blocking the click handler.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class SettingsActivityGeneralPreferenceFragmentInitialiseLiveStockInternetModePreference1MaterialDialog1(private val listener: LiveStockInternetModeListener) : MaterialDialog.SingleButtonCallback {

    override fun onClick(materialDialog: MaterialDialog, dialogAction: DialogAction) {
        listener.sharedPreferences.edit().putBoolean("is_livestock_in_internet_mode", true).apply()
    }
}
