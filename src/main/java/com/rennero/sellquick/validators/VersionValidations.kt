/*
 * Runs the startup version checks for the sales screen. It fetches login info through the sync
 * engine, or falls back to the product version list, and then checks the purchased add-on, the web
 * reporter API version and the installed app version. Depending on the branch, the Firebase
 * minimum version is also checked. Each step starts the next from an asynchronous callback and
 * shares the versionVerticalMap, compatibleVersion and versionCode fields, so versionVerticalMap
 * must be assigned before initializeValidations or startWebReporterValidations runs. A blocking
 * result shows a non-cancellable dialog whose OK button exits the process, while a pass ends in
 * validationsCompleted, which hands control back to the activity.
 */
package com.rennero.sellquick.validators

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.library.UiComponentsController
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.atslibrary.Spinner
import com.rennero.sellquick.modals.MinimumVersion
import com.rennero.sellquick.modals.UpdateSellQuickActivity
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.repository.ResetFunctionalities
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.VersionUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.manager.SyncEngine
import com.rennero.synclibrary.service.CompletionHandler
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.snappydb.SnappydbException

/**
 * Drives the version-check chain; appContext must already hold a SalesActivity, since the HUD,
 * dialogs and navigation all use it.
 */
class VersionValidations(private val appContext: AppContext , syncLibraryContext: SyncLibraryContext){
    /**
     * Holds the response of whichever fetch succeeded last; lateinit, so reading it before a fetch
     * succeeds throws.
     */
    private lateinit var versionVerticalMap: Map<String, Any>
    /**
     * Set from the matching add-on entry and later wrapped in MinimumVersion for the app version
     * check.
     */
    private var compatibleVersion: String? = null
    private var minVersionTable: DatabaseReference? = null
    /**
     * Stays 0.0 unless the response has a webReporterVersion entry.
     */
    private var currentApiVersion = 0.0
    /**
     * Filled as a side effect of reading applicationVersion.
     */
    private var versionCode: String? = null
    private val ui: UiComponentsController = appContext.uiComponentsController()
    private val context: Context = appContext.applicationContext()
    private val syncEngine: SyncEngine = syncLibraryContext.syncEngine()
    private val resetFunctionalities: ResetFunctionalities = appContext.resetFunctionalities()

    private val spinnerInView: Spinner
        get() = appContext.activityContext().nullSafeSpinner

    /**
     * The getter builds a new builder on every access, so settings made through one access do not
     * carry over to the next.
     */
    private val versionVerticalAlertBuilder: MaterialDialog.Builder
        get() = MaterialDialog.Builder(appContext.activityContext())
            .positiveText(ui.fetchString(R.string.ok, context))
            .cancelable(false)
            .onPositive { _, _ ->
                spinnerInView.dismissHud()
                // Pressing OK on any blocking dialog ends the whole process instead of returning
                // to the flow.
                System.exit(0)
            }
            .positiveColorRes(R.color.colorAccent)

    fun startVersionValidations() {
        // When every connection check fails, the method returns without a HUD or a callback, so
        // validationsCompleted is never reached on this path.
        if (appContext.appSettings().runConnectionValidations() == AppSettings.InternetConnectionStatus.ALL_VALIDATIONS_FAILED) {
            return
        }
        spinnerInView.setAndShowHud("Version Check", "Initialising")
        syncEngine.fetchVersionInfo(object : CompletionHandler<Map<String, Any>>() {
            override fun onSuccess(responseMap: Map<String, Any>?) {
                when {
                    responseMap == null -> {
                        MaterialDialog.Builder(activity())
                            .title("Login Info error")
                            .content("LoginInfo not properly formed").positiveText("OK")
                            .cancelable(false)
                            .onPositive { _, _ ->
                                AnalyticsUtils.crashlyticsLog("loginInfoError", "Login info response map is null")
                                System.exit(0)
                            }.positiveColorRes(R.color.colorAccent).show()
                    }
                    else -> {
                        // The login info is stored before its contents are inspected, whichever
                        // branch follows.
                        appContext.appSettings().setLoginInfo(responseMap)
                        versionVerticalMap = responseMap
                        // If addOnVersions is present, the add-on check runs on this response;
                        // otherwise a second fetch of the product version list supplies the data.
                        if (versionVerticalMap.containsKey("addOnVersions")) {
                            initializeValidations()
                        } else {
                            startValidationsWithProductVersion()
                        }
                    }
                }
            }

            override fun onFailure(throwable: Throwable) {
                // Any failure of the login info fetch falls back to the product version list.
                startValidationsWithProductVersion()
            }
        }, LOGIN_INFO)
    }

