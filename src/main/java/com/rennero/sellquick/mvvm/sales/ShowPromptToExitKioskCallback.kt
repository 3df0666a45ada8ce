/*
 * Dialog button callback whose onClick body is empty, so a click triggers nothing from this
 * object.
 */
package com.rennero.sellquick.mvvm.sales

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object ShowPromptToExitKioskCallback : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {}
}
