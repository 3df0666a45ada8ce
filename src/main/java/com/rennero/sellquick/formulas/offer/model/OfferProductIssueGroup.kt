/*
 * Mutable holder pairing a product and offer with quantity, amount and span counts; allowSpanCount
 * defaults to 1.0.
 */
package com.rennero.sellquick.formulas.offer.model

class OfferProductIssueGroup {
    var product: OfferProduct = OfferProduct()
    var quantity: Double = 0.0
    var amount: Double = 0.0
    var offer: BasicOffer = BasicOffer()
    var spanCount : Int =0
    var allowSpanCount: Double = 1.0
    var slNo: Int = 0
}
