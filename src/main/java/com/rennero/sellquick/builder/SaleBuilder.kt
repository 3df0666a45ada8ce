/*
 * Turns a finished cart, its header and the payment event into a Sale record, with Realm lists of
 * child rows for products, taxes, payments, denominations, serials, ingredients, fuel, matrix,
 * customer, doctor, return and credit-note, and loyalty details. build reads settings and
 * configuration, fills header totals, splits discounts into plain and offer parts, then calls one
 * private builder per child list. Each builder that walks cart.values numbers lines from 1, so a
 * child row's rowNo points back to the Sale_Product with the same rowNo, provided cart.values
 * iterates in the same order on every pass. build refreshes the taxRoundOffDigits field before
 * product taxes are built, so a Sale must go through build for that rounding to apply.
 * generateInvoiceNumberForNextSale and generateOrderNumberForNextSale return the number for the
 * current sale and store the following one.
 */
package com.rennero.sellquick.builder

import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor
import com.rennero.sellquick.commondomainmodellibrary.domain.models.FuelDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Ingredient
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleCnDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleLoyaltyDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SaleRrnDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Customer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Denomination
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Doctor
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
import com.rennero.sellquick.mappers.SalesMapper
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartHeader
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.tenderlibrary.models.LoyaltyDetail
import com.rennero.sellquick.tenderlibrary.models.RrnCnDetail
import com.rennero.sellquick.tenderlibrary.repositories.PaymentsRepository
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.sellquick.utils.roundedDouble
import com.rennero.synclibrary.utils.KeyValueStore
import com.snappydb.SnappydbException

import io.realm.RealmList

import java.util.Date

/**
 * Holds references taken from appContext at construction, plus one mutable field,
 * taxRoundOffDigits, that build overwrites on each call. Shared use of one instance across
 * concurrent builds would let those writes interleave.
 */
class SaleBuilder(val appContext: AppContext) {

    private val keyStore: KeyValueStore = appContext.keystore()
    /**
     * The !! makes construction throw a NullPointerException when the tender controller has no
     * payments repository. This repository is only read later, for the cash payment of a zero
     * bill.
     */
    private val paymentsRepository: PaymentsRepository =
        appContext.tenderController().paymentsRepository()!!
    private val appSettings: AppSettings = appContext.appSettings()
    private val configFactory: ConfigurationFactory
    /**
     * Decimal places used when rounding product tax amounts. It stays 2 until build reads the
     * TAXROUND config, and buildProductTaxes reads whatever value was set last.
     */
    private var taxRoundOffDigits = 2

    init {
        this.configFactory = appContext.configurationFactory()
    }

