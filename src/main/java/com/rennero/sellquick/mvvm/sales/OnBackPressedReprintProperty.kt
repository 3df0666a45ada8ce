/*
 * Bound mutable reference to a SalesActivity's reprintFragment, with explicit owner and signature
 * overrides describing the getter it stands for.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.reprintlibrary.fragments.ReprintFragment
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

private class OnBackPressedReprintProperty(activity: SalesActivity) : MutablePropertyReference0(activity) {

    override fun get() = (receiver as SalesActivity).reprintFragment

    /**
     * Only ReprintFragment values pass the cast; null or other types throw.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).reprintFragment = value as ReprintFragment
    }

    override val name: String
        get() = "reprintFragment"

    override fun getOwner(): KDeclarationContainer {
        return SalesActivity::class;
    }

    /**
     * The descriptor names the getter and its ReprintFragment return type.
     */
    override fun getSignature(): String {
        return "getReprintFragment()Lcom/rennero/sellquick/reprintlibrary/fragments/ReprintFragment;"
    }
}
