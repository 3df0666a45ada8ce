/*
 * Time window for an offer, linked by offerId; with no primary key, duplicate rows can exist.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class HappyHour : RealmObject() {
    var offerId: Long = 0
    var fromTime: String = ""
    var toTime: String = ""
}
