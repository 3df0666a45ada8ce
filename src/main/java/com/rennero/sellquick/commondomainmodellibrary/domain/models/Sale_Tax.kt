/*
 * Realm-stored tax line of a sale, tying a tax id, type and value to an amount, a goods amount, a
 * product, a row and a bill.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Sale_Tax : RealmObject() {
    var taxGroupPk: Long = 0L
    var id: Long = 0L
    var amount: Double = 0.0
    var type: String = ""
    var value: Double = 0.0
    var tax: String = ""
    var rowNo: Int = 0
    var productId: Long = 0L
    var goodsAmount: Double = 0.0
    var billId: Int = 0
}
