/*
 * Holds one offer's full definition as a mutable Serializable bean, with identity and status
 * fields, flags that enable limits by period, day, hour and customer count, and lists of periods,
 * conditions, customer types and issues. Every field has a default, so a no-argument instance is
 * an empty offer, and the result classes use it as their default offer. The lists are typed as
 * read-only List, so a caller replaces a whole list rather than adding to it.
 */
package com.rennero.sellquick.formulas.offer.model

import com.rennero.sellquick.commondomainmodellibrary.domain.models.OfferCustomerType

import java.io.Serializable
import java.util.ArrayList

class BasicOffer : Serializable {

    var offerId: Long = 0
    var offerName = ""
    var offerFamily = ""
    var offerStatus: Boolean = false
    var syncTS: Long = 0
    var getNotification: Boolean = false
    /**
     * The Nth-customer counts are stored separately from their IsActive flags, so a count and its
     * flag can disagree.
     */
    var everyNthCustomer: Int = 0
    var firstNthCustomer: Int = 0
    var familyId: Int = 0
    var allowMultipleOption: Boolean = false
    var happyDaysIsActive: Boolean = false
    var happyHoursIsActive: Boolean = false
    var everyNthCustomerIsActive: Boolean = false
    var firstNthCustomerIsActive: Boolean = false
    var periodIsActive: Boolean = false

    var period: List<OfferPeriod> = ArrayList()
    var happyDays: List<OfferHappyDay> = ArrayList()
    var happyHours: List<OfferHappyHour> = ArrayList()
    var conditions: List<OfferCondition> = ArrayList()
    var subConditions: List<OfferSubCondition> = ArrayList()
    var customerTypes: List<OfferCustomerType> = ArrayList()
    var issues: List<OfferIssue> = ArrayList()
    var subIssues: List<OfferSubIssue> = ArrayList()
    var isBillOffer: Boolean = false
    var isOfferOnCustomerDiscount: Boolean = false
    var isOfferOnCustomer: Boolean = false
    var isOfferOnEachItem: Boolean = false
    var isOfferOnLoyalty: Boolean = false
    var isOfferBasedOnMRP: Boolean = false
    var checkStatus: Boolean = false

}
