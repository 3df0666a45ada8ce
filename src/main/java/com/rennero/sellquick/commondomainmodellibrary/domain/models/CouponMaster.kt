/*
 * A coupon type keyed by id. Its denominations list starts empty, so rows can be added without a
 * null check.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CouponMaster : RealmObject() {
    @PrimaryKey var id: Int = 0
    var description: String? = null
    var status: String? = null
    var denominations = RealmList<CouponDenomination>()
}
