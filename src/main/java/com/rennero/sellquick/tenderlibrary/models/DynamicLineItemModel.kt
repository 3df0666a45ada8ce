package com.rennero.sellquick.tenderlibrary.models

import java.io.Serializable

/**
 * One entered line of a coupon denomination or a meter: value times count, for a payment and
 * coupon master. Travels in intents, so it is Serializable.
 */
class DynamicLineItemModel : Serializable {
    var id: Int = 0
    var description: String? = null
    var value: Double = 0.0
    var count: Int = 0
    var paymentId: Int = 0
    var couponId: Int = 0
}
