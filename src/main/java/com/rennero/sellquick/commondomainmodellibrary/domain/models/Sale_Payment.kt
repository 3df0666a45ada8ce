/*
 * Realm-stored payment line of a sale, with its type, amount, ledger code, reference texts,
 * service charge and the amount and balance given.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import java.util.Date

open class Sale_Payment : RealmObject() {
    var ledgerCode: Int = 0
    var txnId: String? = null
    var approvalCode: String? = null
    var serviceCharge: Double = 0.0
    var totalAmountGiven: Double = 0.0
    var balanceGiven: Double = 0.0
    /**
     * This stays null until a reference date is set, because no default date is filled in.
     */
    var referenceDate: Date? = null
    var type: String = ""
    var amount: Double = 0.0
    var id: Int = 0
    var referenceId: String? = null
}
