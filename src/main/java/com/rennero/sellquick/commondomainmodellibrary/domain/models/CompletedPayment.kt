package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class CompletedPayment : RealmObject() {
    var transactionId: String = ""
    var originatedTransactionId: String? = null
    var transactionDateTime: String? = null
    var vendorCode: Int = 0
    var registerName: String? = null
    var paymentType: String? = null
    var status: String? = null
    var response: String? = null
    var responseStatus: String? = null
    var tranType: String? = null
    var locationId: Long = 0L
    var synced: Boolean = false
    var referenceNumber: String = ""
    var refundSuccessful: Boolean = false
    var amount: Double = 0.0
    var paymentName: String = ""
    var saleSuccessful: Boolean = false
}
