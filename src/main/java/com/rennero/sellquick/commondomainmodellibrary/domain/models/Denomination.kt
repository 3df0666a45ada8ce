/*
 * One coupon name, value and count under a payment id, with no primary key.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Denomination : RealmObject() {
    var paymentId: Int = 0
    var couponName: String = ""
    var value: Double = 0.0
    var count: Int = 0
}
