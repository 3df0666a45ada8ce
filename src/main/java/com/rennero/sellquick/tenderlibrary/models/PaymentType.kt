/*
 * Mutable description of a payment method. It holds identity and display fields, vendor and ledger
 * codes, a priority, and boolean switches for excess amounts, denominations, service charge,
 * coupon list and the cash drawer, all false by default.
 */
package com.rennero.sellquick.tenderlibrary.models

class PaymentType {
    var id: Int = 0
    var name: String? = null
    var imageUrl: String? = null
    var type: String? = null
    var status: String? = null
    var priority: Int = 0
    var isFavorite: Boolean = false
    var isAllowExcess: Boolean = false
    var ledgerCode: Int = 0
    var vendorCode: Int = 0
    var isTrac: Boolean = false
    var vendorName: String? = null
    var allowDenominations: Boolean = false
    var showPosDenominations: Boolean = false
    var serviceChargeApplicable: Boolean = false
    var showCouponList: Boolean = false
    var openCashDrawer: Boolean = false
}
