/*
 * Dialog button callback that only dismisses the dialog it was pressed on and does nothing else.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object CancelBillDismissListener : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }

}
