/*
 * Serializable record linking an offerId and slNo to one itemId.
 */
package com.rennero.sellquick.formulas.offer.model

import java.io.Serializable

class OfferSubCondition  : Serializable{
    var offerId: Long = 0
    var slNo: Int = 0
    var itemId: Long = 0
}
