/*
 * Runs when OK is pressed in the language dialog and forwards the chosen language, with its
 * parent's list preference and language set, to refreshPreferences.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class PrintLabelConfirmListener(private val parent: PrintLabelChangeListener, private val selectedLanguage: String) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        parent.fragment.refreshPreferences(selectedLanguage, parent.enableLanguage, parent.languageSet)
    }
}
