/*
 * Turns a checked-out shopping cart, its header and the payment event into one SaleReturn record
 * with Realm child lists for products, taxes, payments, serials, ingredients, matrix details and
 * customers. build fills the header fields from app settings, cart totals and the first cart
 * line's salesReturnValues map, then hands the cart to private builders that each walk cart.values
 * in iteration order. Every child row uses the line's 1-based position in that iteration as its
 * row number, so the child lists line up with their Sale_Product. taxRoundOffDigits is instance
 * state that build sets before the product tax list reads it.
 */
package com.rennero.sellquick.builder

import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleReturn
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Customer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Ingredient
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Matrix_Detail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Product_Tax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Serial_Detail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Tax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxBase
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.mappers.PaymentMapper
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartHeader
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.tenderlibrary.repositories.PaymentsRepository
import com.rennero.sellquick.utils.roundedDouble
import com.rennero.synclibrary.utils.KeyValueStore

import io.realm.RealmList

class SalesReturnBuilder(val appContext: AppContext) {

    private val keyStore: KeyValueStore
    private val paymentsRepository: PaymentsRepository
    private val appSettings: AppSettings
    private val configFactory: ConfigurationFactory
    /**
     * Decimal places for rounding product tax and goods amounts; the default 2 is replaced on
     * every build by the TAXROUND configuration value, which also defaults to "2".
     */
    private var taxRoundOffDigits = 2

    init {
        keyStore = appContext.keystore()
        // The non-null assertion makes construction throw when the tender controller returns no
        // payments repository.
        paymentsRepository = appContext.tenderController().paymentsRepository()!!
        appSettings = appContext.appSettings()
        configFactory = appContext.configurationFactory()
    }

    /**
     * The cart must hold at least one line, because the bill number, register name and config
     * details come from the first line's salesReturnValues through iterator().next(), which throws
     * NoSuchElementException on an empty collection. Header scalars are copied first, and the
     * child lists are built afterwards so that taxRoundOffDigits is already set when
     * buildProductTaxesList rounds.
     */
    fun build(cart: ShoppingCart, cartHeader: ShoppingCartHeader, paymentEvent: PaymentMadeEvent): SaleReturn {
        val domainCustomer = cartHeader.domainCustomer
        val domainSalesman = cartHeader.domainSalesman
        val sale = SaleReturn()
        val timestamp = GftDateTimeFormatter.getFormattedDate("yyyy-MM-dd")
        // toInt throws NumberFormatException if the configured TAXROUND value is not a whole
        // number.
        taxRoundOffDigits = appContext.configurationFactory().configForKey("TAXROUND").dataValue("2").toInt()
        // Throws if the first line's map has no Int under "billRefNo", either from the cast or
        // from the non-null assertion.
        sale.billNo = getBillRefNo(cart.values)!!
        sale.configDetails = getConfigDetails(cart.values)
        sale.billRegisterName = getBillRegisterName(cart.values)
        sale.sessionId = appSettings.sessionId
        sale.registerName = appSettings.registerName
        sale.deviceId = appSettings.deviceId
        sale.billType = paymentEvent.billType
        sale.customers = build(domainCustomer)
        sale.returnDate = GftDateTimeFormatter.getDateTimeForString("${timestamp} 00:00:00", "yyyy-MM-dd HH:mm:ss").toDate()
        sale.locationId = appSettings.locationId
        sale.companyId = appSettings.companyId
        sale.divisionId = appSettings.divisionId
        sale.customerId = domainCustomer?.id ?: 0
        sale.totalAmount = cart.totalAmount
        sale.totalTaxAmount = cart.totalTaxAmount
        sale.setGstExempted(cart.isCartGstExempted(domainCustomer))
        sale.taxType = cart.taxType
        sale.totalInclusiveTaxAmount = cart.totalInclusiveTaxAmount
        sale.roundOffAmount = cart.roundOffAmount
        sale.status = "Active"
        sale.repCode = domainSalesman?.userId ?: 0
        sale.totalBillDiscountAmount = cart.totalBillDiscountAmount
        sale.totalBillDiscountPercentage = cart.billDiscountPercentage
        sale.totalItemDiscountAmount = cart.totalItemDiscountAmount
        sale.userId = appSettings.userName
        sale.remarks = " "
        // The amount paid comes from the payment event, not from the cart, so it can differ from
        // totalAmount.
        sale.paymentAmount = paymentEvent.totalAmountPaid
        sale.totalProducts = cart.totalProducts
        sale.totalQuantity = cart.totalQuantity
        sale.totalDisplayQuantity = cart.displayQuantity.toDouble()
        sale.clientUID = cart.cartUuid
        sale.billDiscountMode = cart.billDiscountMode
        sale.transactionPrefix = getTransactionPrefix(paymentEvent, domainCustomer, cart)
        sale.manualBillNo = cart.manualBillNo
        sale.manualBillDate = cart.manualBillDate
        sale.manualBillAmount = cart.manualBillAmount
        sale.invoicePrefix = paymentEvent.invoicePrefix




        sale.products = buildProductList(cart, domainSalesman)
        sale.taxes = buildSaleLevelTaxes(cart)
        sale.payments = buildPaymentsList(paymentEvent)
        sale.productTaxes = buildProductTaxesList(cart)
        sale.serialDetails = buildSerialDetails(cart.values)
        sale.ingredients = buildIngredients(cart.values)
        sale.matrixDetails = buildMatrixDetails(cart.values)
        // createdAt takes the cart's own sale return date, while returnDate above is today at
        // midnight.
        sale.createdAt = cart.saleReturnDate

        return sale
    }

