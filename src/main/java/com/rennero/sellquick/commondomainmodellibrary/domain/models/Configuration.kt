/*
 * Stores one configuration entry keyed by the unique id. configValue and lov may be null, while
 * the other strings default to empty.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Configuration : RealmObject() {
    var configValue: String? = null
    @PrimaryKey var id: Long = 0L
    var tagId: String = ""
    var lov: String? = null
    var name: String = ""
    var groupId: Int = 0
    var groupName: String = ""
    var type: String = ""
    var syncTS: Long = 0L
}
