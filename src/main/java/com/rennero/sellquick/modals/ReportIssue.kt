/*
 * Shows a dialog for reporting a problem by mail. The user types a description and picks an issue
 * date. The send button checks both, then opens a chooser for a mail intent that carries the
 * description, a device and account summary, and that date's log files as attachments.
 * initializeData must run before initializeView, because the click handlers use the settings,
 * toast, fileEncryption and log directory it sets. A long press on close opens a password prompt
 * that switches fingerprint verification.
 */
package com.rennero.sellquick.modals

import android.content.Context
import android.view.animation.AnimationUtils
import android.widget.EditText
import com.rennero.sellquick.R
import android.app.ActivityManager
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.BaseDialogFragment
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.utils.AppInspector
import com.rennero.sellquick.utils.FileEncryption
import com.rennero.sellquick.utils.hash
import java.util.Calendar
import org.jetbrains.anko.windowManager
import org.joda.time.DateTime

/**
 * Plays the shake animation on a field as feedback for invalid input.
 */
private fun EditText.shake(context: Context) {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
}

class ReportIssue : BaseDialogFragment() {

    private lateinit var fileEncryption: FileEncryption

    private var selectedIssueDate: Calendar = Calendar.getInstance()

    /**
     * These hold the last picked date as text, with day and month zero-padded. They stay "" until
     * a date is chosen, and selectIssueYear being "" means no date has been picked.
     */
    var selectedIssueDay = ""
    var selectedIssueYear = ""
    var selectedIssueMonth = ""

    private var selectedIssueDateString : String?= null

    /**
     * Set in initializeData to the SystemFilesSQ folder under the app's external files directory.
     * Both the date range and the attachment lookup read it.
     */
    private var sellquickLogDirectory = ""

    lateinit var appContext: AppContext
    lateinit var applicationContext: Context

    lateinit var toast: CustomToast
    lateinit var appSettings: AppSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is applied before super.onCreate runs.
        this.isPortrait(AppSettings.isPortrait())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.window.requestFeature(STYLE_NO_TITLE)
        val rootView = inflater!!.inflate(R.layout.fragment_report_issue, container, false)
        // The dialog cannot be cancelled by touching outside it; only the close button dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false)

        // Data first, then view wiring, because the listeners set up in initializeView use these
        // fields.
        initializeData()
        initializeView(rootView)

