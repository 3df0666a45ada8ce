package com.rennero.sellquick.receiptlibrary.models

/**
 * One payment of a receipt; a cheque carries its own transaction id and date.
 */
open class ReceiptPayment {
    var id = 0
    var type = ""
    var amount = 0.0
    var txnId = ""
    var txnDate = ""
}
