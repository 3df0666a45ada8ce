/*
 * One product line of an order, numbered by rowNo. It holds quantity, price, tax, item and bill
 * discounts, conversion details named like those of ConversionMapping, salesman, meter and
 * parent-child conversion values. It has no primary key. isInclusiveTax is a nullable string
 * rather than a Boolean, and parentCode is stored as a Double.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class OrderProduct : RealmObject() {
    var rowNo: Int = 0
    var id: Long = 0L
    var name: String? = null
    var type: String? = null
    var preparationStatus: String? = null
    var skuNo: String? = null
    var quantity: Double = 0.0
    var price: Double = 0.0
    var amount: Double = 0.0
    var taxAmount: Double = 0.0
    var isInclusiveTax: String? = null
    /**
     * Unstored alias of isInclusiveTax. The setter is renamed because isInclusiveTax already
     * compiles to setInclusiveTax, and the two names would clash.
     */
    var inclusiveTax: String?
        get() = isInclusiveTax
        @JvmName("setInclusiveTaxValue") set(value) { isInclusiveTax = value }
    var gstCalculationBasedOn: String? = null
    var locationId: Long = 0L
    var mrp: Double = 0.0
    var taxId: Long = 0L
    var itemDiscountPercentage: Double = 0.0
    var itemDiscountAmount: Double = 0.0
    var billDiscountPercentage: Double = 0.0
    var billDiscountAmount: Double = 0.0
    var isFree: Boolean = false
    var conversionId: Long = 0L
    var conversionName: String = ""
    var dividend: Double = 0.0
    var divisor: Double = 0.0
    var conversionQuantity: Double = 0.0
    var conversionVolume: Double = 0.0
    var originalPrice: Double = 0.0
    var conversionFactor: Double = 0.0
    var remark: String = ""
    var priceLevelId: Long = 0L
    var pricePickedFrom: Int = 0
    var meters: Double = 0.0
    var meterDetails: String = ""
    var iu: Int = 0
    var brandName: String? = null
    var expiryDate: String? = null
    var salesmanId: Long = 0L
    var salesmanCommission: Double = 0.0
    var priceWithoutTax: Double = 0.0
    var parentCode: Double = 0.0
    var parentItemConversion: Double = 0.0
    var childItemConversion: Double = 0.0
}
