/*
 * Shows a reporting page in a full-screen WebView. onCreate calls setFullScreen before
 * setContentView, because requestWindowFeature must run before content is added. initData then
 * fills appContext and appSettings, which initializeWebView and openSmartReports both read. With
 * no internet connection, initializeWebView shows a non-cancelable dialog whose only button leaves
 * the screen, and openSmartReports still builds and loads the URL.
 */
package com.rennero.sellquick

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BaseActivity
import com.rennero.sellquick.atslibrary.EasyMaterialDialog

import kotlinx.android.synthetic.main.activity_reports_web_view.*

class ReportsWebViewActivity : BaseActivity() {
    private lateinit var appContext: AppContext
    private lateinit var appSettings: AppSettings
    private lateinit var reportUrl: String

    companion object {
        const val REPORTS_ACTIVITY_RESULT_CODE = 5599
        const val RPOS7 = "RPOS 7"
        const val RPOS6 = "RPOS 6.5"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remote inspection of this WebView is turned on only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        requestedOrientation = AppConstants.SELLQUICK_ORIENTATION
        setFullScreen()
        setContentView(R.layout.activity_reports_web_view)
        initData()
        initializeWebView()
        openSmartReports()
    }

    private fun openSmartReports() {
        // The stored sign-up cookie value fills the single %s placeholder as the pass parameter.
        // The base-product code is appended to the format string, and the library URL factory
        // turns the relative path into a full URL.
        val accessToken = appContext.keystore().getString("signUpLibrary_cookieValue")
        val openReportUrl = "/openSmartReport.html?user=x-auth-token&pass=%s&browserType=inapp&isMobile=true&baseProduct=" +  getBaseProductParameter()
        reportUrl = appContext.libraryContext().urlFactory().getBaseUrlWith(String.format(openReportUrl, accessToken, intent.getStringExtra("id")))
        webView.loadUrl(reportUrl)
    }

    private fun setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun initData() {
        appContext = AppContext.instance(this)
        appSettings = appContext.appSettings()
    }

    private fun initializeWebView() {
        if (!appSettings.isInternetConnected()) {
            displayNetworkError()
            return
        }
        initWebViewSettings()
        webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
    }

    // An exact match against the two companion constants picks one of two short codes. Any other
    // name, including an empty one, falls back to the third value.
    private fun getBaseProductParameter() : String {
        val baseProductName = appContext.appSettings().getBaseProductName()
        return if (baseProductName == RPOS7) {
            "rpos7"
        } else if (baseProductName == RPOS6){
            "RPOS6"
        } else {
            "TruePOS SaaS 6"
        }
    }

    // The page gets JavaScript, DOM storage and zoom, but file URLs get no cross-origin access.
    // Caching is disabled for loads and cleared on each call, so every report is fetched fresh
    // from the network.
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebViewSettings() {
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.allowFileAccess = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.setSupportZoom(true)
        webView.settings.allowContentAccess = true
        webView.settings.domStorageEnabled = true
        webView.settings.setAppCacheEnabled(true)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.clearCache(true)
    }

    private fun displayNetworkError() {
        // With cancelable(false), back presses and outside taps cannot dismiss the dialog. The
        // positive button closes the activity through onBackPressed.
        val actionDialog = MaterialDialog.Builder(this).title(fetchString(R.string.network_not_available)).content(fetchString(R.string.displaying_report_need_network_connectivity)).positiveText(fetchString(R.string.close)).cancelable(false)
            .onPositive { _, _ -> onBackPressed() }
        // The action button can only be reached once the dialog is shown, so all-caps styling is
        // turned off inside the show listener.
        actionDialog.showListener { shownDialog ->
            val btnPositive = (shownDialog as MaterialDialog).getActionButton(DialogAction.POSITIVE)
            btnPositive.isAllCaps = false
        }
        EasyMaterialDialog(actionDialog).show()
    }

    private fun displayPermissionError() {
        val actionNoPermissionDialog = MaterialDialog.Builder(this).title(fetchString(R.string.operation_not_permitted)).content(fetchString(R.string.you_do_not_have_permission_to_perform_this_operation))
            .positiveText(fetchString(R.string.close)).cancelable(false).onPositive { _, _ -> onBackPressed() }
        EasyMaterialDialog(actionNoPermissionDialog).show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
