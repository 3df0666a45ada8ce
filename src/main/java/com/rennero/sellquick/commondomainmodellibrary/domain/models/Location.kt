/*
 * Stores a business location keyed by id, with address, tax numbers, logo and bill prefix. Most
 * strings are nullable, but mobile and localLanguage default to empty. isUTGST is a nullable
 * Boolean, so null must be handled apart from false. localLang and localLanguage are two separate
 * stored fields.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Location : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String? = null
    var mobile: String = ""
    var currencySymbol: String? = null
    var address: String? = null
    var countryName: String? = null
    var state: String? = null
    var stateCode: Int = 0
    var city: String? = null
    var pin: String? = null
    var taxId: String? = null
    var cstNo: String? = null
    var gstNo: String? = null
    var localLang: String? = null
    var calamityCessStartDate: String? = null
    var logoUrl: String? = null
    var billPrefix: String? = null
    var email: String? = null
    var logoData: String? = null
    var website: String? = null
    var isUTGST: Boolean? = null
    var gstRegType: String? = null
    var unicodeCompanyName: String? = null
    var localLanguage: String = ""
}
