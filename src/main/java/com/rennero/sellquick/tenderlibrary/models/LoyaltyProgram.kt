package com.rennero.sellquick.tenderlibrary.models

import java.util.ArrayList

/**
 * A loyalty program as the host sends it; slabDetails holds its point slabs.
 */
class LoyaltyProgram {
    var id: Long = 0
    var loyaltyName: String? = null
    var startDate: String? = null
    var toDate: String? = null
    var type: String? = null
    var isAmountBased: Boolean = false
    var minimumRedeemPoint: Double = 0.0
    var slabDetails: ArrayList<SlabDetail>? = null
}
