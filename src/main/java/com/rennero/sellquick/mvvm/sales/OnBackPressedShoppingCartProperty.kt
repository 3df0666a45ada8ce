/*
 * Wraps one SalesActivity's shoppingCartFragment as a mutable property reference, so callers can
 * read or assign it without holding the activity directly.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.fragments.ShoppingCartFragment
import kotlin.jvm.internal.MutablePropertyReference0

private class OnBackPressedShoppingCartProperty(activity: SalesActivity)
    : MutablePropertyReference0(activity) {
    override fun get() = (receiver as SalesActivity).shoppingCartFragment

    /**
     * Setting anything other than a ShoppingCartFragment, null included, throws at the cast.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).shoppingCartFragment = value as ShoppingCartFragment
    }

    override val name: String get() = "shoppingCartFragment"

    override fun getOwner() = SalesActivity::class

    override fun getSignature() = "getShoppingCartFragment()Lcom/rennero/sellquick/fragments/ShoppingCartFragment;"
}
