/*
 * A main category keyed by a string id, with name and status.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MainCategory : RealmObject() {
    @PrimaryKey var id: String = ""
    var name: String = ""
    var status: String = ""
}
