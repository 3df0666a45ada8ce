/*
 * Turns one sale, sale return or order into the data a bill print needs, and acts as the
 * PrintDataFetcher that the printer model builders are handed. A setPrintObject overload stores
 * the source document and a print mode; the accessors then read from sale first, then order, then
 * saleReturn. printAndOpenDrawer may ask the user first, then generatePrint chains
 * buildPrintDetails into one map for the HTML template and passes it to the print generator.
 * openPosPrint instead builds print tool data through printToolData, checks for a selected profile
 * in updatePrintDataAndCallPrint and prints with printBillForPosProfile. buildPrintProductHeader
 * must run before buildPrintLineItems, which reads the stored header.
 */
package com.rennero.sellquick

import android.content.Context
import com.example.printtoollibrary.PrintToolController
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Doctor
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeCustomer
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.peripherallibrary.PeripheralController
import com.rennero.sellquick.printer.models.PrintCustomer
import com.rennero.sellquick.printer.models.PrintProductHeader
import com.rennero.sellquick.printer.models.PrintTaxBuilder
import com.rennero.sellquick.repository.LocationDetailRepository
import com.rennero.sellquick.repository.LocationRepository
import com.rennero.sellquick.repository.OrganizationsRepository
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.services.BflService
import com.rennero.sellquick.services.EmailInvoiceService
import java.util.HashMap
import android.os.Build
import android.os.Bundle
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail
import com.rennero.sellquick.modals.PosPrintProfileSelectionFragment
import com.rennero.sellquick.peripherallibrary.PrintInputBundle
import com.rennero.sellquick.utils.AnalyticsUtils
import com.rennero.sellquick.utils.ProductHolder
import com.rennero.sellquick.wrappers.PrintToolCaller
import com.example.printtoollibrary.mappers.PrintModelMapper
import com.example.printtoollibrary.models.PrintModel
import com.rennero.sellquick.mappers.PrintMapper
import com.rennero.sellquick.models.ZohoSummary
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.printer.models.CompanyInfo
import com.rennero.sellquick.printer.models.OrganizationInfo
import com.rennero.sellquick.printer.models.PaymentsBuilder
import com.rennero.sellquick.printer.models.PrintHeaderBuilder
import com.rennero.sellquick.printer.models.SaleProductsBuilder
import com.rennero.sellquick.printer.models.Summary
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Organization
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UnicodeOrganization
import com.rennero.sellquick.models.SampleDesignTaxDetails
import com.rennero.sellquick.printer.models.TaxDetail
import com.rennero.sellquick.printer.models.TaxHeader
import com.rennero.sellquick.printer.models.TaxLineItem
import com.rennero.sellquick.utils.fetchLocalNumber
import java.text.DecimalFormat
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail
import com.rennero.sellquick.printer.models.PrintMatrixDetail
import com.rennero.sellquick.printer.models.PrintProduct
import com.rennero.sellquick.printer.models.PrintProductTax
import com.rennero.sellquick.printer.models.PrintSerialDetail
import com.rennero.sellquick.printer.models.PrintTotalSaleTax
import io.realm.RealmList
import com.rennero.library.utils.androidgftutils.Formatter
import com.rennero.sellquick.printer.models.PrintLineItem
import java.util.Currency
import com.rennero.sellquick.printer.models.PrintHeaders
import com.rennero.sellquick.printer.models.PrintPayment
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.sellquick.utils.toFormat
import com.rennero.synclibrary.mapper.JSONMapper
import java.util.Date
import kotlin.text.Charsets
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MainCategory
import com.rennero.sellquick.mappers.MatrixDetailsMapper
import io.realm.Realm

/**
 * Holds per-print state in mutable fields, so an instance describes one document at a time. The
 * setPrintObject overloads set one source field and never clear the other two, and the accessors
 * prefer sale, then order, then saleReturn.
 */
class SalesPrintHelper(private val appContext: AppContext) : PrintDataFetcher {

    /**
     * These collaborators are read once from appContext when the instance is created and are not
     * refreshed afterwards.
     */
    private val appSettings: AppSettings = appContext.appSettings()
    private val context: Context = appContext.applicationContext()
    private val peripheralController: PeripheralController = appContext.peripheralController()
    private val printerRepository: PrinterRepository = appContext.printerRepository()
    private val locationRepository: LocationRepository = appContext.locationRepository()
    private val locationDetailRepository: LocationDetailRepository = appContext.locationDetailRepository()
    private val organizationsRepository: OrganizationsRepository = appContext.organizationsRepository()
    /**
     * The tax builder receives this helper as its data source, so tax tables come from the same
     * sale, order or return the other accessors read.
     */
    private val printTaxBuilder = PrintTaxBuilder(appContext, this)
    /**
     * Keyed by bill type ("Sales", "Orders" or "SalesReturn"). printToolData fills an entry only
     * when the activity already has a selected profile for that bill type;
     * updatePrintDataAndCallPrint and isA4Print read it back.
     */
    var printToolDataRootMap: MutableMap<String, Any> = HashMap<String, Any>()
    private val emailInvoiceService: EmailInvoiceService = appContext.emailInvoiceService()
    private val bflService: BflService = appContext.bflService()
    /**
     * Defaults to "Sales", the same string printBillForPosProfile compares against to decide
     * whether email invoicing applies.
     */
    var billType: String = SALES
    /**
     * Assigned by printToolData only when the activity has no previously selected profile; reading
     * it before that throws UninitializedPropertyAccessException.
     */
    lateinit var printToolController: PrintToolController
    /**
     * Whether this lateinit map is initialized decides, in printToolData,
     * updatePrintDataAndCallPrint and isA4Print, which of the two print tool data sources is used.
     * Once set it stays set for this instance.
     */
    lateinit var printToolDataMap: MutableMap<String, Any>
    /**
     * "REPRINT" skips the confirmation dialogs and, with the Duplicate Copy customization, adds
     * the duplicate copy label in addPrintParameters.
     */
    var printType: String? = null

    /**
     * Most accessors dereference saleReturn with !! as the last fallback, so calling them before
     * any setPrintObject throws a NullPointerException.
     */
    private var sale: Sale? = null
    /**
     * customer, unicodeCustomer and doctor are assigned only in generatePrint; until it runs,
     * getCustomerName, the address getters and getDoctorName return empty strings.
     */
    private var customer: PrintCustomer? = null
    private var unicodeCustomer: UnicodeCustomer? = null
    private var taxTitle: String? = null
    private var saleReturn: SaleReturn? = null
    private var doctor: Sale_Doctor? = null
    private var order: Order? = null
    /**
     * Read by getCategoryInfo to decide which bill print branch may return category column text.
     */
    var shouldGetColumnData = false
    /**
     * Written by isSelectedCategoryEmpty and getCategoryColumnName immediately before each
     * getCategoryDetails call.
     */
    var shouldGetOnlyCategoryName: Boolean = false
    /**
     * Compared with "BillPrint" in getCategoryInfo; any other value sends every request to
     * MatrixDetailsMapper.categoryDisplayInfo.
     */
    var screenTypeForMatrixDetailInfo: String = ""
    /**
     * Set by setPrintObject to "Retail Invoice", "Sales Return" or "Sales Order".
     * buildPrintDetails dereferences it with !!, and addPrintParameters picks the heading label
     * from it.
     */
    var printMode: String? = null
    /**
     * Overwritten by every getCategoryDetails call with the matrix category id from the app
     * settings.
     */
    private var selectedCategoryId: String = ""
    /**
     * Holds the text returned by the most recent getCategoryColumnName call.
     */
    var matrixInfo: String = ""
    /**
     * Filled by buildPrintProductHeader or setPrintProductHeader. Which columns are non-null here
     * drives the column count, the blanking of total rows and the choice of line item layout.
     */
    private var printProductHeader: PrintProductHeader? = null
    var isCallFromPrintPreview = false

    /**
     * Bound to the activity context when the helper is created; updatePrintDataAndCallPrint uses
     * it to warn when no print profile is selected.
     */
    private var toast = CustomToast(appContext.activityContext() as Context)

    var printJsonString = ""

    /**
     * The cast throws when no header has been built or set yet, so call buildPrintProductHeader or
     * setPrintProductHeader first.
     */
    override fun getPrintProductHeader(): PrintProductHeader {
        return this.printProductHeader as PrintProductHeader
    }

    fun setPrintProductHeader(printProductHeader: PrintProductHeader?) {
        this.printProductHeader = printProductHeader
    }

    /**
     * Function-style accessors for the public shouldGetColumnData and shouldGetOnlyCategoryName
     * fields; they read and write the same fields as direct property access.
     */
    fun getShouldGetColumnDataValue(): Boolean {
        return shouldGetColumnData
    }

    fun setShouldGetColumnDataValue(shouldGetColumnData: Boolean) {
        this.shouldGetColumnData = shouldGetColumnData
    }

    fun getShouldGetOnlyCategoryNameValue(): Boolean {
        return shouldGetOnlyCategoryName
    }

    fun setShouldGetOnlyCategoryNameValue(shouldGetOnlyCategoryName: Boolean) {
        this.shouldGetOnlyCategoryName = shouldGetOnlyCategoryName
    }

