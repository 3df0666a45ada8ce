/*
 * A delivery type name with its regional-language label, status and sync stamp, keyed by the
 * unique id.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DeliveryType : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var deliveryType: String = ""
    var status: String = ""
    var regionalLangDelivType: String = ""
    var syncTS: Long = 0L
}
