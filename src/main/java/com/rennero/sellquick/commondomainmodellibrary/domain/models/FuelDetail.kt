/*
 * A fuel sale line for a product and row number. Its volume, price, amount and discount are
 * nullable.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class FuelDetail : RealmObject(), java.io.Serializable {
    var id: Int = 0
    var productId: Int = 0
    var rowNo: Int = 0
    var vehicleNumber: String? = null
    var status: String? = null
    var volume: Double? = null
    var price: Double? = null
    var amount: Double? = null
    var grade: String? = null
    var nozzle: String? = null
    var transactionDate: String? = null
    var stationId: Int = 0
    var discount: Double? = null
    var isSale: Boolean = false
    /**
     * Unstored alias of isSale. Its setter is renamed because isSale already compiles to setSale,
     * and the two names would clash.
     */
    var sale: Boolean
        get() = isSale
        @JvmName("setSaleValue") set(value) { isSale = value }
}
