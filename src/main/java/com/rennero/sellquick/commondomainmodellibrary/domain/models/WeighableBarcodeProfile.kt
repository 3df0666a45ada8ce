/*
 * A Realm model keyed by id that holds the weighable and countable widths, status, syncTS and
 * location of a profile, plus a RealmList of WeighableBarcodeField entries.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class WeighableBarcodeProfile : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String = ""
    var weighableWidth: Int = 0
    var countableWidth: Int = 0
    var status: String = ""
    var syncTS: Long = 0L
    var locationId: Int = 0
    var weighableBarcodeFields = RealmList<WeighableBarcodeField>()
}
