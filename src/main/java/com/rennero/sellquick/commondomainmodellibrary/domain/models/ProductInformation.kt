/*
 * A Realm object, keyed by id, holding a named list of ProductInformationField rows with its own
 * position and status.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ProductInformation : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var name: String = ""
    var position: Int = 0
    var status: String = ""
    var productInformationFields = RealmList<ProductInformationField>()
}
