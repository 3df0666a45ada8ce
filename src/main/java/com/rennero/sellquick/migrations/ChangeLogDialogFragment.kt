/*
 * Shows a version-specific change log in a full-width dialog. onCreate inflates the layout, fills
 * the title view from getContentText and wires the OK button. Only version 8.7.5 gets hard-coded
 * HTML; any other non-blank version shows a string resource. Pressing OK posts an analytics event
 * and then dismisses the dialog.
 */
package com.rennero.sellquick.migrations

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.rennero.sellquick.R
import com.rennero.sellquick.utils.AnalyticsUtils

class ChangeLogDialogFragment(context: Context, private val appVersion: String) : Dialog(context) {

    lateinit var titleContent: TextView
    lateinit var postiveButton: Button
    private lateinit var versionUpdateTxt: String
    var onComplete: Runnable = Runnable {}


    /**
     * Returns the change log text shown for the given app version.
     */

    private fun getContentText(appVersion: String): String {
        // Version 8.7.5 yields an HTML list, and every other version falls back to a string
        // resource; the chosen text is also kept in versionUpdateTxt.
        when (appVersion) {
            "8.7.5" -> {
                versionUpdateTxt =
                    "<h2>Whats' new - app version</h2>\n<ul><li> <b>Revamped the complete UI for better user experience</b></li>\n<li><b>Reprint menu is renamed TRANSACTIONS</b></li></ul>"
            }


            else -> {
                versionUpdateTxt = context.getString(R.string.migrate_to_printool)
            }
        }

        return versionUpdateTxt
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.context.setTheme(android.R.style.Theme_Light_NoTitleBar)
        setContentView(R.layout.version_update_screen)
        // Makes the dialog span the full screen width while its height follows the content.
        window?.setLayout(
            WindowManager.LayoutParams.FILL_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        titleContent = findViewById(R.id.title_Content_txt)
        postiveButton = findViewById(R.id.okbtn)
        // A blank version skips this, so the layout's default text stays.
        if (appVersion.isNotBlank())
            // Only the 8.7.5 text is parsed as HTML; resource text is shown as-is.
            titleContent.text = getContentText(appVersion).let { if (appVersion == "8.7.5") Html.fromHtml(it) else it }
        postiveButton.setOnClickListener {
            val logFirebaseEventMap = HashMap<String, String>()
            logFirebaseEventMap["eventName"] = "printtool_needed_customers_event"
            logFirebaseEventMap["printToolNeeded"] = "yes"
            // The event is posted before dismiss, so each OK tap logs once.
            AnalyticsUtils.postLogIntoFirebase(logFirebaseEventMap)
            dismiss()
        }
    }
}