    /**
     * Copies header fields from settings, cart and event in one pass, then builds every child
     * list. Order matters in two places: taxRoundOffDigits is set before buildProductTaxesList
     * runs, and the sale date is taken twice, date-only for saleDate and with time for
     * billDateTime.
     */
    fun build(cart: ShoppingCart, cartHeader: ShoppingCartHeader, paymentEvent: PaymentMadeEvent): Sale {
        val sale = Sale()
        val customer = cartHeader.domainCustomer

        val doctor = cartHeader.domainDoctor
        val salesman = cartHeader.domainSalesman

        // The config value is parsed with toInt, so a value that is not a whole number throws
        // NumberFormatException and no Sale is returned.
        taxRoundOffDigits = appContext.configurationFactory().configForKey("TAXROUND").dataValue("2").toInt()

        // The isZoho flag picks which stored session id becomes the sale's session. Both ids are
        // converted with toLong.
        sale.sessionId = if (appSettings.isZoho) appSettings.registerSessionId.toLong() else appSettings.sessionId.toLong()
        sale.registerName = appSettings.registerName
        sale.registerId = appSettings.registerId
        sale.deviceId = appSettings.deviceId
        sale.billType = paymentEvent.billType
        // When GST_BILLPK equals "2", the register name is put in front, so register "R1" with
        // event prefix "INV" gives "R1/INV". Any other value keeps "INV".
        sale.invoicePrefix = if (appContext.configurationFactory().configForKey("GST_BILLPK").dataValue() == "2")
            appContext.appSettings().registerName + "/" + paymentEvent.invoicePrefix
        else
            paymentEvent.invoicePrefix
        sale.orderPrefix = paymentEvent.orderPrefixForZakya
        sale.invoiceNo = paymentEvent.invoiceNo
        // The search key always joins the event's own prefix and number, without the register name
        // added above: prefix "INV" and number 42 give "INV42", even when invoicePrefix is
        // "R1/INV".
        sale.invoiceNoForSearch = paymentEvent.invoicePrefix + paymentEvent.invoiceNo

        // Order number and its search key are set only in this mode. In the other mode both keep
        // whatever defaults Sale gives them.
        if (appSettings.isZoho) {
            sale.orderNo = paymentEvent.orderNo
            sale.orderNoForSearch = paymentEvent.orderPrefixForZakya + paymentEvent.orderNo
        }

        // Date only: saleDate(false) yields midnight of the sale day, while billDateTime below
        // keeps the clock time.
        sale.saleDate = saleDate(false)
        sale.locationId = appSettings.locationId
        sale.companyId = appSettings.companyId
        sale.divisionId = appSettings.divisionId
        // A customer with no stored id is marked with the mapper's new-customer id (see
        // searchCustomerIdByCustomerType). No customer gives 0.
        sale.customerId = if (customer != null) searchCustomerIdByCustomerType(customer) else 0
        // The stored total includes the service charge: a cart total of 450 with a charge of 20
        // gives 470. balanceGiven below uses the same sum.
        sale.totalAmount = totalAmountWithCharges(cart.totalAmount, paymentEvent)
        sale.totalTaxAmount = cart.totalTaxAmount
        sale.setGstExempted(cart.isCartGstExempted(customer))
        sale.taxType = cart.taxType
        sale.totalInclusiveTaxAmount = cart.totalInclusiveTaxAmount
        sale.roundOffAmount = cart.roundOffAmount
        sale.priceLevelId = cart.priceLevelId
        sale.status = "Active"
        sale.reminderDate = cart.reminderDate
        sale.repCode = if (salesman != null) salesman.userId else 0
        // The bill discount lands here only when the cart has no offer applied. With an offer it
        // moves to the billOffer fields below, so the same amount is never counted in both places.
        sale.totalBillDiscountAmount = valueOtherwiseZero(cart.totalBillDiscountAmount, !cart.isOfferApplied)
        sale.totalBillDiscountPercentage = valueOtherwiseZero(cart.billDiscountPercentage, !cart.isOfferApplied)
        // Plain item discount is zeroed as soon as any line carries an offer. Per-line offer
        // discounts are then counted in offerAmount instead.
        sale.totalItemDiscountAmount =
            getTotalItemDiscountAmount(this.isItemOfferApplied(cart.values), cart)
        sale.configDetails = configFactory.configForKey(POSCONFIG).dataValue()
        sale.userId = appSettings.userName
        sale.remarks = cart.remarks
        sale.paymentAmount = paymentEvent.totalAmountPaid
        sale.totalProducts = cart.totalProducts
        sale.totalQuantity = cart.totalQuantity
        sale.totalDisplayQuantity = cart.displayQuantity
        sale.clientUID = cart.cartUuid
        sale.setCalamityCessDuration(cart.isCalamityCessDuration)
        // cashierId is a computed property, so each read here and at the later assignment runs the
        // register lookup again.
        sale.cashierId = cashierId

        // Offer total is the bill discount when an offer applies, plus the sum of line offer
        // amounts. For example, a bill offer of 30 plus lines worth 40 and 15 gives 85, and no
        // bill offer with the same lines gives 55.
        sale.billOfferTotalAmount =
            valueOtherwiseZero(cart.totalBillDiscountAmount, cart.isOfferApplied) +
                    calculateOfferAmount(cart.values)
        sale.billOfferPercentage = valueOtherwiseZero(cart.billDiscountPercentage, cart.isOfferApplied)
        sale.offerAmount = calculateOfferAmount(cart.values)
        sale.billOfferAmount = valueOtherwiseZero(cart.totalBillDiscountAmount, cart.isOfferApplied)
        sale.offerCode = cart.offerCode.toInt()
        sale.salesOrderNo = if (appSettings.isZoho) paymentEvent.orderNo else cart.saleOrderNo
        sale.serviceCharge = paymentEvent.serviceCharge
        // Change owed comes from the amount paid minus the total with service charge. Paying 500
        // against 450 plus 20 gives 30.
        sale.balanceGiven = balanceAmount(cart.totalAmount, paymentEvent)
        sale.transactionPrefix = getTransactionPrefix(paymentEvent, customer, cart)
        sale.billDateTime = saleDate(true)
        sale.totalProductSubTotalAmount = cart.totalProductSubTotalAmount
        sale.products = buildProductList(cart, cartHeader)
        sale.taxes = buildSaleLevelTaxes(cart)
        sale.payments = buildPaymentsList(paymentEvent)
        sale.denominations = buildDenominationList(paymentEvent)
        sale.productTaxes = buildProductTaxesList(cart)
        sale.serialDetails = buildSerialDetails(cart.values)
        sale.ingredients = buildIngredients(cart.values)
        sale.fuelDetails = buildFuelDetails(cart.values)
        sale.matrixDetails = buildMatrixDetails(cart.values)
        sale.customers = buildCustomerDetails(customer)
        sale.doctors = buildDoctorDetail(doctor)
        sale.rrnDetails = buildRrnDetails(paymentEvent.rrnCnDetails)
        sale.cnDetails = buildCnDetails(paymentEvent.rrnCnDetails, customer)
        sale.loyaltyDetails = buildLoyaltyDetails(paymentEvent.loyaltyDetails)
        sale.cashierId = cashierId
        sale.billDiscountMode = cart.billDiscountMode

        sale.setDeliveryBill(cart.isDeliveryBill)
        // An empty delivery date or time is stored as null rather than as an empty string. Any
        // other value, including blanks, is kept as is.
        sale.deliveryDate = if (cart.deliveryDate != "") cart.deliveryDate else null
        sale.deliveryTime = if (cart.deliveryTime != "") cart.deliveryTime else null
        sale.deliveryType = cart.deliveryType
        sale.invoiceSequenceDigits = appSettings.invoiceSequenceDigits
        sale.orderSequenceDigits = appSettings.orderSequenceDigits
        // A sale counts as converted from an order only when the cart's saleOrderNo is above 0.
        sale.setOrderConvertedBill(if (cart.saleOrderNo > 0) true else false)

        sale.doNumber = cart.doNumber

        return sale
    }

    /**
     * Same split as the inline valueOtherwiseZero calls in build: the cart's bill discount counts
     * as an offer amount only when the cart has an offer applied.
     */
    private fun getOfferBillDiscountAmount(cart: ShoppingCart) =
        if (cart.isOfferApplied) cart.totalBillDiscountAmount else 0.0

    private fun getOfferBillDiscountPercentage(cart: ShoppingCart) =
        if (cart.isOfferApplied) cart.billDiscountPercentage else 0.0

    /**
     * Adds one figure per line that has an offer: the offer price for "Free" offers, otherwise the
     * line's item discount amount. Lines with an offer worth 40 (Free) and 15 (discount) give 55,
     * and a cart with no offers gives 0.0.
     */
    private fun calculateOfferAmount(lineItems: Collection<ShoppingCartLineItem>): Double {
        return lineItems.filter { it.productSku.isOfferApplied }
            .map { if (it.productSku.offerAppliedType == "Free") it.productSku.offerAppliedPrice else it.productSku.itemDiscountAmount }
            .sum()
    }

    /**
     * Opposite of getOfferBillDiscountAmount: the bill discount counts as a plain discount only
     * when no offer is applied.
     */
    private fun getTotalBillDiscountAmount(cart: ShoppingCart) =
        if (cart.isOfferApplied) 0.0 else cart.totalBillDiscountAmount

    private fun getTotalBillDiscountPercentage(cart: ShoppingCart) =
        if (cart.isOfferApplied) 0.0 else cart.billDiscountPercentage

