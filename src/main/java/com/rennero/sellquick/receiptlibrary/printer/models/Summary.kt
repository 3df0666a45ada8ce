/*
 * Computes the totals block of a printed receipt: the net amount as given in the payment map,
 * summed adjusted amounts and discounts, and the count of adjusted bills, alongside fixed label
 * texts.
 */
package com.rennero.sellquick.receiptlibrary.printer.models

import java.math.BigDecimal

class Summary(paymentMap: HashMap<String?, Any>, val bills: ArrayList<HashMap<String?, Any>>) {

    private val netAmount = paymentMap["amount"].toString()
    /**
     * Both sums and totalBills cover only bills whose isAdjusted is true.
     */
    private val discountAmount = calculateDiscountAmount()
    private val actualAmount = calculateActualAdjustedAmount()
    private val totalBills = bills.filter { it["isAdjusted"] == true }.size.toString()

    private val totBills = "Tot Bills"
    private val netAmt = "Net Amt"
    private val actualAmt = "Actual Amount"
    private val discountAmt = "Discount"

    private fun calculateActualAdjustedAmount(): String {
        var adjustedAmount = BigDecimal.ZERO
        // Each value is parsed from its text, so a missing or non-numeric one throws
        // NumberFormatException; for example, 100.50 and 20 give 120.50, printed without exponent
        // notation.
        bills.filter { it["isAdjusted"] == true }.forEach { bill -> adjustedAmount += BigDecimal(bill["editedAdjustedAmount"].toString()) }
        return adjustedAmount.toPlainString()
    }

    private fun calculateDiscountAmount(): String {
        var discountAmount = BigDecimal.ZERO
        bills.filter { it["isAdjusted"] == true }.forEach { bill -> discountAmount += BigDecimal(bill["discountAmount"].toString()) }
        return discountAmount.toPlainString()
    }
}
