package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UnicodeLocation : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var locationId: Long = 0L
    var name: String = ""
    var address: String = ""
    var city: String = ""
    var countryName: String = ""
    var state: String = ""
    var syncTS: Long = 0L
}
