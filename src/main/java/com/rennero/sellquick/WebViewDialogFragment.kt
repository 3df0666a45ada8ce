/*
 * Shows a dialog with a title bar and a web page for a URL passed in the fragment arguments,
 * swapping the page for an empty-state panel in some cases. onCreate must run first, because it
 * fills the title, URL, isZoho flag and modal type that loadData reads from onCreateView. loadData
 * attaches the WebView from AppContext to this layout and installs a WebViewClient that toggles
 * the progress bar and, when isZoho is set or a main page load fails, removes the WebView and
 * shows the empty page instead. onViewCreated only wires the cancel button to dismiss the dialog.
 */
package com.rennero.sellquick

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.rennero.library.BaseDialogFragment

import kotlinx.android.synthetic.main.fragment_supported_printers.view.*

@Suppress("LocalVariableName")
class WebViewDialogFragment : BaseDialogFragment() {

    // Set only in onCreate from arguments; if the fragment has no arguments this and url stay
    // uninitialized, and reading them in loadData throws UninitializedPropertyAccessException.
    private lateinit var dialogTitle: String
    private var isZoho: Boolean = false
    private var modalType: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            this.dialogTitle = args.getString("dialogTitle")
            this.url = args.getString("url")
            this.isZoho = args.getBoolean("isZoho")
            this.modalType = args.getString("modalType")
        }
    }

    lateinit var appContext: AppContext

    private lateinit var url: String
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before the inflated view becomes the dialog's content, since Android rejects
        // requestFeature once content has been added.
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.fragment_supported_printers, container, false)
        appContext = AppContext.instance(activity.applicationContext)
        loadData(view)
        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view.cancel.setOnClickListener { dialog.dismiss() }
    }

    private fun loadData(view: View) {
        val title = view.titlebar_heading
        title.text = dialogTitle

        // The returned WebView may already have a parent, which is why it is detached below before
        // being added here.
        val webView = appContext.getWebView(url)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.layoutParams = params
        val parent = webView.parent
        // A View can have only one parent, and addView throws IllegalStateException if the WebView
        // is still attached elsewhere.
        if (parent != null) {
            (parent as ViewGroup).removeView(webView)
        }

        // Keeps the inflated root so the client callbacks look up views from it directly.
        val _fragment = view

        val wv = view.findViewById<RelativeLayout>(R.id.web_view_layout)
        wv.addView(webView)
        // Moves the progress bar to the top of its parent's drawing order so it stays visible over
        // the newly added WebView.
        view.findViewById<ProgressBar>(R.id.progress_bar).bringToFront()

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                val mProgressBar = _fragment.findViewById<ProgressBar>(R.id.progress_bar)
                if (mProgressBar != null) {
                    mProgressBar.visibility = View.VISIBLE
                }
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // Passing true clears disk-cached files as well, after every finished page.
                webView?.clearCache(true)
                val mProgressBar = _fragment.findViewById<ProgressBar>(R.id.progress_bar)
                if (mProgressBar != null) {
                    mProgressBar.visibility = View.INVISIBLE
                }
                // In Zoho mode the page is never left on screen: each finished load removes the
                // WebView and shows the empty state. A modalType of "printer" selects the printer
                // text and icon, and any other value, including the default empty string, selects
                // the scanner ones.
                if (isZoho) {
                    _fragment.findViewById<RelativeLayout>(R.id.web_view_layout).removeView(webView)
                    _fragment.findViewById<RelativeLayout>(R.id.web_view_layout).visibility = View.GONE
                    _fragment.findViewById<RelativeLayout>(R.id.empty_page).visibility = View.VISIBLE
                    _fragment.findViewById<TextView>(R.id.empty_screen_title).visibility = View.VISIBLE
                    _fragment.findViewById<TextView>(R.id.empty_screen_title).visibility = View.VISIBLE
                    if (modalType == "printer") {
                        _fragment.findViewById<TextView>(R.id.empty_screen_title).text = getString(R.string.no_available_printers)
                        _fragment.findViewById<TextView>(R.id.empty_screen_description).text = getString(R.string.no_available_printers_desc)
                        this@WebViewDialogFragment.view.empty_screen_logo.setImageResource(R.drawable.ic_printer_icon)
                    } else {
                        _fragment.findViewById<TextView>(R.id.empty_screen_title).text = getString(R.string.no_available_scanners)
                        _fragment.findViewById<TextView>(R.id.empty_screen_description).text = getString(R.string.no_available_scanners_desc)
                        this@WebViewDialogFragment.view.empty_screen_logo.setImageResource(R.drawable.ic_scanner_icon)
                    }
                }
            }

            // This older overload hides the page on any reported error, with no check for the main
            // frame.
            override fun onReceivedError(webview: WebView, errorCode: Int, description: String, failingUrl: String) {
                _fragment.findViewById<RelativeLayout>(R.id.web_view_layout).removeView(webView)
                _fragment.findViewById<RelativeLayout>(R.id.web_view_layout).visibility = View.GONE
                _fragment.findViewById<RelativeLayout>(R.id.empty_page).visibility = View.VISIBLE

            }

            // This overload runs for any failing resource, including images and frames, so only
            // a main frame failure hides the whole page. The older overload above covers platforms
            // that only call that one.
            override fun onReceivedError(webview: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(webview, request, error)
                if (request.isForMainFrame) {
                    _fragment.findViewById<RelativeLayout>(R.id.web_view_layout).removeView(webView)
                    _fragment.findViewById<RelativeLayout>(R.id.web_view_layout).visibility = View.GONE
                    _fragment.findViewById<RelativeLayout>(R.id.empty_page).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        // Hands the app-wide portrait setting to the base dialog before its onResume runs.
        super.isPortrait(AppSettings.isPortrait())
        super.onResume()
    }
}
