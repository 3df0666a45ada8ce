/*
 * Turns one PrintProduct into the text fields of a printed bill line. The secondary constructor
 * reads amounts and options from the product, the app settings and printDataFetcher, and sets each
 * optional field only when the product header has that column. The setter-style methods later keep
 * or null a field by the same column check. refreshTaxAndPrice then rebuilds the tax-free price
 * from the stored text. The companion helpers build the name, additional-info, category and
 * quantity text, and they set shared flags on salesPrintHelper before asking it for category info,
 * so those flags keep whatever the last call set.
 */
package com.rennero.sellquick.printer.models

import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.repository.PrinterRepository
import com.rennero.sellquick.utils.fetchLocalNumber
import com.rennero.sellquick.utils.roundedString

class PrintLineItem() {
    var sNo: String? = null
    var name: String? = null
    var additionalInfo: String? = null
    var qty: String? = null
    var price: String? = null
    var amount: String? = null
    var categoryName: String? = null
    var tax: String? = null
    var priceWithoutTax: String? = null
    var discount: String? = null
    var discountPercentage: String? = null
    var colSpanForItemName: String = "1"
    var type: String? = null
    var pharmacyFields: PharmacyFields? = null
    /**
     * Only the secondary constructor sets this, so on an instance built with the no-argument
     * constructor, setSerialNumber, the column setters and refreshTaxAndPrice throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var printDataFetcher: PrintDataFetcher
    var hsn: String? = null
    var conversion: String? = null

    constructor(printProduct: PrintProduct, printDataFetcher: PrintDataFetcher, appContext: AppContext) : this() {
        this.printDataFetcher = printDataFetcher

        name = productNameForType(printProduct, appContext, htmlBreak = true, printDataFetcher = printDataFetcher, screenTypeForMatrixDetailInfo = "BillPrint")
        additionalInfo = getAdditionalInfo(printProduct, true, printDataFetcher, appContext)
        qty = productQuantity(printProduct, appContext)
        price = if (appContext.appSettings().isZoho()) GftCurrencyFormatter.getCommaSeparatedAmount(printProduct.price) else printProduct.price.toString()

        // First pass at amount, in comma-separated form; for example, amount 500 with item
        // discount 50 gives 450 outside Zoho when the "With Item Discount" setting applies.
        if (printDataFetcher.shouldShowSellingPriceWithItemDiscount("With Item Discount") && !appContext.appSettings().isZoho()) {
            amount = GftCurrencyFormatter.getCommaSeparatedAmount(printProduct.amount - printProduct.itemDiscountAmount)
        } else if(appContext.appSettings().isZoho()) {
            // Zoho amount adds tax back only for tax-inclusive items: subTotal 400, tax 72 and
            // discount 50 give 422 inclusive, 350 exclusive.
            if (printProduct.isTaxInclusive == "Y") {
                amount = GftCurrencyFormatter.getCommaSeparatedAmount(printProduct.subTotal + printProduct.taxAmount - printProduct.itemDiscountAmount)
            } else {
                amount = GftCurrencyFormatter.getCommaSeparatedAmount(printProduct.subTotal - printProduct.itemDiscountAmount)
            }
        } else {
            amount = GftCurrencyFormatter.getCommaSeparatedAmount(printProduct.amount)
        }
        if (printDataFetcher.getPrintProductHeader().categoryColumn != null) {
            if (printProduct.type == "Matrix") {
                categoryName = getCategoryName(printProduct, appContext, printDataFetcher)
            }
        }
        tax = GftCurrencyFormatter.getCommaSeparatedAmount(printProduct.taxAmount)

        priceWithoutTax = GftCurrencyFormatter.getCommaSeparatedAmount(printProduct.price - printProduct.taxAmount)

        discount = GftCurrencyFormatter.getCommaSeparatedAmount(printProduct.itemDiscountAmount)
        // The values set from here on replace the ones assigned above, except the Zoho amount, so
        // these are the ones the object keeps.
        qty = productQuantity(printProduct, appContext)
        // Non-Zoho amounts are rebuilt with getFormattedAmount using the same rule as the first
        // pass, so 500 less 50 again yields 450, just formatted differently.
        if (printDataFetcher.shouldShowSellingPriceWithItemDiscount("With Item Discount") && !appContext.appSettings().isZoho()) {
            amount = GftCurrencyFormatter.getFormattedAmount(printProduct.amount - printProduct.itemDiscountAmount)
        } else if (!appContext.appSettings().isZoho()) {
            amount = GftCurrencyFormatter.getFormattedAmount(printProduct.amount)
        }
        if (printDataFetcher.getPrintProductHeader().categoryColumn != null) {
            if (printProduct.type == "Matrix") {
                categoryName = getCategoryName(printProduct, appContext, printDataFetcher)
            }
        }
        tax = GftCurrencyFormatter.getFormattedAmount(printProduct.taxAmount)
        priceWithoutTax = GftCurrencyFormatter.getFormattedAmount(printProduct.price - printProduct.taxAmount)
        discount = GftCurrencyFormatter.getFormattedAmount(printProduct.itemDiscountAmount)
        discountPercentage = GftCurrencyFormatter.getFormattedAmount(printProduct.itemDiscountPercentage)
        type = printProduct.type
        // For a packing conversion, the printed price is per converted unit; price 10 with
        // conversionFactor 12 prints 120, through plain toString outside Zoho.
        if (printProduct.conversionId > 0) {
            price = if (appContext.appSettings().isZoho()) GftCurrencyFormatter.getCommaSeparatedAmount(printProduct.price * printProduct.conversionFactor) else (printProduct.price * printProduct.conversionFactor).toString()
        } else {
            price = if (appContext.appSettings().isZoho()) GftCurrencyFormatter.getCommaSeparatedAmount(printProduct.price) else printProduct.price.toString()
        }
        if (printDataFetcher.isPharmacyPrint() && printProduct.expiryDate != null) {
            // Drops everything from "00:00:00" onward, so the time part of the expiry is removed;
            // text without that marker passes through whole.
            val exp = printProduct.expiryDate!!.substringBefore("00:00:00").fetchLocalNumber()
            val iu = printProduct.iu.toString().fetchLocalNumber()
            pharmacyFields = PharmacyFields(exp, iu)
        }

        if (printDataFetcher.getPrintProductHeader().hsn != null) {
            // hsn falls back to an empty string when the product id is not found in the products
            // repository.
            val item = appContext.productsRepository().findItemById(printProduct.id)
            val ik = item?.hsnCode ?: ""
            hsn = ik
        }
        if (printDataFetcher.getPrintProductHeader().conversion != null) {
            val conversionName = printProduct.conversionName
            // With a conversion column but no conversion name, the unit prints as "PCS".
            val conversionFactor = conversionName ?: "PCS"
            conversion = conversionFactor
        }
    }

    /**
     * The key joins name and price, plus expiry and IU for pharmacy lines, so two lines that
     * differ only in quantity or amount give the same key.
     */
    fun fetchUniqueKey(): String {
        return if (pharmacyFields != null) name + price + pharmacyFields!!.exp + pharmacyFields!!.iu else name + price
    }

