package com.rennero.sellquick.models

/**
 * Row data for a cart header of one of four kinds, with editable info, loyalty and balance text
 * that defaults to empty.
 */
data class CartHeaderViewModel(
    val type: Type,
    val name: CharSequence?,
    val detail: String,
    var info: String = "",
    var loyaltyDetails:String = "",
    var rrnCustomerBalance:String = "") {
    enum class Type {
        CUSTOMER, DOCTOR, SALESMAN, SHIPPING
    }
}
