package com.rennero.sellquick

internal class IsA4PrintProfileDetailRef(val salesPrintHelper: SalesPrintHelper) {
    fun get() = salesPrintHelper.printToolDataMap
    /**
     * set writes straight through to the helper and accepts null.
     */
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
