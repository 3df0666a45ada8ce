/*
 * Persists a customer record keyed by the unique id, holding tax, credit, loyalty, contact and
 * pricing details. customerCode and the three extra mobile numbers are indexed for lookup, though
 * the main mobile field is not.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class Customer : RealmObject() {
    var gstNumber: String? = null
    var panNumber: String? = null
    var aadharNumber: String? = null
    var stateCode: Int = 0
    var isGstExempted: Boolean = false
    var isCreditAllowed: Boolean = false
    var creditLimit: Double = 0.0
    var outstanding: Double = 0.0
    var creditDays: Int = 0
    var custPaymentMode: String? = null
    var priceLevelId: Int = 0
    var defaultDoctor: Long = 0L
    var gender: String? = null
    var age: Int = 0
    var fatherHusbandName: String? = null
    var askReminderDays: Boolean = false
    /**
     * Read-only property with no backing field, so it is not stored. It gives an isAskReminderDays
     * accessor that always returns askReminderDays.
     */
    val isAskReminderDays: Boolean get() = askReminderDays
    var defaultCustomer: Boolean = false
    /**
     * Same pattern: an unstored alias that reads defaultCustomer.
     */
    val isDefaultCustomer: Boolean get() = defaultCustomer
    var gstType: String? = null
    var invoiceType: String? = null
    var shortInvoiceType: String? = null
    var dlNo1: String? = null
    var discountPercentage: Double = 0.0
    @Index var customerCode: String? = null
    var cst: String? = null
    var tinNo: String? = null
    var cat: Int = 0
    var status: String? = null
    var exemptedCustomerRemark: String? = null
    var isCustomerUpdate: Boolean = false
    var loyaltyAmount: Double = 0.0
    var loyaltyPoints: Double = 0.0
    var isLoyaltyApplicable: Boolean = false
    @Index var mobile1: String? = null
    @Index var mobile2: String? = null
    @Index var mobile3: String? = null
    var pincode: String? = null
    var custLocationType: String? = null
    var nif: String? = null
    @PrimaryKey var id: Long = 0L
    var name: String = ""
    var email: String = ""
    var address1: String = ""
    var mobile: String = ""
    var address2: String = ""
}