    /**
     * True when at least one line has an offer applied. An empty cart gives false.
     */
    private fun isItemOfferApplied(lineItems: Collection<ShoppingCartLineItem>) =
        lineItems.filter { it.productSku.isOfferApplied }.isNotEmpty()

    private fun getTotalItemDiscountAmount(
        isItemOfferApplied: Boolean,
        cart: ShoppingCart
    ): Double {
        return if (isItemOfferApplied) 0.0 else cart.totalItemDiscountAmount
    }

    /**
     * Positive when the customer paid more than the total plus service charge, and negative when
     * they paid less.
     */
    private fun balanceAmount(totalAmount: Double, event: PaymentMadeEvent) =
        event.totalAmountPaid - totalAmountWithCharges(totalAmount, event)

    /**
     * Builds a Date from a "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" string. For the date-only form, "
     * 00:00:00" is appended, so both paths are parsed with the same full pattern and the date-only
     * case always lands on midnight.
     */
    private fun saleDate(isTimeNeeded: Boolean): Date {

        val if_sqk_cpno = configFactory.configForKey("SQK_CPNO").switchValue()

        val format = if (isTimeNeeded) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd"

        // When SQK_CPNO is switched on, the date comes from the last server date saved in the key
        // store instead of the device clock. That stored string must match "EEE dd MMM yyyy
        // HH:mm:ss ZZZ" for the reformat to work.
        if (if_sqk_cpno) {
            val date = keyStore.getString("last_sale_server_date")
            var formattedDate = GftDateTimeFormatter.formatGivenDateForPattern(
                date,
                "EEE dd MMM yyyy HH:mm:ss ZZZ", format
            )

            if (!isTimeNeeded) formattedDate += " 00:00:00"

            return GftDateTimeFormatter.getDateTimeForString(
                formattedDate,
                "yyyy-MM-dd HH:mm:ss"
            ).toDate()
        } else {
            val date = GftDateTimeFormatter.getFormattedDate(format)
            val formattedDate = if (!isTimeNeeded) date + " 00:00:00" else date
            return GftDateTimeFormatter.getDateTimeForString(
                formattedDate,
                "yyyy-MM-dd HH:mm:ss"
            ).toDate()

        }


    }

    private fun buildMatrixDetails(lineItems: Collection<ShoppingCartLineItem>): RealmList<Sale_Matrix_Detail> {
        val matrixDetails = RealmList<Sale_Matrix_Detail>()
        lineItems.forEachIndexed { index, item ->
            val rowNum = index + 1
            if (item.productSku.productType == "Matrix" && item.productSku.matrixDetail != null) {
                val serialDetail = Sale_Matrix_Detail()
                serialDetail.rowNo = rowNum
                item.productSku.matrixDetail.let {
                    serialDetail.category1 = it!!.category1
                    serialDetail.category2 = it.category2
                    serialDetail.category3 = it.category3
                    serialDetail.category4 = it.category4
                    serialDetail.category5 = it.category5
                    serialDetail.category6 = it.category6
                    serialDetail.category7 = it.category7
                    serialDetail.category8 = it.category8
                    serialDetail.category9 = it.category9
                    serialDetail.category10 = it.category10
                }
                matrixDetails.add(serialDetail)
            }
        }
        return matrixDetails
    }

    /**
     * For each "Assembly" line, writes every ingredient with its per-unit quantity scaled by the
     * line quantity: 0.5 per unit with 4 units sold gives 2.0. An assembly line must have a
     * non-null ingredients list, or the !! throws.
     */
    private fun buildIngredients(lineItems: Collection<ShoppingCartLineItem>): RealmList<Sale_Ingredient> {
        val ingredients = RealmList<Sale_Ingredient>()
        lineItems.forEachIndexed { index, item ->
            val rowNum = index + 1
            if (item.productSku.preparationStatus == "Assembly") {
                item.productSku.ingredients!!.forEach { ingredient: Ingredient ->
                    val saleIngredient = Sale_Ingredient()
                    saleIngredient.rowNumber = rowNum
                    saleIngredient.productCode = ingredient.productCode
                    saleIngredient.ingredientProductCode = ingredient.ingredientProductCode
                    saleIngredient.description = ingredient.description
                    saleIngredient.quantity = ingredient.quantity * item.quantity
                    saleIngredient.batchNo = ingredient.batchNo
                    saleIngredient.locationId = ingredient.locationId
                    ingredients.add(saleIngredient)
                }
            }
        }
        return ingredients
    }

    /**
     * Row numbers advance once per cart line, even for lines with no serial entries, so rows stay
     * aligned with product rows. Every entry of one line gets the same serialNumber, taken from
     * firstSerialNumberForDisplay. serialNumberDetails must be non-null on every line.
     */
    private fun buildSerialDetails(lineItems: Collection<ShoppingCartLineItem>): RealmList<Sale_Serial_Detail> {
        val serialDetails = RealmList<Sale_Serial_Detail>()
        var product_idx = 1

        for (lineItem in lineItems) {
            lineItem.productSku.serialNumberDetails!!.forEach {
                val serialDetail = Sale_Serial_Detail()
                serialDetail.aId = it.getaId()
                serialDetail.locationId = it.locationId
                serialDetail.rowNo = product_idx
                serialDetail.serialNumber = lineItem.productSku.firstSerialNumberForDisplay(appContext)
                serialDetail.serialNo1 = it.serialNo1
                serialDetail.serialNo2 = it.serialNo2
                serialDetail.serialNo3 = it.serialNo3
                serialDetail.serialNo4 = it.serialNo4
                serialDetail.serialNo5 = it.serialNo5

                serialDetails.add(serialDetail)
            }
            product_idx++
        }
        return serialDetails
    }

