/*
 * Assembles the data a receipt print template needs from the shared receipt context.
 * buildPrintDetails merges the printer settings with the print labels and adds company info. It
 * then lets the header builder produce the result map and fills in bill, payment, outstanding,
 * summary and layout entries under the companion keys. It also caches the label map, so
 * fetchPrintLabel works only after buildPrintDetails has run. buildPrintJson separately loads the
 * HTML template from assets.
 */
package com.rennero.sellquick.receiptlibrary.wrappers

import com.rennero.sellquick.receiptlibrary.ReceiptContext
import com.rennero.sellquick.receiptlibrary.printer.models.BillDetails
import com.rennero.sellquick.receiptlibrary.printer.models.BillHeader
import com.rennero.sellquick.printer.models.CompanyInfo
import com.rennero.sellquick.receiptlibrary.printer.models.PaymentInfo
import com.rennero.sellquick.receiptlibrary.printer.models.PrintHeaderBuilder
import com.rennero.sellquick.receiptlibrary.printer.models.PrintHeaders
import com.rennero.sellquick.receiptlibrary.printer.models.Summary

class ReceiptPrintHelper(
        val receiptContext: ReceiptContext
) {
    /**
     * Set on each buildPrintDetails call; reading it earlier through fetchPrintLabel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var printLabel: HashMap<String, Any>

    fun buildPrintDetails(): Map<String, Any> {
        // The printer map must hold a HashMap under "printLabel"; a missing or differently typed
        // value makes this cast throw.
        printLabel = receiptContext.printerMap["printLabel"] as HashMap<String, Any>
        val headerDetails = hashMapOf<String, Any>()
        headerDetails.putAll(receiptContext.printerMap)
        // Labels are merged after the printer settings, so the label value wins on a shared key:
        // printerMap "title"="A" plus printLabel "title"="B" leaves "B".
        headerDetails.putAll(printLabel)
        val companyMap = receiptContext.companyMap
        // Each company field is converted with toString, and an absent key leaves that field null
        // instead of failing.
        headerDetails[COMPANY_INFO] = CompanyInfo().apply {
            name = companyMap["name"]?.toString()
            phone = companyMap["phone"]?.toString()
            address = companyMap["address"]?.toString()
            cityName = companyMap["cityName"]?.toString()
            taxNumber = companyMap["taxNumber"]?.toString()
            taxLabel = companyMap["taxLabel"]?.toString()
            logo = companyMap["logo"]?.toString()
        }
        // The header builder returns the map that is filled and returned below
        val printDetails = PrintHeaderBuilder(receiptContext).build(headerDetails)
        printDetails[RECEIPT_BILL_HEADER] = BillHeader()
        printDetails[RECEIPT_BILL_DETAILS] = BillDetails().getBillDetails(receiptContext.billList)
        printDetails[PAYMENT_DETAILS] = PaymentInfo(receiptContext.paymentMap)
        // PaymentInfo is built a second time from the same payment map, here to compute the
        // customer outstanding lines from the customer map and the receipts presenter; the result
        // is cast to ArrayList<PrintHeaders>.
        printDetails[CUSTOMER_OUSTANDING] = PaymentInfo(receiptContext.paymentMap).getCustomerOutstanding(receiptContext.customerMap, receiptContext.receiptsPresenter()) as ArrayList<PrintHeaders>

        // Header and footer text are optional and are copied only when the key is present, in
        // which case the value must be a String.
        if(receiptContext.printerMap.containsKey(PRINT_HEADER)) { printDetails[PRINT_HEADER] = receiptContext.printerMap[PRINT_HEADER] as String }
        if(receiptContext.printerMap.containsKey(PRINT_FOOTER)) { printDetails[PRINT_FOOTER] = receiptContext.printerMap[PRINT_FOOTER] as String }

        // These layout settings are mandatory: any missing or null value throws
        // NullPointerException through the !! operator.
        printDetails[FEED_SIZE] = receiptContext.printerMap[FEED_SIZE]!!
        printDetails[PRINT_TYPE] = receiptContext.printerMap[PRINT_TYPE]!!
        printDetails[PRINT_MODE] = receiptContext.printerMap[PRINT_MODE]!!
        printDetails[LINE_TYPE] = receiptContext.printerMap[LINE_TYPE]!!
        printDetails[NET_AMOUNT_MARGIN] = receiptContext.printerMap[NET_AMOUNT_MARGIN]!!
        printDetails[PAPER_WIDTH] = receiptContext.printerMap[PAPER_WIDTH]!!
        printDetails[LEFT_MARIGIN] = receiptContext.printerMap[LEFT_MARIGIN]!!
        printDetails[RECEIPT_SUMMARY] = Summary(receiptContext.paymentMap, receiptContext.billList)
        return printDetails
    }

    /**
     * Returns the contents of the bundled HTML receipt template asset; no JSON is built here.
     */
    fun buildPrintJson(): String {
        return ReceiptContext.loadFileFromAsset("printResources/ReceiptsBillPrint.html")
    }

    /**
     * Returns null for a label the cached map lacks.
     */
    fun fetchPrintLabel(label: String) = printLabel[label]

    companion object {
        const val COMPANY_INFO = "companyInfo"
        const val RECEIPT_BILL_HEADER = "receiptBillHeader"
        const val RECEIPT_BILL_DETAILS = "receiptBillDetails"
        const val RECEIPT_SUMMARY = "summary"
        const val PAYMENT_DETAILS = "paymentInfo"
        const val PRINT_HEADER = "printHeader"
        const val PRINT_FOOTER = "printFooter"
        const val CUSTOMER_OUSTANDING = "customerOutstanding"
        const val FEED_SIZE = "feedSize"
        const val PRINT_TYPE = "printType"
        const val PRINT_MODE = "printMode"
        const val LINE_TYPE = "lineType"
        const val NET_AMOUNT_MARGIN = "netAmountMargin"
        const val PAPER_WIDTH = "paperWidth"
        const val LEFT_MARIGIN = "leftMarigin"
    }
}
