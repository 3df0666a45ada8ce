/*
 * Realm-stored item entry for an offer slot slNo, with no primary key.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class SubIssue : RealmObject() {
    var offerId: Long = 0L
    var slNo: Int = 0
    var itemId: Long = 0L
}
