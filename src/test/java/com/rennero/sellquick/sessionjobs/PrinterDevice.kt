package com.rennero.sellquick.sessionjobs

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.preferences.AppPreferences
import devices.PeripheralDeviceService
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * The print web view as a device renders it: each load finishes (onPageFinished), takes room on screen and
 * gives a print adapter.
 */
@Implements(WebView::class)
class LoadingWebView : ShadowWebView() {
    @Implementation
    override fun loadUrl(url: String) {
        performSuccessfulPageLoadClientCallbacks()
        (realView as WebView).minimumHeight = 800
        super.loadUrl(url)
    }

    /** The engine's print adapter (the app hands it to the PDF writer and the A4 print service). */
    @Implementation
    fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?,
                              callback: LayoutResultCallback, extras: Bundle?) =
                callback.onLayoutFinished(PrintDocumentInfo.Builder(documentName).build(), true)

        override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor?, cancel: CancellationSignal?,
                             callback: WriteResultCallback) = callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
    }
}

/** The printer as the settings screen saves it (the printer stand-in answers the app's bind: installDevices). */
fun connectPrinter(appContext: AppContext) {
    val app = RuntimeEnvironment.getApplication()
    AppPreferences.putString(app, "printer_name", "Device Printer")
    AppPreferences.putBoolean(app, "enable_printer", true)
    appContext.updatePeripheralsBundle()
    PeripheralDeviceService.printCount = 0
}
