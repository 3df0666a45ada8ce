/*
 * Realm-stored tax split for one product: the tax id, type and value, with the tax amount, the
 * goods amount and a row number.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Sale_Product_Tax : RealmObject() {
    var productId: Long = 0L
    var id: Long = 0L
    var type: String = ""
    var value: Double = 0.0
    var amount: Double = 0.0
    var goodsAmount: Double = 0.0
    var rowNo: Int = 0
}