    private fun startValidationsWithProductVersion() {
        spinnerInView.setAndShowHud("Version Check", "Initialising")
        syncEngine.fetchVersionInfo(object : CompletionHandler<Map<String, Any>>() {
            override fun onSuccess(responseMap: Map<String, Any>) {
                versionVerticalMap = responseMap
                initializeValidations()
            }

            override fun onFailure(throwable: Throwable) {
                spinnerInView.dismissHud()
                when {
                    // Only this exact authorization message stops the chain with a toast; any
                    // other failure moves on to the Firebase minimum version check.
                    throwable.message != "Authorization Failed or License Expired, Please Login" -> startFireBaseValidations()
                    else -> toast().alertToast(throwable.message)
                }
            }
        }, PRODUCT_VERSION_LIST)
    }

    private fun initializeValidations() {
        val addOnVersions: List<Map<String, Any>>? =
            versionVerticalMap["addOnVersions"] as List<Map<String, Any>>
        when {
            // An absent or empty add-on list is treated as a point-of-sale install that needs
            // updating.
            addOnVersions == null || addOnVersions.isEmpty() -> {
                updateWebReporterAlert()
            }
            else -> {
                for (addOnVersion in addOnVersions) {
                    // The first entry whose product matches either Android name wins, and later
                    // entries are ignored.
                    if (addOnVersion["product"] == ANDROID_SELL_QUICK || addOnVersion["product"] == ANDROID_GOBILL) {
                        compatibleVersion = addOnVersion["version"] as String
                        startVerticalValidations(addOnVersion)
                        return
                    }
                }
                // Reached only when no entry matched, meaning neither add-on was purchased.
                versionVerticalAlertBuilder
                    .title(ui.fetchString(R.string.sellquick_addon_not_purchased, context))
                    .content(ui.fetchString(R.string.please_purchase_addon, context))
                    .show()
            }
        }
    }

    private fun startVerticalValidations(addOnVersion: Map<String, Any>) {
        val supportedVerticals: List<Map<String, Any>>? = emptyList()
        when {
            supportedVerticals == null -> {
                updateWebReporterAlert()
            }
            // A non-empty list is reported as unsupported verticals, and the user is offered the
            // demo mode; an empty list continues to the web reporter check.
            supportedVerticals.isNotEmpty() -> {
                val allUnsupportedVerticalsAsString = getAllUnsupportedVerticalsAsString(supportedVerticals)
                // Copied into a local so that title, content and button all configure the same
                // builder, since each property access creates a new one.
                val versionVerticalAlertBuilder = versionVerticalAlertBuilder
                versionVerticalAlertBuilder.title(R.string.version_check)
                when {
                    // A comma in the joined string means more than one name, which selects the
                    // plural message.
                    allUnsupportedVerticalsAsString.contains(COMMA_OPERATOR) -> versionVerticalAlertBuilder.content(
                        String.format(ui.fetchString(R.string.verticals_not_supported, context), allUnsupportedVerticalsAsString))
                    else -> versionVerticalAlertBuilder.content(
                        String.format(ui.fetchString(R.string.vertical_not_supported, context), allUnsupportedVerticalsAsString))
                }
                versionVerticalAlertBuilder.positiveText(ui.fetchString(R.string.switch_to_demo, context))
                    .onPositive { _, _ ->
                        spinnerInView.dismissHud()
                        // Saved login credentials are deleted before the login screen is reopened
                        // in demo mode.
                        resetFunctionalities.deleteLoginCredentials()
                        forceToDemo()
                    }.show()
            }
            else -> {
                startWebReporterValidations()
            }
        }
    }

