/*
 * Realm-stored named level keyed by id, with an order number, a status and a sync time.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SearchHierarchy : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String = ""
    var hierarchyOrder: Int = 0
    var status: String = ""
    var syncTS: Long = 0L
}