    /**
     * Without an sNo column, the call changes nothing, and sNo keeps its earlier value, null by
     * default.
     */
    fun setSerialNumber(sNo: String) {
        if (printDataFetcher.getPrintProductHeader().sNo != null) {
            this.sNo = sNo
        }
    }

    /**
     * Same pattern as the setters below: the given value is kept only if the header has the
     * column, otherwise the field is cleared so it does not print.
     */
    fun price(price: String) {
        if (printDataFetcher.getPrintProductHeader().price != null) {
            this.price = price
        } else {
            this.price = null
        }
    }

    fun priceWithoutTax(price: String) {
        if (shouldCalculatePriceWithoutTax()) {
            this.priceWithoutTax = price
        } else {
            this.priceWithoutTax = null
        }
    }

    private fun shouldCalculatePriceWithoutTax() = printDataFetcher.getPrintProductHeader().priceWithoutTax != null


    fun tax(tax: String) {
        if (shouldCalculateTax()) {
            this.tax = tax
        } else {
            this.tax = null
        }
    }

    private fun shouldCalculateTax() = printDataFetcher.getPrintProductHeader().tax != null


    fun discount(disount: String) {
        if (printDataFetcher.getPrintProductHeader().discount != null) {
            this.discount = disount
        } else {
            this.discount = null
        }
    }

