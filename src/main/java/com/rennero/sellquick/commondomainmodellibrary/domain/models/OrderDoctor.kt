/*
 * A doctor's id, name and addresses stored on an order as values, not a link.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class OrderDoctor : RealmObject() {
    var id: Long = 0L
    var name: String = ""
    var address1: String = ""
    var address2: String = ""
}
