/*
 * A location summary keyed by id in which every string defaults to empty, unlike Location, where
 * most strings start as null.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LocationDetail : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String = ""
    var mobile: String = ""
    var address: String = ""
    var city: String = ""
    var email: String = ""
    var state: String = ""
    var countryName: String = ""
    var pin: String = ""
    var logoUrl: String = ""
    var logoData: String = ""
    var gstNo: String = ""
}
