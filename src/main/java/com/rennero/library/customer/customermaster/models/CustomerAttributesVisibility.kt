/*
 * Holds one attribute name with a numeric id and an on/off visibility flag, all defaulting to
 * empty values.
 */
package com.rennero.library.customer.customermaster.models

open class CustomerAttributesVisibility {

    var id: Long = 0

    var attributeName: String = ""

    var enableState: Boolean = false
}
