/*
 * Dialog button callback that ignores which dialog and action fired it and calls forceLogout on
 * the activity given at construction.
 */
package com.rennero.sellquick.mvvm.sales

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class ForceLogoutCallback(private val activity: SalesActivity) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        activity.forceLogout()
    }
}
