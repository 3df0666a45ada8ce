/*
 * A customer type code and company pair, held in Offer's customerTypes list.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class CustomerType : RealmObject() {
    var customerTypeCode: Int = 0
    var companyId: Int = 0
}
