/*
 * A Realm model keyed by id that describes one field of a barcode profile, tied to it by
 * barcodeProfileId, with its type, position, length, precision and prefix value.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class WeighableBarcodeField : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var barcodeProfileId: Long = 0L
    var name: String = ""
    var type: String = ""
    var position: Int = 0
    var length: Int = 0
    var precisionValue: Int = 0
    var prefixValue: String = ""
    var status: String = ""
}
