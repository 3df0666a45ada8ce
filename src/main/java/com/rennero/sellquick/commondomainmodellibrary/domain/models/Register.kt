package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Register : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String = ""
    var status: String = ""
    var invoiceSequence: Int = 0
    var isProductMapped: Int = 0
    var registerKey: String = ""
    var addonType: Int = 0
    var locationId: Int = 0
    var locationCodes: String = ""
    var companyId: Int = 0
    var divisionId: Int = 0
    var cashierId: Int = 0
    var isShiftOpen: Boolean = false
    var syncTS: Long = 0L
    var orderSequence: Int = 0
    var invoiceSequenceDigits: Int = 0
    var orderSequenceDigits: Int = 0
    var sessionId: Long = 0L
}
