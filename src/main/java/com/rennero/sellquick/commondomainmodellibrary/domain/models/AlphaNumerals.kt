/*
 * Realm record pairing a numeric code with a character code, keyed by id, with a sync timestamp.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AlphaNumerals : RealmObject() {
    @PrimaryKey var id: Long = 0
    var numberCode: Long = 0
    var charCode: String = ""
    var syncTS: Long = 0
}
