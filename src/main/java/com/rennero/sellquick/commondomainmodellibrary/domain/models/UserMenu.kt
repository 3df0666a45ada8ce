/*
 * A Realm model keyed by id that ties a named and tagged menu entry, with an Int value and a url,
 * to a userId.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserMenu : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String? = null
    var tag: String? = null
    var value: Int = 0
    var userId: Long = 0L
    var url: String? = null
}
