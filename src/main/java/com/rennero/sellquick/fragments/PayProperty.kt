/*
 * Presents the pay TextView of one ShoppingCartActionsFragment as a bound, mutable Kotlin property
 * reference whose get and set go straight to the receiver's field.
 */
package com.rennero.sellquick.fragments

import android.widget.TextView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class PayProperty(fragment: ShoppingCartActionsFragment)
    : MutablePropertyReference0(fragment) {

    override val name: String
        get() = "pay"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ShoppingCartActionsFragment::class.java)
    }

    override fun get(): Any? {
        return (receiver as ShoppingCartActionsFragment).pay
    }

    override fun getSignature(): String {
        return "getPay()Landroid/widget/TextView;"
    }

    /**
     * The cast makes a null or non-TextView value throw rather than be stored.
     */
    override fun set(value: Any?) {
        (receiver as ShoppingCartActionsFragment).pay = value as TextView
    }
}
