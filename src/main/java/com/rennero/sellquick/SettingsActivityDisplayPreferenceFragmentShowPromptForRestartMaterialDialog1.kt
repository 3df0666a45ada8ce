/*
 * Adapts a no-argument task to a MaterialDialog button callback, running it on every click
 * whatever the dialog or button.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog


internal class SettingsActivityDisplayPreferenceFragmentShowPromptForRestartMaterialDialog1(private val task: Function0<Unit>) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        task.invoke()
    }
}
