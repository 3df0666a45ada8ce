/*
 * One tax total for bill billId, with type, value and amount.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class OrderTax : RealmObject() {
    var billId: Int = 0
    var id: Long = 0L
    var amount: Double = 0.0
    var type: String = ""
    var value: Double = 0.0
}
