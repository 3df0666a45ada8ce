/*
 * Wraps a selected PaymentType with its amount, service charge, total given and an optional
 * Bundle. Id, type, ledger code, priority and name are read from the payment object on every
 * access.
 */
package com.rennero.sellquick.tenderlibrary.models

import android.os.Bundle
import java.util.Date

class PaymentWrapper(val payment: PaymentType // The selected payment
        , val amount: Double // Payment amount
        , var serviceCharge: Double // Service charge to be applied
        , var totalAmountGiven: Double, val bundle: Bundle?
) {
    val paymentId: Int
        get() = payment.id
    val paymentType: String?
        get() = payment.type

    val ledgerCode: Int
        get() = payment.ledgerCode

    val priority: Int
        get() = payment.priority

    var transactionId: String = ""
    var approvalCode: String = ""
    var transactionDate: String = ""

    var referenceDate: Date? = null

    /**
     * Throws if bundle is null; a missing key yields an empty string.
     */
    val originatedTransactionId: String
        get() = bundle!!.getString("originatedTransactionId", "")

    val name: String?
        get() = payment.name
}
