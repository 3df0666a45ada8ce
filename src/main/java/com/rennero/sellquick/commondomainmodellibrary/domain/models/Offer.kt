/*
 * An offer keyed by id that bundles its rules. These are activity flags for period, happy days,
 * happy hours and first or every nth customer, scope flags such as bill, each item, MRP, loyalty
 * and customer, and eight lists of child rows for periods, days, hours, conditions, sub
 * conditions, issues, sub issues and customer types. Each list starts empty, so a new offer can be
 * filled without null checks.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Offer : RealmObject() {
    @PrimaryKey var id: Long = 0L
    /**
     * Separate from the primary key id, so several stored offers may share one offerId.
     */
    var offerId: Long = 0L
    var offerName: String = ""
    var familyId: Int = 0
    var offerFamily: String = ""
    var offerStatus: Boolean = false
    var syncTS: Long = 0L
    var allowMultipleOption: Boolean = false
    var getNotification: Boolean = false
    var periodIsActive: Boolean = false
    var happyDaysIsActive: Boolean = false
    var happyHoursIsActive: Boolean = false
    var firstNthCustomerIsActive: Boolean = false
    var firstNthCustomer: Int = 0
    var everyNthCustomerIsActive: Boolean = false
    var everyNthCustomer: Int = 0
    var isBillOffer: Boolean = false
    var isOfferOnEachItem: Boolean = false
    var isOfferBasedOnMRP: Boolean = false
    var isOfferOnLoyalty: Boolean = false
    var isOfferOnCustomerDiscount: Boolean = false
    var companyCode: String = ""
    var isOfferGlobal: Boolean = false
    var isOfferOnCustomer: Boolean = false
    var period = RealmList<Period>()
    var happyDays = RealmList<HappyDay>()
    var happyHours = RealmList<HappyHour>()
    var conditions = RealmList<Condition>()
    var subConditions = RealmList<SubCondition>()
    var issues = RealmList<Issue>()
    var subIssues = RealmList<SubIssue>()
    var customerTypes = RealmList<CustomerType>()
}
