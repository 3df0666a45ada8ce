/*
 * One Realm-stored field of a ProductInformation group; its id is no primary key, so Realm does
 * not enforce uniqueness.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class ProductInformationField : RealmObject() {
    var id: Long = 0L
    var name: String = ""
    var field: String = ""
    var fieldType: String = ""
    var sourceObject: String? = null
    var position: Int = 0
    var status: String = ""
}
