/*
 * Passes both calls straight to the given print data fetcher and keeps no state, so each call
 * returns whatever that fetcher builds at that moment.
 */
package com.rennero.sellquick.printer.models

import com.rennero.sellquick.models.PrintDataFetcher

class SaleProductsBuilder{

    fun buildHeader(printDataFetcher: PrintDataFetcher): PrintProductHeader{
        return printDataFetcher.buildPrintProductHeader()
    }

    fun buildProducts(printDataFetcher: PrintDataFetcher): List<PrintLineItem>{
        return printDataFetcher.buildPrintLineItems()
    }
}
