/*
 * Robolectric tests of the print tool. Two tests draw a sale through CustomView and check the
 * bitmap size, which is paper millimetres times PrintDesignController.mmToPixelConvertorValue, cut
 * to an Int. One test checks that PrintModelMapper keeps the two cess totals apart. Two test
 * PdfHelper's saved-PDF limit, using fake dialog and result handlers.
 */
package com.example.printtoollibrary

import android.app.Application
import com.example.printtoollibrary.interfaces.CompletionHandler
import com.example.printtoollibrary.interfaces.ShowDialogsAndAlerts
import com.example.printtoollibrary.models.PrintFieldDetail
import com.example.printtoollibrary.models.PrintModel
import com.example.printtoollibrary.models.PrintProfileDetail
import com.example.printtoollibrary.printDesigner.CustomView
import com.example.printtoollibrary.printDesigner.PrintDesignController
import com.example.printtoollibrary.utils.PdfHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrintDesignTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every field is a printable VALUE column, 40 by 5 mm at x 5; only its position, column name
     * and y change.
     */
    private fun field(position: String, colName: String, y: Float) = PrintFieldDetail().apply {
        fieldPosition = position; this.colName = colName; colType = PrintDesignController.VALUE
        xPosition = 5f; yPosition = y; controlWidth = 40f; controlHeight = 5f; fontSize = 9; fontName = "Arial"; shouldPrint = true
    }

    /**
     * Each product row is a map keyed itemName, quantity and amount, named Item 0, Item 1 and so
     * on.
     */
    private fun sale(lines: Int) = PrintModel().apply {
        invoiceNo = "S-1042"; totalAmount = 640.0
        repeat(lines) { products.add(mapOf("itemName" to "Item $it", "quantity" to "1", "amount" to "64.00")) }
    }

    @Test
    fun aDesignedProfileDrawsTheSaleIntoABitmap() {
        val profile = PrintProfileDetail().apply {
            formName = "Page"; paperWidth = 148f; paperHeight = 210f; detailHeightTop = 40f; detailHeight = 120f
            eachRowDetailHeight = 6f; footerHeightTop = 170f; footerHeight = 30f
        }
        val fields = listOf(field("ReportHeader", "Sale.InvoiceNo", 10f), field(PrintDesignController.DETAIL, "Sale.Products.ItemName", 40f))
        val customView = CustomView(context)
        customView.setPrintDetails(listOf(profile), fields, sale(3), context)

        val bitmap = customView.convertToBitmap()
        // For this Page profile the bitmap is the paper itself: 148 by 210 mm, each side converted
        // to pixels.
        assertEquals((148 * PrintDesignController.mmToPixelConvertorValue).toInt(), bitmap.width)
        assertEquals((210 * PrintDesignController.mmToPixelConvertorValue).toInt(), bitmap.height)
    }

    @Test
    fun aRollProfileGrowsWithTheSaleLines() {
        val profile = PrintProfileDetail().apply {
            formName = PrintDesignController.ROLL; paperWidth = 80f; paperHeight = 50f; detailHeightTop = 20f
            eachRowDetailHeight = 5f; footerHeight = 10f
        }
        val fields = listOf(field(PrintDesignController.DETAIL, "Sale.Products.ItemName", 20f))
        val customView = CustomView(context)
        customView.setPrintDetails(listOf(profile), fields, sale(10), context)

        // 20 mm above the lines, 10 lines of 5 mm, 10 mm of footer: 80 mm, more than the 50 mm paper
        assertEquals((80 * PrintDesignController.mmToPixelConvertorValue).toInt(), customView.convertToBitmap().height)
    }

    @Test
    fun theCalamityCessIsMappedFromItsOwnTotal() {
        // Any key that is absent or holds null reads as "0", so the mapper finds a value for every
        // total the test leaves unset.
        val printData = object : HashMap<String, Any?>() {
            override fun get(key: String): Any? = super.get(key) ?: "0"
        }
        printData["SaleTaxSummary"] = ArrayList<Map<String, Any>>()
        printData["Products"] = ArrayList<Map<String, Any>>()
        printData["TotalCessAmount"] = "5.0"
        printData["TotalCalamityCessAmount"] = "2.0"

        val printModel = com.example.printtoollibrary.mappers.PrintModelMapper().mapPrintToolDataToPrintModel(printData)
        // 5.0 and 2.0 come only from TotalCessAmount and TotalCalamityCessAmount, so each total
        // must be read from its own key.
        assertEquals(5.0, printModel.totalCessAmount, 0.0)
        assertEquals(2.0, printModel.totalCalamityCessAmount, 0.0)
    }

    /**
     * Records that a prompt was shown and answers it at once: onSuccess when confirm is true,
     * onFailure otherwise. HUD and toast calls do nothing.
     */
    private class Dialogs(val confirm: Boolean) : ShowDialogsAndAlerts {
        var dialogShown = false
        override fun showHUD(title: String) {}
        override fun hideHUD() {}
        override fun showAlertToast(content: String) {}
        override fun showDialog(title: String, content: String, positiveButtonText: String, negativeButtonText: String,
                                shouldPositiveButtonBeRed: Boolean, completionHandler: CompletionHandler) {
            dialogShown = true
            if (confirm) completionHandler.onSuccess() else completionHandler.onFailure()
        }
    }

    private class Result : CompletionHandler {
        var result = ""
        override fun onSuccess() { result = "success" }
        override fun onFailure() { result = "failure" }
    }

    @Test
    fun theSavedPdfCountLimitPromptsAndDeletes() {
        val pdfHelper = PdfHelper(File(context.filesDir, "pdfs"))
        // Two PDFs in today's invoice folder set the count that each limit below is compared with.
        val today = pdfHelper.getInvoicePdfDirForToday().apply { mkdirs() }
        File(today, "S-1.pdf").writeText("1")
        File(today, "S-2.pdf").writeText("2")

        val noLimit = Dialogs(confirm = true); val unlimited = Result()
        // A limit of 0 means no limit: the call succeeds with no prompt even though two files
        // exist.
        pdfHelper.checkPdfFileLimitAndDeleteWithPrompt(0, noLimit, context, unlimited)
        assertEquals("success", unlimited.result)
        assertFalse(noLimit.dialogShown)

        val belowLimit = Dialogs(confirm = true); val below = Result()
        // A limit of 3 with 2 files stays under it, so there is no prompt and both files are kept.
        pdfHelper.checkPdfFileLimitAndDeleteWithPrompt(3, belowLimit, context, below)
        assertFalse(belowLimit.dialogShown)
        assertEquals(2L, pdfHelper.countFiles(pdfHelper.getInvoicePdfDir(), 0))

        val declined = Dialogs(confirm = false); val kept = Result()
        // A limit of 2 with 2 files reaches it, so the count only has to equal the limit to
        // prompt. Declining reports failure and keeps the files.
        pdfHelper.checkPdfFileLimitAndDeleteWithPrompt(2, declined, context, kept)
        assertTrue(declined.dialogShown)
        assertEquals("failure", kept.result)
        assertEquals(2L, pdfHelper.countFiles(pdfHelper.getInvoicePdfDir(), 0))

        val confirmed = Dialogs(confirm = true); val deleted = Result()
        pdfHelper.checkPdfFileLimitAndDeleteWithPrompt(2, confirmed, context, deleted)
        // The test drains the main looper, sleeps 500 ms and drains it again, so the deletion's
        // work and callback have run before the checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(500)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(confirmed.dialogShown)
        assertEquals("success", deleted.result)
        // The whole invoice PDF folder is gone, not only today's files.
        assertFalse(pdfHelper.getInvoicePdfDir().exists())
    }

    @Test
    fun aSavedPdfCountBelowTheLimitSucceeds() {
        val below = Result()
        PdfHelper(File(context.filesDir, "few")).checkPdfFileLimitAndDeleteWithPrompt(3, Dialogs(confirm = true), context, below)
        assertEquals("success", below.result)
    }
}
