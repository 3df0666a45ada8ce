/*
 * Mutable reprint settings: menu toggles, flavor and device flags, an auth token, and invoice and
 * order sequence digit counts that default to 1.
 */
package com.rennero.sellquick.reprintlibrary

data class ReprintExtraData(
    var isSalesMenuEnabled: Boolean = false,
    var isSalesOrderMenuEnabled: Boolean = false,
    var isReceiptsMenuEnabled: Boolean = false,
    var isSalesReturnMenuEnabled: Boolean = false,
    var isEmailInvoiceMenuEnabled: Boolean = false,
    var isZoho: Boolean = false,
    var oneAuthtoken: String = "",
    var isMobile: Boolean = false,
    var invoiceSequenceDigits: Int = 1,
    var orderSequenceDigits: Int = 1,
    var isFromServer: Boolean = false
)
