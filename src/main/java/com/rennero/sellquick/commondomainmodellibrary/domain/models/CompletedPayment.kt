/*
 * A Realm record of one completed vendor payment, filled from the payment wrapper and the payment
 * app's response and tagged with its payment group. Realm uses the no-argument constructor. The
 * secondary constructor copies the fields across and leaves registerName, locationId, synced and
 * both success flags at their defaults.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import com.google.gson.annotations.Expose
import com.rennero.sellquick.tenderlibrary.models.PaymentResponse
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper
import io.realm.RealmObject

/**
 * PaymentResponseLogger serializes these with excludeFieldsWithoutExposeAnnotation, so every stored
 * field is exposed.
 */
open class CompletedPayment() : RealmObject() {
    @Expose var transactionId: String = ""
    @Expose var originatedTransactionId: String? = null
    @Expose var transactionDateTime: String? = null
    @Expose var transactionDateInMillis: Long = 0L
    @Expose var vendorCode: Int = 0
    @Expose var registerName: String? = null
    @Expose var paymentType: String? = null
    @Expose var status: String? = null
    @Expose var response: String? = null
    @Expose var responseStatus: String? = null
    @Expose var tranType: String? = null
    @Expose var locationId: Long = 0L
    @Expose var synced: Boolean = false
    @Expose var referenceNumber: String = ""
    @Expose var refundSuccessful: Boolean = false
    /**
     * These getters have no backing field, so only the exposed flags underneath them are stored
     * and serialized.
     */
    val isRefundSuccessful: Boolean get() = refundSuccessful
    @Expose var amount: Double = 0.0
    @Expose var paymentName: String = ""
    @Expose var saleSuccessful: Boolean = false
    val isSaleSuccessful: Boolean get() = saleSuccessful
    @Expose var paymentGroupId: Long = 0L

    /** A vendor payment as the payment app answered it, logged under its payment group. */
    constructor(payment: PaymentWrapper, paymentResponse: PaymentResponse, paymentGroupId: Long) : this() {
        transactionId = paymentResponse.transactionId
        originatedTransactionId = payment.originatedTransactionId
        // The log time is when this record is built, in epoch milliseconds, while
        // transactionDateTime keeps the payment's own date text.
        transactionDateInMillis = System.currentTimeMillis()
        transactionDateTime = payment.transactionDate
        vendorCode = payment.payment.vendorCode
        paymentType = payment.paymentType
        status = paymentResponse.status
        response = paymentResponse.originalPayload
        responseStatus = paymentResponse.responseStatus
        tranType = paymentResponse.tranType
        referenceNumber = paymentResponse.referenceNumber
        amount = payment.amount
        // A missing name is stored as an empty string, because paymentName cannot hold null.
        paymentName = payment.name ?: ""
        this.paymentGroupId = paymentGroupId
    }
}
