/*
 * Shows either a print design image or a generated print preview in a zoomable WebView. Without a
 * printPreviewCall extra, it renders inline HTML that displays the asset image named by
 * PRINT_DESIGN_IMAGE_NAME, resolved against android_asset. With the extra, it loads the JPEG data
 * URL that the preview mapper stored in ProductHolder. The title comes from PRINT_PROFILE_NAME,
 * and any menu item acts as back.
 */
package com.rennero.sellquick

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import com.rennero.library.BaseActivity
import com.rennero.sellquick.utils.ProductHolder

class PrintDesignActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and the action bar are set before super.onCreate so they apply when the
        // activity is created.
        requestedOrientation = AppConstants.SELLQUICK_ORIENTATION
        super.showActionBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_design)
        setupActionBar()

        val print_design_name = intent.getStringExtra("PRINT_DESIGN_IMAGE_NAME")
        val printPreviewCall = intent.getStringExtra("printPreviewCall")
        title = intent.getStringExtra("PRINT_PROFILE_NAME")
        // A missing or empty design name falls back to the bundled default sample screenshot.
        val myStringBuilder = buildHtml(if (print_design_name == null || print_design_name == "") "printResources/sampleScreenshots/default_print.webp"  else print_design_name);
        // Only whether the extra is present matters; its value is never read.
        if(printPreviewCall == null) {
            (findViewById(R.id.myWebView) as WebView).loadDataWithBaseURL("file:///android_asset/", myStringBuilder, "text/html", "utf-8", null)
        }
        if(printPreviewCall != null) {
            with (findViewById(R.id.myWebView) as WebView) {
                loadUrl(ProductHolder.instance().printPreviewImageUrl)
                // Starts at 90 percent zoom so the whole preview fits more readily on screen.
                setInitialScale(90)
                setDrawingCacheEnabled(true)
                settings.setUseWideViewPort(true)
                settings.setDomStorageEnabled(true)
            }
        }
        (findViewById(R.id.myWebView) as WebView).getSettings().setBuiltInZoomControls(true);
        (findViewById(R.id.myWebView) as WebView).getSettings().setDisplayZoomControls(true);

    }

    private fun setupActionBar() {
        val actionBar = actionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the up arrow, simply closes the screen.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Max height and width of 100% scale the image down to fit the viewport without cropping, and
     * auto side margins centre it horizontally.
     */
    private fun buildHtml(images: String): String {
        return """
        |<html>
        |<head>
        |<style>
        |html, body {
        |height: 100%;
        |background-color:#333333;
        |margin: 0;
        |padding: 0;
        |}
        |img {
        |padding: 0;
        |display: block;
        |margin: 0 auto;
        |max-height: 100%;
        |max-width: 100%;
        |}
        |</style>
        |</head>
        |<body>
        |<img src='$images' />
        |</body>
        |</html>
        """.trimMargin()
    }
}
