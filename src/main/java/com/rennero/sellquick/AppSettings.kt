/*
 * Stores the app's device-level settings in a KeyValueStore, one named key per setting, and
 * answers a few questions from other sources such as network state, resources and the open
 * session. Most getters follow one get-or-seed pattern: if isKeyPresent, the stored value is read;
 * otherwise a default is written and returned, so the first read seeds the store. A
 * SnappydbException is caught and a fallback is returned instead. Setters write straight through;
 * some catch SnappydbException and some let it reach the caller. The k-named properties wrap these
 * methods for Kotlin callers, and the companion holds key names, orientation helpers and one
 * per-process flag.
 */
package com.rennero.sellquick

import android.content.Context
import android.hardware.Camera
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.rennero.library.UiComponentsController
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.receivers.NetworkChangeReceiver
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.synclibrary.utils.KeyValueStore
import com.snappydb.SnappydbException

/**
 * All persisted values live in keystore. The only per-instance state is the private fallback
 * fields below, which are returned when a keystore call fails. appContext supplies the Android
 * contexts, the data fetch service and the session repository, and only the methods that need them
 * touch it.
 */
class AppSettings(private val keystore: KeyValueStore, private val appContext: AppContext) {


    companion object {

        /**
         * A const, so its value is inlined wherever it is used. The other names here are ordinary
         * vals, each used as the key by a getter and setter pair below, such as USER_ID by
         * getUserId and setUserId.
         */
        const val HAS_BFL_LICENSE = "valid_bfl_user"
        val USER_ID = "userId"
        val SHOULD_FETCH_FAVOURITES = "shouldFetchFavourites"
        val SIGN_UP_LIBRARY_BASE_URL = "signUpLibrary_baseUrl"
        val SIGN_UP_LIBRARY_SHOP_NAME = "signUpLibrary_shopName"
        val SIGN_UP_LIBRARY_STORE_ID = "signUpLibrary_storeId"
        /**
         * Held in memory only, never in keystore. It starts true in every new process and is
         * shared by all instances, so shouldClearSalesAndOrders answers true once per process
         * until salesAndOrdersCleared runs, whatever the store holds.
         */
        var IS_CLEARING_SALES_FIRST_TIME = true

        /**
         * Resolved from the fragment application context when the class's static state is first
         * initialized, so that context has to be available before the companion's non-const
         * members are first used.
         */
        private val uiComponentsController = AppContext.instance(MainApplication.getFragmentApplicationContext()).uiComponentsController()

        /**
         * Derived on every read from AppConstants.SELLQUICK_ORIENTATION and never cached. Any
         * nonzero value means portrait; zero means the landscape kiosk layout that
         * isLandscapeKiosk reports.
         */
        val isPortrait: Boolean
            get() = AppConstants.SELLQUICK_ORIENTATION != 0

        /**
         * The property above already compiles to a JVM getter named isPortrait(), so this function
         * needs a different JVM name to coexist with it. Java callers reach it as portraitNow(),
         * while Kotlin callers use its declared name.
         */
        @JvmName("portraitNow") fun isPortrait() = isPortrait

        val isLandscapeKiosk: Boolean
            get() = !isPortrait

        /**
         * Looked up from UiComponentsController.dialogTheme() on each read; no theme id is stored
         * here.
         */
        val dialogNoTitleTheme: Int
            get() = UiComponentsController.dialogTheme()

        val CART_PANEL_STATE = "panelState"

        val LOGIN_INFO = "loginInfo"
    }

    /**
     * Fallbacks returned when a keystore call throws. Some getters also write them as the
     * first-run default: stockValidationConfig, the matrix category pair, printModel,
     * companyInfoType and printLogoSize. The three print profile getters instead seed fixed
     * profile names, so for them a failed read gives an empty string rather than the seeded name.
     */
    private var stockValidationConfig = "Stock Validation Not Required"
    private var matrixItemCategoryIdFallback: String = "1"
    private var matrixItemCategoryFallback: String = "category 1"
    private var printModelFallback: String = "Default"
    private var salePrintProfileFallback: String = ""
    private var orderPrintProfileFallback: String = ""
    private var saleReturnPrintProfileFallback: String = ""
    private var companyInfoTypeFallback = "company Info"
    private var printLogoSizeFallback = "Medium"
    private var balancePaidFieldFallback = ""
    private var companyRemarksFallback = ""
    /**
     * Returned by isAppLoggedOut, isSettingHeaderClicked and isSettingsScreenVisited when their
     * read throws. Nothing in this class assigns them, so those failure paths always give false.
     */
    private var isAppLoggedOut = false
    private var isSettingHeaderClicked: Boolean = false
    private var isSettingsScreenVisited: Boolean = false

    /**
     * Failure values for the three selected-position getters. They equal the 0 that those getters
     * seed, so a failed read and a fresh store give the same position.
     */
    private var orderPrintProfileSelectedPositionFallback = 0
    private var salePrintProfileSelectedPositionFallback = 0
    private var saleReturnPrintProfileSelectedPositionFallback = 0

    /**
     * Failure values for getShouldClearCarts and getShouldLogout; nothing in this class changes
     * them, so both failure paths give false.
     */
    private var shouldClearCarts = false
    private var shouldLogout = false

