/*
 * A shipping address tied to a customer through customerId. customerId is a plain number, not an
 * object link, so removing a Customer row leaves these rows in place.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DeliveryAddress : RealmObject() {
    @PrimaryKey var id: Long = 0L
    var customerId: Long = 0L
    var shippingName: String = ""
    var address: String = ""
    var address1: String = ""
    var doorNo: String = ""
    var street: String = ""
    var pinCode: String = ""
    var landMark: String = ""
    var mobile: String = ""
    var email: String = ""
}
