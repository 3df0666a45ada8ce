/*
 * Realm-stored sales representative keyed by userId, with a commission rate and type, a status, a
 * company id and sync data.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Salesman : RealmObject() {
    @PrimaryKey var userId: Long = 0L
    var repName: String = ""
    var repCommision: Double = 0.0
    var version: String = ""
    var syncTime: String = ""
    var status: String = ""
    var companyId: Long = 0L
    var commissionType: String = ""
    /**
     * This is nullable, unlike SearchHierarchy's syncTS, so null tells an unset sync time apart
     * from 0.
     */
    var syncTS: Long? = null
}