    /**
     * Property forms of the accessors below: Kotlin callers read and write these settings as properties.
     */
    @get:JvmName("kBaseProduct") val baseProduct: String get() = getBaseProduct()
    /**
     * Each getter gets a k-prefixed JVM name because the default one, such as
     * getBaseProductName(), would have the same JVM signature as the explicit method below, and
     * the two would clash.
     */
    @get:JvmName("kBaseProductName") val baseProductName: String get() = getBaseProductName()
    @get:JvmName("kBaseUrl") val baseUrl: String get() = getBaseUrl()
    @get:JvmName("kCompanyId") val companyId: Long get() = getCompanyId()
    @get:JvmName("kDeviceId") val deviceId: String get() = getDeviceId()
    @get:JvmName("kDivisionId") val divisionId: Int get() = getDivisionId()
    @get:JvmName("kEmailInvoiceBody") val emailInvoiceBody: String get() = getEmailInvoiceBody()
    @get:JvmName("kInvoiceSequenceDigits") val invoiceSequenceDigits: Int get() = getInvoiceSequenceDigits()
    @get:JvmName("kLanguageJSON") val languageJSON: String get() = getLanguageJSON()
    @get:JvmName("kLastSyncedTime") val lastSyncedTime: String get() = getLastSyncedTime()
    @get:JvmName("kLocationId") val locationId: Long get() = getLocationId()
    @get:JvmName("kLocationIds") val locationIds: ArrayList<String> get() = getLocationIds()
    @get:JvmName("kLoginInfo") val loginInfo: Map<String, Any> get() = getLoginInfo()
    @get:JvmName("kOrderRefNo") val orderRefNo: Long get() = getOrderRefNo()
    @get:JvmName("kOrderSequenceDigits") val orderSequenceDigits: Int get() = getOrderSequenceDigits()
    @get:JvmName("kPrintLabelLanguage") val printLabelLanguage: String get() = getPrintLabelLanguage()
    @get:JvmName("kRegisterId") val registerId: String get() = getRegisterId()
    @get:JvmName("kRegisterName") val registerName: String get() = getRegisterName()
    @get:JvmName("kRegisterSessionId") val registerSessionId: String get() = getRegisterSessionId()
    @get:JvmName("kRootCustomerId") val rootCustomerId: String get() = getRootCustomerId()
    @get:JvmName("kSessionId") val sessionId: Int get() = getSessionId()
    @get:JvmName("kUserId") val userId: Long get() = getUserId()
    @get:JvmName("kUserName") val userName: String get() = getUserName()
    /**
     * Read-write forms rename the setter as well, because setCurrentLanguageName(String) already
     * exists. Assigning the property calls that method, so it inherits the method's error
     * handling.
     */
    @get:JvmName("kCurrentLanguageName") @set:JvmName("kCurrentLanguageName") var currentLanguageName: String get() = getCurrentLanguageName(); set(value) = setCurrentLanguageName(value)
    @get:JvmName("kGridSize") @set:JvmName("kGridSize") var gridSize: String get() = getGridSize(); set(value) = setGridSize(value)
    @get:JvmName("kEmailInvoiceSubject") @set:JvmName("kEmailInvoiceSubject") var emailInvoiceSubject: String get() = getEmailInvoiceSubject(); set(value) = setEmailInvoiceSubject(value)
    /**
     * The getter yields null when the map read fails, but the setter forces its value with !!, so
     * assigning null throws NullPointerException before anything is written.
     */
    @get:JvmName("kSelectedRegisterMapForZakya") @set:JvmName("kSelectedRegisterMapForZakya") var selectedRegisterMapForZakya: Map<String, Any>? get() = getSelectedRegisterMapForZakya(); set(value) = setSelectedRegisterMapForZakya(value!!)
    @get:JvmName("kShouldResetInvoiceNumber") @set:JvmName("kShouldResetInvoiceNumber") var shouldResetInvoiceNumber: Boolean get() = getShouldResetInvoiceNumber(); set(value) = setShouldResetInvoiceNumber(value)
    @get:JvmName("kRemarksLabel") @set:JvmName("kRemarksLabel") var remarksLabel: String get() = getRemarksLabel(); set(value) = setRemarksLabel(value)
    @get:JvmName("kTaxNumberLabel") @set:JvmName("kTaxNumberLabel") var taxNumberLabel: String get() = getTaxNumberLabel(); set(value) = setTaxNumberLabel(value)
    @get:JvmName("kSalesPrintHeader") @set:JvmName("kSalesPrintHeader") var salesPrintHeader: String get() = getSalesPrintHeader(); set(value) = setSalesPrintHeader(value)
    @get:JvmName("kSalesPrintFooter") @set:JvmName("kSalesPrintFooter") var salesPrintFooter: String get() = getSalesPrintFooter(); set(value) = setSalesPrintFooter(value)
    @get:JvmName("kSalesPrintLabel") @set:JvmName("kSalesPrintLabel") var salesPrintLabel: String get() = getSalesPrintLabel(); set(value) = setSalesPrintLabel(value)
    @get:JvmName("kBalancePaidField") @set:JvmName("kBalancePaidField") var balancePaidField: String get() = getBalancePaidField(); set(value) = setBalancePaidField(value)
    @get:JvmName("kCompanyInfoType") @set:JvmName("kCompanyInfoType") var companyInfoType: String get() = getCompanyInfoType(); set(value) = setCompanyInfoType(value)
    @get:JvmName("kCompanyRemarks") @set:JvmName("kCompanyRemarks") var companyRemarks: String get() = getCompanyRemarks(); set(value) = setCompanyRemarks(value)
    @get:JvmName("kMatrixItemCategory") @set:JvmName("kMatrixItemCategory") var matrixItemCategory: String get() = getMatrixItemCategory(); set(value) = setMatrixItemCategory(value)
    @get:JvmName("kMatrixItemCategoryId") @set:JvmName("kMatrixItemCategoryId") var matrixItemCategoryId: String get() = getMatrixItemCategoryId(); set(value) = setMatrixItemCategoryId(value)
    /**
     * This setter and those behind printModel, the matrix category pair, the three print profiles
     * and their positions, balancePaidField and companyRemarks have no try, so a SnappydbException
     * reaches the code doing the assignment. Setters such as remarksLabel or gridSize catch it and
     * report it instead.
     */
    @get:JvmName("kOrderPrintProfile") @set:JvmName("kOrderPrintProfile") var orderPrintProfile: String get() = getOrderPrintProfile(); set(value) = setOrderPrintProfile(value)
    @get:JvmName("kOrderPrintProfileSelectedPosition") @set:JvmName("kOrderPrintProfileSelectedPosition") var orderPrintProfileSelectedPosition: Int get() = getOrderPrintProfileSelectedPosition(); set(value) = setOrderPrintProfileSelectedPosition(value)
    @get:JvmName("kPrintLogoSize") @set:JvmName("kPrintLogoSize") var printLogoSize: String get() = getPrintLogoSize(); set(value) = setPrintLogoSize(value)
    @get:JvmName("kPrintModel") @set:JvmName("kPrintModel") var printModel: String get() = getPrintModel(); set(value) = setPrintModel(value)
    @get:JvmName("kSalePrintProfile") @set:JvmName("kSalePrintProfile") var salePrintProfile: String get() = getSalePrintProfile(); set(value) = setSalePrintProfile(value)
    @get:JvmName("kSalePrintProfileSelectedPosition") @set:JvmName("kSalePrintProfileSelectedPosition") var salePrintProfileSelectedPosition: Int get() = getSalePrintProfileSelectedPosition(); set(value) = setSalePrintProfileSelectedPosition(value)
    @get:JvmName("kSaleReturnPrintProfile") @set:JvmName("kSaleReturnPrintProfile") var saleReturnPrintProfile: String get() = getSaleReturnPrintProfile(); set(value) = setSaleReturnPrintProfile(value)
    @get:JvmName("kSaleReturnPrintProfileSelectedPosition") @set:JvmName("kSaleReturnPrintProfileSelectedPosition") var saleReturnPrintProfileSelectedPosition: Int get() = getSaleReturnPrintProfileSelectedPosition(); set(value) = setSaleReturnPrintProfileSelectedPosition(value)
    /**
     * Reads through getEmailInvoiceBody and writes through setEmailBody. Both use the
     * email_invoice_body key, so the differently named pair still round-trips.
     */
    @get:JvmName("kEmailBody") @set:JvmName("kEmailBody") var emailBody: String get() = getEmailInvoiceBody(); set(value) = setEmailBody(value)
    /**
     * Getter and setter share the shouldFullSync key, the same key that fullSyncComplete and
     * fullSyncFailed write together with the completion flag.
     */
    @get:JvmName("kFullSyncResourcesStatus") @set:JvmName("kFullSyncResourcesStatus") var fullSyncResourcesStatus: Boolean get() = shouldFullSyncResources(); set(value) = setFullSyncResourcesStatus(value)
    @get:JvmName("kUserHasBflLicense") @set:JvmName("kUserHasBflLicense") var userHasBflLicense: Boolean get() = isUserHasBflLicense(); set(value) = setUserHasBflLicense(value)
    @get:JvmName("kIsZoho") val isZoho: Boolean get() = isZoho()
    @get:JvmName("kIsInternetConnected") val isInternetConnected: Boolean get() = isInternetConnected()
    @get:JvmName("kIsFromLogin") val isFromLogin: Boolean get() = isFromLogin()
    @get:JvmName("kIsFullSyncComplete") val isFullSyncComplete: Boolean get() = isFullSyncComplete()
    @get:JvmName("kIsInLiveMode") val isInLiveMode: Boolean get() = isInLiveMode()
    @get:JvmName("kIsMobile") val isMobile: Boolean get() = isMobile()
    @get:JvmName("kIsFingerPrintVerificationEnabled") val isFingerPrintVerificationEnabled: Boolean get() = isFingerPrintVerificationEnabled()
    @get:JvmName("kIsSyncPending") val isSyncPending: Boolean get() = isSyncPending()
    @get:JvmName("kIsUserHasBflLicense") val isUserHasBflLicense: Boolean get() = isUserHasBflLicense()

