package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class ConversionMapping : RealmObject() {
    @PrimaryKey var id: Long = 0L
    @Index var conversionId: Long = 0L
    @Index var productId: Long = 0L
    var name: String? = null
    var dividend: Double = 0.0
    var divisor: Double = 0.0
    var rate: Double = 0.0
    var baseId: Int = 0
    var companyCode: String? = null
    var conversionVolume: Double = 0.0
    var eanCode: String? = null
    var syncTS: Long = 0L
    var status: String? = null
    var conversionFactor: Double = 0.0
    var allowSales: Boolean = false
    var isDefaultForSales: Boolean = false
}
