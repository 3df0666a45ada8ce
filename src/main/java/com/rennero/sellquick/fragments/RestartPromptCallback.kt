/*
 * Runs the stored task on a button click, giving it neither the dialog nor the action.
 */
package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class RestartPromptCallback(val task: () -> Unit) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        task()
    }
}
