/*
 * Input callback that copies the dialog's submitted text into a shared Ref, so the caller can read
 * the value after the dialog returns it.
 */
package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.MaterialDialog

import kotlin.jvm.internal.Ref

internal class PdfLimitInputCallback(private val text: Ref.ObjectRef<String>) : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
        text.element = input.toString()
    }
}
