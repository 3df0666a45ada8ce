// Stand-in for kotlinx.android.synthetic.main.activity_reports_web_view (the synthetic view properties that the retired kotlin-android-extensions plugin
// generated for layout activity_reports_web_view): extension properties over findViewById, for the ids the code uses.
package kotlinx.android.synthetic.main.activity_reports_web_view

import com.rennero.sellquick.R

val android.app.Activity.webView: android.webkit.WebView
    get() = findViewById(R.id.webView)
