/*
 * True when any line's product SKU has an offer applied; an empty collection gives false.
 */
@file:JvmName("ShoppingCartUtilsKt")

package com.rennero.sellquick.utils

import com.rennero.sellquick.models.ShoppingCartLineItem

fun Collection<ShoppingCartLineItem>.isBillHasOffer(): Boolean {
    return any { it.productSku.isOfferApplied  }
}
