/*
 * Callback for a tapped unique barcode entry, possibly null.
 */
package com.rennero.sellquick.modals

import com.rennero.sellquick.commondomainmodellibrary.domain.models.UniqueBarcode

interface OnUniqueBarcodeClickListener {
    fun onItemClick(uniqueBarcode: UniqueBarcode?)
}
