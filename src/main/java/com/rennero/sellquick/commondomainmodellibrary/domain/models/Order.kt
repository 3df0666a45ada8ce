/*
 * Defines a sales order that Realm stores and that can also be passed around as a Serializable
 * object. It holds header identifiers, customer, product, doctor and tax lists, and pre-computed
 * totals.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.io.Serializable
import java.util.Date

/**
 * Realm subclasses model classes at runtime, so Kotlin models must be declared open.
 */
open class Order : RealmObject(), Serializable {
    @PrimaryKey
    @Required
    var clientUID: String = ""

    /**
     * id is a plain field, not the Realm key, so zero or repeated values are allowed.
     */
    var id: Long = 0L
    var orderType: String = ""
    var userId: String = ""

    var sessionId: Long = 0L
    var deviceId: String = ""
    var userCode: Long = 0L
    var registerName: String = ""

    var salesmanId: Long = 0L

    /**
     * Each list starts empty rather than null.
     */
    var customers = RealmList<OrderCustomer>()

    var products = RealmList<OrderProduct>()

    /**
     * Defaults to the moment the object is constructed.
     */
    var orderDate: Date = Date()

    var doNumber: String = ""
    var transactionPrefix: String = ""
    var orderRefNo: Long = 0L
    var orderRefNoForSearch: String = ""

    var companyId: Long = 0L
    var divisionId: Long = 0L
    var locationId: Long = 0L
    var priceLevelId: Long = 0L

    var isGstExempted: Boolean = false

    var totalProducts: Int = 0
    var totalQuantity: Int = 0
    var totalDisplayQuantity: Float = 0f

    var matrixDetails = RealmList<OrderMatrixDetail>()

    var totalItemDiscountAmount: Double = 0.0
    var totalBillDiscountPercentage: Double = 0.0
    var totalBillDiscountAmount: Double = 0.0
    var totalTaxAmount: Double = 0.0
    var totalInclusiveTaxAmount: Double = 0.0

    var roundOffAmount: Double = 0.0
    var totalAmount: Double = 0.0

    var remarks: String = ""

    var doctors = RealmList<OrderDoctor>()

    /**
     * taxType is the only String here that may be null.
     */
    var taxType: String? = null
    var taxes = RealmList<OrderTax>()
    var productTaxes = RealmList<OrderProductTax>()
    var configDetails: String = ""
    var isCalamityCessDuration: Boolean = false
}