    /**
     * Copies each line's fuel detail into a new FuelDetail marked as a sale and tagged with the
     * line's row number. The counter moves for every line, with or without fuel. The row number is
     * also written back onto the cart's own fuel detail object.
     */
    private fun buildFuelDetails(lineItems: Collection<ShoppingCartLineItem>): RealmList<FuelDetail> {
        val fuelDetails = RealmList<FuelDetail>()
        var product_idx = 1

        lineItems.forEach {
            it.productSku.fuelDetail?.let { fuelDetail_: FuelDetail ->
                val fuelDetail = FuelDetail()
                fuelDetail_.rowNo = product_idx
                fuelDetail.id = fuelDetail_.id

                fuelDetail.productId = fuelDetail_.productId
                fuelDetail.rowNo = product_idx
                fuelDetail.vehicleNumber = fuelDetail_.vehicleNumber
                fuelDetail.volume = fuelDetail_.volume
                fuelDetail.price = fuelDetail_.price
                fuelDetail.amount = fuelDetail_.amount
                fuelDetail.transactionDate = fuelDetail_.transactionDate
                fuelDetail.stationId = fuelDetail_.stationId
                fuelDetail.discount = fuelDetail_.discount

                fuelDetail.isSale = true

                fuelDetails.add(fuelDetail)
            }
            product_idx++
        }
        return fuelDetails
    }

    /**
     * Returns the number for the sale being saved and stores that number plus one as the next
     * invoice number. With no reset pending, input 5 returns 5 and stores 6. With a reset pending,
     * it returns 1, stores 2, and copies the year-end value stored after sync into the key kept
     * before sync.
     */
    fun generateInvoiceNumberForNextSale(currentInvoiceNumber: Long): Long {
        var invoiceSequenceNumber = currentInvoiceNumber

        try {
            // The flag is cleared before the key store is touched. If the key store throws
            // SnappydbException, the flag stays cleared and the current number is kept, because
            // the reset to 1 comes after the write.
            if (appSettings.shouldResetInvoiceNumber) {
                appSettings.shouldResetInvoiceNumber = false

                val fin_start = keyStore.getString("financial_year_end_after_sync")
                keyStore.putString("financial_year_end_before_sync", fin_start)
                invoiceSequenceNumber = 1
            }
        } catch (e: SnappydbException) {
            postAndPrintStackTrace(e)
        }

        val nextInvoiceNumber = invoiceSequenceNumber + 1

        println("::::::: invoice sequence after sale$nextInvoiceNumber")
        appSettings.saveNextInvoiceNumber(nextInvoiceNumber)

        return invoiceSequenceNumber
    }

    /**
     * Stores the given order number plus one as the next order number and returns the given number
     * unchanged: 7 returns 7 and stores 8.
     */
    fun generateOrderNumberForNextSale(orderNoForZakya: Long): Long {
        var mOrderNumber = orderNoForZakya
        mOrderNumber++
        appSettings.saveNextOrderNumberForZakya(mOrderNumber)

        return orderNoForZakya
    }

    /**
     * Product tax rows carry the same 1-based line number as the product rows built by
     * buildProductList.
     */
    private fun buildProductTaxesList(cart: ShoppingCart): RealmList<Sale_Product_Tax> {
        val productTaxes = RealmList<Sale_Product_Tax>()
        var rowNum = 1

        for (item in cart.values) {
            val tempProductTaxes = buildProductTaxes(item, rowNum)
            productTaxes.addAll(tempProductTaxes)
            rowNum++
        }

        return productTaxes
    }

    /**
     * Writes one tax row per entry of the line's non-zero tax split. goodsSplitUp must hold every
     * tax base found in that split, or the !! throws. Both amounts are passed through
     * roundedDouble with taxRoundOffDigits, while sale-level taxes are stored as the cart reports
     * them.
     */
    private fun buildProductTaxes(item: ShoppingCartLineItem, rowNum: Int): List<Sale_Product_Tax> {
        val quantity = item.quantity
        val productSku = item.productSku
        val taxes = productSku.nonZeroTaxSplitUp
        val amountTaxes = productSku.goodsSplitUp
        val saleProductTaxes = ArrayList<Sale_Product_Tax>()

        for (taxBase in taxes.keys) {
            val taxAmount = taxes[taxBase]
            val productTax = Sale_Product_Tax()
            productTax.id = taxBase.id
            productTax.amount = taxAmount!!.roundedDouble(taxRoundOffDigits)
            productTax.productId = productSku.productId
            productTax.rowNo = rowNum
            productTax.type = taxBase.type
            productTax.value = taxBase.value
            val amountTax = amountTaxes[taxBase]
            productTax.goodsAmount = amountTax!!.roundedDouble(taxRoundOffDigits)
            saleProductTaxes.add(productTax)
        }

        return saleProductTaxes
    }

    /**
     * A zero bill records a single cash payment of 0 so that the sale still has a payment row. Any
     * other bill gets one row per entry of the event's payment split.
     */
    private fun buildPaymentsList(event: PaymentMadeEvent): RealmList<Sale_Payment> {

        return if (event.isZeroBill()) {
            return buildZeroPayment()
        } else {
            buildSalePayments(event)
        }
    }

    /**
     * The cash payment must exist in the repository, or the !! throws. If the mapper gives null,
     * the list comes back empty.
     */
    private fun buildZeroPayment(): RealmList<Sale_Payment> {
        val salePayments = RealmList<Sale_Payment>()
        val payment = PaymentMapper.from(paymentsRepository.findCashPayment()!!)
        payment?.let {
            salePayments.add(buildSalePayment(it, 0.0, 0.0, "", "", "", 0.0, null))
        }
        return salePayments
    }

    /**
     * The parameters cross over on the way in: txnNo goes to txnId, txnId goes to referenceId, and
     * cardNumber goes to approvalCode. balanceGiven is the amount handed over minus the amount
     * applied, so 500 given for 470 gives 30.
     */
    private fun buildSalePayment(
        payment: Payment, amount: Double, serviceCharge: Double,
        txnId: String?, txnNo: String, cardNumber: String,
        totalAmountGiven: Double, referenceDate: Date?
    ): Sale_Payment {
        val salePayment = Sale_Payment()
        salePayment.id = payment.id
        salePayment.amount = amount
        salePayment.type = payment.type
        salePayment.ledgerCode = payment.ledgerCode
        salePayment.txnId = txnNo
        salePayment.referenceId = txnId
        salePayment.approvalCode = cardNumber
        salePayment.serviceCharge = serviceCharge
        salePayment.balanceGiven = totalAmountGiven - amount
        salePayment.totalAmountGiven = totalAmountGiven
        salePayment.referenceDate = referenceDate

        return salePayment
    }

