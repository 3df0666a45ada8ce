/*
 * Builds the header block of a printed sales document as a list of PrintHeaders and stores it in
 * the caller's map under "header". build starts the chain: buildPrintHeader asks fetchHeaderRows
 * for rows, and fetchHeaderRows picks one of two column builders by appSettings.isZoho(). It then
 * zips the two returned column lists into two-cell rows. buildPrintHeader decides, row by row,
 * which cells fill the left and right slots, from the saved print profile and the customer-details
 * setting. Label text comes from PrinterRepository.fetchPrintLabel, and values come mostly from
 * printDataFetcher.
 */
package com.rennero.sellquick.printer.models

import android.content.Context
import android.text.Html
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.repository.OrganizationsRepository
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.utils.toFormat

/**
 * printMode chooses the invoice label in fetchHeaderColumns, and printDataFetcher supplies the
 * customers, numbers, dates and addresses that every row prints.
 */
class PrintHeaderBuilder constructor(
    private val appContext: AppContext,
    private var printDataFetcher: PrintDataFetcher,
    private val printMode: String
) {

    /**
     * appSettings drives the isZoho branch, the customer-details visibility, the remarks label and
     * the user and register names.
     */
    val appSettings: AppSettings = appContext.appSettings()
    private val printerRepository: PrinterRepository = appContext.printerRepository()

    /**
     * Mutates printDataMap in place and returns that same map. The profile id defaults to 1 when
     * none is saved, which on non-Zoho printing falls into the swapped-layout branch of
     * buildPrintHeader.
     */
    fun build(context: Context, printDataMap: MutableMap<String, Any>): MutableMap<String, Any> {
        val printProfileId = AppPreferences.getInteger(context, "PRINT_PROFILE_ID", 1)
        printDataMap["header"] = buildPrintHeader(printProfileId)
        return printDataMap
    }

    private fun buildPrintHeader(
        printProfileId: Int
    ): List<PrintHeaders> {
        val headers = ArrayList<PrintHeaders>()
        // Read again with default 4, so when isZoho() is true and no profile is saved, both
        // columns print.
        val printProfileForZoho =
            AppPreferences.getInteger(appContext.applicationContext(), "PRINT_PROFILE_ID", 4)
        val headerRows = fetchHeaderRows()
        if(!appSettings.isZoho()){
            headerRows.forEach {
                val headerLeft = it[0]
                val headerRight = it[1]
                // Hiding customer details keeps only cell 0, the invoice-side item, and it takes
                // precedence over the profile check.
                if (shouldHideCustomerDetails()) {
                    headers.add(PrintHeaders(headerLeft, null, null))
                } else if (printProfileId == 2) {
                    headers.add(PrintHeaders(headerLeft, headerRight, null))
                } else {
                    headers.add(PrintHeaders(headerRight, headerLeft, null))
                }
            }
        }else{
            headerRows.forEach {
                val headerLeft = it[0]
                val headerRight = it[1]
                // Any profile but 4 keeps only cell 0, the order, invoice and date lines, and
                // drops customer lines; profile 4 prints both.
                if(printProfileForZoho==null || printProfileForZoho!=4){
                    headers.add(PrintHeaders(headerLeft, null, null))
                }else{
                    headers.add(PrintHeaders(headerLeft, headerRight, null))
                }

            }

        }

        return headers
    }

    /**
     * Returns order-side lines first and customer lines second, the reverse of fetchHeaderColumns,
     * so both builders put invoice-side data in cell 0 of each row. Each pair carries its whole
     * text in first and an empty second.
     */
    private fun fetchHeaderColumnsForSampleDesign(): Pair<List<Pair<String, String>>, List<Pair<String, String>>> {
        val printProfileForZoho =
            AppPreferences.getInteger(appContext.applicationContext(), "PRINT_PROFILE_ID", 4)
        AppPreferences.getString(
            appContext.applicationContext(),
            "printer_name",
            SalesPrintHelper.NONE
        )
        var printCustomer: PrintCustomer? = null
        // Only the first customer is printed. With no customers, printCustomer stays null and
        // every customer line below is skipped.
        if (printDataFetcher.customers.size > 0) {
            printCustomer = printDataFetcher.customers.first()
        }
        val headerLeft = mutableListOf<Pair<String, String>>()
        val customerName = PrinterRepository.fetchPrintLabel("customer") + ":"
        if (printCustomer?.name != null && printCustomer!!.name != "") {
            headerLeft.add(
                0,
                Pair(
                    Html.fromHtml("<font><b>" + customerName + "</b></font>").toString(),
                    ""
                )
            )
            headerLeft.add(Pair(printCustomer!!.name!!, ""))
        }

        // Either customer address field being non-empty adds the line, but the printed text takes
        // both address parts from printDataFetcher, joined by one space.
        if (!printCustomer?.address1.isNullOrEmpty() || !printCustomer?.address2.isNullOrEmpty()) {
            headerLeft.add(
                Pair(
                    PrinterRepository.fetchPrintLabel("address") + printDataFetcher.customerAddress1 + " " + printDataFetcher.customerAddress2,
                    ""
                )
            )
        }
        // A mobile of "-" counts as absent.
        if(printCustomer?.mobile != null && printCustomer.mobile != ""  && printCustomer.mobile != "-")
            headerLeft.add(Pair(PrinterRepository.fetchPrintLabel("ph") + ":" + printCustomer?.mobile,""))

        if (printCustomer?.gstNumber != null) {
            // A GST number that is blank after trimming every character up to and including space
            // adds nothing.
            if (printCustomer!!.gstNumber?.trim { it <= ' ' }.equals("", true)){

            }else {
                headerLeft.add(Pair("GST# " + printCustomer?.gstNumber, ""))
            }
        }

        // The &nbsp; runs pad the labels. Profile 4 puts two &nbsp; after the invoice label
        // instead of one space.
        val headerRight =
            mutableListOf(
                Pair(
                    PrinterRepository.fetchPrintLabel("order") + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp" + printDataFetcher.orderNoForZakya,
                    ""
                ),
                Pair(
                    if (printProfileForZoho != null && printProfileForZoho == 4)
                        PrinterRepository.fetchPrintLabel("invoiceNo") + "&nbsp;&nbsp;" + printDataFetcher.invoiceNo
                    else
                        PrinterRepository.fetchPrintLabel("invoiceNo") + " " + printDataFetcher.invoiceNo, ""
                ),
                Pair(
                    PrinterRepository.fetchPrintLabel("date") + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp" + GftDateTimeFormatter.getFormattedDate(
                        "dd-MM-yyyy"
                    ) + ",  " + GftDateTimeFormatter.getFormattedDate("hh:mm a"), ""
                )
            )
        return Pair(headerRight, headerLeft)
    }

    /**
     * The setting is read with true as its fallback, so customer details show unless that setting
     * is off.
     */
    private fun shouldHideCustomerDetails(): Boolean {
        return !appSettings.shouldShowPrintDetail("Customer Details",true)
    }

    /**
     * Zips the two column lists into rows of [first-list item, second-list item] and pads the
     * shorter list with ("", ""). Example: 4 invoice lines and 6 customer lines give 6 rows, and
     * the last two have an empty cell 0.
     */
    private fun fetchHeaderRows(): List<ArrayList<Pair<String, String>>> {
        val headerRows = ArrayList<ArrayList<Pair<String, String>>>()
        val columns: Pair<List<Pair<String, String>>, List<Pair<String, String>>> =
            if (appSettings.isZoho()) {
                fetchHeaderColumnsForSampleDesign()
            } else {
                fetchHeaderColumns()
            }
        val headerRightItems = columns.first
        val headerLeftItems = columns.second
        // Iterating the longer list makes the row count equal the larger size. Equal sizes take
        // the else branch and need no padding.
        if (headerRightItems.size > headerLeftItems.size) {
            headerRightItems.forEachIndexed { index, headerRight ->
                val headerLeft =
                    if (index in 0..headerLeftItems.lastIndex) headerLeftItems[index] else Pair(
                        "",
                        ""
                    )
                headerRows.add(arrayListOf(headerRight, headerLeft))
            }
        } else {
            headerLeftItems.forEachIndexed { index, headerLeft ->
                val headerRight =
                    if (index in 0..headerRightItems.lastIndex) headerRightItems[index] else Pair(
                        "",
                        ""
                    )
                headerRows.add(arrayListOf(headerRight, headerLeft))
            }
        }
        return headerRows
    }

    /**
     * Builds invoice-side lines as the first list and customer-side lines as the second, each pair
     * holding a label and a value that starts with ": ". Optional lines are inserted at fixed
     * indices, so the order of the inserts below decides the final layout.
     */
    private fun fetchHeaderColumns(): Pair<List<Pair<String, String>>, List<Pair<String, String>>> {
        var printCustomer: PrintCustomer? = null
        if (printDataFetcher.customers.size > 0) {
            printCustomer = printDataFetcher.customers.first()
        }
        // An empty remarks label falls back to "Remarks". This label is used as it is, not passed
        // through fetchPrintLabel.
        val remarksLabel =
            if (appSettings.remarksLabel != "") appSettings.remarksLabel else "Remarks"

        // Sales orders print the order reference label, and every other print mode prints the bill
        // label.
        val labelForInvoice =
            if (printMode == SalesPrintHelper.SALES_ORDER) "orderRefNo" else "billNo";

        val headerLeft =
            mutableListOf(
                Pair(
                    PrinterRepository.fetchPrintLabel(labelForInvoice),
                    ": " + printDataFetcher.invoiceNo
                ),
                Pair(
                    PrinterRepository.fetchPrintLabel("date"),
                    ": " + printDataFetcher.saleDate.toFormat("dd-MM-yyyy")
                ),

                Pair(remarksLabel, ": " + printDataFetcher.remarks),
                Pair(PrinterRepository.fetchPrintLabel("user"), ": " + appSettings.userName)
            )
        val headerRight =
            mutableListOf(
                Pair(
                    PrinterRepository.fetchPrintLabel("name"),
                    ": " + printDataFetcher.customerName
                ),
                Pair(
                    PrinterRepository.fetchPrintLabel("add"),
                    ": " + printDataFetcher.customerAddress1 + " " + printDataFetcher.customerAddress2
                ),
                Pair(
                    PrinterRepository.fetchPrintLabel("ph"),
                    ": " + (printCustomer?.mobile ?: "")
                )
            )
        // GST is appended to the customer list after the phone line.
        if (printCustomer?.gstNumber != null) {
            if (printCustomer!!.gstNumber?.trim { it <= ' ' }.equals("", true)){

            }else {
                headerRight.add(
                    Pair(
                        "GST No",
                        ": " + printCustomer?.gstNumber
                    )
                )
            }
        }
        // Doctor goes to index 0, so it heads the customer list and shifts the later index-3
        // inserts up by one line.
        if (OrganizationsRepository.isPharmacyVertical(appContext, false))
            headerRight.add(0, Pair(PrinterRepository.fetchPrintLabel("doctor"), ": "+printDataFetcher.doctorName))

        // The prefix goes first in the invoice list, which moves where the index-2 counter and
        // branch inserts land.
        if(printDataFetcher.transactionPrefix != null && printDataFetcher.transactionPrefix != "")
            headerLeft.add(0,Pair(PrinterRepository.fetchPrintLabel("transactionPrefix"), ": "+printDataFetcher.transactionPrefix))

        // Counter and branch both insert at 2, so when both are on, branch ends above counter.
        // Example with no prefix: bill, date, branch, counter, remarks, user.
        if (appContext.salesPrintHelper().showCustomization("Counter Name", false))
            headerLeft.add(
                2,
                Pair(PrinterRepository.fetchPrintLabel("counterName"), ": " + appSettings.registerName)
            )
        if (appContext.salesPrintHelper().showCustomization("Branch Name", false))
            headerLeft.add(
                2,
                Pair(PrinterRepository.fetchPrintLabel("branch"), ": " + printDataFetcher.locationName)
            )
        // Drug license is appended before the index-3 inserts, so those inserts can land ahead of
        // it.
        if (printDataFetcher.shouldShowDrugLicense("Drug License")) {
            headerRight.addAll(
                listOf(
                    Pair(
                        PrinterRepository.fetchPrintLabel("drugLicenseNo"),
                        ": " + (printCustomer?.drugLicenseNo ?: "")
                    )
                )
            )
        }
        // The customer list has at least three entries here, so index 3 is always in range. With a
        // doctor line it lands before the phone line; otherwise it lands right after it.
        if (appContext.salesPrintHelper()
                .showCustomization("Secondary Tax Number", false)
        ) {
            headerRight.add(
                3,
                Pair(
                    PrinterRepository.fetchPrintLabel("brnNo"),
                    ": " + (printCustomer?.cst ?: "")
                )
            )
        }

        // Inserted at 3 after the secondary tax line, so VAT appears before it when both are on.
        if (appContext.salesPrintHelper()
                .showCustomization("Vat No(Customer Based)", false)
        ) {
            headerRight.add(
                3,
                Pair(
                    PrinterRepository.fetchPrintLabel("vatNo"),
                    ": " + (printCustomer?.tinNo ?: "")
                )
            )
        }
        return Pair(headerLeft, headerRight)
    }

}
