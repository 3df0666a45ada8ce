/*
 * Builds a PrintModel from a loosely typed key/value map of bill data by copying each value under
 * a fixed key into one model property. The public entry point creates one PrintModel and passes
 * that same instance through five private helpers in turn: bill, customer, shop, item summary and
 * payments. It then fills the remaining list, text and amount properties itself. Text properties
 * take the value's toString(), so a missing key or a null value becomes the text "null" instead of
 * failing. Number properties parse that text, so they throw when the key is missing or the value
 * cannot be parsed.
 */
package com.example.printtoollibrary.mappers

import com.example.printtoollibrary.models.PrintModel

/**
 * Holds no state, so one instance can map any number of maps, each call producing a new model.
 */
class PrintModelMapper {


    /**
     * Throws if any numeric key is missing or unparsable, or if either list key holds something
     * other than an ArrayList. No partly filled model is returned in those cases.
     */
    fun mapPrintToolDataToPrintModel(printToolDataMap: Map<String, Any?>): PrintModel {

        // Each helper changes this instance in place and returns it, so the reassignments below
        // keep pointing at the same object.
        var printModel = PrintModel()
        printModel = mapBillData(printModel, printToolDataMap)
        printModel = mapCustomerData(printModel, printToolDataMap)
        printModel = mapShopData(printModel, printToolDataMap)
        printModel = mapItemSummaryData(printModel, printToolDataMap)
        printModel = mapPaymentsData(printModel, printToolDataMap)

       // Reading happens before apply because inside apply the bare name would resolve to the
       // model's own property.
       val saleTaxSummary = printToolDataMap["SaleTaxSummary"]
       printModel.apply {
           // The cast checks only that the value is an ArrayList. Its elements are not checked
           // here, so a list of other types fails later, when an element is read as a Map.
           this.saleTaxSummary = saleTaxSummary as ArrayList<Map<String, Any>>

           val products = printToolDataMap["Products"]
           this.products = products as ArrayList<Map<String, Any>>

           // Kotlin's toString() on a nullable receiver yields "null" for null, so absent keys
           // become that literal text here and in every text assignment below.
           this.chequeBankName = printToolDataMap["ChequeBankName"].toString()
           this.amountInWords = printToolDataMap["AmountInWords"].toString()
           this.emrNumber = printToolDataMap["EmrNumber"].toString()
           this.deliveryMode = printToolDataMap["DeliveryMode"].toString()
           this.deliveryTime = printToolDataMap["DeliveryTime"].toString()
           this.deliveryDate = printToolDataMap["DeliveryDate"].toString()
           this.salesMan = printToolDataMap["SalesMan"].toString()
           this.frame = printToolDataMap["Frame"].toString()
           this.rightLens = printToolDataMap["RightLens"].toString()
           this.leftLens = printToolDataMap["LeftLens"].toString()
           this.time = printToolDataMap["Time"].toString()
           this.salesManName = printToolDataMap["SalesManName"].toString()
           this.salesOrderNumber = printToolDataMap["SalesOrderNumber"].toString()
           this.jobOrderNumber = printToolDataMap["JobOrderNumber"].toString()
           this.adjustedBillNo = printToolDataMap["AdjustedBillNo"].toString()
           this.deliveryBill = printToolDataMap["DeliveryBill"].toString()
           this.chequeNumber = printToolDataMap["ChequeNumber"].toString()
           this.chequeDate = printToolDataMap["ChequeDate"].toString()
           this.cardName = printToolDataMap["CardName"].toString()
           this.cardNumber = printToolDataMap["CardNumber"].toString()
           // The value is read as text and then parsed. For example, Int 42 gives "42" and then
           // 42L, but Double 42.0 gives "42.0", which toLong rejects with NumberFormatException.
           this.salesOrderPk = printToolDataMap["SalesOrderPk"].toString().toLong()
           this.tenderedAmount = printToolDataMap["TenderedAmount"].toString().toDouble()
           this.totalCGSTAmount = printToolDataMap["TotalCGSTAmount"].toString().toDouble()
           this.totalSGSTAmount = printToolDataMap["TotalSGSTAmount"].toString().toDouble()
           this.totalIGSTAmount = printToolDataMap["TotalIGSTAmount"].toString().toDouble()
           this.totalUTGSTAmount = printToolDataMap["TotalUTGSTAmount"].toString().toDouble()
           // This key was already read in mapItemSummaryData, and the assignment here runs last,
           // so this one decides the final value.
           this.totalTaxAmount = printToolDataMap["TotalTaxAmount"].toString().toDouble()
           this.totalCessAmount = printToolDataMap["TotalCessAmount"].toString().toDouble()
           this.totalCalamityCessAmount = printToolDataMap["TotalCalamityCessAmount"].toString().toDouble()
           this.totalTaxPercentage = printToolDataMap["TotalTaxPercentage"].toString().toDouble()
           this.youHaveSavedAmount = printToolDataMap["YouHaveSavedAmount"].toString().toDouble()
           this.totalAmountWithoutTax = printToolDataMap["TotalAmountWithoutTax"].toString().toDouble()
           this.tenderedCashAmount = printToolDataMap["TenderedCashAmount"].toString().toDouble()
           this.loyaltyPoints = printToolDataMap["LoyaltyPoints"].toString().toDouble()
           this.loyaltyAmount = printToolDataMap["LoyaltyAmount"].toString().toDouble()
           this.advanceAmount = printToolDataMap["AdvanceAmount"].toString().toDouble()
           this.deliveryAmount = printToolDataMap["DeliveryAmount"].toString().toDouble()
           this.balance = printToolDataMap["Balance"].toString().toDouble()
           this.saleBillInfo = printToolDataMap["SaleBillInfo"].toString()
       }



        return printModel
    }

