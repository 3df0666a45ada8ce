/*
 * Holds one reserved product line: product, quantity, row, batch and scan source.
 */
package com.rennero.sellquick.services

data class ReserveDataContainer(val productId: Long, val quantity: Double, val rowNo: Int, val fromBarcodeScan: Boolean, val batchNo: Long)
