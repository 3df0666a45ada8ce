/*
 * Turns stored sales, orders, receipts and sales-return query results into lists of ReprintModel
 * for the reprint screens. Each public create method maps every row of its RealmResults to one
 * ReprintModel, in result order. It copies totals and customer fields, sets the display flags and
 * labels for that bill kind, and then fills line items and payments through private helpers. The
 * product helpers build appendedProductName by appending packing, meter, matrix and serial text to
 * the line's name, and look up catalogue name, image and SKU price. The matrix and serial helpers
 * also store their lists on the ReprintModel being built. Overloads of these helpers handle Sale,
 * Order and SaleReturn separately.
 */
package com.rennero.sellquick.mappers

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProduct
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Receipt
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product
import com.rennero.sellquick.reprintlibrary.ReprintController
import com.rennero.sellquick.reprintlibrary.ReprintRepository
import com.rennero.sellquick.reprintlibrary.models.ReprintMatrixDetail
import com.rennero.sellquick.reprintlibrary.models.ReprintModel
import com.rennero.sellquick.reprintlibrary.models.ReprintPayment
import com.rennero.sellquick.reprintlibrary.models.ReprintProduct
import com.rennero.sellquick.reprintlibrary.models.ReprintSerialDetail
import com.rennero.sellquick.utils.roundedString
import com.rennero.sellquick.utils.toFormat
import com.rennero.synclibrary.mapper.JSONMapper

import io.realm.RealmResults

import java.util.ArrayList

/**
 * Apart from the two lateinit fields, the mapper keeps no state. Every lookup goes through
 * appContext, so each bill reflects the repositories, settings and configuration as they are at
 * the time of the call.
 */
class ReprintBillMapper(val appContext: AppContext) {

    /**
     * The hint, label and offline-bill strings are copied onto ReprintModel fields by the create
     * methods. MATRIX and SERIALIZED are compared with each line's type to decide whether matrix
     * or serial detail is built for the bill.
     */
    companion object {
        const val SALE_QUERY_HINT = "Invoice Number"
        const val ORDER_QUERY_HINT = "Order Reference Number"
        const val INVOICE_NO_LABEL = "Invoice #"
        const val ORDER_REF_NO_LABEL = "Order Reference #"
        const val OFFLINE_BILLS = "Offline Bills:"
        const val PRICE = "price"
        const val TOTAL_PRODUCTS = "totalProducts"
        const val TOTAL_QUANTITY = "totalQuantity"
        const val TOTAL_TAX_AMOUNT = "totalTaxAmount"
        const val TOTAL_DISCOUNT = "totalDiscount"
        const val NET_AMOUNT = "netAmount"
        const val TRANSACTION_DATE = "transactionDate"
        const val INVOICE_NO = "InvoiceNo"
        const val SOLD_BY = "soldBy"
        const val SALESMAN_NAME = "salesManName"
        const val CUSTOMER_NAME = "customerName"
        const val CUSTOMER_EMAIL = "customerEmail"
        const val CUSTOMER_ADDRESS = "customerAddress"
        const val CUSTOMER_MOBILE = "customerMobile"
        const val SERIALIZED = "Serialized"
        const val MATRIX = "Matrix"
        const val INVOICE_PREFIX = "invoicePrefix"
        const val PAYMENT_AMOUNT = "paymentAmount"
        const val ROUND_OFF_AMOUNT = "roundOffAmount"
        const val PAYMENT_MODE = "paymentMode"
        const val PAYMENT_DETAILS = "paymentName"
        const val ID = "id"

        const val THANK_YOU_AND_VISIT_AGAIN = "thankYouAndVisitAgain"
    }