    /**
     * Copies invoice identity fields such as prefix, number, type, dates, user and scan code as
     * plain text. None is parsed, so this step never throws for missing keys.
     */
    private fun mapBillData(printModel: PrintModel, printToolDataMap: Map<String, Any?>): PrintModel {
        printModel.apply {
            invoicePrefix = printToolDataMap["InvoicePrefix"].toString()
            registerName = printToolDataMap["RegisterName"].toString()
            billDate = printToolDataMap["BillDate"].toString()
            billType = printToolDataMap["BillType"].toString()
            invoiceNo = printToolDataMap["InvoiceNo"].toString()
            userName = printToolDataMap["UserName"].toString()
            billDateTime = printToolDataMap["BillDateTime"].toString()
            billTypeName = printToolDataMap["BillTypeName"].toString()
            billScanCode = printToolDataMap["BillScanCode"].toString()
        }
        return printModel
    }

    /**
     * Copies customer contact, address, tax-id and Unicode name fields. Only customerId and
     * outstanding are parsed to numbers, and those two can throw.
     */
    private fun mapCustomerData(printModel: PrintModel, printToolDataMap: Map<String, Any?>): PrintModel {
       printModel.apply {
           customerAddress1 = printToolDataMap["CustomerAddress1"].toString()
           customerAddress2 = printToolDataMap["CustomerAddress2"].toString()
           customerStateName = printToolDataMap["CustomerStateName"].toString()
           customerStateCode = printToolDataMap["CustomerStateCode"].toString()
           customerMobile = printToolDataMap["CustomerMobile"].toString()
           customerMobile1 = printToolDataMap["CustomerMobile1"].toString()
           customerMobile2 = printToolDataMap["CustomerMobile2"].toString()
           customerMobile3 = printToolDataMap["CustomerMobile3"].toString()
           customerName = printToolDataMap["CustomerName"].toString()
           // Needs an integral text form; a value such as 7.0 or an empty string throws
           // NumberFormatException.
           customerId = printToolDataMap["CustomerId"].toString().toLong()
           customerEmail = printToolDataMap["CustomerEmail"].toString()
           customerGstNumber = printToolDataMap["CustomerGstNumber"].toString()
           customerPanNumber = printToolDataMap["CustomerPanNumber"].toString()
           customerAadharNumber = printToolDataMap["CustomerAadharNumber"].toString()
           customerVatTin = printToolDataMap["CustomerVatTin"].toString()
           // The entry point assigns the same key again after all helpers have run.
           adjustedBillNo = printToolDataMap["AdjustedBillNo"].toString()
           customerUnicodeName = printToolDataMap["CustomerUnicodeName"].toString()
           customerUnicodeDoor = printToolDataMap["CustomerUnicodeDoor"].toString()
           customerUnicodeStreet = printToolDataMap["CustomerUnicodeStreet"].toString()
           customerUnicodeArea = printToolDataMap["CustomerUnicodeArea"].toString()
           // The outstanding value must parse as a Double, so a null or absent value stops the
           // whole mapping.
           outstanding = printToolDataMap["Outstanding"].toString().toDouble()
       }
        return printModel
    }


