/*
 * A Realm model keyed by id that is also Serializable; it holds a barcode string, its item and
 * batch ids, two prices, a status and a used flag.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UniqueBarcode : RealmObject(), java.io.Serializable {
    @PrimaryKey var id: Long = 0L
    var uniqueBarcode: String = ""
    var itemId: Long = 0L
    var status: Long = 0L
    var remarks: String = ""
    var syncTS: Long = 0L
    var prefix: String = ""
    var batchId: Long = 0L
    var price: Double = 0.0
    var mrp: Double = 0.0
    var isUsed: Boolean = false
    /**
     * used stores nothing itself: it reads and writes isUsed. Its setter is named setUsedValue on
     * the JVM because isUsed already has a setter called setUsed.
     */
    var used: Boolean
        get() = isUsed
        @JvmName("setUsedValue") set(value) { isUsed = value }
}
