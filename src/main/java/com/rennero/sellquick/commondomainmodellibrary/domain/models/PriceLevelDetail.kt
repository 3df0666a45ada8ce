package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index

open class PriceLevelDetail : RealmObject() {
    @Index var id: Int = 0
    var priceLevelId: Int = 0
    var type: String? = null
    var basedOn: String? = null
    var calculationBasedOn: String? = null
    var calculationValue: Double = 0.0
    var roundOff: String? = null
    var roundOffValue: Double = 0.0
    var subCategoryId: Long = 0L
}
