/*
 * When OK is pressed in the enter-kiosk dialog, passes the kiosk switch and requested value to the
 * fragment's askPasswordToEnterKiosk.
 */
package com.rennero.sellquick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class KioskDialogCallback(private val listener: KioskPreferenceListener,private  val newValue: Any?):MaterialDialog.SingleButtonCallback{
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        listener.fragment.askPasswordToEnterKiosk(listener.kioskModePreference,newValue)
    }
}
