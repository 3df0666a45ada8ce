/*
 * Watches the input field of a Material dialog where a PDF file count is typed, and rewrites the
 * dialog content with a rough storage range for that count. Text that fails the checks is replaced
 * by the last accepted value kept in a shared Ref. An error is then shown on the field, and a
 * runnable posted to the main looper clears it one second later.
 */
package com.rennero.sellquick.fragments

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.R

import kotlin.jvm.internal.Ref

internal class PdfFilesCountLimitTextWatcher(
    val fragment: SettingsFragment,
    val materialDialog: MaterialDialog,
    val previousLimit: Ref.ObjectRef<String>
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(editable: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            // Empty text or exactly "0" shows only the no-limit note, with no estimate. Text such
            // as "00" is not caught here and parses to 0 further down.
            if (editable.isNullOrEmpty() || editable.toString() == "0") {
                materialDialog.setContent(fragment.fetchString(R.string.setting_this_to_0_will_remove_the_limit))
                return
            }
            val fileCount = editable.toString().toLong()
            // Counts above 2097152 are rejected. A count of exactly 2097152 still passes.
            if (fileCount > 2097152) {
                materialDialog.inputEditText?.error = fragment.fetchString(R.string.can_not_store_files_more_than_100_fb)
                // Setting the text here fires this watcher again with the restored value before
                // this branch returns.
                materialDialog.inputEditText!!.setText(previousLimit.element)
                // Puts the cursor after the restored text so further typing appends.
                materialDialog.inputEditText!!.setSelection(materialDialog.inputEditText!!.text.length)
                Handler(Looper.getMainLooper()).postDelayed(PdfLimitClearErrorFirstRunnable(this), 1000)
                return
            }
        } catch (e: NumberFormatException) {
            materialDialog.inputEditText?.error = fragment.fetchString(R.string.limit_is_too_large)
            materialDialog.inputEditText!!.setText(previousLimit.element)
            materialDialog.inputEditText!!.setSelection(materialDialog.inputEditText!!.text.length)
            Handler(Looper.getMainLooper()).postDelayed(PdfLimitClearErrorSecondRunnable(this), 1000)
            return
        }
        // Only text that got past both checks becomes the new fallback value.
        previousLimit.element = editable.toString()
        val fileCount = editable.toString().toLong()
        // Storage estimate assumes 50KB to 500KB per file
        val approximateSingleFileSize = 50 * fileCount
        val readableApproximateSize =
            if (approximateSingleFileSize > 1048576) {
                "${approximateSingleFileSize / 1048576}GB"
            } else if (approximateSingleFileSize > 1024) {
                "${approximateSingleFileSize / 1024}MB"
            } else {
                "${approximateSingleFileSize}KB"
            }
        // High end of the range, at 500 KB per file. For example, 1000 files give 500000 KB, which
        // is above 1024 but not above 1048576, so it shows as 488MB. The comparisons are strict,
        // so exactly 1024 KB stays as "1024KB".
        val approximateMultiFileSize = 500 * fileCount
        val approximateMultiFileSizeString =
            if (approximateMultiFileSize > 1048576) {
                "${approximateMultiFileSize / 1048576}GB"
            } else if (approximateMultiFileSize > 1024) {
                "${approximateMultiFileSize / 1024}MB"
            } else {
                "${approximateMultiFileSize}KB"
            }
        val readableMultiFileSize = "$readableApproximateSize - $approximateMultiFileSizeString"
        // For 1000 files the content ends with ".\n [Approximately 48MB - 488MB for 1000 files.]".
        materialDialog.setContent(fragment.fetchString(R.string.setting_this_to_0_will_remove_the_limit)
                + ".\n [Approximately $readableMultiFileSize for $fileCount files.]")
    }
}
