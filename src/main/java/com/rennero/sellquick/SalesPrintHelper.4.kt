package com.rennero.sellquick

import android.content.Context
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Organization
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeOrganization
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.models.SampleDesignTaxDetails
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.printer.models.OrganizationInfo
import com.rennero.sellquick.printer.models.PrintTaxBuilder
import com.rennero.sellquick.printer.models.TaxDetail
import com.rennero.sellquick.printer.models.TaxHeader
import com.rennero.sellquick.printer.models.TaxLineItem
import com.rennero.sellquick.repository.LocationRepository
import com.rennero.sellquick.repository.OrganizationsRepository
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.utils.fetchLocalNumber
import java.text.DecimalFormat

class SalesPrintHelper(
    private val appContext: AppContext,
    private val appSettings: AppSettings,
    private val context: Context,
    private val organizationsRepository: OrganizationsRepository,
    private val printTaxBuilder: PrintTaxBuilder
) : PrintDataFetcher {

    private var sale: Sale? = null
    private var saleReturn: SaleReturn? = null
    private var order: Order? = null
    private var printType: String? = null

    private var printMode: String? = null

    /**
     * The caller's map is filled and returned, not copied. Only the A4 printer gets solid lines.
     */
    fun addParametersForA4Support(map: MutableMap<String, Any>): MutableMap<String, Any> {
        val printerName = AppPreferences.getString(context, "printer_name", NONE)
        var lineType = DASHED_LINE
        if (A4_PRINTER == printerName) {
            lineType = SOLID_LINE
        }
        addFontSizeAndItemTableStatus(map, printerName)
        addborderStatus(map, printerName)
        map[LINE_TYPE] = lineType
        map[NET_AMOUNT_MARGIN] = "15.25rem"
        map[PAPER_WIDTH] = A4_WIDTH
        map[LEFT_MARIGIN] = LEFT_25PX
        // Any value other than "Small" or "Medium", null included, gets the large logo.
        map[LOGO_WIDTH] = when (appSettings.printLogoSize) {
            "Small" -> {
                SMALL_LOGO_WIDTH
            }
            "Medium" -> {
                MEDIUM_LOGO_WIDTH
            }
            else -> {
                LARGE_LOGO_WIDTH
            }
        }
        return map
    }

    fun buildAdditonalPrintParameters(): Map<String, Any> {
        val parameters: MutableMap<String, Any> = HashMap<String, Any>()
        // These are the narrow-paper counterparts of the A4 values: 11.5rem against 15.25rem, and
        // a 0px left margin against 25px.
        parameters[PAPER_WIDTH] = INCH_WIDTH
        parameters[NET_AMOUNT_MARGIN] = "11.5rem"
        parameters[LEFT_MARIGIN] = LEFT_0PX
        return parameters
    }

    private fun addFontSizeAndItemTableStatus(
        parameters: MutableMap<String, Any>,
        printerName: String
    ): MutableMap<String, Any> {
        // In these template values "" shows an element and "none" hides it. On A4 the item border
        // values are cleared and the top line is hidden.
        if (A4_PRINTER == printerName) {
            parameters[FONTSIZE_BODY] = "15px"
            parameters["itemBorderType"] = ""
            parameters["itemBorderStatus"] = ""
            parameters["itemTopLine"] = "none"
        } else {
            parameters[FONTSIZE_BODY] = "20px"
            parameters["itemBorderType"] = "3px dashed"
            parameters["itemBorderStatus"] = "none"
            parameters["itemTopLine"] = ""
        }
        return parameters
    }

    private fun addborderStatus(
        parameters: MutableMap<String, Any>,
        printerName: String
    ): MutableMap<String, Any> {
        // On non-A4 printers the footer follows the Signature customization and the border is
        // hidden. BORDER_HEIGHT is then left unset. A4 always shows both, with a height chosen by
        // isKitKat.
        if (A4_PRINTER != printerName) {
            parameters[A4_FOOTER_STATUS] =
                if (showCustomization("Signature")) {
                    DISPLAY_STATUS_SHOW
                } else {
                    DISPLAY_STATUS_HIDE
                }
            parameters[BORDER_STATUS] = DISPLAY_STATUS_HIDE
        } else {
            parameters[A4_FOOTER_STATUS] = DISPLAY_STATUS_SHOW
            parameters[BORDER_STATUS] = DISPLAY_STATUS_SHOW
            if (isKitKat()) {
                parameters[BORDER_HEIGHT] = BORDER_HEIGHT_FOR_KITKAT
            } else {
                parameters[BORDER_HEIGHT] = BORDER_HEIGHT_FOR_SDK_ABOVE_19
            }
        }
        return parameters
    }

    private fun addTaxDetails(parameters: MutableMap<String, Any>): MutableMap<String, Any> {
        val taxMap: HashMap<Long, HashMap<String, TaxDetail>> =
            printTaxBuilder.calculate(taxType)
        // "" shows a section, "none" hides it
        var gstDisplayState = "none"
        var vatDisplayState = "none"
        var mainDisplayState = ""
        // A GST print with taxes shows the GST section, and any other non-empty tax map shows the
        // VAT section. With an empty map the main section is hidden. The VAT header is set in
        // every case.
        if (taxType == "GST" && taxMap.size != 0) {
            val taxTypeList = printTaxBuilder.getTaxTitles(taxMap)
            gstDisplayState = ""
            mainDisplayState = ""
            val taxTitle: List<TaxHeader> = TaxHeader().build(taxTypeList)
            parameters[GST_TAX_HEADER] = taxTitle
            parameters[GST_TAX_LINE_ITEMS] =
                convertToLocalNumber(TaxLineItem().gstTaxBuild(taxMap, taxTypeList))
        } else if (taxMap.size != 0) {
            vatDisplayState = ""
            mainDisplayState = ""
            parameters[VAT_TAX_LINE_ITEMS] =
                convertDetailsToLocalNumber(TaxLineItem().vatTaxBuild(taxMap, isGvat()))
        } else {
            mainDisplayState = "none"
        }
        parameters[VAT_TAX_HEADER] = TaxLineItem().buildVatHeader()
        parameters[GST_DISPLAY_STATE] = gstDisplayState
        parameters[VAT_DISPLAY_STATE] = vatDisplayState
        parameters[MAIN_DISPLAY_STATE] = mainDisplayState
        return parameters
    }

    /**
     * A null map is returned as null. Only GST line items are added, and nothing changes when the
     * tax map is empty.
     */
    private fun getSaleTaxSummaryDetails(parameters: MutableMap<String, Any>?): MutableMap<String, Any>? {
        val taxMap: HashMap<Long, HashMap<String, TaxDetail>> =
            printTaxBuilder.calculate(taxType)
        if (taxType == "GST" && taxMap.size != 0) {
            val taxTypeList = printTaxBuilder.getTaxTitles(taxMap)
            if (parameters != null) {
                parameters[GST_TAX_LINE_ITEMS] =
                    convertToLocalNumber(TaxLineItem().gstTaxBuild(taxMap, taxTypeList))
            }
        }

        return parameters
    }

    private fun addTaxDetailsForSampleDesign(parameters: MutableMap<String, Any>): MutableMap<String, Any> {
        val taxMap: HashMap<Long, HashMap<String, TaxDetail>> =
            printTaxBuilder.calculate(taxType)
        if (taxType == "GST" && taxMap.size != 0) {
            buildTax(taxMap, parameters)
        }
        return parameters
    }

    private fun buildTax(
        rootTaxMap: HashMap<Long, HashMap<String, TaxDetail>>,
        parameters: MutableMap<String, Any>
    ): MutableMap<String, Any> {
        // taxkeys and taxDetails grow in step, so index i of one matches index i of the other. A
        // key present under several outer entries is listed once per entry.
        val taxkeys: MutableList<String> = ArrayList()
        val taxDetails: MutableList<SampleDesignTaxDetails> = ArrayList()
        for (key in rootTaxMap.keys) {
            val taxMap = rootTaxMap[key]
            for ((key1, value) in taxMap!!) {
                val taxDetailSampleDesig = SampleDesignTaxDetails()
                // For example, a taxAmount of 12.5 becomes "12.50" before currency formatting, and
                // a taxPercentage of 9 becomes "(9%)".
                taxDetailSampleDesig.taxAmountSampleDesign = GftCurrencyFormatter.format(
                    DecimalFormat("0.00").format(value.taxAmount.toDouble())
                )
                taxDetailSampleDesig.taxPercentageSampleDesign = "(" + value.taxPercentage + "%)"
                taxDetailSampleDesig.taxKey = key1
                taxDetails.add(taxDetailSampleDesig)
                taxkeys.add(key1)
            }
        }
        parameters[SAMPLE_DESIGN_TAX_VALUES] = taxDetails
        parameters[SAMPLE_DESIGN_TAX_KEYS] = taxkeys
        return parameters
    }

    /**
     * Items are changed in place and the same list is returned. Running this twice on one list
     * would localise the numbers twice.
     */
    private fun convertToLocalNumber(taxDetailsList: List<TaxLineItem>): List<TaxLineItem> {
        for (taxDetails in taxDetailsList) {
            val taxableAmount = taxDetails.taxableAmount
            taxDetails.taxableAmount = fetchLocalNumber(taxableAmount)
            val list = taxDetails.taxDetail
            taxDetails.taxDetail = convertDetailsToLocalNumber(list)
        }
        return taxDetailsList
    }

    /**
     * Each detail is changed in place. The returned list is new, but it holds the same objects.
     */
    private fun convertDetailsToLocalNumber(details: List<TaxDetail>): List<TaxDetail> {
        val taxDetails: MutableList<TaxDetail> = ArrayList()
        for (taxDetail in details) {
            val taxPercentage = taxDetail.taxPercentage
            taxDetail.taxPercentage = fetchLocalNumber(taxPercentage)
            val taxAmount = taxDetail.taxAmount
            taxDetail.taxAmount = fetchLocalNumber(taxAmount)
            taxDetails.add(taxDetail)
        }
        return taxDetails
    }

    fun addPrintParameters(map: MutableMap<String, Any>): MutableMap<String, Any> {
        val printerName = AppPreferences.getString(context, "printer_name", NONE)
        var feedSize = FEED_SIZE_FOR_AUTO_CUT
        // Both named printers are matched case-insensitively and get the manual-cut feed. Every
        // other name, including the NONE default, gets the auto-cut feed.
        if (printerName.equals(
                "NGX",
                ignoreCase = true
            ) || printerName.equals(
                "Other Bluetooth Printers",
                ignoreCase = true
            )
        ) {
            feedSize = FEED_SIZE_FOR_MANUAL_CUT
        }
        // This local shadows the field. The field is read as this.printType. The label stays ""
        // unless this is a reprint with the Duplicate Copy customization enabled.
        var printType = ""
        if (this.printType == "REPRINT" && showCustomization(
                "Duplicate Copy",
                true
            )
        ) {
            printType = PrinterRepository.fetchPrintLabel(DUPLICATE_COPY_LABEL)
        }
        map[FEED_SIZE] = feedSize
        map[PRINT_TYPE] = printType
        val printRetailInvoice = PRINT_MODE
        if (!appSettings.isZoho) {
            var printInvoice = ""
            if (showCustomization("Print Heading", true)) {
                // A non-empty salesPrintLabel overrides the retail invoice label. An unrecognised
                // printMode falls to the receipt label, which is used as is rather than fetched.
                // With Print Heading off the heading is "".
                printInvoice = if (printMode == RETAIL_INVOICE) {
                    if (appSettings.salesPrintLabel != "") {
                        appSettings.salesPrintLabel
                    } else {
                        PrinterRepository.fetchPrintLabel(
                            RETAIL_INVOICE_LABEL
                        )
                    }
                } else if (printMode == SALES_ORDER) {
                    PrinterRepository.fetchPrintLabel(SALES_ORDER_LABEL)
                } else if (printMode == SALES_RETURN) {
                    PrinterRepository.fetchPrintLabel(SALES_RETURN_LABEL)
                } else {
                    RECEIPTS_INVOICE_LABEL
                }
            }
            map[printRetailInvoice] = printInvoice
        } else {
            // In this branch the heading ignores printMode and the Print Heading customization;
            // the organization's GST registration type alone chooses it.
            val printOrg = PrinterRepository.fetchPrintLabel(getPrintModeBasedOnOrgType())
            map[printRetailInvoice] = printOrg
        }
        return map
    }

    private fun getPrintModeBasedOnOrgType(): String {
        return if (LocationRepository.getOrgGstRegType(appContext, true) != COMPOSITION) {
            // sale is dereferenced only when the registration type is Regular, because &&
            // short-circuits. In that case a sale must be set. Composition always gives bill of
            // supply, as does a Regular GST-exempt sale. Every other case gives invoice.
            if (LocationRepository.getOrgGstRegType(appContext, true) == REGULAR
                && sale!!.isGstExempted
            ) {
                BILL_OF_SUPPLY
            } else {
                INVOICE
            }
        } else BILL_OF_SUPPLY
    }

    /*
	 * Below code is for print the organization address for SaaS only
	 * */
    private fun addOrganizationDetails(parameters: MutableMap<String, Any>): MutableMap<String, Any> {
        val profile_id = AppPreferences.getInteger(context, "PRINT_PROFILE_ID", PRINT_PROFILE_ID_DEFAULT_VALUE)

        // A null product name counts as "" and never matches. Both the product name and print
        // profile 3 are required. The default profile of 1 never qualifies.
        val isSellquickSaasInstall = (appSettings.baseProductName ?: "").equals("TruePOS SaaS 6", ignoreCase = true)
        if (isSellquickSaasInstall && profile_id == UNICODE_KOT_SEARCH_ID) {
            val organization: Organization? = organizationsRepository.findFirst()
            val unicodeOrganization: UnicodeOrganization? = appContext.unicodeRepository().fetchUnicodeOrganization()
            // No organization info is added when there is no organization row or when
            // companyInfoType is "organization Info".
            if (organization != null && appSettings.companyInfoType != "organization Info")
                parameters[ORGANIZATION_INFO] = OrganizationInfo(organization, unicodeOrganization,this)
        }
        return parameters
    }

    fun addHeaderAndFooter(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
        val header = appSettings.salesPrintHeader
        val footer = appSettings.salesPrintFooter
        // An empty header or footer leaves its key absent rather than setting "". Newlines become
        // <br> for the HTML template.
        if (header != "") map["printHeader"] =
            header.replace("\n", "<br>")
        if (footer != "") map["printFooter"] =
            footer.replace("\n", "<br>")
        // When the customization is off, the key is still set, to "".
        map["thankYouAndVisitAgain"] = if (showCustomization(
                "thankYouAndVisitAgain",
                true
            )
        ) PrinterRepository.fetchPrintLabel(THANK_YOU_AND_VISIT_AGAIN) else ""
        return map
    }

    private fun getPaymentLanguageKey(paymentType: String): String {
        // For example, " Credit Card" becomes "creditcard" and then "paymentCreditcard". Only the
        // first letter is raised.
        val insertingPayload = paymentType.trim().replace(" ", "").toLowerCase()
        val payload = "payment${insertingPayload.capitalize()}"
        return payload
    }

    /**
     * Recomputed on every read. A GVAT organization always prints the VAT label, whatever the
     * record says. Otherwise sale wins over order, and order over saleReturn. An order must carry
     * a non-null taxType here.
     */
    override val taxType: String
        get() {
            return if (isGvat()) {
                PrinterRepository.fetchPrintLabel("vat")
            } else if (sale != null) {
                printLabelForTaxType(sale!!.taxType)
            } else if (order != null) {
                printLabelForTaxType(order!!.taxType!!)
            } else if (saleReturn != null) {
                printLabelForTaxType(saleReturn!!.taxType)
            } else {
                printLabelForTaxType("")
            }
        }

    /**
     * Only the codes "GST" and "VAT" are swapped for their print labels. Any other code, including
     * "", is returned unchanged.
     */
    private fun printLabelForTaxType(taxType: String): String {
        return when (taxType) {
            "GST" -> PrinterRepository.fetchPrintLabel("gst")
            "VAT" -> PrinterRepository.fetchPrintLabel("vat")
            else -> taxType
        }
    }

    override fun isGvat(): Boolean {
        return organizationsRepository.isGvat(false)
    }

    companion object {
        private const val PRINT_PROFILE_ID_DEFAULT_VALUE = 1
        private const val UNICODE_KOT_SEARCH_ID = 3
        private val NET_AMOUNT_MARGIN = getResourceString(R.string.net_amount_margin)


        private val BORDER_HEIGHT_FOR_KITKAT = getResourceString(R.string.borderHeightForKitKat)
        private val LEFT_25PX = getResourceString(R.string.leftMargin25PX)
        private val LEFT_0PX = getResourceString(R.string.leftMargin0PX)
        private val DUPLICATE_COPY_LABEL = getResourceString(R.string.duplicateCopyLabel)
        private val A4_WIDTH = getResourceString(R.string.a4Paperwidth)
        private val INCH_WIDTH = getResourceString(R.string.InchPaperwidth)
        private val DASHED_LINE = getResourceString(R.string.dashedLine)
        private val SOLID_LINE = getResourceString(R.string.solidLine)
        private val A4_PRINTER = getResourceString(R.string.printerA4)
        private val PAPER_WIDTH = getResourceString(R.string.paperWidth)
        private val VAT_DISPLAY_STATE = getResourceString(R.string.vatDisplay)
        private val GST_DISPLAY_STATE = getResourceString(R.string.gstDisplay)
        private val MAIN_DISPLAY_STATE = getResourceString(R.string.mainDisplay)
        private val FEED_SIZE = getResourceString(R.string.feedSize)
        private val FEED_SIZE_FOR_AUTO_CUT = getResourceString(R.string.feedSizeForAutoCut)
        private val FEED_SIZE_FOR_MANUAL_CUT = getResourceString(R.string.feedSizeForManualCut)
        private val PRINT_TYPE = getResourceString(R.string.printType)
        private val SALES_ORDER_LABEL = getResourceString(R.string.salesOrder)
        private val SALES_RETURN_LABEL = getResourceString(R.string.salesReturn)
        /**
         * These resolve to the same resources as the matching *_LABEL values. printMode is
         * compared against that resource text.
         */
        private val SALES_ORDER = getResourceString(R.string.salesOrder)
        private val SALES_RETURN = getResourceString(R.string.salesReturn)
        private val RETAIL_INVOICE_LABEL = getResourceString(R.string.retailInvoice)
        private val RETAIL_INVOICE = getResourceString(R.string.retailInvoice)
        private val INVOICE = getResourceString(R.string.invoice)
        private val BORDER_STATUS = getResourceString(R.string.borderStatus)
        private val DISPLAY_STATUS_SHOW = getResourceString(R.string.displayShow)
        private val DISPLAY_STATUS_HIDE = getResourceString(R.string.displayHide)
        private val BORDER_HEIGHT = getResourceString(R.string.borderHeight)
        private val BORDER_HEIGHT_FOR_SDK_ABOVE_19 = getResourceString(R.string.borderHeightForSdkAbove19)
        private val LINE_TYPE = getResourceString(R.string.lineType)
        private val FONTSIZE_BODY = getResourceString(R.string.fontSizeBody)
        private val THANK_YOU_AND_VISIT_AGAIN = getResourceString(R.string.thankYouAndVisitAgain)
        private val GST_TAX_HEADER = getResourceString(R.string.gstTaxHeader)
        private val GST_TAX_LINE_ITEMS = getResourceString(R.string.gstTaxLineItems)
        private val VAT_TAX_HEADER = getResourceString(R.string.vatTaxHeader)
        private val VAT_TAX_LINE_ITEMS = getResourceString(R.string.vatTaxLineItems)
        private val PRINT_MODE = getResourceString(R.string.printMode)
        private val RECEIPTS_INVOICE_LABEL = getResourceString(R.string.receiptInvoice)
        private val SMALL_LOGO_WIDTH = getResourceString(R.string.small_logo_width)
        private val MEDIUM_LOGO_WIDTH = getResourceString(R.string.medium_logo_width)
        private val LEFT_MARIGIN = getResourceString(R.string.leftMargin)
        private val LOGO_WIDTH = getResourceString(R.string.logoWidth)
        private val LARGE_LOGO_WIDTH = getResourceString(R.string.large_logo_width)
        private val REGULAR = getResourceString(R.string.gstregtype_Regular)
        private val COMPOSITION = getResourceString(R.string.gstregtype_Composition)
        private val BILL_OF_SUPPLY = getResourceString(R.string.billOfSupply)
        private val SAMPLE_DESIGN_TAX_VALUES = getResourceString(R.string.sampleDesignTaxValues)
        private val SAMPLE_DESIGN_TAX_KEYS = getResourceString(R.string.sampleDesignTaxKeys)
        private val ORGANIZATION_INFO = getResourceString(R.string.organization_info)
        private val A4_FOOTER_STATUS = getResourceString(R.string.A4_footer_status)
        private val NONE = PrintSettingConst.NONE
    }
}
