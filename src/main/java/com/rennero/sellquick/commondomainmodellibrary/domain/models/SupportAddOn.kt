/*
 * Realm-stored text tag attached to a product code.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class SupportAddOn : RealmObject() {
    var productCode: Int = 0
    var tag: String = ""
}
