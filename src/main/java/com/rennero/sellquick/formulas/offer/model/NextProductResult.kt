/*
 * Holds an item id, quantity and offer, all with defaults; dontApply starts as true.
 */
package com.rennero.sellquick.formulas.offer.model

class NextProductResult {
    var itemId: Long = 0
    var quantity = 0.toDouble()
    var offer = BasicOffer()
    var dontApply = true
}
