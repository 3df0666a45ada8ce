/*
 * Holds every value printed on a single bill as mutable properties of an open class, and each
 * property has a default so an instance can be built with no arguments and filled in field by
 * field. No method here reads, derives or checks any field, so totals, taxes, counts and text are
 * stored exactly as they are set. Whatever fills the model must keep related values consistent,
 * and subclasses can add fields because the class is open.
 */
package com.example.printtoollibrary.models

/** Bill Model ************************************************/

open class PrintModel() {

    //region Bill Details



    var salesOrderPk: Long = 0
    /**
     * Dates and times are plain strings with no format enforced, so readers get back exactly the
     * text that was stored.
     */
    var billDate: String = ""
    var billDateTime: String = ""
    var billTypeName: String = ""
    var billScanCode: String = ""
    var grossTotalAmount: Double = 0.0
    var totalAmount: Double = 0.0
    var invoiceNo: String = ""
    var userName: String = ""



    /**
     * customerId defaults to -1, while salesOrderPk defaults to 0, so an id still at -1 means no
     * customer was assigned.
     */
    var customerId: Long = -1
    var customerMobile2: String = ""
    var customerMobile3: String = ""
    var customerEmail: String = ""
    var customerGstNumber: String = ""
    var customerPanNumber: String = ""
    var customerAadharNumber: String = ""
    var customerVatTin: String = ""
    var customerUnicodeName: String = ""
    var customerUnicodeDoor: String = ""
    var customerUnicodeStreet: String = ""
    var customerUnicodeArea: String = ""

    var shopMobile: String = ""
    var locationMobile: String = ""
    var locationAddress: String = ""
    var locationCity: String = ""
    var locationName: String = ""
    var locationGstNo: String = ""

    /**
     * These counts are strings, not numbers, so any arithmetic on them needs parsing first.
     */
    var totalProducts: String = ""
    var totalQuantity: String = ""


    var deliveryBill: String = ""

    var salesManName: String = ""
    var time: String = ""

    var deliveryDate: String = ""
    var deliveryTime: String = ""


    var saleBillInfo: String = ""

    //endregion




    //region Properties
    var invoicePrefix: String = ""
    var registerName: String = ""
    var billType: String = ""

    var tenderedAmount: Double = 0.0
    var tenderedCashAmount: Double = 0.0
    var outstanding: Double = 0.0
    var loyaltyAmount: Double = 0.0
    var loyaltyPoints: Double = 0.0
    var deliveryAmount: Double = 0.0

    /**
     * The discount fields are independent: setting the item discount to 5.0 and the bill discount
     * to 10.0 leaves totalDiscountAmount at 0.0 until it is set itself.
     */
    var totalItemDiscountAmount: Double = 0.0
    var totalBillDiscountAmount: Double = 0.0

    var billOfferTotalAmount: Double = 0.0
    var totalDiscountAmount: Double = 0.0

    var totalTaxAmount: Double = 0.0
    var balance: Double = 0.0
    var advanceAmount: Double = 0.0
    var roundOffAmount: Double = 0.0
    var grossAmount: Double = 0.0
    var totalBillDiscountPercentage: Double = 0.0
    var totalTaxPercentage: Double = 0.0

    var customerAddress1: String = ""
    var customerAddress2: String = ""
    var customerStateName: String = ""
    var customerStateCode: String = ""

    var shopAddress: String = ""
    var shopCity: String = ""

    var customerMobile: String = ""
    var customerMobile1: String = ""
    var customerName: String = ""


    // region Company

    var shopGstNo: String = ""
    var shopAddress2: String = ""
    var shopEmail: String = ""
    var shopName: String = ""
    var companyName: String = ""
    var shopState: String = ""
    var shopCstNo: String = ""
    var shopLicenseNo1: String = ""
    var shopBillPrintMsg1: String = ""
    var shopBillPrintMsg2: String = ""

    var shopFinancialYearStart: String = ""
    var shopFinancialYearEnd: String = ""

    var shopStateCode: String = ""
    var shopNarration1: String = ""
    var shopNarration2: String = ""
    //endregion
    //endregion
    //region Payment Details
    var totalCashAmount: String = ""
    var totalCreditCardAmount: String = ""
    var totalWalletAmount: String = ""
    var totalCreditSaleAmount: String = ""
    var totalChequeAmount: String = ""
    var totalCouponAmount: String = ""

    //endregion


    //region Order Details
    var adjustedBillNo: String = ""
    var salesOrderNumber: String = ""
    var jobOrderNumber: String = ""
    var leftLens: String = ""
    var rightLens: String = ""
    var frame: String = ""
    var salesMan: String = ""
    ///endregion

    //region Deliver Details
    var deliveryMode: String = ""

    //endregion

    //region Lens
    var emrNumber: String = ""
    //endregion

    //region Amount
    var amountInWords: String = ""
    var totalCessAmount: Double = 0.0
    var totalCGSTAmount: Double = 0.0
    var totalSGSTAmount: Double = 0.0
    var totalIGSTAmount: Double = 0.0
    var totalUTGSTAmount: Double = 0.0
    var totalCalamityCessAmount: Double = 0.0
    var totalPriceWithoutTax: Double = 0.0
    var totalAmountWithoutTax: Double = 0.0
    var youHaveSavedAmount: Double = 0.0
    //endregion

    //region Cheque and Card Details
    var chequeBankName: String = ""
    var chequeNumber: String = ""
    var chequeDate: String = ""
    var cardName: String = ""
    var cardNumber: String = ""
    //endregion

    var saleTaxSummary: ArrayList<Map<String, Any>> = ArrayList()
    var products: ArrayList<Map<String, Any>> = ArrayList()

    /**
     * Defaults to a bare Any() that carries no data, so code must check its runtime type before
     * using it.
     */
    var printPrescription: Any = Any()
}
