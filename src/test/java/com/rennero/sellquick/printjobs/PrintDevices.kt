package com.rennero.sellquick.printjobs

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
import org.robolectric.shadows.ShadowWebView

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

    /** The page as a print document: laid out and written at once, as the device's print system asks. */
    @Implementation
    fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?,
                              callback: LayoutResultCallback, extras: Bundle?) =
            callback.onLayoutFinished(PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true)

        override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancel: CancellationSignal?,
                             callback: WriteResultCallback) =
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
    }
}

fun resetDevices() {
    PeripheralDeviceService.lastPrintedBitmap = null
    PeripheralDeviceService.lastPrintedText = null
    PeripheralDeviceService.lastImageLocation = null
    PeripheralDeviceService.printCount = 0
    PeripheralDeviceService.drawerKicks = 0
}
