/*
 * Wraps a bound reference to the fragment's categoryTabLayout, so each get reads its current
 * value.
 */
package com.rennero.androidproductcollection.fragments

internal class CategoryTabLayoutReference constructor(receiver: ProductCollectionFragment) {

    val property = receiver::categoryTabLayout
}
