/*
 * Realm-persisted account configuration entry keyed by id, carrying name, tag, group, type, string
 * and integer values plus a sync timestamp.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AccountConfiguration : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var name: String? = null
    var tagId: String? = null
    var groupId: Int = 0
    var groupName: String? = null
    var syncTS: Long = 0
    var type: String? = null
    var configValue: String? = null
    var value: Int = 0
    var lov: String? = null
}
