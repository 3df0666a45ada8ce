/*
 * Mutable record holding amount, adjusted, redeemed and reference amounts, a customer code, a
 * parent bill number and string identifiers, all zero or empty by default.
 */
package com.rennero.sellquick.tenderlibrary.models

class RrnCnDetail {
    var rrnCnPk: Long = 0
    var amount: Double = 0.0
    var adjustedAmount: Double = 0.0
    var redeemedAmount: Double = 0.0
    var customerCode: Long = 0
    var refAmount: Double = 0.0
    var refNo: String = ""
    var type: String = ""
    var rrnCnNo: String = ""
    var cnParentBillNo: Long = 0
}