    /**
     * Each key of paymentSplit is a payment wrapper holding amount, charge and references. The
     * value mapped to that key becomes the row's referenceId. The mapper must return non-null for
     * each wrapper's payment.
     */
    private fun buildSalePayments(event: PaymentMadeEvent): RealmList<Sale_Payment> {
        val salePayments = RealmList<Sale_Payment>()

        for (paymentWrapper in event.paymentSplit.keys) {
            val txNo = paymentWrapper.transactionId
            val referenceDate = paymentWrapper.referenceDate
            val cardNumber = paymentWrapper.approvalCode
            val txId = event.paymentSplit[paymentWrapper]

            val salePayment = buildSalePayment(
                PaymentMapper.from(paymentWrapper.payment)!!,
                paymentWrapper.amount, paymentWrapper.serviceCharge,
                txId, txNo, cardNumber, paymentWrapper.totalAmountGiven, referenceDate
            )

            salePayments.add(salePayment)
        }
        return salePayments
    }

    /**
     * Flattens the event's nested denomination lists into one list and keeps the order of both
     * levels.
     */
    private fun buildDenominationList(event: PaymentMadeEvent): RealmList<Sale_Denomination> {
        val denominations = RealmList<Sale_Denomination>()

        for (models in event.denominations) {

            for (model in models) {
                val denomination = Sale_Denomination()
                denomination.count = model.count
                denomination.couponId = model.couponId
                denomination.paymentId = model.paymentId
                denomination.value = model.value
                denominations.add(denomination)
            }
        }

        return denominations
    }

    /**
     * One Sale_Tax per tax base in the cart's split. taxGroupPk reuses the tax base id, so the two
     * fields always match.
     */
    private fun buildSaleLevelTaxes(cart: ShoppingCart): RealmList<Sale_Tax> {
        val saleTaxes = RealmList<Sale_Tax>()
        val taxSplitUp = cart.taxSplitUp()
        for (taxBase in taxSplitUp.keys) {
            val taxAmount = taxSplitUp[taxBase]
            val saleTax = getSaleTax(taxBase, taxAmount!!)
            saleTaxes.add(saleTax)
        }
        return saleTaxes
    }

    private fun getSaleTax(taxBase: TaxBase, taxAmount: Double): Sale_Tax {
        val tax = Sale_Tax()
        tax.id = taxBase.id
        tax.amount = taxAmount
        tax.type = taxBase.type
        tax.value = taxBase.value
        tax.taxGroupPk = taxBase.id
        return tax
    }

    /**
     * Numbering starts at 1 and follows the iteration order of cart.values, the same order the
     * other line-level builders use for their row numbers.
     */
    private fun buildProductList(
        cart: ShoppingCart,
        cartHeader: ShoppingCartHeader
    ): RealmList<Sale_Product> {
        val saleProductList = RealmList<Sale_Product>()
        val values = cart.values

        var idx = 1
        for (lineItem in values) {
            saleProductList.add(mapProduct(lineItem, idx++, cartHeader, cart.isOfferApplied))
        }

        return saleProductList
    }

