/*
 * Defines a Realm row keyed by a Long id whose priceLevelDetail list links PriceLevelDetail rows
 * and starts empty; deleting a PriceLevel leaves the linked rows in place.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PriceLevel : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String? = null
    var type: String? = null
    var status: String? = null
    var syncTS: Long = 0L
    var priceLevelDetail = RealmList<PriceLevelDetail>()
    var categoryId: Long = 0L
}
