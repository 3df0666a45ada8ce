/*
 * Maps an indexed barcode to a price under a unique integer id.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class EanCodeDetail : RealmObject() {
    @PrimaryKey var id: Int = 0
    @Index var barCode: String? = null
    var price: Double = 0.0
}
