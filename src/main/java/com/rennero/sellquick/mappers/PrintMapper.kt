/*
 * Builds the flat key-value map that a bill print template reads, using one sale's
 * PrintDataFetcher and the print tool settings map. map is the only entry point. It first stores
 * the PrintProfileDetail list from the settings map in a field. It then passes one shared HashMap
 * through helpers that fill the bill, customer, shop, item-summary, payment and total-tax keys in
 * place. Finally it adds a list of per-entry tax summaries and a list of product lines.
 * mapProducts reads the stored profile list, so it only works after map has set it, and shop and
 * product details come from repositories reached through AppContext at the moment of the call.
 */
package com.rennero.sellquick.mappers

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Location
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Organization
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrintProfileDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.printer.models.PrintProduct
import com.rennero.sellquick.printer.models.PrintProductTax
import com.rennero.sellquick.utils.GeneralUtils
import com.rennero.sellquick.utils.roundedDouble
import com.rennero.sellquick.utils.toFormat

/**
 * Keeps one AppContext for the lifetime of the instance and reaches settings, repositories and the
 * Realm instance through it on each call. The profile list field is replaced at the start of every
 * map call, so it always reflects the most recent call.
 */
class PrintMapper(private var appContext: AppContext) {

    /**
     * Fetched once when the mapper is built; mapShopData reads the first organization from it on
     * every print.
     */
    private val organizationsRepository = appContext.organizationsRepository()
    private var locationDetailRepository = appContext.locationDetailRepository()

    /**
     * Set only by map and read by mapProducts. Reading it before any map call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var printProfileDetailList: List<PrintProfileDetail>

    /**
     * Returns a new HashMap on every call. The helpers are called for their side effect of writing
     * into printData, and the values they return are ignored. Keys written later in this method
     * use names the helpers do not write, so the order of the helper calls does not change the
     * result. Many keys get fixed empty strings or zeros so that every key the template looks up
     * is present.
     */
    fun map(printDataFetcher: PrintDataFetcher, printToolMap: Map<String, Any>): Map<String, Any> {
        val printData = HashMap<String, Any>()
        // The cast is unchecked for the element type. A missing key fails here because null is
        // cast to a non-null List, while wrong element types only fail later when mapProducts
        // reads element 0.
        printProfileDetailList = printToolMap["PrintProfileDetail"] as List<PrintProfileDetail>
        printData["AdvanceAmount"] = 0.0
        printData["DeliveryAmount"] = 0.0
        val tenderedAmount = printDataFetcher.paymentAmount
        // The balance is the change due and is only computed when a positive payment was recorded.
        // For example, paymentAmount 500.0 with totalAmount 432.5 gives 67.5. A smaller payment
        // gives a negative value, and a null or zero payment gives 0.0.
        if (tenderedAmount != null && tenderedAmount > 0.0) {
            printData["Balance"] = tenderedAmount - printDataFetcher.totalAmount
        } else {
            printData["Balance"] = 0.0
        }

        printData["BillScanCode"] = printDataFetcher.billScanCode
        printData["Outstanding"] = printDataFetcher.customerOutstandingAmount
        // With the usual date pattern letters, hh is a 12-hour clock with no AM/PM marker, so
        // 14:05:09 prints as 02:05:09. BillDateTime in mapBillData uses the 24-hour HH on saleDate
        // instead.
        printData["Time"] = printDataFetcher.saleDateWithTime.toFormat("hh:mm:ss")
        printData["InvoiceNoWithoutPrefix"] = printDataFetcher.invoiceNoWithoutPrefix

        // Each helper writes straight into printData, so the map built here is the same object
        // that is returned at the end.
        mapBillData(printData, printDataFetcher)
        mapCustomersData(printData, printDataFetcher)
        mapShopData(printData, printDataFetcher)
        mapItemSummaryData(printData, printDataFetcher)
        mapPaymentData(printData, printDataFetcher)
        mapTotalTaxSummary(printData, printDataFetcher)

        printData["DeliveryBill"] = if (printDataFetcher.isDeliveryBill()) "Delivery Bill" else ""
        printData["AdjustedBillNo"] = ""
        printData["JobOrderNumber"] = ""
        // billData is untyped, so this cast throws if SalesOrderNumber is missing or is not a
        // String. The same holds for SalesManName below.
        printData["SalesOrderNumber"] = printDataFetcher.billData["SalesOrderNumber"] as String
        printData["SalesOrderPk"] = 0
        printData["SalesManName"] = printDataFetcher.billData["SalesManName"] as String
        // Unlike Balance, this keeps any non-null payment, including zero or negative amounts, and
        // only replaces null with 0.0.
        printData["TenderedAmount"] = tenderedAmount ?: 0.0
        printData["LeftLens"] = ""
        printData["RightLens"] = ""
        printData["Frame"] = ""
        printData["SalesMan"] = ""
        printData["DeliveryDate"] = ""
        printData["DeliveryTime"] = ""
        printData["DeliveryMode"] = ""
        printData["EmrNumber"] = ""
        // Uses every product of the sale, even in print preview, because only the Products list
        // below is cut down for preview.
        printData["YouHaveSavedAmount"] = getYouHaveSavedAmount(printDataFetcher.products, printDataFetcher.totalAmount)
        // The total is rounded with roundedDouble before it is turned into words, so the words
        // match the rounded amount rather than the raw double.
        printData["AmountInWords"] = NumberToWordsHelper.decimalToWords(printDataFetcher.totalAmount.roundedDouble())
        // Only the first payment named exactly Cheque is used. Its referenceId becomes the bank
        // name and its txnId becomes the cheque number, while for Credit Card below txnId is the
        // card name and referenceId is the card number. With no such payment, all four keys are
        // empty strings.
        printData["ChequeBankName"] = printDataFetcher.printPayments.firstOrNull { it.name == "Cheque" }?.referenceId ?: ""
        printData["ChequeNumber"] = printDataFetcher.printPayments.firstOrNull { it.name == "Cheque" }?.txnId ?: ""
        printData["ChequeDate"] = ""
        printData["CardName"] = printDataFetcher.printPayments.firstOrNull { it.name == "Credit Card" }?.txnId ?: ""
        printData["CardNumber"] = printDataFetcher.printPayments.firstOrNull { it.name == "Credit Card" }?.referenceId ?: ""
        // Holds the same value as TotalPriceWithoutTax, which mapItemSummaryData writes from the
        // same two fields.
        printData["TotalAmountWithoutTax"] = printDataFetcher.totalAmount - printDataFetcher.totalTaxAmount
        printData["LoyaltyPoints"] = 0.0
        printData["LoyaltyAmount"] = 0.0
        printData["SaleBillInfo"] = printDataFetcher.saleBillInfo
        // A list with one map per tax summary entry, in the iteration order of
        // printDataFetcher.saleTaxSummary.
        printData["SaleTaxSummary"] = mapSaleTaxSummary(printDataFetcher)
        // Built last. It needs printProfileDetailList, which was set at the top of this method.
        printData["Products"] = mapProducts(printDataFetcher)
        return printData
    }

