package com.rennero.sellquick.printjobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import devices.PeripheralDeviceService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowParcelFileDescriptor
import org.robolectric.shadows.ShadowWebView
import java.lang.reflect.InaccessibleObjectException
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URI

/**
 * The web view as a device renders it: every page load reports its client callbacks
 * (onPageFinished) and the loaded page takes room on screen, so the app can capture it.
 */
@Implements(WebView::class)
class RenderingWebView : ShadowWebView() {
    @Implementation
    override fun loadUrl(url: String) {
        performSuccessfulPageLoadClientCallbacks()
        (realView as WebView).minimumHeight = 800
        super.loadUrl(url)
    }

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        performSuccessfulPageLoadClientCallbacks()
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    /** The page as a print document: laid out and written at once, as the device's print system asks. */
    @Implementation
    fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?,
                              callback: LayoutResultCallback, extras: Bundle?) =
            callback.onLayoutFinished(PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true)

        override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancel: CancellationSignal?,
                             callback: WriteResultCallback) {
            // the document holds the page's text (its drawing is the host's, as the captured bitmap is)
            lastLoadedUrl?.takeIf { it.startsWith("file:") }?.let { FileOutputStream(destination.fileDescriptor).write(File(URI(it)).readBytes()) }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        }
    }
}

/**
 * The PDF writer as a device has it (its native part has no desktop build): each page is drawn on a
 * bitmap of its size, and the file written is a PDF of that many pages (without their drawing).
 */
@Implements(PdfDocument::class)
class DrawingPdfDocument {
    private var pages = 0

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        pages++
        val canvas = Canvas(Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888))
        return PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
            .apply { isAccessible = true }.newInstance(canvas, pageInfo)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {}

    @Implementation
    fun writeTo(out: OutputStream) = out.write("%PDF-1.4\n% $pages page(s)\n%%EOF\n".toByteArray())

    @Implementation
    fun close() {}
}

/**
 * A file descriptor closed as on a device: Robolectric closes the file, then reaches into java.io, which
 * Java 17 keeps closed to it; that last step is left out.
 */
@Implements(ParcelFileDescriptor::class)
class ClosingParcelFileDescriptor : ShadowParcelFileDescriptor() {
    @Implementation
    override fun close() {
        try {
            super.close()
        } catch (e: InaccessibleObjectException) {
        }
    }
}

fun resetDevices() {
    PeripheralDeviceService.lastPrintedBitmap = null
    PeripheralDeviceService.lastPrintedText = null
    PeripheralDeviceService.lastImageLocation = null
    PeripheralDeviceService.printCount = 0
    PeripheralDeviceService.drawerKicks = 0
}
