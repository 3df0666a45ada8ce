/*
 * Shows a full-screen web report for the shopping cart's current doNumber and hands that number
 * back to the caller as the activity result. onCreate first sets up the window, then initData
 * fills appContext and appSettings, which initializeWebView and the URL building both read, so
 * that order must hold. The report URL joins the base URL, a session token read from the keystore
 * and the cart's doNumber. Leaving through onBackPressed, including the early exit when there is
 * no connection, runs sendResult, so the caller gets RESULT_OK with a doNumber extra.
 */
package com.rennero.sellquick

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rennero.library.BaseActivity

class DoNumberActivity : BaseActivity() {
    private lateinit var doNumberUrl: String
    private lateinit var appSettings: AppSettings
    private lateinit var appContext: AppContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remote debugging of the page is on only when FLAG_DEBUGGABLE is set in
        // applicationInfo.flags.
        WebView.setWebContentsDebuggingEnabled(
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        requestedOrientation = AppConstants.SELLQUICK_ORIENTATION
        // This must run before setContentView, because requestWindowFeature throws once content
        // has been set.
        setFullScreen()
        setContentView(R.layout.activity_do_number)
        // This fills the lateinit appContext and appSettings. The lines below read them and would
        // throw UninitializedPropertyAccessException if this call came later.
        initData()
        initializeWebView()
        val sessionToken = appContext.keystore().getString("signUpLibrary_cookieValue")
        // With session token t and doNumber n, the result is baseUrl +
        // "/openSmartReport.html?user=x-auth-token&pass=t&DoNumber=n".
        doNumberUrl = appSettings.baseUrl +
                String.format("/openSmartReport.html?user=x-auth-token&pass=%s",
                        sessionToken) +
                "&DoNumber=" +
                appContext.activityContext().shoppingCartFragment.cart.doNumber
        val webView = findViewById<WebView>(R.id.do_number_webView)
        webView.loadUrl(doNumberUrl)
    }

    private fun setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun initData() {
        appContext = AppContext.instance(this)
        appSettings = appContext.appSettings()
    }

    fun initWebViewSettings() {
        val webView = findViewById<WebView>(R.id.do_number_webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.allowFileAccess = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.setSupportZoom(true)
        webView.settings.allowContentAccess = true
        webView.settings.domStorageEnabled = true
        webView.settings.setAppCacheEnabled(true)
        // LOAD_NO_CACHE, together with the clearCache(true) calls below and in onPageFinished,
        // keeps each load from being served from the WebView cache.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.do_number_webView).clearCache(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView() {
        // Without a connection the activity backs out at once, and onBackPressed still sets the
        // doNumber result.
        if (!appSettings.isInternetConnected) {
            onBackPressed()
            return
        }
        initWebViewSettings()
        val webView = findViewById<WebView>(R.id.do_number_webView)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The cache is cleared again after every finished page load.
                findViewById<WebView>(R.id.do_number_webView)?.clearCache(true)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        sendResult()
        super.onBackPressed()
    }

    private fun sendResult() {
        val intent = Intent()
        // This is the same cart doNumber that was put into the report URL in onCreate.
        intent.putExtra("doNumber",
                appContext.activityContext().shoppingCartFragment.cart.doNumber)
        setResult(RESULT_OK, intent)
    }

    companion object {
        const val DO_NUMBER_ACTIVITY_RESULT_CODE = 5600
    }
}