    /**
     * Both are assigned from ReprintController.getInstance() at the start of createSalesBill and
     * createSalesReturnBill. Being lateinit, reading either one before one of those calls throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reprintController: ReprintController
    private lateinit var reprintRepository: ReprintRepository

    /**
     * Builds one bill per sale. It copies totals, resolves the salesman, customer and state names,
     * builds products before payments, and then reads the status, offline flag and configuration
     * values for that invoice number.
     */
    fun createSalesBill(
        salesDetails: RealmResults<Sale>,
        htmlBreak: Boolean = false,
        isToggleFilterApplied: Boolean
    ): ArrayList<ReprintModel> {
        // The controller must be fetched before its repository, because reprintRepository() is
        // called on the instance it returns.
        reprintController = ReprintController.getInstance()
        reprintRepository = reprintController.reprintRepository()
        // The index from mapIndexedTo is ignored, so the output keeps the same order and size as
        // salesDetails.
        return salesDetails.mapIndexedTo(ArrayList()) { _, sales ->
            ReprintModel().apply {
                transactionDate = sales.saleDate.toFormat("dd-MM-yyyy")
                invoiceNo = sales.invoiceNo
                clientUID = sales.clientUID
                deviceId = appContext.appSettings().deviceId
                orderNoForZakya = sales.orderNo
                invoicePrefix = sales.invoicePrefix
                // A null orderPrefix becomes an empty string, so the field never holds null.
                orderPrefixForZakya = sales.orderPrefix ?: ""
                soldBy = sales.userId
                totalAmount = sales.totalAmount
                totalProducts = sales.totalProducts
                totalQuantity = sales.totalQuantity
                totalDisplayQuantity = sales.totalDisplayQuantity
                totalTaxAmount = sales.totalTaxAmount
                // The displayed discount is the sum of bill-level and item-level discounts. For
                // example, 5.0 + 2.5 gives 7.5. Both parts are also kept separately below.
                totalDiscount = (sales.totalBillDiscountAmount + sales.totalItemDiscountAmount)
                paymentAmount = sales.paymentAmount
                roundOffAmount = sales.roundOffAmount
                totalBillDiscountAmount = sales.totalBillDiscountAmount
                totalBillDiscountPercentage = sales.totalBillDiscountPercentage
                totalItemDiscountAmount = sales.totalItemDiscountAmount

                // If no salesman is found for repCode, or the salesman's repName is null, "-" is
                // shown instead.
                saleMan = appContext.customerController().salesmanRepository.findById(sales.repCode)?.repName ?: "-"

                // Customer fields are filled only when the sale has exactly one customer. With
                // zero or several customers, the three contact fields are blanked, while
                // customerAddress and gstNo keep ReprintModel's defaults.
                if (sales.customers.size == 1) {
                    customerName = sales.customers[0]!!.name
                    customerEmail = sales.customers[0]!!.email ?: "-"
                    // When isZoho is set, the address gains the state name resolved from
                    // stateCode. That lookup throws if no state entry matches, so a sale with an
                    // unknown stateCode fails the whole list.
                    customerAddress = if(appContext.appSettings().isZoho) "${sales.customers[0]!!.address1}, ${sales.customers[0]!!.address2}, ${getStateNameFromCode(sales.customers[0]!!.stateCode)}" else "${sales.customers[0]!!.address1} ${sales.customers[0]!!.address2}"
                    customerMobile = sales.customers[0]!!.mobile
                    gstNo = sales.customers[0]!!.gstNumber ?: ""
                } else {
                    customerName = ""
                    customerEmail = ""
                    customerMobile = ""
                }
                totalProductSubTotalAmount = sales.totalProductSubTotalAmount
                // Products must be built before returning. getProductsForSale may overwrite this
                // bill's reprintMatrixDetail and reprintSerialDetail through productNameForType.
                reprintProduct = getProductsForSale(sales, htmlBreak, this)
                reprintPayment = getPaymentsForSale(sales)
                shouldShowReprintTotalItemsLayout = true
                // The email button flag is only switched on here. When isZoho is set, it keeps
                // ReprintModel's default.
                if (!appContext.appSettings().isZoho) {
                    shouldShowReprintEmailInvoiceButton = true
                }
                shouldShowReprintPaymentSplitView = true
                shouldShowReprintItemListView = true
                reprintQueryHintValue = SALE_QUERY_HINT
                reprintInvoiceNumberLabel = INVOICE_NO_LABEL
                reprintOfflineBillCountLabel = OFFLINE_BILLS
                counterWisePrefix = getCounterWisePrefix(this)
                shouldShowReprintTotalTaxLayout = true
                shouldShowReprintRoundOffLayout = true
                shouldShowReprintDiscountLayout = true
                shouldEnableToggleFilter = isToggleFilterApplied
                baseProductName = appContext.appSettings().baseProductName
                // The status is looked up by invoice number and the current register name. A null
                // result becomes an empty string.
                status = appContext.salesRepository().getStatusForSale(sales.invoiceNo,appContext.appSettings().registerName) ?: ""
                // Bill cancelling depends only on the ALWCANCEL configuration switch, not on
                // anything in the sale itself.
                canAllowBillCancel = appContext.configurationFactory().configForKey("ALWCANCEL").switchValue()
                isOfflineBill = appContext.unsyncedSalesRepository().findIfSaleIsOffline(sales.invoiceNo)
                // The value comes from the sale's configDetails JSON. If the Tax_Before_Discount
                // key is absent, toString() on null yields the text "null" rather than throwing.
                taxBeforeDiscountConfig = if (appContext.appSettings().isZoho) {
                    JSONMapper().jsonStringToMap(sales.configDetails)["Tax_Before_Discount"].toString()
                } else {
                    "0"
                }
            }
        }
    }

    /**
     * The state list is rebuilt on every call. first() throws NoSuchElementException when no
     * pair's first element, trimmed, equals the code as text.
     */
    private fun getStateNameFromCode(stateCode:Int): String {
        val stateDetails: ArrayList<Pair<String, String>> = getStateDetail()
        return stateDetails.first { it.first.trim() == stateCode.toString() }.second
    }

