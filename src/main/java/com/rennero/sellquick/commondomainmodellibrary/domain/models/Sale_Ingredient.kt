/*
 * Realm-stored ingredient line linking an Int product code to a Long ingredient product code, with
 * its quantity, location, row and batch.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Sale_Ingredient : RealmObject() {
    var productCode: Int = 0
    var ingredientProductCode: Long = 0L
    var description: String? = null
    var quantity: Double = 0.0
    var locationId: Int = 0
    var rowNumber: Int = 0
    var batchNo: Long = 0L
}
