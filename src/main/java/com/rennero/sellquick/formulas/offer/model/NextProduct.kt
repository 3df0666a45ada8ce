/*
 * A Serializable item id and quantity paired with an offer, all set through the constructor.
 */
package com.rennero.sellquick.formulas.offer.model

import java.io.Serializable

class NextProduct(var itemId: Long, var quantity: Double, var offer: BasicOffer) : Serializable
