/*
 * Records whether a named customer attribute is enabled. The id, flag and sync stamp are nullable,
 * so null means unset rather than false or zero.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CustomerAttributesVisibility : RealmObject() {
    @PrimaryKey var id: Long? = null
    var attributeName: String = ""
    var enableState: Boolean? = null
    var syncTS: Long? = null
}