    /**
     * Only lines whose product type is "Matrix" produce an entry, but rowNo keeps the cart
     * position; with lines [plain, Matrix] the single entry gets rowNo 2. Such lines must carry a
     * non-null matrixDetail or the assertion throws.
     */
    private fun buildMatrixDetails(cartValues: MutableCollection<ShoppingCartLineItem>): RealmList<Sale_Matrix_Detail> {
        return cartValues.mapIndexedNotNullTo(RealmList<Sale_Matrix_Detail>(), { index, cartItem ->
            val rowNo = index + 1
            if (cartItem.productSku.productType == "Matrix") {
                val matrixDetail: MatrixDetail = cartItem.productSku.matrixDetail!!
                return@mapIndexedNotNullTo Sale_Matrix_Detail().apply {
                    this.rowNo = rowNo
                    this.category1 = matrixDetail.category1
                    this.category2 = matrixDetail.category2
                    this.category3 = matrixDetail.category3
                    this.category4 = matrixDetail.category4
                    this.category5 = matrixDetail.category5
                    this.category6 = matrixDetail.category6
                    this.category7 = matrixDetail.category7
                    this.category8 = matrixDetail.category8
                    this.category9 = matrixDetail.category9
                    this.category10 = matrixDetail.category10
                }
            }
            return@mapIndexedNotNullTo null
        })
    }

    /**
     * Each "Assembly" line adds one row per ingredient, all sharing the line's rowNumber.
     * Ingredient quantity is scaled by the line quantity, so 0.5 per unit on a line of 4 gives
     * 2.0. Assembly lines must have a non-null ingredients list.
     */
    private fun buildIngredients(values: Collection<ShoppingCartLineItem>): RealmList<Sale_Ingredient> {
        val result = RealmList<Sale_Ingredient>()
        values.forEachIndexed { index, cartItem ->
            val rowNo = index + 1
            if (cartItem.productSku.preparationStatus == "Assembly")
                cartItem.productSku.ingredients!!.mapTo(result) {
                    Sale_Ingredient().apply {
                        rowNumber = rowNo
                        this.productCode = it.productCode
                        this.ingredientProductCode = it.ingredientProductCode
                        this.description = it.description
                        this.quantity = it.quantity * cartItem.quantity
                        this.batchNo = it.batchNo
                        this.locationId = it.locationId
                    }
                }
        }
        return result
    }

    /**
     * Every line's serialNumberDetails must be non-null, though it may be empty. Each detail row
     * gets the line's 1-based rowNo, and serialNumber is the SKU's first display serial, so all
     * rows from one line share the same serialNumber while serialNo1 to serialNo5 come from each
     * detail.
     */
    private fun buildSerialDetails(values: Collection<ShoppingCartLineItem>): RealmList<Sale_Serial_Detail> {
        val result = RealmList<Sale_Serial_Detail>()
        values.forEachIndexed { index, cartItem ->
            cartItem.productSku.serialNumberDetails!!.mapTo(result) {
                Sale_Serial_Detail().apply {
                    this.aId = it.getaId()
                    locationId = it.locationId
                    rowNo = index + 1
                    serialNumber = cartItem.productSku.firstSerialNumberForDisplay(appContext)
                    serialNo1 = it.serialNo1
                    serialNo2 = it.serialNo2
                    serialNo3 = it.serialNo3
                    serialNo4 = it.serialNo4
                    serialNo5 = it.serialNo5
                }
            }
        }
        return result
    }

    /**
     * Flattens the per-line tax rows into one list, passing each line's 1-based position as its
     * row number.
     */
    private fun buildProductTaxesList(cart: ShoppingCart): RealmList<Sale_Product_Tax> {
        return cart.values.foldIndexed(RealmList<Sale_Product_Tax>())
        { index, acc, cartItem -> acc.addAll(buildProductTaxes(cartItem, index + 1)); return@foldIndexed acc; }
    }

