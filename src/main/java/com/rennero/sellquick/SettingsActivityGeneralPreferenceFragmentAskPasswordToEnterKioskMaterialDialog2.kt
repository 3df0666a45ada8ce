/*
 * Dialog button callback whose click does nothing; one shared instance serves buttons that need no
 * action of their own.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object SettingsActivityGeneralPreferenceFragmentAskPasswordToEnterKioskMaterialDialog2 :
        MaterialDialog.SingleButtonCallback {

    override fun onClick(materialDialog: MaterialDialog, dialogAction: DialogAction) {

    }
}
