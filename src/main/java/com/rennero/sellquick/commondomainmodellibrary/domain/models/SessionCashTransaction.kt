/*
 * Realm-stored cash movement keyed by id and linked to its session only through the sessionId
 * number, with a type, an amount, remarks and a time as text.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SessionCashTransaction : RealmObject() {
    @PrimaryKey var id: Int = 0
    var sessionId: Int = 0
    var type: String = ""
    var amount: Double = 0.0
    var remarks: String = ""
    var transactionTime: String? = null
}
