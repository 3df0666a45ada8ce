/*
 * Stores the organization profile keyed by id. It holds contact and address details, tax and
 * registration numbers, bill print messages and narrations, financial year bounds and logo. Nearly
 * every field is a nullable string, including the financial year bounds, so each read needs a null
 * check. stateCode is an int defaulting to zero, and verticalId is a nullable Int.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Organization : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String? = null
    var mobile: String? = null
    var email: String? = null
    var currencySymbol: String? = null
    var address: String? = null
    var countryName: String? = null
    var state: String? = null
    var city: String? = null
    var pin: String? = null
    var fax: String? = null
    var companyId: String? = null
    var taxId: String? = null
    var web: String? = null
    var cstNo: String? = null
    var drugNo: String? = null
    var addDrugNo: String? = null
    var billPrintMsg: String? = null
    var addBillPrintMsg: String? = null
    var narration: String? = null
    var addNarration: String? = null
    var financialYearStart: String? = null
    var financialYearEnd: String? = null
    var stateCode: Int = 0
    var cinNo: String? = null
    var taxType: String? = null
    var verticalName: String? = null
    var verticalId: Int? = null
    var calamityCessStartDate: String? = null
    var logoUrl: String? = null
    var billPrefix: String? = null
    var secondaryGstNo: String? = null
    var logoData: String? = null
    var gstNo: String? = null
}
