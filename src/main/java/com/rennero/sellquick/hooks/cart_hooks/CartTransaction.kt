/*
 * Contract for a host that can save or discard its pending cart.
 */
package com.rennero.sellquick.hooks.cart_hooks

interface CartTransaction {

        fun clearPendingCart()

        fun savePendingCart()
    }
