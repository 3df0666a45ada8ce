package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ReceiptCustomer : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String = ""
    var address1: String = ""
    var address2: String = ""
    var mobile: String = ""
    var outstanding: Double = 0.0
}
