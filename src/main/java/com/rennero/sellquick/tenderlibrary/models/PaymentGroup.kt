/*
 * Mutable payment group record holding id, syncTs, name and status, zero or empty by default.
 */
package com.rennero.sellquick.tenderlibrary.models

class PaymentGroup {
    var id: Int = 0
    var syncTs: Long = 0
    var name: String = ""
    var status: String = ""
}
