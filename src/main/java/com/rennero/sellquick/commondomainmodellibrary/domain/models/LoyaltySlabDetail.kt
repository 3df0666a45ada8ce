/*
 * One slab of a loyalty program, keyed by a nullable id. loyaltyId and slabNo are plain nullable
 * numbers, alongside start and end values and points and value amounts.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LoyaltySlabDetail : RealmObject() {
    @PrimaryKey var id: Long? = null
    var loyaltyId: Long? = null
    var slabNo: Long? = null
    var startValue: Double = 0.0
    var endValue: Double = 0.0
    var points: Double = 0.0
    var pointsAmount: Double = 0.0
    var value: Double = 0.0
    var valueAmount: Double = 0.0
}
