/*
 * Holds one mutable, serializable condition row of an offer, keyed by offerId and slNo, with a
 * start and end value range.
 */
package com.rennero.sellquick.formulas.offer.model

import java.io.Serializable

class OfferCondition : Serializable {
    var offerId: Long = 0
    var slNo: Int = 0
    var offerOn : String = ""
    var offerBasedOn : String = ""
    var offerCondition : String = ""
    var offerStartValue : Double = 0.0
    var offerEndValue : Double = 0.0
    var notifyAmount : Double = 0.0
    var offerStatisfied : String = ""
    var isConditionMet : Boolean = false
}
