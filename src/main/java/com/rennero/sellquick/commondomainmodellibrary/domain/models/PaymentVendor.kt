package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class PaymentVendor : RealmObject() {
    var configureAction: String? = null
    var id: Int = 0
    var name: String = ""
    var status: String = ""
    var packageName: String = ""
    var intentFilterAction: String = ""
}
