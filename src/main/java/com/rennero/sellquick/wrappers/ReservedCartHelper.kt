/*
 * Tracks which cart line items hold reserved stock by mapping each item's cart position to a
 * running reserved index in cart.reservedCartIndexMap. Items that allow negative stock or are open
 * items never get an entry. savePosition hands out the next index, removeAndUpdatePosition closes
 * the gap left by a removal, and calculatePosition reports a product's index or the next free one.
 */
package com.rennero.sellquick.wrappers

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.ShoppingCart
import com.rennero.sellquick.models.ShoppingCartLineItem

class ReservedCartHelper(
    val appContext: AppContext,
) {

    fun savePosition(cart: ShoppingCart, cartItemPosition: Int) {
        with(cart.reservedCartIndexMap) {
            if(isNotReservedItem(cart,cartItemPosition))
                return
            if (cart.reservedCartIndexMap.isEmpty()) {
                cart.reservedCartIndexMap[cartItemPosition] = 0
            } else {
                // The new index is one more than the last value in the map's iteration order; with
                // {3:0, 5:1}, saving position 7 adds 7:2.
                cart.reservedCartIndexMap[cartItemPosition] = (cart.reservedCartIndexMap.values.last() + 1)
            }

        }
    }

    // Drops the entry holding reservedPosition and shifts every later reserved position down by one.
    fun removeAndUpdatePosition(cart: ShoppingCart, reservedPosition: Int) {
        var lastRemovedCartItemIndex = reservedPosition
        // With {3:0, 5:1, 7:2} and reservedPosition 1, key 5 is found, 7 drops to 1, and removing
        // 5 leaves {3:0, 7:1}.
        cart.reservedCartIndexMap.forEach { map  ->
            map.value?.let {
                if(it == reservedPosition) {
                    lastRemovedCartItemIndex = map.key
                } else if(it > reservedPosition) {
                    cart.reservedCartIndexMap[map.key] = it - 1
                }
            }
        }
        cart.reservedCartIndexMap.remove(lastRemovedCartItemIndex)
    }

    /**
     * An empty map gives 0, a reserved product gives its stored index looked up by cartItemKey,
     * and any other product gets one more than the last value.
     */
    fun calculatePosition(cart: ShoppingCart, productSKU: ProductSKU): Int {
        return if(cart.reservedCartIndexMap.isEmpty()) {
            0
        } else if(isItemReserved(cart,productSKU)) {
            cart.reservedCartIndexMap[productSKU.cartItemKey!!.toInt()]!!
        } else {
            (cart.reservedCartIndexMap.values.last() + 1)
        }
    }

    private fun isItemReserved(cart: ShoppingCart, productSKU: ProductSKU) : Boolean {
        productSKU.cartItemKey?.let {
            if(cart.reservedCartIndexMap.containsKey(it.toInt())) return true
        }
        return false
    }

    companion object {
        private const val serialVersionUID = 1L
    }

    fun isNotReservedItem(cart: ShoppingCart, position: Int) : Boolean {
        // The position must hold an item, otherwise the non-null assertion fails.
        return isNotReservedItem(cart[position]!!.productSku)
    }

    fun isNotReservedItem(productSku: ProductSKU) : Boolean {
        return productSku.isAllowNegativeStock || appContext.productsRepository().isOpenItem(productSku)
    }
}
