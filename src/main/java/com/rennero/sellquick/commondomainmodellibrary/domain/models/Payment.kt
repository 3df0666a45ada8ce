package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject

open class Payment : RealmObject() {
    var ledgerCode: Int = 0
    var imageUrl: String? = null
    var isFavorite: Boolean = false
    var allowExcess: Boolean = false
    var openCashDrawer: Boolean = false
    var showCouponList: Boolean = false
    var allowDenominations: Boolean = false
    var showPosDenominations: Boolean = false
    var supportedAddOns = RealmList<SupportedAddOn>()
    var isTrac: Boolean = false
    var serviceChargeApplicable: Boolean = false
    var id: Int = 0
    var name: String = ""
    var type: String = ""
    var status: String = ""
    var vendorName: String = ""
    var vendorCode: Int = 0
    var priority: Int = 0
}
