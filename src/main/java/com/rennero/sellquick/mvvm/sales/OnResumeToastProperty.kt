/*
 * Bound property reference to a SalesActivity's toast that reads and writes the field through the
 * receiver on every call.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.atslibrary.CustomToast
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class OnResumeToastProperty(receiver: SalesActivity) : MutablePropertyReference0(receiver) {
    override fun get(): CustomToast? {
        return (receiver as SalesActivity).toast
    }

    /**
     * The cast to non-null CustomToast makes a null or mistyped value throw.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).toast = value as CustomToast
    }

    override val name: String
        get() = "toast"

    override fun getOwner(): KDeclarationContainer = SalesActivity::class

    override fun getSignature(): String =
        "getToast()Lcom/rennero/sellquick/atslibrary/CustomToast;"
}
