/*
 * Forwards a tap on a conversion row to onClick with the default empty error.
 */
package com.rennero.sellquick.modals

import android.view.View

internal fun ProductsListFragment.buildConversionClick(productView: View, position: Int) {
    onClick(productView, position)
}
