/*
 * Describes a bank on a receipt: id, names, BSR code, branch.
 */
package com.rennero.sellquick.receiptlibrary.models

open class ReceiptBank {
    var id = 0

    var name = ""
    var shortName = ""
    var bsrCode = ""
    var branch = ""
}
