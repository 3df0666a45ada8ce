/*
 * A Realm model keyed by customerId that stores a customer name, two address lines and an area,
 * each starting as an empty string.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UnicodeCustomer : RealmObject() {
    @PrimaryKey var customerId: Long = 0L
    var customerName: String = ""
    var customerAddress1: String = ""
    var customerAddress2: String = ""
    var customerArea: String = ""
}
