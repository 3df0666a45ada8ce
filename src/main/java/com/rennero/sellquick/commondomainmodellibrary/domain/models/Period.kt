/*
 * Realm-stored period linking an offer id to a date range held as strings.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class Period : RealmObject() {
    var offerId: Long=0L
    var fromDate: String=""
    var toDate: String=""
}
