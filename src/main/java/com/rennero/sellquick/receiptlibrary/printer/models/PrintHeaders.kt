package com.rennero.sellquick.receiptlibrary.printer.models

/**
 * One receipt print row of up to two label/value cells; a null pair leaves its cell empty.
 */
class PrintHeaders(first: Pair<String, String>?, second: Pair<String, String>?) {
    private val firstKey: String? = first?.first
    private val firstValue: String? = first?.second
    private val secondKey: String? = second?.first
    private val secondValue: String? = second?.second
}
