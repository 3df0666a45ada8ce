/*
 * Holds a delivery address as six string fields, filled either by copying from a DeliveryAddress
 * model or by reading shipping-prefixed keys from a map; being Serializable, the whole object can
 * go through Java serialization.
 */
package com.rennero.sellquick.viewmodel

import com.rennero.sellquick.commondomainmodellibrary.domain.models.DeliveryAddress
import java.io.Serializable

class ShippingAddressViewModel : Serializable {
    var name: String = ""
    var address: String = ""
    var address1: String = ""
    var pinCode: String = ""
    var mobile: String = ""
    var email: String = ""

    constructor(deliveryAddress: DeliveryAddress) {
        name = deliveryAddress.shippingName
        address = deliveryAddress.address
        address1 = deliveryAddress.address1
        pinCode = deliveryAddress.pinCode
        email = deliveryAddress.email
        mobile = deliveryAddress.mobile
    }

    /**
     * Every one of the six keys must be present with a String value, because a missing key or null
     * value makes its cast throw and abort construction.
     */
    constructor(map: Map<String, Any?>) {
        name = map["shippingName"] as String
        address = map["shippingAddress"] as String
        address1 = map["shippingAddress1"] as String
        pinCode = map["shippingPinCode"] as String
        email = map["shippingEmail"] as String
        mobile = map["shippingMobile"] as String
    }
}
