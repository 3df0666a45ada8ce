package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class SaleReturn : RealmObject() {
    @PrimaryKey var clientUID: String = ""
    var billNo: Int = 0
    var invoiceNo: String? = null
    var sessionId: Int = 0
    var registerName: String? = null
    var billRegisterName: String? = null
    var returnDate: Date? = null
    var companyId: Long = 0L
    var divisionId: Int = 0
    var locationId: Long = 0L
    var customerId: Long = 0L
    var totalAmount: Double = 0.0
    var isGstExempted: Boolean = false
    var taxType: String? = null
    var totalTaxAmount: Double = 0.0
    var totalInclusiveTaxAmount: Double = 0.0
    var roundOffAmount: Double = 0.0
    var status: String? = null
    var userId: String? = null
    var remarks: String? = null
    var paymentAmount: Double = 0.0
    var totalProducts: Int = 0
    var totalQuantity: Int = 0
    var totalBillDiscountAmount: Double = 0.0
    var totalBillDiscountPercentage: Double = 0.0
    var totalItemDiscountAmount: Double = 0.0
    var billType: String? = null
    var configDetails: String? = null
    var deviceId: String? = null
    var products = RealmList<Sale_Product>()
    var taxes = RealmList<Sale_Tax>()
    var productTaxes = RealmList<Sale_Product_Tax>()
    var payments = RealmList<Sale_Payment>()
    var customers = RealmList<Sale_Customer>()
    var serialDetails = RealmList<Sale_Serial_Detail>()
    var ingredients = RealmList<Sale_Ingredient>()
    var matrixDetails = RealmList<Sale_Matrix_Detail>()
    var repCode: Long = 0L
    var transactionPrefix: String? = null
    var manualBillNo: String? = null
    var manualBillDate: String? = null
    var manualBillAmount: Double = 0.0
    var billDiscountMode: String? = null
    var invoicePrefix: String? = null
    var totalDisplayQuantity: Double = 0.0
    var id: Long = 0L
    var createdAt: Date? = null
}
