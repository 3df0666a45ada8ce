package com.rennero.sellquick

import android.content.Context
import com.example.printtoollibrary.PrintToolController
import com.example.printtoollibrary.mappers.PrintModelMapper
import com.example.printtoollibrary.models.PrintModel
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeCustomer
import com.rennero.sellquick.mappers.PrintMapper
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.models.ZohoSummary
import com.rennero.sellquick.peripherallibrary.PeripheralController
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.printer.models.CompanyInfo
import com.rennero.sellquick.printer.models.OrganizationInfo
import com.rennero.sellquick.printer.models.PaymentsBuilder
import com.rennero.sellquick.printer.models.PrintCustomer
import com.rennero.sellquick.printer.models.PrintHeaderBuilder
import com.rennero.sellquick.printer.models.SaleProductsBuilder
import com.rennero.sellquick.printer.models.Summary
import com.rennero.sellquick.repository.LocationDetailRepository
import com.rennero.sellquick.repository.LocationRepository
import com.rennero.sellquick.repository.OrganizationsRepository
import com.rennero.sellquick.repository.PrinterRepository

class SalesPrintHelper(
    private val appContext: AppContext,
    private val appSettings: AppSettings,
    private val context: Context,
    private val peripheralController: PeripheralController,
    private val locationRepository: LocationRepository,
    private val locationDetailRepository: LocationDetailRepository,
    private val organizationsRepository: OrganizationsRepository
) : PrintDataFetcher {

    private var sale: Sale? = null
    private var order: Order? = null
    private var customer: PrintCustomer? = null

    lateinit var printToolController: PrintToolController

    /**
     * Zoho always counts as SellQuick print. Otherwise an unset "Print Type" preference falls back
     * to "Sellquick Print" and so also counts as true.
     */
    val isPrintTypeSellQuick: Boolean
        get() =
            appSettings.isZoho || AppPreferences.getString(
                appContext.applicationContext(), "Print Type",
                "Sellquick Print"
            ).equals("Sellquick Print")


    private var printMode: String? = null

    /**
     * Reading the lateinit printToolDataMap before it is assigned throws, so callers check with
     * this first.
     */
    fun isPrintToolDataMapInitialized(): Boolean = this::printToolDataMap.isInitialized

    lateinit var printToolDataMap: MutableMap<String, Any>

    private lateinit var printToolDataRootMap: MutableMap<String, Any>

    /**
     * Each bill type follows one of two paths. With no previously selected profile, the controller
     * rebuilds the print tool data. Otherwise the cached map from the activity context is reused
     * and only its "PrintModel" entry is remapped.
     */
    fun printToolData(billType: String): PrintModel {
        if (billType == "Sales") {
            if (appContext.activityContext().previousSelectedSaleProfile == null) {
                printToolController = appContext.updatePrintToolData(this, billType)
            } else {
                // The cached map is cast as it stands, so writing "PrintModel" into it also
                // changes the entry held in the activity context's sale data.
                printToolDataMap = appContext.activityContext()
                    .saleData[billType] as HashMap<String, Any>
                printToolDataMap["PrintModel"] =
                    PrintMapper(appContext).map(this, printToolDataMap)
                printToolDataRootMap["Sales"] = printToolDataMap
            }
        }
        if (billType == "Orders") {
            if (appContext.activityContext().previousSelectedOrderProfile == null) {
                printToolController = appContext.updatePrintToolData(this, billType)
            } else {
                printToolDataMap =
                    appContext.activityContext().orderData[billType] as HashMap<String, Any>
                printToolDataMap["PrintModel"] =
                    PrintMapper(appContext).map(this, printToolDataMap)
                printToolDataRootMap["Orders"] = printToolDataMap
            }
        }
        if (billType == "SalesReturn") {
            if (appContext.activityContext().previousSelectedSaleReturnProfile == null) {
                printToolController = appContext.updatePrintToolData(this, billType)
            } else {
                printToolDataMap =
                    appContext.activityContext().salesReturnData[billType] as HashMap<String, Any>
                printToolDataMap["PrintModel"] =
                    PrintMapper(appContext).map(this, printToolDataMap)
                printToolDataRootMap["SalesReturn"] = printToolDataMap
            }
        }

        // Whenever printToolDataMap has been assigned, by this call or an earlier one, it takes
        // priority over the controller's repository.
        return if (this::printToolDataMap.isInitialized) {
            PrintModelMapper().mapPrintToolDataToPrintModel(printToolDataMap["PrintModel"] as MutableMap<String, Any>)
        } else {
            val printToolData =
                printToolController.printToolRepository().printToolData[billType] as MutableMap<String, Any>
            PrintModelMapper().mapPrintToolDataToPrintModel(
                printToolData["PrintModel"] as MutableMap<String, Any>
            )
        }
    }

    /**
     * The email comes from the first customer only. It is blank when there is no sale, an empty
     * customer list or no email. The invoice number falls back to 0 when there is no sale.
     */
    fun updateEmailInvoiceData(printData: MutableMap<String, Any>) {
        val printModelEmailInvoiceDataMap = HashMap<String, Any>()
        val customerEmail = sale?.customers?.let {
            if (it.isNotEmpty()) {
                it.first()!!.email ?: ""
            } else {
                ""
            }
        } ?: ""
        printModelEmailInvoiceDataMap["customerEmail"] = customerEmail
        printModelEmailInvoiceDataMap["invoiceNo"] = sale?.invoiceNo?:0
        printData["emailInvoiceData"] = printModelEmailInvoiceDataMap
    }

    /**
     * This is looked up again on every read and is null while no customer is set.
     */
    private val unicodeCustomer: UnicodeCustomer?
        get() = customer?.let {
            appContext.unicodeRepository()
                .findUnicodeCustomer(it.customerId)
        }

    /**
     * Order matters here because later steps can overwrite keys written earlier. Labels go in
     * first, then company details. The header builder returns a map, so its result replaces
     * printMapData. Zoho skips payment details and uses the sample-design tax details.
     */
    private fun buildPrintDetails(): Map<String, Any> {
        var printMapData: MutableMap<String, Any> = HashMap()
        val printLabels = peripheralController.fetchPrintLabels()
        printMapData.putAll(printLabels)
        printMapData.putAll(buildCompanyDetails())
        printMapData = PrintHeaderBuilder(appContext, this, printMode!!).build(context, printMapData)

        val saleProductsBuilder = SaleProductsBuilder()
        printMapData[SALE_HEADERS] = saleProductsBuilder.buildHeader(this)
        printMapData[SALE_ITEMS] = saleProductsBuilder.buildProducts(this)
        printMapData = populateSaleSummary(printMapData)
        printMapData =
            if (!appSettings.isZoho)
                addExtraParametersForDesign(addTaxDetails(buildPaymentDetails(printMapData)))
            else
                addExtraParametersForDesign(addTaxDetailsForSampleDesign(printMapData))

        printMapData = addParametersForA4Support(printMapData)

        printMapData = addPrintParameters(printMapData)
        printMapData = addOrganizationDetails(printMapData)
        printMapData = addHeaderAndFooter(printMapData)
        printMapData = applyExtraPropertiesForZohoPrintProfile(printMapData)
        printMapData = addBillScanCodeMap(printMapData)
        return printMapData
    }

    /**
     * The scan code is added only when the "Bill Scan Code" customization is shown and a sale is
     * present. Otherwise the map is returned unchanged.
     */
    private fun addBillScanCodeMap(printMapData: MutableMap<String, Any>): MutableMap<String, Any> {
        if (showCustomization("Bill Scan Code")) {
            if (sale == null)
                return printMapData
            printMapData[BILL_SCAN_CODE] = constructBillScanCode()
            printMapData[BILL_SCAN_CODE_URL] = "barcode.jpg"
            return printMapData
        }
        return printMapData;
    }

    /**
     * The format is prefix|register|invoice. For example, prefix "ABC", register "R1" and invoice
     * 42 give "ABC|R1|42". A sale must be present, which addBillScanCodeMap checks first.
     */
    private fun constructBillScanCode(): String =
        locationRepository.findCompanyPrefix(appSettings.getCompanyId()).plus('|')
            .plus(sale!!.registerName).plus('|')
            .plus(sale!!.invoiceNo)

    /**
     * Exactly one of the two flags is set, so the design can tell the profiles apart.
     */
    private fun applyExtraPropertiesForZohoPrintProfile(printMapData: MutableMap<String, Any>): MutableMap<String, Any> {
        if (appSettings.isZoho)
            printMapData["isZohoProperty"] = true
        else
            printMapData["isSellquick"] = true

        return printMapData;
    }

    /**
     * Zoho and SellQuick summaries are stored under different keys, so only one of them is ever
     * present.
     */
    private fun populateSaleSummary(printMapData: MutableMap<String, Any>): MutableMap<String, Any> {
        if (appSettings.isZoho)
            printMapData[ZOHO_SALES_SUMMARY] = ZohoSummary(this)
        else printMapData[SALES_SUMMARY] = Summary(this)
        return printMapData
    }

    /**
     * When no printer name is saved it reads as NONE, which is treated as a non-A4 printer. Only
     * the Zoho branch sets SPACING_HEIGHT and ITEM_QUANTITY_PADDING.
     */
    private fun addExtraParametersForDesign(printMapData: MutableMap<String, Any>): MutableMap<String, Any> {
        val printerName = AppPreferences.getString(context, "printer_name",NONE)
        if(!appSettings.isZoho){
            printMapData[TAX_BORDER_STYLE] = SOLID
            printMapData[PAYMENT_TITLE] = PrinterRepository.fetchPrintLabel("paymentDetails")
            printMapData[TAX_FONT_WEIGHT] = BOLD
            printMapData[ITEM_FONT_WEIGHT] = BOLD
            printMapData[PRINTMODE_SPACING]=""
            printMapData[TEXT_DECORATION]=""
            printMapData[PRINT_MODE_BORDER_VISIBILTY] = if(printerName==A4_PRINTER) SOLID_LINE else DASHED_LINE
            printMapData[TOTAL_BORDER_VISIBILITY] = NONE
            printMapData[CUSTOMER_INFO_BORDER] = if(printerName==A4_PRINTER) "" else DASHED_LINE
            printMapData[ITEM_TABLE_PADDING]="0px"
            printMapData[SALE_ITEM_HEADER_PADDING]="10px"
            printMapData[SALE_ITEM_ARRAY_PADDING]="10px"
            printMapData[TAX_TABLE_PADDING]="10px"
            printMapData[TOTAL_PADDING]="10px"
        }else{
            printMapData[TAX_BORDER_STYLE] = NONE
            printMapData[PAYMENT_TITLE] = ""
            printMapData[TAX_FONT_WEIGHT] = NORMAL
            printMapData[ITEM_FONT_WEIGHT] = NORMAL
            printMapData[PRINTMODE_SPACING]="30px"
            printMapData[TEXT_DECORATION]="underline"
            printMapData[PRINT_MODE_BORDER_VISIBILTY] = NONE
            printMapData[TOTAL_BORDER_VISIBILITY] = if(printerName==A4_PRINTER) SOLID_LINE else DASHED_LINE
            printMapData[CUSTOMER_INFO_BORDER] = if(printerName==A4_PRINTER) "" else DASHED_LINE
            printMapData[ITEM_TABLE_PADDING]= if(printerName==A4_PRINTER) "0px" else "10px"
            printMapData[SALE_ITEM_HEADER_PADDING]= if(printerName==A4_PRINTER) "15px" else "0px"
            printMapData[SALE_ITEM_ARRAY_PADDING]= if(printerName==A4_PRINTER) "15px" else "0px"
            printMapData[TAX_TABLE_PADDING]="10px"
            printMapData[TOTAL_PADDING]="10px"

            printMapData[SPACING_HEIGHT]="8px"
            printMapData[ITEM_QUANTITY_PADDING]="0px"

        }
        return printMapData
    }

    /**
     * For an order, "paymentDetails" is blanked. The payment rows and customer outstanding are
     * then always built from the current data.
     */
    private fun buildPaymentDetails(printDetails: MutableMap<String, Any>): MutableMap<String, Any> {
        if (order != null)
            printDetails["paymentDetails"] = ""
        printDetails[PAYMENT_DETAILS] = PaymentsBuilder().build(this)
        printDetails[CUSTOMER_OUSTANDING] = PaymentsBuilder().buildCustomerOutstanding(this)
        return printDetails
    }

    /**
     * fetchAllDetails forces full company info even when the "Company Information" customization
     * is hidden. When neither branch matches, COMPANY_INFO is left out of the map. The font weight
     * is always set.
     */
    fun buildCompanyDetails(fetchAllDetails: Boolean = false): MutableMap<String, Any> {
        val printMapData = HashMap<String, Any>()
        val location = locationRepository.location
        val organization = organizationsRepository.findFirst()
        val locationDetail = locationDetailRepository.locationDetail
        val unicodeOrganization = appContext.unicodeRepository().fetchUnicodeOrganization()
        val unicodeLocation = appContext.unicodeRepository().fetchUnicodeLocation()
        // Organization info is used only when the setting asks for it and an organization exists.
        // Otherwise the code falls back to the location.
        if (appSettings.companyInfoType == ORGANIZATION_INFO && organization != null) {
            printMapData[COMPANY_INFO] = OrganizationInfo(
                organization,
                unicodeOrganization,this
            )
        } else if (location != null) {
            // Without a location detail the shorter CompanyInfo form is used. An empty
            // CompanyInfo() means the section is hidden.
            if (locationDetail == null) {
                printMapData[COMPANY_INFO] =
                    if (showCustomization("Company Information", true) || fetchAllDetails)
                        CompanyInfo(location, unicodeLocation,this)
                    else
                        CompanyInfo()

            } else {
                printMapData[COMPANY_INFO] =
                    if (showCustomization("Company Information", true) || fetchAllDetails)
                        CompanyInfo(locationDetail, location, unicodeLocation,this)
                    else
                        CompanyInfo()
            }
        }
        if (!appSettings.isZoho)
            printMapData[COMPANY_DETAILS_FONT_WEIGHT] = "bold"
        else
            printMapData[COMPANY_DETAILS_FONT_WEIGHT] = "normal"

        return printMapData
    }

    companion object {
        private lateinit var COMPANY_INFO: String
        private lateinit var ORGANIZATION_INFO: String
        private lateinit var SALE_HEADERS: String
        private lateinit var SALE_ITEMS: String
        private lateinit var SALES_SUMMARY: String
        private lateinit var ZOHO_SALES_SUMMARY: String
        private lateinit var PAYMENT_DETAILS: String
        private lateinit var TAX_FONT_WEIGHT: String
        private lateinit var ITEM_FONT_WEIGHT: String
        private lateinit var SOLID: String
        private lateinit var NONE: String
        private lateinit var BOLD: String
        private lateinit var NORMAL: String
        private lateinit var PAYMENT_TITLE: String
        private lateinit var PRINT_MODE_BORDER_VISIBILTY: String
        private lateinit var TOTAL_BORDER_VISIBILITY: String
        private lateinit var SOLID_LINE: String
        private lateinit var DASHED_LINE: String
        private lateinit var A4_PRINTER: String
        private lateinit var TAX_BORDER_STYLE: String
        private lateinit var PRINTMODE_SPACING: String
        private lateinit var TEXT_DECORATION: String
        private lateinit var ITEM_TABLE_PADDING: String
        private lateinit var TOTAL_PADDING: String
        private lateinit var SPACING_HEIGHT: String
        private lateinit var ITEM_QUANTITY_PADDING: String
        private lateinit var SALE_ITEM_HEADER_PADDING: String
        private lateinit var SALE_ITEM_ARRAY_PADDING: String
        private lateinit var TAX_TABLE_PADDING: String
        private lateinit var CUSTOMER_INFO_BORDER: String
        private lateinit var COMPANY_DETAILS_FONT_WEIGHT: String

        private lateinit var BILL_SCAN_CODE: String
        private lateinit var BILL_SCAN_CODE_URL: String
        private lateinit var CUSTOMER_OUSTANDING: String
    }

}
