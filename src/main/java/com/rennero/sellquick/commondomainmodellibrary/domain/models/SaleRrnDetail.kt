/*
 * Realm-stored record linking a bill number and a sales-return key to an adjusted amount and a
 * type text.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class SaleRrnDetail : RealmObject() {
    var billNo: Long = 0L
    var salesReturnPk: Long = 0L
    var adjustedAmount: Double = 0.0
    var type: String = ""
}
