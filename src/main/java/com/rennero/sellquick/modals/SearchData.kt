/*
 * Holds the filters for one search as a Serializable object. Text fields default to empty and
 * dates to null, searchBy defaults to "Order Number" and customerId to -1.
 */
package com.rennero.sellquick.modals

import java.io.Serializable
import java.util.Date

data class SearchData(
    var customerName: String = "",
    var contactNumber: String = "",
    var tenderType: String = "",
    var fromDate: Date? = null,
    var toDate: Date? = null,
    var invoiceNumber: String = "",
    var orderNumber: String= "",
    var searchBy: String = "Order Number",
    var status: String = "",
    var billMode: String = "",
    var customerId:Long = -1,
    var selectedCustomerName: String = ""
) : Serializable
