package com.rennero.sellquick.atslibrary

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Builds and shows the dialog its builder describes.
 */
class EasyMaterialDialog(private val builder: MaterialDialog.Builder) {

    fun show(): MaterialDialog = builder.show()
}