    /**
     * Maps one cart line to a Sale_Product. Quantities are scaled into the base unit when a
     * conversion mapping exists, and offer-related discounts are routed into offer fields instead
     * of plain discount fields. Bill discount fields follow the cart-wide offer flag passed in,
     * while item discount fields follow the line's own offer.
     */
    private fun mapProduct(
        lineItem: ShoppingCartLineItem,
        rowNum: Int,
        cartHeader: ShoppingCartHeader,
        offerApplied: Boolean
    ): Sale_Product {
        val productSku = lineItem.productSku
        val customer = cartHeader.domainCustomer
        val salesman = cartHeader.domainSalesman
        val orgViewModel = cartHeader.customerViewModel

        val conversionQuantity = lineItem.quantity
        // With a conversion mapping, the sold quantity is turned into the base unit: 2 packs with
        // conversionFactor 12 give 24. conversionQuantity keeps the original 2.
        val quantity = if (productSku.conversionMapping != null)
            productSku.conversionFactor * conversionQuantity
        else
            conversionQuantity

        // Amount uses the unconverted quantity and the meters value, so price 10, quantity 3 and
        // meters 1 give 30, and meters 0 makes the amount 0.
        val amount = getAmount(productSku,conversionQuantity)

        // Edited price per base unit: 120 per pack with factor 12 gives 10. Lines on a "Free"
        // offer store the offer price instead.
        val conversionBasedPrice = productSku.editedPrice / productSku.conversionFactor

        val sale_product = Sale_Product()
        sale_product.rowNo = rowNum
        sale_product.id = productSku.productId
        sale_product.name = productSku.name
        sale_product.type = productSku.productType
        sale_product.verticalType = productSku.verticalType
        sale_product.preparationStatus = productSku.preparationStatus
        sale_product.supplierId = productSku.supplierId
        sale_product.locationId = productSku.locationId
        sale_product.skuNo = productSku.skuNo
        sale_product.originalPrice = productSku.originalPrice
        sale_product.price = if (productSku.isOfferApplied && productSku.offerAppliedType == "Free") productSku.offerAppliedPrice else conversionBasedPrice
        sale_product.mrp = productSku.mrp
        sale_product.quantity = quantity
        // The tax id picked by getTaxId, which depends on customer state versus organisation
        // state, is passed to the repository along with the customer view model. The id of the tax
        // it returns is stored.
        sale_product.taxId = appContext.taxesRepository().getTaxBasedOnOrgType(appContext,getTaxId(customer, productSku),orgViewModel).id
        sale_product.amount = amount
        sale_product.taxAmount = productSku.tax
        sale_product.isInclusiveTax = productSku.isInclusiveTax
        sale_product.saleAbatementPercentage = productSku.salesAbatementPercentage
        sale_product.gstCalculationBasedOn = productSku.gstCalculationBasedOn
        sale_product.remark = productSku.itemRemarks
        sale_product.itemDiscountPercentage = getItemDiscountPercentage(productSku)
        sale_product.itemDiscountAmount = getItemDiscountAmount(productSku)
        sale_product.billDiscountPercentage =
            if (offerApplied) 0.0 else productSku.itemBillDiscountPercentage
        sale_product.billDiscountAmount =
            if (offerApplied) 0.0 else productSku.itemBillDiscountAmount
        sale_product.priceLevelId = productSku.priceLevelId
        sale_product.pricePickedFrom = productSku.pricePickedFrom
        sale_product.conversionQuantity = conversionQuantity
        sale_product.setIU(productSku.iu)
        sale_product.expiryDate = productSku.expiresAt
        // && binds tighter than ||, so the line is free when it has a "Free" offer applied, or
        // when isFreeQty is set with no offer at all.
        sale_product.setFree(productSku.isOfferApplied &&
                productSku.offerAppliedType == "Free" ||
                productSku.isFreeQty)
        sale_product.meters = productSku.meters
        sale_product.meterDetails = productSku.meterDetails
        sale_product.openItemRemark = productSku.openItemRemarks
        sale_product.itemDiscountMode = productSku.itemDiscountMode
        sale_product.brandName = productSku.brandName
        sale_product.eanCode = productSku.eanCode
        sale_product.offerItemDiscountAmount = getOfferItemDiscountAmount(productSku)
        sale_product.offerItemDiscountPercent = getOfferItemDiscountPercentage(productSku)

        // Mirror of billDiscountAmount and billDiscountPercentage above: when the cart has an
        // offer, the line's bill discount goes here, and the plain fields get 0.
        sale_product.offerBillDiscountAmount =
            if (offerApplied) productSku.itemBillDiscountAmount else 0.0
        sale_product.offerBillDiscountPercent =
            if (offerApplied) productSku.itemBillDiscountPercentage else 0.0
        sale_product.offerCode = if (productSku.isOfferApplied) productSku.offerCode.toInt() else 0
        // An offer line points at itself: its offer serial number is its own row number as a
        // Double, so row 4 gives 4.0.
        sale_product.offerItemSlno = if (productSku.isOfferApplied) rowNum.toDouble() else 0.0

        if (productSku.conversionMapping != null) {
            sale_product.conversionId = productSku.conversionMapping!!.conversionId
            sale_product.conversionName = productSku.conversionMapping!!.name
            sale_product.dividend = productSku.conversionMapping!!.dividend
            sale_product.divisor = productSku.conversionMapping!!.divisor
            sale_product.conversionVolume = productSku.conversionMapping!!.conversionVolume
        }
        // A salesman set on the line itself wins when its userId is present and non-zero.
        // Otherwise the header salesman is used, and 0 when neither exists.
        val repCode =
            if (lineItem.productSku.salesManViewModel?.userId != null && lineItem.productSku.salesManViewModel?.userId != 0L)
                lineItem.productSku.salesManViewModel?.userId ?: 0
            else salesman?.userId ?: 0


        sale_product.repCode = repCode
        // Runs after setFree above, because the commission check reads isFree from the product
        // row. Commission comes from the header salesman even when repCode came from the line's
        // own salesman.
        sale_product.repCommision = getValidatedCommission(salesman, sale_product)
        sale_product.ordRowRefNo = productSku.ordRowRefNo
        sale_product.exemptedItemRemark = productSku.exemptedItemRemark
        sale_product.skuId = productSku.skuId
        sale_product.subTotal = productSku.subTotal
        sale_product.priceWithoutTax = productSku.priceWithoutTax
        sale_product.parentCode = if (productSku.isChildToParentProduct) productSku.parentCode else 0.0
        sale_product.childItemConversion = productSku.childItemConversion
        sale_product.parentItemConversion = productSku.parentItemConversion

        return sale_product
    }

    /**
     * Uses the line's price, not the per-base-unit price stored in price, times quantity times
     * meters.
     */
    private fun getAmount(productSku: ProductSKU, conversionQuantity: Double) =
        productSku.price * (conversionQuantity * productSku.meters)

    // True when an offer is applied and its type is one of the given offer types
    private fun validateOfferApplied(isOfferApplied: Boolean, offerAppliedType: String?, vararg offerTypes: String) =
        isOfferApplied && offerTypes.any { it == offerAppliedType }

    /**
     * Offer discount amount is filled only for "DiscountAmount" and "DiscountPercentage" offers.
     * "Free" and any other type give 0.0.
     */
    private fun getOfferItemDiscountAmount(productSKU: ProductSKU): Double {
        return if (validateOfferApplied(productSKU.isOfferApplied, productSKU.offerAppliedType, "DiscountAmount", "DiscountPercentage"))
            productSKU.itemDiscountAmount
        else
            0.0
    }

    /**
     * A "Free" offer counts as a 100 percent offer discount. Discount-type offers report the
     * line's item discount percentage, and anything else gives 0.0.
     */
    private fun getOfferItemDiscountPercentage(productSKU: ProductSKU): Double {
        return if (validateOfferApplied(productSKU.isOfferApplied, productSKU.offerAppliedType, "Free"))
            100.0
        else
            if (validateOfferApplied(productSKU.isOfferApplied, productSKU.offerAppliedType, "DiscountAmount", "DiscountPercentage"))
                productSKU.itemDiscountPercentage
            else
                0.0
    }

    /**
     * Mirror of getOfferItemDiscountAmount: a discount-type offer moves the amount out of the
     * plain field, so one value never appears in both. A "Free" offer keeps the plain amount.
     */
    private fun getItemDiscountAmount(productSKU: ProductSKU): Double {
        return if (validateOfferApplied(productSKU.isOfferApplied, productSKU.offerAppliedType, "DiscountAmount", "DiscountPercentage"))
            0.0
        else
            productSKU.itemDiscountAmount
    }

    private fun getItemDiscountPercentage(productSKU: ProductSKU): Double {
        return if (validateOfferApplied(productSKU.isOfferApplied, productSKU.offerAppliedType, "DiscountAmount", "DiscountPercentage"))
            0.0
        else
            productSKU.itemDiscountPercentage
    }

