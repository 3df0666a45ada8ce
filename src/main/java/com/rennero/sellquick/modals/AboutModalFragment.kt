/*
 * Shows a dialog with app and device versions, account details, connection state, last sync time,
 * a support email link and a release-notes link. onCreateView inflates the layout and assigns
 * appContext, appSettings and toast, which every later method reads, so it has to run first.
 * onViewCreated then fills the rows that depend on the build flavour, the connection label and the
 * sync time. onResume sizes the window for the current orientation and refills the version,
 * account and release-notes fields each time the dialog resumes. updateConnectionStatusIcon and
 * updateLastSyncTime are public, so outside code can refresh those rows while the dialog is open.
 */
package com.rennero.sellquick.modals

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.rennero.library.BaseDialogFragment
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.AppInspector

import org.jetbrains.anko.wrapContent

class AboutModalFragment : BaseDialogFragment() {
    private var imageView: ImageView? = null
    lateinit var appContext: AppContext
    private lateinit var toast: CustomToast
    lateinit var appSettings: AppSettings
    /**
     * Holds "Internet" or "Intranet" as set by the latest initializeConnectionIcon call; the click
     * listener reads it later, so the toast reports the label from the most recent refresh.
     */
    private lateinit var connectionType: String

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A window feature has to be requested before the dialog gets its content view, so the
        // title is removed here, before the inflated view is returned.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view: View = inflater!!.inflate(R.layout.fragment_about_modal, container, false)
        dialog.window?.setBackgroundDrawableResource(R.drawable.about_screen_rounded_corner)
        // These lateinit fields are first assigned here; any method that reads them before
        // onCreateView runs throws UninitializedPropertyAccessException.
        appContext = AppContext.instance(activity.applicationContext)
        appSettings = appContext.appSettings()
        toast = appContext.customToast()
        view.findViewById<AppCompatTextView>(R.id.support_email).setOnClickListener {
            val intent: Intent = getMailIntent()
            // When no activity can handle the chooser, the exception is only logged and the tap
            // has no visible effect.
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppLogo()
        initializeTableRowBasedOnAppFlavour()
        initializeConnectionIcon()
        updateLastSyncTime(appContext.appSettings().lastSyncedTime)
        this.view.findViewById<ImageView>(R.id.close_button).setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun setAppLogo() {
        // Only one of the two logo views is switched to visible; the other keeps whatever
        // visibility the layout gives it.
        if (appSettings.isZoho()) {
            view.findViewById<ImageView>(R.id.app_logo).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.app_logo_gokiosk).visibility = View.VISIBLE
        }
    }

    private fun getMailIntent(): Intent {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        // The message/rfc822 MIME type asks for apps that handle mail messages, and the recipient
        // address depends on the flavour.
        intent.type = "message/rfc822"

        // When that mail package is installed, the intent is pinned to it; otherwise the chooser
        // offers every app that matches the intent.
        if (AppInspector.isAppInstalled(activity.applicationContext, "com.google.android.gm")) {
            intent.setPackage("com.google.android.gm")
        }

        intent.putExtra(Intent.EXTRA_EMAIL,
                arrayOf(if (appSettings.isZoho()) "support@helpdesk.example" else "team@mailbox.example"))
        return intent
    }