    private fun startWebReporterValidations() {
        // Under this setting, the web reporter and app version checks are skipped and the chain
        // completes at once.
        if (appContext.appSettings().isZoho()) {
            validationsCompleted()
            return
        }
        val baseProductName: String? = versionVerticalMap["baseProductName"]?.toString()
        var isInvalidWebReporter: Boolean
        when {
            baseProductName == null -> {
                versionVerticalAlertBuilder
                    .title(ui.fetchString(R.string.base_product_not_found, context))
                    .content(ui.fetchString(R.string.base_product_name_cannot_be_found, context))
                    .show()
            }
            else -> {
                // The stored value must be a Double, because the cast throws for any other number
                // type.
                currentApiVersion = if (versionVerticalMap.containsKey(WEB_REPORTER_VERSION)) versionVerticalMap[WEB_REPORTER_VERSION] as Double else 0.0
                // Only RPOS6 and RPOS7 base products have a minimum supported API version
                val apiVersionComparison = when {
                    baseProductName.equals("RPOS6", ignoreCase = true) ->
                        currentApiVersion.compareTo(AppConstants.SUPPORTED_RPOS6_API_VERSION)
                    baseProductName.equals("rpos7", ignoreCase = true) ->
                        currentApiVersion.compareTo(AppConstants.SUPPORTED_RPOS7_API_VERSION)
                    else -> 0
                }
                // This is true only for a negative comparison, so an equal or higher API version
                // passes. Any other base product gets 0 and also passes.
                isInvalidWebReporter = apiVersionComparison != 0 && apiVersionComparison <= 0
                if (isInvalidWebReporter) {
                    versionVerticalAlertBuilder
                        .title(ui.fetchString(R.string.update_required_heading, context))
                        .content(ui.fetchString(R.string.update_pos, context))
                        .show()
                } else {
                    // compatibleVersion is set in initializeValidations before this path can be
                    // reached. On a pass, the Firebase check runs after the app version check.
                    startAppVersionValidations(
                        MinimumVersion(compatibleVersion!!)) { startFireBaseValidations() }
                }
            }
        }
    }

    private fun forceToDemo() {
        val bundle = Bundle()
        bundle.putBoolean("forceToDemo", true)
        // The current internet-mode preference, false if unset, is passed on so that the login
        // screen opens in the same mode.
        val isInInternetMode: Boolean = PreferenceManager.getDefaultSharedPreferences(activity()).getBoolean("is_in_internet_mode", false)
        bundle.putBoolean("is_in_internet_mode", isInInternetMode)
        appContext.registerLibraryContext().safeStartLoginActivity(activity(), bundle)
    }

    internal fun startAppVersionValidations(minimumVersion: MinimumVersion, onComplete: ()->Unit) {
        // Refreshes versionCode from the keystore
        applicationVersion
        val minimumVersionKiosk = minimumVersion.minimumVersionKiosk
        val versionToCheckGoKiosk = minimumVersion.versionToCheckGoKiosk
        // versionCode must have been read from the keystore by now, or the non-null assertion
        // throws.
        val compareVersions = VersionUtils.compareVersions(versionCode!!, minimumVersionKiosk, versionToCheckGoKiosk)
        // Only a negative result from VersionUtils.compareVersions makes the update mandatory; the
        // update screen then receives onComplete to continue the chain.
        val mandatoryUpdate = compareVersions != 0 && compareVersions <= 0
        when {
            mandatoryUpdate -> {
                UpdateSellQuickActivity.startUpdateSellQuickActivity(activity(), minimumVersion, onComplete)
            }
            else -> {
                when {
                    // When online, the comparison result chooses between the update screen and
                    // onComplete; when offline, onComplete runs directly.
                    appContext.appSettings().isInternetConnected -> {
                        val results = VersionUtils.compareVersions(versionCode!!, minimumVersionKiosk, versionToCheckGoKiosk)
                        if (results != 0 && results <= 0) {
                            UpdateSellQuickActivity.startUpdateSellQuickActivity(activity() , minimumVersion, onComplete)
                        } else {
                            onComplete()
                        }
                    }
                    else -> {
                        onComplete()
                    }
                }
            }
        }
    }