    /**
     * Emits one row per tax base in the SKU's non-zero tax split. goodsSplitUp must hold an entry
     * for every such tax base, or the assertion throws. Both amounts are rounded to
     * taxRoundOffDigits, so with 2 digits a tax of 1.23456 becomes 1.23.
     */
    private fun buildProductTaxes(it: ShoppingCartLineItem, rowNum: Int): List<Sale_Product_Tax> {
        val quantity = it.quantity
        val productSku: ProductSKU = it.productSku
        val taxSplitUp = productSku.nonZeroTaxSplitUp
        val goodsSplitUp = productSku.goodsSplitUp
        return taxSplitUp.keys.map { taxBase ->
            val tax = taxSplitUp[taxBase]!!
            Sale_Product_Tax().apply {
                this.id = taxBase.id
                this.amount = tax.roundedDouble(taxRoundOffDigits)
                this.productId = productSku.productId
                this.rowNo = rowNum
                this.type = taxBase.type
                this.value = taxBase.value
                this.goodsAmount = goodsSplitUp[taxBase]!!.toDouble().roundedDouble(taxRoundOffDigits)
            }
        }
    }

    /**
     * A zero bill records one zero cash payment; any other bill records one row per entry of the
     * event's payment split.
     */
    private fun buildPaymentsList(paymentEvent: PaymentMadeEvent): RealmList<Sale_Payment> =
            if (paymentEvent.isZeroBill()) buildZeroPayment() else buildSalePayments(paymentEvent)

    /**
     * If the repository has no cash payment, the list stays empty and the return carries no
     * payment rows.
     */
    private fun buildZeroPayment(): RealmList<Sale_Payment> {
        val result = RealmList<Sale_Payment>()
        paymentsRepository.findCashPayment()?.let {
            result.add(buildSalePayment(PaymentMapper.from(it), 0.0, "", "", ""))
        }
        return result
    }

    /**
     * Parameter names differ from the fields they fill: posLedger goes to referenceId, paymentInfo
     * to txnId and paymentGatewayRefNo to approvalCode, so callers must pass them in the matching
     * slots.
     */
    private fun buildSalePayment(paymentType: Payment, amount: Double, posLedger: String, paymentInfo: String, paymentGatewayRefNo: String): Sale_Payment {
        return Sale_Payment().apply {
            id = paymentType.id
            this.amount = amount
            this.type = paymentType.type
            this.ledgerCode = paymentType.ledgerCode
            this.txnId = paymentInfo
            this.referenceId = posLedger
            this.approvalCode = paymentGatewayRefNo
        }

    }

    /**
     * Each split key supplies the payment type, amount, transaction id and approval code, and the
     * map value is the POS ledger reference stored as referenceId. The mapped list is spread into
     * the RealmList vararg constructor.
     */
    private fun buildSalePayments(paymentEvent: PaymentMadeEvent): RealmList<Sale_Payment> {
        return RealmList(*paymentEvent.paymentSplit.map {
            val info = it.key.transactionId
            val posref = it.value
            buildSalePayment(paymentType = PaymentMapper.from(it.key.payment), amount = it.key.amount,
                    posLedger = posref, paymentInfo = info, paymentGatewayRefNo = it.key.approvalCode)
        }.toTypedArray())
    }


    /**
     * Sale-level tax amounts are taken from the cart's combined tax split as they are, without the
     * rounding applied to product taxes.
     */
    private fun buildSaleLevelTaxes(cart: ShoppingCart): RealmList<Sale_Tax> {
        val totalTaxSplitUp = cart.taxSplitUp()
        return totalTaxSplitUp.keys.mapTo(RealmList<Sale_Tax>()) { getSaleTax(it, totalTaxSplitUp[it]!!) }
    }

    private fun getSaleTax(taxBase: TaxBase, amount: Double): Sale_Tax {
        return Sale_Tax().apply {
            id = taxBase.id
            this.amount = amount
            type = taxBase.type
            value = taxBase.value
        }
    }

    /**
     * Adds one Sale_Product per cart line in iteration order, with the same salesman applied to
     * every line.
     */
    private fun buildProductList(cart: ShoppingCart, repCode: Salesman?): RealmList<Sale_Product> {
        return cart.values.foldIndexed(RealmList<Sale_Product>())
        { index, acc, cartItem -> acc.add(mapProduct(cartItem, index + 1, repCode)); return@foldIndexed acc; }
    }

