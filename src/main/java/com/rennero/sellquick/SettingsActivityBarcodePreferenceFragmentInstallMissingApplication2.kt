/*
 * Dialog button handler whose click takes no action; one shared instance serves every use.
 */
package com.rennero.sellquick

import android.content.DialogInterface

internal object SettingsActivityBarcodePreferenceFragmentInstallMissingApplication2 : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // Do nothing
    }
}
