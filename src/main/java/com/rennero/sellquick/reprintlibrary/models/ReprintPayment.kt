package com.rennero.sellquick.reprintlibrary.models

/**
 * One payment of a reprinted bill: its mode name and amount.
 */
class ReprintPayment {
    var paymentMode: String? = null
    var paymentAmount: Double = 0.0
}
