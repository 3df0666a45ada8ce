package com.rennero.sellquick.tenderlibrary.models

import java.util.ArrayList

/**
 * A coupon master as the host sends it, with the denominations the coupon can be tendered in.
 */
class CouponMaster {
    var id: Int = 0
    var description: String? = null
    var status: String? = null
    var denominations: ArrayList<DynamicLineItemModel>? = null
}
