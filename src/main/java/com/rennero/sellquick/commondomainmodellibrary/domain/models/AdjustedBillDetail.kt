/*
 * Realm record of one bill keyed by its bill number, holding the bill amount, adjusted and edited
 * adjusted amounts, shortage, excess and discount figures; billDate defaults to creation time.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class AdjustedBillDetail : RealmObject() {
    @PrimaryKey var billNo: Long = 0
    var billReferenceNo: String = ""
    var billDate: Date = Date()
    var billAmount: Double = 0.0
    var adjustedAmount: Double = 0.0
    var editedAdjustedAmount: Double = 0.0
    var shortage: Double = 0.0
    var excess: Double = 0.0
    var discountPercentage: Double = 0.0
    var discountAmount: Double = 0.0
}
