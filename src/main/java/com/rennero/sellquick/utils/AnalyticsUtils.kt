/*
 * Sends usage events, user properties and error reports to Firebase Analytics, Crashlytics and
 * Answers, and to two HTTP endpoints. Most public methods first call initializeValues, which
 * copies registration and settings values into companion fields that the builders read. Because of
 * this, one initialising call must happen before methods that use the stored appContext directly,
 * such as postLogToSam, postLogIntoFirebase and buildSubCategory. Event maps carrying an eventName
 * key go through postLogIntoFirebase, which adds the shared identity fields. Add-on analytics
 * build a JSON payload from a category id and post it on a background thread. Error reports are
 * either posted at once, or stored in the error-log repository and re-posted later, with each
 * stored row deleted only after a 200 response.
 */
package com.rennero.sellquick.utils

import com.crashlytics.android.Crashlytics
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.LoginEvent
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.modals.ReportIssue
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.peripherallibrary.PeripheralController
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.services.SalesService
import com.rennero.synclibrary.client.APIClient
import com.rennero.synclibrary.client.APIResponse
import com.rennero.synclibrary.mapper.JSONMapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

/**
 * Prints the trace, records it with Crashlytics and posts it through postLogToSam. The heading
 * joins toString() and the frames with " || ", and buildErrorSummary later splits on that marker
 * to keep only the exception text. The body holds the frames plus the cause's frames, or the text
 * null when there is no cause.
 */
fun Throwable.postAndPrintStackTrace() {
  printStackTrace()
  Crashlytics.logException(this)
  AnalyticsUtils.postLogToSam(
      errorHeading = this.toString() + " || " + this.stackTrace.joinToString(),
      errorBody = this.stackTrace.joinToString() + " Caused by: " + this.cause?.stackTrace?.joinToString())
}

/**
 * JvmName is required because this function and the Throwable extension above compile to the same
 * static JVM signature; Java callers use postAndPrintStackTraceOf.
 */
@JvmName("postAndPrintStackTraceOf")
fun postAndPrintStackTrace(throwable: Throwable) = throwable.postAndPrintStackTrace()

/**
 * When the receiver's static type is Exception, Kotlin picks this more specific overload, so such
 * calls only print and go to Crashlytics and never reach postLogToSam.
 */
fun Exception.postAndPrintStackTrace() {
  printStackTrace()
  Crashlytics.logException(this)
}

/**
 * Holds only a companion object; members marked JvmStatic are also static methods for Java
 * callers.
 */
class AnalyticsUtils {

