/*
 * Holds one product, offer and type string; dontApply starts as true.
 */
package com.rennero.sellquick.formulas.offer.model

class MultipleOffersResult {
    var product = OfferProduct()
    var offer = BasicOffer()
    var multipleOfferType = ""
    var dontApply = true

}
