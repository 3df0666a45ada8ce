/*
 * Converts a checked-out shopping cart, its header (customer, doctor, salesman, shipping address)
 * and the payment event into an Order whose child collections are Realm lists. build is the single
 * entry point: it copies totals from the cart and identifiers from the app settings, then hands
 * off to private builders for product lines, customer, doctor, matrix details, order-level taxes
 * and per-line taxes. The product, matrix and per-line tax builders each number cart.values from 1
 * in iteration order, so their rowNo values line up only while that order is the same across the
 * three passes. taxRoundOffDigits is mutable state that build resets from configuration before
 * buildOrderProductTaxes reads it.
 */
package com.rennero.sellquick.builder

import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Order
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderCustomer
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderDoctor
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderMatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProduct
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderProductTax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderTax
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Salesman
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxBase
import com.rennero.sellquick.events.PaymentMadeEvent
import com.rennero.sellquick.factories.ConfigurationFactory
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartHeader
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.utils.roundedDouble
import com.rennero.sellquick.viewmodel.ShippingAddressViewModel

import io.realm.RealmList

import java.util.Date

class OrderBuilder(val appContext: AppContext) {

    private val appSettings: AppSettings = appContext.appSettings()
    private val configFactory: ConfigurationFactory = appContext.configurationFactory()
    /**
     * Holds 2 only until the first build runs. Each build overwrites it from the TAXROUND
     * configuration, and buildOrderProductTaxes reads it, so it must be set before
     * order.productTaxes is built.
     */
    private var taxRoundOffDigits = 2

    fun build(
            cart: ShoppingCart,
            cartHeader: ShoppingCartHeader,
            paymentEvent: PaymentMadeEvent): Order {
        val customer: Customer? = cartHeader.domainCustomer
        val doctor: Doctor? = cartHeader.domainDoctor
        val salesman: Salesman? = cartHeader.domainSalesman
        val shippingAddressViewModel = cartHeader.shippingAddressViewModel

        // parseInt throws NumberFormatException if the configured value is not a plain integer,
        // which aborts the whole build before any Order exists.
        taxRoundOffDigits = Integer.parseInt(appContext.configurationFactory().configForKey("TAXROUND").dataValue("2"))

        val order = Order()
        // The `!!` makes a cart without a UUID fail here with a NullPointerException.
        order.clientUID = cart.cartUuid!!
        order.orderRefNo = paymentEvent.invoiceNo
        order.orderRefNoForSearch = paymentEvent.invoiceNo.toString()
        order.orderDate = getDateWithTime()
        order.orderType = cart.orderType
        order.sessionId = appSettings.sessionId.toLong()
        order.registerName = appSettings.registerName
        order.deviceId = appSettings.deviceId
        order.locationId = appSettings.locationId
        order.companyId = appSettings.companyId
        order.divisionId = appSettings.divisionId.toLong()
        order.totalAmount = cart.totalAmount
        order.totalTaxAmount = cart.totalTaxAmount
        order.isGstExempted = cart.isCartGstExempted(customer)
        order.taxType = cart.taxType
        order.totalInclusiveTaxAmount = cart.totalInclusiveTaxAmount
        order.priceLevelId = cart.priceLevelId
        order.totalBillDiscountAmount = cart.totalBillDiscountAmount
        order.totalBillDiscountPercentage = cart.billDiscountPercentage
        order.totalItemDiscountAmount = cart.totalItemDiscountAmount
        order.configDetails = configFactory.configForKey("POSCONFIG").dataValue()
        order.userCode = appSettings.userId
        order.userId = appSettings.userName
        order.remarks = cart.remarks
        order.totalProducts = cart.totalProducts
        order.totalQuantity = cart.totalQuantity
        order.totalDisplayQuantity = cart.displayQuantity
        order.roundOffAmount = cart.roundOffAmount
        order.isCalamityCessDuration = cart.isCalamityCessDuration
        // The prefix comes from the invoice number, the customer's short invoice type (null when
        // there is no customer) and the cart tax type. See getTransactionPrefix.
        order.transactionPrefix = getTransactionPrefix(paymentEvent, customer, cart)
        // Orders without a salesman record 0 rather than null. buildProduct applies the same
        // default to each line.
        order.salesmanId = salesman?.userId ?: 0L
        order.products = buildProducts(cart.values, customer, salesman)
        // The customer and doctor lists hold zero or one entry, depending on whether the header
        // carried one.
        order.customers = buildCustomers(customer, shippingAddressViewModel)
        order.doctors = buildDoctors(doctor)
        order.matrixDetails = buildMatrixDetails(cart.values)
        order.taxes = buildOrderTaxes(cart)
        order.doNumber = cart.doNumber
        // This must run after the TAXROUND read above, because the per-line tax rounding uses
        // taxRoundOffDigits.
        order.productTaxes = buildOrderProductTaxList(cart)
        return order
    }

