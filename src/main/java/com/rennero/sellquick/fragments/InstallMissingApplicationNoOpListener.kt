/*
 * Dialog button listener whose click handler is empty, so clicking runs nothing.
 */
package com.rennero.sellquick.fragments

import android.content.DialogInterface

internal object InstallMissingApplicationNoOpListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
