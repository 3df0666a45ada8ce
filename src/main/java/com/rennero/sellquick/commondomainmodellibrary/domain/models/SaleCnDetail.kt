/*
 * A Realm row with no primary key, held in Sale's cnDetails list. Its id values may repeat, and
 * rows are reached through the parent list.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class SaleCnDetail : RealmObject() {
    var id: Long = 0L
    var cnPk: Long = 0L
    var billNo: Long = 0L
    var parentBillNo: Long = 0L
    var refNo: String = ""
    var amount: Double = 0.0
    var adjustedAmount: Double = 0.0
    var refAmount: Double = 0.0
    var type: String = ""
    var status: String = ""
    var customerCode: Long = 0L
    var inventoryType: Int = 0
}