    private fun startFireBaseValidations() {
        // FireBase validations for SellQuick MinimumVersion
        val minVersion = firebaseDbReference()
        // firebaseDbReference always returns the cached reference here, so this check does not
        // stop the listener from being added.
        if (minVersion != null) {
            minVersion.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // The value is stored in a shared static that the update screen can read. A
                    // snapshot without MinimumVersion data throws instead of continuing.
                    UpdateSellQuickActivity.minimumVersion = dataSnapshot.getValue(MinimumVersion::class.java) ?: throw NullPointerException()
                    startAppVersionValidations(UpdateSellQuickActivity.minimumVersion) {
                        validationsCompleted()
                    }
                    // The listener is removed from the same cached reference it was added to.
                    firebaseDbReference()?.removeEventListener(this)
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    // A cancelled read does not block the user, and the chain completes as if it
                    // had passed.
                    validationsCompleted()
                }
            })
        }
    }

    internal fun validationsCompleted() {
        // the check's own HUD closes with it; what follows (a sync, or none in kiosk mode) shows its own
        spinnerInView.dismissHud()
        // This is the single exit point of a passing chain; the activity decides what runs next.
        appContext.activityContext().versionValidationsCompleted()
    }

    /**
     * This getter has a side effect: each read refreshes versionCode from the keystore. If the
     * read fails, the earlier value, possibly null, is returned.
     */
    val applicationVersion: String?
        get() {
            try {
                versionCode = appContext.keystore().getString("appVersion")
            } catch (ex: SnappydbException) {
                postAndPrintStackTrace(ex)
            }
            return versionCode
        }

    private fun updateWebReporterAlert() {
        versionVerticalAlertBuilder
            .title(ui.fetchString(R.string.version_check, context))
            .content(ui.fetchString(R.string.kindly_update_pos_to_use_sellquick, context))
            .show()
    }

    /**
     * Joins the vertical names with commas. For names Retail and Food, the loop builds
     * "Retail,Food," and the substring drops the trailing comma to give "Retail,Food".
     */
    private fun getAllUnsupportedVerticalsAsString(notSupportedVerticals: List<Map<String, Any>>): String {
        var result = ""
        var vertical: String
        for (map in notSupportedVerticals) {
            vertical = map["name"] as String
            result += (vertical + COMMA_OPERATOR)
        }
        // An empty list would make the end index -1 and throw; the caller calls this only with a
        // non-empty list.
        result = result.substring(0, result.length - 1)
        return result
    }

    private fun activity(): SalesActivity {
        return appContext.activityContext()
    }

    private fun toast(): CustomToast {
        return CustomToast(activity())
    }

    /**
     * The reference is created on first use and cached, so later calls return the same object.
     */
    fun firebaseDbReference(): DatabaseReference? {
        // FireBase validations for SellQuick MinimumVersion
        if (minVersionTable == null) {
            minVersionTable = FirebaseDatabase.getInstance().reference.child("amv")
        }
        return minVersionTable
    }

    companion object {
        const val LOGIN_INFO = "/loginInfo"
        const val COMMA_OPERATOR = ","
        const val PRODUCT_VERSION_LIST = "/webreporter/ProductVersionList"
        const val WEB_REPORTER_VERSION = "webReporterVersion"
        const val ANDROID_SELL_QUICK = "SellQuick-Android"
        const val ANDROID_GOBILL = "GoBill-Android"
    }
}