    fun discountPercentage(discountPercentage: String) {
        if (printDataFetcher.getPrintProductHeader().discountPercentage != null) {
            this.discountPercentage = discountPercentage
        } else {
            this.discountPercentage = null
        }
    }

    /**
     * Expects price and qty to be non-null numeric text, and tax too when the tax column exists;
     * calling price() first on a header without a price column makes the price!! below throw.
     */
    fun refreshTaxAndPrice(appContext: AppContext) {
        if (shouldCalculatePriceWithoutTax()) {
            // Line total before tax, as price times qty minus tax: price "1,200" with qty 2 and
            // tax 240 gives 2160 before formatting; with tax null the tax is not subtracted.
            priceWithoutTax(if (tax != null) GftCurrencyFormatter.getCommaSeparatedAmount((price!!.replace(",", "").toDouble() * qty!!.toDouble()) - tax!!.toDouble()) else GftCurrencyFormatter.getCommaSeparatedAmount(price!!.replace(",", "").toDouble() * qty!!.toDouble()))
        }
        if (shouldCalculateTax()) {
            tax(GftCurrencyFormatter.getCommaSeparatedAmount(tax!!.toDouble()))
        }
    }

    companion object {
        @JvmStatic
        val REPRINT_SCREEN = "ReprintScreen"

        /**
         * Builds the printed name from getItemName, then adds lines split by "<br>" or a newline:
         * matrix category info or the fuel vehicle number, then meter details, packing, and the
         * EAN code when that customization is on.
         */
        @JvmStatic
        fun productNameForType(printProduct: PrintProduct, appContext: AppContext, htmlBreak: Boolean = false, printDataFetcher: PrintDataFetcher, screenTypeForMatrixDetailInfo: String): String {
            val lineBreak = if (htmlBreak) "<br>" else "\n"
            val fuelDetails = printDataFetcher.getFuelDetails()
            val matrixDetails = printDataFetcher.getMatrixDetails()
            var itemName = printDataFetcher.getItemName(printProduct, lineBreak)
            if (printProduct.type == "Matrix" && matrixDetails != null) {
                // These helper flags persist after the call; getCategoryName sets
                // shouldGetColumnData back to true, so each caller sets them just before
                // getCategoryInfo.
                appContext.salesPrintHelper().screenTypeForMatrixDetailInfo = screenTypeForMatrixDetailInfo
                appContext.salesPrintHelper().shouldGetColumnData = false
                // first throws NoSuchElementException if no matrix row shares this product's
                // rowNo.
                val matrixData = matrixDetails.first {
                    it.rowNo == printProduct.rowNo
                }

                itemName += "$lineBreak\t" + appContext.salesPrintHelper().getCategoryInfo(matrixData, lineBreak)
            } else if (ProductSKU.computeIsFuelType(appContext, printProduct.id)) {
                // Fuel items need non-null fuel details; only the first entry's vehicle number is
                // printed.
                if (fuelDetails!!.isNotEmpty())
                    itemName = itemName + lineBreak + "Vehicle No: " + fuelDetails[0]?.vehicleNumber
            }

            if (printProduct.meterDetails != null && printProduct.meterDetails!!.trim() != "") {
                itemName = itemName + lineBreak + printProduct.meterDetails
            }
            if (printProduct.conversionId > 0) {
                // For example, "Packing : Box, Qty: " followed by conversionFactor through
                // roundedString(8).
                itemName = itemName + lineBreak + "Packing : " + printProduct.conversionName + ", Qty: " + (printProduct.conversionFactor.roundedString(8))
            }
            if (appContext.salesPrintHelper().showCustomization("Eancode", false) && printProduct.eanCode != null && printProduct.eanCode!!.trim() != "") {
                itemName = itemName + lineBreak + "(" + printProduct.eanCode + ")"

            }
            return itemName
        }


        /**
         * Returns an empty string when nothing applies; otherwise each added piece begins with the
         * line break, so the result starts with one.
         */
        fun getAdditionalInfo(printProduct: PrintProduct, htmlBreak: Boolean = false, printDataFetcher: PrintDataFetcher, appContext: AppContext): String {
            val serialDetails = printDataFetcher.getSerialDetails()
            var lineBreak = if (htmlBreak) "<br>" else "\n"
            var additionalInfo = ""
            // A Serialized product gets one entry for each serial detail whose rowNo matches; Zoho
            // shows a label with serialNumberValue instead of serialNumber.
            if (printProduct.type == "Serialized") {
                serialDetails.forEach {
                    if (it.rowNo == printProduct.rowNo)
                        if (!appContext.appSettings().isZoho()) {
                            additionalInfo += "$lineBreak(${it.serialNumber})"
                        } else {
                            additionalInfo += "$lineBreak(${PrinterRepository.fetchPrintLabel("serialNumberLabel")}${it.serialNumberValue})"
                        }
                }
            }
            if (printProduct.skuNo != "" && appContext.appSettings().isZoho())
                additionalInfo += "$lineBreak(${PrinterRepository.fetchPrintLabel("batchNo")}${printProduct.skuNo})"
            if (printProduct.itemDiscountAmount != 0.0 && appContext.appSettings().isZoho())
                additionalInfo += "$lineBreak(${PrinterRepository.fetchPrintLabel("discountlabel")}${GftCurrencyFormatter.format(printProduct.itemDiscountAmount)})"
            if (printProduct.itemRemarks != "" && appContext.appSettings().isZoho())
                // Item remarks always have newlines turned into "<br>", even when htmlBreak is
                // false.
                additionalInfo += "$lineBreak${PrinterRepository.fetchPrintLabel("itemnotelabel")}${printProduct.itemRemarks.replace("\n", "<br>")}"
            return additionalInfo
        }



        /**
         * Sets the helper to BillPrint with column data on, then returns the category info of the
         * matching matrix row, split by "<br>"; it throws like productNameForType when no row
         * matches.
         */
        fun getCategoryName(printProduct: PrintProduct, appContext: AppContext, printDataFetcher: PrintDataFetcher): String {
            val matrixDetails = printDataFetcher.getMatrixDetails()

            with(appContext.salesPrintHelper()) {
                screenTypeForMatrixDetailInfo = "BillPrint"
                shouldGetColumnData = true
            }
            val matrixData = matrixDetails.first {
                it.rowNo == printProduct.rowNo
            }
            return appContext.salesPrintHelper().getCategoryInfo(matrixData, "<br>")
        }


        /**
         * Uses conversionQuantity for converted packings, otherwise quantity; the "Rounding
         * Quantity" customization cuts at the decimal point, so 2.75 prints as "2", not "3".
         */
        @JvmStatic
        fun productQuantity(saleProduct: PrintProduct, appContext: AppContext): String {
            val qty = if (saleProduct.conversionId > 0) saleProduct.conversionQuantity else saleProduct.quantity
            return if (appContext.salesPrintHelper().showCustomization("Rounding Quantity", false))
                qty.toString().substringBefore(".")
            else qty.toString()
        }
    }
}