    companion object {

        /**
         * Last parsed print-analytics map; assigned only by saveUnSyncedPrintAnalytics.
         */
        lateinit var posPrintDataAMap: HashMap<String, Any>
        lateinit var salesService: SalesService
        /**
         * Shared context read by the payload, SAM and Firebase helpers; it is assigned by
         * initializeValues, so reading it before any initialising call throws as an uninitialised
         * lateinit.
         */
        lateinit var appContext: AppContext
        /**
         * Client used by both HTTP posts; also set by initializeValues.
         */
        lateinit var apiClient: APIClient
        private const val ITEM_SEARCH_EVENT = "item_search_event"
        /**
         * These cached strings are refreshed by every initializeValues call and reused by the
         * event builders; liveStockMode is instead read from productValidations where needed.
         */
        private lateinit var isMobile: String
        private lateinit var firebaseAnalytics: FirebaseAnalytics
        private lateinit var locationCustomerId: String
        private lateinit var registerEmail: String
        private lateinit var baseProductName: String
        private lateinit var registerName: String
        private lateinit var userName: String
        private lateinit var isLive: String
        private lateinit var liveStockMode: String
        private lateinit var registerMobile: String

        /**
         * Refreshes the cached identity and settings fields from the given context. If a lookup
         * throws, the exception is only printed, and the fields after it, including appContext and
         * apiClient, keep their previous values.
         */
        private fun initializeValues(appContext: AppContext) {
            try {
                locationCustomerId = appContext.registerLibraryContext().registrationKeyStoreOperations().getLocationCustomerId()
                registerEmail = appContext.registerLibraryContext().registrationKeyStoreOperations().getRegisterEmail()
                registerMobile = appContext.registerLibraryContext().registrationKeyStoreOperations().getRegisterMobile()
                userName = appContext.appSettings().userName
                isLive = appContext.appSettings().isInLiveMode.toString()
                registerName = appContext.appSettings().registerName
                baseProductName = appContext.appSettings().baseProduct
                isMobile = appContext.appSettings().isMobile.toString()
                firebaseAnalytics = appContext.firebaseAnalytics()
                this.appContext = appContext
                apiClient = appContext.libraryContext().apiClient()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Logs the Firebase begin-checkout event with the sale's quantity and amount as strings,
         * the given network type and the cached register identity.
         */
        @JvmStatic
        fun logSales(sale: Sale, networkType: String, appContext: AppContext) {
            initializeValues(appContext)
            appContext.firebaseAnalytics().logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundleOf(
                    "quantity" to "${sale.totalQuantity}",
                    "amount" to "${sale.totalAmount}",
                    "network_type" to networkType,
                    "email" to registerEmail,
                    "customerId" to locationCustomerId,
                    "registerName" to registerName,
                    "baseProductName" to baseProductName
            ))
        }

        /**
         * Logs add-to-cart with the SKU's name, id and price; amount is price times quantity, so a
         * price of 2.5 with quantity 4 gives 10.0.
         */
        @JvmStatic
        fun logItemAdded(lineItem: ShoppingCartLineItem, appContext: AppContext) {
            initializeValues(appContext)
            with(lineItem) {
                val name = productSku.name
                val id = productSku.id
                val price = productSku.price
                val quantity = lineItem.quantity
                val amount = productSku.price * quantity

                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundleOf(
                        "item_name" to name,
                        "item_id" to id,
                        "price" to price,
                        "quantity" to quantity,
                        "amount" to amount
                ))
            }
        }

        /**
         * Logs the tag as a Firebase event carrying customerId from the register response map, not
         * the cached locationCustomerId, then posts an add-on analytics entry for the same samId.
         */
        @JvmStatic
        fun logEvent(appContext: AppContext, tag: String, samId: String) {
            initializeValues(appContext)
            firebaseAnalytics.logEvent(tag, bundleOf(
                    "customerId" to customerId
            ))
            logEventToAddonAnalytics(samId)
        }

        /**
         * Builds the add-on JSON for samId and posts it asynchronously; this needs the stored
         * appContext and apiClient to be set already.
         */
        fun logEventToAddonAnalytics(samId: String) {
            val postData = getPayLoadForAddonAnalytics(samId).toString()
            postEventForAddonAnalytics(postData)
        }

        /**
         * Payload shape: fixed purpose and product fields, the location customer id, and an
         * analytics array holding exactly one category object. That object carries samId, today's
         * date as yyyy-MM-dd and the subcategory built below.
         */
        private fun getPayLoadForAddonAnalytics(samId: String): JSONObject {
            val analytics = JSONArray()
            val payLoad = JSONObject()
            val categoryJson = JSONObject()
            val subCategoryJson = buildSubCategory(samId)

            categoryJson.put("category", samId)
            categoryJson.put("date", GftDateTimeFormatter.getFormattedDate("yyyy-MM-dd"))
            categoryJson.put("subcategory", subCategoryJson)

            analytics.put(categoryJson)
            payLoad.put("purpose", "product_analytics")
            payLoad.put("productCode", "520")
            payLoad.put("productGroup", "01.0")
            payLoad.put("customerId", appContext.registerLibraryContext().registrationKeyStoreOperations().getLocationCustomerId())
            payLoad.put("analytics", analytics)
            return payLoad
        }

        /**
         * Fills fields common to every category id: live or demo mode, app version, counter, base
         * product, RAM, device model, OS release and device id. It then adds extras for ids 14,
         * 20, 23, 25 and 26; any other id gets only the common fields.
         */
        private fun buildSubCategory(samId: String): JSONObject {
            val services = appContext.applicationContext()
            val activityManager = services.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            val deviceRamInMb = ReportIssue.getRamSize(appContext)
            val subCategory = JSONObject()
            val isCustomized: String = isProfileCustomized()
            activityManager.getMemoryInfo(memoryInfo)
            if (appContext.appSettings().isInLiveMode()) {
                subCategory.put("sellquick_type", "live")
            } else {
                subCategory.put("sellquick_type", "demo")
            }

            subCategory.put("sellquick_version", "1.3.0")
            subCategory.put("sellquick_counter", appContext.appSettings().registerName)
            subCategory.put("sellquick_base_product", baseProductName)
            subCategory.put("mobile_ram", deviceRamInMb)
            subCategory.put("mobile_model", Build.MODEL)
            subCategory.put("mobile_os", Build.VERSION.RELEASE)
            subCategory.put("device_uuid", appContext.appSettings().deviceId)

            // Extra details depending on the sub-category id
            when (samId) {
                "14" -> subCategory.put("login_time", GftDateTimeFormatter.getFormattedDate("yyyy-MM-dd HH:mm:ss"))
                "23" -> {
                    // The two switches map oppositely: SQK_CPNO on gives Continuous, while
                    // BILL_SEQ on gives Counterwise.
                    subCategory.put("addon_sequence", if (appContext.configurationFactory().configForKey("SQK_CPNO").switchValue()) "Continuous" else "Counterwise")
                    subCategory.put("pos_sequence", if (appContext.configurationFactory().configForKey("BILL_SEQ").switchValue()) "Counterwise" else "Continuous")
                }
                "20" -> {
                    // Category 20 carries the print setup: whether any option differs from its
                    // default, print type, print-out type, profile, label language, per-option
                    // flags and printer name.
                    val peripheralController = appContext.peripheralController()
                    subCategory.put("is_customized", isCustomized)
                    subCategory.put("print_type", peripheralController.getPrintType())
                    subCategory.put("print_out_type", AppPreferences.getString(appContext.applicationContext(), "Print Type", "Sellquick Print"))
                    subCategory.put("print_profile", getPrintProfile(appContext))
                    subCategory.put("print_language", appContext.appSettings().printLabelLanguage)
                    subCategory.put("print_customization", getCustomizationData())
                    subCategory.put("sellquick_printer", appContext.peripheralController().printerName())
                }
                "25" -> subCategory.put("invoice_sequence_reset", "true")
                "26" -> { subCategory.put("sync_after_year_end", "true")}
            }

            return subCategory
        }

        /**
         * Sends print type, profile and label language as three separate Firebase events, then
         * posts add-on category 20, which repeats them along with the customization data.
         */
        @JvmStatic
        fun logPrintDetails(appContext: AppContext) {
            initializeValues(appContext)
            val peripheralController: PeripheralController = appContext.peripheralController()
            val printType = peripheralController.getPrintType()
            firebaseAnalytics.logEvent("print_type_event", bundleOf(
                    "printType" to printType
            ))

            val printProfile: String? = getPrintProfile(appContext)
            firebaseAnalytics.logEvent("print_profile_event", bundleOf(
                    "printProfile" to printProfile
            ))

            val printLanguage: String? = appContext.appSettings().printLabelLanguage
            firebaseAnalytics.logEvent("print_language_event", bundleOf(
                    "printLanguage" to printLanguage
            ))
            logEventToAddonAnalytics("20");
        }

        /**
         * Maps the stored profile id to a name: 2 gives UAE Print, and any other value, including
         * the default 1 when nothing is stored, gives Default print.
         */
        @JvmStatic
        fun getPrintProfile(appContext: AppContext): String {
            val id = AppPreferences.getInteger(appContext.applicationContext(), "PRINT_PROFILE_ID", 1)
            return if (id == 2) "UAE Print" else "Default print"
        }

        /**
         * Gathers the column, section, tax and field print properties. For each one, it compares
         * the setting reported by showCustomization with whether that property is in
         * checkedByDefault. The first mismatch returns yes, otherwise the result is no.
         */
        fun isProfileCustomized(): String {
            val allPrintProperties: MutableList<String> = mutableListOf<String>()

            allPrintProperties.addAll(AppConstants.printColumns())
            allPrintProperties.addAll(AppConstants.printSections())
            allPrintProperties.addAll(AppConstants.printTax())
            allPrintProperties.addAll(AppConstants.printFields())

            allPrintProperties.forEach {
                val defaultValue = AppConstants.checkedByDefault().contains(it)
                if (appContext.salesPrintHelper().showCustomization(it, AppConstants.checkedByDefault().contains(it)) != defaultValue) {
                    return "yes"
                }
            }
            return "no"
        }

        /**
         * Maps each column, section and field print property to its current setting as an integer
         * string, plus an eventName entry; unlike isProfileCustomized, tax properties are not
         * included.
         */
        private fun getCustomizationData(): HashMap<String, String> {
            val customization: HashMap<String, String> = HashMap<String, String>()
            customization["eventName"] = "print_customization_event"

            AppConstants.printColumns().forEach {
                customization[it] = appContext.salesPrintHelper().showCustomization(it, AppConstants.checkedByDefault().contains(it)).getIntValue().toString()
            }

            AppConstants.printSections().forEach {
                customization[it] = appContext.salesPrintHelper().showCustomization(it, AppConstants.checkedByDefault().contains(it)).getIntValue().toString()
            }

            AppConstants.printFields().forEach {
                customization[it] = appContext.salesPrintHelper().showCustomization(it, AppConstants.checkedByDefault().contains(it)).getIntValue().toString()
            }

            return customization
        }

        /**
         * Sets firebaseAnalytics directly without initializeValues and logs one combined value;
         * for example, 2048 and 35.5 give "2048 kb _ 35.5 %".
         */
        @JvmStatic
        fun realmCompact(totalSpaceInKB: Long, freeSpacePercent: Float, appContext: AppContext) {
            firebaseAnalytics = appContext.firebaseAnalytics()
            firebaseAnalytics.logEvent("realm_compact", bundleOf(
                    "compactedSpace" to "$totalSpaceInKB kb _ $freeSpacePercent %"
            ))
        }

        /**
         * Reports the login to Answers, with isLive as the method, and to Firebase with the same
         * identity fields.
         */
        @JvmStatic
        fun logLogin(appContext: AppContext) {
            initializeValues(appContext)
            val loginEvent = LoginEvent()
                    .putMethod(isLive)
                    .putSuccess(true)
                    .putCustomAttribute("customerId", locationCustomerId)
                    .putCustomAttribute("userName", userName)
            Answers.getInstance().logLogin(loginEvent)

            appContext.firebaseAnalytics().logEvent(FirebaseAnalytics.Event.LOGIN, bundleOf(
                    "isLive" to isLive,
                    "customerId" to locationCustomerId,
                    "userName" to userName
            ))
        }

        /**
         * Writes the full system report to the Crashlytics log, then sends the image-count and
         * live-stock startup events through postLogIntoFirebase.
         */
        @JvmStatic
        fun logSystemInformation(appContext: AppContext) {
            initializeValues(appContext)
            val systemInfo = ReportIssue.getSystemFullInformation(appContext)
            crashlyticsLog("systeminfo", systemInfo)
            startUpFirebaseEvents()
        }

        private fun startUpFirebaseEvents() {
            logItemWithImageCount()
            logLiveStockMode()
        }

        private fun logItemWithImageCount() {
            val map = HashMap<String, String>()
            map["eventName"] = "item_with_image_count_event"
            map["itemWithImageCount"] = appContext.productsRepository().findProductCountWithImage()
            postLogIntoFirebase(map)
        }

        private fun logLiveStockMode() {
            val map = HashMap<String, String>()
            initializeValues(appContext)
            liveStockMode = appContext.productValidations().getLiveStockMode()
            map["eventName"] = "live_stock_event"
            map["liveStock"] = liveStockMode
            postLogIntoFirebase(map)
        }

        /* Log selected customer name in FirebaseAnalytics only when self checkout mode is on*/
        @JvmStatic
        fun logSelectedCustomer(appContext: AppContext, customerViewModel: CustomerViewModel?) {
            // A null view model returns before any property is touched.
            customerViewModel ?: return
            initializeValues(appContext)
            // The preference is read through the activity context. The customer name is recorded
            // only in self checkout mode and is blanked otherwise, so a name set earlier does not
            // persist.
            val selfCheckoutMode = AppPreferences.getBoolean(appContext.activityContext(), "self_checkout_mode", false)
            if(selfCheckoutMode) {
                firebaseAnalytics.setUserProperty("customer_name", customerViewModel.name)
            } else {
                firebaseAnalytics.setUserProperty("customer_name", "")
            }
        }

        /**
         * Logs the search with cached identity, item name and search type text; any exception,
         * including one raised while initialising, is swallowed.
         */
        @JvmStatic
        fun logItemSearch(appContext: AppContext, itemName: String, searchType: SearchType) {
            try {
                initializeValues(appContext)
                firebaseAnalytics.logEvent(ITEM_SEARCH_EVENT, bundleOf(
                        "customerId" to locationCustomerId,
                        "email" to registerEmail,
                        "mobile" to registerMobile,
                        "userName" to userName,
                        "itemName" to itemName,
                        "searchType" to searchType.toString()
                ))
            } catch (ignored: Exception) {

            }
        }

        /**
         * Wraps a bare event name so it goes through postLogIntoFirebase with the default identity
         * fields.
         */
        @JvmStatic
        fun logFirebaseEvent(eventName: String) {
            val map = HashMap<String, String>()
            map["eventName"] = eventName
            postLogIntoFirebase(map)
        }

        /**
         * Refreshes cached values and live stock mode, mirrors the event to Answers, then logs it
         * to Firebase. The Firebase event carries the default identity pairs followed by the
         * caller's entries other than eventName. Without an eventName key nothing is logged to
         * Firebase, and any exception is only printed.
         */
        @JvmStatic
        fun postLogIntoFirebase(logDetails: HashMap<String, String>) {
            try {
                initializeValues(appContext)
                liveStockMode = appContext.productValidations().getLiveStockMode()
                logDefaultLogDetails(logDetails)
                var extraDetails: Array<Pair<String, String>> = emptyArray()
                extraDetails += defaultLogDetails()

                // Caller entries are appended after the defaults; for example, {eventName=x,
                // count=3} yields the eight default pairs plus count=3 under event x.
                logDetails.forEach { (key, value) ->
                    if (key != "eventName") {
                        extraDetails += Pair(key, value)
                    }
                }
                println("${logDetails["eventName"]} :::::  ${logDetails.toString()}")
                logDetails["eventName"]?.let { firebaseAnalytics.logEvent(it, bundleOf(*extraDetails)) }
            } catch (e: Exception) {
                println(e.toString())
            }
        }

        /**
         * Answers counterpart of the Firebase event, carrying the same eight identity attributes.
         */
        private fun logDefaultLogDetails(logDetails: HashMap<String, String>) {
            val customEvent = CustomEvent(logDetails["eventName"])
                    .putCustomAttribute("customerId", locationCustomerId)
                    .putCustomAttribute("email", registerEmail)
                    .putCustomAttribute("mobile", registerMobile)
                    .putCustomAttribute("userName", userName)
                    .putCustomAttribute("registerName", registerName)
                    .putCustomAttribute("baseProductName", baseProductName)
                    .putCustomAttribute("liveStockMode", liveStockMode)
                    .putCustomAttribute("isLive", isLive)
            Answers.getInstance().logCustom(customEvent)
        }

        private fun defaultLogDetails(): Array<Pair<String, String>> {
            return arrayOf("customerId" to locationCustomerId,
                    "email" to registerEmail,
                    "mobile" to registerMobile,
                    "userName" to userName,
                    "registerName" to registerName,
                    "baseProductName" to baseProductName,
                    "liveStockMode" to liveStockMode,
                    "isLive" to isLive)
        }

        /**
         * Each attribute string is used as both key and value, so logException("e", "a") records
         * a=a.
         */
        @JvmStatic
        fun logException(eventName: String, vararg attributes: String) {
            val customEvent = CustomEvent(eventName)
            attributes.forEach { item ->
                customEvent.putCustomAttribute(item, item)
            }
            println(customEvent)
            Answers.getInstance().logCustom(customEvent)
        }

        /**
         * Resolves the AppContext from a plain Android context. It then sets the cached identity
         * as the Firebase user id and properties, and as Crashlytics user data.
         */
        @JvmStatic
        fun setFabricUserDetails(context: Context) {
            val appContext = AppContext.instance(context)
            initializeValues(appContext)

            firebaseAnalytics.setUserId(locationCustomerId)
            firebaseAnalytics.setUserProperty("email", registerEmail)
            firebaseAnalytics.setUserProperty("mobile", registerMobile)
            firebaseAnalytics.setUserProperty("userName", userName)
            firebaseAnalytics.setUserProperty("isLive", isLive)
            firebaseAnalytics.setUserProperty("isMobile", isMobile)

            Crashlytics.setUserEmail(registerEmail)
            Crashlytics.setUserName(userName)
            Crashlytics.setUserIdentifier(locationCustomerId)
            crashlyticsSetString("MOBILE_NUMBER", registerMobile)
        }

        /**
         * Writes at ERROR level to the Crashlytics log.
         */
        @JvmStatic
        fun crashlyticsLog(tag: String, message: String) = Crashlytics.log(Log.ERROR, tag, message)

        /**
         * Failures raised by Crashlytics here are ignored.
         */
        @JvmStatic
        fun crashlyticsSetString(key: String, value: String) {
            try {
                Crashlytics.setString(key, value)
            } catch (ignored: Exception) {

            }

        }

        /**
         * Runs block, merges its map into logDetails and records the elapsed milliseconds as
         * timeTaken, so a 150 ms block gives "150". Keys returned by block overwrite the same keys
         * already in logDetails, and the result is posted through postLogIntoFirebase.
         */
        @JvmStatic
        fun measureTimeAndLog(logDetails: HashMap<String, String>, block: () -> HashMap<String, String>) {
            val startTime = System.currentTimeMillis()
            logDetails.putAll(block())
            val timeTaken = System.currentTimeMillis() - startTime
            logDetails["timeTaken"] = timeTaken.toString()
            postLogIntoFirebase(logDetails)
        }

        /**
         * Re-posts each stored SAM error. With clearFromDb set, postToSamAsync deletes the row
         * only after a 200 response, so rows whose post fails stay stored for the next call.
         */
        @JvmStatic
        fun postSavedLogDetailsToSam() {
            appContext.errorLogModelRepository().getErrorLogs("SAM")?.forEach {
                postLogToSam(it.errorHeading, it.errorJson, clearFromDb = true, id = it.id)
            }

        }

        /**
         * The heading is toString(). The body is toString(), then " | ", each frame followed by a
         * comma, then " Caused By: " and the cause's frames in the same form.
         */
        @JvmStatic
        fun buildErrorMessage(throwable: Throwable): Pair<String, String> {
            val errorHeading = throwable.toString()
            var errorBody = throwable.toString() + " | "
            throwable.stackTrace.forEach {
                errorBody += "$it,"
            }

            errorBody += " Caused By: "

            throwable.cause?.stackTrace?.forEach {
                errorBody += "$it,"
            }
            return Pair(errorHeading, errorBody)
        }

        /**
         * Does nothing until the register response map supplies a non-empty customerId. It also
         * skips bodies containing the connection-failure message, so failed connections are not
         * reported. With saveToDb set, the error is stored for postSavedLogDetailsToSam instead of
         * being sent.
         */
        @JvmStatic
        fun postLogToSam(errorHeading: String, errorBody: String, saveToDb: Boolean = false, clearFromDb: Boolean = false, id: Long = 0L) {

            if (customerId.isNotEmpty() && !errorBody.contains("java.lang.Throwable: Oops! Unable to connect to server")) {
                val json = buildErrorJson(errorHeading, errorBody)
                println("SAM log json $json")
                if (saveToDb) {
                    appContext.errorLogModelRepository().addErrorLog(errorHeading, errorBody, "SAM")
                } else {
                    postToSamAsync(json, clearFromDb, id)
                }
            }
        }

        /**
         * Posts on an Anko background thread; a thrown exception is printed and rethrown there. A
         * 200 status deletes the stored row only when clearFromDb is set, and any other outcome is
         * only printed.
         */
        private fun postToSamAsync(errorJson: String, clearFromDb: Boolean = false, id: Long = 0L) {
            val samUrl = "https://analytics.vendor.example/ismile/whatsnow_service.php"
            println(":::::::Sam iot: $samUrl")
            println(":::::::Sam json: $errorJson")

            doAsync {

                val onPosthThread: APIResponse? = try {
                    apiClient.postWithHeaders(samUrl, errorJson, getSamHeader());
                } catch (e: Throwable) {
                    println("Cannot connect to server.")
                    throw e
                }

                if (onPosthThread == null) {
                    println("Cannot connect to server.")
                } else if (onPosthThread.statusCode() == 200) {
                    println("Logged to SAM.")
                    if (clearFromDb) {
                        appContext.errorLogModelRepository().deleteErrorLog(id)
                    }
                } else {
                    println("Error while logging to SAM.")
                }
            }
        }

        /**
         * Serialises a flat string map with Gson. page and summary hold the same summary text; the
         * other entries are fixed report fields, the customer id and the full body as description.
         */
        private fun buildErrorJson(errorHeading: String, errorBody: String): String {
            val errorJson = HashMap<String, String>()
            val customerId = appContext.registerLibraryContext().registrationKeyStoreOperations().getLocationCustomerId()
            val summary = buildErrorSummary(errorHeading)
            errorJson["page"] = summary
            errorJson["purpose"] = "report_issue"
            errorJson["customer_id"] = customerId
            errorJson["summary"] = summary
            errorJson["base_product_id"] = "500-07.0"
            errorJson["product_code"] = "747"
            errorJson["complaint_status"] = "T71"
            errorJson["complaint_type"] = "166"
            errorJson["description"] = errorBody

            return Gson().toJson(errorJson)
        }

        /**
         * The parameter receives the heading. Only the text before the first || is kept, so
         * "java.io.IOException: x || at A.f()" contributes "java.io.IOException: x " with its
         * trailing space. A heading without || is kept whole.
         */
        private fun buildErrorSummary(errorBody: String): String {
            val registrationKeyStoreOperations = appContext.registerLibraryContext().registrationKeyStoreOperations()
            return "custId " + registrationKeyStoreOperations.getLocationCustomerId() +
                    ", Ctr: " + appContext.appSettings().registerName +
                    ", Desc: " + errorBody.split("||").first() +
                    ", Os: ${Build.VERSION.RELEASE}" +
                    ", Ram: ${ReportIssue.getRamSize(appContext)}" +
                    ", App Version: 1.3.0" +
                    ", Base product: ${appContext.appSettings().getBaseProductName()}"
        }

        /**
         * Read from the register response map on every access; it is empty when that map is null,
         * which makes postLogToSam skip posting.
         */
        val customerId: String
            get() {
                val registerMap = appContext.appSettings().getRegisterResponceMap()
                return if (registerMap != null) registerMap["customerId"].toString() else ""
            }

        /**
         * Follows the same post pattern as postToSamAsync but against the add-on endpoint; there
         * is no stored row to clear, and the result is only printed.
         */
        @JvmStatic
        fun postEventForAddonAnalytics(payLoad: String) {
            println("SAM log json $payLoad")

            val samUrl = "https://analytics.vendor.example/service/handle_json_request.php"
            println("======Addon url==: $samUrl")

            doAsync {
                val response: APIResponse? = try {
                    apiClient.postWithHeaders(samUrl, payLoad, getSamHeader());
                } catch (e: Throwable) {
                    println("Cannot connect to server.")
                    throw e
                }
                if (response == null) {
                    println("Cannot connect to server.")
                } else if (response.statusCode() == 200) {
                    println("Addon entry successfully added")
                } else {
                    println("Error while adding Addon Analytics entry.")
                }
            }
        }

        /**
         * Parses the JSON into the shared posPrintDataAMap and passes it to the sales service;
         * null input is ignored.
         */
        fun saveUnSyncedPrintAnalytics(posPrintData: String?) {
            if (posPrintData != null) {
                posPrintDataAMap = JSONMapper().jsonStringToMap(posPrintData)
                salesService = appContext.salesService()
                salesService.saveUnsyncedSalePrintData(posPrintDataAMap)
            }
        }

        private fun getPosPrintAnalyticsData(payLoad: String): String? {
            val postDataMap: HashMap<*, *> = JSONMapper().jsonStringToMap(payLoad)
            val analyticsList = postDataMap["analytics"] as ArrayList<*>
            val categoryMap = analyticsList[0] as LinkedHashMap<*, *>
            val subCategoryMap = categoryMap["subcategory"] as LinkedHashMap<*, *>
            return subCategoryMap["pos_print_data"] as String?
        }

        /**
         * A single User-Agent header, sent with both the SAM and the add-on posts.
         */
        fun getSamHeader(): ArrayList<android.util.Pair<String, String>> {
            val headerList: ArrayList<android.util.Pair<String, String>> = ArrayList()
            headerList.add(android.util.Pair("User-Agent", "(Acme SellQuick)"))
            return headerList
        }
    }
}
