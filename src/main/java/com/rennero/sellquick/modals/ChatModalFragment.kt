/*
 * Shows a full-screen chat dialog whose WebView comes from AppContext, and routes the page's
 * file-upload requests to Android pickers. onCreateView builds the chat URL from saved login info
 * and only then attaches the WebView. When the page asks for files, the WebChromeClient stores the
 * page's callback and starts a picker. onActivityResult later hands the chosen file back through
 * that callback and clears it. Close resets the WebView in AppContext, while minimize only
 * dismisses the dialog.
 */
package com.rennero.sellquick.modals

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import com.rennero.library.BaseDialogFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast

class ChatModalFragment : BaseDialogFragment() {
    /**
     * Keeps the default unless initializeData finds both a chat URL and a chat key in the login
     * info.
     */
    private var url: String = defaultChatUrl
    /**
     * Pending upload callbacks: each is answered once with a value or null and then cleared, so a
     * stored callback means a picker is still open.
     */
    private var webViewCallback: ValueCallback<Array<Uri>>? = null
    private var oldWebViewCallback: ValueCallback<Uri>? = null
    private lateinit var appContext: AppContext
    private lateinit var appSettings: AppSettings
    private lateinit var toast: CustomToast

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        val view = inflater!!.inflate(R.layout.fragment_chat_modal, container, false)
        dialog.setCanceledOnTouchOutside(false)
        // Must run before initializeView, because the WebView is requested for the url built here.
        initializeData()
        initializeView(view)
        return view
    }

    private fun initializeData() {
        appContext = AppContext.instance(activity.applicationContext)
        toast = CustomToast(activity)
        appSettings = appContext.appSettings()
        if (!appSettings.loginInfo.isEmpty()) {
            // The "user" and "organization" entries are cast straight to maps, while the URL and
            // key may be absent.
            val user = appSettings.loginInfo["user"] as HashMap<*, *>
            val chatUrl = user["liveChatUrl"] as String?
            val org = user["organization"] as HashMap<*, *>
            val chatKey = org["chatKey"] as String?
            url = if (chatUrl != null && chatKey != null)
                // Plain concatenation with no separator, e.g. chatUrl "base/" and chatKey "k1"
                // give "base/k1"; if either is null the default is used.
                chatUrl + chatKey
            else defaultChatUrl
        }
    }

    private fun initializeView(view: View) {
        // AppContext supplies this WebView, so it can still be attached to the layout of an
        // earlier dialog.
        val webView = appContext.getChatBotWebView(url)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = params
        // A view can have only one parent, so addView below would throw if the old parent kept it.
        if (webView.parent != null)
            (webView.parent as ViewGroup).removeView(webView)
        setWebChromeClient(webView)
        (view.findViewById(R.id.web_view_layout) as RelativeLayout).addView(webView)
        (view.findViewById(R.id.close) as Button).setOnClickListener {
            dialog.dismiss()
            // Unlike minimize, close also calls resetWebView on AppContext.
            appContext.resetWebView()
        }
        (view.findViewById(R.id.minimize) as Button).setOnClickListener { dialog.dismiss() }
    }

    private fun setWebChromeClient(webView: WebView) {
        webView.webChromeClient = object : WebChromeClient() {
            // For Android 5.0
            override fun onShowFileChooser(mWebView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {

                // Any earlier unanswered request gets null before it is replaced, so the page is
                // not left waiting on it.
                if (webViewCallback != null) {
                    webViewCallback!!.onReceiveValue(null)
                }
                webViewCallback = filePathCallback
                val intent = fileChooserParams.createIntent()
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE)
                    return true
                } catch (e: ActivityNotFoundException) {
                    // Dropping the callback and returning false tells the WebView that no chooser
                    // was shown.
                    webViewCallback = null
                    toast.alertToast(getString(R.string.the_file_chooser_is_not_able_to_open))
                    return false
                }

            }

            // Opens a generic content picker for any file type
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                // Older entry point: any file type through a system chooser, with no handling if
                // no activity is found.
                oldWebViewCallback = uploadMsg
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(intent, "File Browser"),
                    FILE_CHOOSER_RESULT_CODE
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // On API 21 and later only REQUEST_SELECT_FILE results are forwarded; parseResult gives
        // null when the user cancels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (webViewCallback != null) {
                    webViewCallback!!.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
                    webViewCallback = null
                }
            }
        } else {
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                // A cancelled pick or missing data sends null, which still ends the page's
                // request.
                val result = if (resultCode == Activity.RESULT_OK && intent != null) intent.data else null
                if (oldWebViewCallback != null) {
                    oldWebViewCallback!!.onReceiveValue(result)
                    oldWebViewCallback = null
                }
            } else {
                // On older devices any other request code shows the upload-failed toast.
                toast.alertToast(getString(R.string.failed_to_upload_file))
            }
        }
    }

    override fun onResume() {
        // The orientation flag is passed to the base class before its onResume runs.
        super.isPortrait(AppSettings.isPortrait())
        super.onResume()
        setScreenSize()
    }

    private fun setScreenSize() {
        // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
        dialog.window.setLayout(-1, -1)
    }

    companion object {
        private var defaultChatUrl = "https://livechat.example"
        /**
         * The two request codes tell onActivityResult which picker path, and which stored
         * callback, a result belongs to.
         */
        private var REQUEST_SELECT_FILE = 100
        private var FILE_CHOOSER_RESULT_CODE = 1
    }
}
