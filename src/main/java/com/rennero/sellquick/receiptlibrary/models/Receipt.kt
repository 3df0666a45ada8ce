/*
 * Carries a whole receipt transaction: user, salesman and date, the customer, bank and payment
 * lists, totals, adjustment mode and the adjusted bill details.
 */
package com.rennero.sellquick.receiptlibrary.models

open class Receipt {
    var userId = ""
    var salesmanId: Long = 0
    var txnDate = ""
    var companyId = ""
    var remarks = ""
    var customers: List<ReceiptCustomer>? = null
    var banks: List<ReceiptBank>? = null
    var payments: List<ReceiptPayment>? = null
    var totalAdjustedAmount = 0.0
    var totalDiscount = 0.0
    var otherAdjustments = 0.0
    var billAdjustmentMode = ""
    var invoicePrefix = ""
    var register = ""
    var adjustedBillDetails: List<AdjustedBillDetail>? = null
}
