package com.rennero.sellquick

import com.rennero.library.utils.androidgftutils.Formatter
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.printer.models.PrintLineItem
import com.rennero.sellquick.printer.models.PrintProductHeader
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.utils.fetchLocalNumber
import java.util.Currency

// Builds the print product header and the print line items, groups matrix items, adds total rows
// and reports sale totals.
class SalesPrintHelper(private val appContext: AppContext, private val appSettings: AppSettings) :
    PrintDataFetcher {

    private var sale: Sale? = null
    private var saleReturn: SaleReturn? = null
    private var order: Order? = null
    private var printProductHeader: PrintProductHeader? = null

    /**
     * Builds the product table header from the enabled print columns.
     * Zoho prints add the currency symbol to the amount columns.
     */
    override fun buildPrintProductHeader(): PrintProductHeader {
        // Currency.getInstance throws IllegalArgumentException when the current locale has no
        // supported country, so building the header needs a locale with a country.
        val currency: Currency = Currency.getInstance(Formatter.getCurrentLocale())
        val symbol = currency.symbol
        val sNo: String? =
            if (showCustomization("Serial Number") && !showCustomization("Single Line Product Name", false)) PrinterRepository.fetchPrintLabel("sNo") else null
        val categoryName: String? =
            if (showCustomization("Category Name") && showCustomization("Category Field")) PrinterRepository.fetchPrintLabel("categoryColumn") else null
        val product: String? = if (appSettings.isZoho) PrinterRepository.fetchPrintLabel("item") else PrinterRepository.fetchPrintLabel("particulars")
        val hsn: String? = if (showCustomization("HSN Code")) PrinterRepository.fetchPrintLabel("hsn") else null
        val qty = PrinterRepository.fetchPrintLabel("qty")
        val conversion: String? = if (showCustomization("Conversion")) PrinterRepository.fetchPrintLabel("conversion") else null
        val expiry: String? = if (isPharmacyPrint) PrinterRepository.fetchPrintLabel("exp") else null
        val batch: String? = if (isPharmacyPrint) PrinterRepository.fetchPrintLabel("iu") else null
        val rate: String? =
            if (showCustomization("Price Without Tax")) PrinterRepository.fetchPrintLabel("rate") + if (appSettings.isZoho) "($symbol)" else "" else null
        val tax: String? = if (appSettings.isZoho) PrinterRepository.fetchPrintLabel("tax") + "($symbol)"
            else if (showCustomization("Tax")) PrinterRepository.fetchPrintLabel("tax") + if (appSettings.isZoho) "($symbol)" else "" else null
        val mrp: String? = if (appSettings.isZoho) PrinterRepository.fetchPrintLabel("rate") + "($symbol)"
            else if (showCustomization("Price")) PrinterRepository.fetchPrintLabel("rate") + if (appSettings.isZoho) "($symbol)" else "" else null
        val discount: String? =
            if (showCustomization("Discount")) PrinterRepository.fetchPrintLabel("disc") + if (appSettings.isZoho) "($symbol)" else "" else null
        val discPer: String? =
            if (showCustomization("Discount Percentage")) PrinterRepository.fetchPrintLabel("discPercentage") else null
        val amount = PrinterRepository.fetchPrintLabel("amount") + if (appSettings.isZoho) "($symbol)" else ""

        // The header is stored because buildPrintLineItems reads it for category grouping, column
        // span and total rows. Call this first, or those checks see null: grouping is skipped and
        // the span counts only the name column.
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

    override fun getPrintProductHeader(): PrintProductHeader? = printProductHeader

    override fun buildPrintLineItems(): List<PrintLineItem> {
        val printItems = LinkedHashMap<String, PrintLineItem>()
        getProducts().forEachIndexed { index, item ->
            val printLineItem = PrintLineItem(item, this, appContext)
            val key = printLineItem.fetchUniqueKey()
            val exPrintItem = printItems[key]
            if (appSettings.isZoho)
                // Zoho rows are keyed by position as well as by unique key, so they are never
                // merged and every product prints on its own row.
                printItems[key + "->" + index] = printLineItem
            else
                if (exPrintItem == null)
                    // Items with the same unique key are merged into the first one seen. The
                    // LinkedHashMap keeps first-seen order.
                    printItems[key] = printLineItem
                else {
                    // Quantities add as doubles: 2 and 3 give "5.0", or "5" when Rounding Quantity
                    // is on. That cuts at the point, so 2.5 gives "2".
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
                        exPrintItem.tax =
                            (exPrintItem.tax!!.toDouble() + printLineItem.tax!!.toDouble()).toString()

                        exPrintItem.amount =
                            GftCurrencyFormatter.getCommaSeparatedAmount(exPrintItem.amount!!.toDouble() + printLineItem.amount!!.toDouble())
                    }

                    printItems[key] = exPrintItem
                }

        }
        var index = 1
        printItems.values.forEach { printLineItem ->
            printLineItem.refreshTaxAndPrice(appContext)
            // Serial numbers start at 1 and follow the order after merging.
            printLineItem.serialNumber = fetchLocalNumber(index++)
            printLineItem.qty = fetchLocalNumber(printLineItem.qty!!)
            printLineItem.priceWithoutTax(fetchLocalNumber(printLineItem.priceWithoutTax!!))
            printLineItem.tax(fetchLocalNumber(printLineItem.tax!!))
            printLineItem.price(fetchLocalNumber(printLineItem.price!!))
            printLineItem.discount(fetchLocalNumber(printLineItem.discount!!))
            printLineItem.discountPercentage(fetchLocalNumber(printLineItem.discountPercentage!!))
            printLineItem.amount = fetchLocalNumber(printLineItem.amount!!)
        }

        var uniqueSaleProductsList = ArrayList<PrintLineItem>()
        // Category grouping wins over the single-line layout. It needs both the header's category
        // column and Category Field.
        uniqueSaleProductsList = if (printProductHeader?.categoryColumn != null && showCustomization("Category Field")) {
            getUniqueSaleProductsList(uniqueSaleProductsList, ArrayList(printItems.values))
        } else if (showCustomization("Single Line Product Name", false)) {
            constructSingleLineProductList(uniqueSaleProductsList, ArrayList(printItems.values))
        } else {
            ArrayList(printItems.values)
        }

        return ArrayList(uniqueSaleProductsList)
    }

    private fun constructSingleLineProductList(
        uniqueSaleProductsList: ArrayList<PrintLineItem>,
        productList: ArrayList<PrintLineItem>
    ): ArrayList<PrintLineItem> {
        productList.forEachIndexed { index, printLineItem ->
            addExtraEntryForProductLineItem(uniqueSaleProductsList, printLineItem)

            // In single-line mode the name cell holds only the serial number (or nothing). The
            // real name goes on the extra row added just before.
            printLineItem.name = if (showCustomization("Serial Number", false)) (index + 1).toString() else ""
            uniqueSaleProductsList.add(printLineItem)
        }
        return uniqueSaleProductsList
    }

    private fun addExtraEntryForProductLineItem(uniqueSaleProductsList: ArrayList<PrintLineItem>, printLineItem: PrintLineItem) {
        val productNameEntry = PrintLineItem()
        productNameEntry.name = printLineItem.name
        // The name row spans every counted column so it fills the whole line.
        productNameEntry.colSpanForItemName = getCountOfNumOfEnabledColumns().toString()

        uniqueSaleProductsList.add(productNameEntry)
    }

    private fun getCountOfNumOfEnabledColumns(): Int {
        // Starts at 1 for the name column, or 2 when the price column is shown. Example: price,
        // qty and amount shown with serial off gives 2 + 1 + 1 = 4. Category, expiry, batch and
        // discount-percentage-free layouts add nothing here.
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

        // Sorting groups items of one category together. compareBy puts null categories first, and
        // the sort is stable, so items keep their order within a category.
        val sortedData = data.sortedWith(compareBy { it.categoryName })
        // Needs at least one item; sortedData[0] throws on an empty list.
        var categoryNameComparator: String = sortedData[0].categoryName ?: ""
        var matrixTotal = 0.0
        sortedData.forEachIndexed { index, printLineItem ->
            if (isThisMatrixItem(printLineItem)) {
                // Same category as the running group: add to the group total, and close the group
                // with a total row if this is the last item.
                if (categoryNameComparator == printLineItem.categoryName) {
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
                    // The previous item ended a matrix group, so its total row is emitted before
                    // the new group starts with this item's amount.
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
                        // The previous item was not matrix, so no total row is owed. A new group
                        // just starts here.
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
                // Non-matrix items print a blank category cell.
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

    private fun initializeSerialNumbersAfterGroupingMatrixItems(
        printLineItem: PrintLineItem,
        index: Int
    ) {
        if (printProductHeader?.sNo != null) {
            // Serial numbers come from the sorted position. Total rows take no number, so
            // numbering runs on past them.
            printLineItem.sNo = (index + 1).toString()
        }
    }

    private fun addExtraEntryForMatrixTotal(
        uniqueSaleProductsList: ArrayList<PrintLineItem>,
        matrixTotal: Double
    ) {
        val matrixTotalEntry = PrintLineItem()
        matrixTotalEntry.let {
            // A total row shows the TOTAL label in the category cell and the group sum as its
            // amount.
            it.categoryName = TOTAL
            it.amount = fetchLocalNumber(matrixTotal.toString())
        }
        initilizePrintLineItem(matrixTotalEntry)
        uniqueSaleProductsList.add(matrixTotalEntry)
    }

    /**
     * Each shown column is set to an empty string so the total row prints blank cells there.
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
     * Totals come from the sale if set, else the order, else the sale return. When the sale and
     * order are both null, saleReturn must be set.
     */
    override fun getTotalProducts(): String = sale?.let {
        fetchLocalNumber(it.totalProducts)
    } ?: order?.let {
        fetchLocalNumber(it.totalProducts)
    } ?: fetchLocalNumber(saleReturn!!.totalProducts)

    /**
     * Uses the same sale, then order, then sale return precedence as getTotalProducts.
     */
    override fun getTotalQuantity(): String = sale?.let {
        fetchLocalNumber(it.totalQuantity)
    } ?: order?.let {
        fetchLocalNumber(it.totalQuantity)
    } ?: fetchLocalNumber(saleReturn!!.totalQuantity)

}
