/*
 * A Realm model keyed by id that holds one configuration entry for a user: its tag, group, type,
 * value, lov and a password flag.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserConfiguration : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String? = null
    var tagId: String = ""
    var groupId: Int = 0
    var groupName: String? = null
    var syncTS: Long = 0L
    var type: String? = null
    var configValue: String? = null
    var lov: String? = null
    var userId: Long = 0L
    var passwordRequired: Boolean = false
    /**
     * isPasswordRequired is read-only and only mirrors passwordRequired, so the flag has to be set
     * through passwordRequired.
     */
    val isPasswordRequired: Boolean get() = passwordRequired
}
