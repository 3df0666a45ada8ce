/*
 * Serializable issue row for an offer, keyed by offerId and slNo, carrying value and
 * extra-condition fields.
 */
package com.rennero.sellquick.formulas.offer.model

import java.io.Serializable

class OfferIssue : Serializable {
    var offerId: Long = 0
    var slNo: Int = 0
    var issueOn : String = ""
    var offerType : String = ""
    var offerValue : Double = 0.0
    var extraCondition : Int = 0
    var extraConditionValue : Double = 0.0

}
