/*
 * Runs housekeeping around a data sync: triggerPreSyncActions runs before it and
 * triggerPostSyncActions after it. The pre-sync step clears favorites, payments and payment groups
 * on a fresh login, snapshots the financial year end into the keystore, and stores the REDIT
 * configuration value in the shared rateEditGlobal. The post-sync step reads those values back: it
 * compares the financial year end before and after the sync, and if REDIT changed it resets the
 * products timestamp and starts another incremental sync. rateEditGlobal starts at -1, which skips
 * the REDIT comparison until a pre-sync step has stored a value.
 */
package com.rennero.sellquick

import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup
import com.rennero.sellquick.fragments.containsIgnoreCase
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.repository.ResetFunctionalities
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.sellquick.utils.ImageUtils
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.snappydb.SnappydbException

class SyncActions(val appContext: AppContext) {
    private val appSettings: AppSettings = appContext.appSettings()!!
    private val keyStore = appContext.keystore()!!
    private val resetFunctionalities: ResetFunctionalities = appContext.resetFunctionalities()!!
    /**
     * Used to warn the user when a configuration change is detected after sync.
     */
    private var toast: CustomToast

    init {
        toast = CustomToast(appContext.activityContext())
    }

    fun triggerPreSyncActions() {
        // After a login, the payment tables and favorites are emptied and the payment sync
        // timestamps are reset, and an incremental sync is flagged as needed.
        if (appSettings.isFromLogin) {
            resetFunctionalities.truncateTable("ItemFavorites")
            resetFunctionalities.truncateTable("Payments")
            resetFunctionalities.truncateTable("PaymentGroups")

            resetFunctionalities.resetTimeStampOf("payments")
            resetFunctionalities.resetTimeStampOf("paymentGroups")

            appSettings.isIncrementalSyncNeeded(true)
        }
        resetNegativeValues()
        try {
            // The snapshot is refreshed only when the stored before and after values match; after
            // a detected change they differ, and the old before value is kept. Keystore failures
            // are logged and do not stop the remaining steps.
            if (keyStore.getString("financial_year_end_before_sync") ==
                    keyStore.getString("financial_year_end_after_sync")) {
                val financialYearEnd = appContext.organizationsRepository().getFinancialYearEnd()
                keyStore.putString("financial_year_end_before_sync", financialYearEnd)
            }
        } catch (e: Exception) {
            postAndPrintStackTrace(e)
        }

        // Kept in the companion so checkForConfigChanges can tell whether REDIT changed during the
        // sync.
        rateEditGlobal = getGlobalRateEdit()
    }

    private fun resetNegativeValues() {
        appContext.salesRepository().replaceBalanceGivenValues()
    }

    private fun getGlobalRateEdit(): Int {
        val configFactory = appContext.configurationFactory()
        val configForKey = configFactory.configForKey("REDIT")
        return GeneralUtils.safeInt(configForKey.dataValue())
    }

    /**
     * Configuration is refreshed first so that checkForConfigChanges compares REDIT against the
     * value that was just synced.
     */
    fun triggerPostSyncActions(salesActivity: SalesActivity) {
        appContext.configurationFactory().refreshConfiguration()
        checkForDueBill()
        updateFinancialYearEnd()
        appContext.customerController().deleteTemporaryLocalCustomers()
        appContext.customerController().deleteTemporaryLocalDoctors()

        appContext.printerRepository().updatePrintersFromJson()
        appContext.weighingScaleRepository().updateWeighingScalesFromJson()
        appContext.printerRepository().setDefaultPrinterName()
        checkForConfigChanges(salesActivity)
        appContext.categoryRepository().insertDefaultCategories()
        appSettings.isIncrementalSyncNeeded(false)
        appContext.salesRepository().fillInvoiceNoForSearch()
        appContext.reprintHelper().updateReprintData()
        downloadLocationLogo()
    }

    /**
     * Prefers a remote logo URL, which the printer service downloads to Logo.png; otherwise it
     * decodes stored base64 logo data into the same file. With neither available, nothing is
     * written.
     */
    private fun downloadLocationLogo() {
        val url = fetchLogoUrl()
        if (url != null) {
            appContext.peripheralController().getPrinterService().downloadImage(url, fileName = "Logo.png")
        } else {
            val localimage = fetchLogoData()
            if (localimage != null)
                ImageUtils.saveImageFromBase64(localimage, "Logo.png", appContext)
        }
    }

    /**
     * Location detail takes priority over location. A value that does not start with http, such as
     * one beginning with //, gets http: prepended.
     */
    private fun fetchLogoUrl(): String? {
        val location = appContext.locationRepository().location
        val locationDetail = appContext.locationDetailRepository().locationDetail
        var url: String? = null
        if (locationDetail != null && locationDetail.logoUrl.isNotEmpty()) {
            url = if (locationDetail.logoUrl.startsWith("http"))
                locationDetail.logoUrl
            else
                "http:" + locationDetail.logoUrl
        } else if (location != null && !location.logoUrl.isNullOrEmpty()) {
            url = if (location.logoUrl!!.startsWith("http"))
                location.logoUrl
            else
                "http:" + location.logoUrl
        }
        return url
    }

