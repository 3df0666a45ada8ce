/*
 * Mutable, serializable product line with quantity, pricing, item and bill discount fields, plus
 * the state of any applied offer. Every field has a default, so a Gson round trip can rebuild it,
 * and clone uses that to hand callers a separate copy.
 */
package com.rennero.sellquick.formulas.offer.model

import com.google.gson.Gson
import java.io.Serializable

class OfferProduct : Serializable {
    var id: Long = 0
    var rowNo: Int = 0
    var quantity: Double = 0.0
    var name : String = ""
    var price: Double =0.0
    var cost: Double =0.0
    var mrp : Double = 0.0
    var editedPrice = 0.0
    var itemDiscountAmount = 0.0
    var oldItemDiscountAmount = 0.0
    var itemDiscountPercentage = 0.0
    var oldItemDiscountPercentage = 0.0
    var itemBillDiscountAmount = 0.0
    var itemBillDiscountPercentage = 0.0
    var discountMode = ""
    var isPriceEditApplied = false
    var isOfferApplied = false
    var isOfferGlobal = false
    var offerCode: Long = 0
    var offerAppliedPrice: Double = 0.0
    var offerAppliedType: String = ""
    var offerAppliedDiscountPercentage = 0.0
    var offerAppliedDiscountAmount = 0.0
    var offerAppliedQuantity: Int = 0

    // Deep copy through a JSON round trip
    fun clone(): OfferProduct {
        // Serializing with the explicit class token writes each field as JSON, and parsing it back
        // builds a new instance, so changing the copy leaves this object unchanged.
        val myclone = Gson().toJson(this, OfferProduct::class.java)
        return Gson().fromJson<OfferProduct>(myclone, OfferProduct::class.java)
    }
}
