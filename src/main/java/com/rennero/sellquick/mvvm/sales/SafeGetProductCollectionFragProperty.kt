/*
 * Writable property reference bound to a SalesActivity that reads and writes its
 * productCollectionFragment field through the receiver. Get may return null, since its declared
 * type is nullable.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class SafeGetProductCollectionFragProperty(receiver: SalesActivity) : MutablePropertyReference0(receiver) {
    override fun get(): ProductCollectionFragment? {
        return (receiver as SalesActivity).productCollectionFragment
    }

    /**
     * Set is stricter than get: the non-null cast throws on null or a wrong type.
     */
    override fun set(value: Any?) {
        (receiver as SalesActivity).productCollectionFragment = value as ProductCollectionFragment
    }

    override val name: String
        get() = "productCollectionFragment"

    override fun getOwner(): KDeclarationContainer = SalesActivity::class

    override fun getSignature(): String =
        "getProductCollectionFragment()Lcom/rennero/androidproductcollection/fragments/ProductCollectionFragment;"
}
