/*
 * Bound, mutable reflective property reference to a SalesActivity's shoppingCartFragment. Each get
 * and set goes straight to the receiver's current field, so the reference never holds its own
 * copy.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.fragments.ShoppingCartFragment
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class OnPauseShoppingCartFragmentProperty(receiver: SalesActivity) : MutablePropertyReference0(receiver) {
    override fun get(): ShoppingCartFragment? {
        return (receiver as SalesActivity).shoppingCartFragment
    }

    /**
     * The value is cast to the non-null fragment type, so passing null or any other type throws.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).shoppingCartFragment = value as ShoppingCartFragment
    }

    override val name: String
        get() = "shoppingCartFragment"

    override fun getOwner(): KDeclarationContainer = SalesActivity::class

    override fun getSignature(): String =
        "getShoppingCartFragment()Lcom/rennero/sellquick/fragments/ShoppingCartFragment;"
}