    /**
     * Each entry in the bundle's stateList is split at its last "- ". For example, "X1- Alpha"
     * gives code "X1" and name "Alpha", and the pair is stored as (name, code). A null bundle or a
     * missing stateList makes the cast throw.
     */
    private fun getStateDetail(): ArrayList<Pair<String, String>> {
        val stateDetails = ArrayList<Pair<String, String>>()
        val customerGstBundle = appContext.appSettings().customerGstBundle
        @Suppress("UNCHECKED_CAST")
        val stateList = customerGstBundle?.get("stateList") as ArrayList<String>
        stateList.forEach {
            val stateCode = it.substringBeforeLast("- ")
            val stateName = it.substringAfterLast("- ")
            stateDetails.add(Pair(stateName, stateCode))
        }
        return stateDetails
    }

    /**
     * This also sets bill.isCounterWisePrefixEnabled, and it reads bill.invoicePrefix, so it must be
     * called after invoicePrefix is assigned.
     */
    private fun getCounterWisePrefix(bill: ReprintModel): String {
        val prefix: String
        // The GST_BILLPK data value alone picks the branch, and also records the choice on the
        // bill. In this branch, registerName "R1" with invoicePrefix "ABC/INV" gives "R1/INV", and
        // "INV" also gives "R1/INV".
        if (appContext.configurationFactory().configForKey("GST_BILLPK").dataValue() == "2") {
            bill.isCounterWisePrefixEnabled = true
            prefix = if (bill.invoicePrefix.contains("/")) {
                appContext.appSettings().registerName + "/" + bill.invoicePrefix.substringAfter("/")
            } else "${appContext.appSettings().registerName}/${bill.invoicePrefix}"
        } else {
            // Without the counter-wise setting, only the text after the first "/" is kept.
            // "ABC/INV" becomes "INV", "A/B/C" becomes "B/C", and a prefix with no slash is
            // returned unchanged.
            bill.isCounterWisePrefixEnabled = false
            prefix = if (bill.invoicePrefix.contains("/")) {
                bill.invoicePrefix.substringAfter("/")
            } else bill.invoicePrefix
        }
        return prefix
    }

    /**
     * The line separator is "<br>" for HTML output and "\n" otherwise. The separator is passed
     * down so that packing, meter and matrix additions match the display format.
     */
    private fun getProductsForSale(sales: Sale, htmlBreak: Boolean = false, bill: ReprintModel): ArrayList<ReprintProduct> {
        val lineSeparator = when {
            htmlBreak -> "<br>"
            else -> "\n"
        }
        return sales.products.mapIndexedTo(ArrayList()) { index, product ->
            ReprintProduct().apply {
                rowNo = product.rowNo
                id = product.id
                appendedProductName = product.name
                type = product.type ?: ""
                price = product.price
                subTotal = product.subTotal
                taxinclusiveString = product.isInclusiveTax
                quantity = product.quantity
                amount = product.amount
                taxAmount = product.taxAmount
                itemDiscountAmount = product.itemDiscountAmount
                IU = product.iu
                expiryDate = product.expiryDate
                conversionId = product.conversionId
                dividend = product.dividend
                divisor = product.divisor
                conversionQuantity = product.conversionQuantity
                meterDetails = product.meterDetails
                meters = product.meters
                brandName = product.brandName
                skuNo = product.skuNo
                conversionName = product.conversionName
                itemRemarks = product.getItemRemarks()
                // Every line of a sale gets the same flag. It is true whenever the bill discount
                // is non-zero, including negative amounts.
                isBillDiscountApplied = sales.totalBillDiscountAmount != 0.0
                // This runs after appendedProductName has been set to the line's own name, because
                // it appends to that value. It can also replace the bill's matrix and serial
                // lists.
                productNameForType(product, this, lineSeparator, bill, sales)

                // productName and productImageUrl come from the catalogue item when it exists.
                // Otherwise the sale line's name and an empty URL are used. appendedProductName
                // always starts from the sale line's name.
                val productData = appContext.productsRepository().findItemById(product.id, true)
                val rawProductName: String = if (productData != null) productData.name else product.name

                productName = rawProductName
                productImageUrl = if (productData != null) productData.imageUrl else ""
                getSkuPrice(product, this)
            }
        }
    }

    /**
     * Turns a non-empty remark into a labelled note. For example, "gift wrap" becomes "Note: gift
     * wrap", and an empty remark stays empty.
     */
    private fun Sale_Product.getItemRemarks(): String {
        return if (this.remark != "") "Note: ${this.remark}" else ""
    }

