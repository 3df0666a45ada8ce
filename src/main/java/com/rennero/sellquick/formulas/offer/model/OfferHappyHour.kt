/*
 * Serializable record of a from and to time string for an offer.
 */
package com.rennero.sellquick.formulas.offer.model

import java.io.Serializable

class OfferHappyHour : Serializable {
    var offerId: Long = 0
    var fromTime : String = ""
    var toTime : String = ""

}
