/*
 * A named tax preference value for an item, keyed by id and serializable when unmanaged.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ItemTaxPreference : RealmObject(), java.io.Serializable {
    @PrimaryKey var id: Long = 0L
    var name: String = ""
    var value: Long = 0L
    var specification: String = ""
    var itemId: Long = 0L
}