    /**
     * Produces one summary map per entry of saleTaxSummary and ignores the entry keys. Every
     * number is stored as a String from Double.toString, so 6.75 becomes "6.75" and zero becomes
     * "0.0". Sums by tax name are only computed when the tax type is GST and the entry's list is
     * non-null and non-empty. Any other case gives a fixed set of zero strings.
     */
    private fun mapSaleTaxSummary(printDataFetcher: PrintDataFetcher): ArrayList<Map<String, Any>> {

        val saleTaxSummary = printDataFetcher.saleTaxSummary

        val saleTaxSummaryMap: ArrayList<Map<String, Any>> = arrayListOf()
        for ((_, value) in saleTaxSummary) {
            val summary = HashMap<String, Any>()

            // The tax type belongs to the whole sale, so every entry takes the same branch unless
            // its own list is null or empty.
            val taxType = printDataFetcher.taxType
            var isGst = false
            if (taxType == "GST") {
                isGst = true
            }

            if (isGst && value != null && value.isNotEmpty()) {

                // Tax names are compared exactly, so "cgst" would not match. safeDouble converts
                // each taxAmount before adding. For example, CGST rows of 4.5 and 2.25 give
                // "6.75".
                val cgsTax = value.filter { tax -> tax.taxName == "CGST"}
                var totalCgSTAmount = 0.0
                for (tax in cgsTax) {
                    totalCgSTAmount += GeneralUtils.safeDouble(tax.taxAmount)
                }
                summary["TotalCGSTAmount"] = totalCgSTAmount.toString()

                // Percentages are added, not averaged. Two CGST rows at 9 each give "18.0", not
                // "9.0".
                val cgsPercentage = value.filter { tax -> tax.taxName == "CGST" }
                var totalTaxPercentage = 0.0
                for(tax in cgsPercentage){
                   totalTaxPercentage += GeneralUtils.safeDouble(tax.taxPercentage)
                }
                summary["CGSTPercentage"] = totalTaxPercentage.toString()

                val sgsTax = value.filter { tax -> tax.taxName == "SGST"}
                var totalSGSTAmount = 0.0
                for (tax in sgsTax) {
                    totalSGSTAmount += GeneralUtils.safeDouble(tax.taxAmount)
                }
                summary["TotalSGSTAmount"] = totalSGSTAmount.toString()

                val sgstPercentage = value.filter { tax -> tax.taxName == "SGST" }
                var totalPercentage = 0.0
                for(tax in sgstPercentage){
                    totalPercentage += GeneralUtils.safeDouble(tax.taxPercentage)
                }
                summary["SGSTPercentage"] = totalPercentage.toString()

                val igsTax = value.filter { tax -> tax.taxName == "IGST"}
                var totalIGSTAmount = 0.0
                for (tax in igsTax) {
                    totalIGSTAmount += GeneralUtils.safeDouble(tax.taxAmount)
                }
                summary["TotalIGSTAmount"] = totalIGSTAmount.toString()

                val igstPercentage = value.filter { tax -> tax.taxName == "IGST" }
                var totalIgstPercentage = 0.0
                for(tax in igstPercentage){
                    totalIgstPercentage += GeneralUtils.safeDouble(tax.taxPercentage)
                }
                summary["IGSTPercentage"] = totalIgstPercentage.toString()

                val cessTax = value.filter { tax -> tax.taxName == "CESS"}
                var totalCessAmount = 0.0
                for (tax in cessTax) {
                    totalCessAmount += GeneralUtils.safeDouble(tax.taxAmount)
                }
                summary["TotalCessAmount"] = totalCessAmount.toString()

                // Adds the amounts of every row in the entry, including cess and any name not
                // picked out above.
                var totalTax = 0.0
                for (tax in value) {
                    totalTax += GeneralUtils.safeDouble(tax.taxAmount)
                }
                summary["TotalTaxAmount"] = totalTax.toString()

                // Only CGST rows are counted. A good that has both a CGST and an SGST row
                // therefore adds its goodsAmount once, and an entry with only IGST rows gives
                // "0.0".
                val priceWithoutTax = value.filter { tax -> tax.taxName == "CGST"}
                var totalPriceWithOutTax = 0.0
                for (tax in priceWithoutTax) {
                    totalPriceWithOutTax += tax.goodsAmount
                }
                summary["TotalPriceWithoutTax"] = totalPriceWithOutTax.toString()

                // Adds the tax percentages of this entry's rows.
                val sortedProductTaxList = printDataFetcher.productTaxes.sortedBy { it.rowNo }

                // For an entry with one CGST row at 9 and one SGST row at 9, this is "18.0". A
                // CESS row's percentage would be added as well.
                var totalTaxPer = 0.0
                for (tax in value) {
                    totalTaxPer += GeneralUtils.safeDouble(tax.taxPercentage)
                }
                summary["TotalTaxPercentage"] = totalTaxPer.toString()


                // This and GoodsAmountWithoutTax below use the same CGST goodsAmount sum as
                // TotalPriceWithoutTax, so all three keys carry the same number.
                val amountForSingleQty = value.filter { tax -> tax.taxName == "CGST"}
                var amountForSingleQtyTax = 0.0
                for (tax in amountForSingleQty) {
                    amountForSingleQtyTax += tax.goodsAmount
                }
                summary["GoodsAmountForSingleQty"] = amountForSingleQtyTax.toString()

                val amountForSingleQtyWithoutTax = value.filter { tax -> tax.taxName == "CGST"}
                var amountForSingleQtyWithoutTaxs = 0.0
                for (tax in amountForSingleQtyWithoutTax){
                    amountForSingleQtyWithoutTaxs += tax.goodsAmount
                }
                summary["GoodsAmountWithoutTax"] = amountForSingleQtyWithoutTaxs.toString()

            } else {
                // Used for non-GST sales and for entries whose tax list is null or empty, so the
                // template always finds these keys.
                summary["TotalCGSTAmount"] = 0.0.toString()
                summary["CGSTPercentage"] = 0.0.toString()
                summary["TotalSGSTAmount"] = 0.0.toString()
                summary["SGSTPercentage"] = 0.0.toString()
                summary["TotalIGSTAmount"] = 0.0.toString()
                summary["IGSTPercentage"] = 0.0.toString()
                summary["TotalCessAmount"] = 0.0.toString()
                summary["TotalTaxAmount"] = 0.0.toString()
                summary["TotalPriceWithoutTax"] = 0.0.toString()
                summary["GoodsAmountForSingleQty"] =  0.0.toString()
                summary["TotalTaxPercentage"] = 0.0.toString()
            }
            saleTaxSummaryMap.add(summary)
        }
        return saleTaxSummaryMap
    }