    /**
     * Additions are appended in a fixed order: packing, then meter details, then matrix text or
     * serial numbers. For example, a line with conversionId 3 named "Box" gains the separator,
     * then "Packing : Box, Qty: " and the factor passed through roundedString(8).
     */
    private fun productNameForType(
        saleProduct: Sale_Product,
        products: ReprintProduct,
        lineBreak: String,
        bill: ReprintModel,
        sales: Sale
    ) {
        saleProduct.apply {
            if (saleProduct.conversionId > 0L) {
                products.appendedProductName += lineBreak + "Packing : " + saleProduct.conversionName + ", Qty: " + saleProduct.conversionFactor.roundedString(8)
            }
            // Meter text is appended only when it is non-null and not blank after trimming.
            // Whitespace-only meter details add nothing.
            if (meterDetails != null && meterDetails!!.trim() != "") products.appendedProductName += lineBreak + saleProduct.meterDetails

            // Each MATRIX line rebuilds the full matrix list for the sale and replaces
            // bill.reprintMatrixDetail. The stored list is therefore the one built for the last
            // such line, while each call appends text only to its own product.
            if (saleProduct.type == MATRIX) {
                bill.reprintMatrixDetail = getMatrixDetails(sales, lineBreak, products)
            }

            if (saleProduct.type == SERIALIZED) {
                bill.reprintSerialDetail = getSerialDetails(sales, lineBreak, products)
            }
        }
    }

    /**
     * A line without an skuNo, or with an SKU that cannot be found for its product id, gets a
     * skuPrice of 0.0.
     */
    private fun getSkuPrice(saleProduct: Sale_Product, products: ReprintProduct) {
        saleProduct.apply {
            if (skuNo != null) {
                appContext.productsRepository().findSkuBySkuNo(id, skuNo, true)?.let {
                    // Here the price comes from the SKU record found for this sale line.
                    products.skuPrice = it.price
                } ?: run {
                    products.skuPrice = 0.0
                }
            } else {
                products.skuPrice = 0.0
            }
        }

    }

    /**
     * Creates one entry per sale payment, in order. A null payments list gives an empty result. A
     * payment whose id has no named payment record is still added, with mode and amount left at
     * ReprintPayment's defaults.
     */
    private fun getPaymentsForSale(sales: Sale): ArrayList<ReprintPayment> {
        return arrayListOf<ReprintPayment>().apply {
            sales.payments?.forEach{ payment ->
                ReprintPayment().apply {
                    appContext.paymentsRepository().findById(payment.id)?.name?.let {
                        paymentMode = appContext.paymentsRepository().findById(payment.id)?.name
                        paymentAmount = payment.amount
                    }
                }.also { reprintPayment -> this.add(reprintPayment) }
            }
        }
    }

    /**
     * Builds one ReprintMatrixDetail for every matrix row of the sale, not just this product's
     * rows. Only rows whose rowNo equals the product's rowNo add a separator, a tab and the
     * category display text to its name.
     */
    private fun getMatrixDetails(sales: Sale, lineBreak: String, products: ReprintProduct): ArrayList<ReprintMatrixDetail> {
        return arrayListOf<ReprintMatrixDetail>().apply {
            sales.matrixDetails.forEach {
                ReprintMatrixDetail().apply {
                    rowNo = it.rowNo
                    category1 = it.category1
                    category2 = it.category2
                    category3 = it.category3
                    category4 = it.category4
                    category5 = it.category5
                    category6 = it.category6
                    category7 = it.category7
                    category8 = it.category8
                    category9 = it.category9
                    category10 = it.category10

                    if (products.rowNo == rowNo) {
                        products.appendedProductName += lineBreak + '\u0009' + MatrixDetailsMapper.categoryDisplayInfoforReprintLibrary(reprintMatrixDetail = this, realmConfiguration = appContext.realmConfig())
                    }
                }.also {
                    this.add(it)
                }
            }

        }
    }

    /**
     * Lists every serial row of the sale and stores a null serial number as "". Serial numbers on
     * the matching row are joined with a fixed "<br/>" whichever separator the caller chose.
     */
    private fun getSerialDetails(sales: Sale, lineBreak: String, products: ReprintProduct): ArrayList<ReprintSerialDetail> {
        return arrayListOf<ReprintSerialDetail>().apply {
            sales.serialDetails.forEach { serialDetails ->
                ReprintSerialDetail().apply {
                    rowNo = serialDetails.rowNo
                    locationId = serialDetails.locationId
                    serialNumber = serialDetails.serialNumber ?: ""
                    if (products.rowNo == serialDetails.rowNo) {
                        products.appendedProductName += ("<br/>${serialDetails.serialNumber}")
                    }
                }.also {
                    this.add(it)
                }
            }
        }
    }

