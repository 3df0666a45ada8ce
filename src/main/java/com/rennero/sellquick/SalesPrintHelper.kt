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

/**
 * Holds the state of one print job and serves it back through PrintDataFetcher, so the setters
 * below must run before a print reads the matching getter.
 */
class SalesPrintHelper(private val appContext: AppContext) : PrintDataFetcher {

    /**
     * These services are looked up once at construction, and the helper keeps using those same
     * instances for its whole lifetime.
     */
    private val appSettings: AppSettings = appContext.appSettings()
    private val context: Context = appContext.applicationContext()
    private val peripheralController: PeripheralController = appContext.peripheralController()
    private val printerRepository: PrinterRepository = appContext.printerRepository()
    private val locationRepository: LocationRepository = appContext.locationRepository()
    private val locationDetailRepository: LocationDetailRepository = appContext.locationDetailRepository()
    private val organizationsRepository: OrganizationsRepository = appContext.organizationsRepository()
    /**
     * Properties initialize in declaration order, so everything declared after this line is still
     * unset while PrintTaxBuilder's constructor runs. If that constructor reads this helper, it
     * sees null or default values there.
     */
    private val printTaxBuilder = PrintTaxBuilder(appContext, this)
    /**
     * A HashMap keeps no insertion order, so anything that walks these keys cannot rely on their
     * order.
     */
    var printToolDataRootMap: MutableMap<String, Any> = HashMap<String, Any>()
    private val emailInvoiceService: EmailInvoiceService = appContext.emailInvoiceService()
    private val bflService: BflService = appContext.bflService()
    /**
     * Starts as the plain sales bill type until a caller switches it to another type.
     */
    var billType: String = SALES
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var printToolController: PrintToolController
    /**
     * Same rule as printToolController: assign before the first read.
     */
    lateinit var printToolDataMap: MutableMap<String, Any>
    var printType: String? = null

    private var sale: Sale? = null
    private var customer: PrintCustomer? = null
    private var unicodeCustomer: UnicodeCustomer? = null
    private var taxTitle: String? = null
    private var saleReturn: SaleReturn? = null
    private var doctor: Sale_Doctor? = null
    private var order: Order? = null
    var shouldGetColumnData = false
    var shouldGetOnlyCategoryName: Boolean = false
    var screenTypeForMatrixDetailInfo: String = ""
    var printMode: String? = null
    private var selectedCategoryId: String = ""
    var matrixInfo: String = ""
    private var printProductHeader: PrintProductHeader? = null
    private var isCallFromPrintPreview = false

    /**
     * The cast throws if activityContext() returns null or a non-Context, and then the whole
     * helper fails to construct. The toast stays bound to whichever context was current at
     * construction.
     */
    private var toast = CustomToast(appContext.activityContext() as Context)

    private var printJsonString = ""

    override fun getPrintProductHeader(): PrintProductHeader {
        // The cast throws when no header has been set, or when null was last passed to
        // setPrintProductHeader, so callers must set a non-null header before reading it.
        return this.printProductHeader as PrintProductHeader
    }

    override fun setPrintProductHeader(printProductHeader: PrintProductHeader?) {
        this.printProductHeader = printProductHeader
    }

    override fun getShouldGetColumnDataValue(): Boolean {
        return shouldGetColumnData
    }

    override fun setShouldGetColumnDataValue(shouldGetColumnData: Boolean) {
        this.shouldGetColumnData = shouldGetColumnData
    }

    override fun getShouldGetOnlyCategoryNameValue(): Boolean {
        return shouldGetOnlyCategoryName
    }

    override fun setShouldGetOnlyCategoryNameValue(shouldGetOnlyCategoryName: Boolean) {
        this.shouldGetOnlyCategoryName = shouldGetOnlyCategoryName
    }

    /**
     * Template keys and fixed style values shared by every instance. The key strings must match
     * the names the print template expects.
     */
    companion object {
        private var FEED_SIZE = "feedSize"
        private var PAPER_WIDTH = "paperWidth"
        private var NET_AMOUNT_MARGIN = "netAmountMargin"
        private var A4_PRINTER = "A4 Printer"
        private var INCH_WIDTH = "500px"
        private var A4_WIDTH = "675px"
        private var PRINT_TYPE = "printType"
        private var DUPLICATE_COPY_LABEL = "duplicateCopy"
        private var RETAIL_INVOICE = "Retail Invoice"
        private var INVOICE = "invoice"
        private var BILL_OF_SUPPLY = "billOfSupply"
        private var COMPOSITION = "Composite"
        private var REGULAR = "Regular"
        private var SALES_ORDER = "Sales Order"
        private var SALES_RETURN = "Sales Return"
        private var RETAIL_INVOICE_LABEL = "retailInvoice"
        private var SALES_RETURN_LABEL = "salesReturn"
        private var SALES_ORDER_LABEL = "salesOrder"
        private var RECEIPTS_INVOICE_LABEL = "Receipts Invoice"
        private var FEED_SIZE_FOR_AUTO_CUT = "0px"
        private var FEED_SIZE_FOR_MANUAL_CUT = "75px"
        private var GST_DISPLAY_STATE = "gstDisplayState"
        private var VAT_DISPLAY_STATE = "vatDisplayState"
        private var MAIN_DISPLAY_STATE = "mainDisplayState"
        private var TAX_BORDER_STYLE = "taxBorderStyle"
        private var SOLID = "solid"
        private var NONE = "none"
        private var PRINT_MODE = "printMode"
        private var CUSTOMER_EMAIL = "customerEmail"
        private var INVOICE_NO = "invoiceNo"
        private var BORDER_STATUS = "borderStatus"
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
        private var BORDER_HEIGHT_FOR_SDK_ABOVE_19 = "275mm"
        private var DISPLAY_STATUS_SHOW = ""
        private var DISPLAY_STATUS_HIDE = "none"
        private var A4_FOOTER_STATUS = "A4FooterStatus"
        private var BORDER_HEIGHT_FOR_KITKAT = "270mm"
        private var FONTSIZE_BODY = "bodyFontSize"
        private var COMPANY_DETAILS_FONT_WEIGHT = "companyDetailsFontWeight"
        private const val FONT_WEIGHT = "fontWeight"
        private var COMPANY_INFO = "companyInfo"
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
        private var CREDIT_SALE = "CREDIT SALE"
        private var MATRIX = "Matrix"
        private var TOTAL = "Total"
        private var BILL_PRINT = "BillPrint"
        private var THANK_YOU_AND_VISIT_AGAIN = "thankYouAndVisitAgain"
    }

}