    /**
     * Keys and CSS values written into the print data map that is rendered with
     * SalesBillPrint.html. Values such as "" and "none" serve as CSS display states: "" keeps a
     * section visible, while "none" hides it.
     */
    companion object {
        private var FEED_SIZE = "feedSize"
        private var PAPER_WIDTH = "paperWidth"
        private var NET_AMOUNT_MARGIN = "netAmountMargin"
        /**
         * Compared with the "printer_name" preference and with the peripheral controller's printer
         * name to switch between A4 and roll layouts.
         */
        private var A4_PRINTER = "A4 Printer"
        /**
         * INCH_WIDTH goes into buildAdditonalPrintParameters, while A4_WIDTH is written by
         * addParametersForA4Support for every printer.
         */
        private var INCH_WIDTH = "500px"
        private var A4_WIDTH = "675px"
        private var PRINT_TYPE = "printType"
        private var DUPLICATE_COPY_LABEL = "duplicateCopy"
        private var RETAIL_INVOICE = "Retail Invoice"
        private var INVOICE = "invoice"
        private var BILL_OF_SUPPLY = "billOfSupply"
        var COMPOSITION = "Composite"
        var REGULAR = "Regular"
        var SALES_ORDER = "Sales Order"
        private var SALES_RETURN = "Sales Return"
        private var RETAIL_INVOICE_LABEL = "retailInvoice"
        private var SALES_RETURN_LABEL = "salesReturn"
        private var SALES_ORDER_LABEL = "salesOrder"
        private var RECEIPTS_INVOICE_LABEL = "Receipts Invoice"
        /**
         * 0px feed for printers that cut on their own; 75px for the two printer names matched in
         * addPrintParameters, which leaves room to tear the paper by hand.
         */
        private var FEED_SIZE_FOR_AUTO_CUT = "0px"
        private var FEED_SIZE_FOR_MANUAL_CUT = "75px"
        private var GST_DISPLAY_STATE = "gstDisplayState"
        private var VAT_DISPLAY_STATE = "vatDisplayState"
        private var MAIN_DISPLAY_STATE = "mainDisplayState"
        private var TAX_BORDER_STYLE = "taxBorderStyle"
        private var SOLID = "solid"
        var NONE = "none"
        private var PRINT_MODE = "printMode"
        var CUSTOMER_EMAIL = "customerEmail"
        var INVOICE_NO = "invoiceNo"
        private var BORDER_STATUS = "borderStatus"
        /**
         * PRINT_MODE_BORDER_VISIBILTY, TOTAL_BORDER_VISIBILITY, CUSTOMER_INFO_BORDER and LINE_TYPE
         * get the solid rule on A4 and the dashed rule on other printers.
         */
        private var SOLID_LINE = "2px solid #000000"
        private var DASHED_LINE = "2px dashed #000000"
        private var LINE_TYPE = "lineType"
        private var LEFT_25PX = "25px"
        private var LEFT_0PX = "0px"
        private var SMALL_LOGO_WIDTH = "100px"
        private var MEDIUM_LOGO_WIDTH = "150px"
        private var LARGE_LOGO_WIDTH = "200px"
        private var LOGO_WIDTH = "logoWidth"
        private var LEFT_MARIGIN = "leftMarigin"
        private var BORDER_HEIGHT = "borderHeight"
        /**
         * The A4 page border is 275mm tall, and 270mm on API level 19 (see isKitKat and
         * addborderStatus).
         */
        private var BORDER_HEIGHT_FOR_SDK_ABOVE_19 = "275mm"
        private var DISPLAY_STATUS_SHOW = ""
        private var DISPLAY_STATUS_HIDE = "none"
        private var A4_FOOTER_STATUS = "A4FooterStatus"
        private var BORDER_HEIGHT_FOR_KITKAT = "270mm"
        private var FONTSIZE_BODY = "bodyFontSize"
        private var COMPANY_DETAILS_FONT_WEIGHT = "companyDetailsFontWeight"
        private const val FONT_WEIGHT = "fontWeight"
        private var COMPANY_INFO = "companyInfo"
        /**
         * Serves both as the companyInfoType value checked in buildCompanyDetails and as the map
         * key that addOrganizationDetails writes.
         */
        private var ORGANIZATION_INFO = "organization Info"
        private var SALE_HEADERS = "saleItemsHeader"
        private var SALE_ITEMS = "saleItemsArray"
        private var SALES_SUMMARY = "summary"
        private var ZOHO_SALES_SUMMARY = "zohoSummary"
        private var PAYMENT_DETAILS = "paymentArray"
        private var PAYMENT_TITLE = "paymentDetails"
        private var TAX_FONT_WEIGHT = "taxFontWeight"
        private var ITEM_FONT_WEIGHT = "itemFontWeight"
        private var PRINTMODE_SPACING = "printModeSpacing"
        private var TEXT_DECORATION = "textDecoration"
        private var PRINT_MODE_BORDER_VISIBILTY = "printModeBorderVisibility"
        private var TOTAL_BORDER_VISIBILITY = "totalBorderVisibility"
        private var CUSTOMER_INFO_BORDER = "customerInfoBorder"
        private var ITEM_TABLE_PADDING = "itemTablePadding"
        private var SALE_ITEM_HEADER_PADDING = "saleItemHeaderPadding"
        private var SALE_ITEM_ARRAY_PADDING = "saleItemArrayPadding"
        private var TAX_TABLE_PADDING = "taxTablePadding"
        private var TOTAL_PADDING = "totalPadding"
        private var SPACING_HEIGHT = "spacingHeight"
        private var ITEM_QUANTITY_PADDING = "itemQuantityPadding"
        private var SAMPLE_DESIGN_TAX_VALUES = "taxValues"
        private var SAMPLE_DESIGN_TAX_KEYS = "taxKeys"
        private var BILL_SCAN_CODE = "billScanCode"
        private var BILL_SCAN_CODE_URL = "billScanCodeUrl"
        private var BOLD = "bold"
        private var NORMAL = "normal"
        private var CUSTOMER_OUSTANDING = "customerOutstanding"
        private var GST_TAX_HEADER = "taxHeader"
        private var VAT_TAX_HEADER = "vatTaxHeader"
        private var GST_TAX_LINE_ITEMS = "taxLineItems"
        private var VAT_TAX_LINE_ITEMS = "vatTaxLineItems"
        private var SALES = "Sales"
        /**
         * Payment type matched exactly, case included, by getCreditSaleAmount.
         */
        private var CREDIT_SALE = "CREDIT SALE"
        /**
         * PrintLineItem type value that marks a matrix item for grouping and totals in
         * getUniqueSaleProductsList.
         */
        private var MATRIX = "Matrix"
        private var TOTAL = "Total"
        private var BILL_PRINT = "BillPrint"
        private var THANK_YOU_AND_VISIT_AGAIN = "thankYouAndVisitAgain"

        /**
         * Default for the "PRINT_PROFILE_ID" preference. Profile id 3 is the only value for which
         * addOrganizationDetails adds organization info.
         */
        private const val PRINT_PROFILE_ID_DEFAULT_VALUE = 1
        private const val UNICODE_KOT_SEARCH_ID = 3
    }

    /**
     * Each secondary constructor delegates to the primary one and discards its extra arguments.
     * The fields are still read from appContext, so the repositories and controllers passed here
     * are not the ones used.
     */
    constructor(appContext: AppContext,
                peripheralController: PeripheralController,
                printerRepository: PrinterRepository,
                emailInvoiceService: EmailInvoiceService,
                bflService: BflService) : this(appContext)

    constructor(
        appContext: AppContext,
        appSettings: AppSettings,
        context: Context,
        peripheralController: PeripheralController,
        locationRepository: LocationRepository,
        locationDetailRepository: LocationDetailRepository,
        organizationsRepository: OrganizationsRepository
    ) : this(appContext)

    constructor(
        appContext: AppContext,
        appSettings: AppSettings,
        context: Context,
        organizationsRepository: OrganizationsRepository,
        printTaxBuilder: PrintTaxBuilder
    ) : this(appContext)

    constructor(appContext: AppContext, appSettings: AppSettings) : this(appContext)

    constructor(
        appContext: AppContext,
        appSettings: AppSettings,
        peripheralController: PeripheralController,
        organizationsRepository: OrganizationsRepository
    ) : this(appContext)

    /**
     * True only on API level 19 exactly; addborderStatus uses it to pick the shorter A4 border
     * height.
     */
    private val isKitKat: Boolean
        get() = Build.VERSION.SDK_INT == 19

    /**
     * Returns this so that a call like setPrintObject(sale).printAndOpenDrawer(...) can be
     * chained; the print mode selects the retail invoice heading.
     */
    fun setPrintObject(sale: Sale): SalesPrintHelper {
        this.sale = sale
        printMode = RETAIL_INVOICE
        return this
    }

    /**
     * The sale return mode makes getCustomerOutstanding and getCustomerOutstandingAmount subtract
     * the credit sale amount instead of adding it.
     */
    fun setPrintObject(saleReturn: SaleReturn): SalesPrintHelper {
        this.saleReturn = saleReturn
        printMode = SALES_RETURN
        return this
    }

    /**
     * The order mode makes the payment accessors return empty or null and uses orderRefNo as the
     * invoice number.
     */
    fun setPrintObject(order: Order): SalesPrintHelper {
        this.order = order
        printMode = SALES_ORDER
        return this
    }

    /**
     * Returns the outcome of generatePrint when it prints at once. When it shows the confirmation
     * dialog it returns false right away, and the user's choice is handled later in the dialog
     * callbacks.
     */
    fun printAndOpenDrawer(printType: String, isEmailInvoice: Boolean, openCashDrawer:Boolean?): Boolean {
        this.printType = printType
        // The "CNFPRT" configuration switch together with the printer repository setting decides
        // whether the user is asked before printing.
        val isPrintConfigEnabled = appContext.configurationFactory().configForKey("CNFPRT").switchValue()
        // A reprint never asks; it goes straight to generatePrint with printing enabled.
        if (printType != "REPRINT") {
            val isPrinterEnabled = printerRepository.isPrinterEnabled()
            if (isPrinterEnabled && isPrintConfigEnabled) {
                val dialog = MaterialDialog.Builder(appContext.activityContext() as Context)
                        .title(R.string.print_bill)
                        .content(R.string.do_you_want_to_print)
                        .positiveText(appContext.activityContext().fetchString(R.string.yes))
                        .negativeText(appContext.activityContext().fetchString(R.string.no))
                        .onPositive { _,_ ->
                            generatePrint(openCashDrawer, isEmailInvoice, true)
                        }
                        .onNegative { _,_ ->
                            if (emailInvoiceService.isEmailInvoiceEnabled() || bflService.shouldSendBflInvoice()) {
                                // Declining still builds the print data with shouldPrint false,
                                // but only when email invoicing is on or bflService reports an
                                // invoice to send, so those outputs go out without paper.
                                generatePrint(openCashDrawer, isEmailInvoice, false)
                            }
                        }
                        .positiveColorRes(R.color.colorAccent)
                        .negativeColorRes(R.color.colorSecondaryAccent)
                        .show()
                // isAllCaps false keeps the button labels in the case given by the string
                // resources instead of upper-casing them.
                val positiveBtn = dialog.getActionButton(DialogAction.POSITIVE)
                positiveBtn.isAllCaps = false
                val negativeBtn = dialog.getActionButton(DialogAction.NEGATIVE)
                negativeBtn.isAllCaps = false
                // The dialog result arrives asynchronously, so this false doesn't tell the caller
                // whether anything was printed.
                return false
            }
        }
        return generatePrint(openCashDrawer, isEmailInvoice, true)
    }

    fun openPosPrint(printType: String, billType: String) {
        // the print tool's data and model of this bill, as the designed print reads them
        ProductHolder.instance().setPrintModel(printToolData(billType))
        // The print model is stored in ProductHolder before any checks, so it is built even when
        // nothing ends up printed.
        this.printType = printType
        val isPrintConfigEnabled = appContext.configurationFactory().configForKey("CNFPRT").switchValue()
        // The variable is named isPOSPrintEnabled, but its value comes from the email invoice
        // setting.
        val isPOSPrintEnabled = appContext.emailInvoiceService().isEmailInvoiceEnabled()

        // With neither the printer repository nor the email invoice setting enabled, the method
        // returns without any dialog or print.
        if (printerRepository.isPrinterEnabled() || isPOSPrintEnabled) {
            // The dialog appears only for a non-reprint when both the "CNFPRT" switch and the
            // email invoice setting are on; otherwise the else branch prints without asking.
            if (printType != "REPRINT" && isPrintConfigEnabled && isPOSPrintEnabled) {

                MaterialDialog.Builder(appContext.activityContext() as Context)
                        .title(R.string.print_bill)
                        .content(R.string.do_you_want_to_print)
                        .positiveText(appContext.activityContext().fetchString(R.string.yes))
                        .negativeText(appContext.activityContext().fetchString(R.string.no))
                        .onPositive { _, _ ->

                            //Validate Print Profile flow
                            val isUploadSuccess = updatePrintDataAndCallPrint(billType, "billing")

                            // A false result means no print profile is configured for this bill
                            // type; the toast has already been shown, so the dialog closes without
                            // printing.
                            if (!isUploadSuccess) {
                                return@onPositive
                            }
                            printBillForPosProfile(billType)
                        }
                        .onNegative { _, _ -> }
                        .positiveColorRes(R.color.colorAccent)
                        .negativeColorRes(R.color.colorSecondaryAccent)
                        .show()

            } else if (appContext.printerRepository().isPrinterEnabled() || isPOSPrintEnabled) {
                // Same validation as in the dialog path; the "billing" usage makes an empty
                // profile list raise the toast.
                val isUploadSuccess = updatePrintDataAndCallPrint(billType, "billing")
                if (!isUploadSuccess) {
                    return
                }
                printBillForPosProfile(billType)
            }
        }
    }