    /**
     * Row numbers start at 1, so three cart items become rows 1, 2 and 3. The matrix and per-line
     * tax builders repeat the same count to link their rows to these.
     */
    private fun buildProducts(lineItems: Collection<ShoppingCartLineItem>, customer: Customer?, salesman: Salesman?): RealmList<OrderProduct> {
        val products = RealmList<OrderProduct>()
        var rowNum = 0
        for (lineItem in lineItems) {
            rowNum += 1
            val product = buildProduct(lineItem, rowNum, customer, salesman)
            products.add(product)
        }
        return products
    }

    /**
     * Creates one OrderTax per distinct TaxBase key of cart.taxSplitUp(). The amounts are copied
     * unrounded, unlike the per-line taxes. The `!!` throws if a key maps to null.
     */
    private fun buildOrderTaxes(cartItems: ShoppingCart): RealmList<OrderTax> {
        val orderTaxList = RealmList<OrderTax>()
        val taxBases = cartItems.taxSplitUp()
        val keys = taxBases.keys
        for (taxBase in keys) {
            val taxAmount = taxBases[taxBase]!!
            val orderTax = buildOrderTax(taxBase, taxAmount)
            orderTaxList.add(orderTax)
        }
        return orderTaxList
    }

    /**
     * Flattens per-line tax rows into one list. A line with no non-zero tax adds nothing but still
     * uses up a row number, so later lines keep the rowNo of their product.
     */
    private fun buildOrderProductTaxList(cartItems: ShoppingCart): RealmList<OrderProductTax> {
        val orderProductTaxList = RealmList<OrderProductTax>()
        val items = cartItems.values
        var rowNum = 0
        for (item in items) {
            rowNum += 1
            val orderProductTaxes = buildOrderProductTaxes(item, rowNum)
            orderProductTaxList.addAll(orderProductTaxes)
        }
        return orderProductTaxList
    }

    private fun buildMatrixDetails(lineItems: Collection<ShoppingCartLineItem>): RealmList<OrderMatrixDetail> {
        val matrixDetails = RealmList<OrderMatrixDetail>()
        var rowNum = 0
        for (lineItem in lineItems) {
            rowNum += 1
            // rowNum is incremented before the skip so that each matrix detail carries its
            // product's row number. For example, [plain, Matrix, plain] yields one detail with
            // rowNo 2.
            if (lineItem.productSku.productType != "Matrix") continue
            // A Matrix item without a matrixDetail throws a NullPointerException here.
            val matrixDetail = lineItem.productSku.matrixDetail!!
            val orderMatrixDetail = OrderMatrixDetail()
            orderMatrixDetail.rowNo = rowNum
            orderMatrixDetail.category1 = matrixDetail.category1
            orderMatrixDetail.category2 = matrixDetail.category2
            orderMatrixDetail.category3 = matrixDetail.category3
            orderMatrixDetail.category4 = matrixDetail.category4
            orderMatrixDetail.category5 = matrixDetail.category5
            orderMatrixDetail.category6 = matrixDetail.category6
            orderMatrixDetail.category7 = matrixDetail.category7
            orderMatrixDetail.category8 = matrixDetail.category8
            orderMatrixDetail.category9 = matrixDetail.category9
            orderMatrixDetail.category10 = matrixDetail.category10
            matrixDetails.add(orderMatrixDetail)
        }
        return matrixDetails
    }

