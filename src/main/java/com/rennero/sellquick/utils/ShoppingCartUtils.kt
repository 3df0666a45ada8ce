/*
 * Static cart helpers that Java can call. One adds the repository's pending cart to its held-cart
 * list, and two identical loops restore each line item's stored non-offer SKU.
 */
package com.rennero.sellquick.utils

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.models.ShoppingCartLineItem
import com.rennero.sellquick.repository.HeldCartViewModel

object ShoppingCartUtils {
    @JvmStatic
    fun addPendingCartToHeldCarts(appContext: AppContext): MutableList<HeldCartViewModel> {
        val shoppingCartRepository = appContext.shoppingCartRepository()
        val heldCarts = shoppingCartRepository.heldCarts()
        val pendingCart = shoppingCartRepository.pendingCart()
        // A pending cart of size 0 is not added, so an empty cart never appears among the held
        // entries.
        if (pendingCart.size > 0) {
            heldCarts.add(pendingCart)
        }
        return heldCarts
    }

    @JvmStatic
    fun clearAppliedOffers(cartItems: Collection<ShoppingCartLineItem>) {
        // Items whose nonOfferProductSku is null keep their current SKU.
        for (cartLineItem in cartItems) {
            if (cartLineItem.nonOfferProductSku != null) {
                cartLineItem.setProductSKU(cartLineItem.nonOfferProductSku)
            }
        }
    }

    @JvmStatic
    fun updateNonOfferProductSkuToOriginalSku(items: List<ShoppingCartLineItem>) {
        for (cartLineItem in items) {
            if (cartLineItem.nonOfferProductSku != null) {
                cartLineItem.setProductSKU(cartLineItem.nonOfferProductSku)
            }
        }
    }
}
