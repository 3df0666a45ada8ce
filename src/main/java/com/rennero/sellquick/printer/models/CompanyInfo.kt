/*
 * Builds the company header for printed sales documents from a Location, an optional
 * UnicodeLocation and PrintDataFetcher values, optionally with a LocationDetail. Each constructor
 * fills the public fields once and checks SalesPrintHelper customization switches, so hidden
 * sections stay null. The private helpers are initialized before either constructor body runs.
 * That lets getName, getAddress and getCity merge unicode and plain text using the PRELOC switch
 * and the isZoho setting.
 */
package com.rennero.sellquick.printer.models

import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Location
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LocationDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeLocation
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.utils.fetchLocalNumber

class CompanyInfo {

    /**
     * phone, email, website, companyRemarks and brnNumber already include their label prefix; a
     * null value means that line is left off the print.
     */
    var name: String? = null
    var phone: String? = null
    var companyRemarks: String? = null
    var email: String? = null
    var address: String? = null
    var cityName: String? = null
    var website: String? = null
    var taxNumber: String? = null
    var taxLabel: String? = null
    var logo: String? = null
    var brnNumber: String? = null // Secondary tax number

    /**
     * These are initialized before every constructor body, including the empty one, so the
     * constructors and helpers can use them.
     */
    private val appContext: AppContext = AppContext.instance(MainApplication.fragmentApplicationContext)
    private val salesPrintHelper: SalesPrintHelper = appContext.salesPrintHelper()
    /**
     * Read once per instance; when on, the merge helpers print both the unicode and the plain
     * text.
     */
    private val shouldPrintBoth: Boolean = appContext.configurationFactory().configForKey("PRELOC").switchValue()
    private val appSettings: AppSettings = appContext.appSettings()

    constructor()

    /**
     * Fills every field from the Location; fields whose customization is hidden or whose source is
     * empty stay null.
     */
    constructor(location: Location, unicodeLocation: UnicodeLocation?, printDataFetcher: PrintDataFetcher) {

        name = if (salesPrintHelper.showCustomization("Company Name", true)) getName(unicodeLocation, location) else null

        // Null for a null or empty mobile or a hidden customization; otherwise the "ph" label, " :
        // " and the fetchLocalNumber result.
        phone = if (location.mobile.isNullOrEmpty()) null
        else if (salesPrintHelper.showCustomization("Show Company Mobile Number", true))
            PrinterRepository.fetchPrintLabel("ph") + " : " + fetchLocalNumber(location.mobile!!)
        else null

        // Uses the same "ph" label, but only when the mobile customization is hidden, so phone and
        // companyRemarks are never both set here.
        if (printDataFetcher.companyRemarks.isNotEmpty() && !salesPrintHelper.showCustomization("Show Company Mobile Number", true)) {
            companyRemarks = PrinterRepository.fetchPrintLabel("ph") + " : " +
                    printDataFetcher.companyRemarks
        }

        email = if (location.email.isNullOrEmpty()) null else PrinterRepository.fetchPrintLabel("email") + " : " + location.email

        address = getAddress(unicodeLocation, location)
        cityName = getCity(unicodeLocation, location)

        website = if (!location.website.isNullOrEmpty()) PrinterRepository.fetchPrintLabel("website") +
                ": " + location.website else null

        // noLabel is assigned only in the branch that yields a tax number, so taxLabel is null
        // whenever taxNumber is suppressed. GST takes precedence over isGvat, then the TIN
        // fallback applies.
        var noLabel: String? = null
        taxNumber = if (!isReceipt() && salesPrintHelper.showCustomization("Company Tax Details", true)) {
            when {
                printDataFetcher.taxType == "GST" -> {
                    if (appSettings.isZoho) noLabel = "GST# " else noLabel = "GST NO : "
                    location.gstNo
                }
                printDataFetcher.isGvat -> {
                    noLabel = "TRN NO : "
                    location.taxId
                }
                else -> {
                    if (appSettings.isZoho) noLabel = "TIN# " else noLabel = "TIN NO : "
                    location.taxId
                }
            }
        } else null
        taxLabel = noLabel
        // A non-blank configured label replaces the derived one even when taxNumber is null; for
        // example, a setting of "VAT" gives "VAT : ".
        if (!appContext.appSettings().getTaxNumberLabel().trim().isNullOrEmpty()) {
            taxLabel = appContext.appSettings().getTaxNumberLabel() + " : "
        }
        // Stores only the file name, set when the logo customization is shown and a logo URL or
        // logo data exists.
        logo = if (salesPrintHelper.showCustomization("Company Logo", true)) {
            if (location.logoUrl.isNullOrEmpty()) {
                if (location.logoData.isNullOrEmpty()) null else LOGO_PNG
            } else LOGO_PNG
        } else null

        // Stays null unless the secondary tax customization is shown and brnNumber is not an empty
        // string.
        if (salesPrintHelper.showCustomization("Secondary Tax Number") &&
                printDataFetcher.brnNumber != "") {
            brnNumber = PrinterRepository.fetchPrintLabel("brnNo") +
                    " : " + printDataFetcher.brnNumber
        }
    }

