/*
 * Builds, once in its constructor, the labels and formatted amounts for the summary block of a
 * printed sales bill from a PrintDataFetcher. Each optional figure is filled only when
 * SalesPrintHelper.showCustomization returns true for its name, so a hidden line leaves its field
 * null. Amounts go through GftCurrencyFormatter.getFormattedAmount and then fetchLocalNumber. The
 * gross amount and the net total share getRawGrossAmount, which adds back discounts and removes
 * taxes according to shouldCalculate flags.
 */
package com.rennero.sellquick.printer.models

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.utils.fetchLocalNumber

class Summary(printDataFetcher: PrintDataFetcher) {
    val appContext: AppContext
    private lateinit var printHelper: SalesPrintHelper
    private var totItems: String? = null
    private var totQty: String? = null
    private var grossAmt: String? = null
    private var grossAmount: String? = null
    private var serviceChrg: String? = null
    private var discountAmt: String? = null
    private var netAmt: String? = null
    private var amtGiven: String? = null
    private var totalItems: String
    private var totalQty: String
    private var taxAmount: String? = null
    private var discountAmount: String? = null
    private var totalAmount: String? = null
    private var taxType: String? = null
    private var amountGiven: String? = null
    private var balancePaid: String? = null
    private var balancePaidHeader: String? = null
    private var serviceCharge: String? = null
    private var paymentDetail: String? = null
    private var taxDetail: String? = null
    private var youHaveSaved: String? = null
    private var youHaveSavedHeaderKey: String? = null
    private var netTotal: String? = null

    init {
        appContext = AppContext.instance(MainApplication.fragmentApplicationContext.applicationContext)
        // printHelper has to be set here, before any showCustomization or shouldCalculate call
        // below reads it.
        printHelper = appContext.salesPrintHelper()

        totItems = PrinterRepository.fetchPrintLabel("totItems")
        totQty = PrinterRepository.fetchPrintLabel("totQty")

        // The label and the amount are set together, so grossAmt is null whenever grossAmount is.
        if (printHelper.showCustomization("Gross Amount", true)) {
            grossAmt = PrinterRepository.fetchPrintLabel("grossAmt")
            grossAmount = getGrossAmount(printDataFetcher, printHelper)
        }
        serviceChrg = PrinterRepository.fetchPrintLabel("serviceChrg")
        discountAmt = PrinterRepository.fetchPrintLabel("discountAmt")
        netAmt = PrinterRepository.fetchPrintLabel("netAmt")
        amtGiven = PrinterRepository.fetchPrintLabel("amtGiven")

        // The ": " prefix lets the count print straight after its label.
        totalItems = ": " + printDataFetcher.totalProducts
        totalQty = ": " + printDataFetcher.totalQuantity
        totalItems = ": " + printDataFetcher.totalProducts
        totalQty = ": " + printDataFetcher.totalQuantity

        if (printHelper.showCustomization("Tax Amount", true)) {
            taxAmount = fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(printDataFetcher.totalTaxAmount))
        }

