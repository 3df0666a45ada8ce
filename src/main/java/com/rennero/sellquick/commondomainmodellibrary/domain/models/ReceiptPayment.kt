package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ReceiptPayment : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var txnId: String = ""
    var txnDate: Date = Date()
    var type: String = ""
    var amount: Double = 0.0
}