    /**
     * Checks that the bill type's data carries at least one PrintProfileDetail and then publishes
     * the whole print tool data to ProductHolder; printing itself is left to
     * printBillForPosProfile. The source is printToolDataRootMap when printToolDataMap is
     * initialized, otherwise the controller's repository.
     */
    fun updatePrintDataAndCallPrint(billType: String, usage: String): Boolean {
        if(this::printToolDataMap.isInitialized) {
            val printJson = printToolDataRootMap[billType] as LinkedHashMap<String, Any?>
            // A missing "PrintProfileDetail" entry makes the !! throw a NullPointerException,
            // whereas an empty list is reported and yields false.
            val printProfileDetailList = (printJson["PrintProfileDetail"] as ArrayList<PrintProfileDetail>?)!!

            //Validate O Size for PrintProfileDetails
            if (printProfileDetailList.isEmpty()) {
                // In the "print_preview" usage the empty case returns false without a toast.
                if (usage != "print_preview")
                    toast.alertToast("Please Select Any one profile for $billType to print")
                return false
            }

            val productHolder = ProductHolder.instance()
            // The whole root map is handed over, not just the entry for this bill type.
            productHolder.setPrintToolData(printToolDataRootMap)
        }else {
            // Taken when printToolData went through the controller route; the bill type must be
            // present in the repository data, or the cast fails.
            val printJson = printToolController.printToolRepository().getPrintToolData()[billType] as LinkedHashMap<String, Any?>
            val printProfileDetailList = (printJson["PrintProfileDetail"] as ArrayList<PrintProfileDetail>?)!!

            //Validate O Size for PrintProfileDetails
            if (printProfileDetailList.isEmpty()) {
                if (usage != "print_preview")
                    toast.alertToast("Please Select Any one profile for $billType to print")
                return false
            }

            val productHolder = ProductHolder.instance()
            productHolder.setPrintToolData(printToolController.printToolRepository().getPrintToolData())
        }
        return true
    }

    /**
     * Configures a PrintToolCaller, lets it design and print the bill, and posts one analytics
     * event holding the elapsed time and product count.
     */
    fun printBillForPosProfile(billType: String) {
        var metadata = HashMap<String, String>()
        val startPrintTime = System.currentTimeMillis()
        val printToolCaller = PrintToolCaller(appContext)
        if (billType == SALES)
            // Email invoicing is passed on only for "Sales" bills; order and sales return bills
            // keep the caller's default.
            printToolCaller.isEmailInvoiceEnabled = appContext.emailInvoiceService().isEmailInvoiceEnabled()
        printToolCaller.printType = "BILL_PRINT"
        printToolCaller.customerEmail = customerEmail
        // The metadata map returned by the caller replaces the empty one created above, and the
        // timing and count keys are then added to it.
        metadata = printToolCaller.initializeDataForPrintToolCall(invoiceNoWithoutPrefix)

        printToolCaller.makePrintDesignAndPrint()

        // The elapsed time covers everything from creating the caller until
        // makePrintDesignAndPrint returns.
        val endPrintTime = System.currentTimeMillis() - startPrintTime
        metadata["eventName"] = "pos_print_data_event"
        metadata["printTimeInMillis"] = endPrintTime.toString()
        // totalProducts reads sale, then order, then saleReturn with !!, so a helper with no
        // source set throws here.
        metadata["totalProductCount"] = totalProducts
        AnalyticsUtils.postLogIntoFirebase(metadata)
    }

    /**
     * The first customer's email, or "" when there is no sale, no customer or a null email. Orders
     * and sales returns always give "".
     */
    val customerEmail: String
        get() {
            var emailId = ""
            sale?.let {
                if (sale!!.customers.isNotEmpty()) {
                    emailId = sale!!.customers.first()!!.email ?: ""
                }
            }
            return emailId
        }

    /**
     * Shows PosPrintProfileSelectionFragment for the given bill type and hands it the handler,
     * which is called with the selection result. commitAllowingStateLoss lets the transaction run
     * even after the activity has saved its state, at the risk of the dialog not being restored.
     */
    fun selectProfileForPrinting(billType: String, handler: CompletionHandler<Boolean>?) {
        val posPrintProfileSelectionDialog = PosPrintProfileSelectionFragment()
        posPrintProfileSelectionDialog.profileSelectionHandler = handler
        val bundle = Bundle()
        bundle.putString("billType", billType)
        posPrintProfileSelectionDialog.arguments = bundle

        val activity = appContext.activityContext()
        activity.supportFragmentManager.beginTransaction()
                .add(posPrintProfileSelectionDialog, "")
                .commitAllowingStateLoss()
    }

    /**
     * Picks the first customer and doctor, fetches the unicode customer, builds the print data and
     * hands it to the print generator. With shouldPrint false the data is still built and passed
     * on, for email or other invoice delivery.
     */
    private fun generatePrint(openCashDrawer: Boolean?, isEmailInvoice: Boolean, shouldPrint:Boolean): Boolean {
        customer = if (customers.isNotEmpty()) customers.first() else null
        doctor = if (doctors.size > 0) doctors.first() else null
        unicodeCustomer = customer?.let { appContext.unicodeRepository().findUnicodeCustomer(it.customerId) }
        val activity = appContext.activityContext()
        // printerAvailable is true only when the controller's printer name is "A4 Printer",
        // ignoring case, so the waiting spinner is shown only for other enabled printers.
        val printerAvailable = appContext.peripheralController().printerName().equals("A4 Printer", true)

        // If the repository reports the printer disabled while printing was requested, it returns
        // false before building anything.
        if (printerRepository.isPrinterEnabled() && shouldPrint) {
            if (appContext.peripheralController().isPrinterEnabled() && printerAvailable.not()) {
                // The spinner stays for at most 30000 ms, which is 30 seconds, before showing its
                // timeout message.
                activity.nullSafeSpinner.hudWithTimeOut("Please wait", "Printing bill", 30000, "Timeout", "during printing")
            }
        } else if(shouldPrint){
            return false
        }

        val printGenerator = peripheralController.printGenerator()
        val printData = buildPrintDetails()
        // Adds the customer email and invoice number under "emailInvoiceData".
        updateEmailInvoiceData(printData)
        val storeCSS = AppContext.loadFileFromAsset("printResources/SalesBillPrint.html")

        // The additional parameters carry the roll values (paperWidth 500px, netAmountMargin
        // 11.5rem, leftMarigin 0px) under the same keys that addParametersForA4Support already
        // filled with A4 values in printData.
        return printGenerator.printAndOpenDrawer(PrintInputBundle(printData,
                storeCSS,
                buildAdditonalPrintParameters(),
                shouldPrint,
                isEmailInvoice,
                openCashDrawer))
    }

    fun isA4Print(billType: String): Boolean {
        //isA4Print is used to check if selected profile is A4 or Roll
        if (this::printToolDataMap.isInitialized) {
            // The !! throws when the root map has no entry for this bill type.
            val printJson = (printToolDataRootMap[billType] as MutableMap<String, Any?>?)!!
            val printProfileDetailList = printJson["PrintProfileDetail"] as List<PrintProfileDetail>

            // An empty profile list counts as not A4; otherwise only the first profile's form name
            // is checked, so any name other than "Roll" counts as A4.
            return !printProfileDetailList.isEmpty() && printProfileDetailList.first().getFormName() != "Roll"
        }else {
            val printJson = printToolController.printToolRepository().getPrintToolData()[billType] as MutableMap<String, Any?>
            val printProfileDetailList = printJson["PrintProfileDetail"] as List<PrintProfileDetail>

            return !printProfileDetailList.isEmpty() && printProfileDetailList.first().getFormName() != "Roll"
        }
    }

    /**
     * True when isZoho is set, or when the "Print Type" preference equals its own default value,
     * so an unset preference also counts as true.
     */
    val isPrintTypeSellQuick: Boolean
        get() =
            appSettings.isZoho || AppPreferences.getString(
                appContext.applicationContext(), "Print Type",
                "Sellquick Print"
            ).equals("Sellquick Print")

    fun isPrintToolDataMapInitialized(): Boolean = this::printToolDataMap.isInitialized

