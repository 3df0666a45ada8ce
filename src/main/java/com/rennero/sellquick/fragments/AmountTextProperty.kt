/*
 * Presents the amountText TextView of one ShoppingCartActionsFragment as a bound, mutable Kotlin
 * property reference: get and set read and write the receiver's field, while name, owner and
 * signature describe that property to reflection.
 */
package com.rennero.sellquick.fragments

import android.widget.TextView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class AmountTextProperty(fragment: ShoppingCartActionsFragment)
    : MutablePropertyReference0(fragment) {

    override val name: String
        get() = "amountText"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ShoppingCartActionsFragment::class.java)
    }

    override fun get(): Any? {
        return (receiver as ShoppingCartActionsFragment).amountText
    }

    override fun getSignature(): String {
        return "getAmountText()Landroid/widget/TextView;"
    }

    /**
     * The cast makes a null or non-TextView value throw rather than be stored.
     */
    override fun set(value: Any?) {
        (receiver as ShoppingCartActionsFragment).amountText = value as TextView
    }
}
