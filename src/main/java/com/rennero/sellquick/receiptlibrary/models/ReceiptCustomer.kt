/*
 * Describes the customer on a receipt: id, name, two address lines, mobile.
 */
package com.rennero.sellquick.receiptlibrary.models

open class ReceiptCustomer {
    var id: Long = 0
    var name = ""
    var address1 = ""
    var address2 = ""
    var mobile = ""
}