    /**
     * Builds one bill per order. Unlike sales, this requires at least one customer and an order
     * that getByOrderRefNo can find again. A missing customer or order throws and stops the whole
     * mapping.
     */
    fun createOrderBill(
        orderDetails: RealmResults<Order>,
        htmlBreak: Boolean = false,
        isToggleFilterApplied: Boolean
    ): ArrayList<ReprintModel> {
        return orderDetails.mapIndexedTo(ArrayList()) { _, order ->
            val lineBreak = if(htmlBreak) "<br>" else "\n"

            ReprintModel().apply {
                transactionDate = order.orderDate.toFormat("dd-MM-yyyy")
                invoiceNo = order.orderRefNo
                clientUID = order.clientUID
                deviceId = appContext.appSettings().deviceId
                // Orders carry no invoice prefix, so both prefix fields are blanked and
                // getCounterWisePrefix is not used.
                invoicePrefix = ""
                counterWisePrefix = ""
                soldBy = order.userId
                totalAmount = order.totalAmount
                totalBillDiscountAmount = order.totalBillDiscountAmount
                totalBillDiscountPercentage = order.totalBillDiscountPercentage
                totalItemDiscountAmount = order.totalItemDiscountAmount
                totalProducts = order.totalProducts
                totalQuantity = order.totalQuantity
                totalDisplayQuantity = order.totalDisplayQuantity
                totalTaxAmount = order.totalTaxAmount
                totalDiscount = order.totalBillDiscountAmount + order.totalItemDiscountAmount
                roundOffAmount = order.roundOffAmount

                // No salesman lookup is done for orders, so "-" is always shown.
                saleMan = "-"
                // Only the first customer is used. The first customer must exist and be non-null,
                // or the !! throws.
                customerName = order.customers[0]!!.name
                customerEmail = order.customers[0]!!.email ?: "-"
                customerAddress = "${order.customers[0]!!.address1} ${order.customers[0]!!.address2}"
                customerMobile = order.customers[0]!!.mobile
                // orderRefNo is converted to text and then parsed as a Long, which throws
                // NumberFormatException if it is not numeric. The order is fetched once for
                // products and again for payments.
                reprintProduct = getProductsForOrder(appContext.orderRepository().getByOrderRefNo(order.orderRefNo.toString().toLong())!!, lineBreak, this)
                reprintPayment = getPaymentsForOrder(appContext.orderRepository().getByOrderRefNo(order.orderRefNo.toString().toLong())!!)
                shouldShowReprintTotalItemsLayout = true
                // Order bills never show the email button or the payment split, and they cannot be
                // cancelled from this screen.
                shouldShowReprintEmailInvoiceButton = false
                shouldShowReprintPaymentSplitView = false

                shouldShowReprintItemListView = true
                reprintQueryHintValue = ORDER_QUERY_HINT
                reprintInvoiceNumberLabel = ORDER_REF_NO_LABEL
                shouldShowReprintTotalTaxLayout = true
                shouldShowReprintRoundOffLayout = true
                shouldShowReprintDiscountLayout = true
                shouldEnableToggleFilter = isToggleFilterApplied
                canAllowBillCancel = false
                baseProductName = appContext.appSettings().baseProductName
                // The offline flag comes from the unsynced-orders repository, keyed by the order
                // reference number.
                isOfflineBill = appContext.unsyncedOrdersRepository().findIfOrderIsOffline(order.orderRefNo)
            }
        }
    }

    /**
     * This follows the sale version, but name and type are required non-null. Here productName is
     * set before the name is extended, which does not matter because it is a separate field from
     * appendedProductName.
     */
    private fun getProductsForOrder(orders: Order, lineBreak: String, bill: ReprintModel): ArrayList<ReprintProduct> {
        return arrayListOf<ReprintProduct>().apply {
            orders.products.forEach {
                ReprintProduct().apply {
                    rowNo = it.rowNo
                    id = it.id
                    appendedProductName = it.name!!
                    type = it.type!!
                    price = it.price
                    quantity = it.quantity
                    amount = it.amount
                    taxAmount = it.taxAmount
                    itemDiscountAmount = it.itemDiscountAmount
                    conversionId = it.conversionId
                    dividend = it.dividend
                    divisor = it.divisor
                    conversionQuantity = it.conversionQuantity
                    meterDetails = it.meterDetails
                    meters = it.meters
                    brandName = it.brandName
                    skuNo = it.skuNo
                    conversionName = it.conversionName

                    val productData = appContext.productsRepository().findItemById(it.id, true)
                    val rawProductName: String = if (productData != null) productData.name else it.name!!

                    productName = rawProductName
                    productImageUrl = if (productData != null) productData.imageUrl else ""

                    productNameForType(it, lineBreak, this, bill, orders)
                    getSkuPrice(it, this)
                }.also { reprintProduct ->
                    add(reprintProduct)
                }
            }
        }
    }

