package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PaymentGroup : RealmObject() {
    @PrimaryKey var id: Int = 0
    var name: String? = null
    var status: String? = null
    var syncTs: Long = 0L
    var invoicePrefix: String? = null
    var orderPrefix: String? = null
}
