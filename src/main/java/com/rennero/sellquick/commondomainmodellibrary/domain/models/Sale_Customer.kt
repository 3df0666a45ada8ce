/*
 * Realm-stored customer snapshot for a sale, with tax numbers, credit terms, contact fields and
 * address lines. Every field has a default, so a new instance is complete before any value is set.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Sale_Customer : RealmObject() {
    var gstNumber: String? = null
    var panNumber: String? = null
    var aadharNumber: String? = null
    var stateCode: Int = 0
    var isGstExempted: Boolean = false
    /**
     * This is an alias for isGstExempted with no backing field, so it adds no stored column.
     * Kotlin already emits setGstExempted for isGstExempted, so the JvmName renames this setter to
     * keep two JVM methods from clashing.
     */
    var gstExempted: Boolean
        get() = isGstExempted
        @JvmName("setGstExemptedValue") set(value) { isGstExempted = value }
    var isCreditAllowed: Boolean = false
    /**
     * Same aliasing as gstExempted, over isCreditAllowed and with its setter renamed for the same
     * reason.
     */
    var creditAllowed: Boolean
        get() = isCreditAllowed
        @JvmName("setCreditAllowedValue") set(value) { isCreditAllowed = value }
    var creditLimit: Double = 0.0
    var outstanding: Double = 0.0
    var creditDays: Int = 0
    var additionalCustAttribs: String? = null
    var dlNo1: String? = null
    var cst: String? = null
    var tinNo: String? = null
    var isCustomerUpdate: Boolean = false
    var exemptedCustomerRemark: String? = null
    var customerGstType: String? = null
    var mobile1: String? = null
    var mobile2: String? = null
    var mobile3: String? = null
    var customerId: Long = 0L
    var autoId: Int = 0
    var name: String = ""
    var address1: String = ""
    var address2: String = ""
    var mobile: String = ""
    var email: String = ""
}
