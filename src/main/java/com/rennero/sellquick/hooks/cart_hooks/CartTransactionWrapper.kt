/*
 * Forwards pending-cart save and clear requests to the sales activity, which must itself implement
 * CartTransaction.
 */
package com.rennero.sellquick.hooks.cart_hooks

import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.repository.ShoppingCartRepository

class CartTransactionWrapper(val context: SalesActivity) {

    /**
     * The cast throws at construction if the given activity does not implement CartTransaction.
     */
    private val cartTransaction: CartTransaction = context as CartTransaction

    private var shoppingCartRepository: ShoppingCartRepository? = null
    private val toast: CustomToast = CustomToast(context)

    fun savePendingCart() {
        // Clearing before saving means the host's clear step always runs ahead of each save.
        clearPendingCart()
        cartTransaction.savePendingCart()
    }

    fun clearPendingCart() {
        cartTransaction.clearPendingCart()
    }

}