    private fun buildCustomers(customer: Customer?, shippingAddressViewModel: ShippingAddressViewModel?): RealmList<OrderCustomer> {
        val orderCustomers = RealmList<OrderCustomer>()
        if (customer != null) {
            val orderCustomer = OrderCustomer()
            // An id of zero or less becomes NEW_CUSTOMER_ID.
            orderCustomer.customerId = getIdByCustomerType(customer)
            orderCustomer.name = customer.name
            orderCustomer.address1 = customer.address1
            orderCustomer.address2 = customer.address2
            orderCustomer.email = customer.email
            orderCustomer.mobile = customer.mobile
            // Only mobile1 to mobile3 and dlNo1, cst and tinNo turn null into an empty string. The
            // other fields are copied as they are, nulls included.
            orderCustomer.mobile1 = customer.mobile1.orEmpty()
            orderCustomer.mobile2 = customer.mobile2.orEmpty()
            orderCustomer.mobile3 = customer.mobile3.orEmpty()
            orderCustomer.gstNumber = customer.gstNumber
            orderCustomer.panNumber = customer.panNumber
            orderCustomer.aadharNumber = customer.aadharNumber
            orderCustomer.stateCode = customer.stateCode
            orderCustomer.isGstExempted = customer.isGstExempted
            orderCustomer.isCreditAllowed = customer.isCreditAllowed
            orderCustomer.creditLimit = customer.creditLimit
            orderCustomer.outstanding = customer.outstanding
            orderCustomer.creditDays = customer.creditDays
            orderCustomer.dlNo1 = customer.dlNo1 ?: ""
            orderCustomer.cst = customer.cst ?: ""
            orderCustomer.tinNo = customer.tinNo ?: ""

            // Without a shipping address in the header, the shipping fields keep their
            // OrderCustomer defaults.
            if (shippingAddressViewModel != null) {
                orderCustomer.shippingName = shippingAddressViewModel.name
                orderCustomer.shippingAddress = shippingAddressViewModel.address
                orderCustomer.shippingAddress1 = shippingAddressViewModel.address1
                orderCustomer.shippingEmail = shippingAddressViewModel.email
                orderCustomer.shippingPinCode = shippingAddressViewModel.pinCode
                orderCustomer.shippingMobile = shippingAddressViewModel.mobile
            }

            // Attribute fields 1..7 joined with a fixed separator; slot 0 stays empty
            val customAttributes = arrayOfNulls<String>(8)
            customAttributes[1] = customerAttributeFor(1, customer)
            customAttributes[2] = customerAttributeFor(2, customer)
            customAttributes[3] = customerAttributeFor(3, customer)
            customAttributes[4] = customerAttributeFor(4, customer)
            customAttributes[5] = customerAttributeFor(5, customer)
            customAttributes[6] = customerAttributeFor(6, customer)
            customAttributes[7] = customerAttributeFor(7, customer)
            // filterNotNull drops only the unset slot 0, because customerAttributeFor never
            // returns null. The result therefore always has seven values in field order around the
            // literal separator, so each attribute is identified by its position. Slot 7 is always
            // empty, which leaves nothing after the last separator.
            orderCustomer.additionalCustAttribs =
                    customAttributes.filterNotNull().joinTo(StringBuffer(), "!@#\$%").toString()
            orderCustomer.isCustomerUpdate = customer.isCustomerUpdate

            orderCustomers.add(orderCustomer)
        }
        return orderCustomers
    }

    private fun buildDoctors(doctor: Doctor?): RealmList<OrderDoctor> {
        val orderDoctors = RealmList<OrderDoctor>()
        if (doctor != null) {
            val orderDoctor = OrderDoctor()
            // A doctor id of zero or less becomes NEW_DOCTOR_ID.
            orderDoctor.id = getIdByDoctorType(doctor)
            orderDoctor.name = doctor.name
            orderDoctor.address1 = doctor.address1
            orderDoctor.address2 = doctor.address2

            orderDoctors.add(orderDoctor)
        }

        return orderDoctors
    }

