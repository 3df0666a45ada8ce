/*
 * Builds the label and value strings for a printed bill summary once, in the init block, from the
 * given PrintDataFetcher. Each label comes from PrinterRepository.fetchPrintLabel, and most
 * amounts pass through GftCurrencyFormatter.format and then fetchLocalNumber. A positive item
 * discount lowers the subtotal and adds a bracketed note. A positive bill discount fills one of
 * two discount key/value pairs, chosen by the tax-before-discount config value.
 */
package com.rennero.sellquick.models

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.utils.fetchLocalNumber
import com.rennero.sellquick.utils.roundedDouble

class ZohoSummary(printDataFetcher: PrintDataFetcher) {

    /**
     * Labels are looked up through PrinterRepository, values are formatted from the PrintDataFetcher
     */

    val appContext: AppContext
    private var printDataFetcher: PrintDataFetcher
    private var noOfItemsKey: String
    private var noOfItemsValue: String
    private var totalQuantityKey: String
    private var totalQuantityValue: String
    private var subTotalKey: String
    private var totalAmountKey: String
    /**
     * The nullable fields stay null unless the matching discount condition in init holds.
     */
    private var subTotalValue: String? = null
    private var totalItemDiscountAmount: String? = null
    private var discountAmountKey: String? = null
    private var discountAmountValue: String? = null
    private var discountAmountBeforeTaxKey: String? = null
    private var discountAmountBeforeTaxValue: String? = null
    private var totalAmountValue: String
    private var roundOffAmountKey: String
    private var roundOffAmountValue: String

    init {
        appContext = AppContext.instance(MainApplication.fragmentApplicationContext.applicationContext)
        this.printDataFetcher = printDataFetcher
        noOfItemsKey = PrinterRepository.fetchPrintLabel("noOfItems")
        noOfItemsValue = " " + printDataFetcher.totalProducts
        // The leading comma here and the leading spaces in the values let item count and quantity
        // be joined into one text run such as label, value, comma, label, value.
        totalQuantityKey = ", " + PrinterRepository.fetchPrintLabel("totalQuantity")
        totalQuantityValue = " " + printDataFetcher.totalDisplayQuantity
        subTotalKey = PrinterRepository.fetchPrintLabel("subTotal")
        totalAmountKey = PrinterRepository.fetchPrintLabel("total")
        // With a positive item discount the subtotal is shown net of it, e.g. 500.0 with discount
        // "50" gives 450.0 before formatting; zero or a negative value leaves the raw subtotal.
        if (printDataFetcher.totalItemDiscountAmount.toDouble() > 0) {
            subTotalValue = fetchLocalNumber(
                GftCurrencyFormatter.format(printDataFetcher.totalProductsSubTotalAmount - printDataFetcher.totalItemDiscountAmount.toDouble())
            )
        } else {
            subTotalValue = fetchLocalNumber(
                GftCurrencyFormatter.format(printDataFetcher.totalProductsSubTotalAmount)
            )
        }
        if (printDataFetcher.totalItemDiscountAmount.toDouble() > 0) {
            val totalItemDiscountValue = PrinterRepository.fetchPrintLabel("itemdicountincludedlabel")
            // This note holds the label and the negated discount in parentheses and, unlike the
            // other amounts, skips fetchLocalNumber.
            totalItemDiscountAmount =
                "(" + totalItemDiscountValue +
                GftCurrencyFormatter.format(-(printDataFetcher.totalItemDiscountAmount.toDouble())) + ")"
        }
        if (printDataFetcher.totalBillDiscountAmount.toDouble() > 0) {
            // Exactly one discount pair is set when a bill discount exists: config "1" fills
            // discountAmountKey/Value, any other value fills the BeforeTax pair.
            if (printDataFetcher.taxBeforeDiscountConfigValue.equals("1")) {
                discountAmountKey =
                    PrinterRepository.fetchPrintLabel("discount") + "(" +
                    roundedDouble(2, printDataFetcher.totalBillDiscountPercentage) + "%)"
                // The shown discount sums bill and item discounts and negates them, e.g. 30 and 20
                // give -50 before formatting.
                discountAmountValue = fetchLocalNumber(GftCurrencyFormatter.format(-(printDataFetcher.totalBillDiscountAmount.toDouble() + printDataFetcher.totalItemDiscountAmount.toDouble())))
            } else {
                discountAmountBeforeTaxKey =
                    PrinterRepository.fetchPrintLabel("discount") + "(" +
                        roundedDouble(2, printDataFetcher.totalBillDiscountPercentage) + "%)"
                discountAmountBeforeTaxValue = fetchLocalNumber(GftCurrencyFormatter.format(-(printDataFetcher.totalBillDiscountAmount.toDouble() + printDataFetcher.totalItemDiscountAmount.toDouble())))
            }
        }
        // The total and the round-off are formatted as given, with no discount adjustment here.
        totalAmountValue = fetchLocalNumber(GftCurrencyFormatter.format(printDataFetcher.totalAmount))

        roundOffAmountKey = PrinterRepository.fetchPrintLabel("roundOff")
        roundOffAmountValue =
            fetchLocalNumber(GftCurrencyFormatter.format(printDataFetcher.roundOffAmount))
    }
}
