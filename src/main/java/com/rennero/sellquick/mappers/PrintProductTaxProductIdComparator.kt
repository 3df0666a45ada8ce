/*
 * Orders objects by their PrintProductTax productId ascending; a null productId sorts first, and
 * any other element type throws on the cast.
 */
package com.rennero.sellquick.mappers

import com.rennero.sellquick.printer.models.PrintProductTax

class PrintProductTaxProductIdComparator<T>: Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as PrintProductTax).productId, (o1 as PrintProductTax).productId)
    }
}
