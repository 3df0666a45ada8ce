package com.example.printtoollibrary.models

/** Bill Model ************************************************/

open class PrintModel() {

    //region Bill Details



    var SalesOrderPk: Long = 0
    /**
     * Every field has a non-null default, so an instance that is never filled in holds empty
     * strings, zeros and empty lists rather than nulls.
     */
    var BillDate: String = ""
    var BillDateTime: String = ""
    var BillTypeName: String = ""
    var BillScanCode: String = ""
    var GrossTotalAmount: Double = 0.0
    var TotalAmount: Double = 0.0
    var InvoiceNo: String = ""
    var UserName: String = ""



    /**
     * Starts at -1, unlike SalesOrderPk which starts at 0, so a check for an assigned customer has
     * to compare against -1 rather than 0.
     */
    var CustomerId: Long = -1
    var CustomerMobile2: String = ""
    var CustomerMobile3: String = ""
    var CustomerEmail: String = ""
    var CustomerGstNumber: String = ""
    var CustomerPanNumber: String = ""
    var CustomerAadharNumber: String = ""
    var CustomerVatTin: String = ""
    var CustomerUnicodeName: String = ""
    var CustomerUnicodeDoor: String = ""
    var CustomerUnicodeStreet: String = ""
    var CustomerUnicodeArea: String = ""

    var ShopMobile: String = ""
    var LocationMobile: String = ""
    var LocationAddress: String = ""
    var LocationCity: String = ""
    var LocationName: String = ""
    var LocationGstNo: String = ""

    /**
     * These counts are kept as text, so summing or comparing them needs a parse first.
     */
    var TotalProducts: String = ""
    var TotalQuantity: String = ""


    var DeliveryBill: String = ""

    var SalesManName: String = ""
    var Time: String = ""

    var DeliveryDate: String = ""
    var DeliveryTime: String = ""


    var SaleBillInfo: String = ""

    //endregion




    //region Properties
    var InvoicePrefix: String = ""
    var RegisterName: String = ""
    var BillType: String = ""

    var TenderedAmount: Double = 0.0
    var TenderedCashAmount: Double = 0.0
    var Outstanding: Double = 0.0
    var LoyaltyAmount: Double = 0.0
    var LoyaltyPoints: Double = 0.0
    var DeliveryAmount: Double = 0.0

    var TotalItemDiscountAmount: Double = 0.0
    var TotalBillDiscountAmount: Double = 0.0

    var BillOfferTotalAmount: Double = 0.0
    var TotalDiscountAmount: Double = 0.0

    var TotalTaxAmount: Double = 0.0
    var Balance: Double = 0.0
    var AdvanceAmount: Double = 0.0
    var RoundOffAmount: Double = 0.0
    var GrossAmount: Double = 0.0
    var TotalBillDiscountPercentage: Double = 0.0
    var TotalTaxPercentage: Double = 0.0

    var CustomerAddress1: String = ""
    var CustomerAddress2: String = ""
    var CustomerStateName: String = ""
    var CustomerStateCode: String = ""

    var ShopAddress: String = ""
    var ShopCity: String = ""

    var CustomerMobile: String = ""
    var CustomerMobile1: String = ""
    var CustomerName: String = ""


    // region Company

    var ShopGstNo: String = ""
    var ShopAddress2: String = ""
    var ShopEmail: String = ""
    var ShopName: String = ""
    var CompanyName: String = ""
    var ShopState: String = ""
    var ShopCstNo: String = ""
    var ShopLicenseNo1: String = ""
    var ShopBillPrintMsg1: String = ""
    var ShopBillPrintMsg2: String = ""

    var ShopFinancialYearStart: String = ""
    var ShopFinancialYearEnd: String = ""

    var ShopStateCode: String = ""
    var ShopNarration1: String = ""
    var ShopNarration2: String = ""
    //endregion
    //endregion
    //region Payment Details
    var TotalCashAmount: String = ""
    /**
     * This and the neighbouring payment totals are Strings, unlike the Double amounts elsewhere in
     * this class, so they need parsing before any arithmetic.
     */
    var TotalCreditCardAmount: String = ""
    var TotalWalletAmount: String = ""
    var TotalCreditSaleAmount: String = ""
    var TotalChequeAmount: String = ""
    var TotalCouponAmount: String = ""

    //endregion


    //region Order Details
    var AdjustedBillNo: String = ""
    var SalesOrderNumber: String = ""
    var JobOrderNumber: String = ""
    var LeftLens: String = ""
    var RightLens: String = ""
    var Frame: String = ""
    var SalesMan: String = ""
    ///endregion

    //region Deliver Details
    var DeliveryMode: String = ""

    //endregion

    //region Lens
    var EmrNumber: String = ""
    //endregion

    //region Amount
    var AmountInWords: String = ""
    var TotalCessAmount: Double = 0.0
    var TotalCGSTAmount: Double = 0.0
    var TotalSGSTAmount: Double = 0.0
    var TotalIGSTAmount: Double = 0.0
    var TotalUTGSTAmount: Double = 0.0
    var TotalCalamityCessAmount: Double = 0.0
    var TotalPriceWithoutTax: Double = 0.0
    var TotalAmountWithoutTax: Double = 0.0
    var YouHaveSavedAmount: Double = 0.0
    //endregion

    //region Cheque and Card Details
    var ChequeBankName: String = ""
    var ChequeNumber: String = ""
    var ChequeDate: String = ""
    var CardName: String = ""
    var CardNumber: String = ""
    //endregion

    var SaleTaxSummary: ArrayList<Map<String, Any>> = ArrayList()
    /**
     * Each row is a map with non-null values and untyped keys, so readers and writers must agree
     * on the key names. Each instance starts with its own empty list, as does SaleTaxSummary.
     */
    var Products: ArrayList<Map<String, Any>> = ArrayList()

    /**
     * Defaults to a bare Any instance and is never null, so readers have to check its actual type
     * before using it.
     */
    var PrintPrescription: Any = Any()
}
