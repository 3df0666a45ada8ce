/*
 * A reason stored in Realm, with its code, description and status.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Reason : RealmObject() {
    /**
     * Realm keeps one row per id.
     */
    @PrimaryKey var id: Long = 0L
    var reasonCode: String = ""
    var description: String = ""
    var status: String = ""
}
