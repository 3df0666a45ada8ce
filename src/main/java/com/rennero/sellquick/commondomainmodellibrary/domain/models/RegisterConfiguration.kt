/*
 * Stores one configuration row per id in Realm. The class is open because Realm persists it
 * through a generated subclass.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RegisterConfiguration : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String? = null
    var tagId: String = ""
    var groupId: Int = 0
    var groupName: String? = null
    var syncTS: Long = 0L
    var type: String? = null
    var lov: String? = null
    var registerId: Int = 0
    var configValue: String? = null
}
