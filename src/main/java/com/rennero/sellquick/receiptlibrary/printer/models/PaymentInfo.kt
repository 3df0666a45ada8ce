/*
 * Reads one payment map into six text fields and builds customer balance rows for a printed
 * receipt. getCustomerOutstanding takes each balance from the customer map's outstanding value or
 * from the presenter's totals, then wraps each label and amount pair in a PrintHeaders with a null
 * second part.
 */
package com.rennero.sellquick.receiptlibrary.printer.models

import com.rennero.sellquick.receiptlibrary.repository.ReceiptsPresenter

class PaymentInfo(paymentData: HashMap<String?, Any>) {

    var name: String?
    var amount: String?
    var paymentTypeKey: String?
    var paymentTypeValue: String?
    var adjustedBillNoValue: String?
    var adjustedBillNoKey: String?

    init {
        // toString on a missing key gives the text null rather than a null field.
        name = paymentData["type"].toString()
        amount = paymentData["amount"].toString()
        paymentTypeKey = paymentData["paymentTypeKey"].toString()
        paymentTypeValue = paymentData["paymentTypeValue"].toString()
        adjustedBillNoValue = paymentData["adjustedBillNoValue"].toString()
        adjustedBillNoKey = paymentData["adjustedBillNoKey"].toString()
    }

    fun getCustomerOutstanding(customerMap: HashMap<String?, Any>, receiptsPresenter: ReceiptsPresenter): ArrayList<PrintHeaders> {
        val customerOutStanding: MutableList<Pair<String, String>> = mutableListOf()
        // An empty customer map yields an empty list.
        if (customerMap.isNotEmpty()) {
            // A present outstanding value must be a Double or the cast throws; when it is absent,
            // the presenter's opening balance is used.
            val totalOpeningBalance: Double =
                if (customerMap["outstanding"] == null)
                    receiptsPresenter.totalOpeningBalance
                else
                    customerMap["outstanding"] as Double
            customerOutStanding.add(Pair("Opening balance", totalOpeningBalance.toString()))
            val customerOutstanding: Double =
                if (customerMap["outstanding"] == null) {
                    // Falls back to the totalBalance of the first summary entry, or 0.0 when the
                    // summary is empty.
                    if (receiptsPresenter.outstandingSummary.isNotEmpty())
                        (receiptsPresenter.outstandingSummary[0] as HashMap<*, *>)["totalBalance"] as Double
                    else
                        0.0
                } else
                    customerMap["outstanding"] as Double
            // A customer map with its own outstanding value yields one row, Opening balance;
            // without it, two rows.
            if (customerMap["outstanding"] == null)
                customerOutStanding.addAll(listOf(Pair("Outstanding balance", customerOutstanding.toString())))
        }
        return getCustomerOutStandingHeaders(customerOutStanding)
    }

    private fun getCustomerOutStandingHeaders(customerOutStanding: List<Pair<String, String>>): ArrayList<PrintHeaders> {
        val customerOutStandings: ArrayList<PrintHeaders> = arrayListOf()
        customerOutStanding.forEach { customerOutStandings.add(PrintHeaders(it, null)) }
        return customerOutStandings
    }
}
