/*
 * Realm-stored pair of nullable product and vendor codes.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class SupportedAddOn : RealmObject() {
    var productCode: Int? = null
    var vendorCode: Int? = null
}
