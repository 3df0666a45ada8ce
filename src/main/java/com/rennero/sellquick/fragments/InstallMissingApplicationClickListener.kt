/*
 * Dialog button listener that passes its stored context and package name to
 * AppInspector.goToGooglePlay when clicked, ignoring which button fired it.
 */
package com.rennero.sellquick.fragments

import android.content.Context
import android.content.DialogInterface

import com.rennero.sellquick.utils.AppInspector

internal class InstallMissingApplicationClickListener(
    private val context: Context,
    private val barcodePackage: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppInspector.goToGooglePlay(context, barcodePackage)
    }
}
