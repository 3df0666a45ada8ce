/*
 * Realm-stored charge for the amount band from fromAmount to toAmount, keyed by a unique id.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FiscalStampCharge : RealmObject() {
    @PrimaryKey
    var id: Long = 0L
    var fromAmount: Double = 0.0
    var toAmount: Double = 0.0
    var charges: Double = 0.0
}
