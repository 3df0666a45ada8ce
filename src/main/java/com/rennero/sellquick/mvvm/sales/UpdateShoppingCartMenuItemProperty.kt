/*
 * Bound property reference to a SalesActivity's heldCartsMenuItem, with no copy kept, that reads
 * and writes through the receiver on each call.
 */
package com.rennero.sellquick.mvvm.sales

import android.view.MenuItem
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class UpdateShoppingCartMenuItemProperty(receiver: SalesActivity) : MutablePropertyReference0(receiver) {
    override fun get(): MenuItem? {
        return (receiver as SalesActivity).heldCartsMenuItem
    }

    /**
     * The non-null MenuItem cast makes a null argument throw rather than clear the item.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).heldCartsMenuItem = value as MenuItem
    }

    override val name: String
        get() = "heldCartsMenuItem"

    override fun getOwner(): KDeclarationContainer = SalesActivity::class

    override fun getSignature(): String =
        "getHeldCartsMenuItem()Landroid/view/MenuItem;"
}
