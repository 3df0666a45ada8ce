package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Sale_Product : RealmObject() {
    var quantity: Double = 0.0
    var saleAbatementPercentage: Double = 0.0
    var gstCalculationBasedOn: String? = null
    var originalPrice: Double = 0.0
    var itemDiscountPercentage: Double = 0.0
    var itemDiscountAmount: Double = 0.0
    var billDiscountPercentage: Double = 0.0
    var billDiscountAmount: Double = 0.0
    var billRefRowNo: Int = 0
    var rowId: Long = 0L
    var priceLevelId: Long = 0L
    var pricePickedFrom: Int = 0
    var preparationStatus: String? = null
    var conversionId: Long = 0L
    var conversionName: String? = null
    var dividend: Double = 0.0
    var divisor: Double = 0.0
    var conversionVolume: Double = 0.0
    var conversionQuantity: Double = 0.0
    var conversionFactor: Double = 0.0
    var IU: Int = 0
    var expiryDate: String? = null
    var isFree: Boolean = false
    var repCode: Long = 0L
    var repCommision: Double? = null
    var meterDetails: String? = null
    var meters: Double? = null
    var openItemRemark: String? = null
    var ordRowRefNo: Int = 0
    var offerItemDiscountAmount: Double = 0.0
    var offerItemDiscountPercent: Double = 0.0
    var offerBillDiscountAmount: Double = 0.0
    var offerBillDiscountPercent: Double = 0.0
    var offerCode: Int = 0
    var offerItemSlno: Double = 0.0
    var itemDiscountMode: String? = null
    var brandName: String? = null
    var eanCode: String? = null
    var exemptedItemRemark: String? = null
    var skuId: Long = 0L
    var subTotal: Double = 0.0
    var priceWithoutTax: Double = 0.0
    var parentCode: Double = 0.0
    var parentItemConversion: Double = 0.0
    var childItemConversion: Double = 0.0
    var id: Long = 0L
    var taxId: Long = 0L
    var locationId: Long = 0L
    var rowNo: Int = 0
    var name: String = ""
    var type: String = ""
    var price: Double = 0.0
    var mrp: Double = 0.0
    var amount: Double = 0.0
    var taxAmount: Double = 0.0
    var iu: Int = 0
    var skuNo: String = ""
    var remark: String = ""
    var verticalType: Int = 0
    var supplierId: Int = 0
}