    /**
     * Appends packing and meter text in the same way as the Sale overload. This version has only a
     * matrix branch, so order bills never get serial detail.
     */
    private fun productNameForType(orderProduct: OrderProduct, lineBreak: String, products: ReprintProduct, bill: ReprintModel, orders: Order) {
        orderProduct.apply {
            if (orderProduct.conversionId > 0L) {
                products.appendedProductName += (lineBreak + "Packing : " + orderProduct.conversionName + ", Qty: " + orderProduct.conversionFactor.roundedString(8))
            }
            if (meterDetails != null && meterDetails!!.trim() != "") {
                products.appendedProductName += lineBreak + orderProduct.meterDetails
            }

            if (orderProduct.type == MATRIX) {
                bill.reprintMatrixDetail = getMatrixDetails(orders, lineBreak, products)
            }
        }
    }

    /**
     * skuNo is checked for null and then read again with !!, because it is a property of
     * orderProduct and is not smart-cast. A missing SKU gives 0.0.
     */
    private fun getSkuPrice(orderProduct: OrderProduct, products: ReprintProduct) {
        orderProduct.apply {
            if (skuNo != null) {
                val getSku = appContext.productsRepository().findSkuBySkuNo(id, skuNo!!, true)
                getSku?.let {
                    products.skuPrice = it.price
                } ?: run {
                    products.skuPrice = 0.0
                }
            } else {
                products.skuPrice = 0.0
            }
        }

    }

    /**
     * Same as the Sale version, but reads the order's matrix rows. The whole list is rebuilt for
     * each MATRIX line and replaces bill.reprintMatrixDetail.
     */
    private fun getMatrixDetails(orders: Order, lineBreak: String, products: ReprintProduct): ArrayList<ReprintMatrixDetail> {
        return arrayListOf<ReprintMatrixDetail>().apply {
            orders.matrixDetails.forEach {
                ReprintMatrixDetail().apply {
                    rowNo = it.rowNo
                    category1 = it.category1
                    category2 = it.category2
                    category3 = it.category3
                    category4 = it.category4
                    category5 = it.category5
                    category6 = it.category6
                    category7 = it.category7
                    category8 = it.category8
                    category9 = it.category9
                    category10 = it.category10

                    if (products.rowNo == rowNo) {
                        products.appendedProductName += lineBreak + '\u0009' + MatrixDetailsMapper.categoryDisplayInfoforReprintLibrary(reprintMatrixDetail = this, realmConfiguration = appContext.realmConfig())
                    }
                }.also {
                    this.add(it)
                }
            }
        }
    }

    private fun getPaymentsForOrder(order: Order): ArrayList<ReprintPayment> {
        return arrayListOf()
    }

    /**
     * Builds one bill per receipt, with no product lines. It requires non-null payments and
     * customers lists, each with a non-null first element, or the !! operators throw.
     */
    fun createReceiptsBill(receiptDetails: RealmResults<Receipt>, htmlBreak: Boolean = false, isToggleFilterApplied: Boolean): ArrayList<ReprintModel> {
        return receiptDetails.mapIndexedTo(ArrayList()) { _, receipt ->
            ReprintModel().apply {
                transactionDate = receipt.txnDate.toFormat("dd-MM-yyyy")
                soldBy = "-"
                // A receipt has no invoice number, so its id is shown in that place. Counts and
                // tax are fixed at zero.
                invoiceNo = receipt.id
                invoicePrefix = ""
                counterWisePrefix = ""
                totalProducts = 0
                totalQuantity = 0
                totalDisplayQuantity = 0.toFloat()
                // Both the total and the payment amount come from the first payment only. Other
                // payments appear only in reprintPayment. For example, payments of 100.0 and 50.0
                // show a total of 100.0.
                totalAmount = receipt.payments!![0]!!.amount
                totalTaxAmount = 0.0
                totalDiscount = calculateDiscountForReceipt(receipt)
                paymentAmount = receipt.payments!![0]!!.amount
                roundOffAmount = 0.0
                saleMan = appContext.customerController().salesmanRepository.findById(receipt.salesmanId)?.repName ?: "-"
                customerName = receipt.customers!![0]!!.name
                customerEmail = "-"
                customerAddress = "${receipt.customers!![0]!!.address1} ${receipt.customers!![0]!!.address2}"
                customerMobile = receipt.customers!![0]!!.mobile
                reprintPayment = getPaymentsForReceipt(receipt)
                shouldShowReprintTotalItemsLayout = false
                shouldShowReprintEmailInvoiceButton = false
                shouldShowReprintItemListView = false
                shouldShowReprintPaymentSplitView = true
                reprintQueryHintValue = SALE_QUERY_HINT
                reprintInvoiceNumberLabel = INVOICE_NO_LABEL
                shouldShowReprintTotalTaxLayout = false
                shouldShowReprintRoundOffLayout = false
                shouldShowReprintDiscountLayout = false
                canAllowBillCancel = false
                baseProductName = appContext.appSettings().baseProductName
                shouldEnableToggleFilter = isToggleFilterApplied
            }
        }
    }