    /**
     * Copies shop, location, licence, message, financial-year and narration fields, all as text,
     * so this step cannot fail on missing data.
     */
    private fun mapShopData(printModel: PrintModel, printToolDataMap: Map<String, Any?>): PrintModel {
        printModel.apply {
            shopAddress = printToolDataMap["ShopAddress"].toString()
            shopCity = printToolDataMap["ShopCity"].toString()
            shopGstNo = printToolDataMap["ShopGstNo"].toString()
            shopMobile = printToolDataMap["ShopMobile"].toString()
            shopName = printToolDataMap["ShopName"].toString()
            companyName = printToolDataMap["CompanyName"].toString()
            shopState = printToolDataMap["ShopState"].toString()
            shopCstNo = printToolDataMap["ShopCstNo"].toString()
            shopAddress2 = printToolDataMap["ShopAddress2"].toString()
            locationName = printToolDataMap["LocationName"].toString()
            locationMobile = printToolDataMap["LocationMobile"].toString()
            locationAddress = printToolDataMap["LocationAddress"].toString()
            locationCity = printToolDataMap["LocationCity"].toString()
            locationGstNo = printToolDataMap["LocationGstNo"].toString()
            shopEmail = printToolDataMap["ShopEmail"].toString()
            shopLicenseNo1 = printToolDataMap["ShopLicenseNo1"].toString()
            shopBillPrintMsg1 = printToolDataMap["ShopBillPrintMsg1"].toString()
            shopBillPrintMsg2 = printToolDataMap["ShopBillPrintMsg2"].toString()
            shopFinancialYearStart = printToolDataMap["ShopFinancialYearStart"].toString()
            shopFinancialYearEnd = printToolDataMap["ShopFinancialYearEnd"].toString()
            shopStateCode = printToolDataMap["ShopStateCode"].toString()
            shopNarration1 = printToolDataMap["ShopNarration1"].toString()
            shopNarration2 = printToolDataMap["ShopNarration2"].toString()
        }
        return printModel
    }


    /**
     * Fills the bill totals, discounts, gross and round-off amounts as Doubles. Each of these must
     * be present and numeric.
     */
    private fun mapItemSummaryData(printModel: PrintModel, printToolDataMap: Map<String, Any?>): PrintModel {
        printModel.apply {
            totalDiscountAmount =
                printToolDataMap["TotalDiscountAmount"].toString().toDouble()
            totalBillDiscountAmount =
                printToolDataMap["TotalBillDiscountAmount"].toString().toDouble()
            totalAmount = printToolDataMap["TotalAmount"].toString().toDouble()
            totalBillDiscountPercentage =
                printToolDataMap["TotalBillDiscountPercentage"].toString().toDouble()
            billOfferTotalAmount =
                printToolDataMap["BillOfferTotalAmount"].toString().toDouble()
            totalItemDiscountAmount =
                printToolDataMap["TotalItemDiscountAmount"].toString().toDouble()
            totalPriceWithoutTax =
                printToolDataMap["TotalPriceWithoutTax"].toString().toDouble()
            // Product and quantity counts stay as text, so a value such as 3.0 is kept as "3.0"
            // rather than converted.
            totalProducts = printToolDataMap["TotalProducts"].toString()
            totalQuantity = printToolDataMap["TotalQuantity"].toString()
            totalTaxAmount = printToolDataMap["TotalTaxAmount"].toString().toDouble()
            grossAmount = printToolDataMap["GrossAmount"].toString().toDouble()
            grossTotalAmount = printToolDataMap["GrossTotalAmount"].toString().toDouble()
            roundOffAmount = printToolDataMap["RoundOffAmount"].toString().toDouble()
        }
        return printModel
    }

    /**
     * Payment totals per tender type are kept as text, unlike the other amounts. A missing tender
     * therefore shows up as "null" instead of throwing.
     */
    private fun mapPaymentsData(printModel: PrintModel, printToolDataMap: Map<String, Any?>): PrintModel {
        printModel.apply {
            // For example, 150.0 becomes "150.0", and an absent key becomes "null".
            totalCashAmount = printToolDataMap["TotalCashAmount"].toString()
            totalCreditCardAmount = printToolDataMap["TotalCreditCardAmount"].toString()
            totalWalletAmount = printToolDataMap["TotalWalletAmount"].toString()
            totalCreditSaleAmount = printToolDataMap["TotalCreditSaleAmount"].toString()
            totalChequeAmount = printToolDataMap["TotalChequeAmount"].toString()
            totalCouponAmount = printToolDataMap["TotalCouponAmount"].toString()
        }
        return printModel
    }

}
