/*
 * Realm record of a bank keyed by id, holding branch, name, short name and bsrCode, all defaulting
 * to empty strings.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Bank : RealmObject() {
    @PrimaryKey var id: Long = 0
    var branch: String = ""
    var name: String =""
    var shortName: String = ""
    var bsrCode: String = ""
}
