/*
 * Dialog button handler that terminates the process with status 0 on any click, without dismissing
 * the dialog first.
 */
package com.rennero.sellquick.mvvm.sales

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object ShowNeutralAlertForRegisterCallback : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        System.exit(0)
    }
}
