/*
 * Mutable property reference whose receiver is one SalesActivity; get returns and set replaces
 * that activity's productCollectionFragment, while the other members describe the property by
 * name, owning class and JVM signature.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import kotlin.jvm.internal.MutablePropertyReference0

private class OnBackPressedProductCollectionProperty(activity: SalesActivity)
    : MutablePropertyReference0(activity) {
    override fun get() = (receiver as SalesActivity).productCollectionFragment

    /**
     * Setting null fails the non-null cast.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).productCollectionFragment = value as ProductCollectionFragment
    }

    override val name: String get() = "productCollectionFragment"

    override fun getOwner() = SalesActivity::class

    override fun getSignature() = "getProductCollectionFragment()Lcom/rennero/androidproductcollection/fragments/ProductCollectionFragment;"
}
