/*
 * A Realm model without a primary key that stores an id, a bill type and a printAnalytics string.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class UnSyncedPrintAnalytics : RealmObject() {
    var id: Int = 0
    var billType: String = ""
    var printAnalytics: String = ""
}
