/*
 * Keeps one lazily created shared holder through which the print activity, its WebView and the
 * current PrintGenerator are passed between components; the first instance() call creates it.
 */
package com.rennero.sellquick.peripherallibrary

import android.webkit.WebView

class PeripheralHolder private constructor() {
    companion object {
        private var instance: PeripheralHolder? = null
        fun instance(): PeripheralHolder {
            if (instance == null) {
                instance = PeripheralHolder()
            }
            return instance!!
        }
    }

    var printWebViewActivity: PrintWebViewActivity? = null
    var printWebView: WebView? = null
    var printGenerator: PrintGenerator? = null
}
