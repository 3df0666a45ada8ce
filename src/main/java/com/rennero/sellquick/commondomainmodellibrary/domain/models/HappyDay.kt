/*
 * Day tied to an offer through offerId; with no primary key, duplicate rows can exist.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class HappyDay : RealmObject() {
    var offerId: Long = 0
    var day: String = ""
}