        return rootView
    }

    private fun initializeData() {
        activity.let {
            // All dependencies are built from the application context rather than the activity
            // itself.
            appContext = AppContext.instance(it.applicationContext)
            applicationContext = it.applicationContext
            appSettings = appContext.appSettings()
            toast = CustomToast(applicationContext)
            fileEncryption = appContext.fileEncryption()

            sellquickLogDirectory = "${applicationContext.getExternalFilesDir(null).toString()}" + "/SystemFilesSQ"
        }
    }

    private fun initializeView(rootView: View) {

        // Only attaches listeners; nothing is read from the log folder until the buttons are
        // tapped.
        selectLogFileDate(rootView)
        sendIssueReportMail(rootView)

        rootView.findViewById<AppCompatButton>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }

        // A long press on close asks for a password before toggling fingerprint verification
        rootView.findViewById<AppCompatButton>(R.id.close).setOnLongClickListener {
            toggleFingerPrintVerification()
            return@setOnLongClickListener true
        }
    }

    private fun toggleFingerPrintVerification() {
        // Shows a non-cancelable password prompt. The input callback hashes the entry, using ""
        // for blank input, and compares it with a fixed digest. A match flips fingerprint
        // verification and toasts the new state; any other entry shows an error toast.
        MaterialDialog.Builder(activity)
                .title(fetchString(R.string.password_required))
                .content(fetchString(R.string.please_enter_password_to_toggle_fingerprint))
                .cancelable(false)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("Password", null, true) { _, input ->
                    val enteredString= if (input.isNullOrBlank()) "" else input.toString()
                    when (enteredString.hash()) {
                        "a38d22d31832886e99fe8f17f412aedc7d441c4046fb53b8e6e678e3c02b4894" -> {
                            appSettings.toggleFingerPrintVerification()
                            toast.infoToast(if(appSettings.isFingerPrintVerificationEnabled()) "Fingerprint verification is enabled" else "Fingerprint verification is disabled")
                        }
                        else -> {
                            toast.errorToast(fetchString(R.string.enter_correct_password))
                        }
                    }
                }
                .positiveText(fetchString(R.string.ok))
                .onPositive { _, _ -> }
                .negativeText(fetchString(R.string.cancel))
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .show().apply {
                    // show() returns the dialog, so the button captions are switched to mixed case
                    // after it appears.
                    getActionButton(DialogAction.POSITIVE).setAllCaps(false)
                    getActionButton(DialogAction.NEGATIVE).setAllCaps(false)
                }
    }

    private fun selectLogFileDate(rootView: View)
    {
        // Today's date is the picker's starting point until a date has been chosen.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        rootView.findViewById<Button>(R.id.select_issue_date_btn).setOnClickListener {

            // The log date range is fetched on every tap, so the bounds follow the files present
            // at that moment.
            val logFileDateRange = fileEncryption.logFileDateRange(sellquickLogDirectory)

            val datePickerDialog = DatePickerDialog(activity!!,
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        selectedIssueYear = year.toString()
                        selectedIssueDay = dayOfMonth.toString()
                        // monthOfYear is zero-based, so March arrives as 2, becomes "3" and is
                        // padded below to "03".
                        selectedIssueMonth = (monthOfYear + 1).toString()

                        if(selectedIssueMonth.length == 1 ){
                            selectedIssueMonth = "0" + (monthOfYear + 1)
                        }

                        if(selectedIssueDay.length == 1 ){
                            selectedIssueDay = "0" + (dayOfMonth.toString())
                        }
                        // The yyyy-MM-dd text shown here is also what getListOfLogFiles passes to
                        // listOfLogFiles, and what the send check tests for emptiness.
                        rootView.findViewById<AppCompatTextView>(R.id.selected_issue_date).text = "$selectedIssueYear-$selectedIssueMonth-$selectedIssueDay"

                        // Re-initialises the picker widget with the chosen date and no change
                        // listener.
                        view.init(selectedIssueYear.toInt(), selectedIssueMonth.toInt() - 1, selectedIssueDay.toInt(), null)
                    }, year, month, day)

            // Only dates for which log files exist can be picked
            datePickerDialog.datePicker.minDate = DateTime(logFileDateRange.first).toGregorianCalendar().getTimeInMillis()
            // The later end of logFileDateRange caps the selectable date.
            datePickerDialog.datePicker.maxDate = DateTime(logFileDateRange.second).toGregorianCalendar().getTimeInMillis()
            // When reopened, the picker shows the previous choice; the stored month is converted
            // back to zero-based.
            if(selectedIssueYear != ""){
                datePickerDialog.updateDate(selectedIssueYear.toInt(), selectedIssueMonth.toInt() - 1, selectedIssueDay.toInt())
            }
            datePickerDialog.setTitle(null)
            datePickerDialog.show()
        }
    }

    private fun sendIssueReportMail(rootView: View) {
        rootView.findViewById<AppCompatButton>(R.id.send).setOnClickListener {
            // The checks run in order: blank description, then a description under 10 characters
            // after trimming ("app froze" has 9 and is rejected), then a missing date. Only when
            // all pass is the intent built.
            if ((rootView.findViewById<EditText>(R.id.issue_description).text?.isEmpty() != false) || rootView.findViewById<EditText>(R.id.issue_description).text.toString().trim().isEmpty()) {
                rootView.findViewById<EditText>(R.id.issue_description).shake(applicationContext)
                toast.errorToast(fetchString(R.string.please_describe_your_problem))
            } else if (rootView.findViewById<EditText>(R.id.issue_description).text.toString().trim().length < 10) {
                rootView.findViewById<EditText>(R.id.issue_description).shake(applicationContext)
                toast.errorToast(fetchString(R.string.please_further_describe_your_problem))
            } else if ((rootView.findViewById<AppCompatTextView>(R.id.selected_issue_date).text?.isEmpty() != false) || rootView.findViewById<AppCompatTextView>(R.id.selected_issue_date).text.toString().trim().isEmpty()) {
                toast.errorToast(fetchString(R.string.please_select_the_issue_date))
            } else {
                val mailIntent = getMailIntent()
                try {
                    // If no app can handle the chooser, the exception's stack trace is printed and
                    // nothing else happens.
                    startActivity(Intent.createChooser(mailIntent, "Send mail..."))
                } catch (ex: android.content.ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private fun getMailIntent(): Intent {
        // The mail body is the description followed directly by the system summary, which begins
        // with two line breaks.
        val option = view.findViewById<EditText>(R.id.issue_description).text.toString() + getSystemFullInformation(appContext)
        val fileUris = getListOfLogFiles()

        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        // The message/rfc822 type limits the chooser to mail-capable apps.
        emailIntent.type = "message/rfc822"

        // The intent is tied to the package in GMAIL_PACKAGE_ID only when it is installed;
        // otherwise the chooser lists every matching app.
        if (AppInspector.isAppInstalled(applicationContext, GMAIL_PACKAGE_ID)) {
            emailIntent.`package` = GMAIL_PACKAGE_ID
        }

        // The same settings flag picks both the recipient and the subject.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(if (appSettings.isZoho()) ZAKYA_MAIL_ID else GOBILL_MAIL_ID))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, if (appSettings.isZoho()) ZAkYA_EMAIL_SUBJECT else GOKIOSK_EMAIL_SUBJECT)
        emailIntent.putExtra(Intent.EXTRA_TEXT, option)
        // The selected day's log files go in EXTRA_STREAM, which is why ACTION_SEND_MULTIPLE is
        // used.
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)

        return emailIntent
    }

    private fun getListOfLogFiles(): ArrayList<Uri>
    {
            // Each log file for the selected date becomes a content URI under the authority
            // "<package name>.provider". That authority must match a FileProvider declared for the
            // app, or getUriForFile throws.
            return fileEncryption.listOfLogFiles(sellquickLogDirectory, view.findViewById<AppCompatTextView>(R.id.selected_issue_date).text.toString().trim()).map {
                FileProvider.getUriForFile(
                        applicationContext, applicationContext.getPackageName() + ".provider", it
                )
            } as ArrayList<Uri>
    }

    companion object {

        const val GMAIL_PACKAGE_ID = "com.google.android.gm"
        const val ZAKYA_MAIL_ID = "support@helpdesk.example"
        const val GOBILL_MAIL_ID = "issues@report-inbox.example"
        const val ZAkYA_EMAIL_SUBJECT = "Zakya Issue Report"
        const val GOKIOSK_EMAIL_SUBJECT = "Gokiosk Issue Report"
        const val GOBILL_EMAIL_SUBJECT = "GoBill Issue Report"
        /**
         * 2^30 bytes, used to convert total memory to gigabytes.
         */
        const val ONE_GB_IN_BYTES = 1.073741824E9

        @JvmStatic()
        fun getSystemFullInformation(appContext: AppContext): String {
                val appSettings = appContext.appSettings()
                val applicationContext = appContext.applicationContext()

                val packageManager  = applicationContext.getPackageManager()

                val productName = if (appSettings.isZoho()) "ZakyaPOS Version: " else "GOKISOK VERSION: "
                val baseProduct = appSettings.getBaseProductName()
                val inLiveMode = appSettings.isInLiveMode()
                val customId = getCustomerId(appSettings)
                val registerId = appSettings.getRegisterId()
                val locationId = appSettings.getLocationId()
                val expiryDate = getExpiryDate(appSettings)
                val manufacture = Build.MANUFACTURER
                val brand = Build.BRAND
                // Finds the codename by reflection: it takes the first static field of
                // Build.VERSION_CODES whose value equals SDK_INT, or "" if none matches.
                val OS = Build.VERSION_CODES::class.java.fields.firstOrNull { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.getInt(null) == android.os.Build.VERSION.SDK_INT }?.getName() ?: ""
                val sdkVersionCode = Build.VERSION.SDK_INT
                val versionCode = Build.VERSION.RELEASE
                val ramSize = getRamSize(appContext)
                val screenSize = getScreenSize(appContext)
                val bluetoothAvailable =  packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
                val wifiAvailable = packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI)
                val serial = Build.SERIAL
                val model = Build.MODEL
                val id = Build.ID
                val type = Build.TYPE
                val user = Build.USER
                val board = Build.BOARD
                val buildBrand = Build.BRAND
                val host = Build.HOST
                val display = Build.FINGERPRINT
                val base = "1"
                val incremental = Build.VERSION.INCREMENTAL
                val fingerPringt = Build.FINGERPRINT
                val product = Build.PRODUCT
                val hardware = Build.HARDWARE


                // The leading blank lines separate the summary from the user's description in the
                // mail body.
                val systemInfo = "\n\n" +
                        "-------- System Info --------" + "\n" +
                        "${productName}1.3.0" + "\n" +
                        "BASE PRODUCT NAME:     $baseProduct" + "\n" +
                        "IS LIVE:               $inLiveMode" + "\n" +
                        "CUSTOMER ID:           $customId" + "\n" +
                        "REGISTER ID:           $registerId" + "\n" +
                        "LOCATION ID:           $locationId" + "\n" +
                        "EXPIRY DATE:           $expiryDate" + "\n" +
                        "MANUFACTURE:           $manufacture" + "\n" +
                        "BRAND:                 $brand" + "\n" +
                        "OS :                   $OS" + "\n" +
                        "SDK:                   $sdkVersionCode" + "\n" +
                        "VERSION CODE:          $versionCode" + "\n" +
                        "RAM SIZE:              $ramSize GB" + "\n" +
                        "SCREEN SIZE:           $screenSize inches" + "\n" +
                        "BLUETOOTH AVAILABLE:   $bluetoothAvailable" + "\n" +
                        "WIFI AVAILABLE:        $wifiAvailable" + "\n" +
                        "SERIAL:                $serial" + "\n" +
                        "MODEL:                 $model" + "\n" +
                        "ID:                    $id" + "\n" +
                        "TYPE:                  $type" + "\n" +
                        "USER:                  $user" + "\n" +
                        "BOARD:                 $board" + "\n" +
                        "BRAND:                 $buildBrand" + "\n" +
                        "HOST:                  $host" + "\n" +
                        "FINGERPRINT:           $display" + "\n" +
                        "BASE:                  $base" + "\n" +
                        "INCREMENTAL:           $incremental" + "\n" +
                        "FINGERPRINT:           $fingerPringt" + "\n" +
                        "PRODUCT:               $product" + "\n" +
                        "HARDWARE:              $hardware" + "\n"

                return systemInfo
        }

        @JvmStatic()
        fun getRamSize(appContext: AppContext) : String {
                val applicationContext = appContext.applicationContext()
                val actManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                actManager.getMemoryInfo(memInfo)
                // Total memory divided by 2^30: 4294967296 bytes gives "4.00". String.format uses
                // the default locale, so the decimal separator can vary.
                return String.format("%.2f",memInfo.totalMem.toDouble() / ONE_GB_IN_BYTES)
        }

        private fun getScreenSize(appContext: AppContext): String{
                val dm = DisplayMetrics()
                val applicationContext = appContext.applicationContext()

                applicationContext.windowManager.defaultDisplay.getMetrics(dm)
                val x = dm.widthPixels / dm.xdpi
                val y = dm.heightPixels / dm.ydpi
                // Physical size is pixels divided by dpi on each axis, then the diagonal. 1080/400
                // = 2.7 and 1920/400 = 4.8 give sqrt(7.29 + 23.04), formatted as "5.51".
                val screenInches = Math.sqrt((x * x + y * y).toDouble())
                return String.format("%.2f",screenInches)
        }

        private fun getCustomerId(appSettings: AppSettings): String {
                var customerId = ""
                if (!appSettings.getLoginInfo().isEmpty() && appSettings.isInLiveMode()) {
                        // Walks user, then organization, then customerId in the login info maps,
                        // falling back to "" when customerId is absent.
                        customerId = (((appSettings.getLoginInfo().get("user") as HashMap<*, *>)
                                .get("organization") as HashMap<*, *>)
                                .get("customerId") ?: "") as String
                }
                return customerId
        }

        private fun getExpiryDate(appSettings: AppSettings): String {
                var expiryDate = ""
                if (!appSettings.getLoginInfo().isEmpty() && appSettings.isInLiveMode()) {
                        // Uses the same user and organization path as getCustomerId, but reads
                        // expiryDate.
                        val userJson = ((appSettings.getLoginInfo().get(
                                "user") as HashMap<*, *>).get(
                                "organization") as HashMap<*, *>)
                        expiryDate = userJson.get("expiryDate") as String
                }
                return expiryDate
        }
    }

}