        if (printHelper.showCustomization("Discount Amount", true)) {
            // Bill and item discounts are added into one figure, for example 10.0 + 5.0 gives 15.0
            // before formatting.
            discountAmount = fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(printDataFetcher.totalBillDiscountAmount.toDouble() + printDataFetcher.totalItemDiscountAmount.toDouble()))
        }

        totalAmount = fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(printDataFetcher.totalAmount))
        // The tax type is joined with the "amt" print label, split per line by getTaxType.
        taxType = getTaxType(printDataFetcher.taxType, PrinterRepository.fetchPrintLabel("amt"))
        // Paid amount and balance are left null when no payment amount is recorded.
        if (printDataFetcher.paymentAmount != null) {
            val paymentAmount = printDataFetcher.paymentAmount!!
            if (printHelper.showCustomization("Amount Paid")) {
                amountGiven = fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(paymentAmount))
            }

            if (printHelper.showCustomization("Balance Given", true)) {
                // Balance is paid minus total, for example 500.0 - 432.5 = 67.5; it comes out
                // negative when the payment is short.
                balancePaid = fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(paymentAmount - printDataFetcher.totalAmount))
                // A non-empty header from the fetcher takes priority over the "balPaid" label.
                balancePaidHeader = if (printDataFetcher.balancePaidHeader.isNotEmpty()) {
                    printDataFetcher.balancePaidHeader
                } else {
                    PrinterRepository.fetchPrintLabel("balPaid")
                }
            }
        }
        val serviceAmt = printDataFetcher.serviceCharge
        // A service charge of exactly 0.0 is left out even when the line is enabled.
        if (printHelper.showCustomization("Service Charge", true) && serviceAmt != 0.0) {
            serviceCharge = fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(serviceAmt))
        }

        taxDetail = PrinterRepository.fetchPrintLabel("taxDetails")

        if (printHelper.showCustomization("You have saved", false)) {
            val netAmount = getYouHaveSavedAmount(printDataFetcher.products, printDataFetcher.totalAmount)
            youHaveSaved = fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(netAmount))
            youHaveSavedHeaderKey = "You Have Saved:"
        }

        if (printHelper.showCustomization("Show Net Total", false)) {
            // Both discounts are subtracted whatever the shouldCalculate flags decided inside
            // getRawGrossAmount; with total 100.0, round-off 0.4, discounts 5.0 and 3.0 both added
            // and taxes kept, gross is 107.6 and net is 99.6.
            val netAmount = getRawGrossAmount(printDataFetcher, printHelper) -
                (printDataFetcher.totalBillDiscountAmount.toDouble() + printDataFetcher.totalItemDiscountAmount.toDouble())
            netTotal = fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(netAmount))
        }
    }

    /**
     * Splits both strings at the first "<br>" and pairs the halves, so "CGST<br>SGST" with
     * "Amt<br>Amt" gives "CGST Amt<br>SGST Amt"; if amount lacks "<br>", both substring calls
     * return the whole amount, so it is shown on both lines.
     */
    fun getTaxType(taxType: String, amount: String): String {
        return if (taxType.contains("<br>")) {
            taxType.substringBefore("<br>") + " " + amount.substringBefore("<br>") + "<br>" + taxType.substringAfter("<br>") + " " + amount.substringAfter("<br>")
        } else {
            "$taxType $amount"
        }
    }

    fun getGrossAmount(printDataFetcher: PrintDataFetcher, printHelper: SalesPrintHelper): String {
        return fetchLocalNumber(GftCurrencyFormatter.getFormattedAmount(getRawGrossAmount(printDataFetcher, printHelper)))
    }

    /**
     * Trace: total 118.0, round-off 0.0, bill discount 10.0, item discount 2.0 gives 130.0; if
     * exclusive tax is not calculated and tax is 18.0 with 0.0 inclusive, the result is 112.0.
     */
    private fun getRawGrossAmount(printDataFetcher: PrintDataFetcher, printHelper: SalesPrintHelper): Double {
        var grossAmount = printDataFetcher.totalAmount - printDataFetcher.roundOffAmount
        if (printHelper.shouldCalculate("Bill Discount", true)) {
            grossAmount += printDataFetcher.totalBillDiscountAmount.toDouble()
        }
        if (printHelper.shouldCalculate("Item Discount", true)) {
            grossAmount += printDataFetcher.totalItemDiscountAmount.toDouble()
        }

        if (!printHelper.shouldCalculate("Exclusive Tax", true)) {
            // Exclusive tax is taken as total tax minus the inclusive part.
            grossAmount -= (printDataFetcher.totalTaxAmount - printDataFetcher.totalInclusiveTaxAmount)
        }

        if (!printHelper.shouldCalculate("Inclusive Tax", true)) {
            grossAmount -= printDataFetcher.totalInclusiveTaxAmount
        }

        return grossAmount
    }

    // Sum of MRP * quantity over all products, minus the amount actually charged
    fun getYouHaveSavedAmount(products: List<PrintProduct>, netAmount: Double): Double {
        var totalActualPrice = 0.0
        for (product in products) {
            totalActualPrice += product.mrp * product.quantity
        }
        // For 2 × 50.0 + 1 × 30.0 = 130.0 against 120.0 charged this returns 10.0; an empty list
        // returns -netAmount.
        return totalActualPrice - netAmount
    }

}
