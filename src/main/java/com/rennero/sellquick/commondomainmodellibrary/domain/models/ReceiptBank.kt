package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ReceiptBank : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String? = null
    var bsrCode: String? = null
    var branch: String? = null
    var shortName: String? = null
}
