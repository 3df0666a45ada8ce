/*
 * Runs when OK is pressed in the logo size dialog and passes the chosen size, along with its
 * parent's list preference and size set, to refreshSelectedPrintLogoSize.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class PrintLogoSizeConfirmListener(private val parent: PrintLogoSizeChangeListener, private val selectedPrintLogoSize: String) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        parent.fragment.refreshSelectedPrintLogoSize(selectedPrintLogoSize, parent.selectPrintLogoSize, parent.selectedPrintLogoSizeSet)
    }
}
