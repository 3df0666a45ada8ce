/*
 * A Realm row with no primary key, held in Sale's loyaltyDetails list. All its numbers start at
 * zero until set.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class SaleLoyaltyDetail : RealmObject() {
    var billNo: Long = 0L
    var loyaltyCode: Long = 0L
    var totalPoints: Double = 0.0
    var redeemedPoints: Double = 0.0
    var totalAmount: Double = 0.0
    var redeemedAmount: Double = 0.0
}
