/*
 * Persists one condition row of an offer, with its start, end and notify values. Offer holds these
 * rows in its conditions list. It has no primary key, so the store keeps duplicate rows as
 * written.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Condition : RealmObject() {
    var offerId: Long = 0L
    var slNo: Int = 0
    var offerOn: String = ""
    var offerBasedOn: String = ""
    var offerCondition: String = ""
    var offerStartValue: Double = 0.0
    var offerEndValue: Double = 0.0
    var notifyAmount: Double = 0.0
    var offerStatisfied: String = ""
    var companyCode: String = ""
}
