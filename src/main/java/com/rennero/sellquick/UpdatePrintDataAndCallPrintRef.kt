package com.rennero.sellquick

internal class UpdatePrintDataAndCallPrintRef(val salesPrintHelper: SalesPrintHelper) {
    fun get() = salesPrintHelper.printToolDataMap
    fun set(map: Map<*,*>?) {
        salesPrintHelper.printToolDataMap = map
    }
    fun getName() = "printToolDataMap"
    fun getOwner() = SalesPrintHelper::class
    /**
     * JVM descriptor of the getter: it takes no arguments and returns java.util.Map.
     */
    fun getSignature() = "getPrintToolDataMap()Ljava/util/Map;"
}