    /**
     * Takes address, city, email and phone presence from the LocationDetail, while name, website
     * and tax number still come from the Location; it sets no brnNumber and skips the configured
     * tax label override.
     */
    constructor(locationDetail: LocationDetail, location: Location, unicodeLocation: UnicodeLocation?, printDataFetcher: PrintDataFetcher) {
        name = if (salesPrintHelper.showCustomization("Company Name", true)) getName(unicodeLocation, location) else null

        // phone is set only when the LocationDetail mobile is non-empty and the customization is
        // shown, but the printed number is read from the Location, defaulting to an empty string.
        if (locationDetail.mobile.isEmpty()) phone = null
        else if (salesPrintHelper.showCustomization("Show Company Mobile Number", true)) {
            phone = PrinterRepository.fetchPrintLabel("ph") + " : " + fetchLocalNumber(location.mobile.orEmpty())
        }

        if (printDataFetcher.companyRemarks.isNotEmpty() && !salesPrintHelper.showCustomization("Show Company Mobile Number", true)) {
            companyRemarks = PrinterRepository.fetchPrintLabel("ph") +
                    " : " + printDataFetcher.companyRemarks
        }

        // Puts ": " after the label, unlike the " : " used by the Location-only constructor.
        email = if (locationDetail.email.isEmpty()) null else PrinterRepository.fetchPrintLabel("email") +
                ": " + locationDetail.email

        address = getAddress(unicodeLocation, locationDetail)
        cityName = getCity(unicodeLocation, locationDetail)

        website = if (!location.website.isNullOrEmpty()) PrinterRepository.fetchPrintLabel("website") +
                ": " + location.website else null

        taxNumber = if (!isReceipt() && salesPrintHelper.showCustomization("Company Tax Details", true)) {
            when {
                printDataFetcher.taxType == "GST" -> location.gstNo
                printDataFetcher.isGvat -> location.taxId
                else -> location.taxId
            }
        } else null
        // Repeats the tax-number condition, so taxLabel is null exactly when taxNumber is
        // suppressed.
        taxLabel = if (!isReceipt() && salesPrintHelper.showCustomization("Company Tax Details", true)) {
            when {
                printDataFetcher.taxType == "GST" -> if (appSettings.isZoho) "GST# " else "GST NO : "
                printDataFetcher.isGvat -> "TRN NO : "
                else -> if (appSettings.isZoho) "TIN# " else "TIN NO : "
            }
        } else null

        // No logo customization check here; any non-empty logo URL or logo data sets the file
        // name.
        logo = if (locationDetail.logoUrl.isNotEmpty() || !location.logoData.isNullOrEmpty() || !location.logoUrl.isNullOrEmpty() || !location.logoData.isNullOrEmpty()) {
            LOGO_PNG
        } else null
    }


