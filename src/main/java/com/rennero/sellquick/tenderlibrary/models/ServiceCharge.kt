/*
 * Links a payment group to its list of fiscal stamp charges, which starts empty.
 */
package com.rennero.sellquick.tenderlibrary.models

open class ServiceCharge {
    var paymentGroup: String = ""
    var paymentGroupId: Long = 0
    var fiscalStampCharges: List<FiscalStampCharge> = ArrayList()
}