    /**
     * Get-or-seed: an existing value is returned; on the first read a fixed default profile name
     * is stored and returned, so later reads find it. On SnappydbException the result is
     * orderPrintProfileFallback, which is an empty string, not the default name.
     */
    fun getOrderPrintProfile(): String {
        return try {
            if (keystore.isKeyPresent("orderPrintProfile")) {
                keystore.getString("orderPrintProfile")
            } else {
                keystore.putString("orderPrintProfile", "Sellquick_def_so_gst_3inch")
                "Sellquick_def_so_gst_3inch"
            }

        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
            orderPrintProfileFallback
        }
    }

    fun setOrderPrintProfile(orderPrintProfile: String) {
        keystore.putString("orderPrintProfile", orderPrintProfile)
    }

    /**
     * Same pattern for the chosen list position: a missing value becomes 0 and is stored. The key
     * contains BillType while the accessor says profile; the setter below writes that same key.
     */
    fun getOrderPrintProfileSelectedPosition(): Int {
        return try {
            if (keystore.isKeyPresent("orderPrintBillTypePosition")) {
                keystore.getInt("orderPrintBillTypePosition")
            } else {
                keystore.putInt("orderPrintBillTypePosition", 0)
                0
            }

        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
            orderPrintProfileSelectedPositionFallback
        }
    }

    fun setOrderPrintProfileSelectedPosition(printBillTypeSelectedPosition: Int) {
        keystore.putInt("orderPrintBillTypePosition", printBillTypeSelectedPosition)
    }

    /**
     * Mirrors getOrderPrintProfile with its own key and default name. A failed read again returns
     * an empty fallback, not the seeded name.
     */
    fun getSaleReturnPrintProfile(): String {
        return try {
            if (keystore.isKeyPresent("saleReturnPrintProfile")) {
                keystore.getString("saleReturnPrintProfile")
            } else {
                keystore.putString("saleReturnPrintProfile", "Sellquick_def_sr_gst_3inch")
                "Sellquick_def_sr_gst_3inch"
            }

        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
            saleReturnPrintProfileFallback
        }
    }

    fun setSaleReturnPrintProfile(saleReturnPrintProfile: String) {
        keystore.putString("saleReturnPrintProfile", saleReturnPrintProfile)
    }

    /**
     * Position for the sale return profile. Missing seeds 0, and failure returns the 0 fallback,
     * so both cases select the first entry.
     */
    fun getSaleReturnPrintProfileSelectedPosition(): Int {
        return try {
            if (keystore.isKeyPresent("saleReturnPrintBillTypePosition")) {
                keystore.getInt("saleReturnPrintBillTypePosition")
            } else {
                keystore.putInt("saleReturnPrintBillTypePosition", 0)
                0
            }
        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
            saleReturnPrintProfileSelectedPositionFallback
        }
    }

    fun setSaleReturnPrintProfileSelectedPosition(saleReturnPrintBillTypeSelectedPosition: Int) {
        keystore.putInt("saleReturnPrintBillTypePosition", saleReturnPrintBillTypeSelectedPosition)
    }

