/*
 * Realm-stored payment group keyed by paymentGroupId. It owns a list of fiscal stamp charges that
 * starts empty on each new instance.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ServiceCharge : RealmObject() {
    @PrimaryKey var paymentGroupId: Long = 0L
    var paymentGroup: String = ""
    var fiscalStampCharges = RealmList<FiscalStampCharge>()
}
