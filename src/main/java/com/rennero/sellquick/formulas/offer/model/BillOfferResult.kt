/*
 * Holds a bill discount amount, offer code and discount mode, defaulting to zero and empty.
 */
package com.rennero.sellquick.formulas.offer.model

class BillOfferResult {

    var billDiscountAmount: Double = 0.0
    var offerCode: Long = 0
    var discountMode = ""

}
