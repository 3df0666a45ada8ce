/*
 * Realm-stored register session keyed by id, holding cash figures, start and end times as text,
 * and lists of payment summaries and denominations that start empty.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Session : RealmObject() {
    @PrimaryKey var id: Int = 0
    var userName: String? = null
    var invoiceSequence: Int = 0
    var status: String? = null
    var registerName: String? = null
    var startTime: String? = null
    var endTime: String? = null
    /**
     * The cash figures are nullable Doubles, so null marks a value not yet recorded and differs
     * from 0.0. Nothing here computes shortage or expectedCash from the other figures.
     */
    var openingCash: Double? = null
    var salesAmount: Double? = null
    var cashIn: Double? = null
    var cashOut: Double? = null
    var actualCash: Double? = null
    var expectedCash: Double? = null
    var shortage: Double? = null
    var syncTS: Long = 0L
    var paymentSummaries = RealmList<Payment_Summary>()
    var isAutoMode: Boolean = false
    var denominations = RealmList<Denomination>()
}
