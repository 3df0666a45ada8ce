/*
 * Realm-stored item entry for an offer slot slNo, keyed by tsid; as a nullable primary key, at
 * most one stored object can hold null.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SubCondition : RealmObject() {
    var offerId: Long = 0L
    var slNo: Int = 0
    var itemId: Long = 0L
    @PrimaryKey var tsid: Long? = null
}
