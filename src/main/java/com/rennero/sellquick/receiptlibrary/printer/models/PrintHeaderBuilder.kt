/*
 * Builds the two-column header block of a printed receipt and stores it under the header key of a
 * caller's map. fetchHeaderColumns collects receipt-side entries (bill number, current date and
 * time, register, user) and customer-side entries (name, address, phone, optional GST number) as
 * label and value pairs; fetchHeaderRows lines them up row by row, and buildPrintHeader wraps each
 * row in a PrintHeaders.
 */
package com.rennero.sellquick.receiptlibrary.printer.models

import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.receiptlibrary.ReceiptContext

class PrintHeaderBuilder(val receiptContext: ReceiptContext) {

    /**
     * Label texts for every header entry come from this helper through fetchPrintLabel.
     */
    val receiptPrintHelper = receiptContext.receiptPrintHelper()

    /**
     * Mutates and returns the same map, replacing any existing header entry.
     */
    fun build(map: MutableMap<String, Any>): MutableMap<String, Any> {
        with(map) { this["header"] = buildPrintHeader() }
        return map
    }

    private fun buildPrintHeader(): List<PrintHeaders> {
        val printHeaderList: ArrayList<PrintHeaders> = arrayListOf()
        fetchHeaderRows().forEach { headerRow ->
            val printHeaderSecond: Pair<String, String> = headerRow[0]
            // Index 0 holds the receipt-side pair and index 1 the customer-side pair, so the
            // customer pair is passed to PrintHeaders first.
            val printHeaderFirst: Pair<String, String> = headerRow[1]
            printHeaderList.add(PrintHeaders(printHeaderFirst, printHeaderSecond))
        }
        return printHeaderList
    }

    // Pairs the two header columns row by row, padding the shorter column with empty cells.
    private fun fetchHeaderRows(): List<ArrayList<Pair<String, String>>> {
        val headerRows: ArrayList<ArrayList<Pair<String, String>>> = arrayListOf()
        val (headerColumnsFirst: List<Pair<String, String>>, headerColumnSecond: List<Pair<String, String>>) = fetchHeaderColumns()
        // The first column always has five entries and the second three or four, so this branch
        // runs; with four customer entries, the fifth row gets an empty pair on the right.
        if (headerColumnsFirst.size > headerColumnSecond.size) {
            headerColumnsFirst.forEachIndexed { index, siteNamePair ->
                val secondText =
                    Pair("", "")
                headerRows.add(arrayListOf(siteNamePair, if (index in headerColumnSecond.indices) headerColumnSecond[index] else secondText))
            }
        } else {
            headerColumnSecond.forEachIndexed { index, siteNamePair ->
                val secondText =
                    Pair("", "")
                headerRows.add(arrayListOf(if (index in headerColumnsFirst.indices) headerColumnsFirst[index] else secondText, siteNamePair))
            }
        }
        return headerRows
    }

    private fun fetchHeaderColumns(): Pair<List<Pair<String, String>>, List<Pair<String, String>>> {
        val headerColumnsFirst: MutableList<Pair<String, String>> =
            mutableListOf(
                Pair(receiptPrintHelper.fetchPrintLabel("billNo").toString(), ": " + receiptContext.receiptNo),
                Pair(receiptPrintHelper.fetchPrintLabel("date").toString(), ": " + GftDateTimeFormatter.getFormattedDate("dd-MM-yyyy")),
                Pair(receiptPrintHelper.fetchPrintLabel("time").toString(), ": " + GftDateTimeFormatter.getFormattedDate("hh:mm a")),
                Pair(receiptPrintHelper.fetchPrintLabel("counter").toString(), ": " + receiptContext.loginMap["register"]),
                Pair(receiptPrintHelper.fetchPrintLabel("user").toString(), ": " + receiptContext.loginMap["userName"])
            )
        val customerMap = receiptContext.customerMap
        val headerColumnSecond: MutableList<Pair<String, String>> =
            mutableListOf(
                Pair(receiptPrintHelper.fetchPrintLabel("name").toString(), ": " + customerMap["name"]),
                Pair(receiptPrintHelper.fetchPrintLabel("add").toString(), ": " + customerMap["address1"] + " " + customerMap["address2"]),
                Pair(receiptPrintHelper.fetchPrintLabel("ph").toString(), ": " + (customerMap["mobile"] ?: "").toString())
            )
        // GST No is added only when the value is present and not blank after trimming.
        if (customerMap["gstNumber"] != null
            && customerMap["gstNumber"].toString().trim().equals("", ignoreCase = true).not()
        )
            headerColumnSecond.add(Pair("GST No", ": " + customerMap["gstNumber"]))
        return Pair(headerColumnsFirst, headerColumnSecond)
    }
}
