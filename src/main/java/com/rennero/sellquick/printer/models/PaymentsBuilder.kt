/*
 * Exposes the fetcher's payment list and customer outstanding headers to printing code, passing
 * each through unchanged.
 */
package com.rennero.sellquick.printer.models

import com.rennero.sellquick.models.PrintDataFetcher

class PaymentsBuilder {
    fun build(printDataFetcher: PrintDataFetcher): List<PrintPayment> {
        return printDataFetcher.printPayments
    }

    fun buildCustomerOutstanding(printDataFetcher: PrintDataFetcher): ArrayList<PrintHeaders> {
        return printDataFetcher.customerOutstanding
    }
}