    /**
     * Creates one entry per receipt payment. The payment's own type is used as the mode, with no
     * repository lookup, unlike sale payments.
     */
    private fun getPaymentsForReceipt(receipt: Receipt): ArrayList<ReprintPayment> {
        return arrayListOf<ReprintPayment>().apply {
            receipt.payments!!.forEach { payment ->
                ReprintPayment().apply {
                    paymentMode = payment.type
                    paymentAmount = payment.amount
                }.also { reprintPayment -> this.add(reprintPayment) }
            }
        }
    }

    /**
     * Adds up the discounts of all adjusted bills. For example, 10.0 and 5.5 give 15.5, and an
     * empty list gives 0.0. A null adjustedBillDetails throws at the !!.
     */
    private fun calculateDiscountForReceipt(receipt: Receipt): Double {
        var discountAmount = 0.0
        if (receipt.adjustedBillDetails!!.isNotEmpty()) {
            receipt.adjustedBillDetails!!.forEach {
                discountAmount += it.discountAmount
            }
        }
        return discountAmount
    }

    /**
     * Builds one bill per sales return. It mirrors createSalesBill but uses no counter-wise
     * prefix, state name, GST number, status or offline flag, and cancelling is always off.
     */
    fun createSalesReturnBill(
                        salesReturnDetails: RealmResults<SaleReturn>,
                        htmlBreak: Boolean = false,
                        isToggleFilterApplied: Boolean
    ): ArrayList<ReprintModel> {
        reprintController = ReprintController.getInstance()
        reprintRepository = reprintController.reprintRepository()
        return salesReturnDetails.mapIndexedTo(ArrayList()) { _, salesReturn ->
            ReprintModel().apply {
                transactionDate = salesReturn.returnDate.toFormat("dd-MM-yyyy")
                // The first two characters of the return's invoice number are dropped and the rest
                // is parsed. For example, "AB1024" becomes 1024. A string shorter than two
                // characters throws, and a non-numeric rest throws NumberFormatException.
                invoiceNo = salesReturn.invoiceNo.removeRange(0,2).toLong()
                clientUID = salesReturn.clientUID
                deviceId = appContext.appSettings().deviceId
                invoicePrefix = ""
                counterWisePrefix = ""
                soldBy = salesReturn.userId
                totalAmount = salesReturn.totalAmount
                totalProducts = salesReturn.totalProducts

                totalQuantity = salesReturn.totalQuantity

                totalDisplayQuantity = salesReturn.totalDisplayQuantity.toFloat()
                totalTaxAmount = salesReturn.totalTaxAmount
                totalDiscount = (salesReturn.totalBillDiscountAmount + salesReturn.totalItemDiscountAmount)
                paymentAmount = salesReturn.paymentAmount
                roundOffAmount = salesReturn.roundOffAmount
                totalBillDiscountAmount = salesReturn.totalBillDiscountAmount
                totalBillDiscountPercentage = salesReturn.totalBillDiscountPercentage
                totalItemDiscountAmount = salesReturn.totalItemDiscountAmount

                saleMan = appContext.customerController().salesmanRepository.findById(salesReturn.repCode)?.repName ?: "-"
                // As with sales, contact fields are filled only for exactly one customer. The
                // address here never includes a state name.
                if (salesReturn.customers.size == 1) {
                    customerName = salesReturn.customers[0]!!.name
                    customerEmail = salesReturn.customers[0]!!.email ?: "-"
                    customerAddress = "${salesReturn.customers[0]!!.address1} ${salesReturn.customers[0]!!.address2}"
                    customerMobile = salesReturn.customers[0]!!.mobile
                } else {
                    customerName = ""
                    customerEmail = ""

                    customerMobile = ""
                }
                reprintProduct = getProductsForSalesReturn(salesReturn, htmlBreak, this)
                // This resolves to the SaleReturn overload of getPaymentsForSale, which applies
                // the same payment lookup as the Sale version.
                reprintPayment = getPaymentsForSale(salesReturn)
                shouldShowReprintTotalItemsLayout = true
                if (!appContext.appSettings().isZoho) {
                    shouldShowReprintEmailInvoiceButton = true
                }
                shouldShowReprintPaymentSplitView = true
                shouldShowReprintItemListView = true
                reprintQueryHintValue = SALE_QUERY_HINT
                reprintInvoiceNumberLabel = INVOICE_NO_LABEL
                shouldShowReprintTotalTaxLayout = true
                shouldShowReprintRoundOffLayout = true
                shouldShowReprintDiscountLayout = true
                shouldEnableToggleFilter = isToggleFilterApplied
                canAllowBillCancel = false
                baseProductName = appContext.appSettings().baseProductName
            }
        }
    }