    @SuppressLint("SetTextI18n")
    private fun initializeTableRowBasedOnAppFlavour() {
        view.findViewById<AppCompatTextView>(R.id.android_version).apply {
            text = Build.VERSION.RELEASE
        }

        // In this flavour the base-product, expiry and connection-type rows are hidden and the
        // organization, support-email and toll-free rows are shown; the else branch hides those
        // three rows and the divider instead.
        if (appSettings.isZoho()) {
            view.findViewById<TableRow>(R.id.base_product_tableRow).visibility = View.GONE
            view.findViewById<TableRow>(R.id.expiry_row).visibility = View.GONE
            view.findViewById<TableRow>(R.id.connection_type_tableRow).visibility = View.GONE
            view.findViewById<TableRow>(R.id.org_tableRow).visibility = View.VISIBLE
            val loc = appContext.locationRepository()
            // Only the first stored location is read, and its id fills the organization field.
            val id = loc.findFirst()
            view.findViewById<AppCompatTextView>(R.id.org_id).apply {
                text = id?.id.toString()
            }
            view.findViewById<AppCompatTextView>(R.id.android_version).apply {
                text = Build.VERSION.RELEASE
            }
            view.findViewById<TableRow>(R.id.support_email_row).visibility = View.VISIBLE
            view.findViewById<TableRow>(R.id.toll_free_row).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.support_email).apply {
                text = "support@helpdesk.example"
            }
            view.findViewById<AppCompatTextView>(R.id.toll_free).apply {
                text = "1800 000 0000"
            }
        } else {
            view.findViewById<View>(R.id.view1).visibility = View.GONE
            view.findViewById<TextView>(R.id.copy_right1).apply {
                text = "© 2022.Acme Corp."
            }
            view.findViewById<TableRow>(R.id.support_email_row).visibility = View.GONE
            view.findViewById<TableRow>(R.id.toll_free_row).visibility = View.GONE
            view.findViewById<TableRow>(R.id.org_tableRow).visibility = View.GONE
        }
    }

    private fun initializeConnectionIcon() {

        // The internet-mode flag comes from the default shared preferences and is false when it
        // has never been stored.
        val isInInternetMode = PreferenceManager.getDefaultSharedPreferences(MainApplication.fragmentApplicationContext).getBoolean(
                "is_in_internet_mode", false)

        // Intranet only when live mode is on and internet mode is off
        if (isInInternetMode || !appSettings.isInLiveMode()) {
            // Example: with the flag false and live mode on, the else branch sets "Intranet"; with
            // the flag true, or with live mode off, the label is "Internet".
            connectionType = "Internet"
            view.findViewById<AppCompatTextView>(R.id.connection_status).apply {
                text = connectionType
            }
        } else {
            connectionType = "Intranet"
            view.findViewById<AppCompatTextView>(R.id.connection_status).apply {
                text = connectionType
            }
        }

        // Stores the base URL, the label and the current connectivity under CONNECTION_STATUS
        // through AnalyticsUtils, so that key reflects the state at the last refresh.
        if (appSettings.isInternetConnected()) {
            AnalyticsUtils.crashlyticsSetString("CONNECTION_STATUS",
                    "${appSettings.baseUrl} - $connectionType + Connected")
        } else {
            AnalyticsUtils.crashlyticsSetString("CONNECTION_STATUS",
                    "${appSettings.baseUrl} - $connectionType + Not Connected")
        }
        // Connectivity is checked again on each tap, but the mode named in the toast is the one
        // fixed at the last refresh.
        view.findViewById<AppCompatTextView>(R.id.connection_status).setOnClickListener {
            if (appSettings.isInternetConnected())
                toast.infoToast("Currently you're connected with server in $connectionType mode")
            else
                toast.infoToast("Not connected with $connectionType")
        }
    }

    fun updateConnectionStatusIcon() {
        // The refresh runs only while the fragment is visible, so calls made while it is hidden or
        // detached touch no views.
        if (isVisible) {
            initializeConnectionIcon()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateLastSyncTime(time: String) {
        // The part of time before the first space is compared with today's yyyy-MM-dd date. An
        // earlier day is shown as "dd MMM, <rest>", while today or an empty date part shows only
        // the rest. If time has no space, substringBefore and substringAfter both return the whole
        // string.
        val date = time.substringBefore(" ")
        if (date != GftDateTimeFormatter.getFormattedDate("yyyy-MM-dd")
                && date != ""
        ) {
            view.findViewById<AppCompatTextView>(R.id.last_synced_time).apply {
                // The date is given a midnight time before it goes to formatGivenDateForPattern
                // with the output pattern dd MMM.
                text = GftDateTimeFormatter.formatGivenDateForPattern("$date 00:00:00",
                        "dd MMM") + ", " + time.substringAfter(" ")
            }
        } else {
            view.findViewById<AppCompatTextView>(R.id.last_synced_time).apply {
                text = time.substringAfter(" ")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sizing runs on every resume so the window follows the current orientation, and the
        // fields are reloaded each time the dialog comes back.
        if (AppSettings.isPortrait()) {
            setPortraitScreenSize()
        } else {
            setLandscapeScreenSize()
        }
        initializeFields()
    }

    private fun setPortraitScreenSize() {
        val displayMetrics = resources.displayMetrics
        // Portrait uses 95% of the screen width, so a 1080 px wide screen gives 1026 px, and the
        // height wraps the content.
        val dialogWidth = (displayMetrics.widthPixels * 0.95).toInt()
        val dialogHeight = displayMetrics.heightPixels
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setLandscapeScreenSize() {
        val displayMetrics = activity.resources.displayMetrics
        // Landscape uses 30% of the width, so a 2000 px wide screen gives 600 px; toInt drops any
        // fraction.
        val dialogWidth = (displayMetrics.widthPixels * 0.3).toInt()
        val dialogHeight = displayMetrics.heightPixels
        dialog.window?.setLayout(dialogWidth, wrapContent)
    }

    @SuppressLint("SetTextI18n")
    private fun initializeFields() {
        view.findViewById<AppCompatTextView>(R.id.version).apply {
            // The version shown is a fixed string, not read from the installed package.
            text = "1.3.0"
        }
        view.findViewById<AppCompatTextView>(R.id.base_product).apply {
            text = appSettings.baseProductName.toString()
        }
        initializeLiveCustomerFields()
        initializeReleaseNotesFields()
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("SetTextI18n")
    private fun initializeLiveCustomerFields() {

        val inLiveMode = appSettings.isInLiveMode()
        val hasLoginInfo = !appSettings.getLoginInfo().isEmpty()

        // Customer and expiry rows are filled only when login info exists and live mode is on;
        // otherwise both rows are hidden.
        if (hasLoginInfo && inLiveMode) {
            val hashLoginInfo: Map<String, Any> = appSettings.getLoginInfo()
            // The login map must hold a "user" HashMap that contains an "organization" HashMap; a
            // missing key or a different type makes these casts throw at runtime.
            val userInfo: HashMap<String, Any> = hashLoginInfo["user"] as (HashMap<String, Any>)
            val id = userInfo["id"] ?: ""

            val organizationInfo: HashMap<String, Any> = userInfo["organization"] as (HashMap<String, Any>)
            // The customer field shows the user id in one flavour and the organization's
            // customerId in the other; either value falls back to an empty string when it is
            // absent.
            if (appSettings.isZoho()) {
                view.findViewById<AppCompatTextView>(R.id.customer_id).apply {
                    text = id.toString()
                }
            } else {
                val customerId = organizationInfo["customerId"] ?: ""
                view.findViewById<AppCompatTextView>(R.id.customer_id).apply {
                    text = customerId.toString()
                }
            }
            view.findViewById<AppCompatTextView>(R.id.expiry_date).apply {
                // The expiry date must be stored as a String, or the cast throws.
                text = organizationInfo["expiryDate"] as String
            }
        } else {
            view.findViewById<TableRow>(R.id.customer_row).visibility = View.GONE
            view.findViewById<TableRow>(R.id.expiry_row).visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initializeReleaseNotesFields() {
        view.findViewById<AppCompatTextView>(R.id.release_notes).apply {
            // LinkMovementMethod makes the anchor in the HTML respond to taps; without it the link
            // is drawn but does nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // From API 24 the fromHtml overload that takes flags is used, with legacy mode. Older
        // versions fall back to the deprecated one-argument form with the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.findViewById<AppCompatTextView>(R.id.release_notes).apply {
                text = Html.fromHtml("&nbsp;: <a href='$RELEASE_NOTES_LINK'>Click Here</a>", Html.FROM_HTML_MODE_LEGACY)
            }
        } else {
            @Suppress("DEPRECATION")
            view.findViewById<AppCompatTextView>(R.id.release_notes).apply {
                text = Html.fromHtml("&nbsp;: <a href='$RELEASE_NOTES_LINK'>Click Here</a>")
            }
        }
    }

    companion object {
        /**
         * The setter is private, so only this class can change the link; both branches of
         * initializeReleaseNotesFields build the anchor from it.
         */
        var RELEASE_NOTES_LINK = "http://downloads.example/sellquick/ReleaseNotes/"
            private set
    }
}
