/*
 * Serializable record tying one day string to an offer by offerId.
 */
package com.rennero.sellquick.formulas.offer.model

import java.io.Serializable

class OfferHappyDay : Serializable {
    var offerId: Long = 0
    var day : String = ""

}