    private fun buildProduct(lineItem: ShoppingCartLineItem, rowNum: Int, customer: Customer?, salesman: Salesman?): OrderProduct {
        val productSku = lineItem.productSku
        val productQuantity = lineItem.quantity
        // With a conversion mapping, the quantity is expressed in base units. For example, 3
        // entered at factor 12 is stored as 36, and the raw 3 goes into conversionQuantity below.
        val quantity = if (productSku.conversionMapping == null)
            productQuantity
        else
            productQuantity * productSku.conversionFactor
        // The amount uses the entered quantity, not the converted one, multiplied by meters and
        // the SKU price. For example, price 50, quantity 2 and meters 1.5 give 150.
        val amount = productSku.price * (productQuantity * productSku.meters)
        // editedPrice is divided by conversionFactor whether or not a mapping exists. For example,
        // 120 at factor 12 gives a per-unit price of 10.
        val price = productSku.editedPrice / productSku.conversionFactor
        val orderProduct = OrderProduct()
        orderProduct.rowNo = rowNum
        orderProduct.id = productSku.productId
        orderProduct.name = productSku.name
        orderProduct.type = productSku.productType
        orderProduct.preparationStatus = productSku.preparationStatus
        orderProduct.locationId = productSku.locationId
        orderProduct.skuNo = productSku.skuNo
        orderProduct.originalPrice = productSku.originalPrice
        orderProduct.price = price
        orderProduct.mrp = productSku.mrp
        orderProduct.quantity = quantity
        orderProduct.taxId = getTaxId(customer, productSku)
        orderProduct.amount = amount
        orderProduct.taxAmount = productSku.tax
        orderProduct.isInclusiveTax = productSku.isInclusiveTax
        orderProduct.gstCalculationBasedOn = productSku.gstCalculationBasedOn
        orderProduct.remark = productSku.itemRemarks
        orderProduct.itemDiscountPercentage = productSku.itemDiscountPercentage
        orderProduct.itemDiscountAmount = productSku.itemDiscountAmount
        orderProduct.billDiscountPercentage = productSku.itemBillDiscountPercentage
        orderProduct.billDiscountAmount = productSku.itemBillDiscountAmount
        orderProduct.priceLevelId = productSku.priceLevelId
        orderProduct.pricePickedFrom = productSku.pricePickedFrom
        orderProduct.isFree = productSku.isFreeQty
        orderProduct.meters = productSku.meters
        orderProduct.meterDetails = productSku.meterDetails
        orderProduct.brandName = productSku.brandName
        orderProduct.iu = productSku.iu
        orderProduct.parentCode = productSku.parentCode
        orderProduct.childItemConversion = productSku.childItemConversion
        orderProduct.parentItemConversion = productSku.parentItemConversion
        orderProduct.expiryDate = productSku.expiresAt
        // The conversion fields are set only for converted items. Other items keep the
        // OrderProduct defaults.
        val conversionInfo = productSku.conversionMapping
        if (conversionInfo != null) {
            orderProduct.conversionId = conversionInfo.conversionId
            orderProduct.conversionQuantity = productQuantity
            orderProduct.conversionName = conversionInfo.name
            orderProduct.dividend = conversionInfo.dividend
            orderProduct.divisor = conversionInfo.divisor
            orderProduct.conversionVolume = conversionInfo.conversionVolume
        }
        orderProduct.salesmanId = salesman?.userId ?: 0L
        // This must come after the isFree assignment above, because the commission check reads
        // orderProduct.isFree.
        orderProduct.salesmanCommission = getValidatedCommission(salesman, orderProduct)
        orderProduct.priceWithoutTax = productSku.priceWithoutTax
        return orderProduct
    }

    /**
     * Returns the rep commission only when a salesman exists, the commission type is not exactly
     * "Ageing" (the comparison is case-sensitive) and the line is not free. In every other case it
     * returns 0.0.
     */
    private fun getValidatedCommission(salesman: Salesman?, orderProduct: OrderProduct): Double {
        return if (salesman != null
                && salesman.commissionType != "Ageing"
                && !orderProduct.isFree)
            salesman.repCommision
        else 0.0
    }

    private fun buildOrderTax(taxBase: TaxBase, taxAmount: Double): OrderTax {
        val orderTax = OrderTax()
        orderTax.id = taxBase.id
        orderTax.amount = taxAmount
        orderTax.type = taxBase.type
        orderTax.value = taxBase.value
        return orderTax
    }

    /**
     * Emits one row per non-zero tax of the line, with both amounts rounded to taxRoundOffDigits.
     * goodsSplitUp must contain every key of nonZeroTaxSplitUp, or the `!!` on the goods amount
     * throws.
     */
    private fun buildOrderProductTaxes(item: ShoppingCartLineItem, rowNum: Int): Collection<OrderProductTax> {
        val productSku = item.productSku
        val nonZeroTaxSplitUp = productSku.nonZeroTaxSplitUp
        val goodsAmountSplitUp = productSku.goodsSplitUp
        val orderProductTaxList = ArrayList<OrderProductTax>()
        for (taxBase in nonZeroTaxSplitUp.keys) {
            val taxAmount = nonZeroTaxSplitUp[taxBase]!!
            val orderProductTax = OrderProductTax()
            orderProductTax.id = taxBase.id
            orderProductTax.amount = taxAmount.roundedDouble(taxRoundOffDigits)
            orderProductTax.productId = productSku.productId
            orderProductTax.rowNo = rowNum
            orderProductTax.type = taxBase.type
            orderProductTax.value = taxBase.value
            val goodsAmount = goodsAmountSplitUp[taxBase]!!
            orderProductTax.goodsAmount = goodsAmount.roundedDouble(taxRoundOffDigits)
            orderProductTaxList.add(orderProductTax)
        }

        return orderProductTaxList
    }

