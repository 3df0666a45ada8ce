/*
 * Realm record pairing an apiEndPoint with a Long key, under a unique string id.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class IncrementalChange : RealmObject() {
    @PrimaryKey
    var id: String = ""
    /**
     * Indexed so Realm can filter by apiEndPoint without scanning every row.
     */
    @Index
    var apiEndPoint: String = ""
    var key: Long = 0
}
