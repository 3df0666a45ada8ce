/*
 * Serializable outcome bundling adjusted products, notification and multiple offers, auto product
 * codes, a discount mode and bill discount amount.
 */
package com.rennero.sellquick.formulas.offer.model

import java.io.Serializable

class OfferResult : Serializable {
    var productList: List<OfferProduct> = emptyList()
    var notificationOffers: List<NotificationOffer> = emptyList()
    var autoProductCodeList: List<NextProduct> = emptyList()
    var multipleOfferList: List<MultipleOffer> = emptyList()
    var discountMode = ""
    var billDiscountAmount = 0.0
    var offerCode: Long = 0
}
