/*
 * One coupon value with an optional description, held in CouponMaster's denominations list.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class CouponDenomination : RealmObject() {
    var id: Int = 0
    var value: Double = 0.0
    var description: String? = null
}