    private fun mapProduct(shoppingCartItem: ShoppingCartLineItem, rowNum: Int, repCode: Salesman?): Sale_Product {
        val productSku = shoppingCartItem.productSku
        val price = productSku.price
        val quantity = shoppingCartItem.quantity
        val result = Sale_Product()

        with(productSku) {
            // A stored billRefRowNo of 0 falls back to the current row, so a line at position 3
            // with 0 gets 3. The cast throws if the key is absent or not an Int.
            val billRefRowNo = productSku.salesReturnValues!!["billRefRowNo"] as Int
            result.billRefRowNo = if (billRefRowNo == 0) rowNum else billRefRowNo
            result.rowNo = rowNum
            // The value is converted through its string form, so a missing key becomes "null" and
            // toLong throws NumberFormatException.
            result.rowId = productSku.salesReturnValues!!["rowId"].toString().toLong()
            result.id = productId
            result.name = productSku.name
            result.type = productType
            result.preparationStatus = preparationStatus
            result.verticalType = verticalType
            result.supplierId = supplierId
            result.locationId = locationId
            result.skuNo = skuNo
            result.originalPrice = originalPrice
            // price records the edited price, while originalPrice keeps the undiscounted one.
            result.price = editedPrice
            result.mrp = mrp
            // quantity must be non-null here; after this assertion the line below multiplies it
            // without another check.
            result.quantity = quantity!!
            result.taxId = taxId
            // amount uses the SKU's price, not editedPrice: a price of 50 with quantity 2 gives
            // 100.
            result.amount = (price * quantity)
            result.taxAmount = tax
            result.isInclusiveTax = isInclusiveTax
            result.saleAbatementPercentage = salesAbatementPercentage
            result.gstCalculationBasedOn = gstCalculationBasedOn
            result.remark = " "
            result.itemDiscountPercentage = itemDiscountPercentage
            result.itemDiscountAmount = itemDiscountAmount
            result.billDiscountPercentage = itemBillDiscountPercentage
            result.billDiscountAmount = itemBillDiscountAmount
            result.setFree(isFreeQty)
            result.repCode = repCode?.userId ?: 0
            result.repCommision = repCode?.repCommision ?: 0.0
            result.itemDiscountMode = itemDiscountMode
            result.setIU(iu)
            result.expiryDate = expiresAt
            result.priceWithoutTax = priceWithoutTax
            result.parentCode = parentCode
            result.childItemConversion = childItemConversion
            result.parentItemConversion = parentItemConversion
        }
        return result
    }

    /**
     * A null customer yields an empty list, otherwise one entry; null dlNo1, cst and tinNo are
     * stored as empty strings.
     */
    private fun build(customer: Customer?): RealmList<Sale_Customer> {
        val result = RealmList<Sale_Customer>()
        customer?.let {
            result.add(Sale_Customer().apply {
                customerId = it.id
                name = it.name
                address1 = it.address1
                address2 = it.address2
                email = it.email
                mobile = it.mobile
                mobile1 = it.mobile1
                mobile2 = it.mobile2
                mobile3 = it.mobile3
                gstNumber = it.gstNumber
                aadharNumber = it.aadharNumber
                panNumber = it.panNumber
                stateCode = it.stateCode
                isGstExempted = it.isGstExempted
                isCreditAllowed = it.isCreditAllowed
                creditLimit = it.creditLimit
                outstanding = it.outstanding
                creditDays = it.creditDays
                dlNo1 = it.dlNo1.orEmpty()
                cst = it.cst.orEmpty()
                tinNo = it.tinNo.orEmpty()
            })
        }
        return result
    }


    /**
     * Only the first line's map is read; the other lines' salesReturnValues are not consulted.
     * Throws on an empty collection, on a missing map, and on a value that is not an Int.
     */
    private fun getBillRefNo(values: Collection<ShoppingCartLineItem>): Int?
    {
        val shoppingCartItem = values.iterator().next()

        return shoppingCartItem.productSku.salesReturnValues!!["billRefNo"] as Int
    }
    /**
     * Throws if the first line's map has no String under "billRegisterName".
     */
    private fun getBillRegisterName(values: Collection<ShoppingCartLineItem>): String
    {
        val shoppingCartItem = values.iterator().next()

        return shoppingCartItem.productSku.salesReturnValues!!["billRegisterName"] as String
    }
    /**
     * Reads "configDetails" from the first line's map, and the cast throws if the key is absent.
     */
    private fun getConfigDetails(values: Collection<ShoppingCartLineItem>): String
    {
        val shoppingCartItem = values.iterator().next()

        val configDetails = shoppingCartItem.productSku.salesReturnValues!!["configDetails"] as String

        // An empty value falls back to the register's POS configuration
        return if (configDetails == "")
            configFactory.configForKey("POSCONFIG").dataValue()
        else
            configDetails
    }

    /**
     * Returns an empty string whatever its arguments are, so every SaleReturn built here has an
     * empty transactionPrefix.
     */
    private fun getTransactionPrefix(event: PaymentMadeEvent, customer: Customer?, cart: ShoppingCart): String {
        return ""
    }
}