    /**
     * Without a customer, a non-empty preference list gives the first "intra" entry. With a
     * customer, any non-null list gives "inter" when the customer's state is set (not 0) and
     * differs from the organisation's, else "intra". Matching ignores case. When no entry matches,
     * or no rule applies, the product's own taxId is used and must be non-null.
     */
    private fun getTaxId(customer: Customer?, productSKU: ProductSKU): Long {
        var taxId = productSKU.taxId
        if (customer == null && productSKU.itemTaxPreferences != null && productSKU.itemTaxPreferences!!.size != 0) {
            taxId = productSKU.itemTaxPreferences!!.firstOrNull { t -> t.specification.equals("intra", true) }?.id ?: taxId!!
        } else if (customer != null && productSKU.itemTaxPreferences != null) {
            // Requires at least one organisation in the repository, or the !! throws.
            val orgStateCode = appContext.organizationsRepository().findFirst()!!.stateCode
            taxId =
                if (customer.stateCode != orgStateCode && customer.stateCode != 0) {
                    productSKU.itemTaxPreferences!!.firstOrNull { t -> t.specification.equals("inter", true) }?.id ?: taxId!!
                } else {
                    productSKU.itemTaxPreferences!!.firstOrNull { t -> t.specification.equals("intra", true) }?.id ?: taxId!!
                }
        }
        return taxId!!
    }

    /**
     * Commission is paid only when there is a header salesman, their commission type is not
     * "Ageing", and the row is not free. Every other case gives 0.0.
     */
    private fun getValidatedCommission(
        salesman: Salesman?,
        saleProduct: Sale_Product
    ): Double {
        return if (salesman != null && salesman.commissionType != "Ageing" && !saleProduct.isFree)
            salesman.repCommision
        else
            0.0
    }

    /**
     * Returns an empty list when there is no customer and a single row otherwise. The id follows
     * the same new-customer rule as the sale header.
     */
    private fun buildCustomerDetails(customer: Customer?): RealmList<Sale_Customer>? {
        val saleCustomers = RealmList<Sale_Customer>()

        if (customer != null) {
            val customerPk = searchCustomerIdByCustomerType(customer)
            val saleCustomer = Sale_Customer()
            saleCustomer.customerId = customerPk
            saleCustomer.name = customer.name
            saleCustomer.address1 = customer.address1
            saleCustomer.address2 = customer.address2
            saleCustomer.email = customer.email

            saleCustomer.mobile = customer.mobile
            saleCustomer.mobile1 = customer.mobile1
            saleCustomer.mobile2 = customer.mobile2
            saleCustomer.mobile3 = customer.mobile3
            saleCustomer.gstNumber = customer.gstNumber
            saleCustomer.aadharNumber = customer.aadharNumber
            saleCustomer.panNumber = customer.panNumber
            saleCustomer.stateCode = customer.stateCode
            saleCustomer.isGstExempted = customer.isGstExempted
            saleCustomer.isCreditAllowed = customer.isCreditAllowed
            saleCustomer.creditLimit = customer.creditLimit
            saleCustomer.outstanding = customer.outstanding
            saleCustomer.creditDays = customer.creditDays
            saleCustomer.isCustomerUpdate = customer.isCustomerUpdate
            saleCustomer.exemptedCustomerRemark = customer.exemptedCustomerRemark

            saleCustomer.dlNo1 = customer.dlNo1 ?: ""

            saleCustomer.customerGstType = customer.gstType

            saleCustomer.cst = customer.cst ?: ""
            saleCustomer.tinNo = customer.tinNo ?: ""

            // Seven values are joined with DELIMITER in the order of their constant numbers 1 to
            // 7. The last slot is always empty, so the string always ends with DELIMITER, e.g. "5"
            // + DELIMITER + "34" + … + DELIMITER.
            saleCustomer.additionalCustAttribs = listOf(
                customerAttributeFor(DEFAULT_DOCTOR_ID, customer),
                customerAttributeFor(AGE, customer),
                customerAttributeFor(GENDER, customer),
                customerAttributeFor(FATHERHUSBANDNAME, customer),
                customerAttributeFor(ASKREMINDERDAYS, customer),
                customerAttributeFor(EMAIL, customer),
                customerAttributeFor(VATNO, customer)
            ).joinToString(DELIMITER)

            saleCustomers.add(saleCustomer)
        }

        return saleCustomers
    }

    /**
     * Turns each numbered attribute into text. Null gender, name or email become empty strings,
     * and the doctor id, age and reminder flag are rendered with toString.
     */
    private fun customerAttributeFor(field: Int, customer: Customer): String {
        return when (field) {
            DEFAULT_DOCTOR_ID -> customer.defaultDoctor.toString()
            AGE -> customer.age.toString()
            GENDER -> customer.gender?.toString() ?: ""
            FATHERHUSBANDNAME -> customer.fatherHusbandName ?: ""
            ASKREMINDERDAYS -> customer.isAskReminderDays.toString()
            EMAIL -> customer.email ?: ""
            // VATNO and any other field carry no value
            else -> ""
        }
    }

    /**
     * Always returns exactly one row. Without a doctor that row is a blank Sale_Doctor with
     * default fields.
     */
    private fun buildDoctorDetail(doctor: Doctor?): RealmList<Sale_Doctor>? {
        val saleDoctor = Sale_Doctor()
        if (doctor != null) {
            val doctorId = searchDoctorIdByDoctorType(doctor)
            saleDoctor.doctorId = doctorId
            saleDoctor.name = doctor.name
            saleDoctor.address1 = doctor.address1
            saleDoctor.address2 = doctor.address2
        }
        val doctors = RealmList<Sale_Doctor>()
        doctors.add(saleDoctor)

        return doctors
    }

    /**
     * Keeps only entries whose type is "SR", ignoring case. A null input or no match gives an
     * empty list. billNo is left at 0 on each row.
     */
    private fun buildRrnDetails(rrnCnDetails: ArrayList<RrnCnDetail>?): RealmList<SaleRrnDetail>? {
        val saleRrnDetails = RealmList<SaleRrnDetail>()

        if (rrnCnDetails == null) return saleRrnDetails

        val filteredRrnCnList = rrnCnDetails.filter { it -> it.type.equals("SR", true) }

        if (filteredRrnCnList.isEmpty()) {
            return saleRrnDetails
        }

        for (rrnCnDetail in filteredRrnCnList) {
            val saleRrnDetail = SaleRrnDetail()
            saleRrnDetail.billNo = 0L
            saleRrnDetail.salesReturnPk = rrnCnDetail.rrnCnPk
            saleRrnDetail.adjustedAmount = rrnCnDetail.adjustedAmount
            saleRrnDetail.type = rrnCnDetail.type
            saleRrnDetails.add(saleRrnDetail)
        }
        return saleRrnDetails
    }

