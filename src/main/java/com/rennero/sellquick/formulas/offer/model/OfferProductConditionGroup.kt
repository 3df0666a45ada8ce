/*
 * Mutable, non-serializable holder pairing one OfferProduct and a BasicOffer with quantity,
 * amount, offerOn and span-count fields.
 */
package com.rennero.sellquick.formulas.offer.model

class OfferProductConditionGroup {
    var product: OfferProduct = OfferProduct()
    var quantity: Double = 0.0
    var amount: Double = 0.0
    var offer: BasicOffer = BasicOffer()
    var offerOn = ""
    var spanCount : Int =0
    var allowSpanCount: Double = 0.0
    var slNo: Int = 0
}
