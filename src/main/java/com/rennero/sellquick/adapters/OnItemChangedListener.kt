package com.rennero.sellquick.adapters

/**
 * Told the adapter position of the item a snapping list has settled on.
 */
interface OnItemChangedListener {
    fun onItemChanged(position: Int)
}
