package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Unsynced_Sale : RealmObject() {
    var invoiceNo: Long = 0L
}
