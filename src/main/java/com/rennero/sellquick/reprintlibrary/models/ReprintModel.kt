/*
 * A mutable data holder for one bill shown on the reprint screen. It carries the invoice identity
 * and prefixes, customer details, totals, and child lists of products, matrix rows, serials and
 * payments. It also carries display flags and labels. Numbers start at zero and non-null strings
 * start empty, so absent data reads as zero or empty rather than null.
 */
package com.rennero.sellquick.reprintlibrary.models

/*
* Transaction Model Class
**/
class ReprintModel {
    var invoiceNo: Long = 0
    var transactionDate: String? = null
    var clientUID: String = ""
    var deviceId: String = ""
    var counterWisePrefix: String = ""
    var invoicePrefix: String = ""
    var orderPrefixForZakya: String = ""

    var customerName: String = ""
    var customerEmail: String = ""
    var customerAddress: String = ""
    var customerMobile: String = ""
    var saleMan: String = ""
    var soldBy: String = ""

    var totalProducts: Int = 0
    var totalQuantity: Int = 0
    var totalDisplayQuantity: Float = 0.00f
    var totalAmount: Double = 0.0
    var totalProductSubTotalAmount: Double = 0.0
    var totalDiscount: Double = 0.0
    var totalItemDiscountAmount: Double = 0.0
    var totalBillDiscountPercentage: Double = 0.0
    var totalBillDiscountAmount: Double = 0.0
    var totalTaxAmount: Double = 0.0
    var paymentAmount: Double = 0.0
    var roundOffAmount: Double = 0.0

    /**
     * Starts as an empty list, so callers can append without a null check. Because the property is
     * a var, a caller may also replace the whole list.
     */
    var reprintProduct: ArrayList<ReprintProduct> = ArrayList()

    var reprintMatrixDetail: ArrayList<ReprintMatrixDetail> = ArrayList()

    var reprintSerialDetail: ArrayList<ReprintSerialDetail> = ArrayList()

    var reprintPayment: ArrayList<ReprintPayment> = ArrayList()

    /**
     * This and the other shouldShow flags are nullable Booleans that default to false. A reader
     * testing for true treats null the same as false.
     */
    var shouldShowReprintTotalItemsLayout: Boolean? = false

    var shouldShowReprintEmailInvoiceButton: Boolean? = false

    var shouldShowReprintPaymentSplitView: Boolean? = false

    var shouldShowReprintItemListView: Boolean? = false

    var isCounterWisePrefixEnabled: Boolean = false

    var reprintQueryHintValue: String? = ""

    var reprintInvoiceNumberLabel: String? = ""

    var reprintOfflineBillCountLabel: String? = ""

    var shouldShowReprintTotalTaxLayout: Boolean? = false

    var shouldShowReprintRoundOffLayout: Boolean? = false

    var shouldShowReprintDiscountLayout: Boolean? = false

    /**
     * Unlike most strings here, this defaults to null, not empty.
     */
    var taxBeforeDiscountConfig: String? = null

    var shouldEnableToggleFilter: Boolean? = false

    var gstNo: String = ""

    var isOfflineBill: Boolean = false

    var dateSeparator: String? = null

    var orderNoForZakya: Long = 0

    var canAllowBillCancel: Boolean = false

    var status: String = ""

    var orderRefNo: Long = 0
    var baseProductName: String = ""
}
