/*
 * Defines a Realm row with no primary key; id is only indexed, so duplicate ids are allowed while
 * equality queries on id still use the index.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index

open class PriceLevelDetail : RealmObject() {
    @Index var id: Int = 0
    var priceLevelId: Int = 0
    var type: String = ""
    var basedOn: String = ""
    var calculationBasedOn: String = ""
    var calculationValue: Double = 0.0
    var roundOff: String = ""
    var roundOffValue: Double = 0.0
    var subCategoryId: Long = 0L
}
