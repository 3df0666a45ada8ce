/*
 * Serializable date range for an offer, held as from and to strings.
 */
package com.rennero.sellquick.formulas.offer.model

import java.io.Serializable

class OfferPeriod : Serializable {
    var offerId: Long = 0
    var fromDate : String = ""
    var toDate : String = ""

}
