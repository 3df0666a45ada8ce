package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Receipt : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var companyId: String = ""
    var register: String = ""
    var remarks: String = ""
    var totalAdjustedAmount: Double = 0.0
    var billAdjustmentMode: String = ""
    var totalDiscount: Double = 0.0
    var otherAdjustments: Double = 0.0
    var salesmanId: Long = 0L
    var txnDate: Date = Date()
    var adjustedBillDetails = RealmList<AdjustedBillDetail>()
    var customers = RealmList<ReceiptCustomer>()
    var banks = RealmList<ReceiptBank>()
    var payments = RealmList<ReceiptPayment>()
    var invoicePrefix: String = ""
    var idForSearch: String = ""
    var userId: Long = 0L
}
