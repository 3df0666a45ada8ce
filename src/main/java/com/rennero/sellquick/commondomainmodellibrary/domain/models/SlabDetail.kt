/*
 * Realm-stored slab row with two range pairs, fromAmount/toAmount and startValue/endValue, plus
 * tax and loyalty ids and points and value amounts.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class SlabDetail : RealmObject() {
    var taxSlabId: Long = 0L
    /**
     * These bounds are nullable, so null leaves that end of the range unset, unlike startValue and
     * endValue, which default to 0.0.
     */
    var fromAmount: Double? = null
    var toAmount: Double? = null
    var taxId: Long = 0L
    var id: Long = 0L
    var loyaltyId: Long? = null
    var slabNo: Long? = null
    var startValue: Double = 0.0
    var endValue: Double = 0.0
    var points: Double = 0.0
    var pointsAmount: Double = 0.0
    var value: Double = 0.0
    var valueAmount: Double = 0.0
}
