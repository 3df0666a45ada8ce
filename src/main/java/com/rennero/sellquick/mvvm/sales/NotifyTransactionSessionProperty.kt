/*
 * Reads and writes the sessionFragment of the activity given at construction, through a bound,
 * no-argument mutable property reference.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.application.sessionlibrary.SessionFragment
import kotlin.jvm.internal.MutablePropertyReference0

private class NotifyTransactionSessionProperty(activity: SalesActivity)
    : MutablePropertyReference0(activity) {
    override fun get() = (receiver as SalesActivity).sessionFragment

    /**
     * The setter accepts Any? but casts to non-null SessionFragment, so any other value throws.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).sessionFragment = value as SessionFragment
    }

    override val name: String get() = "sessionFragment"

    override fun getOwner() = SalesActivity::class

    override fun getSignature() = "getSessionFragment()Lcom/rennero/application/sessionlibrary/SessionFragment;"
}
