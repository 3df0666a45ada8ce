/*
 * One issue row of an offer, kept in Offer's issues list, with offer type, value and an extra
 * condition. It has no primary key.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Issue : RealmObject() {
    var offerId: Long = 0L
    var slNo: Int = 0
    var issueOn: String = ""
    var offerType: String = ""
    var offerValue: Double = 0.0
    var extraCondition: Int = 0
    var extraConditionValue: Double = 0.0
    var companyCode: String = ""
}
