/*
 * Stateless dialog button callback that forces a full sync through the settings screen's shared
 * reset helper when pressed.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object ForceFullSyncConfirmCallback : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        SettingsActivity.resetFunctionalities.forceFullSync()
    }

}