    /**
     * Takes the entries that are not "SR", the counterpart of buildRrnDetails, so each input entry
     * lands in exactly one of the two lists. Adjusted amount is stored as 0 and the row amount is
     * what remains: redeemed 200 with 50 adjusted gives 150.
     */
    private fun buildCnDetails(rrnCnDetails: ArrayList<RrnCnDetail>?, customer: Customer?): RealmList<SaleCnDetail>? {
        val saleCnDetails = RealmList<SaleCnDetail>()

        if (rrnCnDetails == null) return saleCnDetails

        val filteredCnList = rrnCnDetails.filter { it -> !it.type.equals("SR", true) }


        if (filteredCnList.isEmpty()) {
            return saleCnDetails
        }

        for (rrnCnDetail in filteredCnList) {
            val cnDetail = SaleCnDetail()
            cnDetail.billNo = 0
            cnDetail.adjustedAmount = 0.0
            cnDetail.amount = rrnCnDetail.redeemedAmount - rrnCnDetail.adjustedAmount
            cnDetail.cnPk = 0
            cnDetail.parentBillNo = rrnCnDetail.cnParentBillNo
            cnDetail.id = rrnCnDetail.rrnCnPk
            cnDetail.refAmount = rrnCnDetail.refAmount
            cnDetail.refNo = rrnCnDetail.refNo
            cnDetail.status = "P"
            cnDetail.inventoryType = 1
            cnDetail.type = if (rrnCnDetail.type.equals("SR", true)) "RR" else "CN"
            // Same customer id rule as the header: an unsaved customer gets the new-customer id,
            // and no customer gives 0.
            cnDetail.customerCode = if (customer != null) searchCustomerIdByCustomerType(customer) else 0

            saleCnDetails.add(cnDetail)
        }

        return saleCnDetails
    }

    /**
     * Null or empty input gives an empty list. Amount fields and billNo are set to 0, and only the
     * code and point counts are copied.
     */
    private fun buildLoyaltyDetails(loyaltyDetails: ArrayList<LoyaltyDetail>?): RealmList<SaleLoyaltyDetail>? {
        val saleLoyaltyDetails = RealmList<SaleLoyaltyDetail>()


        if (loyaltyDetails == null || loyaltyDetails.isEmpty()) {
            return saleLoyaltyDetails
        }

        for (loyaltyDetail in loyaltyDetails) {
            val saleLoyaltyDetail = SaleLoyaltyDetail()
            saleLoyaltyDetail.billNo = 0
            saleLoyaltyDetail.loyaltyCode = loyaltyDetail.loyaltyCode

            saleLoyaltyDetail.redeemedPoints = loyaltyDetail.redeemedPoints
            saleLoyaltyDetail.totalPoints = loyaltyDetail.totalPoints
            saleLoyaltyDetail.redeemedAmount = 0.0
            saleLoyaltyDetail.totalAmount = 0.0

            saleLoyaltyDetails.add(saleLoyaltyDetail)
        }

        return saleLoyaltyDetails
    }

    /**
     * Ids of 0 or below mark a doctor not yet stored, so they are replaced by the mapper's
     * new-doctor id.
     */
    private fun searchDoctorIdByDoctorType(doctor: Doctor): Long {
        return if (doctor.id <= 0) SalesMapper.NEW_DOCTOR_ID else doctor.id
    }

    /**
     * An id of 0 or below means a new customer unless isCustomerUpdate is set. In that case the id
     * is kept as is, so an update with id 0 stays 0.
     */
    private fun searchCustomerIdByCustomerType(customer: Customer): Long {
        return if (customer.id <= 0 && !customer.isCustomerUpdate) SalesMapper.NEW_CUSTOMER_ID else customer.id
    }

    /**
     * Recomputed on every read. When ECSM is switched on, the cashier comes from the register
     * matching registerId. The switch off, or no such register, gives 0.
     */
    private val cashierId: Int
        get() {
            var cashierId = 0
            if (configFactory.configForKey("ECSM").switchValue()) {
                val registerId = appContext.appSettings().registerId.toLong()
                val register = appContext.registersRepository().getRegisterById(registerId)
                if (register != null) {
                    cashierId = register.cashierId
                }
            }
            return cashierId
        }

    private fun totalAmountWithCharges(totalAmount: Double, event: PaymentMadeEvent): Double =
        totalAmount + event.serviceCharge

    /**
     * A missing customer passes a null invoice type to the calculator, which also receives the
     * invoice number, the cart tax type and the fixed kind "Sales".
     */
    private fun getTransactionPrefix(event: PaymentMadeEvent, customer: Customer?, cart: ShoppingCart): String {
        val customerType = customer?.shortInvoiceType
        return appContext.transactionPrefixCalculator().calculate(event.invoiceNo, customerType, cart.taxType, "Sales")
    }

    /**
     * Keeps the value when the flag is true and gives 0.0 otherwise. build calls it with the offer
     * flag both ways to split one discount between plain and offer fields.
     */
    private fun valueOtherwiseZero(retrieved: Double, such: Boolean) =
        if (such) retrieved else 0.0

    /**
     * DELIMITER separates the customer attributes. The numeric keys only select a field in
     * customerAttributeFor and match the join order in buildCustomerDetails.
     */
    companion object {
        const val DELIMITER = "!@#$%"
        const val GENDER = 3
        const val FATHERHUSBANDNAME = 4
        const val AGE = 2
        const val ASKREMINDERDAYS = 5
        const val EMAIL = 6
        const val VATNO = 7
        const val DEFAULT_DOCTOR_ID = 1
        const val POSCONFIG = "POSCONFIG"
    }
}
