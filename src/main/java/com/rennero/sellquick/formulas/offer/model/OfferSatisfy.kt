/*
 * Mutable record of one offer with its span counts and the condition groups gathered for it.
 */
package com.rennero.sellquick.formulas.offer.model

class OfferSatisfy {
    var offer: BasicOffer = BasicOffer()
    var offerOn = ""
    var spanCount : Int =0
    var allowSpanCount: Double = 0.0
    var productConditionGroupList:ArrayList<OfferProductConditionGroup> = ArrayList()
}
