package com.rennero.sellquick

import android.content.pm.ActivityInfo
import android.os.Environment
import com.rennero.synclibrary.Constants

object AppConstants {

    /**
     * Set once by MainApplication from the device or the saved choice; every screen requests it.
     */
    @JvmField
    var SELLQUICK_ORIENTATION: Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    /**
     * Log folder used up to Lollipop; later versions log into the app's external files folder.
     */
    @JvmField
    val SELLQUICK_LOG_DIRECTORY: String = Environment.getExternalStorageDirectory().toString() + "/SystemFilesSQ"

    const val MAXIMUM_CONVERSION_DECIMAL_FRACTION = 3

    /**
     * Oldest web reporter API versions that the RPOS6 and RPOS7 base products must report.
     */
    const val SUPPORTED_RPOS6_API_VERSION = 1.0
    const val SUPPORTED_RPOS7_API_VERSION = 1.0

    enum class PRODUCT_NAME { SELLQUICK, GOKIOSK, ZOHO }

    /**
     * Classes whose static String fields are keys of the key-value store, cleared by a reset.
     */
    @JvmField
    val KeystoreConstantsClasses: List<Class<*>> = listOf(Constants.KeyValueStoreConstants::class.java)

    /**
     * Configuration tag ids per cart mode ("Sales", "Orders", "SalesReturn", "Receipts").
     */
    object Configuration {
        fun enableConversion(cartMode: String?) = tag("CONV", cartMode)
        fun allowItemRemark(cartMode: String?) = tag("ITMRMK", cartMode)
    }

    object UserConfiguration {
        fun allowBillDiscountForUser(cartMode: String?) = tag("BILDISC", cartMode)
        fun allowItemDiscountForUser(cartMode: String?) = tag("ITMDISC", cartMode)
        fun maxItemDiscountForUser(cartMode: String?) = tag("MAXDISC", cartMode)
        fun allowItemFreeForUser(cartMode: String?) = tag("ITMFREE", cartMode)
        fun allowRateEditUser(cartMode: String?) = tag("RATEDIT", cartMode)
        fun allowZeroBillingForUser(cartMode: String?) = tag("ZEROBIL", cartMode)
    }

    private fun tag(name: String, cartMode: String?): String = when (cartMode) {
        "Orders" -> "O_$name"
        "SalesReturn" -> "R_$name"
        "Receipts" -> "C_$name"
        else -> "S_$name"
    }

    object AppSettingsConstants {
        /** Display name to its section in printResources/PrintLabels.json. */
        @JvmField
        val PRINT_LABEL_LANGUAGES = linkedMapOf("English (en)" to "en", "Tamil (ta)" to "ta", "French (fr)" to "fr", "Portuguese (pt)" to "pt")
        @JvmField
        val PRINT_MODEL_NAMES = linkedMapOf("Default" to "Default", "Model 1" to "Model 1", "Model 2" to "Model 2")
        @JvmField
        val PRINT_LOGO_SIZES = linkedMapOf("Small" to "Small", "Medium" to "Medium", "Large" to "Large")
        @JvmField
        val COMPANY_INFO_TYPE_NAMES = linkedMapOf("company Info" to "company Info", "organization Info" to "organization Info")
        /** The ten matrix item categories; the stored id is the 1-based position of the name. */
        @JvmField
        val CATEGORY_NAMES = linkedMapOf(*(1..10).map { "category $it" to it.toString() }.toTypedArray())
    }

    object BarcodeSearchHierarchyType {
        /** Search hierarchy id to the search that ProductsRepository runs for it. */
        @JvmField
        val barcodeSearchHierarchyMap: Map<Long, String> = listOf("NAME_SEARCH", "EANCODE_SEARCH", "BARCODE_SEARCH",
                "ITEM_EANCODE_SEARCH", "SERIALNUMBER_SEARCH", "CONVERSION_SEARCH", "WEIGHABLE_BARCODE_SEARCH",
                "EASY_BARCODE_SEARCH", "UNIQUE_BARCODE_SEARCH", "ITEMID_OR_ALIAS_SEARCH", "MATRIX_SEARCH")
                .mapIndexed { index, type -> (index + 1).toLong() to type }.toMap()
    }

    fun itemSearchOptions() = arrayListOf("Item Name", "Item Code", "Item Alias")

    fun invoiceActionType() = arrayListOf("Print Invoice", "Email Invoice", "Save Invoice as PDF")

    fun printColumns() = arrayListOf("Serial Number", "HSN Code", "Price", "Price Without Tax", "Conversion",
            "Discount", "Discount Percentage", "Tax", "Eancode", "Category Name", "Single Line Product Name", "Rounding Quantity")

    fun printSections() = arrayListOf("Company Logo", "Print Heading", "Company Name", "Branch Name", "Counter Name",
            "Show Company Mobile Number", "Transaction Prefix", "Company Tax Details", "Secondary Tax Number",
            "Vat No(Customer Based)", "Company Information", "Bill Scan Code", "Signature")

    fun printTax() = arrayListOf("Tax Amount", "Category Field")

    fun printFields() = arrayListOf("Gross Amount", "Discount Amount", "You have saved", "Amount Paid", "Balance Given",
            "Show Net Total", "Service Charge", "Customer Outstanding")

    fun checkedByDefault() = arrayListOf("Print Invoice", "Serial Number", "Price", "Discount", "Tax", "Company Logo",
            "Company Name", "Branch Name", "Transaction Prefix", "Company Tax Details", "Gross Amount", "Discount Amount",
            "Amount Paid", "Balance Given", "Show Net Total")
}
