/*
 * Describes one matrix-table cell: its raw value, type, column sizing and placeholder text.
 */
package com.rennero.sellquick.builder

data class LayoutAttributes(
        val value: String,
        val fieldType: String,
        val columnWeight: Float = 0f,
        val columnWidth: Int = 0,
        val placeholder: String = ""
)
