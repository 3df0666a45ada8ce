/*
 * Realm-stored count of one face value, tied to a payment id and a coupon id.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Sale_Denomination : RealmObject() {
    var paymentId: Int = 0
    var couponId: Int = 0
    var value: Double = 0.0
    var count: Int = 0
}
