/*
 * Realm-stored record linking a barcode to an item through itemId, with its prices, weights, dates
 * and batch kept as plain fields.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Declared open so Realm can subclass it.
 */
open class EasyBarcode : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var matrix: String = ""
    var itemId: Long = 0
    var expiryDate: String = ""
    var mrp: Double = 0.0
    var price: Double = 0.0
    var inventoryType: Long = 0
    var customerOffer: String = ""
    var barcode: String = ""
    var bagInventoryWeight: Double = 0.0
    var weighableWeight: Double = 0.0
    var packedDate:String=""
    var syncTS:Long=0
    var batchNo:String =""
}
