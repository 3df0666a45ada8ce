package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class SerialNumberDetail : RealmObject() {
    @PrimaryKey var aId: Long = 0L
    @Index var serialNo1: String? = null
    @Index var serialNo2: String? = null
    @Index var serialNo3: String? = null
    @Index var serialNo4: String? = null
    @Index var serialNo5: String? = null
    var locationId: Long = 0L
    var locationName: String? = null
    var price: Double = 0.0
    var used: Boolean = false
    var itemId: Long = 0L
    var isAvailable: Boolean = false
    var isUsed: Boolean = false
}
