/*
 * Pairs an offer with a notification type string, such as a NotificationOfferType constant.
 */
package com.rennero.sellquick.formulas.offer.model

import java.io.Serializable

class NotificationOffer(var offer: BasicOffer, var notificationOfferType: String) : Serializable