    /**
     * Sets every total tax key to "0.0" first, so the keys exist whatever the tax type and whether
     * or not totalSaleTaxes is empty. GST fills CGST, IGST, SGST and the summed percentage. VAT
     * fills only the percentage. Cess and calamity cess are summed for every tax type.
     * TotalUTGSTAmount keeps its zero default because nothing below sets it.
     */
    private fun mapTotalTaxSummary(printData: MutableMap<String, Any> , printDataFetcher:  PrintDataFetcher): MutableMap<String, Any> {

        printData["TotalCGSTAmount"] = 0.0.toString()
        printData["TotalSGSTAmount"] = 0.0.toString()
        printData["TotalIGSTAmount"] = 0.0.toString()
        printData["TotalUTGSTAmount"] = 0.0.toString()
        printData["TotalTaxPercentage"] = 0.0.toString()
        printData["TotalCalamityCessAmount"] = 0.0.toString()
        printData["TotalCessAmount"] = 0.0.toString()


        val taxType = printDataFetcher.taxType
        val totalTaxSummary = printDataFetcher.totalSaleTaxes

        if (taxType == "GST") {

            if (totalTaxSummary.isNotEmpty()){

                // Matches on the type field and adds amount directly. For example, CGST entries of
                // 27.0 and 13.5 give "40.5".
                val cgsTax = totalTaxSummary.filter { tax -> tax.type == "CGST"}
                var totalCgSTAmount = 0.0
                for (tax in cgsTax) {
                    totalCgSTAmount += tax.amount
                }
                printData["TotalCGSTAmount"] = totalCgSTAmount.toString()

                val igsTax = totalTaxSummary.filter { tax -> tax.type == "IGST"}
                var totalIGSTAmount = 0.0
                for (tax in igsTax) {
                    totalIGSTAmount += tax.amount
                }
                printData["TotalIGSTAmount"] = totalIGSTAmount.toString()

                val sgsTax = totalTaxSummary.filter { tax -> tax.type == "SGST"}
                var totalSGSTAmount = 0.0
                for (tax in sgsTax) {
                    totalSGSTAmount += tax.amount
                }
                printData["TotalSGSTAmount"] = totalSGSTAmount.toString()

                // Adds the value of every entry, whatever its type, so a CGST 9, SGST 9 and CESS 1
                // list gives "19.0".
                var totalTaxPer = 0.0
                for (tax in totalTaxSummary) {
                    totalTaxPer += tax.value
                }
                printData["TotalTaxPercentage"] = totalTaxPer.toString()
            }

        } else if(taxType == "VAT"){
            // VAT totals only report the summed percentage. The per-type amount keys keep their
            // "0.0" defaults.
            if (totalTaxSummary.isNotEmpty()){
                var totalTaxPer = 0.0
                for(tax in totalTaxSummary){
                    totalTaxPer += tax.value
                }
                printData["TotalTaxPercentage"] = totalTaxPer.toString()
            }
        }

        // Runs for any tax type, including types other than GST and VAT, and overwrites the
        // default even when no entries match, giving "0.0".
        val calamityCessTax = totalTaxSummary.filter { tax -> tax.type == "CALAMITYCESS" }
        var calamityCess = 0.0
        for (tax in calamityCessTax) {
            calamityCess += tax.amount
        }
        printData["TotalCalamityCessAmount"] = calamityCess.toString()

        val cessTax = totalTaxSummary.filter { tax -> tax.type == "CESS"}
        var totalCessAmount = 0.0
        for (tax in cessTax) {
            totalCessAmount += tax.amount
        }
        printData["TotalCessAmount"] = totalCessAmount.toString()

        return printData
    }

    /**
     * MATRIX and SERIALIZED are compared with PrintProduct.type to keep those rows out of
     * grouping. RETAIL_INVOICE_TYPE is the fixed BillTypeName.
     */
    companion object {
        const val RETAIL_INVOICE_TYPE =  "Retail Invoice"
        const val MATRIX =  "Matrix"
        const val SERIALIZED =  "Serialized"
    }