    /**
     * Uses the same priority as fetchLogoUrl, location detail first and then location, and returns
     * null when both are missing or empty.
     */
    private fun fetchLogoData(): String? {
        val location = appContext.locationRepository().location
        val locationDetail = appContext.locationDetailRepository().locationDetail
        var base64: String? = null
        if (locationDetail != null && locationDetail.logoData.isNotEmpty()) {
            base64 = locationDetail.logoData
        } else if (location != null && !location.logoData.isNullOrEmpty()) {
            base64 = location.logoData
        }
        return base64
    }

    /**
     * A pending forced full sync takes precedence: its flag is cleared and the REDIT check is
     * skipped. Otherwise, if REDIT was captured (not -1) and now differs, for example 0 before and
     * 1 after, the products timestamp is reset and an incremental sync runs again.
     */
    private fun checkForConfigChanges(salesActivity: SalesActivity) {
        val forceFullSync = appSettings.shouldForceFullSync()
        if (forceFullSync) {
            appSettings.forceFullSync(false)
        } else if (rateEditGlobal != Companion.UNINITIALIZED_LOCATION_ID
                && rateEditGlobal != getGlobalRateEdit()) {
            // Rate edit setting changed during sync, so products are synced again from scratch
            toast.alertToast(salesActivity.getString(R.string.config_change_detected))

            salesActivity.getNullSafeSpinner().setAndShowHud("Config change", "Full syncing products")
            resetFunctionalities.resetTimeStampOf("products")
            salesActivity.doIncrementalSync()
        }
    }

    /**
     * Only after a login: when the single default payment has type Due Bill (compared
     * case-insensitively), a session is opened automatically.
     */
    private fun checkForDueBill() {
        if (appSettings.isFromLogin) {
            val paymentToSet = getDefaultPayment()

            if (paymentToSet != null && paymentToSet.type.equals("Due Bill", ignoreCase = true)) {
                appContext.sessionPostService().autoOpenSession()
            }
        }
    }

    /**
     * Drops the payment groups that the cart actions fragment excludes for the current cart mode,
     * matching names case-insensitively. A default exists only if exactly one group remains and
     * that group has exactly one active payment. For example, groups Cash and Card with Card
     * excluded leave Cash, and if Cash holds one payment, that payment is returned. Every other
     * case gives null.
     */
    fun getDefaultPayment(): Payment? {
        val tenderHelper = appContext.tenderHelper()
        val activePaymentGroups = tenderHelper.activePaymentGroups
        val actionFragment = appContext.activityContext().shoppingCartActionsFragment
        val paymentGroupsToRemove = actionFragment.getPaymentsToRemoveForCartMode(activePaymentGroups)

        val blackListedPayments = HashSet<String>()
        for (paymentGroup in paymentGroupsToRemove) {
            val name = paymentGroup.name
            blackListedPayments.add(name)
        }

        val whiteListedPaymentGroups = ArrayList<PaymentGroup>()
        for (paymentGroup in activePaymentGroups) {
            val paymentGroupName = paymentGroup.name
            if (!blackListedPayments.containsIgnoreCase(paymentGroupName)) {
                whiteListedPaymentGroups.add(paymentGroup)
            }
        }

        if (whiteListedPaymentGroups.size == 1) {
            val payments = appContext.paymentsRepository().getActivePaymentsUnderGroup(whiteListedPaymentGroups[0].name)
            if (payments != null && payments.size == 1) {
                return payments[0]
            }
        }
        return null
    }

    /**
     * Records the before value if it was never set, then stores the current value as the after
     * value; if the two differ, analytics event 26 is logged. Keystore errors are logged and
     * swallowed.
     */
    private fun updateFinancialYearEnd() {
        try {
            if (keyStore.getString("financial_year_end_before_sync") == "") {
                keyStore.putString("financial_year_end_before_sync", appContext.organizationsRepository().getFinancialYearEnd())
            }
            keyStore.putString("financial_year_end_after_sync", appContext.organizationsRepository().getFinancialYearEnd())
            if (keyStore.getString("financial_year_end_before_sync") != keyStore.getString("financial_year_end_after_sync")) {
                AnalyticsUtils.logEventToAddonAnalytics("26")
            }
        } catch (e: SnappydbException) {
            postAndPrintStackTrace(e)
        }
    }

    /**
     * Shared across instances. rateEditGlobal equal to UNINITIALIZED_LOCATION_ID (-1) means no
     * REDIT value has been captured yet.
     */
    companion object {
        var UNINITIALIZED_LOCATION_ID = -1

        var rateEditGlobal = -1
    }
}
