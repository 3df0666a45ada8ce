/*
 * Bound mutable reference to a SalesActivity's micMenuItem; name, owner and signature let
 * reflection callers identify the property.
 */
package com.rennero.sellquick.mvvm.sales

import android.view.MenuItem
import kotlin.jvm.internal.MutablePropertyReference0

private class MicMenuItemProperty(activity: SalesActivity)
    : MutablePropertyReference0(activity) {
    override fun get() = (receiver as SalesActivity).micMenuItem

    /**
     * A null or non-MenuItem value fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).micMenuItem = value as MenuItem
    }

    override val name: String get() = "micMenuItem"

    override fun getOwner() = SalesActivity::class

    override fun getSignature()= "getMicMenuItem()Landroid/view/MenuItem;"
}
