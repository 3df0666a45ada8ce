/*
 * Orders objects by their PrintProduct rowNo ascending; a null rowNo sorts first, and any
 * non-PrintProduct element throws on the cast.
 */
package com.rennero.sellquick.mappers

import com.rennero.sellquick.printer.models.PrintProduct

class PrintProductRowNoComparator3<T>: Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as PrintProduct).rowNo, (o1 as PrintProduct).rowNo)
    }
}