    /**
     * Here the seeded default and the failure value are the same field. A first read and a failed
     * read both return company Info, but only the first read also stores it.
     */
    fun getCompanyInfoType(): String {
        return try {
            if (keystore.isKeyPresent("companyInfoType")) {
                keystore.getString("companyInfoType")
            } else {
                keystore.putString("companyInfoType", companyInfoTypeFallback)
                companyInfoTypeFallback
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
            companyInfoTypeFallback
        }
    }

    fun setCompanyInfoType(companyInfoType: String) {
        keystore.putString("companyInfoType", companyInfoType)
    }

    /**
     * Same shape as getCompanyInfoType, with Medium as both the first-run value and the failure
     * value.
     */
    fun getPrintLogoSize(): String {
        return try {
            if (keystore.isKeyPresent("printLogoSizeType")) {
                keystore.getString("printLogoSizeType")
            } else {
                keystore.putString("printLogoSizeType", printLogoSizeFallback)
                printLogoSizeFallback
            }
        } catch (e: SnappydbException) {
            e.printStackTrace()
            printLogoSizeFallback
        }
    }

    fun setPrintLogoSize(value: String) {
        keystore.putString("printLogoSizeType", value)
    }

    /**
     * The four setters below each build a key from a prefix plus tag, and each has a reader that
     * must build the same string. print_details_ and user_menus_ end in an underscore, while
     * invoice_action_detail and item_search_preference do not, so tag X becomes
     * invoice_action_detailX.
     */
    fun setDisplayingPrintDetail(tag: String, shouldShow: Boolean) {
        try {
            keystore.putBoolean("print_details_$tag", shouldShow)
        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
        }
    }


    /**
     * Pairs with shouldShowInvoiceAction; the same tag must be passed to both.
     */
    fun setInvoiceAction(tag: String, shouldShow: Boolean) {
        try {
            keystore.putBoolean("invoice_action_detail$tag", shouldShow)
        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
        }
    }


    /**
     * Pairs with getSearchItemOptions, which reads the same prefixed key.
     */
    fun setItemSearchActions(tag: String, shouldShow: Boolean) {
        try {
            keystore.putBoolean("item_search_preference$tag", shouldShow)
        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
        }
    }

    /**
     * Pairs with shouldShowMenu under the user_menus_ prefix.
     */
    fun setDisplayingMenu(tag: String, shouldShow: Boolean) {
        try {
            keystore.putBoolean("user_menus_$tag", shouldShow)
        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
        }
    }

    /**
     * The first call for a tag stores defaultValue, so from then on the stored value wins and a
     * different defaultValue passed later is ignored. Only a failed read returns defaultValue
     * without storing it. Example: a first call with true stores true, and a later call with false
     * still returns true.
     */
    fun shouldShowPrintDetail(tag: String, defaultValue: Boolean = false): Boolean {
        return try {
            if (keystore.isKeyPresent("print_details_$tag")) {
                keystore.getBoolean("print_details_$tag")
            } else {
                keystore.putBoolean("print_details_$tag", defaultValue)
                defaultValue

            }
        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
            defaultValue
        }
    }

    /**
     * Same rule as shouldShowPrintDetail for invoice actions: whatever default the first caller
     * passes for a tag becomes the stored value.
     */
    fun shouldShowInvoiceAction(tag: String, defaultValue: Boolean = false): Boolean {
        return try {
            if (keystore.isKeyPresent("invoice_action_detail$tag")) {
                keystore.getBoolean("invoice_action_detail$tag")
            } else {
                keystore.putBoolean("invoice_action_detail$tag", defaultValue)
                defaultValue

            }
        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
            defaultValue
        }
    }


    /**
     * Unlike the other tag lookups it takes no default. An unseen tag is stored as true, and a
     * failed read also returns true, so search options start enabled.
     */
    fun getSearchItemOptions(tag: String): Boolean {
        return try {
            if (keystore.isKeyPresent("item_search_preference$tag")) {
                keystore.getBoolean("item_search_preference$tag")
            } else {
                keystore.putBoolean("item_search_preference$tag", true)
                true

            }
        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
            true
        }
    }

    /**
     * Same first-caller-wins seeding as shouldShowPrintDetail for menu entries under the
     * user_menus_ prefix.
     */
    fun shouldShowMenu(tag: String, defaultValue: Boolean = false): Boolean {
        return try {
            if (keystore.isKeyPresent("user_menus_$tag")) {
                keystore.getBoolean("user_menus_$tag")
            } else {
                keystore.putBoolean("user_menus_$tag", defaultValue)
                defaultValue
            }

        } catch (exception: SnappydbException) {
            exception.postAndPrintStackTrace()
            defaultValue
        }
    }

    /**
     * A missing key means sign-up has not happened yet, so true is stored and returned until
     * signUpComplete writes false. A failed read returns false, the same answer as after
     * signUpComplete.
     */
    fun shouldSignUp(): Boolean {
        return try {
            if (keystore.isKeyPresent("com.rennero.settings.shouldSignUp")) {
                keystore.getBoolean("com.rennero.settings.shouldSignUp")
            } else {
                keystore.putBoolean("com.rennero.settings.shouldSignUp", true)
                true
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }

    fun signUpComplete() {
        try {
            keystore.putBoolean("com.rennero.settings.shouldSignUp", false)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }

    }

    /**
     * On a fresh store the first read stores and returns true, so a full sync stays requested
     * until fullSyncComplete clears it. A failed read returns false.
     */
    fun shouldFullSyncResources(): Boolean {
        return try {
            if (keystore.isKeyPresent("com.rennero.settings.shouldFullSync"))
                keystore.getBoolean("com.rennero.settings.shouldFullSync")
            else {
                keystore.putBoolean("com.rennero.settings.shouldFullSync", true)
                true
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }

    fun setFullSyncResourcesStatus(status: Boolean) {
        try {
            keystore.putBoolean("com.rennero.settings.shouldFullSync", status)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * Stores the camera facing value given by the caller, which getCameraSourceFacing reads back.
     */
    fun cameraSourceFacing(facing: Int) {
        try {
            keystore.putInt("camera facing", facing)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * An unset value is seeded with Camera.CameraInfo.CAMERA_FACING_BACK. The failure path returns
     * 0, which is that same constant's value in the Android camera API, so both cases choose the
     * back camera.
     */
    fun getCameraSourceFacing(): Int {
        return try {
            if (keystore.isKeyPresent("camera facing")) {
                keystore.getInt("camera facing")
            } else {
                keystore.putInt("camera facing", Camera.CameraInfo.CAMERA_FACING_BACK)
                Camera.CameraInfo.CAMERA_FACING_BACK
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            0
        }
    }

    /**
     * Writes the flag that shouldForceFullSync reads and that runConnectionValidations uses to
     * decide whether being offline ends the app.
     */
    fun forceFullSync(enableForceFullSync: Boolean) {
        try {
            keystore.putBoolean("is_force_full_sync", enableForceFullSync)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * This and shouldAnimate default to true on first read, but both return false, not the
     * default, when the read throws.
     */
    fun shouldShowHelpUsImprovement(): Boolean {
        return try {
            if (keystore.isKeyPresent("show_help_us_improvement_screen")) {
                keystore.getBoolean("show_help_us_improvement_screen")
            } else {
                keystore.putBoolean("show_help_us_improvement_screen", true)
                true
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }

    fun setShouldShowHelpUsImprovement(shouldShowHelpUsImprovement: Boolean) {
        try {
            keystore.putBoolean(
                "show_help_us_improvement_screen",
                shouldShowHelpUsImprovement
            )
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }


    fun shouldAnimate(): Boolean {
        return try {
            if (keystore.isKeyPresent("should_animate")) {
                keystore.getBoolean("should_animate")
            } else {
                keystore.putBoolean("should_animate", true)
                true
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }


    fun setShouldAnimate(shouldAnimate: Boolean) {
        try {
            keystore.putBoolean("should_animate", shouldAnimate)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }


    /**
     * Seeded false on first read, so being offline only blocks the app after forceFullSync(true)
     * has been stored.
     */
    fun shouldForceFullSync(): Boolean {
        return try {
            if (keystore.isKeyPresent("is_force_full_sync")) {
                keystore.getBoolean("is_force_full_sync")
            } else {
                keystore.putBoolean("is_force_full_sync", false)
                false
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }


    /**
     * Starts false on a fresh store. fullSyncComplete and fullSyncFailed set it together with the
     * shouldFullSync key.
     */
    fun isFullSyncComplete(): Boolean {
        return try {
            if (keystore.isKeyPresent("com.rennero.settings.isFullSyncComplete")) {
                keystore.getBoolean("com.rennero.settings.isFullSyncComplete")
            } else {
                keystore.putBoolean("com.rennero.settings.isFullSyncComplete", false)
                false
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }

    /**
     * Right-hand mode starts off: a missing value is stored as false, and failure also returns
     * false; setRightHandMode writes the same key.
     */
    fun isInRightHandMode(): Boolean {
        return try {
            if (keystore.isKeyPresent("com.rennero.settings.isInRightHandedMode")) {
                keystore.getBoolean("com.rennero.settings.isInRightHandedMode")
            } else {
                keystore.putBoolean("com.rennero.settings.isInRightHandedMode", false)
                false
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }

    /**
     * Asks NetworkChangeReceiver.updateConnectionStatus with the application context on every
     * call; connectivity is never stored in keystore.
     */
    fun isInternetConnected(): Boolean {
        return NetworkChangeReceiver.updateConnectionStatus(appContext.applicationContext())!!
    }

    /**
     * Cases: online gives INTERNET_CONNECTED; offline with shouldForceFullSync false gives
     * NO_INTERNET; offline with it true gives ALL_VALIDATIONS_FAILED and also shows a dialog. The
     * status is returned right after show(), before the user answers the dialog.
     */
    fun runConnectionValidations(): InternetConnectionStatus {
        var status: InternetConnectionStatus

        if (isInternetConnected()) {
            status = InternetConnectionStatus.INTERNET_CONNECTED
        } else {
            status = InternetConnectionStatus.NO_INTERNET
            if (shouldForceFullSync()) {
                status = InternetConnectionStatus.ALL_VALIDATIONS_FAILED
                // Built on the activity context, so it needs a current activity. It cannot be
                // closed by touching outside, and its only button calls System.exit(0), which ends
                // the process.
                val positiveButton: MDButton = MaterialDialog.Builder(appContext.activityContext())
                        .title(appContext.activityContext().fetchString(R.string.cannot_connect_to_internet))
                        .content(appContext.activityContext().fetchString(R.string.please_enable_internet_full_sync))
                        .positiveText(appContext.activityContext().fetchString(R.string.ok))
                        .canceledOnTouchOutside(false)
                        .onPositive { _, _ -> System.exit(0) }
                        .positiveColorRes(R.color.colorAccent)
                        .show()
                        .getActionButton(DialogAction.POSITIVE)

                // Applied after show() on the returned button so its label keeps the case of the
                // string resource instead of being upper-cased.
                positiveButton.isAllCaps = false
            }
        }

        return status
    }

    /**
     * Writes the two flags as a pair so isFullSyncComplete and shouldFullSyncResources stay
     * opposite: complete true, should-sync false. They are separate puts, so if the second throws,
     * the first stays written.
     */
    fun fullSyncComplete() {
        try {
            keystore.putBoolean("com.rennero.settings.isFullSyncComplete", true)
            keystore.putBoolean("com.rennero.settings.shouldFullSync", false)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * The reverse pair: marks the sync incomplete and requests another one, with the same two-step
     * write.
     */
    fun fullSyncFailed() {
        try {
            keystore.putBoolean("com.rennero.settings.isFullSyncComplete", false)
            keystore.putBoolean("com.rennero.settings.shouldFullSync", true)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun setRightHandMode(value: Boolean) {
        try {
            keystore.putBoolean("com.rennero.settings.isInRightHandedMode", value)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * Registration is needed exactly when registerKey has never been written. A failed presence
     * check returns false.
     */
    fun shouldRegister(): Boolean {
        return try {
            !keystore.isKeyPresent("registerKey")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }


    /**
     * True until saveLocationIds has stored locationIds; a failed presence check also returns
     * true.
     */
    fun shouldSelectLocation(): Boolean {
        return try {
            !keystore.isKeyPresent("locationIds")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            true
        }
    }

    /**
     * These plain readers have no presence check. Any SnappydbException yields the empty string,
     * so callers cannot tell a failed read from a stored empty value.
     */
    fun getRegisterName(): String {
        return try {
            keystore.getString("registerName")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }


    /**
     * Reads the sessionId key from the store. getSessionId below is unrelated and asks the session
     * repository instead.
     */
    fun getRegisterSessionId(): String {
        return try {
            keystore.getString("sessionId")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    /**
     * Stored under signUpLibrary_email. getRegisterEmailId reads a different source, the register
     * response map.
     */
    fun getRegisterEmail(): String {
        return try {
            keystore.getString("signUpLibrary_email")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }


    fun setRegisterEmail(value: String) {
        try {
            keystore.putString("signUpLibrary_email", value)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * The next invoice number: read here and written by saveNextInvoiceNumber. A failed read gives
     * 1, the same start value getOrderRefNo uses.
     */
    fun getInvoiceNo(): Long {
        return try {
            keystore.getLong("invoiceSequence")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            1L
        }
    }

    /**
     * Same read and save pairing for the orderSequence key, written by the save method below; a
     * failed read gives 1.
     */
    fun getOrderNoForZakya(): Long {
        return try {
            keystore.getLong("orderSequence")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            1L
        }
    }

    /**
     * Callers pass the number to use next; nothing here increments it.
     */
    fun saveNextInvoiceNumber(invoiceNo: Long) {
        try {
            keystore.putLong("invoiceSequence", invoiceNo)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }

    }


    fun saveNextOrderNumberForZakya(orderNo: Long) {
        try {
            keystore.putLong("orderSequence", orderNo)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }

    }

    /**
     * Unlike the two sequences above, this checks presence first. An unstored reference number
     * reads as 1 but is not written, so it stays absent until saveNextOrderRefNo runs.
     */
    fun getOrderRefNo(): Long {
        return try {
            if (keystore.isKeyPresent("orderRefSequence")) {
                keystore.getLong("orderRefSequence")
            } else 1L
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            1L
        }
    }

    fun saveNextOrderRefNo(nextOrderRefNo: Long) {
        try {
            keystore.putLong("orderRefSequence", nextOrderRefNo)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * Device, sync time, user name, register id and register key below all follow the same rule: a
     * failed read gives an empty string.
     */
    fun getDeviceId(): String {
        return try {
            keystore.getString("deviceId")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun getLastSyncedTime(): String {
        return try {
            keystore.getString("last_sync_ts")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    /**
     * Login is needed when no value is stored under signUpLibrary_cookieValue, the key
     * getXAuthToken reads. A failed presence check asks for login.
     */
    fun shouldLogin(): Boolean {
        return try {
            !keystore.isKeyPresent("signUpLibrary_cookieValue")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            true
        }
    }

    /**
     * A failed read gives false, which also makes hasLicenseExpiryDateEnded return false without
     * parsing the date.
     */
    fun isInLiveMode(): Boolean {
        return try {
            keystore.getBoolean("signUpLibrary_goToLive")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }

    fun saveUserName(userName: String) {
        try {
            keystore.putString("userName", userName)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun getUserName(): String {
        return try {
            keystore.getString("userName")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun getRegisterId(): String {
        return try {
            keystore.getString("registerId")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun getRegisterKey(): String {
        return try {
            keystore.getString("registerKey")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    /**
     * Returns -1 when the read fails, a value no digit count can have, so callers can tell it from
     * a stored count. getOrderSequenceDigits follows the same rule.
     */
    fun getInvoiceSequenceDigits(): Int {
        return try {
            keystore.getInt("invoiceSequenceDigits")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            -1
        }
    }

    fun getOrderSequenceDigits(): Int {
        return try {
            keystore.getInt("orderSequenceDigits")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            -1
        }
    }

    /**
     * Splits the comma list, sorts it numerically, stores the sorted list and makes its smallest
     * id the current locationId. Example: 12,3,7 sorts to 3,7,12 and locationId becomes 3. Only
     * SnappydbException is caught, so a number parse failure reaches the caller.
     */
    fun saveLocationIds(locationIds: String) {
        val locationIdsArray: ArrayList<String> = ArrayList(locationIds.split(","))
        try {
            locationIdsArray.sortWith(Comparator<String> { s, s1 -> Integer.parseInt(s).minus(Integer.parseInt(s1)) })
            keystore.saveArray("locationIds", locationIdsArray)
            keystore.putLong("locationId", locationIdsArray[0].toLong())
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * Each stored element is cast to String, matching the strings saveLocationIds stores. A failed
     * read gives an empty list.
     */
    fun getLocationIds(): ArrayList<String> {
        return try {
            val array: ArrayList<Any> = keystore.getArray("locationIds")
            val integers = ArrayList(array.map { it as String })
            integers
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ArrayList()
        }
    }

    /**
     * No try here, so a SnappydbException from this read or the write below goes to the caller.
     * saveLocationIds also sets this key.
     */
    fun getLocationId(): Long {
        return keystore.getLong("locationId")
    }

    fun setLocationId(value: Long) {
        keystore.putLong("locationId", value)
    }

    /**
     * Uses the SIGN_UP_LIBRARY_BASE_URL key from the companion; a failed read gives an empty
     * string.
     */
    fun getBaseUrl(): String {
        return try {
            keystore.getString(SIGN_UP_LIBRARY_BASE_URL)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun setBaseUrl(value: String) {
        try {
            keystore.putString(SIGN_UP_LIBRARY_BASE_URL, value)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun getShopName(): String {
        return try {
            keystore.getString(SIGN_UP_LIBRARY_SHOP_NAME)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    /**
     * A failed read gives store id 0, the same failure value getUserId uses.
     */
    fun getStoreId(): Long {
        return try {
            keystore.getLong(SIGN_UP_LIBRARY_STORE_ID)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            0
        }
    }

    fun getExpiryDate(): String {
        return try {
            keystore.getString("expiryDate")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    /**
     * Stores the date string unchanged; hasLicenseExpiryDateEnded parses it later with a fixed
     * pattern.
     */
    fun saveExpiryDate(expiryDate: String) {
        try {
            keystore.putString("expiryDate", expiryDate)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }

    }

    fun getUserId(): Long {
        return try {
            keystore.getLong(USER_ID)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            0
        }
    }

    fun setUserId(userId: Long) {
        try {
            keystore.putLong(USER_ID, userId)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * No presence check or seeding: any read failure counts as having no license.
     */
    fun isUserHasBflLicense(): Boolean {
        return try {
            keystore.getBoolean(HAS_BFL_LICENSE)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }

    fun setUserHasBflLicense(isUserHasBflLicense: Boolean) {
        try {
            keystore.putBoolean(HAS_BFL_LICENSE, isUserHasBflLicense)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }

    }

    @Throws(SnappydbException::class)
    fun getShouldResetInvoiceNumber(): Boolean {
        return try {
            keystore.getBoolean("should_reset_invoice_number")
        } catch (e: SnappydbException) {
            keystore.putBoolean("should_reset_invoice_number", false)
            false
        }
    }

    fun setShouldResetInvoiceNumber(shouldResetInvoiceNumber: Boolean) {
        try {
            keystore.putBoolean("should_reset_invoice_number", shouldResetInvoiceNumber)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }

    }

    /**
     * Same failure handling as getShouldResetInvoiceNumber, for the order number reset key.
     */
    @Throws(SnappydbException::class)
    fun getShouldResetOrderNumber(): Boolean {
        return try {
            keystore.getBoolean("should_reset_order_number")
        } catch (e: SnappydbException) {
            keystore.putBoolean("should_reset_order_number", false)
            false
        }
    }

    fun setShouldResetOrderNumber(shouldResetInvoiceNumber: Boolean) {
        try {
            keystore.putBoolean("should_reset_order_number", shouldResetInvoiceNumber)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }

    }

    /**
     * Sets the reset flag rather than touching invoiceSequence. The analytics event is logged only
     * when the write succeeds, since both share one try.
     */
    fun resetInvoiceSequence() {
        try {
            keystore.putBoolean("should_reset_invoice_number", true)
            AnalyticsUtils.logEventToAddonAnalytics("25")

        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun updateIsFromLoginShouldFetchFavourites(fetchFavourites: Boolean) {
        try {
            keystore.putBoolean(SHOULD_FETCH_FAVOURITES, fetchFavourites)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * Reads SHOULD_FETCH_FAVOURITES, written by updateIsFromLoginShouldFetchFavourites; an unset
     * or unreadable value counts as true.
     */
    fun isFromLogin(): Boolean {
        return try {
            if (keystore.isKeyPresent(SHOULD_FETCH_FAVOURITES))
                keystore.getBoolean(SHOULD_FETCH_FAVOURITES)
            else
                true
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            true
        }
    }

    /**
     * Answers from the companion flag, so every instance shares it and it resets with the process,
     * not with the store.
     */
    fun shouldClearSalesAndOrders() = IS_CLEARING_SALES_FIRST_TIME

    fun salesAndOrdersCleared() {
        IS_CLEARING_SALES_FIRST_TIME = false
    }

    /**
     * This reader and the two below read signUpLibrary_ keys and, on failure, only print the stack
     * trace instead of calling postAndPrintStackTrace.
     */
    fun getRootCustomerId(): String {
        return try {
            keystore.getString("signUpLibrary_rootCustomerId")
        } catch (e: SnappydbException) {
            e.printStackTrace()
            ""
        }
    }

    fun getCustomerId(): String {
        return try {
            keystore.getString("signUpLibrary_locationCustomerId")
        } catch (e: SnappydbException) {
            e.printStackTrace()
            ""
        }
    }

    fun getXAuthToken(): String {
        return try {
            keystore.getString("signUpLibrary_cookieValue")
        } catch (e: SnappydbException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Takes the email entry from the stored register response map, not from the
     * signUpLibrary_email key that getRegisterEmail reads.
     */
    fun getRegisterEmailId(): String {
        return try {
            val registerResponceMap = getRegisterResponceMap()
            registerResponceMap?.get("signUpLibrary_email") as String
        } catch (e: SnappydbException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns null when the map read fails, so callers must handle a missing map.
     */
    fun getRegisterResponceMap(): Map<String, Any>? {
        return try {
            keystore.getMap("signUpLibrary_registerResponseMap")
        } catch (e: SnappydbException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes the same signUpLibrary_registerResponseMap key that getRegisterResponceMap and the
     * getter below read, so all three see one map.
     */
    fun setSelectedRegisterMapForZakya(registerMap: Map<String, Any>) {
        try {
            keystore.put("signUpLibrary_registerResponseMap", registerMap)
        } catch (e: SnappydbException) {
            e.printStackTrace()
        }
    }

    fun getSelectedRegisterMapForZakya(): Map<String, Any>? {
        return try {
            keystore.getMap("signUpLibrary_registerResponseMap")
        } catch (e: SnappydbException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Stores the map under gst_state_list, which customerGstBundle reads back.
     */
    fun saveCustomerGstBundle(gstData: HashMap<String, Any>) {
        try {
            keystore.put("gst_state_list", gstData)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * The Boolean? parameter is forced with !!, so null throws NullPointerException before the
     * write, outside what the SnappydbException catch handles.
     */
    fun setCartPanelStatus(panelState: Boolean?) {
        try {
            keystore.putBoolean(CART_PANEL_STATE, panelState!!)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * An absent key short-circuits to false without a read; otherwise the stored flag is returned.
     * The declared type is nullable, but every path gives a Boolean.
     */
    fun isCartPanelCollapsed(): Boolean? = try {
        keystore.isKeyPresent(CART_PANEL_STATE) && keystore.getBoolean(CART_PANEL_STATE)
    } catch (e: SnappydbException) {
        e.postAndPrintStackTrace()
        false
    }

    /**
     * Catches any Exception, not only SnappydbException, and returns an empty map without logging.
     */
    val customerGstBundle: Map<String, Any>
        get() {
            return try {
                keystore.getMap("gst_state_list")
            } catch (e: Exception) {
                emptyMap()
            }
        }

    fun getCompanyId(): Long {
        return try {
            // A company never stored (no register chosen yet) is the first one, as when the read fails
            if (keystore.isKeyPresent("companyId")) keystore.getLong("companyId") else 1L
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            1L
        }
    }

    /**
     * A failed read gives division 1, matching the company default of 1 in getCompanyId.
     */
    fun getDivisionId(): Int {
        return try {
            keystore.getInt("divisionId")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            1
        }
    }

    fun saveCompanyId(companyId: Long) {
        try {
            keystore.putLong("companyId", companyId)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * Reads the selectedProduct map and returns its name entry as a String.
     */
    fun getBaseProductName(): String {
        return try {
            val baseProduct = keystore.getMap("selectedProduct")
            baseProduct["name"] as String
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun getBaseProduct(): String {
        return try {
            keystore.getString("baseProduct")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    /**
     * Comes from the is_mobile boolean resource, so it is fixed by the resource configuration;
     * keystore is not read.
     */
    fun isMobile(): Boolean {
        return try {
            appContext.applicationContext().resources.getBoolean(R.bool.is_mobile)
        } catch (e: SnappydbException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A failed read gives an empty HashMap; setLoginInfo below has no try, so its write failures
     * reach the caller.
     */
    fun getLoginInfo(): Map<String, Any> {
        return try {
            keystore.getMap(LOGIN_INFO)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            HashMap()
        }
    }

    fun setLoginInfo(value: Map<String, Any>) {
        keystore.put(LOGIN_INFO, value)
    }

    fun setCurrentLanguageName(languageName: String) {
        try {
            keystore.putString("current_language_name", languageName)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * An empty stored name and a failed read both come back as English (en). getLanguageJSON uses
     * this name to choose the language file.
     */
    fun getCurrentLanguageName(): String {
        val languageName: String = try {
            keystore.getString("current_language_name")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
        return if (languageName == "") "English (en)" else languageName
    }

    /**
     * Seeds Stock Validation Not Required on first read and returns the same text when the read
     * fails.
     */
    fun getStockValidationConfig(): String {
        return try {
            if (keystore.isKeyPresent("stock_validation_config")) {
                keystore.getString("stock_validation_config")
            } else {
                keystore.putString("stock_validation_config", stockValidationConfig)
                stockValidationConfig
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            stockValidationConfig
        }
    }

    /**
     * Declares SnappydbException for Java callers because the write is not wrapped.
     */
    @Throws(SnappydbException::class)
    fun setStockValidationConfig(value: String) {
        keystore.putString("stock_validation_config", value)
    }


    fun setCurrentThemeName(themeName: String) {
        try {
            keystore.putString("current_theme_name", themeName)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * Same empty-to-default rule as the language name: an empty or unreadable theme name gives
     * default.
     */
    fun getCurrentThemeName(): String {
        val themeName: String = try {
            keystore.getString("current_theme_name")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
        return if (themeName == "") "default" else themeName
    }

    fun setGridSize(gridSize: String) {
        try {
            keystore.putString("grid_size", gridSize)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * An empty or unreadable grid size gives Auto Fit; the stored value is not changed.
     */
    fun getGridSize(): String {
        val gridSize: String = try {
            keystore.getString("grid_size")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
        return if (gridSize == "") "Auto Fit" else gridSize
    }

    fun setPrintLabelLanguage(language: String) {
        try {
            keystore.putString("print_label_lang", language)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * Independent of getCurrentLanguageName: the print label language has its own key and seeds
     * English (en) on first read.
     */
    fun getPrintLabelLanguage(): String {
        return try {
            if (keystore.isKeyPresent("print_label_lang")) {
                keystore.getString("print_label_lang")
            } else {
                keystore.putString("print_label_lang", "English (en)")
                "English (en)"
            }


        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            "English (en)"
        }
    }


    /**
     * Marks the automatic session closed; the id written by updateAutoSessionId stays stored.
     */
    fun updateAutoSessionClosed() {
        try {
            keystore.putBoolean("auto_session_opened", false)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }


    fun updateAutoSessionId(sessionId: Int) {
        try {
            keystore.putInt("auto_session_id", sessionId)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * Returns -1 when the read fails, so callers can tell that case from a stored session id.
     */
    fun getAutoSessionId(): Int {
        return try {
            keystore.getInt("auto_session_id")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            -1
        }
    }

    /**
     * The category id and the category name use separate keys, seeded independently with 1 and
     * category 1; changing one does not change the other, so callers set both.
     */
    fun getMatrixItemCategoryId(): String {
        return try {
            if (keystore.isKeyPresent("matrix_category_id")) {
                keystore.getString("matrix_category_id")
            } else {
                keystore.putString("matrix_category_id", matrixItemCategoryIdFallback)
                matrixItemCategoryIdFallback
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            matrixItemCategoryIdFallback
        }
    }

    fun setMatrixItemCategoryId(categoryId: String) {
        keystore.putString("matrix_category_id", categoryId)
    }

    fun getMatrixItemCategory(): String {
        return try {
            if (keystore.isKeyPresent("matrix_category")) {
                keystore.getString("matrix_category")
            } else {
                keystore.putString("matrix_category", matrixItemCategoryFallback)
                matrixItemCategoryFallback
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            matrixItemCategoryFallback
        }
    }

    fun setMatrixItemCategory(category: String) {
        keystore.putString("matrix_category", category)
    }

    /**
     * Seeds Default on first read and returns it again on failure; setPrintModel has no try.
     */
    fun getPrintModel(): String {
        return try {
            if (keystore.isKeyPresent("print_model")) {
                keystore.getString("print_model")
            } else {
                keystore.putString("print_model", printModelFallback)
                printModelFallback
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            printModelFallback
        }
    }

    fun setPrintModel(category: String) {
        keystore.putString("print_model", category)
    }

    /**
     * Seeds its own default profile name but, like the other profiles, returns an empty fallback
     * when the read throws.
     */
    fun getSalePrintProfile(): String {
        return try {
            if (keystore.isKeyPresent("salePrintProfile")) {
                keystore.getString("salePrintProfile")
            } else {
                keystore.putString("salePrintProfile", "Sellquick_def_3inch_gst")
                "Sellquick_def_3inch_gst"
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            salePrintProfileFallback
        }
    }

    fun setSalePrintProfile(salePrintBillType: String) {
        keystore.putString("salePrintProfile", salePrintBillType)
    }

    /**
     * Same 0 seeding and 0 failure value as the other two position getters.
     */
    fun getSalePrintProfileSelectedPosition(): Int {
        return try {
            if (keystore.isKeyPresent("salePrintBillTypePosition")) {
                keystore.getInt("salePrintBillTypePosition")
            } else {
                keystore.putInt("salePrintBillTypePosition", 0)
                0
            }
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            salePrintProfileSelectedPositionFallback
        }
    }

    fun setSalePrintProfileSelectedPosition(salePrintBillTypeSelectedPosition: Int) {
        keystore.putInt("salePrintBillTypePosition", salePrintBillTypeSelectedPosition)
    }

    /**
     * Loads the JSON for the current language through the data fetch service; a null result or any
     * Exception gives an empty string.
     */
    fun getLanguageJSON(): String =
            try {
                appContext.dataFetchService().getLanguageJsonFromFile(getCurrentLanguageName()) ?: ""
            } catch (e: Exception) {
                e.postAndPrintStackTrace()
                ""
            }

    /**
     * Not persisted: the id of the open session from the session repository, or 0 when no session
     * is open. isSessionOpen is checked before getOpenSession is called.
     */
    fun getSessionId(): Int = if (appContext.sessionContext().sessionRepository().isSessionOpen) {
        appContext.sessionContext().sessionRepository().getOpenSession().id
    } else {
        0
    }

    fun setBillType(billType: String) {
        try {
            keystore.putString("BillType", billType)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun getBillType(): String {
        return try {
            keystore.getString("BillType")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    /**
     * Compares the app_name string resource, ignoring case, with two fixed names; the context
     * passed in decides which resources are read.
     */
    fun isSellQuickOrStaging(context: Context): Boolean {
        return context.getString(R.string.app_name).equals("GoBill", ignoreCase = true) ||
                context.getString(R.string.app_name).equals("GoBill Staging", ignoreCase = true)
    }

    fun getSalesPrintHeader(): String {
        return try {
            keystore.getString("sales_print_header")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun setSalesPrintHeader(header: String) {
        try {
            keystore.putString("sales_print_header", header)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }


    /**
     * Generic access by raw key. These keys share one namespace with every named setting here, so
     * passing a key such as userName reads or overwrites that setting.
     */
    fun setStringPreference(key: String, data: String) {
        try {
            keystore.putString(key, data)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun getStringPreference(key: String): String {
        return try {
            keystore.getString(key)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun setBooleanPreference(key: String, data: Boolean) {
        try {
            keystore.putBoolean(key, data)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * No presence check or seeding; a failed read gives false.
     */
    fun getBooleanPreference(key: String): Boolean {
        return try {
            keystore.getBoolean(key)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            false
        }
    }


    /**
     * The print and email label readers below all give an empty string when the read fails, and
     * their setters report write failures instead of throwing.
     */
    fun getEmailInvoiceSubject(): String {
        return try {
            keystore.getString("email_invoice_subject")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun setEmailInvoiceSubject(subject: String) {
        try {
            keystore.putString("email_invoice_subject", subject)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun getEmailInvoiceBody(): String {
        return try {
            keystore.getString("email_invoice_body")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun setEmailBody(body: String) {
        try {
            keystore.putString("email_invoice_body", body)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun setSalesPrintFooter(footer: String) {
        try {
            keystore.putString("sales_print_footer", footer)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun getSalesPrintFooter(): String {
        return try {
            keystore.getString("sales_print_footer")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun setSalesPrintLabel(footer: String) {
        try {
            keystore.putString("sales_print_label", footer)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun getSalesPrintLabel(): String {
        return try {
            keystore.getString("sales_print_label")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun setTaxNumberLabel(taxNumberHeading: String) {
        try {
            keystore.putString("tax_number_label", taxNumberHeading)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun getTaxNumberLabel(): String {
        return try {
            keystore.getString("tax_number_label")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    fun setRemarksLabel(remarksHeading: String) {
        try {
            keystore.putString("remarks_label_heading", remarksHeading)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    fun getRemarksLabel(): String {
        return try {
            keystore.getString("remarks_label_heading")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            ""
        }
    }

    /**
     * No presence check and no seeding: a failed read returns the empty fallback, and the setter
     * below has no try.
     */
    fun getBalancePaidField(): String {
        return try {
            keystore.getString("balance_paid_field_name")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            balancePaidFieldFallback
        }
    }

    fun setBalancePaidField(value: String) {
        keystore.putString("balance_paid_field_name", value)
    }

    /**
     * Same rule as getBalancePaidField for the company remarks key.
     */
    fun getCompanyRemarks(): String {
        return try {
            keystore.getString("company_remarks")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            companyRemarksFallback
        }
    }

    fun setCompanyRemarks(value: String) {
        keystore.putString("company_remarks", value)
    }

    /**
     * A failed read returns the private field, which nothing here assigns; setSettingHeaderClicked
     * has no try.
     */
    fun isSettingHeaderClicked(): Boolean {
        return try {
            keystore.getBoolean("settings_header_clicked")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            isSettingHeaderClicked
        }
    }

    fun setSettingHeaderClicked(value: Boolean) {
        keystore.putBoolean("settings_header_clicked", value)
    }

    fun isSettingsScreenVisited(): Boolean {
        return try {
            keystore.getBoolean("settings_screen_visited")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            isSettingsScreenVisited
        }
    }

    fun setSettingsScreenVisited(value: Boolean) {
        keystore.putBoolean("settings_screen_visited", value)
    }

    /**
     * Stores the should_perform_incremental_sync flag that isSyncPending reads.
     */
    fun isIncrementalSyncNeeded(option: Boolean) {
        try {
            keystore.putBoolean("should_perform_incremental_sync", option)
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }

    /**
     * A failed read returns the shouldClearCarts field; the setter below has no try.
     */
    fun getShouldClearCarts(): Boolean {
        return try {
            keystore.getBoolean("should_clear_carts")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            shouldClearCarts
        }
    }

    fun setShouldClearCarts(value: Boolean) {
        keystore.putBoolean("should_clear_carts", value)
    }

    fun getShouldLogout(): Boolean {
        return try {
            keystore.getBoolean("should_logout")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            shouldLogout
        }
    }

    fun setShouldLogout(value: Boolean) {
        keystore.putBoolean("should_logout", value)
    }

    /**
     * A failed read returns the isAppLoggedOut field; setAppLoggedOut has no try.
     */
    fun isAppLoggedOut(): Boolean {
        return try {
            keystore.getBoolean("is_app_logged_out")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
            isAppLoggedOut
        }
    }

    fun setAppLoggedOut(value: Boolean) {
        keystore.putBoolean("is_app_logged_out", value)
    }
    /**
     * Reads the flag written by isIncrementalSyncNeeded; a failure falls through to the false
     * after the try.
     */
    fun isSyncPending(): Boolean {
        try {
            return keystore.getBoolean("should_perform_incremental_sync")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
        return false

    }

    /**
     * Calls toogleBoolean on fingerprint_verification, the key isFingerPrintVerificationEnabled
     * reads; failures are reported, not thrown.
     */
    fun toggleFingerPrintVerification() {
        try {
            keystore.toogleBoolean("fingerprint_verification")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
    }


    fun isFingerPrintVerificationEnabled(): Boolean {
        try {
            return keystore.getBoolean("fingerprint_verification")
        } catch (e: SnappydbException) {
            e.postAndPrintStackTrace()
        }
        return false
    }

    /**
     * True only when the stored appFlavor string equals the fixed lowercase literal, compared
     * exactly with ==. A failed read gives false.
     */
    fun isZoho(): Boolean {
        return try {
            keystore.getString("appFlavor") == "zoho"
        } catch (e: SnappydbException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns false outside live mode without reading the date. In live mode it compares now with
     * expiryDate parsed as yyyy-MM-dd HH:mm:ss. Any Exception, for example from an empty or badly
     * formatted stored date, also gives false, so the license counts as not expired.
     */
    fun hasLicenseExpiryDateEnded(): Boolean {
        if (isInLiveMode().not()) return false
        return try {
            GftDateTimeFormatter.getDateTime().isAfter(GftDateTimeFormatter.getDateTimeForString(getExpiryDate(), "yyyy-MM-dd HH:mm:ss"))
        } catch (e: Exception) {
            e.postAndPrintStackTrace()
            false
        }
    }

    /**
     * Outcome of runConnectionValidations. ALL_VALIDATIONS_FAILED means offline while a forced
     * full sync is pending, the case that also shows the exit dialog.
     */
    enum class InternetConnectionStatus {
        INTERNET_CONNECTED,
        NO_INTERNET,
        ALL_VALIDATIONS_FAILED
    }
}
