/*
 * Shows a WebView that loads a URL passed in the launching Intent. After each page finishes, it
 * publishes the activity and the view through PeripheralHolder and reports success to the shared
 * PrintGenerator's printHandler.
 */
package com.rennero.sellquick.peripherallibrary

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

class PrintWebViewActivity : AppCompatActivity() {
    lateinit var printGenerator: PrintGenerator
    var sellquickOrientation: Int = 0

    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_web_view)
        // The extra named url must be present and must be a String; otherwise this cast throws.
        url = intent.extras?.get("url") as String
        // A PrintGenerator must be placed in PeripheralHolder before this activity starts.
        printGenerator = PeripheralHolder.instance().printGenerator!!

        initWebViewSettings()
        findViewById<WebView>(R.id.webView).loadUrl(PrintGenerator.ABOUT_BLANK)
        findViewById<WebView>(R.id.webView).loadUrl(url)
        // This runs for each finished load, so printHandler may be told true more than once.
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                PeripheralHolder.instance().printWebViewActivity = this@PrintWebViewActivity
                PeripheralHolder.instance().printWebView = view

                printGenerator.printHandler?.onSuccess(true)
            }
        }
    }

    fun initWebViewSettings() {
        findViewById<WebView>(R.id.webView).setInitialScale(100)
        findViewById<WebView>(R.id.webView).isDrawingCacheEnabled = true
        findViewById<WebView>(R.id.webView).settings.allowFileAccess = true
        findViewById<WebView>(R.id.webView).settings.allowFileAccessFromFileURLs = true
        findViewById<WebView>(R.id.webView).settings.allowContentAccess = true
        findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
    }
}