    /**
     * Prefers the unicode name, and each space-separated word of the plain name is lower-cased and
     * capitalized, so "MAIN street" becomes "Main Street", the form used when isZoho is set. With
     * PRELOC on and unicode name "U", the result is "U <br> " plus the plain name. With no unicode
     * name only the plain name is returned, and with PRELOC off only the unicode name is returned.
     */
    fun getName(unicodeLocation: UnicodeLocation?, location: Location): String {
        var name: String = unicodeLocation?.getName() ?: ""
        var nm = location.name.orEmpty().split(" ").map {
            it.lowercase().capitalize() + " "
        }.joinToString("").trim()
        if (name.isNotEmpty() && shouldPrintBoth) {
            name += " <br> " + if (appSettings.isZoho) nm else location.name.orEmpty()
        } else if (name.isEmpty()) {
            name = if (appSettings.isZoho) nm else location.name.orEmpty()
        }
        return name
    }

    /**
     * Same merge rule as getName, applied to the Location address; returns an empty string when
     * both sources are empty.
     */
    fun getAddress(unicodeLocation: UnicodeLocation?, location: Location): String {
        var address: String = unicodeLocation?.getAddress() ?: ""
        var addr = location.address.orEmpty().split(" ").map {
            it.lowercase().capitalize() + " "
        }.joinToString("").trim()
        if (address.isNotEmpty() && shouldPrintBoth) {
            address += " <br> " + if (appSettings.isZoho) addr else location.address.orEmpty()
        } else if (address.isEmpty()) {
            address = if (appSettings.isZoho) addr else location.address.orEmpty()
        }
        return address
    }

    fun getAddress(unicodeLocation: UnicodeLocation?, locationDetail: LocationDetail): String {
        var address: String = unicodeLocation?.getAddress() ?: ""
        var addr = locationDetail.address.split(" ").map {
            it.lowercase().capitalize() + " "
        }.joinToString("").trim()
        if (address.isNotEmpty() && shouldPrintBoth) {
            address += " <br> " + if (appSettings.isZoho) addr else locationDetail.address
        } else if (address.isEmpty()) {
            address = if (appSettings.isZoho) addr else locationDetail.address
        }
        return address
    }

    /**
     * True when either the print helper's bill type or the shopping cart's cart mode equals
     * CustomerActivity.RECEIPTS; a true result suppresses the company tax number and its derived
     * label.
     */
    private fun isReceipt(): Boolean {
        return (AppContext.instance(MainApplication.fragmentApplicationContext).salesPrintHelper().billType
                == CustomerActivity.RECEIPTS || AppContext.instance(MainApplication.fragmentApplicationContext).
                activityContext().shoppingCartFragment.cartMode == CustomerActivity.RECEIPTS)
    }

    /**
     * Same merge rule as getName, applied to the Location city.
     */
    fun getCity(unicodeLocation: UnicodeLocation?, location: Location): String {
        var city: String = unicodeLocation?.getCity() ?: ""
        var cty = location.city.orEmpty().split(" ").map {
            it.lowercase().capitalize() + " "
        }.joinToString("").trim()
        if (city.isNotEmpty() && shouldPrintBoth) {
            city += " <br> " + if (appSettings.isZoho) cty else location.city.orEmpty()
        } else if (city.isEmpty()) {
            city = if (appSettings.isZoho) cty else location.city.orEmpty()
        }
        return city
    }

    fun getCity(unicodeLocation: UnicodeLocation?, locationDetail: LocationDetail): String {
        var city: String = unicodeLocation?.getCity() ?: ""
        var cty = locationDetail.city.split(" ").map {
            it.lowercase().capitalize() + " "
        }.joinToString("").trim()
        if (city.isNotEmpty() && shouldPrintBoth) {
            city += " <br> " + if (appSettings.isZoho) cty else locationDetail.city
        } else if (city.isEmpty()) {
            city = if (appSettings.isZoho) cty else locationDetail.city
        }
        return city
    }


    companion object {
        /**
         * Fixed file name assigned to logo whenever a logo source exists.
         */
        const val LOGO_PNG = "Logo.png"
    }
}