    /**
     * Picks the tax id from the item's preferences according to whether the sale is within or
     * across states. Without a customer, the first "intra" preference wins. For a customer whose
     * non-zero stateCode differs from the first organization's, the first "inter" preference wins.
     * A stateCode of 0 or a matching one goes intra. With null or non-matching preferences the
     * result falls back to sku.taxId. For example, preferences [inter→5, intra→7], customer state
     * 29 and organization state 33 give 5.
     */
    private fun getTaxId(customer: Customer?, sku: ProductSKU): Long {
        val isTaxPrefNull = sku.itemTaxPreferences == null
        if (customer == null && !isTaxPrefNull && !sku.itemTaxPreferences!!.isEmpty()) {
            val itemTaxPreferences = sku.itemTaxPreferences!!
            for (pref in itemTaxPreferences) {
                if (pref.specification.equals("intra", ignoreCase = true)) {
                    return pref.id
                }
            }
            return sku.taxId
        }
        if (customer != null && !isTaxPrefNull) {
            // The && short-circuits on stateCode 0, so findFirst()!! is reached, and throws if no
            // organization is stored, only for customers with a non-zero state code.
            if (customer.stateCode != 0 && customer.stateCode != appContext.organizationsRepository().findFirst()!!.stateCode) {
                for (pref in sku.itemTaxPreferences!!) {
                    if (pref.specification.equals("inter", ignoreCase = true)) {
                        return pref.id
                    }
                }
                return sku.taxId
            } else {
                for (pref in sku.itemTaxPreferences!!) {
                    if (pref.specification.equals("intra", ignoreCase = true)) {
                        return pref.id
                    }
                }
            }
        }
        return sku.taxId
    }

    /**
     * The current time is formatted with a pattern that stops at seconds and parsed back with the
     * same pattern, so the returned Date has no sub-second part.
     */
    private fun getDateWithTime(): Date {
        val currentTimeWithSecs =
                GftDateTimeFormatter.getFormattedDate("yyyy-MM-dd HH:mm:ss")
        return GftDateTimeFormatter.getDateTimeForString(
                currentTimeWithSecs,
                "yyyy-MM-dd HH:mm:ss"
        )
                .toDate()
    }

    private fun getIdByCustomerType(customer: Customer): Long {
        return if (customer.id > 0) customer.id else NEW_CUSTOMER_ID
    }

    private fun getIdByDoctorType(doctor: Doctor): Long {
        return if (doctor.id > 0) doctor.id else NEW_DOCTOR_ID
    }

    /**
     * Maps fields 1 to 6 to customer properties as strings: numbers and booleans through toString,
     * nulls as "". Field 7 and any other number give "".
     */
    private fun customerAttributeFor(field: Int, customer: Customer): String {
        val attr = when (field) {
            1 -> customer.defaultDoctor.toString()
            2 -> customer.age.toString()
            3 -> customer.gender ?: ""
            4 -> customer.fatherHusbandName ?: ""
            5 -> customer.isAskReminderDays.toString()
            6 -> customer.email ?: ""
            else -> ""
        }
        return attr
    }

    /**
     * The document type is always the fixed string "Sales Order". A null customer passes a null
     * short invoice type.
     */
    private fun getTransactionPrefix(event: PaymentMadeEvent, customer: Customer?, cart: ShoppingCart): String {
        return appContext.transactionPrefixCalculator().calculate(
                event.invoiceNo,
                customer?.shortInvoiceType,
                cart.taxType,
                "Sales Order"
        )
    }

    /**
     * Both sentinels are 0L. They replace non-positive ids in getIdByCustomerType and
     * getIdByDoctorType.
     */
    companion object {
        private const val NEW_CUSTOMER_ID = 0L
        private const val NEW_DOCTOR_ID = 0L
    }

}
