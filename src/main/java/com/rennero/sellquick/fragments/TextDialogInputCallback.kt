/*
 * Input callback that stores the dialog's entered text as a String in a shared Ref, replacing any
 * earlier value.
 */
package com.rennero.sellquick.fragments

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref

internal class TextDialogInputCallback(private val text: Ref.ObjectRef<String>) : MaterialDialog.InputCallback {
    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
        text.element = input.toString()
    }
}
