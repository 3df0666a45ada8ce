package com.rennero.sellquick.receiptlibrary.printer.models

/**
 * Column labels of the adjusted-bills table on a printed receipt ("receiptBillHeader" in
 * ReceiptsBillPrint.html).
 */
class BillHeader {
    val billNo = "Bill No"
    val adjustedAmount = "Adjusted Amount"
    val discount = "Discount"
}
