/*
 * A favorite item placement. Because deviceId is the primary key, each device can hold only one
 * such row.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ItemFavorite : RealmObject() {
    @PrimaryKey var deviceId: String = ""
    var locationId: Int = 0
    var itemId: Long = 0L
    var userId: Int = 0
    var position: Int = 0
    var registerId: Int = 0
}
