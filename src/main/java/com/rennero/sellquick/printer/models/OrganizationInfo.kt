/*
 * Builds the organization header fields for a printed bill from an Organization, an optional
 * UnicodeOrganization and a PrintDataFetcher. The secondary constructor sets each field once,
 * guided by SalesPrintHelper customization switches, PrinterRepository labels, the current
 * location and app settings, and any field it skips stays null. Name, address and city share one
 * merge rule through getName, getAddress and getCity.
 */
package com.rennero.sellquick.printer.models

import com.rennero.library.customer.customermaster.CustomerActivity
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Organization
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeOrganization
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.repository.PrinterRepository

class OrganizationInfo {
    /**
     * Property initializers run before either constructor body, so the merge helpers already see
     * this switch when the constructor calls them.
     */
    val shouldPrintBoth = AppContext.instance(MainApplication.fragmentApplicationContext).configurationFactory()
            .configForKey("PRELOC").switchValue()
    val appContext: AppContext = AppContext.instance(MainApplication.fragmentApplicationContext)
    val salesPrintHelper: SalesPrintHelper = appContext.salesPrintHelper()
    var name: String? = null
    var phone: String? = null
    var email: String? = null
    var website: String? = null
    var address: String? = null
    var cityName: String? = null
    var cinNumber: String? = null
    var taxNumber: String? = null
    var taxLabel: String? = null
    var logo: String? = null
    var brnNumber: String? = null

    constructor()

    constructor(organization: Organization, unicodeOrganization: UnicodeOrganization?,
                printDataFetcher: PrintDataFetcher) {
        if (salesPrintHelper.showCustomization("Company Name", true)) {
            name = getName(unicodeOrganization, organization)
        }
        // Null for a null or empty mobile; otherwise the ph label, a colon, a space and the
        // number.
        phone = when (organization.mobile.isNullOrEmpty()) {
            true -> null
            false -> PrinterRepository.fetchPrintLabel("ph") + ": " + organization.mobile
        }
        if (organization.email?.isNotEmpty() == true) {
            email = PrinterRepository.fetchPrintLabel("email") + ": " + organization.email
        }
        // Website comes from the current location rather than the organization, and is set only
        // when that website is non-empty.
        val location = appContext.locationRepository().location
        if (location != null) {
            if (location.website?.isNotEmpty() == true) {
                website = PrinterRepository.fetchPrintLabel("website") + ": " + location.website
            }
        }
        address = getAddress(unicodeOrganization, organization)
        cityName = getCity(unicodeOrganization, organization)
        cinNumber = organization.cinNo

        // Receipts get no tax details; otherwise taxNumber is organization.taxId and only the
        // label varies, with GST tax type checked before isGvat and TIN as the fallback.
        if (!isReceipt() && salesPrintHelper.showCustomization("Company Tax Details", true)) {
            if (printDataFetcher.taxType.equals("GST")) {
                taxNumber = organization.taxId
                taxLabel = "GST NO : "
            } else if (printDataFetcher.isGvat) {
                taxNumber = organization.taxId
                taxLabel = "TRN NO : "
            } else {
                taxNumber = organization.taxId
                taxLabel = "TIN NO : "
            }
        } else {
            taxNumber = null
            taxLabel = null
        }

        // A configured tax number label overrides the default one
        if (appContext.appSettings().taxNumberLabel.trim() != "") {
            // Runs after the tax branch, so it sets taxLabel even when taxNumber is null; a
            // whitespace-only setting is skipped by the trim.
            taxLabel = appContext.appSettings().taxNumberLabel + " : "
        }

        // A non-empty logoUrl or non-empty logoData gives LOGO_PNG; both empty, or the
        // customization off, gives null.
        if (salesPrintHelper.showCustomization("Company Logo", true)) {
            logo = if (organization.logoUrl.isNullOrEmpty()) {
                when (organization.logoData.isNullOrEmpty()) {
                    true -> null
                    false -> LOGO_PNG
                }
            } else {
                LOGO_PNG
            }
        } else {
            logo = null
        }

        // Stays null unless the customization is on and the fetcher's brnNumber is not an empty
        // string.
        if(salesPrintHelper.showCustomization("Secondary Tax Number") && printDataFetcher.brnNumber != ""){
            brnNumber = PrinterRepository.fetchPrintLabel("brnNo") + " : "+printDataFetcher.brnNumber
        }
    }

    /**
     * Example: unicode A and organization B give A <br> B with the switch on, A with it off, and B
     * when the unicode name is null or empty.
     */
    fun getName(unicodeOrganization: UnicodeOrganization?, organization: Organization): String {
        var name: String = unicodeOrganization?.name ?: ""
        if (name.isNotEmpty() && shouldPrintBoth) {
            name += " <br> ${organization.name.orEmpty()}"
        } else if (!name.isNotEmpty()) {
            name = organization.name.orEmpty()
        }
        return name
    }

    /**
     * True if either the helper's bill type or the cart fragment's cart mode equals
     * CustomerActivity.RECEIPTS.
     */
    private fun isReceipt(): Boolean {
        return AppContext.instance(MainApplication.fragmentApplicationContext)
                .salesPrintHelper()
                .billType == CustomerActivity.RECEIPTS
                || AppContext.instance(MainApplication.fragmentApplicationContext)
                .activityContext()
                .shoppingCartFragment
                .getCartMode() == CustomerActivity.RECEIPTS

    }

    /**
     * Same merge rule as getName, applied to the address.
     */
    fun getAddress(unicodeOrganization: UnicodeOrganization?, organization: Organization): String {
        var address: String = unicodeOrganization?.address ?: ""
        if (address.isNotEmpty() && shouldPrintBoth) {
            address += " <br> ${organization.address.orEmpty()}"
        } else if (!address.isNotEmpty()) {
            address = organization.address.orEmpty()
        }
        return address
    }

    /**
     * Same merge rule as getName, applied to the city.
     */
    fun getCity(unicodeOrganization: UnicodeOrganization?, organization: Organization): String {
        var city: String = unicodeOrganization?.city ?: ""
        if (city.isNotEmpty() && shouldPrintBoth) {
            city += " <br> ${organization.city.orEmpty()}"
        } else if (!city.isNotEmpty()) {
            city = organization.city.orEmpty()
        }
        return city
    }

    companion object {
        const val LOGO_PNG = "Logo.png"
    }
}
