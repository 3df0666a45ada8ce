/*
 * Wraps a bound reference to the fragment's productGridAdapter, so each get reads its current
 * value.
 */
package com.rennero.androidproductcollection.fragments

internal class ProductGridAdapterReference constructor(receiver: ProductCollectionFragment) {

    val property = receiver::productGridAdapter
}
