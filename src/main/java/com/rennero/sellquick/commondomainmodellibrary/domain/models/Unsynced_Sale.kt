/*
 * A Realm model keyed by an Int id that stores one invoice number.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Unsynced_Sale : RealmObject() {
    @PrimaryKey var id: Int = 0
    var invoiceNo: Long = 0L
}
