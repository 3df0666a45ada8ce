/*
 * A loyalty program keyed by a nullable id. Its slab details are held in a list that starts empty,
 * and minimumRedeemPoint defaults to zero.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LoyaltyProgram : RealmObject() {
    @PrimaryKey var id: Long? = null
    var loyaltyName: String? = null
    var startDate: String? = null
    var toDate: String? = null
    var type: String? = null
    var isActive: Boolean = false
    var isAmountBased: Boolean = false
    var minimumRedeemPoint: Double = 0.0
    var slabDetails = RealmList<LoyaltySlabDetail>()
}
