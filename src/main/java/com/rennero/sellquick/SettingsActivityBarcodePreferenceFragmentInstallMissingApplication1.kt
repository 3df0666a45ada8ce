/*
 * Dialog button handler that opens the Google Play listing for the barcode package through
 * AppInspector when the button is pressed.
 */
package com.rennero.sellquick

import android.content.Context
import android.content.DialogInterface

import com.rennero.sellquick.utils.AppInspector

internal class SettingsActivityBarcodePreferenceFragmentInstallMissingApplication1(private val context: Context?, private val barcodePackage: String?) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // Both constructor values are force-unwrapped here, so a null context or package throws on
        // click.
        AppInspector.goToGooglePlay(context!!, barcodePackage!!)
    }
}
