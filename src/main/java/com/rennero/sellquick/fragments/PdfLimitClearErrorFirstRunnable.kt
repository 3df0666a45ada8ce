/*
 * Runnable that clears the error shown on the watched dialog's input field.
 */
package com.rennero.sellquick.fragments

internal class PdfLimitClearErrorFirstRunnable(private val watcher: PdfFilesCountLimitTextWatcher) : Runnable {
    override fun run() {
        watcher.materialDialog.inputEditText?.error = null
    }
}
