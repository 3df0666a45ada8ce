/*
 * A Realm model without a primary key, listed by TransactionPrefix, that holds one field's name,
 * value, format, position, length and delimiter.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class TransactionPrefixFields : RealmObject() {
    var id: Long = 0L
    var name: String = ""
    var value: String = ""
    var format: String = ""
    var position: Int = 0
    var length: Int = 0
    var delimiter: String = ""
}
