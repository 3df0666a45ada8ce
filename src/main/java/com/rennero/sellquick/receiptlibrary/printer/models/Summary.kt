package com.rennero.sellquick.receiptlibrary.printer.models

class Summary(paymentMap: HashMap<String?, Any>, val bills: ArrayList<HashMap<String?, Any>>) {

    private val netAmount = paymentMap["amount"].toString()
    /**
     * Both sums cover every bill, adjusted or not, while totalBills counts only bills whose
     * isAdjusted is true.
     */
    private val discountAmount = calculateDiscountAmount()
    private val actualAmount = calculateActualAdjustedAmount()
    private val totalBills = bills.filter { it["isAdjusted"] == true }.size.toString()

    private val totBills = "Tot Bills"
    private val netAmt = "Net Amt"
    private val actualAmt = "Actual Amount"
    private val discountAmt = "Discount"

    private fun calculateActualAdjustedAmount(): String {
        var adjustedAmount = 0.0
        // A missing or non-numeric value throws NumberFormatException while the Summary is being
        // constructed.
        bills.forEach { bill -> adjustedAmount += bill["editedAdjustedAmount"].toString().toDouble() }
        return adjustedAmount.toString()
    }

    private fun calculateDiscountAmount(): String {
        var discountAmount = 0.0
        bills.forEach { bill -> discountAmount += bill["discountAmount"].toString().toDouble() }
        return discountAmount.toString()
    }
}
