/*
 * Sets up the quantity field's watcher so that every text change calls refreshMaxItemDiscount on
 * ItemActionsActivity.
 */
package com.rennero.sellquick

import org.jetbrains.anko.sdk25.coroutines.__TextWatcher

internal class QuantityEditWatcherSetup(private val activity: ItemActionsActivity) : (__TextWatcher) -> Unit {
    override fun invoke(watcher: __TextWatcher) {
        watcher.afterTextChanged { activity.refreshMaxItemDiscount() }
    }
}
