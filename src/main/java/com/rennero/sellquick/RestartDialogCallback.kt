/*
 * Same pattern for restart prompts: the click invokes the stored task, ignoring the dialog and
 * which button fired.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class RestartDialogCallback(val task:()->Unit): MaterialDialog.SingleButtonCallback{
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        task.invoke()
    }

}