    /**
     * For "Sales", "Orders" and "SalesReturn" it either asks appContext.updatePrintToolData for a
     * controller, when the activity has no profile selected yet, or reuses the activity's cached
     * data for that bill type and maps a fresh "PrintModel" into it. Any other bill type refreshes
     * nothing and reuses whatever source is already set.
     */
    fun printToolData(billType: String): PrintModel {
        if (billType == "Sales") {
            if (appContext.activityContext().previousSelectedSaleProfile == null) {
                printToolController = appContext.updatePrintToolData(this, billType)
            } else {
                printToolDataMap = appContext.activityContext()
                    .saleData[billType] as HashMap<String, Any>
                // PrintMapper reads this helper's accessors, and its result is written back into
                // the same map that printToolDataRootMap then holds.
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

        // Because printToolDataMap never becomes uninitialized again, a later call that takes the
        // controller route still returns the model from the previously cached map.
        return if (this::printToolDataMap.isInitialized) {
            PrintModelMapper().mapPrintToolDataToPrintModel(printToolDataMap["PrintModel"] as MutableMap<String, Any>)
        } else {
            val printToolData =
                printToolController.printToolRepository().getPrintToolData()[billType] as MutableMap<String, Any>
            PrintModelMapper().mapPrintToolDataToPrintModel(
                printToolData["PrintModel"] as MutableMap<String, Any>
            )
        }
    }

    /**
     * Writes customer email and invoice number for email delivery; with no sale both fall back, to
     * "" and to 0.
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
        // The sale's invoice number is converted with toInt, while order and sales return numbers
        // are not used, so those prints send 0.
        printModelEmailInvoiceDataMap["invoiceNo"] = sale?.invoiceNo?.toInt()?:0
        printData["emailInvoiceData"] = printModelEmailInvoiceDataMap
    }

    /**
     * Later steps overwrite earlier ones where keys are shared, so order matters. The labels come
     * first, and the company details, header, products, summary, tax, design, A4, print,
     * organization, header and footer, flag and scan code entries are added on top of them.
     */
    private fun buildPrintDetails(): MutableMap<String, Any> {
        var printMapData: MutableMap<String, Any> = HashMap()
        val printLabels = peripheralController.fetchPrintLabels()
        printMapData.putAll(printLabels)
        printMapData.putAll(buildCompanyDetails())
        // printMode!! throws when no setPrintObject overload was called. The header builder
        // returns a map that replaces printMapData.
        printMapData = PrintHeaderBuilder(appContext, this, printMode!!).build(context, printMapData)

        // SaleProductsBuilder receives this helper, so the item header and item rows come from the
        // accessors defined further down.
        val saleProductsBuilder = SaleProductsBuilder()
        printMapData[SALE_HEADERS] = saleProductsBuilder.buildHeader(this)
        printMapData[SALE_ITEMS] = saleProductsBuilder.buildProducts(this)
        printMapData = populateSaleSummary(printMapData)
        // Non-isZoho prints get payments, the full GST or VAT tables and bold styling; isZoho
        // prints get no payment entries and only the flat GST key and value lists from
        // addTaxDetailsForSampleDesign.
        printMapData =
            if (!appSettings.isZoho)
                addExtraParametersForDesign(addTaxDetails(buildPaymentDetails(printMapData)))
            else
                addExtraParametersForDesign(addTaxDetailsForSampleDesign(printMapData))

        // Runs for every printer, so paperWidth, netAmountMargin, leftMarigin and the logo width
        // always hold A4 values in this map.
        printMapData = addParametersForA4Support(printMapData)

        printMapData = addPrintParameters(printMapData)
        printMapData = addOrganizationDetails(printMapData)
        printMapData = addHeaderAndFooter(printMapData)
        printMapData = applyExtraPropertiesForZohoPrintProfile(printMapData)
        // The scan code step runs last; it adds keys only when enabled and a sale is set.
        printMapData = addBillScanCodeMap(printMapData)
        return printMapData
    }

    /**
     * Adds nothing unless the "Bill Scan Code" customization is on and a sale is set; the URL
     * entry is always the fixed name "barcode.jpg".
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
     * Joins company prefix, register name and invoice number with '|'; for example, prefix "AB",
     * register "R1" and invoice 42 give "AB|R1|42". It needs a sale.
     */
    private fun constructBillScanCode(): String =
        locationRepository.findCompanyPrefix(appSettings.getCompanyId()).plus('|')
            .plus(sale!!.registerName).plus('|')
            .plus(sale!!.invoiceNo)

    /**
     * Exactly one of the two flags is set; the other key stays absent, not false.
     */
    private fun applyExtraPropertiesForZohoPrintProfile(printMapData: MutableMap<String, Any>): MutableMap<String, Any> {
        if (appSettings.isZoho)
            printMapData["isZohoProperty"] = true
        else
            printMapData["isSellquick"] = true

        return printMapData;
    }

    /**
     * The two summary kinds go under different keys ("zohoSummary" and "summary"), so only one of
     * them is ever present.
     */
    private fun populateSaleSummary(printMapData: MutableMap<String, Any>): MutableMap<String, Any> {
        if (appSettings.isZoho)
            printMapData[ZOHO_SALES_SUMMARY] = ZohoSummary(this)
        else printMapData[SALES_SUMMARY] = Summary(this)
        return printMapData
    }

    private fun addExtraParametersForDesign(printMapData: MutableMap<String, Any>): MutableMap<String, Any> {
        // The preference defaults to "none", so an unset printer name is treated like a roll
        // printer in every comparison below.
        val printerName = AppPreferences.getString(context, "printer_name",NONE)
        if(!appSettings.isZoho){
            printMapData[TAX_BORDER_STYLE] = SOLID
            printMapData[PAYMENT_TITLE] = PrinterRepository.fetchPrintLabel("paymentDetails")
            printMapData[TAX_FONT_WEIGHT] = BOLD
            printMapData[ITEM_FONT_WEIGHT] = BOLD
            printMapData[PRINTMODE_SPACING]=""
            printMapData[TEXT_DECORATION]=""
            // For non-isZoho prints, the border around the print mode heading follows the printer:
            // solid on A4, dashed otherwise.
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
            // isZoho prints hide the heading border and draw the line on the total instead.
            printMapData[TOTAL_BORDER_VISIBILITY] = if(printerName==A4_PRINTER) SOLID_LINE else DASHED_LINE
            printMapData[CUSTOMER_INFO_BORDER] = if(printerName==A4_PRINTER) "" else DASHED_LINE
            // On A4 the item table has no padding and the header and row cells get 15px; on roll
            // printers it is the other way round, with 10px table padding and 0px cells.
            printMapData[ITEM_TABLE_PADDING]= if(printerName==A4_PRINTER) "0px" else "10px"
            printMapData[SALE_ITEM_HEADER_PADDING]= if(printerName==A4_PRINTER) "15px" else "0px"
            printMapData[SALE_ITEM_ARRAY_PADDING]= if(printerName==A4_PRINTER) "15px" else "0px"
            printMapData[TAX_TABLE_PADDING]="10px"
            printMapData[TOTAL_PADDING]="10px"

            // spacingHeight and itemQuantityPadding are only written for isZoho, so non-isZoho
            // prints leave these keys absent.
            printMapData[SPACING_HEIGHT]="8px"
            printMapData[ITEM_QUANTITY_PADDING]="0px"

        }
        return printMapData
    }

    /**
     * Both builders receive this helper. For orders getPrintPayments returns an empty list, and
     * getCreditSaleAmount gives 0.0.
     */
    private fun buildPaymentDetails(printDetails: MutableMap<String, Any>): MutableMap<String, Any> {
        if (order != null)
            printDetails["paymentDetails"] = ""
        printDetails[PAYMENT_DETAILS] = PaymentsBuilder().build(this)
        printDetails[CUSTOMER_OUSTANDING] = PaymentsBuilder().buildCustomerOutstanding(this)
        return printDetails
    }

    /**
     * Returns a fresh map with "companyInfo" and the company details font weight. With
     * fetchAllDetails true, the "Company Information" customization is ignored and full details
     * are always built.
     */
    fun buildCompanyDetails(fetchAllDetails: Boolean = false): MutableMap<String, Any> {
        val printMapData = HashMap<String, Any>()
        val location = locationRepository.location
        val organization = organizationsRepository.findFirst()
        val locationDetail = locationDetailRepository.locationDetail
        val unicodeOrganization = appContext.unicodeRepository().fetchUnicodeOrganization()
        val unicodeLocation = appContext.unicodeRepository().fetchUnicodeLocation()
        // Organization info is used only when companyInfoType is "organization Info" and an
        // organization row exists; otherwise the location is used.
        if (appSettings.companyInfoType == ORGANIZATION_INFO && organization != null) {
            printMapData[COMPANY_INFO] = OrganizationInfo(
                organization,
                unicodeOrganization,this
            )
        } else if (location != null) {
            // Without a location detail row, CompanyInfo is built from the location alone; with
            // it, the detail row is passed in as well. When the customization is off (its default
            // is on), an empty CompanyInfo() is stored instead.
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
        // When neither the organization case nor a location applies, no "companyInfo" entry is
        // written, but the font weight key always is.
        if (!appSettings.isZoho)
            printMapData[COMPANY_DETAILS_FONT_WEIGHT] = "bold"
        else
            printMapData[COMPANY_DETAILS_FONT_WEIGHT] = "normal"

        return printMapData
    }

    /**
     * Writes layout values for A4. Only lineType, the body font size, the item border keys and the
     * border status depend on the printer name; paperWidth 675px, netAmountMargin 15.25rem and
     * leftMarigin 25px are set for every printer.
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
        // "Small" gives 100px and "Medium" gives 150px; any other value, including an unset size,
        // gives the 200px large logo.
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

    /**
     * Roll printer layout values, returned in a new map that generatePrint passes alongside the
     * main print data.
     */
    fun buildAdditonalPrintParameters(): MutableMap<String, Any> {
        val parameters: MutableMap<String, Any> = HashMap<String, Any>()
        parameters[PAPER_WIDTH] = INCH_WIDTH
        parameters[NET_AMOUNT_MARGIN] = "11.5rem"
        parameters[LEFT_MARIGIN] = LEFT_0PX
        return parameters
    }

    private fun addFontSizeAndItemTableStatus(
        parameters: MutableMap<String, Any>,
        printerName: String
    ): MutableMap<String, Any> {
        // A4 uses a 15px body font with no item borders and hides the item top line; roll printers
        // use 20px, a 3px dashed item border and show the top line.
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
        // On roll printers the footer is shown only when the "Signature" customization is on (its
        // default is off), and the page border is hidden.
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
            // On A4 both footer and border are shown, and the border height is 270mm on API level
            // 19 and 275mm otherwise.
            if (isKitKat) {
                parameters[BORDER_HEIGHT] = BORDER_HEIGHT_FOR_KITKAT
            } else {
                parameters[BORDER_HEIGHT] = BORDER_HEIGHT_FOR_SDK_ABOVE_19
            }
        }
        return parameters
    }

    /**
     * Three outcomes are possible: GST with entries fills the GST header and line items, any other
     * non-empty tax map fills the VAT line items, and an empty map hides the whole tax section.
     * The VAT header is written in every case.
     */
    private fun addTaxDetails(parameters: MutableMap<String, Any>): MutableMap<String, Any> {
        val taxMap: HashMap<Long, HashMap<String, TaxDetail>> =
            printTaxBuilder.calculate(taxType)
        // "" shows a section, "none" hides it
        var gstDisplayState = "none"
        var vatDisplayState = "none"
        var mainDisplayState = ""
        // The GST branch shows only the GST section; the VAT branch shows only the VAT section;
        // both leave mainDisplayState "".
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
            // VAT line items come directly from the tax detail list, with isGvat choosing the VAT
            // variant, and their percentages and amounts are passed through fetchLocalNumber.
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
     * A reduced form of addTaxDetails that writes only the GST line items into the map given; a
     * null map is returned as null, and non-GST or empty taxes leave the map unchanged.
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

    /**
     * isZoho prints show taxes only for GST; any other tax type leaves the tax keys out entirely.
     */
    private fun addTaxDetailsForSampleDesign(parameters: MutableMap<String, Any>): MutableMap<String, Any> {
        val taxMap: HashMap<Long, HashMap<String, TaxDetail>> =
            printTaxBuilder.calculate(taxType)
        if (taxType == "GST" && taxMap.size != 0) {
            buildTax(taxMap, parameters)
        }
        return parameters
    }

    /**
     * Flattens the nested tax map into two parallel lists, one of tax names and one of formatted
     * values, in the order the HashMaps iterate. A tax name that appears under several outer keys
     * is added once for each.
     */
    private fun buildTax(
        rootTaxMap: HashMap<Long, HashMap<String, TaxDetail>>,
        parameters: MutableMap<String, Any>
    ): MutableMap<String, Any> {
        val taxkeys: MutableList<String> = ArrayList()
        val taxDetails: MutableList<SampleDesignTaxDetails> = ArrayList()
        for (key in rootTaxMap.keys) {
            val taxMap = rootTaxMap[key]
            for ((key1, value) in taxMap!!) {
                val taxDetailSampleDesig = SampleDesignTaxDetails()
                // The amount is first fixed to two decimals and then passed to the currency
                // formatter; a tax amount of 4.5 becomes "4.50" before formatting.
                taxDetailSampleDesig.taxAmountSampleDesign = GftCurrencyFormatter.format(
                    DecimalFormat("0.00").format(value.taxAmount.toDouble())
                )
                // The percentage is wrapped as text; a value of 9 gives "(9%)".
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
     * Changes the given TaxLineItem objects in place (the taxable amount and every nested detail)
     * and returns the same list.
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
     * Each TaxDetail is changed in place; the returned list is new but holds the same objects.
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

    /**
     * Sets the paper feed, the duplicate copy label and the heading shown under the "printMode"
     * key.
     */
    fun addPrintParameters(map: MutableMap<String, Any>): MutableMap<String, Any> {
        val printerName = AppPreferences.getString(context, "printer_name", NONE)
        var feedSize = FEED_SIZE_FOR_AUTO_CUT
        // Only these two printer names, compared ignoring case, get the 75px feed; every other
        // printer, the default "none" included, gets 0px.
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
        // The duplicate copy label appears only for a reprint when the "Duplicate Copy"
        // customization is on, which is its default.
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
        // The heading is stored under the key "printMode", which is the string value of
        // PRINT_MODE.
        val printRetailInvoice = PRINT_MODE
        if (!appSettings.isZoho) {
            var printInvoice = ""
            // With "Print Heading" off the heading is "", whatever the print mode.
            if (showCustomization("Print Heading", true)) {
                printInvoice = if (printMode == RETAIL_INVOICE) {
                    // A non-empty salesPrintLabel from the settings replaces the standard retail
                    // invoice label, for sales only.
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
                    // A print mode other than the three set by setPrintObject, including null,
                    // gives the literal "Receipts Invoice".
                    RECEIPTS_INVOICE_LABEL
                }
            }
            map[printRetailInvoice] = printInvoice
        } else {
            // For isZoho the heading label key comes from the organization's GST registration
            // type.
            val printOrg = PrinterRepository.fetchPrintLabel(getPrintModeBasedOnOrgType())
            map[printRetailInvoice] = printOrg
        }
        return map
    }

    /**
     * "Composite" registration gives "billOfSupply". "Regular" gives it too when the sale is GST
     * exempted. Everything else gives "invoice". The sale is dereferenced only in the "Regular"
     * case.
     */
    private fun getPrintModeBasedOnOrgType(): String {
        return if (LocationRepository.getOrgGstRegType(appContext, true) != COMPOSITION) {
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
        // Organization info is added only when the base product name matches the one literal
        // below, ignoring case, and the stored profile id is 3. It is skipped when companyInfoType
        // already puts organization info into "companyInfo".
        val profile_id = AppPreferences.getInteger(context, "PRINT_PROFILE_ID", PRINT_PROFILE_ID_DEFAULT_VALUE)

        val isSellquickSaasInstall = (appSettings.baseProductName ?: "").equals("TruePOS SaaS 6", ignoreCase = true)
        if (isSellquickSaasInstall && profile_id == UNICODE_KOT_SEARCH_ID) {
            val organization: Organization? = organizationsRepository.findFirst()
            val unicodeOrganization: UnicodeOrganization? = appContext.unicodeRepository().fetchUnicodeOrganization()
            if (organization != null && appSettings.companyInfoType != "organization Info")
                parameters[ORGANIZATION_INFO] = OrganizationInfo(organization, unicodeOrganization,this)
        }
        return parameters
    }

    /**
     * Empty header or footer settings leave their keys absent; non-empty ones have newlines turned
     * into <br> for the HTML template.
     */
    fun addHeaderAndFooter(map: MutableMap<String, Any>): MutableMap<String, Any> {
        val header = appSettings.salesPrintHeader
        val footer = appSettings.salesPrintFooter
        if (header != "") map["printHeader"] =
            header.replace("\n", "<br>")
        if (footer != "") map["printFooter"] =
            footer.replace("\n", "<br>")
        // The thank-you label is shown by default and becomes "" only when that customization is
        // turned off.
        map["thankYouAndVisitAgain"] = if (showCustomization(
                "thankYouAndVisitAgain",
                true
            )
        ) PrinterRepository.fetchPrintLabel(THANK_YOU_AND_VISIT_AGAIN) else ""
        return map
    }

    /**
     * Builds a print label key from a payment type by trimming, removing spaces, lowercasing and
     * capitalizing the first letter; "Credit Card" becomes "paymentCreditcard".
     */
    private fun getPaymentLanguageKey(paymentType: String): String {
        val insertingPayload = paymentType.trim().replace(" ", "").lowercase()
        return "payment${insertingPayload.capitalize()}"
    }

    /**
     * isGvat wins over the document's own tax type. Otherwise the type of sale, order or sale
     * return is turned into its print label; the order's taxType must be non-null.
     */
    override fun getTaxType(): String {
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
     * "GST" and "VAT" are swapped for their print labels; any other value, "" included, is
     * returned unchanged.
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

    // Supplies printable invoice and order numbers, and lists of customers, serials, products,
    // taxes and matrix details, taken from whichever of a sale, an order or a sale return is present.
    override fun getInvoiceNo(): String {
        // For isZoho the number is zero-padded to invoiceSequenceDigits: prefix "INV", 5 digits
        // and number 42 give "INV00042". Otherwise no padding is applied, giving "INV42".
        if (sale != null) return if (appSettings.isZoho) {
            sale!!.invoicePrefix + String.format("%0${appSettings.invoiceSequenceDigits}d", sale!!.invoiceNo)
        } else {
            sale!!.invoicePrefix + "${sale!!.invoiceNo}"
        }
        // Orders use their reference number without any prefix.
        order?.let { return "${it.orderRefNo}" }
        return saleReturn!!.invoiceNo
    }

    /**
     * Needs a sale. It pads orderNo to orderSequenceDigits the same way getInvoiceNo pads invoice
     * numbers; prefix "SO", 4 digits and order 7 give "SO0007".
     */
    override fun getOrderNoForZakya(): String {
        return sale!!.orderPrefix + String.format("%0${appSettings.orderSequenceDigits}d", sale!!.orderNo)
    }

    /**
     * The same choice of source as getInvoiceNo, without prefix or padding.
     */
    override fun getInvoiceNoWithoutPrefix(): String {
        if (sale != null) return "${sale!!.invoiceNo}"
        order?.let { return "${it.orderRefNo}" }
        return saleReturn!!.invoiceNo
    }

    /**
     * Every call maps all customers anew, so callers such as getCustomerOutstanding build these
     * objects more than once.
     */
    override fun getCustomers(): List<PrintCustomer> {
        if (sale != null)
            return sale!!.customers.map { PrintCustomer(it, appContext) }
        order?.let { return it.customers.map { PrintCustomer(it, appContext) } }
        return saleReturn!!.customers.map { PrintCustomer(it, appContext) }
    }

    /**
     * Orders carry no serial details here, so they get an empty list.
     */
    override fun getSerialDetails(): List<PrintSerialDetail> {
        if (sale != null)
            return sale!!.serialDetails.map { PrintSerialDetail(it) }
        order?.let { return listOf() }
        return saleReturn!!.serialDetails.map { PrintSerialDetail(it) }
    }

    override fun getProducts(): List<PrintProduct> {
        if (sale != null)
            return sale!!.products.map { PrintProduct(it) }
        order?.let { return it.products.map { PrintProduct(it) } }
        return saleReturn!!.products.map { PrintProduct(it) }
    }

    override fun getProductTaxes(): List<PrintProductTax> {
        if (sale != null)
            return sale!!.productTaxes.map { PrintProductTax(it) }
        order?.let { return it.productTaxes.map { PrintProductTax(it) } }
        return saleReturn!!.productTaxes.map { PrintProductTax(it) }
    }

    override fun getTotalSaleTaxes(): List<PrintTotalSaleTax> {
        if (sale != null)
            return sale!!.taxes.map { PrintTotalSaleTax(it) }
        order?.let { return it.taxes.map { PrintTotalSaleTax(it) } }
        return saleReturn!!.taxes.map { PrintTotalSaleTax(it) }
    }

    /**
     * Only sales carry fuel details; orders and returns get a new empty RealmList.
     */
    override fun getFuelDetails(): RealmList<FuelDetail> {
        if (sale != null)
            return sale!!.fuelDetails
        return RealmList()
    }

    override fun getMatrixDetails(): List<PrintMatrixDetail> {
        if (sale != null)
            return sale!!.matrixDetails.map { PrintMatrixDetail(it) }
        order?.let { return it.matrixDetails.map { PrintMatrixDetail(it) } }
        return saleReturn!!.matrixDetails.map { PrintMatrixDetail(it) }
    }

    // Builds the print product header and the print line items, groups matrix items, adds total rows
    // and reports sale totals.
    /**
     * Builds the product table header from the enabled print columns.
     * Zoho prints add the currency symbol to the amount columns.
     */
    override fun buildPrintProductHeader(): PrintProductHeader {
        // The symbol comes from the currency of the current locale and is added in parentheses to
        // isZoho column titles only.
        val currency: Currency = Currency.getInstance(Formatter.getCurrentLocale())
        val symbol = currency.symbol
        // The serial number column is dropped when "Single Line Product Name" is on, because that
        // layout puts the serial number into the name cell.
        val sNo: String? =
            if (showCustomization("Serial Number") && !showCustomization("Single Line Product Name", false)) PrinterRepository.fetchPrintLabel("sNo") else null
        // The category column needs both "Category Name" and "Category Field"; buildPrintLineItems
        // then groups items by category.
        val categoryName: String? =
            if (showCustomization("Category Name") && showCustomization("Category Field")) PrinterRepository.fetchPrintLabel("categoryColumn") else null
        val product: String? = if (appSettings.isZoho) PrinterRepository.fetchPrintLabel("item") else PrinterRepository.fetchPrintLabel("particulars")
        val hsn: String? = if (showCustomization("HSN Code")) PrinterRepository.fetchPrintLabel("hsn") else null
        val qty = PrinterRepository.fetchPrintLabel("qty")
        val conversion: String? = if (showCustomization("Conversion")) PrinterRepository.fetchPrintLabel("conversion") else null
        // Expiry and batch columns exist only for pharmacy prints, that is the PHARMACY vertical
        // on the A4 printer.
        val expiry: String? = if (isPharmacyPrint) PrinterRepository.fetchPrintLabel("exp") else null
        val batch: String? = if (isPharmacyPrint) PrinterRepository.fetchPrintLabel("iu") else null
        val rate: String? =
            if (showCustomization("Price Without Tax")) PrinterRepository.fetchPrintLabel("rate") + if (appSettings.isZoho) "($symbol)" else "" else null
        // For isZoho the tax and price columns are always present with the symbol; otherwise they
        // follow the "Tax" and "Price" customizations and have no symbol.
        val tax: String? = if (appSettings.isZoho) PrinterRepository.fetchPrintLabel("tax") + "($symbol)"
            else if (showCustomization("Tax")) PrinterRepository.fetchPrintLabel("tax") + if (appSettings.isZoho) "($symbol)" else "" else null
        // The price column is titled with the "rate" label, the same label that titles the
        // price-without-tax column.
        val mrp: String? = if (appSettings.isZoho) PrinterRepository.fetchPrintLabel("rate") + "($symbol)"
            else if (showCustomization("Price")) PrinterRepository.fetchPrintLabel("rate") + if (appSettings.isZoho) "($symbol)" else "" else null
        val discount: String? =
            if (showCustomization("Discount")) PrinterRepository.fetchPrintLabel("disc") + if (appSettings.isZoho) "($symbol)" else "" else null
        val discPer: String? =
            if (showCustomization("Discount Percentage")) PrinterRepository.fetchPrintLabel("discPercentage") else null
        // Quantity, product and amount columns are always present.
        val amount = PrinterRepository.fetchPrintLabel("amount") + if (appSettings.isZoho) "($symbol)" else ""

        // Stored so that buildPrintLineItems, getCountOfNumOfEnabledColumns and
        // initilizePrintLineItem can check which columns exist.
        printProductHeader = PrintProductHeader(
            sNo,
            categoryName,
            product,
            hsn,
            qty,
            conversion,
            expiry,
            batch,
            rate,
            tax,
            mrp,
            discount,
            discPer,
            amount
        )
        return printProductHeader!!
    }

    /**
     * Outside isZoho, items with the same fetchUniqueKey are merged into one row with summed
     * quantity, tax and amount. Rows are then numbered and their values converted through
     * fetchLocalNumber, and finally laid out by category, on a single line or plainly.
     */
    override fun buildPrintLineItems(): List<PrintLineItem> {
        // A LinkedHashMap keeps rows in the order each key first appears, which is the order of
        // the serial numbers given below.
        val printItems = LinkedHashMap<String, PrintLineItem>()
        getProducts().forEachIndexed { index, item ->
            val printLineItem = PrintLineItem(item, this, appContext)
            val key = printLineItem.fetchUniqueKey()
            val exPrintItem = printItems[key]
            if (appSettings.isZoho)
                // Appending "->" and the index makes every key distinct, so isZoho prints never
                // merge; key "K" at index 2 becomes "K->2".
                printItems[key + "->" + index] = printLineItem
            else
                if (exPrintItem == null)
                    printItems[key] = printLineItem
                else {
                    // Quantities are added as doubles: 1 and 2 give "3.0". With "Rounding
                    // Quantity" on, the text before the point is kept, so 1.5 + 1.0 gives "2",
                    // truncated rather than rounded.
                    val qty = exPrintItem.qty!!.toDouble() + printLineItem.qty!!.toDouble()
                    exPrintItem.qty =
                        if (showCustomization("Rounding Quantity", false)) qty.toString()
                            .substringBefore(".") else qty.toString()
                    if (appSettings.isZoho) {
                        exPrintItem.tax =
                            (exPrintItem.tax!!.replace(
                                ",",
                                ""
                            ).toDouble() + printLineItem.tax!!.replace(",", "")
                                .toDouble()).toString()

                        exPrintItem.amount = GftCurrencyFormatter.getCommaSeparatedAmount(
                            exPrintItem.amount!!.replace(",", "").toDouble() + printLineItem.amount!!.replace(",", "")
                                .toDouble()
                        )
                    } else {
                        // Tax values are summed as plain doubles, and the summed amount is
                        // rewritten with comma grouping.
                        exPrintItem.tax =
                            (exPrintItem.tax!!.toDouble() + printLineItem.tax!!.toDouble()).toString()

                        exPrintItem.amount =
                            GftCurrencyFormatter.getCommaSeparatedAmount(exPrintItem.amount!!.toDouble() + printLineItem.amount!!.toDouble())
                    }

                    // Puts the merged row back under its key; the object is the same one already
                    // in the map.
                    printItems[key] = exPrintItem
                }

        }
        // Serial numbers start at 1 and follow the merged row order.
        var index = 1
        printItems.values.forEach { printLineItem ->
            printLineItem.refreshTaxAndPrice(appContext)
            printLineItem.sNo = fetchLocalNumber(index++)
            printLineItem.qty = fetchLocalNumber(printLineItem.qty!!)
            printLineItem.priceWithoutTax(fetchLocalNumber(printLineItem.priceWithoutTax!!))
            printLineItem.tax(fetchLocalNumber(printLineItem.tax!!))
            printLineItem.price(fetchLocalNumber(printLineItem.price!!))
            printLineItem.discount(fetchLocalNumber(printLineItem.discount!!))
            printLineItem.discountPercentage(fetchLocalNumber(printLineItem.discountPercentage!!))
            printLineItem.amount = fetchLocalNumber(printLineItem.amount!!)
        }

        var uniqueSaleProductsList = ArrayList<PrintLineItem>()
        // Category grouping needs the header's category column, so buildPrintProductHeader must
        // have run first. Without it, the single-line or plain layout is used.
        uniqueSaleProductsList = if (printProductHeader?.categoryColumn != null && showCustomization("Category Field")) {
            getUniqueSaleProductsList(uniqueSaleProductsList, ArrayList(printItems.values))
        } else if (showCustomization("Single Line Product Name", false)) {
            constructSingleLineProductList(uniqueSaleProductsList, ArrayList(printItems.values))
        } else {
            ArrayList(printItems.values)
        }

        return ArrayList(uniqueSaleProductsList)
    }

    /**
     * For each item, adds a name-only row spanning the enabled columns, followed by the item
     * itself, whose name becomes its serial number or "". Items A and B give: row "A", item "1",
     * row "B", item "2".
     */
    private fun constructSingleLineProductList(
        uniqueSaleProductsList: ArrayList<PrintLineItem>,
        productList: ArrayList<PrintLineItem>
    ): ArrayList<PrintLineItem> {
        productList.forEachIndexed { index, printLineItem ->
            addExtraEntryForProductLineItem(uniqueSaleProductsList, printLineItem)

            printLineItem.name = if (showCustomization("Serial Number", false)) (index + 1).toString() else ""
            uniqueSaleProductsList.add(printLineItem)
        }
        return uniqueSaleProductsList
    }

    /**
     * The extra row holds only the name and a column span equal to the enabled column count.
     */
    private fun addExtraEntryForProductLineItem(uniqueSaleProductsList: ArrayList<PrintLineItem>, printLineItem: PrintLineItem) {
        val productNameEntry = PrintLineItem()
        productNameEntry.name = printLineItem.name
        productNameEntry.colSpanForItemName = getCountOfNumOfEnabledColumns().toString()

        uniqueSaleProductsList.add(productNameEntry)
    }

    /**
     * Starts at 2 when the price column exists and at 1 otherwise, then adds one for each other
     * enabled column. Price, quantity and amount with serial numbers on give 2 + 1 + 1 + 1 = 5.
     * The category, expiry and batch columns are not counted.
     */
    private fun getCountOfNumOfEnabledColumns(): Int {
        var colSpan = if (printProductHeader?.price != null) 2 else 1

        if (showCustomization("Serial Number", false)) {
            colSpan += 1
        }

        if (printProductHeader?.hsn != null) {
            colSpan += 1
        }
        if (printProductHeader?.qty != null) {
            colSpan += 1
        }
        if (printProductHeader?.conversion != null) {
            colSpan += 1
        }
        if (printProductHeader?.priceWithoutTax != null) {
            colSpan += 1
        }
        if (printProductHeader?.tax != null) {
            colSpan += 1
        }
        if (printProductHeader?.discount != null) {
            colSpan += 1
        }
        if (printProductHeader?.discountPercentage != null) {
            colSpan += 1
        }
        if (printProductHeader?.amount != null) {
            colSpan += 1
        }
        return colSpan
    }

    /**
     * Sorts the items by category, groups matrix items of the same category and adds a total row
     * after each group. Non-matrix items get an empty category name.
     * */
    private fun getUniqueSaleProductsList(
        uniqueSaleProductsList: ArrayList<PrintLineItem>,
        data: ArrayList<PrintLineItem>
    ): ArrayList<PrintLineItem> {

        // compareBy orders a null categoryName before any string.
        val sortedData = data.sortedWith(compareBy { it.categoryName })
        // At least one item is needed: sortedData[0] seeds the running category name.
        var categoryNameComparator: String = sortedData[0].categoryName ?: ""
        var matrixTotal = 0.0
        // Example: matrix items A(10), A(20) and B(5) give rows A, A, Total "30.0", B, Total
        // "5.0". A total row is written when the category changes after a matrix item, and after
        // the last item when it is a matrix item.
        sortedData.forEachIndexed { index, printLineItem ->
            if (isThisMatrixItem(printLineItem)) {
                if (categoryNameComparator == printLineItem.categoryName) {
                    // With a serial number column, numbers are reassigned from the sorted
                    // position, replacing those set in buildPrintLineItems.
                    initializeSerialNumbersAfterGroupingMatrixItems(printLineItem, index)
                    uniqueSaleProductsList.add(printLineItem)
                    matrixTotal += printLineItem.amount!!.toDouble()
                    if (isThisLastItem(
                            sortedData,
                            index
                        ) && isThisMatrixItem(printLineItem)
                    ) {
                        addExtraEntryForMatrixTotal(uniqueSaleProductsList, matrixTotal)
                    }
                } else {
                    // Only a matrix item just before the category change closes the previous group
                    // with a total row. After a non-matrix item the new group starts without one.
                    if (sortedData[index - 1].type == MATRIX) {
                        addExtraEntryForMatrixTotal(uniqueSaleProductsList, matrixTotal)
                        categoryNameComparator = printLineItem.categoryName!!
                        matrixTotal = printLineItem.amount!!.toDouble()
                        initializeSerialNumbersAfterGroupingMatrixItems(printLineItem, index)
                        uniqueSaleProductsList.add(printLineItem)
                        if (isThisLastItem(sortedData, index) && isThisMatrixItem(
                                printLineItem
                            )
                        ) {
                            addExtraEntryForMatrixTotal(uniqueSaleProductsList, matrixTotal)
                        }
                    } else {
                        // Starts a new group with this item's amount and no total row for what
                        // came before.
                        matrixTotal = printLineItem.amount!!.toDouble()
                        categoryNameComparator = sortedData[index].categoryName!!
                        initializeSerialNumbersAfterGroupingMatrixItems(printLineItem, index)
                        uniqueSaleProductsList.add(printLineItem)
                        if (isThisLastItem(
                                sortedData,
                                index
                            ) && isThisMatrixItem(printLineItem)
                        ) {
                            addExtraEntryForMatrixTotal(uniqueSaleProductsList, matrixTotal)
                        }
                    }
                }
            } else {
                // Non-matrix items lose their category name, get no total row, and their amount is
                // not added to any matrix total.
                printLineItem.categoryName = ""
                initializeSerialNumbersAfterGroupingMatrixItems(printLineItem, index)
                uniqueSaleProductsList.add(printLineItem)
            }
        }
        return uniqueSaleProductsList
    }

    private fun isThisMatrixItem(printLineItem: PrintLineItem): Boolean {
        return printLineItem.type == MATRIX
    }

    private fun isThisLastItem(sortedData: List<PrintLineItem>, index: Int): Boolean {
        return sortedData.size == (index + 1)
    }

    /**
     * Numbering follows the sorted position, so total rows inserted in between don't shift it.
     */
    private fun initializeSerialNumbersAfterGroupingMatrixItems(
        printLineItem: PrintLineItem,
        index: Int
    ) {
        if (printProductHeader?.sNo != null) {
            printLineItem.sNo = (index + 1).toString()
        }
    }

    private fun addExtraEntryForMatrixTotal(
        uniqueSaleProductsList: ArrayList<PrintLineItem>,
        matrixTotal: Double
    ) {
        // The total row has "Total" as its category name and the group sum as its amount; 10.0 +
        // 20.0 gives "30.0" before fetchLocalNumber.
        val matrixTotalEntry = PrintLineItem()
        matrixTotalEntry.let {
            it.categoryName = TOTAL
            it.amount = fetchLocalNumber(matrixTotal.toString())
        }
        initilizePrintLineItem(matrixTotalEntry)
        uniqueSaleProductsList.add(matrixTotalEntry)
    }

    /**
     * Blanks the cells of the enabled columns so the total row shows only its category and amount.
     * The discount percentage is not blanked.
     */
    private fun initilizePrintLineItem(printLineItem: PrintLineItem) {
        if (printProductHeader?.price != null) {
            printLineItem.price = ""
        }
        if (printProductHeader?.sNo != null) {
            printLineItem.sNo = ""
        }
        if (printProductHeader?.hsn != null) {
            printLineItem.hsn = ""
        }
        if (printProductHeader?.qty != null) {
            printLineItem.qty = ""
        }
        if (printProductHeader?.conversion != null) {
            printLineItem.conversion = ""
        }
        if (printProductHeader?.priceWithoutTax != null) {
            printLineItem.priceWithoutTax = ""
        }
        if (printProductHeader?.tax != null) {
            printLineItem.tax = ""
        }
        if (printProductHeader?.discount != null) {
            printLineItem.discount = ""
        }
    }

    /**
     * Taken from sale, then order, then saleReturn; with none set the final !! throws.
     */
    override fun getTotalProducts(): String = sale?.let {
        fetchLocalNumber(it.totalProducts)
    } ?: order?.let {
        fetchLocalNumber(it.totalProducts)
    } ?: fetchLocalNumber(saleReturn!!.totalProducts)

    override fun getTotalQuantity(): String = sale?.let {
        fetchLocalNumber(it.totalQuantity)
    } ?: order?.let {
        fetchLocalNumber(it.totalQuantity)
    } ?: fetchLocalNumber(saleReturn!!.totalQuantity)

    // Supplies the print-data accessors that read totals, customer, payment and doctor
    // details from whichever of sale, order or sale return is set.
    override fun getTotalDisplayQuantity(): String {
        // Reads only the sale; with no sale set the !! throws, for orders and returns as well.
        return sale!!.getTotalDisplayQuantity().toString()
    }

    override fun getTotalTaxAmount(): Double {
        return when {
            sale != null -> sale!!.totalTaxAmount
            order != null -> order!!.totalTaxAmount
            else -> saleReturn!!.totalTaxAmount
        }
    }

    override fun getTotalInclusiveTaxAmount(): Double {
        return when {
            sale != null -> sale!!.totalInclusiveTaxAmount
            order != null -> order!!.totalInclusiveTaxAmount
            else -> saleReturn!!.totalInclusiveTaxAmount
        }
    }

    override fun getTotalAmount(): Double {
        return when {
            sale != null -> sale!!.totalAmount
            order != null -> order!!.totalAmount
            else -> saleReturn!!.totalAmount
        }
    }

    /**
     * Orders and sales returns have no product subtotal here and give 0.0.
     */
    override fun getTotalProductsSubTotalAmount(): Double {
        return when {
            sale != null -> sale!!.totalProductSubTotalAmount
            else -> 0.0
        }
    }

    override fun getTotalBillDiscountAmount(): String {
        return when {
            sale != null -> sale!!.getTotalBillDiscountAmount().toString()
            order != null -> order!!.totalBillDiscountAmount.toString()
            else -> saleReturn!!.getTotalBillDiscountAmount().toString()
        }
    }

    override fun getTotalBillDiscountPercentage(): String {
        return when {
            sale != null -> sale!!.getTotalBillDiscountPercentage().toString()
            order != null -> order!!.totalBillDiscountPercentage.toString()
            else -> saleReturn!!.getTotalBillDiscountPercentage().toString()
        }
    }

    override fun getTotalItemDiscountAmount(): String {
        return when {
            sale != null -> sale!!.getTotalItemDiscountAmount().toString()
            order != null -> order!!.totalItemDiscountAmount.toString()
            else -> saleReturn!!.getTotalItemDiscountAmount().toString()
        }
    }

    /**
     * Orders return null, not 0.0, so callers must handle a missing payment amount.
     */
    override fun getPaymentAmount(): Double? {
        return when {
            sale != null -> sale!!.paymentAmount
            order != null -> null
            else -> saleReturn!!.paymentAmount
        }
    }

    /**
     * Only sales have a service charge; everything else gives 0.0.
     */
    override fun getServiceCharge(): Double? {
        return when {
            sale != null -> sale!!.getServiceCharge()
            else -> 0.0
        }
    }

    /**
     * With a unicode name and the "PRELOC" switch on, the unicode name, the line break and the
     * product name are joined: "U", "<br>" and "Tea" give "U<br>Tea". With the switch off only the
     * unicode name is shown; without one, only the product name.
     */
    override fun getItemName(printProduct: PrintProduct, lineBreak: String): String {
        val preloc = appContext.configurationFactory().configForKey("PRELOC").switchValue()
        val unicodeProduct = appContext.unicodeRepository().getUnicodeProduct(printProduct.id)
        val unicodeName = unicodeProduct?.unicodeItemName ?: ""
        return if (unicodeName.isNotEmpty()) {
            if (preloc) "$unicodeName${lineBreak}${printProduct.name}" else unicodeName
        } else {
            printProduct.name
        }
    }

    /**
     * The unicode customer name is used when it has characters other than spaces or control
     * characters; otherwise the plain name, then "".
     */
    override fun getCustomerName(): String {
        return when {
            customer != null -> {
                if (unicodeCustomer != null) unicodeCustomer!!.customerName.takeIf { it.trim { c -> c <= ' ' }.isNotEmpty() }
                    ?: customer!!.name ?: "" else customer!!.name ?: ""
            }
            else -> ""
        }
    }

    /**
     * Same rule as getCustomerName, applied to the first address line.
     */
    override fun getCustomerAddress1(): String {
        return when {
            customer != null -> {
                if (unicodeCustomer != null) unicodeCustomer!!.customerAddress1.takeIf { it.trim { c -> c <= ' ' }.isNotEmpty() }
                    ?: customer!!.address1 ?: "" else customer!!.address1 ?: ""
            }
            else -> ""
        }
    }

    /**
     * Same rule, for the second address line.
     */
    override fun getCustomerAddress2(): String {
        return when {
            customer != null -> {
                if (unicodeCustomer != null) unicodeCustomer!!.customerAddress2.takeIf { it.trim { c -> c <= ' ' }.isNotEmpty() }
                    ?: customer!!.address2 ?: "" else customer!!.address2 ?: ""
            }
            else -> ""
        }
    }

    /**
     * Each payment gets a label looked up from its type through getPaymentLanguageKey, and a
     * formatted amount passed through fetchLocalNumber; orders have no payments.
     */
    override fun getPrintPayments(): List<PrintPayment> {
        return when {
            sale != null -> sale!!.payments.map { paymentProvider ->
                PrintPayment(
                    PrinterRepository.fetchPrintLabel(getPaymentLanguageKey(paymentProvider.type)),
                    fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(paymentProvider.amount)),
                    paymentProvider.txnId,
                    paymentProvider.referenceId,
                    paymentProvider.balanceGiven,
                    paymentProvider.totalAmountGiven
                )
            }
            order != null -> emptyList()
            else -> saleReturn!!.payments.map { paymentProvider ->
                PrintPayment(
                    PrinterRepository.fetchPrintLabel(getPaymentLanguageKey(paymentProvider.type)),
                    fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(paymentProvider.amount)),
                    paymentProvider.txnId,
                    paymentProvider.referenceId,
                    paymentProvider.balanceGiven,
                    paymentProvider.totalAmountGiven
                )
            }
        }
    }

    /**
     * Needs a customer and the "Customer Outstanding" customization (default on). Outstanding 500
     * with a credit sale of 200 gives "Opening balance" 500.0 and "Outstanding balance" 700.0; for
     * a sales return the balance is 300.0. The opening row appears only when the credit amount is
     * non-zero.
     */
    override fun getCustomerOutstanding(): ArrayList<PrintHeaders> {
        val customerOutstanding: MutableList<Pair<String, String>> = mutableListOf()
        if (getCustomers().isNotEmpty() && showCustomization("Customer Outstanding", true)) {
            val customer = getCustomers().first()
            val creditSaleAmount = getCreditSaleAmount()
            if (creditSaleAmount != 0.0) {
                customerOutstanding.addAll(
                    mutableListOf(
                        Pair("Opening balance", customer.outstanding.toString())
                    )
                )
            }
            val outstandingBalance = if (saleReturn != null) {
                customer.outstanding - creditSaleAmount
            } else {
                customer.outstanding + creditSaleAmount
            }
            customerOutstanding.addAll(
                mutableListOf(
                    Pair("Outstanding balance", outstandingBalance.toString())
                )
            )
        }
        return getCustomerOutStandingHeaders(customerOutstanding)
    }

    /**
     * buildCompanyDetails(true) ignores the "Company Information" customization, so the location
     * name is returned even when company details are hidden on the print.
     */
    override fun getLocationName(): String {
        // Gives "" when the COMPANY_INFO entry is missing or is not a CompanyInfo.
        val companyDetails = buildCompanyDetails(true)[COMPANY_INFO] as? CompanyInfo
        return companyDetails?.name.orEmpty()
    }

    /**
     * Only the first payment whose type is exactly "CREDIT SALE" counts; further credit payments
     * are ignored.
     */
    private fun getCreditSaleAmount(): Double {
        return when {
            sale != null -> sale!!.payments.firstOrNull { it.type == CREDIT_SALE }?.amount ?: 0.0
            order != null -> 0.0
            else -> saleReturn!!.payments.firstOrNull { it.type == CREDIT_SALE }?.amount ?: 0.0
        }
    }

    /**
     * Each pair becomes a header with the two remaining arguments null.
     */
    private fun getCustomerOutStandingHeaders(customerOutStanding: List<Pair<String, String>>): ArrayList<PrintHeaders> {
        val customerOutStandingHeaders = arrayListOf<PrintHeaders>()
        customerOutStanding.forEach { pair ->
            customerOutStandingHeaders.add(PrintHeaders(pair, null, null))
        }
        return customerOutStandingHeaders
    }

    /**
     * Only sales carry doctors; others get an empty RealmList.
     */
    override fun getDoctors(): RealmList<Sale_Doctor> {
        return when {
            sale != null -> sale!!.getDoctors()
            else -> RealmList()
        }
    }

    /**
     * Reads the doctor chosen in generatePrint, not the sale's list directly.
     */
    override fun getDoctorName(): String {
        return when {
            doctor == null -> ""
            else -> doctor!!.name
        }
    }

    /**
     * Shown by default; with the "Transaction Prefix" customization off, "" is returned for every
     * source.
     */
    override fun getTransactionPrefix(): String {
        return if (showCustomization("Transaction Prefix", true)) {
            when {
                sale != null -> sale!!.transactionPrefix ?: ""
                order != null -> order!!.transactionPrefix
                else -> saleReturn!!.transactionPrefix ?: ""
            }
        } else {
            ""
        }
    }

    /**
     * Sales use saleDate, orders orderDate and sales returns returnDate.
     */
    override fun getSaleDate(): Date {
        return sale?.saleDate
            ?: order?.orderDate ?: saleReturn!!.returnDate
    }

    override fun getSaleTaxSummary(): HashMap<String, ArrayList<TaxDetail?>> {
        // Only the GST case writes "taxLineItems"; for other tax types the entry is absent and the
        // summary stays empty.
        val saleTaxSummaryDetails = getSaleTaxSummaryDetails(HashMap())
        val taxLineItems = saleTaxSummaryDetails?.get("taxLineItems") as ArrayList<TaxLineItem?>?
        val taxSummary = HashMap<String, ArrayList<TaxDetail?>>()
        if (taxLineItems != null && taxLineItems.size != 0) {
            val secondItem = taxLineItems[1]
            // Entries are keyed by their position; the first line item is left out.
            taxLineItems.forEachIndexed { index, taxLineItem ->
                if (index != 0) {
                    // Three line items give the keys "1" and "2", each mapped to that item's tax
                    // detail list.
                    taxSummary[index.toString()] = taxLineItem?.taxDetail as ArrayList<TaxDetail?>
                }
            }
        }
        return taxSummary
    }

    /**
     * Needs at least one organization row; the !! throws otherwise, and a null secondary GST
     * number gives "".
     */
    override fun getBrnNumber(): String {
        return organizationsRepository.findFirst()!!.secondaryGstNo ?: ""
    }

    /**
     * The first source that is set and has a non-null round-off amount wins.
     */
    override fun getRoundOffAmount(): Double {
        return sale?.roundOffAmount ?: order?.roundOffAmount ?: saleReturn!!.roundOffAmount
    }

    /**
     * Sales and orders give their remarks or ""; sales returns always give "".
     */
    override fun getRemarks(): String {
        return if (sale != null) sale!!.remarks ?: "" else order?.remarks ?: ""
    }

    override fun getInvoicePrefix(): String {
        return sale?.invoicePrefix ?: ""
    }

    /**
     * Only orders get the organization name; sales and sales returns get "".
     */
    override fun companyName(): String {
        return order?.let {
            organizationsRepository.findFirst()?.name ?: ""
        } ?: ""
    }

    override fun getBalancePaidHeader(): String {
        return appSettings.getBalancePaidField()
    }

    override fun getCompanyRemarks(): String {
        return appSettings.getCompanyRemarks()
    }

    /**
     * For isZoho the sale's configDetails JSON is parsed and its "Tax_Before_Discount" value
     * turned into text; a missing key gives the text "null". Otherwise it is "0".
     */
    override fun getTaxBeforeDiscountConfigValue(): String {
        return if (appContext.appSettings().isZoho()) {
            JSONMapper().jsonStringToMap(sale!!.configDetails)["Tax_Before_Discount"].toString()
        } else {
            "0"
        }
    }

    override fun isDeliveryBill(): Boolean {
        return sale?.isDeliveryBill ?: false
    }

    /**
     * The same five keys for every source. Salesman names come from the salesman repository, by
     * repCode for sales and returns and by salesmanId for orders, and the customer state comes
     * from matching the first customer's state code.
     */
    override fun getBillData(): HashMap<String, Any> {
        val billData = HashMap<String, Any>()
        if (sale != null) {
            billData["BillType"] = sale!!.billType
            billData["SalesManName"] =
                appContext.customerController().salesmanRepository.findById(sale!!.repCode)?.repName ?: ""
            billData["SalesOrderNumber"] = sale!!.salesOrderNo.toString()
            billData["CustomerStateName"] = if (sale!!.customers.size > 0) {
                getStateDetails().find {
                    it.first == sale!!.customers.first()?.stateCode.toString()
                }?.second ?: ""
            } else {
                ""
            }
            billData["BillOfferTotalAmount"] = sale!!.billOfferTotalAmount
        } else if (order != null) {
            billData["BillType"] = "Sales Order"
            billData["SalesManName"] =
                appContext.customerController().salesmanRepository.findById(order!!.salesmanId)?.repName ?: ""
            billData["SalesOrderNumber"] = order!!.orderRefNo.toString()
            billData["CustomerStateName"] = if (order!!.customers.size > 0) {
                getStateDetails().find {
                    it.first == order!!.customers.first()?.stateCode.toString()
                }?.second ?: ""
            } else {
                ""
            }
            // Orders and sales returns have no bill offer total here and report 0.0.
            billData["BillOfferTotalAmount"] = 0.0
        } else {
            billData["BillType"] = saleReturn!!.billType
            billData["SalesManName"] =
                appContext.customerController().salesmanRepository.findById(saleReturn!!.repCode)?.repName ?: ""
            billData["SalesOrderNumber"] = ""
            billData["CustomerStateName"] = if (saleReturn!!.customers.size > 0) {
                getStateDetails().find {
                    it.first == saleReturn!!.customers.first()?.stateCode.toString()
                }?.second ?: ""
            } else {
                ""
            }
            billData["BillOfferTotalAmount"] = 0.0
        }
        return billData
    }

    /**
     * Splits each "name - code" entry at its last "- ": "Alpha - 07" gives code "07" and name
     * "Alpha " with its trailing space. An entry without "- " keeps the whole text as both code
     * and name.
     */
    private fun getStateDetails(): ArrayList<Pair<String, String>> {
        val stateDetails = ArrayList<Pair<String, String>>()
        val res = appContext.customerController().customerGstBundle
        val stateList = res["stateList"] as ArrayList<String>
        stateList.forEach {
            val stateName = it.substringBeforeLast("- ")
            val stateCode = it.substringAfterLast("- ")
            stateDetails.add(Pair(stateCode, stateName))
        }
        return stateDetails
    }

    override fun isPrintPreview(): Boolean {
        return isCallFromPrintPreview
    }

    /**
     * True only for the PHARMACY vertical together with the controller's printer name "A4
     * Printer".
     */
    override fun isPharmacyPrint(): Boolean {
        return if (OrganizationsRepository.getVerticalName(appContext, false) == "PHARMACY" &&
            peripheralController.printerName() == A4_PRINTER
        ) {
            true
        } else {
            false
        }
    }

    override fun printType() = printType ?: ""

    /**
     * Built for every sale, without checking the "Bill Scan Code" customization that
     * addBillScanCodeMap checks.
     */
    override fun getBillScanCode(): String {
        return if (sale != null) {
            constructBillScanCode()
        } else {
            ""
        }
    }

    /**
     * The same balance as getCustomerOutstanding but with no customization check, as text:
     * outstanding 500 plus a credit of 200 gives "700.0". Without customers it is "0.0".
     */
    override fun getCustomerOutstandingAmount(): String {
        return if (getCustomers().isNotEmpty()) {
            val printCustomer = getCustomers().first()
            val salesAmount = getCreditSaleAmount()
            if (saleReturn != null) {
                printCustomer.outstanding - salesAmount
            } else {
                printCustomer.outstanding + salesAmount
            }
        } else {
            0.0
        }.toString()
    }

    /**
     * Both helpers delegate to shouldShowPrintDetail with the default false.
     */
    override fun shouldShowDrugLicense(drugLicense: String): Boolean {
        return showCustomization(drugLicense)
    }

    override fun shouldShowSellingPriceWithItemDiscount(withItemDiscount: String): Boolean {
        return shouldCalculate(withItemDiscount)
    }

    override fun getSaleBillInfo(): String {
        val qrCode =
            "\u0001${getCompanyLengthForBillInfo()}${
                when {
                    appContext.organizationsRepository().findFirst() != null -> {
                        getCompanyNameForBillInfo()
                    }
                    else -> {
                        ""
                    }
                }
            }"
        val tinNeeded =
            if (appContext.organizationsRepository().findFirst() != null) {
                appContext.organizationsRepository().findFirst()?.taxId ?: ""
            } else {
                ""
            }
        val newTinNeeded =
            "$qrCode\u0002${tinNeeded.length.toChar()}$tinNeeded"
        val date =
            "${getSaleDateWithTime().toFormat("dd-MM-yyyy")}T${getSaleDateWithTime().toFormat("HH:mm:ss")}Z"
        val updatedTinNeeded =
            "$newTinNeeded\u0003\u0014$date"
        val netTotal = GftCurrencyFormatter.getFormattedAmount(getTotalAmount()).toString()
        val amountTotalNeeded =
            "$updatedTinNeeded\u0004${netTotal.length.toChar()}$netTotal"
        val taxNeeded = GftCurrencyFormatter.getFormattedAmount(getTotalTaxAmount()).toString()
        val needToScanIntoBillQr =
            "$amountTotalNeeded\u0005${taxNeeded.length.toChar()}$taxNeeded"
        // The raw text is logged under "qrcode_data" before encoding.
        GeneralUtils.printInLog(needToScanIntoBillQr, "qrcode_data")
        return GeneralUtils.run { needToScanIntoBillQr.convertToBase64String() }
    }

    /**
     * A unicode company name is measured in UTF-8 bytes and the organization name in characters;
     * three 3-byte letters give length 9. With neither name, the length character is code 0.
     */
    private fun getCompanyLengthForBillInfo(): Char {
        return (
            if (!appContext.locationRepository().findFirst()?.unicodeCompanyName.isNullOrEmpty()) {
                appContext.locationRepository().findFirst()?.unicodeCompanyName?.toByteArray(Charsets.UTF_8)?.size
            } else {
                appContext.organizationsRepository().findFirst()?.name?.length
            }
            )?.toChar() ?: 0.toChar()
    }

    /**
     * Uses the same priority as the length above, so name and length describe the same text.
     */
    private fun getCompanyNameForBillInfo(): String {
        return if (!appContext.locationRepository().findFirst()?.unicodeCompanyName.isNullOrEmpty()) {
            appContext.locationRepository().findFirst()?.unicodeCompanyName ?: ""
        } else {
            appContext.organizationsRepository().findFirst()?.name ?: ""
        }
    }

    /**
     * Falls back to the current time when a sales return has no createdAt.
     */
    override fun getSaleDateWithTime(): Date {
        return sale?.billDateTime
            ?: order?.orderDate ?: saleReturn!!.createdAt ?: Date()
    }

    /**
     * showCustomization and shouldCalculate both read shouldShowPrintDetail with the same
     * arguments and defaults.
     */
    fun showCustomization(
        column: String,
        defaultValue: Boolean = false
    ): Boolean {
        return appSettings.shouldShowPrintDetail(
            column, defaultValue
        )
    }

    fun shouldCalculate(
        field: String,
        defaultValue: Boolean = false
    ): Boolean {
        return appSettings.shouldShowPrintDetail(
            field, defaultValue
        )
    }

    /**
     * Builds one segment for each main category id from "1" to "10". A category name appears only
     * for the id equal to selectedCategoryId, and the item's own category value is looked up only
     * for that id, so at most one segment carries data. A null realm throws NullPointerException.
     */
    private fun getCategoryDetails(realm: Realm?, printSaleDetails: PrintMatrixDetail?, appContext: AppContext?): String {
        val query = realm?.where(MainCategory::class.java)
            ?: throw NullPointerException()

        val fetchedAllCategories = query.findAll()
        // Selected matrix category id from the app settings, "1" when not available.
        selectedCategoryId = appContext?.appSettings()?.matrixItemCategoryId ?: "1"

        // The ten appends differ only in the id and in which categoryN field of the matrix detail
        // is looked up.
        val matrixDetails = StringBuilder().apply {
            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "1") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "1") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category1
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "2") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "2") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category2
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "3") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "3") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category3
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "4") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "4") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category4
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "5") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "5") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category5
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "6") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "6") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category6
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "7") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "7") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category7
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "8") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "8") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category8
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "9") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "9") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category9
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "10") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "10") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category10
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })
        }
        return matrixDetails.toString()
    }

    /**
     * Both branches call getCategoryDetails. They differ only in the shouldGetOnlyCategoryName
     * value written on the passed helper, which is true when shouldGetColumnData is set;
     * matrixInfo is stored on this instance.
     */
    private fun getCategoryColumnName(
        salesPrintHelper: SalesPrintHelper?,
        realm: Realm,
        printSaleDetails: PrintMatrixDetail? = null,
        appContext: AppContext? = null
    ): String {
        if (!salesPrintHelper!!.shouldGetColumnData) {
            salesPrintHelper.shouldGetOnlyCategoryName = false

            matrixInfo = salesPrintHelper.getCategoryDetails(realm, printSaleDetails, appContext)
        } else {
            salesPrintHelper.shouldGetOnlyCategoryName = true

            matrixInfo = salesPrintHelper.getCategoryDetails(realm, printSaleDetails, appContext)

        }
        return matrixInfo
    }

    /**
     * Sets shouldGetOnlyCategoryName to true before building the details, and counts an empty
     * result as no selected category.
     */
    private fun isSelectedCategoryEmpty(realm: Realm, printSaleDetails: PrintMatrixDetail?, appContext: AppContext?): Boolean {
        shouldGetOnlyCategoryName = true
        return checkIsEmpty(getCategoryDetails(realm, printSaleDetails, appContext))
    }

    private fun checkIsEmpty(categoryName: String): Boolean {
        return categoryName.isEmpty()
    }

    /**
     * Returns the first category's name, or "" when the filter matched nothing.
     */
    private fun getCategoryName(arr: List<MainCategory>): String {
        return if (arr.isNotEmpty())
            arr[0].name
        else ""
    }

    /**
     * Opens a Realm for the lookups and closes it in finally on every return path. On the bill
     * print screen with "Category Field" on, column text is returned only when shouldGetColumnData
     * matches the "Category Name" setting and the selected category is not empty; otherwise the
     * result is "". Every other case goes to categoryDisplayInfo.
     */
    fun getCategoryInfo(printMatrixDetail: PrintMatrixDetail? = null, lineBreak: String = "\n\t"): String {
        // Realm.getInstance must be paired with close, which the finally block below does.
        val realm: Realm = Realm.getInstance(appContext.realmConfig())
        try {
        if (screenTypeForMatrixDetailInfo == BILL_PRINT && showCustomization("Category Name") && showCustomization("Category Field")) {
            if (shouldGetColumnData) {
                if (!isSelectedCategoryEmpty(realm, printMatrixDetail, appContext)) {
                    // The column text is built through appContext.salesPrintHelper(), so the flags
                    // set by getCategoryColumnName land on that instance.
                    val salesPrintHelper = appContext.salesPrintHelper()
                    return getCategoryColumnName(salesPrintHelper, realm, printMatrixDetail, appContext)
                }
            }
        } else if (screenTypeForMatrixDetailInfo == BILL_PRINT && !showCustomization("Category Name") && showCustomization("Category Field")) {
            if (!shouldGetColumnData) {
                if (!isSelectedCategoryEmpty(realm, printMatrixDetail, appContext)) {
                    val salesPrintHelper = appContext.salesPrintHelper()
                    return getCategoryColumnName(salesPrintHelper, realm, printMatrixDetail, appContext)
                }
            }
        } else {
            // Screens other than "BillPrint", or a disabled "Category Field", take this route with
            // the given line break.
            return MatrixDetailsMapper.categoryDisplayInfo(printMatrixDetail = printMatrixDetail, realmConfiguration = appContext.realmConfig(), lineBreak = lineBreak, appContext = appContext)
        }
        return ""
        } finally {
            realm.close()
        }
    }
}
