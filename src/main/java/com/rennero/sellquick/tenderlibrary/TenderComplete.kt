/*
 * Declares the callbacks a host supplies to the tender library: customer checks, invoice
 * numbering, validations and the steps run when a tender or vendor payment completes. Methods that
 * take a CompletionHandler report their result through it rather than by a return value.
 */
package com.rennero.sellquick.tenderlibrary

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.rennero.sellquick.atslibrary.CompletionHandler
import com.rennero.sellquick.tenderlibrary.models.PaymentResponse
import com.rennero.sellquick.tenderlibrary.models.PaymentWrapper

interface TenderComplete {

    /**
     * isLoyaltyAllowed check for the customer
     */
    fun isLoyaltyAllowed(): Boolean

    /**
     * customerHasNIF check is used to validate customer NIF
     */
    fun customerHasNIF(): Boolean

    /**
     * customerHasPAN check is used to validate customer PAN
     */
    fun customerHasPAN(): Boolean

    /**
     * customerId returns the customer Id
     */
    fun customerId(): Long

    fun isCustomerSelected(): Boolean

    fun customerMobile(): String

    /**
     * Delivers the invoice number as a Long through the handler.
     */
    fun getInvoiceNumber(completionHandler: CompletionHandler<Long>)

    fun getOrderInvoiceNumberForZakya(completionHandler: CompletionHandler<Long>)

    fun logExpressTenderKeyboardEvent(amount: String)

    fun performBaseProductValidation(
        validationMap: HashMap<String, Any?>,
        completionHandler: CompletionHandler<String>
    )

    fun performDigimartValidation(
        activity: AppCompatActivity,
        isCreditPayment: Boolean,
        completionHandler: CompletionHandler<String>
    )

    /**
     * Receives the collected tender details as a string-keyed map together with the current
     * activity, and the outcome comes back as a String through the handler.
     */
    fun tenderComplete(
        tenderMap: HashMap<String, Any>,
        completionHandler: CompletionHandler<String>,
        activity: Activity
    )

    fun paymentBundle(): Bundle

    fun postTenderActions()

    fun vendorPaymentComplete(
        currentPayment: PaymentWrapper,
        paymentResponse: PaymentResponse,
        paymentGroupId: Long
    )
}
