/*
 * Realm-stored doctor reference on a sale: an id, a name and two address lines.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class Sale_Doctor : RealmObject() {
    var doctorId: Long = 0L
    var name: String = ""
    var address1: String = ""
    var address2: String = ""
}
