/*
 * Defines a Realm row keyed by autoId rather than id, so several rows may share one id value; the
 * class is open so Realm can subclass it.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Payment_Summary : RealmObject() {
    @PrimaryKey var autoId: Int = 0
    var id: Int = 0
    var transactionType: String? = null
    var sessionPaymentSummaryId: Int = 0
    var type: String? = null
    var name: String? = null
    /**
     * A nullable Double, so a missing amount stays null and is kept apart from 0.0.
     */
    var amount: Double? = null
}
