/*
 * A Realm model keyed by an Int id that stores one order reference number.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UnsyncedOrder : RealmObject() {
    @PrimaryKey var id: Int = 0
    var orderRefNo: Long = 0L
}
