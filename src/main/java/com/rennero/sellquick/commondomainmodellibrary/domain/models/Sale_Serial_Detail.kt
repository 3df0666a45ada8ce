/*
 * Realm-stored serial entry for a sale row, keyed by aId. It holds up to five serial texts plus
 * category values 2 to 10, all nullable or defaulting to 0.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Sale_Serial_Detail : RealmObject() {
    var rowNo: Int = 0
    /**
     * Kotlin would name this getter getAId, so the JvmName makes it getaId while the setter stays
     * setAId. As the primary key, aId must be unique among stored objects of this class.
     */
    @PrimaryKey @get:JvmName("getaId") var aId: Long = 0L
    var locationId: Long = 0L
    var serialNumber: String? = null
    var serialNo1: String? = null
    var serialNo2: String? = null
    var serialNo3: String? = null
    var serialNo4: String? = null
    var serialNo5: String? = null
    var category2: Int = 0
    var category3: Int = 0
    var category4: Int = 0
    var category5: Int = 0
    var category6: Int = 0
    var category7: Int = 0
    var category8: Int = 0
    var category9: Int = 0
    var category10: Int = 0
}
