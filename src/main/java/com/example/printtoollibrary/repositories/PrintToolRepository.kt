package com.example.printtoollibrary.repositories

/**
 * Holds the print data of each bill type ("Sales", "Orders", "SalesReturn"): its profile, fields
 * and print model.
 */
class PrintToolRepository {

    private var printToolData: Map<String, Any> = mutableMapOf()

    fun getPrintToolData(): Map<String, Any> = printToolData

    fun updatePrintToolData(printToolData: Map<String, Any>) {
        this.printToolData = printToolData
    }
}
