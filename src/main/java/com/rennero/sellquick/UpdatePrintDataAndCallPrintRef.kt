/*
 * Wraps SalesPrintHelper's printToolDataMap with get and set, naming the property, its owner class
 * and getter signature; set skips null and stores the given map itself.
 */
package com.rennero.sellquick

internal class UpdatePrintDataAndCallPrintRef(val salesPrintHelper: SalesPrintHelper) {
    fun get() = salesPrintHelper.printToolDataMap
    fun set(map: Map<*,*>?) {
        map?.let { salesPrintHelper.printToolDataMap = it as MutableMap<String, Any> }
    }
    fun getName() = "printToolDataMap"
    fun getOwner() = SalesPrintHelper::class
    fun getSignature() = "getPrintToolDataMap()Ljava/util/Map;"
}