    /**
     * Same steps as getProductsForSale, except that the subtotal, the tax-inclusive flag, the item
     * remarks and the bill-discount flag are not copied for returns.
     */
    private fun getProductsForSalesReturn(salesReturn: SaleReturn, htmlBreak: Boolean = false, bill: ReprintModel): ArrayList<ReprintProduct> {
        val lineSeparator = when {
            htmlBreak -> "<br>"
            else -> "\n"
        }
        return salesReturn.products.mapIndexedTo(ArrayList()) { index, product ->
            ReprintProduct().apply {
                rowNo = product.rowNo
                id = product.id
                appendedProductName = product.name
                type = product.type ?: ""
                price = product.price
                quantity = product.quantity
                amount = product.amount
                taxAmount = product.taxAmount
                itemDiscountAmount = product.itemDiscountAmount
                IU = product.iu
                expiryDate = product.expiryDate
                conversionId = product.conversionId
                dividend = product.dividend
                divisor = product.divisor
                conversionQuantity = product.conversionQuantity
                meterDetails = product.meterDetails
                meters = product.meters
                brandName = product.brandName
                skuNo = product.skuNo
                conversionName = product.conversionName

                productNameForType(product, this, lineSeparator, bill, salesReturn)

                val productData = appContext.productsRepository().findItemById(product.id, true)
                val rawProductName: String = if (productData != null) productData.name else product.name

                productName = rawProductName
                productImageUrl = if (productData != null) productData.imageUrl else ""

                getSkuPrice(product, this)
            }
        }
    }

    /**
     * Overload for return lines. It appends packing and meter text, and rebuilds the return's
     * matrix or serial lists on the bill for MATRIX or SERIALIZED lines.
     */
    private fun productNameForType(
        saleProduct: Sale_Product,
        products: ReprintProduct,
        lineBreak: String,
        bill: ReprintModel,
        salesReturn: SaleReturn
    ) {
        saleProduct.apply {
            if (saleProduct.conversionId > 0L) {
                products.appendedProductName += lineBreak + "Packing : " + saleProduct.conversionName + ", Qty: " + saleProduct.conversionFactor.roundedString(8)
            }
            if (meterDetails != null && meterDetails!!.trim() != "") products.appendedProductName += lineBreak + saleProduct.meterDetails

            if (saleProduct.type == MATRIX) {
                bill.reprintMatrixDetail = getMatrixDetails(salesReturn, lineBreak, products)
            }

            if (saleProduct.type == SERIALIZED) {
                bill.reprintSerialDetail = getSerialDetails(salesReturn, lineBreak, products)
            }
        }
    }

    /**
     * Lists every matrix row of the return. Only rows matching the product's rowNo extend its name
     * with a separator, a tab and the category text.
     */
    private fun getMatrixDetails(saleReturn: SaleReturn, lineBreak: String, products: ReprintProduct): ArrayList<ReprintMatrixDetail> {
        return arrayListOf<ReprintMatrixDetail>().apply {
            saleReturn.matrixDetails.forEach {
                ReprintMatrixDetail().apply {
                    rowNo = it.rowNo
                    category1 = it.category1
                    category2 = it.category2
                    category3 = it.category3
                    category4 = it.category4
                    category5 = it.category5
                    category6 = it.category6
                    category7 = it.category7
                    category8 = it.category8
                    category9 = it.category9
                    category10 = it.category10

                    if (products.rowNo == rowNo) {
                        products.appendedProductName += lineBreak + '\u0009' + MatrixDetailsMapper.categoryDisplayInfoforReprintLibrary(reprintMatrixDetail = this, realmConfiguration = appContext.realmConfig())
                    }
                }.also {
                    this.add(it)
                }
            }

        }
    }

    /**
     * Unlike the Sale overload, serialNumber is copied as is, with no "" fallback. The matching
     * serial is appended to the name after "<br/>".
     */
    private fun getSerialDetails(saleReturn: SaleReturn, lineBreak: String, products: ReprintProduct): ArrayList<ReprintSerialDetail> {
        return arrayListOf<ReprintSerialDetail>().apply {
            saleReturn.serialDetails.forEach { serialDetails ->
                ReprintSerialDetail().apply {
                    rowNo = serialDetails.rowNo
                    locationId = serialDetails.locationId
                    serialNumber = serialDetails.serialNumber
                    if (products.rowNo == serialDetails.rowNo) {
                        products.appendedProductName += ("<br/>" + serialDetails.serialNumber.toString())
                    }
                }.also {
                    this.add(it)
                }
            }
        }
    }

    /**
     * One entry per return payment. The mode and amount are set only when the payment repository
     * returns a non-null name for the payment id.
     */
    private fun getPaymentsForSale(saleReturn: SaleReturn): ArrayList<ReprintPayment> {
        return arrayListOf<ReprintPayment>().apply {
            saleReturn.payments?.forEach{ payment ->
                ReprintPayment().apply {
                    appContext.paymentsRepository().findById(payment.id)?.name?.let {
                        paymentMode = appContext.paymentsRepository().findById(payment.id)?.name
                        paymentAmount = payment.amount
                    }
                }.also { reprintPayment -> this.add(reprintPayment) }
            }
        }
    }
}
