/*
 * Pairs one product with a list of offers and a type string, such as MultipleOfferType.BILL_TYPE.
 */
package com.rennero.sellquick.formulas.offer.model

import java.io.Serializable
import java.util.ArrayList

class MultipleOffer : Serializable {

    var offerList: List<BasicOffer> = ArrayList()
    var product = OfferProduct()
    var multipleOfferType = ""

}
