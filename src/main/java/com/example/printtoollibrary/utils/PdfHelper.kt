/*
 * Manages PDF files in an Invoice_PDFs folder inside the directory given to the constructor: it
 * copies a file into a folder, counts files recursively, builds the folder paths and deletes the
 * folder tree. checkPdfFileLimitAndDeleteWithPrompt ties these together. It counts with countFiles
 * on getInvoicePdfDir, and when a positive limit is reached it shows a dialog through
 * ShowDialogsAndAlerts. After confirmation it runs deleteAllPdf on a background thread and then
 * reports to the CompletionHandler. copyPdf reports failure through a toast, and the limit check
 * reports it through handler.onFailure.
 */
package com.example.printtoollibrary.utils

import android.content.Context

import com.example.printtoollibrary.R
import com.example.printtoollibrary.interfaces.CompletionHandler
import com.example.printtoollibrary.interfaces.ShowDialogsAndAlerts

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.Date

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PdfHelper (
                  private val directory: File) {


    /**
     * Returns without action when the source is missing, and creates destDir with its parents if
     * needed. The whole source is transferred from position 0. FileOutputStream truncates an
     * existing file of the same name, so that file is overwritten. Any exception shows the
     * can_not_create_invoice_pdf toast.
     */
    fun copyPdf(
        sourceFile: File, destDir: File,
        destFileName: String, dialogsAndAlerts: ShowDialogsAndAlerts, context: Context) {

        if (!sourceFile.exists()) {
            return
        }
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        var source: FileChannel? = null
        var destination: FileChannel? = null
        try {
            source = FileInputStream(sourceFile).channel
            destination = FileOutputStream(File("$destDir/$destFileName")).channel
            destination!!.transferFrom(source, 0, source!!.size())
        } catch (ex: Exception) {
            ex.printStackTrace()
            val message = context.getString(R.string.can_not_create_invoice_pdf)
            dialogsAndAlerts.showAlertToast(message)
        } finally {
            if (source != null) {
                destination?.close()
                source.close()
            }
        }
    }

    /**
     * A limit of 0 means no limit and succeeds at once, as does a count below a positive limit.
     * With a positive limit that has been reached, the user is prompted to delete. With a
     * negative limit, onFailure is called.
     */
    fun checkPdfFileLimitAndDeleteWithPrompt(
        limit: Long, dialogsAndAlerts: ShowDialogsAndAlerts,
        context: Context,
        handler: CompletionHandler
    ) {

        // Counting runs on the calling thread between showHUD and hideHUD, and the HUD is hidden
        // before any branch runs.
        val hudMessage = context.getString(R.string.counting_pdfs)
        dialogsAndAlerts.showHUD(hudMessage)
        val countNumberOfPdf = countFiles(getInvoicePdfDir(), 0)
        dialogsAndAlerts.hideHUD()

        when {
            // With a limit of 100, 40 files succeed and 100 files lead to the prompt. A limit of 0
            // succeeds with any count.
            limit == 0L || countNumberOfPdf < limit -> {
                handler.onSuccess()
            }
            limit > 0 && countNumberOfPdf >= limit -> {
                val title = context.getString(R.string.pdf_file_limit_exceeded)
                val message = context.getString(R.string.pdf_file_limit_exceeded_message)
                val positiveButtonTitle = context.getString(R.string.delete)
                val negativeButtonTitle = context.getString(R.string.cancel)
                // This handler receives the dialog's result. onSuccess starts the deletion, and
                // onFailure is passed straight to the caller's handler.
                dialogsAndAlerts.showDialog(title, message, positiveButtonTitle,negativeButtonTitle, true, object : CompletionHandler {
                            override fun onSuccess() {
                                val deleteHudMessage = context.getString(R.string.deleting_pdfs)
                                dialogsAndAlerts.showHUD(deleteHudMessage)

                                // Deletion runs off the UI thread. Success and failure are both
                                // reported on the UI thread.
                                doAsync {
                                    // Uses the default directory, so the whole Invoice_PDFs tree
                                    // is removed, including the per-day folders.
                                    if (deleteAllPdf()) {
                                        uiThread {
                                            dialogsAndAlerts.hideHUD()
                                            handler.onSuccess()
                                        }
                                    } else {
                                        uiThread {
                                            dialogsAndAlerts.hideHUD()
                                            handler.onFailure()
                                        }
                                    }
                                }
                            }

                            override fun onFailure() {
                                handler.onFailure()
                            }
                        })
            }
            else -> {
                handler.onFailure()
            }
        }
    }


    //count files in directory
    fun countFiles(file: File, overallCount: Long): Long {
        // overallCount is the starting total. Only regular files are counted, and a subdirectory
        // adds its own count but not itself: two files plus a subfolder holding three gives 5.
        // When listFiles returns null, the result is 0 and overallCount is discarded.
        var count: Long = overallCount
        if (file.listFiles() == null) {
            return 0
        }
        for (subFile in file.listFiles()!!) {
            if (subFile.isFile) {
                count++
            } else {
                count += countFiles(subFile, 0)
            }
        }
        return count
    }

    //get today invoice pdf folder
    fun getInvoicePdfDirForToday(): File {
        // Folder name is the day with two digits, the month with no leading zero and a four-digit
        // year, joined by underscores. It uses the default locale and time zone.
        val currentDate = SimpleDateFormat("dd_M_yyyy").format(Date())
        val fileFolderName = "${getInvoicePdfDir().absoluteFile}/$currentDate"
        return File(fileFolderName)
    }

    //get invoice_pdf path folder
    fun getInvoicePdfDir(): File {

        return  File("${directory.absoluteFile}/Invoice_PDFs")
    }

    //delete all pdf of directory
    fun deleteAllPdf(dir: File = getInvoicePdfDir()) : Boolean {

        // Stays false when both attempts fail or an exception is caught. In that case the limit
        // check calls handler.onFailure.
        var isDeleted = false

        try {
            isDeleted = dir.deleteRecursively()
            if (!isDeleted) {
                // Retries through the canonical path when the first recursive delete reports
                // failure.
                isDeleted =  dir.canonicalFile.deleteRecursively()
            }


        } catch (e: Exception) {
            e.printStackTrace()

        }

        return isDeleted
    }
}
