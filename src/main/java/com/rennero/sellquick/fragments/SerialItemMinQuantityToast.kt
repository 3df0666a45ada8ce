/*
 * Runnable that toasts a serial item under its minimum quantity, naming it through
 * serialItemNamesMap by entry key and appending entry.value's second part; that value must be an
 * android.util.Pair.
 */
package com.rennero.sellquick.fragments

import android.util.Pair
import com.rennero.sellquick.atslibrary.CustomToast

class SerialItemMinQuantityToast(
        private val entry: MutableMap.MutableEntry<*, *>,
        private val fragment: ShoppingCartActionsFragment,
        private val serialItemNamesMap: MutableMap<*, *>) : Runnable {

    override fun run() {
        CustomToast(fragment.context).alertToast("Serial Item: "
                + serialItemNamesMap[(entry).key] + " qty is less than its minimum qty" + (entry.value as Pair<*, *>).second)

    }
}
