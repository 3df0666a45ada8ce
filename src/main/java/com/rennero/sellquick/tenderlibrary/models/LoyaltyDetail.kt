/*
 * Mutable loyalty record with a bill number, a loyalty code, and redeemed and total amounts and
 * points, all zero by default.
 */
package com.rennero.sellquick.tenderlibrary.models

class LoyaltyDetail {
    var billNo: Long = 0
    var loyaltyCode: Long = 0
    var redeemedAmount: Double = 0.0
    var redeemedPoints: Double = 0.0
    var totalAmount: Double = 0.0
    var totalPoints: Double = 0.0
}
