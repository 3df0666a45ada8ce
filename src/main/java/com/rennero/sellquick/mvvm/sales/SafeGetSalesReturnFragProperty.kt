/*
 * Bound mutable property reference to a SalesActivity's salesReturnFragment. Get returns whatever
 * the field holds at the time, which may be null.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.fragments.SalesReturnFragment
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class SafeGetSalesReturnFragProperty(receiver: SalesActivity) : MutablePropertyReference0(receiver) {
    override fun get(): SalesReturnFragment? {
        return (receiver as SalesActivity).salesReturnFragment
    }

    /**
     * The cast to non-null SalesReturnFragment rejects null by throwing.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).salesReturnFragment = value as SalesReturnFragment
    }

    override val name: String
        get() = "salesReturnFragment"

    override fun getOwner(): KDeclarationContainer = SalesActivity::class

    override fun getSignature(): String =
        "getSalesReturnFragment()Lcom/rennero/sellquick/fragments/SalesReturnFragment;"
}
