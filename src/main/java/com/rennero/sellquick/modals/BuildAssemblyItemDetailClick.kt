/*
 * Forwards a tap on an assembly row to ProductsListFragment.onClick with an empty error, so the
 * tap is never rejected.
 */
package com.rennero.sellquick.modals

import android.view.View

internal fun ProductsListFragment.buildAssemblyItemDetailClick(productView: View, position: Int) {
    onClick(productView, position, "")
}
