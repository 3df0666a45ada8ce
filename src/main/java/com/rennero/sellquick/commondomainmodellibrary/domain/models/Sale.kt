package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class Sale : RealmObject() {
    var isGstExempted: Boolean = false
    var taxType: String? = null
    var companyId: Long = 0L
    var divisionId: Int = 0
    var totalBillDiscountAmount: Double = 0.0
    var totalBillDiscountPercentage: Double = 0.0
    var totalItemDiscountAmount: Double = 0.0
    var configDetails: String? = null
    var denominations = RealmList<Sale_Denomination>()
    var serialDetails = RealmList<Sale_Serial_Detail>()
    var customerId: Long = 0L
    var priceLevelId: Long = 0L
    var invoicePrefix: String? = null
    var ingredients = RealmList<Sale_Ingredient>()
    var fuelDetails = RealmList<FuelDetail>()
    var matrixDetails = RealmList<Sale_Matrix_Detail>()
    var doctors = RealmList<Sale_Doctor>()
    var reminderDate: String? = null
    var saleDate: Date? = null
    var isCalamityCessDuration: Boolean = false
    var repCode: Long = 0L
    var cashierId: Int = 0
    var serviceCharge: Double = 0.0
    var salesOrderNo: Long = 0L
    var transactionPrefix: String? = null
    var balanceGiven: Double = 0.0
    var billOfferTotalAmount: Double = 0.0
    var billOfferPercentage: Double = 0.0
    var offerAmount: Double = 0.0
    var billOfferAmount: Double = 0.0
    var offerCode: Int = 0
    var billDiscountMode: String? = null
    var isDeliveryBill: Boolean = false
    var deliveryDate: String? = null
    var deliveryTime: String? = null
    var deliveryType: Long = 0L
    var billDateTime: Date? = null
    var remarks: String? = null
    var cnDetails = RealmList<SaleCnDetail>()
    var rrnDetails = RealmList<SaleRrnDetail>()
    var totalProductSubTotalAmount: Double = 0.0
    var totalDisplayQuantity: Float = 0f
    var loyaltyDetails = RealmList<SaleLoyaltyDetail>()
    var orderPrefix: String? = null
    var orderNo: Long = 0L
    var id: Long = 0L
    var registerId: String? = null
    var invoiceNoForSearch: String? = null
    var orderNoForSearch: String? = null
    var orderSequenceDigits: Int = 0
    var invoiceSequenceDigits: Int = 0
    var isOrderConvertedBill: Boolean = false
    var doNumber: String? = null
    var parentCode: Double = 0.0
    var sessionId: Long = 0L
    var locationId: Long = 0L
    var invoiceNo: Long = 0L
    var registerName: String = ""
    var totalAmount: Double = 0.0
    var clientUID: String = ""
    var userId: String = ""
    var totalTaxAmount: Double = 0.0
    var totalInclusiveTaxAmount: Double = 0.0
    var roundOffAmount: Double = 0.0
    var status: String = ""
    var deviceId: String = ""
    var totalProducts: Int = 0
    var totalQuantity: Int = 0
    var products = RealmList<Sale_Product>()
    var taxes = RealmList<Sale_Tax>()
    var productTaxes = RealmList<Sale_Product_Tax>()
    var payments = RealmList<Sale_Payment>()
    var customers = RealmList<Sale_Customer>()
    var billType: String = ""
    var paymentAmount: Double = 0.0
}