    /**
     * Builds the printed item lines in two passes. Ordinary products are first collected into
     * groups keyed by a detail string, and each group prints as one line. Matrix and serialized
     * rows then follow, one line each. The rowNo written into each line is a running number from 1
     * across both passes, not the sale's own rowNo. The products list is only shortened in print
     * preview.
     */
    private fun mapProducts(printDataFetcher: PrintDataFetcher): ArrayList<HashMap<String,Any>>
    {
        var productsSize = printDataFetcher.products.size
        // Preview keeps at most the first two products in the fetcher's list order, because take
        // runs before any sort by rowNo. Five products give two, and one product stays one.
        if (printDataFetcher.isPrintPreview() && productsSize>2) productsSize = 2
        val products =
            if(printDataFetcher.isPrintPreview()) printDataFetcher.products.take(productsSize)
            else printDataFetcher.products

        val productsList = arrayListOf<HashMap<String,Any>>()

        // mutableMapOf keeps insertion order, so groups print in the order their first row appears
        // after sorting by rowNo.
        val groupProductData: MutableMap<String, ArrayList<PrintProduct>> = mutableMapOf()


        // With item grouping, products sharing the same printed details are merged into one line
        if (printProfileDetailList.isNotEmpty() && printProfileDetailList[0].isItemGroupingEnabled() == true) {
            // Only the first profile detail decides grouping. A null result from
            // isItemGroupingEnabled counts as disabled, and so does an empty profile list.
            products
                .sortedBy { it.rowNo }
                .filter {
                    it.type != MATRIX && it.type != SERIALIZED
                }.forEach { product ->
                    val productName = product.name
                    // Fields are joined with commas into one key, and a null field shows up as the
                    // text null. Two rows of the same item with equal price, mrp, discount, sku,
                    // tax, ean code and remarks share a key and merge into one printed line.
                    val productDetail =
                        productName + "," +
                                product.price + "," +
                                product.mrp + "," +
                                product.itemDiscountAmount + "," +
                                product.skuNo + "," +
                                product.tax + "," +
                                product.eanCode + "," +
                                product.itemRemarks

                    // Reuses the list already stored for this key or starts a new one. Storing it
                    // again below is harmless for an existing key, because it is the same list.
                    val productDetailList =
                        if (groupProductData.containsKey(productDetail)) {
                            groupProductData[productDetail]!!
                        } else {
                            arrayListOf<PrintProduct>()
                        }

                    productDetailList.add(product)
                    groupProductData[productDetail] = productDetailList
                }
        } else {
            products
                .sortedBy { it.rowNo }
                .filter {it.type != MATRIX && it.type != SERIALIZED }
                .forEach { product ->
                    val productName = product.name
                    // Without grouping, the key includes rowNo, so each sale row normally forms
                    // its own group of one.
                    val productDetail = "$productName,${product.rowNo}"

                    val productDetailList =
                        if (groupProductData.containsKey(productDetail)) {
                            groupProductData[productDetail]!!
                        } else {
                            arrayListOf<PrintProduct>()
                        }

                    productDetailList.add(product)
                    groupProductData[productDetail] = productDetailList
                }
        }

        // Shared with the matrix and serialized loop below, so numbering continues from the last
        // grouped line.
        var index = 1
        for (productValue in groupProductData) {

            // The group's first row supplies every single-valued field, and the sumOf calls add a
            // field over all rows of the group.
            val product = productValue.value.first()
            // Taxes are matched to the first row's rowNo only. In a merged group, itemCgstAmount
            // and itemSgstAmount therefore come from that row alone and are not added across the
            // group.
            val getCurrentProductTaxes = printDataFetcher.productTaxes.filter { it.productId == product.id && it.rowNo == product.rowNo }

            // The stored product is looked up by id for each line. When none is found, allowUnit,
            // rack, shelf, box, category and hsnCode fall back to "" or 0.0.
            val currentProduct = appContext.productsRepository().findItemById(product.id)

            // The printed name is the name of the group's first row.
            val productName = product.name
            val productMap = HashMap<String, Any>()
            productMap["rowNo"] = index
            productMap["id"] = product.id
            productMap["name"] = productName
            productMap["type"] = product.type
            productMap["price"] = product.price
            // For example, two merged rows with quantities 2 and 3 print a quantity of 5.
            productMap["quantity"] = productValue.value.sumOf { it.quantity }
            productMap["amount"] = productValue.value.sumOf { it.amount }
            productMap["taxAmount"] = productValue.value.sumOf { it.taxAmount }
            productMap["itemDiscountAmount"] = productValue.value.sumOf { it.itemDiscountAmount }
            productMap["iu"] = productValue.value.sumOf { it.iu }
            productMap["expiryDate"] = product.expiryDate ?: ""
            productMap["conversionId"] = product.conversionId
            productMap["conversionName"] = product.conversionName ?: ""
            productMap["dividend"] = product.dividend
            productMap["divisor"] = product.divisor
            productMap["conversionQuantity"] = product.conversionQuantity
            productMap["meterDetails"] = product.meterDetails ?: ""
            // A row whose meters is null counts as 0.0 in the sum.
            productMap["meters"] = productValue.value.sumOf { it.meters ?: 0.0 }
            productMap["brandName"] = product.brandName ?: ""
            productMap["skuNo"] = product.skuNo ?: ""
            productMap["barcodeValue"] = product.barcodeValue
            productMap["mrp"] = product.mrp
            productMap["priceWithoutTax"] = product.priceWithoutTax
            // Adds each row's priceWithoutTax times its quantity. For a single row with
            // priceWithoutTax 100 and quantity 3 this is 300.
            productMap["itemGross"] = productValue.value.sumOf { it.priceWithoutTax * it.quantity }
            productMap["rateWithoutTax"] = product.priceWithoutTax
            productMap["itemCgstAmount"] = getCurrentProductTaxes.firstOrNull { it.type == "CGST" }?.amount ?: 0.0
            productMap["itemSgstAmount"] = getCurrentProductTaxes.firstOrNull { it.type == "SGST" }?.amount ?: 0.0
            productMap["itemCgstPercentage"] = getCurrentProductTaxes.firstOrNull { it.type == "CGST" }?.value ?: 0.0
            productMap["itemSgstPercentage"] = getCurrentProductTaxes.firstOrNull { it.type == "SGST" }?.value ?: 0.0
            productMap["itemAmountWithoutItemDiscount"] = productValue.value.sumOf { it.itemAmountWithoutItemDiscount }

            // Picks the amount before discount by tax mode. Tax-inclusive rows, marked "Y", use
            // itemAmountWithoutDiscount as it is. For other rows, a reprint uses amount minus
            // itemOfferAmount, and any other print adds taxAmount. For example, an exclusive row
            // with itemAmountWithoutDiscount 100 and taxAmount 18 on a first print gives 118.
            val itemAmountWithoutDiscount =
                if (product.isTaxInclusive != "Y") {
                    if (printDataFetcher.printType() == "REPRINT") {
                        productValue.value.sumOf { it.amount } - productValue.value.sumOf { it.itemOfferAmount }
                    } else {
                        productValue.value.sumOf { it.itemAmountWithoutDiscount } + productValue.value.sumOf { it.taxAmount }
                    }
                } else productValue.value.sumOf { it.itemAmountWithoutDiscount }

            productMap["itemAmountWithoutDiscount"] = itemAmountWithoutDiscount
            productMap["itemPriceWithoutDiscount"] = productValue.value.sumOf { it.itemPriceWithoutDiscount }
            productMap["itemDiscountPercentage"] = product.itemDiscountPercentage
            productMap["isWeighable"] = product.isWeighable
            productMap["sellBy"] = product.sellBy
            productMap["allowUnit"] = currentProduct?.allowUnit ?: ""
            productMap["openItemRemarks"] = product.openItemRemarks
            productMap["itemRemarks"] = product.itemRemarks
            productMap["unicodeName"] = product.unicodeName
            productMap["aliasName"] = product.aliasName
            productMap["itemType"] = product.itemType
            productMap["productType"] = product.productType
            productMap["taxType"] = product.taxType
            productMap["eanCode"] = product.eanCode ?: ""
            productMap["rack"] = currentProduct?.rack ?: ""
            productMap["shelf"] = currentProduct?.shelf ?: ""
            productMap["box"] = currentProduct?.box ?: ""
            productMap["tax"] = product.tax
            // Matches on taxId, product id and rowNo, so the CGST and SGST rows of this sale row
            // add up. For example, 9 + 9 gives 18.0.
            productMap["gstSumPercentage"] = printDataFetcher.productTaxes.filter { it.id == product.taxId && it.productId == product.id && it.rowNo == product.rowNo && (it.type =="CGST" || it.type =="SGST" ) }.sumOf { it.value }
            productMap["categoryName1"] = currentProduct?.categoryName ?: ""
            // Defaults to 0.0, a Double, when the product is not found.
            productMap["categoryId"] = currentProduct?.categoryId ?: 0.0
            productMap["hsnCode"] = currentProduct?.hsnCode ?: ""
            productMap["itemAmountWithoutTax"] = product.itemAmountWithoutTax
            productMap["itemBillDiscountAmount"] = productValue.value.sumOf { it.itemBillDiscountAmount }
            productMap["billNo"] = product.billNo
            productMap["batchNo"] = product.skuNo ?: ""
            // Uses the first row only, while itemGross above adds across the group. Two merged
            // rows at priceWithoutTax 10 with quantities 2 and 3 give an itemGross of 50 and an
            // itemSaleAmount of 20.
            productMap["itemSaleAmount"] = (product.priceWithoutTax * product.quantity)
            productMap["priceWithoutItemDiscount"] = productValue.value.sumOf { it.priceWithoutItemDiscount }
            productMap["itemWiseSavedAmount"] = productValue.value.sumOf { it.itemWiseSavedAmount }
            productsList.add(productMap)
            index++
        }



        // May be null or empty. In that case matrix rows print without the ten category names.
        val matrixDetails = printDataFetcher.matrixDetails

        // Uses the same sorted rows as the groups, including the preview limit, so each matrix or
        // serialized row becomes its own line after all grouped lines.
        val unGroupProductData =
            products
                .sortedBy { it.rowNo }
                .filter { it.type == MATRIX || it.type == SERIALIZED }

        for (product in unGroupProductData) {
            val currentProduct = appContext.productsRepository().findItemById(product.id)
            val getCurrentProductTaxes = printDataFetcher.productTaxes.filter { it.productId == product.id && it.rowNo == product.rowNo }
            val productMap = HashMap<String, Any>()
            productMap["rowNo"] = index
            // The helper fills productMap in place and returns that same map, so the rowNo set
            // just above is kept.
            val productDetails = getItemDataForUnGroupItem(printDataFetcher,product,productMap,currentProduct,getCurrentProductTaxes)
            if (product.type == MATRIX && !matrixDetails.isNullOrEmpty()){
                // first throws NoSuchElementException if matrixDetails is non-empty but has no row
                // with this product's rowNo.
                val matrixDetailRow = matrixDetails.first { it.rowNo == product.rowNo }
                // Each of the ten category ids on the matrix row is turned into a name through
                // MatrixDetailsMapper and the app's Realm instance.
                productDetails["categoryName1"] = MatrixDetailsMapper.getCategoryNameForId(
                        appContext.realmInstance(),
                        matrixDetailRow.category1
                    )
               productDetails["categoryName2"] = MatrixDetailsMapper.getCategoryNameForId(
                       appContext.realmInstance(),
                       matrixDetailRow.category2
                    )
                productDetails["categoryName3"]  = MatrixDetailsMapper.getCategoryNameForId(
                        appContext.realmInstance(),
                        matrixDetailRow.category3
                    )
                productDetails["categoryName4"] = MatrixDetailsMapper.getCategoryNameForId(
                       appContext.realmInstance(),
                       matrixDetailRow.category4
                    )
                productDetails["categoryName5"]  = MatrixDetailsMapper.getCategoryNameForId(
                        appContext.realmInstance(),
                        matrixDetailRow.category5
                   )
                productDetails["categoryName6"]  = MatrixDetailsMapper.getCategoryNameForId(
                        appContext.realmInstance(),
                        matrixDetailRow.category6
                    )
                productDetails["categoryName7"]  = MatrixDetailsMapper.getCategoryNameForId(
                        appContext.realmInstance(),
                        matrixDetailRow.category7
                    )
                productDetails["categoryName8"]  = MatrixDetailsMapper.getCategoryNameForId(
                        appContext.realmInstance(),
                        matrixDetailRow.category8
                    )
                productDetails["categoryName9"]  = MatrixDetailsMapper.getCategoryNameForId(
                        appContext.realmInstance(),
                        matrixDetailRow.category9
                    )
                productDetails["categoryName10"]  = MatrixDetailsMapper.getCategoryNameForId(
                        appContext.realmInstance(),
                        matrixDetailRow.category10
                    )
            }else if (product.type ==  SERIALIZED){
                // When serial details are null or empty, no serialNumber keys are added at all.
                // When the list has rows but none match this rowNo, the keys are added as empty
                // strings.
                val serialDetails = printDataFetcher.serialDetails
                if (!serialDetails.isNullOrEmpty()){
                val serialDetailsFilter = serialDetails.filter { it.rowNo == product.rowNo }
                // Only the first serial row matching this rowNo is read, and a null serial number
                // becomes "".
                productDetails["serialNumber1"] = if (serialDetailsFilter.isEmpty()) "" else serialDetailsFilter.first().serialNo1 ?: ""
                productDetails["serialNumber2"] = if (serialDetailsFilter.isEmpty()) "" else serialDetailsFilter.first().serialNo2 ?: ""
                productDetails["serialNumber3"] = if (serialDetailsFilter.isEmpty()) "" else serialDetailsFilter.first().serialNo3 ?: ""
                productDetails["serialNumber4"] = if (serialDetailsFilter.isEmpty()) "" else serialDetailsFilter.first().serialNo4 ?: ""
                productDetails["serialNumber5"] = if (serialDetailsFilter.isEmpty()) "" else serialDetailsFilter.first().serialNo5 ?: ""
                }
            }
            // The counter is advanced after this line's rowNo was set at the top of the loop, so
            // adding the line afterwards is fine.
            index++
            productsList.add(productDetails)
        }

        return productsList
    }

