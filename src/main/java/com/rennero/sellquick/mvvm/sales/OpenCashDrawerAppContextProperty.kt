/*
 * Bound mutable property reference exposing a SalesActivity's appContext, with get and set
 * forwarded to the receiver each time.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.AppContext
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class OpenCashDrawerAppContextProperty(receiver: SalesActivity) : MutablePropertyReference0(receiver) {
    override fun get(): AppContext? {
        return (receiver as SalesActivity).appContext
    }

    /**
     * Setting null fails the non-null cast to AppContext and throws.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).appContext = value as AppContext
    }

    override val name: String
        get() = "appContext"

    override fun getOwner(): KDeclarationContainer = SalesActivity::class

    override fun getSignature(): String =
        "getAppContext()Lcom/rennero/sellquick/AppContext;"
}
