/*
 * Orders print line items by their category name in natural order; a null name sorts first.
 */
package com.rennero.sellquick

import com.rennero.sellquick.printer.models.PrintLineItem

internal class CategoryNameComparator : Comparator<PrintLineItem> {
    override fun compare(item1: PrintLineItem, item2: PrintLineItem): Int {
        return compareValues(item1.categoryName, item2.categoryName)
    }
}
