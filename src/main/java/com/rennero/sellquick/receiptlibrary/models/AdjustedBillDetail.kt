/*
 * Holds one bill's amounts on a receipt: billed, adjusted, edited adjusted, shortage, excess and
 * discount values.
 */
package com.rennero.sellquick.receiptlibrary.models

open class AdjustedBillDetail {
    var billNo: Long = 0
    var billReferenceNo = ""
    var billDate = ""
    var billAmount = 0.0
    var adjustedAmount = 0.0
    var editedAdjustedAmount = 0.0
    var shortage = 0.0
    var excess = 0.0
    var discountPercentage = 0
    var discountAmount = 0.0
}
