/*
 * Keeps customer and shipping details on an order as its own values rather than as a link to
 * Customer, so later edits to a Customer row do not change it. id is not a primary key, so
 * duplicates are allowed. Unlike in Customer, mobile1 to mobile3 are not indexed and default to
 * empty.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class OrderCustomer : RealmObject() {
    var id: Int = 0
    var customerId: Long = 0L
    var name: String = ""
    var mobile: String = ""
    var email: String? = null
    var address1: String? = null
    var address2: String? = null
    var gstNumber: String? = null
    var panNumber: String? = null
    var aadharNumber: String? = null
    var stateCode: Int = 0
    var isGstExempted: Boolean = false
    var isCreditAllowed: Boolean = false
    var creditLimit: Double = 0.0
    var outstanding: Double = 0.0
    var creditDays: Int = 0
    var additionalCustAttribs: String? = null
    var shippingName: String = ""
    var shippingAddress: String = ""
    var shippingAddress1: String = ""
    var shippingPinCode: String = ""
    var shippingMobile: String = ""
    var shippingEmail: String = ""
    var dlNo1: String = ""
    var cst: String = ""
    var tinNo: String = ""
    var isCustomerUpdate: Boolean = false
    var mobile1: String = ""
    var mobile2: String = ""
    var mobile3: String = ""
}
