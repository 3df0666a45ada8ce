/*
 * A Realm model keyed by id that stores a type, a total width, a status and a RealmList of the
 * TransactionPrefixFields entries that belong to it.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TransactionPrefix : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var type: String = ""
    var totalWidth: Int = 0
    var status: String = ""
    var transactionPrefixFields = RealmList<TransactionPrefixFields>()
}
