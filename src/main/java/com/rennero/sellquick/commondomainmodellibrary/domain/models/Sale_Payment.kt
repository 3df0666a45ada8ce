package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import java.util.Date

open class Sale_Payment : RealmObject() {
    var ledgerCode: Int = 0
    var txnId: String? = null
    var approvalCode: String? = null
    var locationName: String = ""
    @Index var eanCode: String = ""
    @Index var category1Heading: String = ""
    @Index var category1Name: String = ""
    @Index var category2Heading: String = ""
    @Index var category2Name: String = ""
    @Index var category3Heading: String = ""
    @Index var category3Name: String = ""
    @Index var category4Heading: String = ""
    @Index var category4Name: String = ""
    @Index var category5Heading: String = ""
    @Index var category5Name: String = ""
    @Index var category6Heading: String = ""
    @Index var category6Name: String = ""
    @Index var category7Heading: String = ""
    @Index var category7Name: String = ""
    @Index var category8Heading: String = ""
    @Index var category8Name: String = ""
    @Index var category9Heading: String = ""
    @Index var category9Name: String = ""
    @Index var category10Heading: String = ""
    @Index var category10Name: String = ""
    var batchReferenceIds = RealmList<BatchReferenceId>()
    var eanCodeDetails = RealmList<MatrixEanCodeDetail>()
    var serviceCharge: Double = 0.0
    var totalAmountGiven: Double = 0.0
    var balanceGiven: Double = 0.0
    var referenceDate: Date? = null
    var type: String = ""
    var amount: Double = 0.0
    var id: Int = 0
    var referenceId: Long = 0L
}
