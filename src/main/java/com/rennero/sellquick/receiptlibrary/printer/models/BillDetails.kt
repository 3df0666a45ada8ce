/*
 * Turns bill maps into printable rows of bill number, adjusted amount and discount, each kept as
 * text.
 */
package com.rennero.sellquick.receiptlibrary.printer.models

class BillDetails {

    var billNo: String? = null
    var adjustedAmount: String? = null
    var discount: String? = null

    fun getBillDetails(bills: ArrayList<HashMap<String?, Any>>): ArrayList<BillDetails> {
        val billDetails: ArrayList<BillDetails> = ArrayList()
        bills.forEach {
            // Only a Boolean true passes; a missing key or the string "true" skips the bill.
            if (it["isAdjusted"] == true) {
                val billDetail = BillDetails()
                // Each value goes through toString, so a missing key prints as the text null.
                billDetail.billNo = it["invoiceNumber"].toString()
                billDetail.adjustedAmount = it["editedAdjustedAmount"].toString()
                billDetail.discount = it["discountAmount"].toString()
                billDetails.add(billDetail)
            }
        }
        return billDetails
    }
}