    /**
     * Fills the invoice header. BillDate and BillDateTime both come from saleDate, the latter on a
     * 24-hour clock, while Time in map comes from saleDateWithTime. The BillType cast throws if
     * billData lacks a String under that key.
     */
    private fun mapBillData(printDataMap: MutableMap<String, Any> , printDataFetcher: PrintDataFetcher) : MutableMap<String, Any> {
        printDataMap["InvoicePrefix"] =  printDataFetcher.invoicePrefix
        printDataMap["RegisterName"] = appContext.appSettings().registerName
        val saleDate = printDataFetcher.saleDate
        printDataMap["BillDate"] = saleDate.toFormat("dd-MM-yyyy")
        printDataMap["BillType"] = printDataFetcher.billData["BillType"] as String
        printDataMap["InvoiceNo"] = printDataFetcher.invoiceNo
        printDataMap["UserName"] = appContext.appSettings().userName
        printDataMap["BillDateTime"] = saleDate.toFormat("HH:mm:ss")
        printDataMap["BillTypeName"] = RETAIL_INVOICE_TYPE

        return printDataMap
    }

    /**
     * Only the first customer of the sale is printed. With no customers, every key is an empty
     * string except CustomerId, which is 0L. CustomerStateName is read from billData, and its
     * String cast is only attempted when a customer is present. CustomerUnicodeName prints the
     * plain name.
     */
    private fun mapCustomersData(printDataMap: MutableMap<String, Any> , printDataFetcher: PrintDataFetcher) : MutableMap<String, Any> {
        val currentPrintCustomer = printDataFetcher.customers

        printDataMap["CustomerAddress1"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().address1 ?: "" else ""
        printDataMap["CustomerAddress2"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().address2 ?: "" else ""
        printDataMap["CustomerStateName"] = if (currentPrintCustomer.size > 0) printDataFetcher.billData["CustomerStateName"] as String else ""
        printDataMap["CustomerStateCode"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().stateCode ?: "" else ""
        printDataMap["CustomerMobile"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().mobile else ""
        printDataMap["CustomerMobile1"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().mobile1 ?: "" else ""
        printDataMap["CustomerMobile2"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().mobile2 ?: "" else ""
        printDataMap["CustomerMobile3"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().mobile3 ?: "" else ""
        printDataMap["CustomerName"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().name ?: "" else ""
        printDataMap["CustomerId"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().customerId else 0L
        printDataMap["CustomerEmail"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().email ?: "" else ""
        printDataMap["CustomerGstNumber"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().gstNumber ?: "" else ""
        printDataMap["CustomerPanNumber"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().panNumber ?: "" else ""
        printDataMap["CustomerAadharNumber"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().aadharNumber ?: "" else ""
        printDataMap["CustomerVatTin"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().tinNo ?: "" else ""
        printDataMap["CustomerUnicodeName"] = if (currentPrintCustomer.size > 0) currentPrintCustomer.first().name ?: "" else ""
        printDataMap["CustomerUnicodeDoor"] = ""
        printDataMap["CustomerUnicodeStreet"] = ""
        printDataMap["CustomerUnicodeArea"] = ""

        return printDataMap
    }

    /**
     * Uses the first organization and the current location, and any null one turns all its keys
     * into empty strings. ShopAddress and ShopAddress2 both print the organization's single
     * address field.
     */
    private fun mapShopData(printDataMap: MutableMap<String, Any>, printDataFetcher: PrintDataFetcher) : MutableMap<String, Any> {
        val currentOrganization: Organization? = organizationsRepository.findFirst()
        val currentLocation: Location? = appContext.locationRepository().getLocation()
        printDataMap["ShopAddress"] = currentOrganization?.address ?: ""
        printDataMap["ShopAddress2"] = currentOrganization?.address ?: ""
        printDataMap["LocationMobile"] = currentLocation?.mobile ?: ""
        printDataMap["LocationAddress"] = currentLocation?.address ?: ""
        printDataMap["LocationCity"] = currentLocation?.city ?: ""
        printDataMap["LocationName"] = currentLocation?.name ?: ""
        printDataMap["LocationGstNo"] = currentLocation?.gstNo ?: ""
        printDataMap["ShopCity"] =  currentOrganization?.city ?: ""
        printDataMap["ShopName"] =  currentOrganization?.name ?: ""
        printDataMap["ShopMobile"] =  currentOrganization?.mobile ?: ""
        printDataMap["ShopEmail"] = currentOrganization?.email ?: ""
        printDataMap["ShopGstNo"] = currentOrganization?.gstNo ?: ""
        printDataMap["CompanyName"] = printDataFetcher.companyName()
        printDataMap["ShopState"] = currentOrganization?.state ?: ""
        printDataMap["ShopCstNo"] = currentOrganization?.cstNo ?: ""
        printDataMap["ShopLicenseNo1"] = currentOrganization?.drugNo ?: ""
        printDataMap["ShopBillPrintMsg1"] = currentOrganization?.billPrintMsg ?: ""
        printDataMap["ShopBillPrintMsg2"] = currentOrganization?.addBillPrintMsg ?: ""
        printDataMap["ShopFinancialYearStart"] = currentOrganization?.financialYearStart ?: ""
        printDataMap["ShopFinancialYearEnd"] = currentOrganization?.financialYearEnd ?: ""
        printDataMap["ShopStateCode"] = currentOrganization?.stateCode ?: ""
        printDataMap["ShopNarration1"] = currentOrganization?.narration ?: ""
        printDataMap["ShopNarration2"] = currentOrganization?.addNarration ?: ""

        return printDataMap
    }

    private fun mapItemSummaryData(printDataMap: MutableMap<String, Any>, printData: PrintDataFetcher) : MutableMap<String, Any> {
        printDataMap["TotalDiscountAmount"] = printData.totalBillDiscountAmount.toDouble() + printData.totalItemDiscountAmount.toDouble()
        printDataMap["TotalBillDiscountAmount"] = printData.totalBillDiscountAmount.toDouble()
        printDataMap["TotalAmount"] = printData.totalAmount
        printDataMap["TotalBillDiscountPercentage"] = printData.totalBillDiscountPercentage
        printDataMap["BillOfferTotalAmount"] = printData.billData["BillOfferTotalAmount"] as Double
        printDataMap["TotalItemDiscountAmount"] = printData.totalItemDiscountAmount.toDouble()
        printDataMap["TotalPriceWithoutTax"] = printData.totalAmount - printData.totalTaxAmount
        printDataMap["TotalProducts"] = printData.totalProducts
        printDataMap["TotalQuantity"] = printData.totalQuantity
        printDataMap["TotalTaxAmount"] = printData.totalTaxAmount
        printDataMap["GrossAmount"] = getGrossAmount(printData).toDouble()
        printDataMap["GrossTotalAmount"] =  printData.products.sumOf { it.amount }
        printDataMap["RoundOffAmount"] = printData.roundOffAmount


        return printDataMap
    }

    /**
     * Compares the list price of all items with what was charged. Products at mrp 50 × 2 and mrp
     * 30 × 1 give 130, so a net amount of 115 returns 15. The result is negative when the net
     * amount is above the summed MRP.
     */
    fun getYouHaveSavedAmount(products: List<PrintProduct>, netAmount: Double): Double {
        var totalMrp = 0.0
        for (product in products) {
            totalMrp += product.mrp * product.quantity
        }
        return totalMrp - netAmount
    }

    /**
     * Starts every payment key as an empty string, and each is then overwritten with a Double sum,
     * so the final values are numbers and 0.0 when nothing matches. Payments are matched by their
     * exact name. Several payments of one kind are added together.
     */
    private fun mapPaymentData(printDataMap: MutableMap<String, Any>, printDataFetcher: PrintDataFetcher) : MutableMap<String, Any> {
        printDataMap["TotalCashAmount"] = ""
        printDataMap["TotalCreditCardAmount"] =""
        printDataMap["TotalWalletAmount"] = ""
        printDataMap["TotalCreditSaleAmount"] = ""
        printDataMap["TotalChequeAmount"] = ""
        printDataMap["TotalCouponAmount"] = ""
        printDataMap["TenderedCashAmount"] = ""

        // The tendered cash adds totalAmountGiven, the cash handed over, while TotalCashAmount
        // below adds amount. A 500 note for a 432 cash payment gives 500.0 and 432.0.
        val tenderedCashAmount = printDataFetcher.printPayments.filter{it.name == "Cash"}
        var totalTenderedCashAmount = 0.0
        for (tax in tenderedCashAmount) {
            totalTenderedCashAmount += tax.totalAmountGiven
        }
        printDataMap["TenderedCashAmount"] = totalTenderedCashAmount

        val totalCashAmount = printDataFetcher.printPayments.filter{it.name == "Cash"}
        var cashAmount = 0.0
        for (tax in totalCashAmount) {
            cashAmount += GeneralUtils.safeDouble(tax.amount)
        }
        printDataMap["TotalCashAmount"] = cashAmount

        val totalCreditCardAmount = printDataFetcher.printPayments.filter{it.name == "Credit Card"}
        var creditCardAmount = 0.0
        for (tax in totalCreditCardAmount) {
            creditCardAmount += GeneralUtils.safeDouble(tax.amount)
        }
        printDataMap["TotalCreditCardAmount"] = creditCardAmount

        val totalCouponAmount = printDataFetcher.printPayments.filter{it.name == "Coupon"}
        var couponAmount = 0.0
        for (tax in totalCouponAmount) {
            couponAmount += GeneralUtils.safeDouble(tax.amount)
        }
        printDataMap["TotalCouponAmount"] = couponAmount

        val totalWalletAmount = printDataFetcher.printPayments.filter{it.name == "Wallet"}
        var totalAmountGiven = 0.0
        for (tax in totalWalletAmount) {
            totalAmountGiven += GeneralUtils.safeDouble(tax.amount)
        }
        printDataMap["TotalWalletAmount"] = totalAmountGiven

        val totalCheque = printDataFetcher.printPayments.filter{it.name == "Cheque"}
        var totalChequeAmount = 0.0
        for (tax in totalCheque) {
            totalChequeAmount += GeneralUtils.safeDouble(tax.amount)
        }
        printDataMap["TotalChequeAmount"] = totalChequeAmount

        val totalCreditSaleAmount = printDataFetcher.printPayments.filter{it.name == "Credit Sale"}
        var creditSaleAmount = 0.0
        for (tax in totalCreditSaleAmount) {
            creditSaleAmount += GeneralUtils.safeDouble(tax.amount)
        }
        printDataMap["TotalCreditSaleAmount"] = creditSaleAmount
        return printDataMap
    }

    fun getGrossAmount(printDataFetcher: PrintDataFetcher) : String{
        return (printDataFetcher.totalAmount - printDataFetcher.roundOffAmount
                + printDataFetcher.totalBillDiscountAmount.toDouble() + printDataFetcher.totalItemDiscountAmount.toDouble()).toString()
    }
    /**
     * Builds the line for one matrix or serialized row using that row's own values, with no sums
     * across rows. It writes into the map the caller passes in, which already holds rowNo, and
     * returns the same map.
     */
    private fun getItemDataForUnGroupItem(
        printDataFetcher: PrintDataFetcher,
        product: PrintProduct,
        productMap : HashMap<String,Any>,
        currentProduct : Product?,
        saleProductTaxList: List<PrintProductTax>) : HashMap<String,Any>{

         productMap["id"] = product.id
        productMap["name"] = product.name
        productMap["type"] = product.type
        productMap["price"] = product.price
        productMap["quantity"] = product.quantity
        productMap["amount"] = product.amount
        productMap["taxAmount"] = product.taxAmount
        productMap["itemDiscountAmount"] = product.itemDiscountAmount
        productMap["iu"] = product.iu
        productMap["expiryDate"] = product.expiryDate ?: ""
        productMap["conversionId"] = product.conversionId
        productMap["conversionName"] = product.conversionName ?: ""
        productMap["dividend"] = product.dividend
        productMap["divisor"] = product.divisor
        productMap["conversionQuantity"] = product.conversionQuantity
        productMap["meterDetails"] = product.meterDetails ?: ""
        // A null meters becomes an empty string here, whereas grouped lines count null meters as
        // 0.0.
        productMap["meters"] = product.meters ?: ""
        productMap["brandName"] = product.brandName ?: ""
        productMap["skuNo"] = product.skuNo ?: ""
        productMap["barcodeValue"] = product.barcodeValue
        productMap["mrp"] = product.mrp
        productMap["priceWithoutTax"] = product.priceWithoutTax
        productMap["itemGross"] = product.priceWithoutTax * product.quantity
        productMap["rateWithoutTax"] = product.priceWithoutTax

        productMap["itemAmountWithoutItemDiscount"] = product.itemAmountWithoutItemDiscount

        // Uses the same tax-mode choice as grouped lines. On a reprint of a tax-exclusive row,
        // however, it takes amount as it is, without subtracting itemOfferAmount.
        val itemAmountWithoutDiscount =
            if (product.isTaxInclusive != "Y") {
                if (printDataFetcher.printType()  == "REPRINT") {
                    product.amount
                } else {
                    product.itemAmountWithoutDiscount + product.taxAmount
                }
            } else product.itemAmountWithoutDiscount

        productMap["itemAmountWithoutDiscount"] = itemAmountWithoutDiscount

        productMap["itemPriceWithoutDiscount"] = product.itemPriceWithoutDiscount
        productMap["itemDiscountPercentage"] = product.itemDiscountPercentage
        productMap["isWeighable"] = product.isWeighable
        productMap["sellBy"] = product.sellBy
        productMap["allowUnit"] = currentProduct?.allowUnit ?: ""
        productMap["openItemRemarks"] = product.openItemRemarks
        productMap["itemRemarks"] = product.itemRemarks
        productMap["unicodeName"] = product.unicodeName
        productMap["aliasName"] = product.aliasName
        productMap["itemType"] = product.itemType
        productMap["productType"] = product.productType
        productMap["taxType"] = product.taxType
        productMap["eanCode"] = product.eanCode ?: ""
        productMap["rack"] = currentProduct?.rack ?: ""
        productMap["shelf"] = currentProduct?.shelf ?: ""
        productMap["box"] = currentProduct?.box ?: ""
        productMap["tax"] = product.tax
        productMap["itemBillDiscountAmount"] = product.itemBillDiscountAmount
        productMap["billNo"] = product.billNo
        productMap["batchNo"] = product.skuNo ?: ""

        val productTaxes = printDataFetcher.productTaxes
        // Filters on product id and rowNo, so the CGST and SGST values of this row are added
        // together.
        val gstSumPercentage = productTaxes.filter { it.productId ==  product.id && it.rowNo == product.rowNo &&  (it.type == "CGST" || it.type == "SGST")}.sumOf { it.value }
        productMap["gstSumPercentage"] = gstSumPercentage
        // These three keys look the product up by id again; when none is found, they get "", 0.0
        // and "".
        productMap["categoryName1"] =  appContext.productsRepository().findItemById(product.id)?.categoryName ?: ""
        productMap["categoryId"] =  appContext.productsRepository().findItemById(product.id)?.categoryId ?: 0.0
        productMap["hsnCode"] =  appContext.productsRepository().findItemById(product.id)?.hsnCode ?: ""
        // saleProductTaxList is already filtered by the caller to this product id and rowNo, so
        // the first CGST and the first SGST entry of this row are used. Missing entries give 0.0.
        productMap["itemCgstAmount"] = saleProductTaxList.firstOrNull { it.type == "CGST" }?.amount ?: 0.0

        productMap["itemCgstPercentage"] = saleProductTaxList.firstOrNull { it.type == "CGST" }?.value ?: 0.0

        productMap["itemSgstAmount"] = saleProductTaxList.firstOrNull { it.type == "SGST" }?.amount ?: 0.0

        productMap["itemSgstPercentage"] = saleProductTaxList.firstOrNull { it.type == "SGST" }?.value ?: 0.0

        productMap["itemAmountWithoutTax"] = product.itemAmountWithoutTax
        productMap["priceWithoutItemDiscount"] = product.priceWithoutItemDiscount
        productMap["itemWiseSavedAmount"] = product.itemWiseSavedAmount
        // Quantity times priceWithoutTax for this single row. It equals itemGross above because
        // both use the same row.
        productMap["itemSaleAmount"] = (product.priceWithoutTax * product.quantity)

        return productMap
    }
}
