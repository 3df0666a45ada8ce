/*
 * Runs when OK is pressed in the print model dialog and forwards the chosen model, plus its
 * parent's list preference and model set, to refreshPrintModel.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class PrintModelConfirmListener(private val parent: PrintModelChangeListener, private val selectedPrintModel: String) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        parent.fragment.refreshPrintModel(selectedPrintModel, parent.enablePrintModel, parent.printModelSet)
    }
}
