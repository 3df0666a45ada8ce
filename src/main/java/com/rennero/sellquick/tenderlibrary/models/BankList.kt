/*
 * Mutable bank record; every field defaults to zero or an empty string.
 */
package com.rennero.sellquick.tenderlibrary.models

open class BankList {
    var id: Long = 0
    var branch: String = ""
    var name: String = ""
    var shortName: String = ""
    var bsrCode: String = ""
}
