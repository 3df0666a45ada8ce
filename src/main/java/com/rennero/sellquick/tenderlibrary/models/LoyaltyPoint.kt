/*
 * Mutable record of a customer's loyalty amount and points; redeemableFrom is kept as a plain
 * string.
 */
package com.rennero.sellquick.tenderlibrary.models

class LoyaltyPoint {
    var customerCode: Long = 0
    var loyaltyAmount: Double = 0.0
    var loyaltyCode: Long = 0
    var loyaltyPoints: Double = 0.0
    var redeemableFrom: String = ""
}
